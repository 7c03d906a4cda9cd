/*
 * Binds a layout whose root view is itself the separator, so bind does no child lookups and cannot
 * fail for a missing ID.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponDetailSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final View separator;

  private CouponDetailSeparatorBinding(@NonNull View rootView, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_detail_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailSeparatorBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup runs that would fail first; the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as it is, with no cast, so any View type is accepted.
    View separator = rootView;

    return new CouponDetailSeparatorBinding(rootView, separator);
  }
}
