/*
 * Wraps the inflated fragment_purika_alignment layout in an object that holds typed references to
 * its views, so callers reach them as fields instead of by repeated id lookups. Callers use either
 * inflate overload, which inflates the layout and hands the root to bind, or call bind directly on
 * a root they already have. bind resolves each required child by id in a fixed order, casts the
 * root itself to FrameLayout, and passes them all to the private constructor. The first child that
 * cannot be found ends the search with a NullPointerException naming that id. Every field is final
 * and set only in the constructor.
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

public final class FragmentPurikaAlignmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardAllLoginLayout;

  @NonNull
  public final RelativeLayout cardCircleLayout;

  @NonNull
  public final ImageView cardCircleMask;

  @NonNull
  public final TextView cardPointText;

  @NonNull
  public final TextView cardPointUpperLimitText;

  @NonNull
  public final ProgressBar cardPurikaProgress;

  @NonNull
  public final ImageView cardUpdateButton;

  @NonNull
  public final LinearLayout cardUpdateFrame;

  @NonNull
  public final TextView cardUpdateText;

  @NonNull
  public final ImageView cardYappoAnimationImage;

  @NonNull
  public final ImageView newWhiteBase;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root instead of calling
   * findViewById, so it is the one field that can never raise the missing-view error.
   */
  @NonNull
  public final FrameLayout purikaAlignment;

  @NonNull
  public final FrameLayout purikaContainer;

  @NonNull
  public final RelativeLayout yaokoBoyImage;

  @NonNull
  public final ImageView yaokoPayBase;

  @NonNull
  public final FrameLayout yaokoPayFrame;

  @NonNull
  public final TextView yaokoPayText;

  @NonNull
  public final TextView yaokoPointText;

  @NonNull
  public final TextView yen;

  @NonNull
  public final ImageView zoomQRcodeBtn;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentPurikaAlignmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardAllLoginLayout, @NonNull RelativeLayout cardCircleLayout,
      @NonNull ImageView cardCircleMask, @NonNull TextView cardPointText,
      @NonNull TextView cardPointUpperLimitText, @NonNull ProgressBar cardPurikaProgress,
      @NonNull ImageView cardUpdateButton, @NonNull LinearLayout cardUpdateFrame,
      @NonNull TextView cardUpdateText, @NonNull ImageView cardYappoAnimationImage,
      @NonNull ImageView newWhiteBase, @NonNull FrameLayout purikaAlignment,
      @NonNull FrameLayout purikaContainer, @NonNull RelativeLayout yaokoBoyImage,
      @NonNull ImageView yaokoPayBase, @NonNull FrameLayout yaokoPayFrame,
      @NonNull TextView yaokoPayText, @NonNull TextView yaokoPointText, @NonNull TextView yen,
      @NonNull ImageView zoomQRcodeBtn) {
    this.rootView = rootView;
    this.cardAllLoginLayout = cardAllLoginLayout;
    this.cardCircleLayout = cardCircleLayout;
    this.cardCircleMask = cardCircleMask;
    this.cardPointText = cardPointText;
    this.cardPointUpperLimitText = cardPointUpperLimitText;
    this.cardPurikaProgress = cardPurikaProgress;
    this.cardUpdateButton = cardUpdateButton;
    this.cardUpdateFrame = cardUpdateFrame;
    this.cardUpdateText = cardUpdateText;
    this.cardYappoAnimationImage = cardYappoAnimationImage;
    this.newWhiteBase = newWhiteBase;
    this.purikaAlignment = purikaAlignment;
    this.purikaContainer = purikaContainer;
    this.yaokoBoyImage = yaokoBoyImage;
    this.yaokoPayBase = yaokoPayBase;
    this.yaokoPayFrame = yaokoPayFrame;
    this.yaokoPayText = yaokoPayText;
    this.yaokoPointText = yaokoPointText;
    this.yen = yen;
    this.zoomQRcodeBtn = zoomQRcodeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurikaAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurikaAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a given parent still
    // supplies its layout params. The inflater therefore returns the layout's own top view rather
    // than the parent, and bind needs that view.
    View root = inflater.inflate(R.layout.fragment_purika_alignment, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate. The root itself
   * must be a FrameLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static FragmentPurikaAlignmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the failing id. The only normal way out is the return at its end.
    missingId: {
      id = R.id.card_all_login_layout;
      LinearLayout cardAllLoginLayout = rootView.findViewById(id);
      if (cardAllLoginLayout == null) {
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

      id = R.id.card_point_text;
      TextView cardPointText = rootView.findViewById(id);
      if (cardPointText == null) {
        break missingId;
      }

      id = R.id.card_point_upper_limit_text;
      TextView cardPointUpperLimitText = rootView.findViewById(id);
      if (cardPointUpperLimitText == null) {
        break missingId;
      }

      id = R.id.card_purika_progress;
      ProgressBar cardPurikaProgress = rootView.findViewById(id);
      if (cardPurikaProgress == null) {
        break missingId;
      }

      id = R.id.card_update_button;
      ImageView cardUpdateButton = rootView.findViewById(id);
      if (cardUpdateButton == null) {
        break missingId;
      }

      id = R.id.card_update_frame;
      LinearLayout cardUpdateFrame = rootView.findViewById(id);
      if (cardUpdateFrame == null) {
        break missingId;
      }

      id = R.id.card_update_text;
      TextView cardUpdateText = rootView.findViewById(id);
      if (cardUpdateText == null) {
        break missingId;
      }

      id = R.id.card_yappo_animation_image;
      ImageView cardYappoAnimationImage = rootView.findViewById(id);
      if (cardYappoAnimationImage == null) {
        break missingId;
      }

      id = R.id.new_white_base;
      ImageView newWhiteBase = rootView.findViewById(id);
      if (newWhiteBase == null) {
        break missingId;
      }

      // Taken from the root instead of looked up. If rootView is not a FrameLayout, this cast
      // throws ClassCastException before the remaining eight lookups run.
      FrameLayout purikaAlignment = (FrameLayout) rootView;

      id = R.id.purika_container;
      FrameLayout purikaContainer = rootView.findViewById(id);
      if (purikaContainer == null) {
        break missingId;
      }

      id = R.id.yaoko_boy_image;
      RelativeLayout yaokoBoyImage = rootView.findViewById(id);
      if (yaokoBoyImage == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_base;
      ImageView yaokoPayBase = rootView.findViewById(id);
      if (yaokoPayBase == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_frame;
      FrameLayout yaokoPayFrame = rootView.findViewById(id);
      if (yaokoPayFrame == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_text;
      TextView yaokoPayText = rootView.findViewById(id);
      if (yaokoPayText == null) {
        break missingId;
      }

      id = R.id.yaoko_point_text;
      TextView yaokoPointText = rootView.findViewById(id);
      if (yaokoPointText == null) {
        break missingId;
      }

      id = R.id.yen;
      TextView yen = rootView.findViewById(id);
      if (yen == null) {
        break missingId;
      }

      id = R.id.zoomQRcode_btn;
      ImageView zoomQRcodeBtn = rootView.findViewById(id);
      if (zoomQRcodeBtn == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so every argument is non-null as
      // annotated.
      return new FragmentPurikaAlignmentBinding((FrameLayout) rootView, cardAllLoginLayout,
          cardCircleLayout, cardCircleMask, cardPointText, cardPointUpperLimitText,
          cardPurikaProgress, cardUpdateButton, cardUpdateFrame, cardUpdateText,
          cardYappoAnimationImage, newWhiteBase, purikaAlignment, purikaContainer, yaokoBoyImage,
          yaokoPayBase, yaokoPayFrame, yaokoPayText, yaokoPointText, yen, zoomQRcodeBtn);
    }
    // getResourceName gives the full package:type/entry name. For example, if
    // card_all_login_layout is found but card_circle_layout is absent, id holds
    // R.id.card_circle_layout and the message ends in id/card_circle_layout. Only the first absent
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind never returns null, callers of bind and inflate can use the result without a
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
