/*
 * Wraps the stamp row layout, a LinearLayout root holding a completion ImageView and a
 * RecyclerView, and gives callers typed references to them. Both inflate overloads lead into bind,
 * which looks up each child by ID. bind either returns an instance with every field filled or
 * throws, naming the first child it could not find, so an instance never has a null field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignAchieveStatusStampViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView campaignAchieveStatusStampViewHolderLayoutComplete;

  @NonNull
  public final RecyclerView campaignAchieveStatusStampViewHolderLayoutRecyclerView;

  private CampaignAchieveStatusStampViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView campaignAchieveStatusStampViewHolderLayoutComplete,
      @NonNull RecyclerView campaignAchieveStatusStampViewHolderLayoutRecyclerView) {
    this.rootView = rootView;
    this.campaignAchieveStatusStampViewHolderLayoutComplete = campaignAchieveStatusStampViewHolderLayoutComplete;
    this.campaignAchieveStatusStampViewHolderLayoutRecyclerView = campaignAchieveStatusStampViewHolderLayoutRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignAchieveStatusStampViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignAchieveStatusStampViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params but
    // leaves attaching to the next step. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.campaign_achieve_status_stamp_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignAchieveStatusStampViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID of the missing child for the message below.
    missingId: {
      id = R.id.campaign_achieve_status_stamp_view_holder_layout_complete;
      ImageView campaignAchieveStatusStampViewHolderLayoutComplete = rootView.findViewById(id);
      if (campaignAchieveStatusStampViewHolderLayoutComplete == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_stamp_view_holder_layout_recycler_view;
      RecyclerView campaignAchieveStatusStampViewHolderLayoutRecyclerView = rootView.findViewById(id);
      if (campaignAchieveStatusStampViewHolderLayoutRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CampaignAchieveStatusStampViewHolderLayoutBinding((LinearLayout) rootView,
          campaignAchieveStatusStampViewHolderLayoutComplete,
          campaignAchieveStatusStampViewHolderLayoutRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
