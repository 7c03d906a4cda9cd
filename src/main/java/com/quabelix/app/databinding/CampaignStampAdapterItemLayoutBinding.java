/*
 * Holds typed references to the views of one campaign stamp list item, rooted in a LinearLayout,
 * so callers reach the stamp image, the number badge image, its RelativeLayout holder and the
 * number text without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.campaign_stamp_adapter_item_layout and hands it to bind, while bind alone wraps a tree
 * that was inflated elsewhere. Both paths end in the private constructor, which only stores
 * references. Nothing is cached between calls, so each inflate or bind yields a new binding over
 * its own views.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignStampAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView campaignStampAdapterItemLayoutStamp;

  @NonNull
  public final ImageView campaignStampAdapterItemLayoutStampNumberImage;

  @NonNull
  public final RelativeLayout campaignStampAdapterItemLayoutStampNumberLayout;

  @NonNull
  public final TextView campaignStampAdapterItemLayoutStampNumberText;

  private CampaignStampAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView campaignStampAdapterItemLayoutStamp,
      @NonNull ImageView campaignStampAdapterItemLayoutStampNumberImage,
      @NonNull RelativeLayout campaignStampAdapterItemLayoutStampNumberLayout,
      @NonNull TextView campaignStampAdapterItemLayoutStampNumberText) {
    this.rootView = rootView;
    this.campaignStampAdapterItemLayoutStamp = campaignStampAdapterItemLayoutStamp;
    this.campaignStampAdapterItemLayoutStampNumberImage = campaignStampAdapterItemLayoutStampNumberImage;
    this.campaignStampAdapterItemLayoutStampNumberLayout = campaignStampAdapterItemLayoutStampNumberLayout;
    this.campaignStampAdapterItemLayoutStampNumberText = campaignStampAdapterItemLayoutStampNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignStampAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignStampAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done by hand below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_stamp_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignStampAdapterItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view in lookup order; findViewById searches the root and all of its
    // descendants.
    missingId: {
      id = R.id.campaign_stamp_adapter_item_layout_stamp;
      ImageView campaignStampAdapterItemLayoutStamp = rootView.findViewById(id);
      if (campaignStampAdapterItemLayoutStamp == null) {
        break missingId;
      }

      id = R.id.campaign_stamp_adapter_item_layout_stamp_number_image;
      ImageView campaignStampAdapterItemLayoutStampNumberImage = rootView.findViewById(id);
      if (campaignStampAdapterItemLayoutStampNumberImage == null) {
        break missingId;
      }

      id = R.id.campaign_stamp_adapter_item_layout_stamp_number_layout;
      RelativeLayout campaignStampAdapterItemLayoutStampNumberLayout = rootView.findViewById(id);
      if (campaignStampAdapterItemLayoutStampNumberLayout == null) {
        break missingId;
      }

      id = R.id.campaign_stamp_adapter_item_layout_stamp_number_text;
      TextView campaignStampAdapterItemLayoutStampNumberText = rootView.findViewById(id);
      if (campaignStampAdapterItemLayoutStampNumberText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CampaignStampAdapterItemLayoutBinding((LinearLayout) rootView,
          campaignStampAdapterItemLayoutStamp, campaignStampAdapterItemLayoutStampNumberImage,
          campaignStampAdapterItemLayoutStampNumberLayout, campaignStampAdapterItemLayoutStampNumberText);
    }
    // Reached only through a break; the message holds the resource name of the missing ID in
    // package:type/entry form, and an unknown ID makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
