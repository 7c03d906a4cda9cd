/*
 * Holds typed references to the views of the fragment_card_net_club layout that are looked up by
 * id in bind. Both inflate overloads inflate R.layout.fragment_card_net_club and pass the root to
 * bind, which can also be called on an existing tree. bind checks each id in a fixed order and
 * builds the binding only when all are found, so every field is non-null and fixed after
 * construction.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Implements ViewBinding so getRoot can be used without knowing this layout; fields are set once
 * by the private constructor.
 */
public final class FragmentCardNetClubBinding implements ViewBinding {
  /**
   * Unlike the card layout, the root is not also exposed as a child field; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barcodeBaseBord;

  @NonNull
  public final TextView barcodeCodeText;

  @NonNull
  public final ImageView barcodePngResource;

  @NonNull
  public final LinearLayout cardAllLoginLayout;

  @NonNull
  public final TextView cardAllUpdate;

  @NonNull
  public final RelativeLayout cardCircleLayout;

  @NonNull
  public final ImageView cardCircleMask;

  @NonNull
  public final TextView cardMaxPoint;

  @NonNull
  public final ProgressBar cardNetClubProgress;

  @NonNull
  public final TextView cardPointText;

  @NonNull
  public final LinearLayout cardViewLayout;

  @NonNull
  public final ImageView cardViewMessageImage;

  @NonNull
  public final ImageView cardYappoAnimationImage;

  @NonNull
  public final ImageView yaopayStartBtn;

  @NonNull
  public final RelativeLayout yappoCircleLayout;

  @NonNull
  public final FrameLayout yappoViewLayout;

  /**
   * Parameter order must match the constructor call in bind, since several parameters share
   * ImageView or TextView and a swap would still compile.
   */
  private FragmentCardNetClubBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barcodeBaseBord, @NonNull TextView barcodeCodeText,
      @NonNull ImageView barcodePngResource, @NonNull LinearLayout cardAllLoginLayout,
      @NonNull TextView cardAllUpdate, @NonNull RelativeLayout cardCircleLayout,
      @NonNull ImageView cardCircleMask, @NonNull TextView cardMaxPoint,
      @NonNull ProgressBar cardNetClubProgress, @NonNull TextView cardPointText,
      @NonNull LinearLayout cardViewLayout, @NonNull ImageView cardViewMessageImage,
      @NonNull ImageView cardYappoAnimationImage, @NonNull ImageView yaopayStartBtn,
      @NonNull RelativeLayout yappoCircleLayout, @NonNull FrameLayout yappoViewLayout) {
    this.rootView = rootView;
    this.barcodeBaseBord = barcodeBaseBord;
    this.barcodeCodeText = barcodeCodeText;
    this.barcodePngResource = barcodePngResource;
    this.cardAllLoginLayout = cardAllLoginLayout;
    this.cardAllUpdate = cardAllUpdate;
    this.cardCircleLayout = cardCircleLayout;
    this.cardCircleMask = cardCircleMask;
    this.cardMaxPoint = cardMaxPoint;
    this.cardNetClubProgress = cardNetClubProgress;
    this.cardPointText = cardPointText;
    this.cardViewLayout = cardViewLayout;
    this.cardViewMessageImage = cardViewMessageImage;
    this.cardYappoAnimationImage = cardYappoAnimationImage;
    this.yaopayStartBtn = yaopayStartBtn;
    this.yappoCircleLayout = yappoCircleLayout;
    this.yappoViewLayout = yappoViewLayout;
  }

  /**
   * Returns the FrameLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardNetClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardNetClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters; the attach is
    // deferred so that the inflated root, not parent, is what bind searches.
    View root = inflater.inflate(R.layout.fragment_card_net_club, parent, false);
    // parent must be non-null here, because addView is called on it; if bind then fails, the root
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's whole subtree, and a view found under an id but of the wrong
   * class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentCardNetClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Storing id before each search means a break names the exact failed view and skips the
    // remaining lookups; for example, a missing card_point_text stops the checks before
    // card_view_layout.
    missingId: {
      id = R.id.barcode_base_bord;
      ImageView barcodeBaseBord = rootView.findViewById(id);
      if (barcodeBaseBord == null) {
        break missingId;
      }

      id = R.id.barcode_code_text;
      TextView barcodeCodeText = rootView.findViewById(id);
      if (barcodeCodeText == null) {
        break missingId;
      }

      id = R.id.barcode_png_resource;
      ImageView barcodePngResource = rootView.findViewById(id);
      if (barcodePngResource == null) {
        break missingId;
      }

      id = R.id.card_all_login_layout;
      LinearLayout cardAllLoginLayout = rootView.findViewById(id);
      if (cardAllLoginLayout == null) {
        break missingId;
      }

      id = R.id.card_all_update;
      TextView cardAllUpdate = rootView.findViewById(id);
      if (cardAllUpdate == null) {
        break missingId;
      }

      id = R.id.card_circle_layout;
      RelativeLayout cardCircleLayout = rootView.findViewById(id);
      if (cardCircleLayout == null) {
        break missingId;
      }

      id = R.id.card_circle_mask;
      ImageView cardCircleMask = rootView.findViewById(id);
      if (cardCircleMask == null) {
        break missingId;
      }

      id = R.id.card_max_point;
      TextView cardMaxPoint = rootView.findViewById(id);
      if (cardMaxPoint == null) {
        break missingId;
      }

      id = R.id.card_netClub_progress;
      ProgressBar cardNetClubProgress = rootView.findViewById(id);
      if (cardNetClubProgress == null) {
        break missingId;
      }

      id = R.id.card_point_text;
      TextView cardPointText = rootView.findViewById(id);
      if (cardPointText == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      LinearLayout cardViewLayout = rootView.findViewById(id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.card_view_message_image;
      ImageView cardViewMessageImage = rootView.findViewById(id);
      if (cardViewMessageImage == null) {
        break missingId;
      }

      id = R.id.card_yappo_animation_image;
      ImageView cardYappoAnimationImage = rootView.findViewById(id);
      if (cardYappoAnimationImage == null) {
        break missingId;
      }

      id = R.id.yaopay_start_btn;
      ImageView yaopayStartBtn = rootView.findViewById(id);
      if (yaopayStartBtn == null) {
        break missingId;
      }

      id = R.id.yappo_circle_layout;
      RelativeLayout yappoCircleLayout = rootView.findViewById(id);
      if (yappoCircleLayout == null) {
        break missingId;
      }

      id = R.id.yappo_view_layout;
      FrameLayout yappoViewLayout = rootView.findViewById(id);
      if (yappoViewLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup has succeeded, so a root of another
      // type fails here with ClassCastException rather than earlier.
      return new FragmentCardNetClubBinding((FrameLayout) rootView, barcodeBaseBord, barcodeCodeText,
          barcodePngResource, cardAllLoginLayout, cardAllUpdate, cardCircleLayout, cardCircleMask,
          cardMaxPoint, cardNetClubProgress, cardPointText, cardViewLayout, cardViewMessageImage,
          cardYappoAnimationImage, yaopayStartBtn, yappoCircleLayout, yappoViewLayout);
    }
    // Yields, for example, "com.quabelix.app:id/card_max_point" when that view is the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no throws clause is needed, and the views found before the failure are
    // discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
