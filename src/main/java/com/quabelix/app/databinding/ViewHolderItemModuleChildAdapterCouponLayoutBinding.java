/*
 * Wraps one inflated view_holder_item_module_child_adapter_coupon_layout, exposing its CardView
 * root and eleven required children (text views, image views, a nested RelativeLayout and a plain
 * View) as final fields. Control runs one way: either inflate overload inflates the layout and
 * delegates to bind, and bind resolves every child by ID before calling the private constructor.
 * Because bind stops at the first ID it cannot find and throws, a constructed binding always has
 * all eleven references non-null. Callers then read or update the exposed views directly; the
 * class keeps no other state.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ViewHolderItemModuleChildAdapterCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Like every child field, this is assigned once in the constructor and stays non-null for the
   * life of the binding.
   */
  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutCount;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText;

  @NonNull
  public final ImageView viewHolderItemModuleChildAdapterCouponLayoutImage;

  @NonNull
  public final ImageView viewHolderItemModuleChildAdapterCouponLayoutLinkButton;

  /**
   * bind does not depend on where each child sits beneath the root, because findViewById searches
   * the whole subtree, including views nested inside this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewHolderItemModuleChildAdapterCouponLayoutMain;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutNumberItems;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutPeriod;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutPeriodMade;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutPoint;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and no cast can fail for it.
   */
  @NonNull
  public final View viewHolderItemModuleChildAdapterCouponLayoutSeparator;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterCouponLayoutTitle;

  /**
   * Private so the only way to build one is through bind, which guarantees each argument was
   * found.
   */
  private ViewHolderItemModuleChildAdapterCouponLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutCount,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText,
      @NonNull ImageView viewHolderItemModuleChildAdapterCouponLayoutImage,
      @NonNull ImageView viewHolderItemModuleChildAdapterCouponLayoutLinkButton,
      @NonNull RelativeLayout viewHolderItemModuleChildAdapterCouponLayoutMain,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutNumberItems,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutPeriod,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutPeriodMade,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutPoint,
      @NonNull View viewHolderItemModuleChildAdapterCouponLayoutSeparator,
      @NonNull TextView viewHolderItemModuleChildAdapterCouponLayoutTitle) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterCouponLayoutCount = viewHolderItemModuleChildAdapterCouponLayoutCount;
    this.viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText = viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText;
    this.viewHolderItemModuleChildAdapterCouponLayoutImage = viewHolderItemModuleChildAdapterCouponLayoutImage;
    this.viewHolderItemModuleChildAdapterCouponLayoutLinkButton = viewHolderItemModuleChildAdapterCouponLayoutLinkButton;
    this.viewHolderItemModuleChildAdapterCouponLayoutMain = viewHolderItemModuleChildAdapterCouponLayoutMain;
    this.viewHolderItemModuleChildAdapterCouponLayoutNumberItems = viewHolderItemModuleChildAdapterCouponLayoutNumberItems;
    this.viewHolderItemModuleChildAdapterCouponLayoutPeriod = viewHolderItemModuleChildAdapterCouponLayoutPeriod;
    this.viewHolderItemModuleChildAdapterCouponLayoutPeriodMade = viewHolderItemModuleChildAdapterCouponLayoutPeriodMade;
    this.viewHolderItemModuleChildAdapterCouponLayoutPoint = viewHolderItemModuleChildAdapterCouponLayoutPoint;
    this.viewHolderItemModuleChildAdapterCouponLayoutSeparator = viewHolderItemModuleChildAdapterCouponLayoutSeparator;
    this.viewHolderItemModuleChildAdapterCouponLayoutTitle = viewHolderItemModuleChildAdapterCouponLayoutTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, the same object the inflater produced or the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root's XML layout params are
    // then not resolved against a container, so the caller must set layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, even when attachToParent is true. The parent is still
    // passed so the root receives matching layout params, and with attach false the inflater
    // returns the layout's own root instead of the parent. That root is what bind must see.
    // Attaching then happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eleven lookups one shared failure path. id is updated before
    // each search, so a break leaves it naming the first child not found. For instance, with the
    // count and expiration text present but the image missing, id holds the image ID and the
    // remaining eight lookups are skipped.
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_coupon_layout_count;
      // findViewById is generic; if the view with this ID is not a TextView, the assignment throws
      // ClassCastException instead of reaching the null check.
      TextView viewHolderItemModuleChildAdapterCouponLayoutCount = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutCount == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_expiration_date_text;
      TextView viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_image;
      ImageView viewHolderItemModuleChildAdapterCouponLayoutImage = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutImage == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_link_button;
      ImageView viewHolderItemModuleChildAdapterCouponLayoutLinkButton = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutLinkButton == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_main;
      // The nested container is looked up like any leaf child; its absence fails the whole bind
      // just as a missing text field would.
      RelativeLayout viewHolderItemModuleChildAdapterCouponLayoutMain = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutMain == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_number_items;
      TextView viewHolderItemModuleChildAdapterCouponLayoutNumberItems = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutNumberItems == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_period;
      TextView viewHolderItemModuleChildAdapterCouponLayoutPeriod = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutPeriod == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_period_made;
      TextView viewHolderItemModuleChildAdapterCouponLayoutPeriodMade = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutPeriodMade == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_point;
      TextView viewHolderItemModuleChildAdapterCouponLayoutPoint = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutPoint == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_separator;
      View viewHolderItemModuleChildAdapterCouponLayoutSeparator = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.view_holder_item_module_child_adapter_coupon_layout_title;
      TextView viewHolderItemModuleChildAdapterCouponLayoutTitle = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterCouponLayoutTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws after all children were already
      // resolved.
      return new ViewHolderItemModuleChildAdapterCouponLayoutBinding((CardView) rootView,
          viewHolderItemModuleChildAdapterCouponLayoutCount,
          viewHolderItemModuleChildAdapterCouponLayoutExpirationDateText,
          viewHolderItemModuleChildAdapterCouponLayoutImage,
          viewHolderItemModuleChildAdapterCouponLayoutLinkButton,
          viewHolderItemModuleChildAdapterCouponLayoutMain,
          viewHolderItemModuleChildAdapterCouponLayoutNumberItems,
          viewHolderItemModuleChildAdapterCouponLayoutPeriod,
          viewHolderItemModuleChildAdapterCouponLayoutPeriodMade,
          viewHolderItemModuleChildAdapterCouponLayoutPoint,
          viewHolderItemModuleChildAdapterCouponLayoutSeparator,
          viewHolderItemModuleChildAdapterCouponLayoutTitle);
    }
    // getResourceName returns the package:type/entry string for the failing ID, so the message
    // shows the readable resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
