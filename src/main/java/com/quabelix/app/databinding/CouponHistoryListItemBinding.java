/*
 * Binds the coupon_history_list_item layout to its RelativeLayout root and four TextViews: a date,
 * a year, a point label and a point value. Both inflate overloads end in bind, which resolves the
 * children by id one at a time and builds the binding through the private constructor only after
 * all four lookups succeed. A missing child stops the lookups at once and is reported by resource
 * name in a NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponHistoryDate;

  @NonNull
  public final TextView couponHistoryYear;

  @NonNull
  public final TextView couponPointLabelText;

  @NonNull
  public final TextView couponPointText;

  private CouponHistoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponHistoryDate, @NonNull TextView couponHistoryYear,
      @NonNull TextView couponPointLabelText, @NonNull TextView couponPointText) {
    this.rootView = rootView;
    this.couponHistoryDate = couponHistoryDate;
    this.couponHistoryYear = couponHistoryYear;
    this.couponPointLabelText = couponPointLabelText;
    this.couponPointText = couponPointText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root, which bind
    // needs; the manual addView afterwards does the attaching. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.coupon_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the throw below; reaching the return means every lookup
    // found its view.
    missingId: {
      id = R.id.coupon_history_date;
      TextView couponHistoryDate = rootView.findViewById(id);
      if (couponHistoryDate == null) {
        break missingId;
      }

      id = R.id.coupon_history_year;
      TextView couponHistoryYear = rootView.findViewById(id);
      if (couponHistoryYear == null) {
        break missingId;
      }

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

      // Casting to RelativeLayout throws ClassCastException if the root view is of another type.
      return new CouponHistoryListItemBinding((RelativeLayout) rootView, couponHistoryDate,
          couponHistoryYear, couponPointLabelText, couponPointText);
    }
    // If the date and year are found but coupon_point_label_text is not, id is
    // R.id.coupon_point_label_text when this line runs, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
