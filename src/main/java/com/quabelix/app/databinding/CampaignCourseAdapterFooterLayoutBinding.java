/*
 * Binds the course list footer layout, a LinearLayout root that contains an apply ImageView and a
 * remaining-lot LinearLayout with a number TextView. bind uses the root itself as one field and
 * looks up the other three by ID. It stops at the first missing one with a NullPointerException
 * naming it. The inflate overloads create the view and pass it to bind.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignCourseAdapterFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, so it is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout campaignCourseAdapterFooterLayout;

  @NonNull
  public final ImageView campaignCourseAdapterFooterLayoutApply;

  @NonNull
  public final LinearLayout campaignCourseAdapterFooterLayoutRemainingLotLayout;

  @NonNull
  public final TextView campaignCourseAdapterFooterLayoutRemainingLotNumber;

  private CampaignCourseAdapterFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout campaignCourseAdapterFooterLayout,
      @NonNull ImageView campaignCourseAdapterFooterLayoutApply,
      @NonNull LinearLayout campaignCourseAdapterFooterLayoutRemainingLotLayout,
      @NonNull TextView campaignCourseAdapterFooterLayoutRemainingLotNumber) {
    this.rootView = rootView;
    this.campaignCourseAdapterFooterLayout = campaignCourseAdapterFooterLayout;
    this.campaignCourseAdapterFooterLayoutApply = campaignCourseAdapterFooterLayoutApply;
    this.campaignCourseAdapterFooterLayoutRemainingLotLayout = campaignCourseAdapterFooterLayoutRemainingLotLayout;
    this.campaignCourseAdapterFooterLayoutRemainingLotNumber = campaignCourseAdapterFooterLayoutRemainingLotNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCourseAdapterFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCourseAdapterFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. The addView below does the adding, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_course_adapter_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCourseAdapterFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as this field with no lookup, so it can never trigger the missing-ID
      // path. A root that is not a LinearLayout throws ClassCastException here, before any child
      // is searched.
      LinearLayout campaignCourseAdapterFooterLayout = (LinearLayout) rootView;

      // From here each ID is assigned before its search, so breaking out leaves the failing ID in
      // id for the error message.
      id = R.id.campaign_course_adapter_footer_layout_apply;
      ImageView campaignCourseAdapterFooterLayoutApply = rootView.findViewById(id);
      if (campaignCourseAdapterFooterLayoutApply == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_footer_layout_remaining_lot_layout;
      LinearLayout campaignCourseAdapterFooterLayoutRemainingLotLayout = rootView.findViewById(id);
      if (campaignCourseAdapterFooterLayoutRemainingLotLayout == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_footer_layout_remaining_lot_number;
      TextView campaignCourseAdapterFooterLayoutRemainingLotNumber = rootView.findViewById(id);
      if (campaignCourseAdapterFooterLayoutRemainingLotNumber == null) {
        break missingId;
      }

      return new CampaignCourseAdapterFooterLayoutBinding((LinearLayout) rootView,
          campaignCourseAdapterFooterLayout, campaignCourseAdapterFooterLayoutApply,
          campaignCourseAdapterFooterLayoutRemainingLotLayout,
          campaignCourseAdapterFooterLayoutRemainingLotNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
