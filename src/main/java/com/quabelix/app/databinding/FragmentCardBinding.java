/*
 * Holds typed references to the views of the fragment_card layout that are looked up by id in
 * bind, so callers read fields instead of calling findViewById again. Control enters through
 * either inflate overload, which inflates R.layout.fragment_card and hands the root to bind. bind
 * can also be called directly on a view tree inflated elsewhere. bind checks each id in a fixed
 * order and calls the private constructor only when every lookup succeeds, so a binding never
 * exists with a missing view and its fields never change afterwards.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Implements ViewBinding so code can reach the root through getRoot without knowing this layout;
 * all view fields are public and final and are set once by the private constructor.
 */
public final class FragmentCardBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this field can be set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once construction finishes and pairs with the id assigned just
   * before its lookup in bind, here QRcode_backImageView.
   */
  @NonNull
  public final ImageView QRcodeBackImageView;

  @NonNull
  public final ImageView QRcodePng;

  @NonNull
  public final LinearLayout QRcodeTimerBackground;

  @NonNull
  public final TextView attention;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ConstraintLayout bannerFrame;

  @NonNull
  public final ImageView barcodeBackImageView;

  @NonNull
  public final ConstraintLayout barcodeContainer;

  @NonNull
  public final LinearLayout barcodeNumberFrame;

  @NonNull
  public final LinearLayout barcodeYaokoPayFrame;

  @NonNull
  public final LinearLayout cardAllPointMessage;

  @NonNull
  public final ImageView cardBarcodeBackButton;

  @NonNull
  public final RelativeLayout cardBarcodeLayout;

  @NonNull
  public final ImageView cardBarcodeNumberPng;

  @NonNull
  public final TextView cardBarcodeNumberText;

  @NonNull
  public final TextView cardCodabarNumberText;

  @NonNull
  public final ImageView cardCodabarPng;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here instead of looking up
   * a child, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout cardContents;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cardCover;

  @NonNull
  public final LinearLayout cardInfoLayout;

  @NonNull
  public final ProgressBar cardProgress;

  @NonNull
  public final ImageView cardQRcodeBackButton;

  @NonNull
  public final RelativeLayout cardQRcodeLayout;

  @NonNull
  public final ScrollView cardScrollView;

  @NonNull
  public final TextView customerReviewsAnswer;

  @NonNull
  public final FrameLayout customerReviewsFrame;

  @NonNull
  public final FrameLayout customerReviewsFramelayout;

  @NonNull
  public final LinearLayout customerReviewsLinear;

  @NonNull
  public final TextView customerReviewsQuestion;

  @NonNull
  public final ImageView dummyMemoImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout newInformationContainer;

  @NonNull
  public final CoordinatorLayout newInformationContents;

  @NonNull
  public final NestedScrollView newInformationContentsScroll;

  @NonNull
  public final LinearLayout newInformationHeader;

  @NonNull
  public final ImageView newInformationRemoveBtn;

  @NonNull
  public final ImageView opinionRootBtn;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ImageView timerBtn;

  @NonNull
  public final LinearLayout timerFrame;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ImageView yaokoPayBackImage;

  @NonNull
  public final RelativeLayout yaokoPayBackground;

  @NonNull
  public final TextView yaokoPayPointText;

  @NonNull
  public final TextView yaokoPayText;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameter order must match bind's constructor call exactly: many parameters share a type,
   * so swapping two would still compile but would wire the wrong view to a field.
   */
  private FragmentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView QRcodeBackImageView, @NonNull ImageView QRcodePng,
      @NonNull LinearLayout QRcodeTimerBackground, @NonNull TextView attention,
      @NonNull ImageView banner, @NonNull ConstraintLayout bannerFrame,
      @NonNull ImageView barcodeBackImageView, @NonNull ConstraintLayout barcodeContainer,
      @NonNull LinearLayout barcodeNumberFrame, @NonNull LinearLayout barcodeYaokoPayFrame,
      @NonNull LinearLayout cardAllPointMessage, @NonNull ImageView cardBarcodeBackButton,
      @NonNull RelativeLayout cardBarcodeLayout, @NonNull ImageView cardBarcodeNumberPng,
      @NonNull TextView cardBarcodeNumberText, @NonNull TextView cardCodabarNumberText,
      @NonNull ImageView cardCodabarPng, @NonNull RelativeLayout cardContents,
      @NonNull View cardCover, @NonNull LinearLayout cardInfoLayout,
      @NonNull ProgressBar cardProgress, @NonNull ImageView cardQRcodeBackButton,
      @NonNull RelativeLayout cardQRcodeLayout, @NonNull ScrollView cardScrollView,
      @NonNull TextView customerReviewsAnswer, @NonNull FrameLayout customerReviewsFrame,
      @NonNull FrameLayout customerReviewsFramelayout, @NonNull LinearLayout customerReviewsLinear,
      @NonNull TextView customerReviewsQuestion, @NonNull ImageView dummyMemoImage,
      @NonNull TextView moreText, @NonNull ConstraintLayout newInformationContainer,
      @NonNull CoordinatorLayout newInformationContents,
      @NonNull NestedScrollView newInformationContentsScroll,
      @NonNull LinearLayout newInformationHeader, @NonNull ImageView newInformationRemoveBtn,
      @NonNull ImageView opinionRootBtn, @NonNull TextView pointText, @NonNull View spaceView,
      @NonNull ImageView timerBtn, @NonNull LinearLayout timerFrame, @NonNull TextView timerText,
      @NonNull TextView updateText, @NonNull TextView warningText,
      @NonNull ImageView yaokoPayBackImage, @NonNull RelativeLayout yaokoPayBackground,
      @NonNull TextView yaokoPayPointText, @NonNull TextView yaokoPayText) {
    // Plain assignments with no copying or validation; all null checks happen earlier in bind.
    this.rootView = rootView;
    this.QRcodeBackImageView = QRcodeBackImageView;
    this.QRcodePng = QRcodePng;
    this.QRcodeTimerBackground = QRcodeTimerBackground;
    this.attention = attention;
    this.banner = banner;
    this.bannerFrame = bannerFrame;
    this.barcodeBackImageView = barcodeBackImageView;
    this.barcodeContainer = barcodeContainer;
    this.barcodeNumberFrame = barcodeNumberFrame;
    this.barcodeYaokoPayFrame = barcodeYaokoPayFrame;
    this.cardAllPointMessage = cardAllPointMessage;
    this.cardBarcodeBackButton = cardBarcodeBackButton;
    this.cardBarcodeLayout = cardBarcodeLayout;
    this.cardBarcodeNumberPng = cardBarcodeNumberPng;
    this.cardBarcodeNumberText = cardBarcodeNumberText;
    this.cardCodabarNumberText = cardCodabarNumberText;
    this.cardCodabarPng = cardCodabarPng;
    this.cardContents = cardContents;
    this.cardCover = cardCover;
    this.cardInfoLayout = cardInfoLayout;
    this.cardProgress = cardProgress;
    this.cardQRcodeBackButton = cardQRcodeBackButton;
    this.cardQRcodeLayout = cardQRcodeLayout;
    this.cardScrollView = cardScrollView;
    this.customerReviewsAnswer = customerReviewsAnswer;
    this.customerReviewsFrame = customerReviewsFrame;
    this.customerReviewsFramelayout = customerReviewsFramelayout;
    this.customerReviewsLinear = customerReviewsLinear;
    this.customerReviewsQuestion = customerReviewsQuestion;
    this.dummyMemoImage = dummyMemoImage;
    this.moreText = moreText;
    this.newInformationContainer = newInformationContainer;
    this.newInformationContents = newInformationContents;
    this.newInformationContentsScroll = newInformationContentsScroll;
    this.newInformationHeader = newInformationHeader;
    this.newInformationRemoveBtn = newInformationRemoveBtn;
    this.opinionRootBtn = opinionRootBtn;
    this.pointText = pointText;
    this.spaceView = spaceView;
    this.timerBtn = timerBtn;
    this.timerFrame = timerFrame;
    this.timerText = timerText;
    this.updateText = updateText;
    this.warningText = warningText;
    this.yaokoPayBackImage = yaokoPayBackImage;
    this.yaokoPayBackground = yaokoPayBackground;
    this.yaokoPayPointText = yaokoPayPointText;
    this.yaokoPayText = yaokoPayText;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers can use RelativeLayout methods
   * without casting; the value is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use parent to build the root's layout parameters
    // while the attach is deferred to the step below.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // The attach is done here rather than by the inflater because, with attachToParent true,
    // inflate would return parent instead of the layout root, and bind would then search from the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as a NullPointerException from bind. In that case the root may
    // already have been added to parent, and that addView is not undone.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so rootView may be any view whose
   * subtree holds every listed id. If a view is found with an id but has a different class than
   * expected, the assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is set before each search, so a break leaves the block with id naming exactly the failed
    // view, and no later lookup runs. For example, if card_cover is absent, the lookups stop there
    // and the error names card_cover, even if views further down are also missing.
    missingId: {
      id = R.id.QRcode_backImageView;
      ImageView QRcodeBackImageView = rootView.findViewById(id);
      if (QRcodeBackImageView == null) {
        break missingId;
      }

      id = R.id.QRcode_png;
      ImageView QRcodePng = rootView.findViewById(id);
      if (QRcodePng == null) {
        break missingId;
      }

      id = R.id.QRcode_timer_background;
      LinearLayout QRcodeTimerBackground = rootView.findViewById(id);
      if (QRcodeTimerBackground == null) {
        break missingId;
      }

      id = R.id.attention;
      TextView attention = rootView.findViewById(id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerFrame;
      ConstraintLayout bannerFrame = rootView.findViewById(id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.barcode_backImageView;
      ImageView barcodeBackImageView = rootView.findViewById(id);
      if (barcodeBackImageView == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      ConstraintLayout barcodeContainer = rootView.findViewById(id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.barcode_number_frame;
      LinearLayout barcodeNumberFrame = rootView.findViewById(id);
      if (barcodeNumberFrame == null) {
        break missingId;
      }

      id = R.id.barcode_yaoko_pay_frame;
      LinearLayout barcodeYaokoPayFrame = rootView.findViewById(id);
      if (barcodeYaokoPayFrame == null) {
        break missingId;
      }

      id = R.id.card_all_point_message;
      LinearLayout cardAllPointMessage = rootView.findViewById(id);
      if (cardAllPointMessage == null) {
        break missingId;
      }

      id = R.id.card_barcode_back_button;
      ImageView cardBarcodeBackButton = rootView.findViewById(id);
      if (cardBarcodeBackButton == null) {
        break missingId;
      }

      id = R.id.card_barcode_layout;
      RelativeLayout cardBarcodeLayout = rootView.findViewById(id);
      if (cardBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.card_barcode_number_png;
      ImageView cardBarcodeNumberPng = rootView.findViewById(id);
      if (cardBarcodeNumberPng == null) {
        break missingId;
      }

      id = R.id.card_barcode_number_text;
      TextView cardBarcodeNumberText = rootView.findViewById(id);
      if (cardBarcodeNumberText == null) {
        break missingId;
      }

      id = R.id.card_codabar_number_text;
      TextView cardCodabarNumberText = rootView.findViewById(id);
      if (cardCodabarNumberText == null) {
        break missingId;
      }

      id = R.id.card_codabar_png;
      ImageView cardCodabarPng = rootView.findViewById(id);
      if (cardCodabarPng == null) {
        break missingId;
      }

      // No lookup is made here and id is not updated. The root itself is cast, which throws
      // ClassCastException if the root is not a RelativeLayout, and only after all the lookups
      // above have succeeded.
      RelativeLayout cardContents = (RelativeLayout) rootView;

      id = R.id.card_cover;
      // Looked up as plain View, so any view class carrying this id is accepted, and no type
      // mismatch can fail at this step.
      View cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_info_layout;
      LinearLayout cardInfoLayout = rootView.findViewById(id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.card_progress;
      ProgressBar cardProgress = rootView.findViewById(id);
      if (cardProgress == null) {
        break missingId;
      }

      id = R.id.card_QRcode_back_button;
      ImageView cardQRcodeBackButton = rootView.findViewById(id);
      if (cardQRcodeBackButton == null) {
        break missingId;
      }

      id = R.id.card_QRcode_layout;
      RelativeLayout cardQRcodeLayout = rootView.findViewById(id);
      if (cardQRcodeLayout == null) {
        break missingId;
      }

      id = R.id.card_scrollView;
      ScrollView cardScrollView = rootView.findViewById(id);
      if (cardScrollView == null) {
        break missingId;
      }

      id = R.id.customer_reviews_answer;
      TextView customerReviewsAnswer = rootView.findViewById(id);
      if (customerReviewsAnswer == null) {
        break missingId;
      }

      id = R.id.customer_reviews_frame;
      FrameLayout customerReviewsFrame = rootView.findViewById(id);
      if (customerReviewsFrame == null) {
        break missingId;
      }

      id = R.id.customer_reviews_framelayout;
      FrameLayout customerReviewsFramelayout = rootView.findViewById(id);
      if (customerReviewsFramelayout == null) {
        break missingId;
      }

      id = R.id.customer_reviews_linear;
      LinearLayout customerReviewsLinear = rootView.findViewById(id);
      if (customerReviewsLinear == null) {
        break missingId;
      }

      id = R.id.customer_reviews_question;
      TextView customerReviewsQuestion = rootView.findViewById(id);
      if (customerReviewsQuestion == null) {
        break missingId;
      }

      id = R.id.dummy_memo_image;
      ImageView dummyMemoImage = rootView.findViewById(id);
      if (dummyMemoImage == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      // These lookups are independent: each search starts from rootView, so the way these views
      // nest inside one another in the layout does not affect the order or outcome of the checks.
      id = R.id.new_information_container;
      ConstraintLayout newInformationContainer = rootView.findViewById(id);
      if (newInformationContainer == null) {
        break missingId;
      }

      id = R.id.new_information_contents;
      CoordinatorLayout newInformationContents = rootView.findViewById(id);
      if (newInformationContents == null) {
        break missingId;
      }

      id = R.id.new_information_contents_scroll;
      NestedScrollView newInformationContentsScroll = rootView.findViewById(id);
      if (newInformationContentsScroll == null) {
        break missingId;
      }

      id = R.id.new_information_header;
      LinearLayout newInformationHeader = rootView.findViewById(id);
      if (newInformationHeader == null) {
        break missingId;
      }

      id = R.id.new_information_remove_btn;
      ImageView newInformationRemoveBtn = rootView.findViewById(id);
      if (newInformationRemoveBtn == null) {
        break missingId;
      }

      id = R.id.opinion_root_btn;
      ImageView opinionRootBtn = rootView.findViewById(id);
      if (opinionRootBtn == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      // Like cardCover, this accepts any view class with the id.
      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.timer_btn;
      ImageView timerBtn = rootView.findViewById(id);
      if (timerBtn == null) {
        break missingId;
      }

      id = R.id.timer_frame;
      LinearLayout timerFrame = rootView.findViewById(id);
      if (timerFrame == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_back_image;
      ImageView yaokoPayBackImage = rootView.findViewById(id);
      if (yaokoPayBackImage == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_background;
      RelativeLayout yaokoPayBackground = rootView.findViewById(id);
      if (yaokoPayBackground == null) {
        break missingId;
      }

      id = R.id.yaoko_pay_point_text;
      TextView yaokoPayPointText = rootView.findViewById(id);
      if (yaokoPayPointText == null) {
        break missingId;
      }

      // Final check; a failure here means every earlier view was found, so the error names
      // yaoko_pay_text.
      id = R.id.yaoko_pay_text;
      TextView yaokoPayText = rootView.findViewById(id);
      if (yaokoPayText == null) {
        break missingId;
      }

      // Reached only when no break occurred. rootView is cast again and passed as the root, and
      // cardContents, which holds the same object, is passed a second time.
      return new FragmentCardBinding((RelativeLayout) rootView, QRcodeBackImageView, QRcodePng,
          QRcodeTimerBackground, attention, banner, bannerFrame, barcodeBackImageView,
          barcodeContainer, barcodeNumberFrame, barcodeYaokoPayFrame, cardAllPointMessage,
          cardBarcodeBackButton, cardBarcodeLayout, cardBarcodeNumberPng, cardBarcodeNumberText,
          cardCodabarNumberText, cardCodabarPng, cardContents, cardCover, cardInfoLayout,
          cardProgress, cardQRcodeBackButton, cardQRcodeLayout, cardScrollView,
          customerReviewsAnswer, customerReviewsFrame, customerReviewsFramelayout,
          customerReviewsLinear, customerReviewsQuestion, dummyMemoImage, moreText,
          newInformationContainer, newInformationContents, newInformationContentsScroll,
          newInformationHeader, newInformationRemoveBtn, opinionRootBtn, pointText, spaceView,
          timerBtn, timerFrame, timerText, updateText, warningText, yaokoPayBackImage,
          yaokoPayBackground, yaokoPayPointText, yaokoPayText);
    }
    // getResourceName gives the full name in package:type/entry form. For example, it gives
    // "com.quabelix.app:id/timer_text" when timer_text is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws clause. Nothing found by the earlier
    // lookups is kept once it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
