/*
 * Turns the fragment_footer layout into typed view references. The inflate methods build the view
 * tree and hand its root to bind, which looks up fourteen required children by id and only then
 * calls the private constructor, so a returned binding has every field set from one tree. The root
 * is stored twice, as rootView and as footerMenu. A missing child makes bind throw a
 * NullPointerException naming that id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Instances come only from the static inflate and bind methods, and the class keeps no state
 * beyond its final fields.
 */
public final class FragmentFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in footerMenu.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final RelativeLayout barcodeMask;

  @NonNull
  public final ImageView footerCardImage;

  @NonNull
  public final FrameLayout footerCardImageContainer;

  @NonNull
  public final ImageView footerChirashiBadge;

  @NonNull
  public final ImageView footerChirashiImage;

  @NonNull
  public final FrameLayout footerChirashiImageContainer;

  @NonNull
  public final ImageView footerCouponBadge;

  @NonNull
  public final ImageView footerCouponImage;

  @NonNull
  public final FrameLayout footerCouponImageContainer;

  /**
   * Filled from the root view itself rather than by an id lookup, so footerMenu == getRoot()
   * always holds.
   */
  @NonNull
  public final PercentRelativeLayout footerMenu;

  @NonNull
  public final ImageView footerNewsBadge;

  @NonNull
  public final ImageView footerNewsImage;

  @NonNull
  public final FrameLayout footerNewsImageContainer;

  @NonNull
  public final ImageView footerRecipeImage;

  @NonNull
  public final FrameLayout footerRecipeImageContainer;

  /**
   * Private and called only from bind, after every argument has passed its null check.
   */
  private FragmentFooterBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RelativeLayout barcodeMask, @NonNull ImageView footerCardImage,
      @NonNull FrameLayout footerCardImageContainer, @NonNull ImageView footerChirashiBadge,
      @NonNull ImageView footerChirashiImage, @NonNull FrameLayout footerChirashiImageContainer,
      @NonNull ImageView footerCouponBadge, @NonNull ImageView footerCouponImage,
      @NonNull FrameLayout footerCouponImageContainer, @NonNull PercentRelativeLayout footerMenu,
      @NonNull ImageView footerNewsBadge, @NonNull ImageView footerNewsImage,
      @NonNull FrameLayout footerNewsImageContainer, @NonNull ImageView footerRecipeImage,
      @NonNull FrameLayout footerRecipeImageContainer) {
    this.rootView = rootView;
    this.barcodeMask = barcodeMask;
    this.footerCardImage = footerCardImage;
    this.footerCardImageContainer = footerCardImageContainer;
    this.footerChirashiBadge = footerChirashiBadge;
    this.footerChirashiImage = footerChirashiImage;
    this.footerChirashiImageContainer = footerChirashiImageContainer;
    this.footerCouponBadge = footerCouponBadge;
    this.footerCouponImage = footerCouponImage;
    this.footerCouponImageContainer = footerCouponImageContainer;
    this.footerMenu = footerMenu;
    this.footerNewsBadge = footerNewsBadge;
    this.footerNewsImage = footerNewsImage;
    this.footerNewsImageContainer = footerNewsImageContainer;
    this.footerRecipeImage = footerRecipeImage;
    this.footerRecipeImageContainer = footerRecipeImageContainer;
  }

  /**
   * Declares the concrete root type instead of View, so callers get PercentRelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes are not turned
   * into layout params; the caller must add it to a container.
   */
  @NonNull
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params for that container.
   * Attaching happens separately through addView, which keeps bind working on the layout's own
   * root instead of the parent. A null parent with attachToParent true throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a PercentRelativeLayout and that contains the fourteen
   * ids below, whether or not it came from inflate.
   */
  @NonNull
  public static FragmentFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, reaching the throw with id
    // still set to the failing id. If footer_card_image and footer_recipe_image are both absent,
    // only footer_card_image is reported.
    missingId: {
      id = R.id.barcode_mask;
      // findViewById checks the root and its descendants and returns null when nothing has this
      // id. Its generic result is cast on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      RelativeLayout barcodeMask = rootView.findViewById(id);
      if (barcodeMask == null) {
        break missingId;
      }

      id = R.id.footer_card_image;
      ImageView footerCardImage = rootView.findViewById(id);
      if (footerCardImage == null) {
        break missingId;
      }

      id = R.id.footer_card_image_container;
      FrameLayout footerCardImageContainer = rootView.findViewById(id);
      if (footerCardImageContainer == null) {
        break missingId;
      }

      id = R.id.footer_chirashi_badge;
      ImageView footerChirashiBadge = rootView.findViewById(id);
      if (footerChirashiBadge == null) {
        break missingId;
      }

      id = R.id.footer_chirashi_image;
      ImageView footerChirashiImage = rootView.findViewById(id);
      if (footerChirashiImage == null) {
        break missingId;
      }

      id = R.id.footer_chirashi_image_container;
      FrameLayout footerChirashiImageContainer = rootView.findViewById(id);
      if (footerChirashiImageContainer == null) {
        break missingId;
      }

      id = R.id.footer_coupon_badge;
      ImageView footerCouponBadge = rootView.findViewById(id);
      if (footerCouponBadge == null) {
        break missingId;
      }

      id = R.id.footer_coupon_image;
      ImageView footerCouponImage = rootView.findViewById(id);
      if (footerCouponImage == null) {
        break missingId;
      }

      id = R.id.footer_coupon_image_container;
      FrameLayout footerCouponImageContainer = rootView.findViewById(id);
      if (footerCouponImageContainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is the footer menu, and this cast throws
      // ClassCastException if the layout root is not a PercentRelativeLayout.
      PercentRelativeLayout footerMenu = (PercentRelativeLayout) rootView;

      id = R.id.footer_news_badge;
      ImageView footerNewsBadge = rootView.findViewById(id);
      if (footerNewsBadge == null) {
        break missingId;
      }

      id = R.id.footer_news_image;
      ImageView footerNewsImage = rootView.findViewById(id);
      if (footerNewsImage == null) {
        break missingId;
      }

      id = R.id.footer_news_image_container;
      FrameLayout footerNewsImageContainer = rootView.findViewById(id);
      if (footerNewsImageContainer == null) {
        break missingId;
      }

      id = R.id.footer_recipe_image;
      ImageView footerRecipeImage = rootView.findViewById(id);
      if (footerRecipeImage == null) {
        break missingId;
      }

      id = R.id.footer_recipe_image_container;
      FrameLayout footerRecipeImageContainer = rootView.findViewById(id);
      if (footerRecipeImageContainer == null) {
        break missingId;
      }

      return new FragmentFooterBinding((PercentRelativeLayout) rootView, barcodeMask, footerCardImage,
          footerCardImageContainer, footerChirashiBadge, footerChirashiImage,
          footerChirashiImageContainer, footerCouponBadge, footerCouponImage,
          footerCouponImageContainer, footerMenu, footerNewsBadge, footerNewsImage,
          footerNewsImageContainer, footerRecipeImage, footerRecipeImageContainer);
    }
    // Converts the failing numeric id to its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
