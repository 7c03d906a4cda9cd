/*
 * Wraps one inflated shop_detail_list_item layout, exposing its eight required child views as
 * final fields next to the PercentRelativeLayout root. Callers get an instance either from
 * inflate, which inflates the layout and hands the result to bind, or from bind on a view they
 * already inflated. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find, so a built binding never holds a null
 * view. The references never change after construction.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ShopDetailListItemBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView shopDetailChirashi;

  @NonNull
  public final ImageView shopDetailHome;

  @NonNull
  public final ImageView shopDetailInfo;

  @NonNull
  public final ImageView shopDetailMapLarge;

  @NonNull
  public final FrameLayout shopDetailMapView;

  @NonNull
  public final TextView shopDetailName;

  @NonNull
  public final ImageView shopDetailRegist;

  @NonNull
  public final View shopDetailSeparator;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument.
   */
  private ShopDetailListItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView shopDetailChirashi, @NonNull ImageView shopDetailHome,
      @NonNull ImageView shopDetailInfo, @NonNull ImageView shopDetailMapLarge,
      @NonNull FrameLayout shopDetailMapView, @NonNull TextView shopDetailName,
      @NonNull ImageView shopDetailRegist, @NonNull View shopDetailSeparator) {
    this.rootView = rootView;
    this.shopDetailChirashi = shopDetailChirashi;
    this.shopDetailHome = shopDetailHome;
    this.shopDetailInfo = shopDetailInfo;
    this.shopDetailMapLarge = shopDetailMapLarge;
    this.shopDetailMapView = shopDetailMapView;
    this.shopDetailName = shopDetailName;
    this.shopDetailRegist = shopDetailRegist;
    this.shopDetailSeparator = shopDetailSeparator;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout width and height
    // attributes against, so the caller must supply layout params when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false. The parent still yields layout params
    // for the root, and with attach false the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. When attachToParent is true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.shop_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each step stores its ID in id before
    // searching, so any break leaves id at the first missing view. For example, if
    // shop_detail_home is absent, the error names that ID and the six later lookups never run.
    missingId: {
      id = R.id.shop_detail_chirashi;
      // findViewById is generic, so a view found under this ID that is not a TextView fails with
      // ClassCastException at this assignment rather than returning null.
      TextView shopDetailChirashi = rootView.findViewById(id);
      if (shopDetailChirashi == null) {
        break missingId;
      }

      id = R.id.shop_detail_home;
      ImageView shopDetailHome = rootView.findViewById(id);
      if (shopDetailHome == null) {
        break missingId;
      }

      id = R.id.shop_detail_info;
      ImageView shopDetailInfo = rootView.findViewById(id);
      if (shopDetailInfo == null) {
        break missingId;
      }

      id = R.id.shop_detail_map_large;
      ImageView shopDetailMapLarge = rootView.findViewById(id);
      if (shopDetailMapLarge == null) {
        break missingId;
      }

      id = R.id.shop_detail_map_view;
      FrameLayout shopDetailMapView = rootView.findViewById(id);
      if (shopDetailMapView == null) {
        break missingId;
      }

      id = R.id.shop_detail_name;
      TextView shopDetailName = rootView.findViewById(id);
      if (shopDetailName == null) {
        break missingId;
      }

      id = R.id.shop_detail_regist;
      ImageView shopDetailRegist = rootView.findViewById(id);
      if (shopDetailRegist == null) {
        break missingId;
      }

      id = R.id.shop_detail_separator;
      View shopDetailSeparator = rootView.findViewById(id);
      if (shopDetailSeparator == null) {
        break missingId;
      }

      // Requires the given root to be a PercentRelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ShopDetailListItemBinding((PercentRelativeLayout) rootView, shopDetailChirashi,
          shopDetailHome, shopDetailInfo, shopDetailMapLarge, shopDetailMapView, shopDetailName,
          shopDetailRegist, shopDetailSeparator);
    }
    // getResourceName yields the package:type/entry form, so the message names the layout ID
    // itself rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
