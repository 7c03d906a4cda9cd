/*
 * Holds the adapter_item_coupon layout: a LinearLayout root with one TextView,
 * adapterItemModuleCouponLinkButton, kept in a public final field. inflate creates the tree from
 * the layout, optionally adds it to a parent, then calls bind. bind finds the TextView by id and
 * throws if it is absent, so every returned instance has both views set.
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

public final class AdapterItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterItemModuleCouponLinkButton;

  private AdapterItemCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterItemModuleCouponLinkButton) {
    this.rootView = rootView;
    this.adapterItemModuleCouponLinkButton = adapterItemModuleCouponLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view gets params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCouponBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_module_coupon_link_button;
      TextView adapterItemModuleCouponLinkButton = rootView.findViewById(id);
      if (adapterItemModuleCouponLinkButton == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; passing a view of another
      // class throws ClassCastException.
      return new AdapterItemCouponBinding((LinearLayout) rootView,
          adapterItemModuleCouponLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
