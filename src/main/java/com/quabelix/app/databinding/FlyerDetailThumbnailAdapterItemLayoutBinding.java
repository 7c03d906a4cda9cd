/*
 * Gives typed access to the flyer_detail_thumbnail_adapter_item_layout layout: inflate builds the
 * tree and hands it to bind. Bind finds the single thumbnail ImageView by ID and keeps it with the
 * LinearLayout root.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FlyerDetailThumbnailAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flyerDetailThumbnailAdapterItemLayoutThumbnail;

  private FlyerDetailThumbnailAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flyerDetailThumbnailAdapterItemLayoutThumbnail) {
    this.rootView = rootView;
    this.flyerDetailThumbnailAdapterItemLayoutThumbnail = flyerDetailThumbnailAdapterItemLayoutThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerDetailThumbnailAdapterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerDetailThumbnailAdapterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. Attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.flyer_detail_thumbnail_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerDetailThumbnailAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup can break out, so the NullPointerException below always names the
      // thumbnail ID.
      id = R.id.flyer_detail_thumbnail_adapter_item_layout_thumbnail;
      ImageView flyerDetailThumbnailAdapterItemLayoutThumbnail = rootView.findViewById(id);
      if (flyerDetailThumbnailAdapterItemLayoutThumbnail == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout throws ClassCastException.
      return new FlyerDetailThumbnailAdapterItemLayoutBinding((LinearLayout) rootView,
          flyerDetailThumbnailAdapterItemLayoutThumbnail);
    }
    // Resolves the numeric ID into its resource name so the message identifies the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
