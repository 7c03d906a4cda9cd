/*
 * Inflates or wraps the dialog_coupon_history_detail layout and exposes its list view and two text
 * views as typed fields. Both inflate overloads end in bind, which finds each child by ID. bind
 * throws before building the object if a child is missing, so every public field is non-null on
 * any instance.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogCouponHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView couponHistoryDetailList;

  @NonNull
  public final TextView couponHistoryDetailOkButton;

  @NonNull
  public final TextView couponHistoryDetailTitle;

  private DialogCouponHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView couponHistoryDetailList, @NonNull TextView couponHistoryDetailOkButton,
      @NonNull TextView couponHistoryDetailTitle) {
    this.rootView = rootView;
    this.couponHistoryDetailList = couponHistoryDetailList;
    this.couponHistoryDetailOkButton = couponHistoryDetailOkButton;
    this.couponHistoryDetailTitle = couponHistoryDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment; the caller adds the
    // root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView rather than by inflate, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_history_detail_list;
      ListView couponHistoryDetailList = rootView.findViewById(id);
      if (couponHistoryDetailList == null) {
        break missingId;
      }

      id = R.id.coupon_history_detail_ok_button;
      TextView couponHistoryDetailOkButton = rootView.findViewById(id);
      if (couponHistoryDetailOkButton == null) {
        break missingId;
      }

      id = R.id.coupon_history_detail_title;
      TextView couponHistoryDetailTitle = rootView.findViewById(id);
      if (couponHistoryDetailTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogCouponHistoryDetailBinding((LinearLayout) rootView, couponHistoryDetailList,
          couponHistoryDetailOkButton, couponHistoryDetailTitle);
    }
    // Only the first missing view in lookup order is reported. If coupon_history_detail_list is
    // absent, bind stops at once with its ID, even if the two text views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
