/*
 * Holds typed references to the views of the fragment_memo_tutorial layout, so callers reach them
 * as fields instead of repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind, which finds each view once, in a fixed order, and passes them all to the private
 * constructor. A caller may also skip inflation and call bind on a tree it already has, as long as
 * its root is a ConstraintLayout. If any expected id is absent, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing which layout this class
 * wraps.
 */
public final class FragmentMemoTutorialBinding implements ViewBinding {
  /**
   * The top view passed to bind; it is the same object as layoutRoot, because bind casts rootView
   * itself for that field rather than looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout canvasLayout;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final ImageView freeImage3;

  @NonNull
  public final ImageView freeText3;

  /**
   * Guidelines are invisible ConstraintLayout helpers, but bind checks them like any other view,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineImageview3Start;

  @NonNull
  public final Guideline guidelineImageviewEnd;

  @NonNull
  public final Guideline guidelineImageviewStart;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView helpText;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView shareText;

  @NonNull
  public final ImageView shoppingImage3;

  @NonNull
  public final ImageView shoppingImage4;

  @NonNull
  public final ImageView shoppingText3;

  @NonNull
  public final ImageView shoppingText4;

  @NonNull
  public final ImageView shoppingText5;

  @NonNull
  public final FrameLayout snapDummyFrame;

  @NonNull
  public final ImageView snapImage4;

  @NonNull
  public final ImageView snapImage5;

  @NonNull
  public final ImageView snapText3;

  @NonNull
  public final ImageView snapText4;

  @NonNull
  public final ImageView snapText5;

  @NonNull
  public final ConstraintLayout tutorial1;

  @NonNull
  public final ImageView tutorial1Image;

  @NonNull
  public final ImageView tutorial1NextBtn;

  @NonNull
  public final ConstraintLayout tutorial2;

  @NonNull
  public final ImageView tutorial2Image;

  @NonNull
  public final ImageView tutorial2StartBtn;

  /**
   * Private, so instances come only from bind. Most parameters share the type ImageView, so the
   * argument order in bind must match this list exactly; swapping two would still compile and bind
   * the wrong views.
   */
  private FragmentMemoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout canvasLayout, @NonNull FrameLayout closeButton,
      @NonNull ImageView freeImage3, @NonNull ImageView freeText3,
      @NonNull Guideline guidelineImageview3Start, @NonNull Guideline guidelineImageviewEnd,
      @NonNull Guideline guidelineImageviewStart, @NonNull ImageView helpImage,
      @NonNull ImageView helpText, @NonNull ConstraintLayout layoutRoot,
      @NonNull ImageView shareImage, @NonNull ImageView shareText,
      @NonNull ImageView shoppingImage3, @NonNull ImageView shoppingImage4,
      @NonNull ImageView shoppingText3, @NonNull ImageView shoppingText4,
      @NonNull ImageView shoppingText5, @NonNull FrameLayout snapDummyFrame,
      @NonNull ImageView snapImage4, @NonNull ImageView snapImage5, @NonNull ImageView snapText3,
      @NonNull ImageView snapText4, @NonNull ImageView snapText5,
      @NonNull ConstraintLayout tutorial1, @NonNull ImageView tutorial1Image,
      @NonNull ImageView tutorial1NextBtn, @NonNull ConstraintLayout tutorial2,
      @NonNull ImageView tutorial2Image, @NonNull ImageView tutorial2StartBtn) {
    this.rootView = rootView;
    this.canvasLayout = canvasLayout;
    this.closeButton = closeButton;
    this.freeImage3 = freeImage3;
    this.freeText3 = freeText3;
    this.guidelineImageview3Start = guidelineImageview3Start;
    this.guidelineImageviewEnd = guidelineImageviewEnd;
    this.guidelineImageviewStart = guidelineImageviewStart;
    this.helpImage = helpImage;
    this.helpText = helpText;
    this.layoutRoot = layoutRoot;
    this.shareImage = shareImage;
    this.shareText = shareText;
    this.shoppingImage3 = shoppingImage3;
    this.shoppingImage4 = shoppingImage4;
    this.shoppingText3 = shoppingText3;
    this.shoppingText4 = shoppingText4;
    this.shoppingText5 = shoppingText5;
    this.snapDummyFrame = snapDummyFrame;
    this.snapImage4 = snapImage4;
    this.snapImage5 = snapImage5;
    this.snapText3 = snapText3;
    this.snapText4 = snapText4;
    this.snapText5 = snapText5;
    this.tutorial1 = tutorial1;
    this.tutorial1Image = tutorial1Image;
    this.tutorial1NextBtn = tutorial1NextBtn;
    this.tutorial2 = tutorial2;
    this.tutorial2Image = tutorial2Image;
    this.tutorial2StartBtn = tutorial2StartBtn;
  }

  /**
   * Returns the view given to bind; after the inflate overloads the caller must add it to a
   * container itself unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no container from which layout params can be built.
   */
  @NonNull
  public static FragmentMemoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the inflater returns
    // the layout's own root instead of parent; the addView below does the attaching, which means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memo_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and breaks out of the labeled block on null, so after
   * the block id names the first missing view in lookup order; with free_image3 absent,
   * canvasLayout and close_button succeed, free_image3 returns null, and the message names
   * free_image3 even if later views are missing too.
   */
  @NonNull
  public static FragmentMemoTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.canvasLayout;
      // findViewById searches rootView and its descendants, and its generic result is cast at
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // taking the missing-id path.
      FrameLayout canvasLayout = rootView.findViewById(id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.free_image3;
      ImageView freeImage3 = rootView.findViewById(id);
      if (freeImage3 == null) {
        break missingId;
      }

      id = R.id.free_text3;
      ImageView freeText3 = rootView.findViewById(id);
      if (freeText3 == null) {
        break missingId;
      }

      id = R.id.guideline_imageview3_start;
      Guideline guidelineImageview3Start = rootView.findViewById(id);
      if (guidelineImageview3Start == null) {
        break missingId;
      }

      id = R.id.guideline_imageview_end;
      Guideline guidelineImageviewEnd = rootView.findViewById(id);
      if (guidelineImageviewEnd == null) {
        break missingId;
      }

      id = R.id.guideline_imageview_start;
      Guideline guidelineImageviewStart = rootView.findViewById(id);
      if (guidelineImageviewStart == null) {
        break missingId;
      }

      id = R.id.help_image;
      ImageView helpImage = rootView.findViewById(id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.help_text;
      ImageView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after the
      // nine lookups above have all succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_text;
      ImageView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.shopping_image3;
      ImageView shoppingImage3 = rootView.findViewById(id);
      if (shoppingImage3 == null) {
        break missingId;
      }

      id = R.id.shopping_image4;
      ImageView shoppingImage4 = rootView.findViewById(id);
      if (shoppingImage4 == null) {
        break missingId;
      }

      id = R.id.shopping_text3;
      ImageView shoppingText3 = rootView.findViewById(id);
      if (shoppingText3 == null) {
        break missingId;
      }

      id = R.id.shopping_text4;
      ImageView shoppingText4 = rootView.findViewById(id);
      if (shoppingText4 == null) {
        break missingId;
      }

      id = R.id.shopping_text5;
      ImageView shoppingText5 = rootView.findViewById(id);
      if (shoppingText5 == null) {
        break missingId;
      }

      id = R.id.snap_dummy_frame;
      FrameLayout snapDummyFrame = rootView.findViewById(id);
      if (snapDummyFrame == null) {
        break missingId;
      }

      id = R.id.snap_image4;
      ImageView snapImage4 = rootView.findViewById(id);
      if (snapImage4 == null) {
        break missingId;
      }

      id = R.id.snap_image5;
      ImageView snapImage5 = rootView.findViewById(id);
      if (snapImage5 == null) {
        break missingId;
      }

      id = R.id.snap_text3;
      ImageView snapText3 = rootView.findViewById(id);
      if (snapText3 == null) {
        break missingId;
      }

      id = R.id.snap_text4;
      ImageView snapText4 = rootView.findViewById(id);
      if (snapText4 == null) {
        break missingId;
      }

      id = R.id.snap_text5;
      ImageView snapText5 = rootView.findViewById(id);
      if (snapText5 == null) {
        break missingId;
      }

      id = R.id.tutorial1;
      ConstraintLayout tutorial1 = rootView.findViewById(id);
      if (tutorial1 == null) {
        break missingId;
      }

      id = R.id.tutorial1_image;
      ImageView tutorial1Image = rootView.findViewById(id);
      if (tutorial1Image == null) {
        break missingId;
      }

      id = R.id.tutorial1_next_btn;
      ImageView tutorial1NextBtn = rootView.findViewById(id);
      if (tutorial1NextBtn == null) {
        break missingId;
      }

      id = R.id.tutorial2;
      ConstraintLayout tutorial2 = rootView.findViewById(id);
      if (tutorial2 == null) {
        break missingId;
      }

      id = R.id.tutorial2_image;
      ImageView tutorial2Image = rootView.findViewById(id);
      if (tutorial2Image == null) {
        break missingId;
      }

      id = R.id.tutorial2_start_btn;
      ImageView tutorial2StartBtn = rootView.findViewById(id);
      if (tutorial2StartBtn == null) {
        break missingId;
      }

      // The root is cast again for the first argument and layoutRoot is the same object, so
      // getRoot and layoutRoot both refer to the root view.
      return new FragmentMemoTutorialBinding((ConstraintLayout) rootView, canvasLayout, closeButton,
          freeImage3, freeText3, guidelineImageview3Start, guidelineImageviewEnd,
          guidelineImageviewStart, helpImage, helpText, layoutRoot, shareImage, shareText,
          shoppingImage3, shoppingImage4, shoppingText3, shoppingText4, shoppingText5,
          snapDummyFrame, snapImage4, snapImage5, snapText3, snapText4, snapText5, tutorial1,
          tutorial1Image, tutorial1NextBtn, tutorial2, tutorial2Image, tutorial2StartBtn);
    }
    // getResourceName gives "package:type/entry", so the message reads e.g. "Missing required view
    // with ID: com.quabelix.app:id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null result: no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
