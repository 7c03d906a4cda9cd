/*
 * Binds the fragment_shop_chirashi_detail layout: inflate builds the view tree, and bind collects
 * six child views, including an androidx Toolbar, under a RelativeLayout root. Lookups run in
 * declaration order and stop at the first missing id with a NullPointerException naming it.
 * Otherwise the private constructor stores the views in final fields.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentShopChirashiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopChirashiDetailBackgroundLand;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class or a subclass
   * for this id. A platform Toolbar under the same id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar shopChirashiDetailToolbar;

  @NonNull
  public final RelativeLayout shopChirashiImage;

  @NonNull
  public final ImageView shopChirashiImageBack;

  @NonNull
  public final ImageView shopChirashiImageFront;

  @NonNull
  public final ProgressBar shopChirashiProgressBar;

  private FragmentShopChirashiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopChirashiDetailBackgroundLand,
      @NonNull Toolbar shopChirashiDetailToolbar, @NonNull RelativeLayout shopChirashiImage,
      @NonNull ImageView shopChirashiImageBack, @NonNull ImageView shopChirashiImageFront,
      @NonNull ProgressBar shopChirashiProgressBar) {
    this.rootView = rootView;
    this.shopChirashiDetailBackgroundLand = shopChirashiDetailBackgroundLand;
    this.shopChirashiDetailToolbar = shopChirashiDetailToolbar;
    this.shopChirashiImage = shopChirashiImage;
    this.shopChirashiImageBack = shopChirashiImageBack;
    this.shopChirashiImageFront = shopChirashiImageFront;
    this.shopChirashiProgressBar = shopChirashiProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopChirashiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopChirashiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_shop_chirashi_detail, parent, false);
    // With a null parent, a true attachToParent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout; that cast happens only in the return, after the six
   * lookups.
   */
  @NonNull
  public static FragmentShopChirashiDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shop_chirashi_detail_background_land;
      TextView shopChirashiDetailBackgroundLand = rootView.findViewById(id);
      if (shopChirashiDetailBackgroundLand == null) {
        break missingId;
      }

      id = R.id.shop_chirashi_detail_toolbar;
      Toolbar shopChirashiDetailToolbar = rootView.findViewById(id);
      if (shopChirashiDetailToolbar == null) {
        break missingId;
      }

      id = R.id.shop_chirashi_image;
      RelativeLayout shopChirashiImage = rootView.findViewById(id);
      if (shopChirashiImage == null) {
        break missingId;
      }

      id = R.id.shop_chirashi_image_back;
      ImageView shopChirashiImageBack = rootView.findViewById(id);
      if (shopChirashiImageBack == null) {
        break missingId;
      }

      id = R.id.shop_chirashi_image_front;
      ImageView shopChirashiImageFront = rootView.findViewById(id);
      if (shopChirashiImageFront == null) {
        break missingId;
      }

      id = R.id.shop_chirashi_progress_bar;
      ProgressBar shopChirashiProgressBar = rootView.findViewById(id);
      if (shopChirashiProgressBar == null) {
        break missingId;
      }

      // Reached only once none of the six views is null.
      return new FragmentShopChirashiDetailBinding((RelativeLayout) rootView,
          shopChirashiDetailBackgroundLand, shopChirashiDetailToolbar, shopChirashiImage,
          shopChirashiImageBack, shopChirashiImageFront, shopChirashiProgressBar);
    }
    // The message holds the full resource name of the first absent view. For example, if the first
    // three views exist but shop_chirashi_image_back does not, the name ends in
    // id/shop_chirashi_image_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
