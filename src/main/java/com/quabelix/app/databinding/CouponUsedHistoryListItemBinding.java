/*
 * Binds the coupon_used_history_list_item layout to its LinearLayout root and four TextViews for a
 * used coupon's code, date, period limit and title. Inflation always flows into bind, which
 * resolves the four children by id in that order and reaches the private constructor only when all
 * are found. A missing child ends the lookups and is reported by resource name in a
 * NullPointerException.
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

public final class CouponUsedHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView usedCouponCode;

  @NonNull
  public final TextView usedCouponDate;

  @NonNull
  public final TextView usedCouponPeriodLimit;

  @NonNull
  public final TextView usedCouponTitle;

  private CouponUsedHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usedCouponCode, @NonNull TextView usedCouponDate,
      @NonNull TextView usedCouponPeriodLimit, @NonNull TextView usedCouponTitle) {
    this.rootView = rootView;
    this.usedCouponCode = usedCouponCode;
    this.usedCouponDate = usedCouponDate;
    this.usedCouponPeriodLimit = usedCouponPeriodLimit;
    this.usedCouponTitle = usedCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponUsedHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUsedHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always this layout's own top view; attaching
    // a root to a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.coupon_used_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponUsedHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.used_coupon_code is also looked up by the history detail binding; the search is
      // limited to this rootView's own tree, so the shared id causes no clash.
      id = R.id.used_coupon_code;
      TextView usedCouponCode = rootView.findViewById(id);
      if (usedCouponCode == null) {
        break missingId;
      }

      id = R.id.used_coupon_date;
      TextView usedCouponDate = rootView.findViewById(id);
      if (usedCouponDate == null) {
        break missingId;
      }

      id = R.id.used_coupon_period_limit;
      TextView usedCouponPeriodLimit = rootView.findViewById(id);
      if (usedCouponPeriodLimit == null) {
        break missingId;
      }

      id = R.id.used_coupon_title;
      TextView usedCouponTitle = rootView.findViewById(id);
      if (usedCouponTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new CouponUsedHistoryListItemBinding((LinearLayout) rootView, usedCouponCode,
          usedCouponDate, usedCouponPeriodLimit, usedCouponTitle);
    }
    // Example: code and date found, used_coupon_period_limit missing, so id holds
    // R.id.used_coupon_period_limit and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
