/*
 * Wraps the coupon_list_first_item layout in a binding that exposes only its FrameLayout root and
 * no child views. Inflation passes the root straight to bind, which performs no id lookups and
 * only checks for null before casting.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponListFirstItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CouponListFirstItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so only when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_list_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListFirstItemBinding bind(@NonNull View rootView) {
    // An explicit check makes a null root fail here with a message naming rootView rather than
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout is accepted, because no child views are required.
    return new CouponListFirstItemBinding((FrameLayout) rootView);
  }
}
