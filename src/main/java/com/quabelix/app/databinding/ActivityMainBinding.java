/*
 * Wraps the view tree inflated from R.layout.activity_main in one object whose public final fields
 * point at 70 of its views, so callers look each view up once. Control enters through either
 * inflate overload, which inflates the layout and hands its root to bind, or through bind directly
 * when the caller already holds a root. bind resolves every id in a fixed order inside a labeled
 * block and passes the results to the private constructor. The first id that finds no view ends
 * the walk and becomes the message of a NullPointerException. The root must be a
 * HackyDrawerLayout, and that one object is both the drawerLayout field and the value of getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;
import com.quabelix.app.common.HackyDrawerLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the private constructor, and the only way to obtain an instance is bind, called
 * directly or through inflate. A binding holds plain references to its views, so the whole tree
 * stays reachable for as long as the binding is reachable.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * bind fills each public field from the R.id entry it looks up just before, for example this
     * one from R.id.QRcode_backImageView_tutorial. The declared type is the type bind asks
     * findViewById for, so the view with that id must be that class or a subclass.
     */
    public final ImageView QRcodeBackImageViewTutorial;
    public final LinearLayout QRcodeTimerBackgroundTutorial;
    public final FrameLayout QRcodeTutorialFrame;
    public final ConstraintLayout barcodeContainer;
    public final LinearLayout cardAllLoginLayoutTutorial;
    public final RelativeLayout cardBackgroundDrawerRelative;
    public final RelativeLayout cardCircleLayoutTutorial;
    public final ImageView cardCircleMaskTutorial;
    public final TextView cardCodabarNumberTextTutorial;
    public final LinearLayout cardCodabarNumberTutorialLinear;
    public final TextView cardPointTextTutorial;
    public final LinearLayout cardPointTutorialLinear;
    public final FrameLayout cardPurikaFrame;
    public final ImageView cardQRcodeBackButtonTutorial;
    public final TextView cardTitleText;
    public final TextView cardTutorialText;
    public final ImageView cardUpdateImage;
    public final LinearLayout cardUpdateLinear;
    public final TextView cardUpdateTextTutorial;
    public final ImageView cardYappoAnimationImageTutorial;
    public final FrameLayout container;
    public final FrameLayout coverContainer1;
    public final FrameLayout coverContainer2;
    /**
     * Not found by id: bind fills it by casting the root itself, so it is always the same object
     * as rootView and as the result of getRoot.
     */
    public final HackyDrawerLayout drawerLayout;
    public final FrameLayout footerContainer;
    public final ProgressBar mainActivityProgress;
    /**
     * Declared as plain View, so bind accepts any view class for R.id.main_cover, and callers get
     * only the base View API unless they cast.
     */
    public final View mainCover;
    public final RelativeLayout mainFrame;
    public final ImageView memoImage;
    public final TextView pointTextTutorial;
    public final FrameLayout purikaContainerTutorial;
    public final ImageView purikaContainerTutorialImage;
    public final FrameLayout purikaHighlightFrame;
    public final ImageView purikaHighlightImage;
    public final TextView purikaHighlightText;
    public final FrameLayout purikaTutorialArea1;
    public final RelativeLayout purikaTutorialArea2;
    public final FrameLayout purikaTutorialCanvasLayout;
    public final RelativeLayout purikaTutorialFooter;
    public final ImageView purikaTutorialFooterBase;
    public final ImageView purikaTutorialFooterNext;
    public final ImageView purikaTutorialFooterReturn;
    public final ImageView purikaTutorialFooterSkip;
    public final ImageView purikaTutorialFooterStart;
    public final FrameLayout purikaTutorialFrame;
    public final ImageView purikaTutorialText1;
    public final FrameLayout purikaTutorialText1Frame;
    public final ImageView purikaTutorialText2;
    public final FrameLayout purikaTutorialText2Frame;
    public final ImageView purikaTutorialText3;
    public final FrameLayout purikaTutorialText3Frame;
    public final LinearLayout purilaTutorialHighlight1;
    public final ImageView purilaTutorialHighlight2;
    public final ImageView purilaTutorialHighlight3;
    public final LinearLayout purilaTutorialHighlight3child;
    public final ImageView purilaTutorialHighlight4;
    public final ImageView timerBtnTutorial;
    public final TextView timerTextTutorial;
    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar, and the two classes are
     * not interchangeable for the cast in bind.
     */
    public final Toolbar toolbar;
    public final FrameLayout toolbarFrame;
    public final RelativeLayout tutorialFrame;
    public final FrameLayout tutorialHighlightFrame;
    public final TextView updateTextTutorial;
    public final RelativeLayout yaokoPayBackgroundTutorial;
    public final ImageView yaokoPayBackgroundTutorialImage;
    public final TextView yaokoPayPointTextTutorial;
    public final TextView yaokoPayTextTutorial;
    public final LinearLayout yaokoPayTutorialLinear;
    public final TextView yaokoPointTextTutorial;
    public final TextView yaokoPointTutorialText;
    /**
     * Backs getRoot. The same instance is also published as drawerLayout, so callers can reach it
     * either way.
     */
    private final HackyDrawerLayout rootView;

    /**
     * Private, so the only caller is bind, which passes nothing but non-null views. The
     * constructor does no checks of its own and just stores each argument in the field of the same
     * name. Many adjacent parameters share a type, so swapping two of them would still compile but
     * would wire a field to the wrong view.
     */
    private ActivityMainBinding(HackyDrawerLayout rootView, ImageView QRcodeBackImageViewTutorial,
            LinearLayout QRcodeTimerBackgroundTutorial, FrameLayout QRcodeTutorialFrame,
            ConstraintLayout barcodeContainer, LinearLayout cardAllLoginLayoutTutorial,
            RelativeLayout cardBackgroundDrawerRelative,
            RelativeLayout cardCircleLayoutTutorial, ImageView cardCircleMaskTutorial,
            TextView cardCodabarNumberTextTutorial, LinearLayout cardCodabarNumberTutorialLinear,
            TextView cardPointTextTutorial, LinearLayout cardPointTutorialLinear,
            FrameLayout cardPurikaFrame, ImageView cardQRcodeBackButtonTutorial,
            TextView cardTitleText, TextView cardTutorialText, ImageView cardUpdateImage,
            LinearLayout cardUpdateLinear, TextView cardUpdateTextTutorial,
            ImageView cardYappoAnimationImageTutorial, FrameLayout container,
            FrameLayout coverContainer1, FrameLayout coverContainer2, HackyDrawerLayout drawerLayout,
            FrameLayout footerContainer, ProgressBar mainActivityProgress, View mainCover,
            RelativeLayout mainFrame, ImageView memoImage, TextView pointTextTutorial,
            FrameLayout purikaContainerTutorial, ImageView purikaContainerTutorialImage,
            FrameLayout purikaHighlightFrame, ImageView purikaHighlightImage,
            TextView purikaHighlightText, FrameLayout purikaTutorialArea1,
            RelativeLayout purikaTutorialArea2, FrameLayout purikaTutorialCanvasLayout,
            RelativeLayout purikaTutorialFooter, ImageView purikaTutorialFooterBase,
            ImageView purikaTutorialFooterNext, ImageView purikaTutorialFooterReturn,
            ImageView purikaTutorialFooterSkip, ImageView purikaTutorialFooterStart,
            FrameLayout purikaTutorialFrame, ImageView purikaTutorialText1,
            FrameLayout purikaTutorialText1Frame, ImageView purikaTutorialText2,
            FrameLayout purikaTutorialText2Frame, ImageView purikaTutorialText3,
            FrameLayout purikaTutorialText3Frame, LinearLayout purilaTutorialHighlight1,
            ImageView purilaTutorialHighlight2, ImageView purilaTutorialHighlight3,
            LinearLayout purilaTutorialHighlight3child, ImageView purilaTutorialHighlight4,
            ImageView timerBtnTutorial, TextView timerTextTutorial, Toolbar toolbar,
            FrameLayout toolbarFrame, RelativeLayout tutorialFrame,
            FrameLayout tutorialHighlightFrame, TextView updateTextTutorial,
            RelativeLayout yaokoPayBackgroundTutorial, ImageView yaokoPayBackgroundTutorialImage,
            TextView yaokoPayPointTextTutorial, TextView yaokoPayTextTutorial,
            LinearLayout yaokoPayTutorialLinear, TextView yaokoPointTextTutorial,
            TextView yaokoPointTutorialText) {
        // bind passes the same instance for rootView and for drawerLayout, one as the first
        // argument and one in the middle of the list.
        this.rootView = rootView;
        this.QRcodeBackImageViewTutorial = QRcodeBackImageViewTutorial;
        this.QRcodeTimerBackgroundTutorial = QRcodeTimerBackgroundTutorial;
        this.QRcodeTutorialFrame = QRcodeTutorialFrame;
        this.barcodeContainer = barcodeContainer;
        this.cardAllLoginLayoutTutorial = cardAllLoginLayoutTutorial;
        this.cardBackgroundDrawerRelative = cardBackgroundDrawerRelative;
        this.cardCircleLayoutTutorial = cardCircleLayoutTutorial;
        this.cardCircleMaskTutorial = cardCircleMaskTutorial;
        this.cardCodabarNumberTextTutorial = cardCodabarNumberTextTutorial;
        this.cardCodabarNumberTutorialLinear = cardCodabarNumberTutorialLinear;
        this.cardPointTextTutorial = cardPointTextTutorial;
        this.cardPointTutorialLinear = cardPointTutorialLinear;
        this.cardPurikaFrame = cardPurikaFrame;
        this.cardQRcodeBackButtonTutorial = cardQRcodeBackButtonTutorial;
        this.cardTitleText = cardTitleText;
        this.cardTutorialText = cardTutorialText;
        this.cardUpdateImage = cardUpdateImage;
        this.cardUpdateLinear = cardUpdateLinear;
        this.cardUpdateTextTutorial = cardUpdateTextTutorial;
        this.cardYappoAnimationImageTutorial = cardYappoAnimationImageTutorial;
        this.container = container;
        this.coverContainer1 = coverContainer1;
        this.coverContainer2 = coverContainer2;
        this.drawerLayout = drawerLayout;
        this.footerContainer = footerContainer;
        this.mainActivityProgress = mainActivityProgress;
        this.mainCover = mainCover;
        this.mainFrame = mainFrame;
        this.memoImage = memoImage;
        this.pointTextTutorial = pointTextTutorial;
        this.purikaContainerTutorial = purikaContainerTutorial;
        this.purikaContainerTutorialImage = purikaContainerTutorialImage;
        this.purikaHighlightFrame = purikaHighlightFrame;
        this.purikaHighlightImage = purikaHighlightImage;
        this.purikaHighlightText = purikaHighlightText;
        this.purikaTutorialArea1 = purikaTutorialArea1;
        this.purikaTutorialArea2 = purikaTutorialArea2;
        this.purikaTutorialCanvasLayout = purikaTutorialCanvasLayout;
        this.purikaTutorialFooter = purikaTutorialFooter;
        this.purikaTutorialFooterBase = purikaTutorialFooterBase;
        this.purikaTutorialFooterNext = purikaTutorialFooterNext;
        this.purikaTutorialFooterReturn = purikaTutorialFooterReturn;
        this.purikaTutorialFooterSkip = purikaTutorialFooterSkip;
        this.purikaTutorialFooterStart = purikaTutorialFooterStart;
        this.purikaTutorialFrame = purikaTutorialFrame;
        this.purikaTutorialText1 = purikaTutorialText1;
        this.purikaTutorialText1Frame = purikaTutorialText1Frame;
        this.purikaTutorialText2 = purikaTutorialText2;
        this.purikaTutorialText2Frame = purikaTutorialText2Frame;
        this.purikaTutorialText3 = purikaTutorialText3;
        this.purikaTutorialText3Frame = purikaTutorialText3Frame;
        this.purilaTutorialHighlight1 = purilaTutorialHighlight1;
        this.purilaTutorialHighlight2 = purilaTutorialHighlight2;
        this.purilaTutorialHighlight3 = purilaTutorialHighlight3;
        this.purilaTutorialHighlight3child = purilaTutorialHighlight3child;
        this.purilaTutorialHighlight4 = purilaTutorialHighlight4;
        this.timerBtnTutorial = timerBtnTutorial;
        this.timerTextTutorial = timerTextTutorial;
        this.toolbar = toolbar;
        this.toolbarFrame = toolbarFrame;
        this.tutorialFrame = tutorialFrame;
        this.tutorialHighlightFrame = tutorialHighlightFrame;
        this.updateTextTutorial = updateTextTutorial;
        this.yaokoPayBackgroundTutorial = yaokoPayBackgroundTutorial;
        this.yaokoPayBackgroundTutorialImage = yaokoPayBackgroundTutorialImage;
        this.yaokoPayPointTextTutorial = yaokoPayPointTextTutorial;
        this.yaokoPayTextTutorial = yaokoPayTextTutorial;
        this.yaokoPayTutorialLinear = yaokoPayTutorialLinear;
        this.yaokoPointTextTutorial = yaokoPointTextTutorial;
        this.yaokoPointTutorialText = yaokoPointTutorialText;
    }

    /**
     * Covariant override of the ViewBinding method that returns HackyDrawerLayout instead of View,
     * so callers get the drawer API without a cast.
     */
    @NonNull
    @Override
    public HackyDrawerLayout getRoot() {
        // rootView is set once in the constructor and never changes, so every call on one binding
        // returns the same instance.
        return rootView;
    }

    /**
     * Shortcut for the three-argument overload with no parent and no attaching. The returned root
     * is detached, so the caller must add it somewhere, for example with
     * setContentView(binding.getRoot()). With no parent, LayoutInflater has nothing to build
     * LayoutParams from, so the root's layout_ attributes are not applied at inflation.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns its binding, optionally adding the root to parent. parent
     * may be null only when attachToParent is false, because with true the code calls
     * parent.addView on it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. With true,
        // LayoutInflater.inflate returns parent rather than the layout's own root, so bind would
        // search and cast the parent instead. Passing parent still lets the inflater create
        // LayoutParams of the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is done by hand after inflation, which makes the root the last child of
        // parent. The root is added before any id is checked, so if bind then throws, the root
        // stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Ids are resolved from the layout's own root in both cases, whether or not it was
        // attached.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree whose root has the shape of activity_main. It runs 69
     * findViewById lookups plus one cast in a fixed order and either returns a complete binding or
     * throws, so it never returns null or a partly filled binding. It checks only presence and
     * type, not visibility or attachment. findViewById searches the root and its descendants, so
     * if two views in the tree share an id, one of them is picked and the other is never seen.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives a break. Before each
        // lookup it is set to the id about to be searched, so after a failure it holds exactly
        // that id.
        int id;
        // A labeled block, not a loop. break missingId jumps past its closing brace to the error
        // path, and a run in which every lookup succeeds ends with the return inside the block.
        // Code after the block is therefore reached only through a break.
        missingId: {
            // findViewById is generic, so the cast to the local's type happens on assignment. A
            // view that exists but has another class throws ClassCastException here instead of
            // taking the null branch; only a missing id reaches break.
            id = R.id.QRcode_backImageView_tutorial;
            ImageView QRcodeBackImageViewTutorial = rootView.findViewById(id);
            if (QRcodeBackImageViewTutorial == null) {
                break missingId;
            }

            id = R.id.QRcode_timer_background_tutorial;
            LinearLayout QRcodeTimerBackgroundTutorial = rootView.findViewById(id);
            if (QRcodeTimerBackgroundTutorial == null) {
                break missingId;
            }

            id = R.id.QRcode_tutorial_frame;
            FrameLayout QRcodeTutorialFrame = rootView.findViewById(id);
            if (QRcodeTutorialFrame == null) {
                break missingId;
            }

            id = R.id.barcode_container;
            ConstraintLayout barcodeContainer = rootView.findViewById(id);
            if (barcodeContainer == null) {
                break missingId;
            }

            id = R.id.card_all_login_layout_tutorial;
            LinearLayout cardAllLoginLayoutTutorial = rootView.findViewById(id);
            if (cardAllLoginLayoutTutorial == null) {
                break missingId;
            }

            id = R.id.card_background_drawer_relative;
            RelativeLayout cardBackgroundDrawerRelative = rootView.findViewById(id);
            if (cardBackgroundDrawerRelative == null) {
                break missingId;
            }

            id = R.id.card_circle_layout_tutorial;
            RelativeLayout cardCircleLayoutTutorial = rootView.findViewById(id);
            if (cardCircleLayoutTutorial == null) {
                break missingId;
            }

            id = R.id.card_circle_mask_tutorial;
            ImageView cardCircleMaskTutorial = rootView.findViewById(id);
            if (cardCircleMaskTutorial == null) {
                break missingId;
            }

            id = R.id.card_codabar_number_text_tutorial;
            TextView cardCodabarNumberTextTutorial = rootView.findViewById(id);
            if (cardCodabarNumberTextTutorial == null) {
                break missingId;
            }

            id = R.id.card_codabar_number_tutorial_linear;
            LinearLayout cardCodabarNumberTutorialLinear = rootView.findViewById(id);
            if (cardCodabarNumberTutorialLinear == null) {
                break missingId;
            }

            id = R.id.card_point_text_tutorial;
            TextView cardPointTextTutorial = rootView.findViewById(id);
            if (cardPointTextTutorial == null) {
                break missingId;
            }

            id = R.id.card_point_tutorial_linear;
            LinearLayout cardPointTutorialLinear = rootView.findViewById(id);
            if (cardPointTutorialLinear == null) {
                break missingId;
            }

            id = R.id.card_purika_frame;
            FrameLayout cardPurikaFrame = rootView.findViewById(id);
            if (cardPurikaFrame == null) {
                break missingId;
            }

            id = R.id.card_QRcode_back_button_tutorial;
            ImageView cardQRcodeBackButtonTutorial = rootView.findViewById(id);
            if (cardQRcodeBackButtonTutorial == null) {
                break missingId;
            }

            // Unlike most ids here, this one uses the same camel-case spelling as its field, so
            // the layout must declare exactly cardTitleText for the lookup to match.
            id = R.id.cardTitleText;
            TextView cardTitleText = rootView.findViewById(id);
            if (cardTitleText == null) {
                break missingId;
            }

            id = R.id.card_tutorial_text;
            TextView cardTutorialText = rootView.findViewById(id);
            if (cardTutorialText == null) {
                break missingId;
            }

            id = R.id.card_update_image;
            ImageView cardUpdateImage = rootView.findViewById(id);
            if (cardUpdateImage == null) {
                break missingId;
            }

            id = R.id.card_update_linear;
            LinearLayout cardUpdateLinear = rootView.findViewById(id);
            if (cardUpdateLinear == null) {
                break missingId;
            }

            id = R.id.card_update_text_tutorial;
            TextView cardUpdateTextTutorial = rootView.findViewById(id);
            if (cardUpdateTextTutorial == null) {
                break missingId;
            }

            id = R.id.card_yappo_animation_image_tutorial;
            ImageView cardYappoAnimationImageTutorial = rootView.findViewById(id);
            if (cardYappoAnimationImageTutorial == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.cover_container1;
            FrameLayout coverContainer1 = rootView.findViewById(id);
            if (coverContainer1 == null) {
                break missingId;
            }

            id = R.id.cover_container2;
            FrameLayout coverContainer2 = rootView.findViewById(id);
            if (coverContainer2 == null) {
                break missingId;
            }

            // The drawer is the root itself, not a child, so there is no lookup and id is left
            // unchanged, still holding R.id.cover_container2. The cast throws ClassCastException
            // when the root is another class, but only after the 23 earlier lookups have passed.
            // If one of those ids is missing, the NullPointerException below comes first.
            HackyDrawerLayout drawerLayout = (HackyDrawerLayout) rootView;

            id = R.id.footer_container;
            FrameLayout footerContainer = rootView.findViewById(id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.main_activity_progress;
            ProgressBar mainActivityProgress = rootView.findViewById(id);
            if (mainActivityProgress == null) {
                break missingId;
            }

            id = R.id.main_cover;
            View mainCover = rootView.findViewById(id);
            if (mainCover == null) {
                break missingId;
            }

            id = R.id.main_frame;
            RelativeLayout mainFrame = rootView.findViewById(id);
            if (mainFrame == null) {
                break missingId;
            }

            // For example, if the tree has no view with R.id.memo_image, the lookups through
            // main_frame succeed, id is set to R.id.memo_image, findViewById returns null, and
            // break skips every later lookup such as point_text_tutorial. The exception then names
            // memo_image. A second missing view further down is reported only after this one is
            // present again.
            id = R.id.memo_image;
            ImageView memoImage = rootView.findViewById(id);
            if (memoImage == null) {
                break missingId;
            }

            id = R.id.point_text_tutorial;
            TextView pointTextTutorial = rootView.findViewById(id);
            if (pointTextTutorial == null) {
                break missingId;
            }

            id = R.id.purika_container_tutorial;
            FrameLayout purikaContainerTutorial = rootView.findViewById(id);
            if (purikaContainerTutorial == null) {
                break missingId;
            }

            id = R.id.purika_container_tutorial_image;
            ImageView purikaContainerTutorialImage = rootView.findViewById(id);
            if (purikaContainerTutorialImage == null) {
                break missingId;
            }

            id = R.id.purika_highlight_frame;
            FrameLayout purikaHighlightFrame = rootView.findViewById(id);
            if (purikaHighlightFrame == null) {
                break missingId;
            }

            id = R.id.purika_highlight_image;
            ImageView purikaHighlightImage = rootView.findViewById(id);
            if (purikaHighlightImage == null) {
                break missingId;
            }

            id = R.id.purika_highlight_text;
            TextView purikaHighlightText = rootView.findViewById(id);
            if (purikaHighlightText == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_area1;
            FrameLayout purikaTutorialArea1 = rootView.findViewById(id);
            if (purikaTutorialArea1 == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_area2;
            RelativeLayout purikaTutorialArea2 = rootView.findViewById(id);
            if (purikaTutorialArea2 == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_canvasLayout;
            FrameLayout purikaTutorialCanvasLayout = rootView.findViewById(id);
            if (purikaTutorialCanvasLayout == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer;
            RelativeLayout purikaTutorialFooter = rootView.findViewById(id);
            if (purikaTutorialFooter == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer_base;
            ImageView purikaTutorialFooterBase = rootView.findViewById(id);
            if (purikaTutorialFooterBase == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer_next;
            ImageView purikaTutorialFooterNext = rootView.findViewById(id);
            if (purikaTutorialFooterNext == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer_return;
            ImageView purikaTutorialFooterReturn = rootView.findViewById(id);
            if (purikaTutorialFooterReturn == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer_skip;
            ImageView purikaTutorialFooterSkip = rootView.findViewById(id);
            if (purikaTutorialFooterSkip == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_footer_start;
            ImageView purikaTutorialFooterStart = rootView.findViewById(id);
            if (purikaTutorialFooterStart == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_frame;
            FrameLayout purikaTutorialFrame = rootView.findViewById(id);
            if (purikaTutorialFrame == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text1;
            ImageView purikaTutorialText1 = rootView.findViewById(id);
            if (purikaTutorialText1 == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text1_frame;
            FrameLayout purikaTutorialText1Frame = rootView.findViewById(id);
            if (purikaTutorialText1Frame == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text2;
            ImageView purikaTutorialText2 = rootView.findViewById(id);
            if (purikaTutorialText2 == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text2_frame;
            FrameLayout purikaTutorialText2Frame = rootView.findViewById(id);
            if (purikaTutorialText2Frame == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text3;
            ImageView purikaTutorialText3 = rootView.findViewById(id);
            if (purikaTutorialText3 == null) {
                break missingId;
            }

            id = R.id.purika_tutorial_text3_frame;
            FrameLayout purikaTutorialText3Frame = rootView.findViewById(id);
            if (purikaTutorialText3Frame == null) {
                break missingId;
            }

            id = R.id.purila_tutorial_highlight_1;
            LinearLayout purilaTutorialHighlight1 = rootView.findViewById(id);
            if (purilaTutorialHighlight1 == null) {
                break missingId;
            }

            id = R.id.purila_tutorial_highlight_2;
            ImageView purilaTutorialHighlight2 = rootView.findViewById(id);
            if (purilaTutorialHighlight2 == null) {
                break missingId;
            }

            id = R.id.purila_tutorial_highlight_3;
            ImageView purilaTutorialHighlight3 = rootView.findViewById(id);
            if (purilaTutorialHighlight3 == null) {
                break missingId;
            }

            id = R.id.purila_tutorial_highlight_3child;
            LinearLayout purilaTutorialHighlight3child = rootView.findViewById(id);
            if (purilaTutorialHighlight3child == null) {
                break missingId;
            }

            id = R.id.purila_tutorial_highlight_4;
            ImageView purilaTutorialHighlight4 = rootView.findViewById(id);
            if (purilaTutorialHighlight4 == null) {
                break missingId;
            }

            id = R.id.timer_btn_tutorial;
            ImageView timerBtnTutorial = rootView.findViewById(id);
            if (timerBtnTutorial == null) {
                break missingId;
            }

            id = R.id.timer_text_tutorial;
            TextView timerTextTutorial = rootView.findViewById(id);
            if (timerTextTutorial == null) {
                break missingId;
            }

            // The local's type is the androidx Toolbar, so an android.widget.Toolbar carrying this
            // id fails the cast on assignment rather than taking the break.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarFrame;
            FrameLayout toolbarFrame = rootView.findViewById(id);
            if (toolbarFrame == null) {
                break missingId;
            }

            id = R.id.tutorial_frame;
            RelativeLayout tutorialFrame = rootView.findViewById(id);
            if (tutorialFrame == null) {
                break missingId;
            }

            id = R.id.tutorial_highlight_frame;
            FrameLayout tutorialHighlightFrame = rootView.findViewById(id);
            if (tutorialHighlightFrame == null) {
                break missingId;
            }

            id = R.id.update_text_tutorial;
            TextView updateTextTutorial = rootView.findViewById(id);
            if (updateTextTutorial == null) {
                break missingId;
            }

            id = R.id.yaoko_pay_background_tutorial;
            RelativeLayout yaokoPayBackgroundTutorial = rootView.findViewById(id);
            if (yaokoPayBackgroundTutorial == null) {
                break missingId;
            }

            id = R.id.yaoko_pay_background_tutorial_image;
            ImageView yaokoPayBackgroundTutorialImage = rootView.findViewById(id);
            if (yaokoPayBackgroundTutorialImage == null) {
                break missingId;
            }

            id = R.id.yaoko_pay_point_text_tutorial;
            TextView yaokoPayPointTextTutorial = rootView.findViewById(id);
            if (yaokoPayPointTextTutorial == null) {
                break missingId;
            }

            id = R.id.yaoko_pay_text_tutorial;
            TextView yaokoPayTextTutorial = rootView.findViewById(id);
            if (yaokoPayTextTutorial == null) {
                break missingId;
            }

            id = R.id.yaoko_pay_tutorial_linear;
            LinearLayout yaokoPayTutorialLinear = rootView.findViewById(id);
            if (yaokoPayTutorialLinear == null) {
                break missingId;
            }

            id = R.id.yaoko_point_text_tutorial;
            TextView yaokoPointTextTutorial = rootView.findViewById(id);
            if (yaokoPointTextTutorial == null) {
                break missingId;
            }

            // This is the last of the 69 lookups. Once it passes, every local holds a non-null
            // view, so the constructor call below receives no null arguments.
            id = R.id.yaoko_point_tutorial_text;
            TextView yaokoPointTutorialText = rootView.findViewById(id);
            if (yaokoPointTutorialText == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument. It is the same object as
            // drawerLayout, so both fields hold one instance. Arguments must keep the
            // constructor's parameter order, which here matches the lookup order and the field
            // declaration order.
            return new ActivityMainBinding((HackyDrawerLayout) rootView, QRcodeBackImageViewTutorial,
                    QRcodeTimerBackgroundTutorial, QRcodeTutorialFrame, barcodeContainer,
                    cardAllLoginLayoutTutorial, cardBackgroundDrawerRelative,
                    cardCircleLayoutTutorial, cardCircleMaskTutorial, cardCodabarNumberTextTutorial,
                    cardCodabarNumberTutorialLinear, cardPointTextTutorial, cardPointTutorialLinear,
                    cardPurikaFrame, cardQRcodeBackButtonTutorial, cardTitleText, cardTutorialText,
                    cardUpdateImage, cardUpdateLinear, cardUpdateTextTutorial,
                    cardYappoAnimationImageTutorial, container, coverContainer1, coverContainer2,
                    drawerLayout, footerContainer, mainActivityProgress, mainCover, mainFrame,
                    memoImage, pointTextTutorial, purikaContainerTutorial,
                    purikaContainerTutorialImage, purikaHighlightFrame, purikaHighlightImage,
                    purikaHighlightText, purikaTutorialArea1, purikaTutorialArea2,
                    purikaTutorialCanvasLayout, purikaTutorialFooter, purikaTutorialFooterBase,
                    purikaTutorialFooterNext, purikaTutorialFooterReturn, purikaTutorialFooterSkip,
                    purikaTutorialFooterStart, purikaTutorialFrame, purikaTutorialText1,
                    purikaTutorialText1Frame, purikaTutorialText2, purikaTutorialText2Frame,
                    purikaTutorialText3, purikaTutorialText3Frame, purilaTutorialHighlight1,
                    purilaTutorialHighlight2, purilaTutorialHighlight3,
                    purilaTutorialHighlight3child, purilaTutorialHighlight4, timerBtnTutorial,
                    timerTextTutorial, toolbar, toolbarFrame, tutorialFrame, tutorialHighlightFrame,
                    updateTextTutorial, yaokoPayBackgroundTutorial, yaokoPayBackgroundTutorialImage,
                    yaokoPayPointTextTutorial, yaokoPayTextTutorial, yaokoPayTutorialLinear,
                    yaokoPointTextTutorial, yaokoPointTutorialText);
        }
        // Reached only through a break, so id is the first id in lookup order that found no view.
        // getResourceName turns that int into its package-qualified name, so the message
        // identifies the missing view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never built with a null field. Code holding an
        // ActivityMainBinding can use every public field without null checks. The message joins
        // the fixed prefix with the full resource name, for example "Missing required view with
        // ID: com.quabelix.app:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
