/*
 * Binds news_coupon_detail_link_button: a LinearLayout root with a single TextView found by id and
 * exposed as couponLinkButton. Both inflate overloads inflate the layout and end in bind. bind
 * either builds the binding or throws a NullPointerException naming coupon_link_button.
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

public final class NewsCouponDetailLinkButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponLinkButton;

  private NewsCouponDetailLinkButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponLinkButton) {
    this.rootView = rootView;
    this.couponLinkButton = couponLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCouponDetailLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCouponDetailLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is left to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_coupon_detail_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCouponDetailLinkButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With one lookup, the only id a break can report is coupon_link_button.
    missingId: {
      id = R.id.coupon_link_button;
      // The found view is cast to TextView; a view of another class with this id throws
      // ClassCastException instead.
      TextView couponLinkButton = (TextView) rootView.findViewById(id);
      if (couponLinkButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new NewsCouponDetailLinkButtonBinding((LinearLayout) rootView, couponLinkButton);
    }
    // getResourceName converts the int id into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
