/*
 * Binds the achievement status row to final typed fields; its LinearLayout root holds a main and a
 * sub message TextView, two ImageViews and an inner LinearLayout. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both
 * routes end in bind, which resolves all five children in turn and throws if any is absent, so
 * every field of a returned instance is non-null.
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

public final class CampaignAchieveStatusViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignAchieveStatusViewHolderLayoutAchieveMessage;

  @NonNull
  public final ImageView campaignAchieveStatusViewHolderLayoutAchieveSubDown;

  @NonNull
  public final TextView campaignAchieveStatusViewHolderLayoutAchieveSubMessage;

  @NonNull
  public final ImageView campaignAchieveStatusViewHolderLayoutCompImage;

  @NonNull
  public final LinearLayout campaignAchieveStatusViewHolderLayoutParent;

  private CampaignAchieveStatusViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignAchieveStatusViewHolderLayoutAchieveMessage,
      @NonNull ImageView campaignAchieveStatusViewHolderLayoutAchieveSubDown,
      @NonNull TextView campaignAchieveStatusViewHolderLayoutAchieveSubMessage,
      @NonNull ImageView campaignAchieveStatusViewHolderLayoutCompImage,
      @NonNull LinearLayout campaignAchieveStatusViewHolderLayoutParent) {
    this.rootView = rootView;
    this.campaignAchieveStatusViewHolderLayoutAchieveMessage = campaignAchieveStatusViewHolderLayoutAchieveMessage;
    this.campaignAchieveStatusViewHolderLayoutAchieveSubDown = campaignAchieveStatusViewHolderLayoutAchieveSubDown;
    this.campaignAchieveStatusViewHolderLayoutAchieveSubMessage = campaignAchieveStatusViewHolderLayoutAchieveSubMessage;
    this.campaignAchieveStatusViewHolderLayoutCompImage = campaignAchieveStatusViewHolderLayoutCompImage;
    this.campaignAchieveStatusViewHolderLayoutParent = campaignAchieveStatusViewHolderLayoutParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignAchieveStatusViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is returned
    // detached, and the caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignAchieveStatusViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView instead of by inflate, so bind always receives the
    // inflated layout's own root rather than the parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.campaign_achieve_status_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignAchieveStatusViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: message, sub down, sub message, comp image, parent. The first
    // null breaks out with id still set to that view's ID, so when several views are missing only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.campaign_achieve_status_view_holder_layout_achieve_message;
      TextView campaignAchieveStatusViewHolderLayoutAchieveMessage = rootView.findViewById(id);
      if (campaignAchieveStatusViewHolderLayoutAchieveMessage == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_view_holder_layout_achieve_sub_down;
      ImageView campaignAchieveStatusViewHolderLayoutAchieveSubDown = rootView.findViewById(id);
      if (campaignAchieveStatusViewHolderLayoutAchieveSubDown == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_view_holder_layout_achieve_sub_message;
      TextView campaignAchieveStatusViewHolderLayoutAchieveSubMessage = rootView.findViewById(id);
      if (campaignAchieveStatusViewHolderLayoutAchieveSubMessage == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_view_holder_layout_comp_image;
      ImageView campaignAchieveStatusViewHolderLayoutCompImage = rootView.findViewById(id);
      if (campaignAchieveStatusViewHolderLayoutCompImage == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_view_holder_layout_parent;
      LinearLayout campaignAchieveStatusViewHolderLayoutParent = rootView.findViewById(id);
      if (campaignAchieveStatusViewHolderLayoutParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails here with
      // ClassCastException, even after all five lookups succeeded.
      return new CampaignAchieveStatusViewHolderLayoutBinding((LinearLayout) rootView,
          campaignAchieveStatusViewHolderLayoutAchieveMessage,
          campaignAchieveStatusViewHolderLayoutAchieveSubDown,
          campaignAchieveStatusViewHolderLayoutAchieveSubMessage,
          campaignAchieveStatusViewHolderLayoutCompImage,
          campaignAchieveStatusViewHolderLayoutParent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
