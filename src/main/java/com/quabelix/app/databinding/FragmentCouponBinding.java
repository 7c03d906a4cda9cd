/*
 * Binds the fragment_coupon layout, whose root is a FrameLayout, to typed fields: a staggered
 * grid, a progress bar, an empty-state layout, an image view and a swipe-refresh container.
 * inflate builds the view tree and passes it to bind. bind finds each child by id and stops at the
 * first absent one, throwing with its resource name; otherwise every field is non-null.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.etsy.android.grid.StaggeredGridView;
import com.quabelix.app.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StaggeredGridView couponGridView;

  @NonNull
  public final ProgressBar couponProgress;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView otokuFavorite01;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCouponBinding(@NonNull FrameLayout rootView,
      @NonNull StaggeredGridView couponGridView, @NonNull ProgressBar couponProgress,
      @NonNull RelativeLayout emptyView, @NonNull ImageView otokuFavorite01,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.couponGridView = couponGridView;
    this.couponProgress = couponProgress;
    this.emptyView = emptyView;
    this.otokuFavorite01 = otokuFavorite01;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the root itself. Attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. If several ids are missing, only the first in this sequence
    // appears in the exception: coupon_grid_view before coupon_progress, and so on.
    missingId: {
      id = R.id.coupon_grid_view;
      StaggeredGridView couponGridView = rootView.findViewById(id);
      if (couponGridView == null) {
        break missingId;
      }

      id = R.id.coupon_progress;
      ProgressBar couponProgress = rootView.findViewById(id);
      if (couponProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.otoku_favorite_01;
      ImageView otokuFavorite01 = rootView.findViewById(id);
      if (otokuFavorite01 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCouponBinding((FrameLayout) rootView, couponGridView, couponProgress,
          emptyView, otokuFavorite01, swipeRefresh);
    }
    // getResourceName maps the failing id back to its package-qualified name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
