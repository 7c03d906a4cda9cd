/*
 * Wraps the adapter_item_campaign_stamp layout, whose root is a LinearLayout holding one
 * RecyclerView, so callers reach that list through a field instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up the child by id,
 * checks that it exists, and returns a binding that keeps the root and the child. bind can also be
 * called directly on a view inflated elsewhere.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemCampaignStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind and never null afterwards, since bind only calls the constructor after
   * checking it; the view lives inside rootView.
   */
  @NonNull
  public final RecyclerView adapterItemCampaignStampRecyclerView;

  private AdapterItemCampaignStampBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adapterItemCampaignStampRecyclerView) {
    this.rootView = rootView;
    this.adapterItemCampaignStampRecyclerView = adapterItemCampaignStampRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCampaignStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCampaignStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // Attaching is done by hand on the next lines, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.adapter_item_campaign_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCampaignStampBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_campaign_stamp_recycler_view;
      RecyclerView adapterItemCampaignStampRecyclerView = rootView.findViewById(id);
      if (adapterItemCampaignStampRecyclerView == null) {
        break missingId;
      }

      return new AdapterItemCampaignStampBinding((LinearLayout) rootView,
          adapterItemCampaignStampRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
