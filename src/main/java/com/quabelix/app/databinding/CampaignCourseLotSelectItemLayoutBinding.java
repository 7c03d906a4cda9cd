/*
 * Binds the lot choice row, a LinearLayout root with a single RadioButton, and exposes that button
 * as a final field. inflate builds the view and passes it to bind, which returns an instance only
 * when the button is found.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignCourseLotSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton campaignCourseLotSelectItemLayoutLot;

  private CampaignCourseLotSelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton campaignCourseLotSelectItemLayoutLot) {
    this.rootView = rootView;
    this.campaignCourseLotSelectItemLayoutLot = campaignCourseLotSelectItemLayoutLot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCourseLotSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCourseLotSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so bind always gets the inflated row rather than parent. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.campaign_course_lot_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCourseLotSelectItemLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: a missing button throws right away, naming
    // its ID via getResourceName.
    int id = R.id.campaign_course_lot_select_item_layout_lot;
    RadioButton campaignCourseLotSelectItemLayoutLot = rootView.findViewById(id);
    if (campaignCourseLotSelectItemLayoutLot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than a LinearLayout throws ClassCastException here.
    return new CampaignCourseLotSelectItemLayoutBinding((LinearLayout) rootView,
        campaignCourseLotSelectItemLayoutLot);
  }
}
