/*
 * Binds the coupon_history_detail_list_item layout to its LinearLayout root and four TextViews
 * held in final fields. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up each child by id in a fixed order and hands them all to the private constructor,
 * so a binding exists only once every view has been found. The first id that finds no view ends
 * the lookups and becomes a NullPointerException naming that id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponHistoryDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponPointLabelText;

  @NonNull
  public final TextView couponPointText;

  @NonNull
  public final TextView historyDetailCouponTitle;

  @NonNull
  public final TextView usedCouponCode;

  private CouponHistoryDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponPointLabelText, @NonNull TextView couponPointText,
      @NonNull TextView historyDetailCouponTitle, @NonNull TextView usedCouponCode) {
    this.rootView = rootView;
    this.couponPointLabelText = couponPointLabelText;
    this.couponPointText = couponPointText;
    this.historyDetailCouponTitle = historyDetailCouponTitle;
    this.usedCouponCode = usedCouponCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHistoryDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; parent only supplies layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_history_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryDetailListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.coupon_point_label_text;
      TextView couponPointLabelText = rootView.findViewById(id);
      if (couponPointLabelText == null) {
        break missingId;
      }

      id = R.id.coupon_point_text;
      TextView couponPointText = rootView.findViewById(id);
      if (couponPointText == null) {
        break missingId;
      }

      id = R.id.history_detail_coupon_title;
      TextView historyDetailCouponTitle = rootView.findViewById(id);
      if (historyDetailCouponTitle == null) {
        break missingId;
      }

      id = R.id.used_coupon_code;
      TextView usedCouponCode = rootView.findViewById(id);
      if (usedCouponCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CouponHistoryDetailListItemBinding((LinearLayout) rootView, couponPointLabelText,
          couponPointText, historyDetailCouponTitle, usedCouponCode);
    }
    // For example, if used_coupon_code is absent, id equals R.id.used_coupon_code and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
