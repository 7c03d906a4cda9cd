/*
 * Binds one page of the coupon detail image pager, a FrameLayout holding an image view and a
 * progress bar, to typed fields. inflate builds R.layout.coupon_detail_pager_item and calls bind,
 * which finds both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponDetailPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView couponDetailImageView;

  @NonNull
  public final ProgressBar couponImageProgress;

  private CouponDetailPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView couponDetailImageView, @NonNull ProgressBar couponImageProgress) {
    this.rootView = rootView;
    this.couponDetailImageView = couponDetailImageView;
    this.couponImageProgress = couponImageProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so the parent is only used for layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_detail_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If coupon_detail_image_view is missing, the block exits at once with id holding that ID, and
    // the progress bar is never looked up.
    missingId: {
      id = R.id.coupon_detail_image_view;
      ImageView couponDetailImageView = rootView.findViewById(id);
      if (couponDetailImageView == null) {
        break missingId;
      }

      id = R.id.coupon_image_progress;
      ProgressBar couponImageProgress = rootView.findViewById(id);
      if (couponImageProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new CouponDetailPagerItemBinding((FrameLayout) rootView, couponDetailImageView,
          couponImageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
