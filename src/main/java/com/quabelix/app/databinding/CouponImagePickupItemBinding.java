/*
 * Binds the coupon_image_pickup_item layout to its FrameLayout root, a ProgressBar and a PhotoView
 * from the uk.co.senab.photoview library. Inflation always flows into bind, which finds the
 * progress bar first and then the image view, and constructs the binding only when both exist. A
 * missing view is turned into a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import uk.co.senab.photoview.PhotoView;

public final class CouponImagePickupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar flyerDetailImageProgress;

  @NonNull
  public final PhotoView flyerDetailImageView;

  private CouponImagePickupItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar flyerDetailImageProgress, @NonNull PhotoView flyerDetailImageView) {
    this.rootView = rootView;
    this.flyerDetailImageProgress = flyerDetailImageProgress;
    this.flyerDetailImageView = flyerDetailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponImagePickupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponImagePickupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root is always the layout's own top view even
    // when a parent is given.
    View root = inflater.inflate(R.layout.coupon_image_pickup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponImagePickupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only two lookups run here; a break from either skips the constructor call and reaches the
    // throw.
    missingId: {
      id = R.id.flyer_detail_image_progress;
      ProgressBar flyerDetailImageProgress = rootView.findViewById(id);
      if (flyerDetailImageProgress == null) {
        break missingId;
      }

      id = R.id.flyer_detail_image_view;
      // The declared PhotoView type sets what findViewById returns, so a view with this id of
      // another class fails with ClassCastException.
      PhotoView flyerDetailImageView = rootView.findViewById(id);
      if (flyerDetailImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CouponImagePickupItemBinding((FrameLayout) rootView, flyerDetailImageProgress,
          flyerDetailImageView);
    }
    // Example: progress bar found, image view missing, so id is still R.id.flyer_detail_image_view
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
