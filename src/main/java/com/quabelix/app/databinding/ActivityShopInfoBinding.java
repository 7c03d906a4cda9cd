/*
 * Gives typed access to the activity_shop_info layout, whose RelativeLayout root must hold eleven
 * children: two TextViews, four ImageViews, a FrameLayout, a Toolbar and three plain Views.
 * inflate builds the tree and hands the root to bind. bind resolves each id in field order and
 * stops at the first missing one. It looks up shop_toolbar and shop_toolbar_shadow just as
 * ActivityShopBinding does, but each binding searches only the tree it was given, so the shared
 * names do not clash.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopDetailChirashi;

  @NonNull
  public final ImageView shopDetailHome;

  @NonNull
  public final ImageView shopDetailInfo;

  @NonNull
  public final ImageView shopDetailMapLarge;

  /**
   * Typed as FrameLayout, so the view with shop_detail_map_view must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout shopDetailMapView;

  @NonNull
  public final TextView shopDetailName;

  @NonNull
  public final ImageView shopDetailRegist;

  /**
   * shopDetailSeparator, shopToolbarShadow and space are plain Views, so their lookups accept any
   * element type.
   */
  @NonNull
  public final View shopDetailSeparator;

  @NonNull
  public final Toolbar shopToolbar;

  @NonNull
  public final View shopToolbarShadow;

  @NonNull
  public final View space;

  /**
   * Parameter order must match bind's argument list. Same-typed neighbours such as the four
   * ImageViews or the three Views would compile if swapped but would bind the wrong views.
   */
  private ActivityShopInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopDetailChirashi, @NonNull ImageView shopDetailHome,
      @NonNull ImageView shopDetailInfo, @NonNull ImageView shopDetailMapLarge,
      @NonNull FrameLayout shopDetailMapView, @NonNull TextView shopDetailName,
      @NonNull ImageView shopDetailRegist, @NonNull View shopDetailSeparator,
      @NonNull Toolbar shopToolbar, @NonNull View shopToolbarShadow, @NonNull View space) {
    this.rootView = rootView;
    this.shopDetailChirashi = shopDetailChirashi;
    this.shopDetailHome = shopDetailHome;
    this.shopDetailInfo = shopDetailInfo;
    this.shopDetailMapLarge = shopDetailMapLarge;
    this.shopDetailMapView = shopDetailMapView;
    this.shopDetailName = shopDetailName;
    this.shopDetailRegist = shopDetailRegist;
    this.shopDetailSeparator = shopDetailSeparator;
    this.shopToolbar = shopToolbar;
    this.shopToolbarShadow = shopToolbarShadow;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, so it is the root the eleven lookups searched.
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value even when a parent is given; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path reports the first id that failed.
    int id;
    missingId: {
      // For example, if shop_detail_chirashi through shop_detail_map_large are found but
      // shop_detail_map_view is not, control leaves the block with id set to
      // R.id.shop_detail_map_view, and no later id is checked.
      id = R.id.shop_detail_chirashi;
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

      // Resolved by name from this layout's own tree; a view with this id in another layout has no
      // effect here.
      id = R.id.shop_toolbar;
      Toolbar shopToolbar = rootView.findViewById(id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.shop_toolbar_shadow;
      View shopToolbarShadow = rootView.findViewById(id);
      if (shopToolbarShadow == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, so the root carrying this id would satisfy the
      // check.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityShopInfoBinding((RelativeLayout) rootView, shopDetailChirashi,
          shopDetailHome, shopDetailInfo, shopDetailMapLarge, shopDetailMapView, shopDetailName,
          shopDetailRegist, shopDetailSeparator, shopToolbar, shopToolbarShadow, space);
    }
    // The name has package:type/entry form, e.g. "com.quabelix.app:id/space".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is created, so callers never see a partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
