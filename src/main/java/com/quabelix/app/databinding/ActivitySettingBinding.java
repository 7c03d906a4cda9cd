/*
 * Gives typed access to the views of the activity_setting layout, whose RelativeLayout root must
 * hold twenty-one children: eleven TextViews, six ImageViews, a ConstraintLayout, a ProgressBar, a
 * Toolbar and a plain View. inflate builds the tree from R.layout.activity_setting and hands the
 * root to bind. bind resolves the ids one at a time in field declaration order and stops at the
 * first one missing. When all are found, it passes the cast root and the twenty-one views to the
 * private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Nothing in this class changes after construction, so a binding keeps pointing at the views it
 * found at bind time.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the element with this id may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView nicknameEdit;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView nicknameTitle;

  @NonNull
  public final ImageView settingCardCooperation;

  @NonNull
  public final ImageView settingCardLogout;

  @NonNull
  public final TextView settingCardNo;

  @NonNull
  public final TextView settingCardNoTitle;

  @NonNull
  public final TextView settingCardTitle;

  @NonNull
  public final ImageView settingChirashi;

  @NonNull
  public final TextView settingChirashiTitle;

  @NonNull
  public final ImageView settingCoupon;

  @NonNull
  public final TextView settingCouponTitle;

  @NonNull
  public final ImageView settingMovieAutoplay;

  @NonNull
  public final TextView settingMovieAutoplayTitle;

  @NonNull
  public final ImageView settingNews;

  @NonNull
  public final TextView settingNewsTitle;

  /**
   * Typed as ConstraintLayout, so the view found under setting_nickname must be a ConstraintLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout settingNickname;

  @NonNull
  public final ProgressBar settingProgress;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final Toolbar settingToolbar;

  /**
   * Typed as plain View, so any kind of element satisfies the lookup, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View settingToolbarShadow;

  /**
   * Parameter order must match the argument list in bind. With eleven TextView and six ImageView
   * parameters, swapping two of the same type still compiles but wires fields to the wrong views.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView nicknameEdit,
      @NonNull TextView nicknameText, @NonNull TextView nicknameTitle,
      @NonNull ImageView settingCardCooperation, @NonNull ImageView settingCardLogout,
      @NonNull TextView settingCardNo, @NonNull TextView settingCardNoTitle,
      @NonNull TextView settingCardTitle, @NonNull ImageView settingChirashi,
      @NonNull TextView settingChirashiTitle, @NonNull ImageView settingCoupon,
      @NonNull TextView settingCouponTitle, @NonNull ImageView settingMovieAutoplay,
      @NonNull TextView settingMovieAutoplayTitle, @NonNull ImageView settingNews,
      @NonNull TextView settingNewsTitle, @NonNull ConstraintLayout settingNickname,
      @NonNull ProgressBar settingProgress, @NonNull TextView settingTitle,
      @NonNull Toolbar settingToolbar, @NonNull View settingToolbarShadow) {
    this.rootView = rootView;
    this.nicknameEdit = nicknameEdit;
    this.nicknameText = nicknameText;
    this.nicknameTitle = nicknameTitle;
    this.settingCardCooperation = settingCardCooperation;
    this.settingCardLogout = settingCardLogout;
    this.settingCardNo = settingCardNo;
    this.settingCardNoTitle = settingCardNoTitle;
    this.settingCardTitle = settingCardTitle;
    this.settingChirashi = settingChirashi;
    this.settingChirashiTitle = settingChirashiTitle;
    this.settingCoupon = settingCoupon;
    this.settingCouponTitle = settingCouponTitle;
    this.settingMovieAutoplay = settingMovieAutoplay;
    this.settingMovieAutoplayTitle = settingMovieAutoplayTitle;
    this.settingNews = settingNews;
    this.settingNewsTitle = settingNewsTitle;
    this.settingNickname = settingNickname;
    this.settingProgress = settingProgress;
    this.settingTitle = settingTitle;
    this.settingToolbar = settingToolbar;
    this.settingToolbarShadow = settingToolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, which is the layout root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the RelativeLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which the error path turns into a resource name.
    int id;
    missingId: {
      // The lookup order only decides which id is reported. If nickname_text and setting_news were
      // both missing, the exception would name nickname_text, because it is checked earlier.
      id = R.id.nickname_edit;
      TextView nicknameEdit = rootView.findViewById(id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.nickname_title;
      TextView nicknameTitle = rootView.findViewById(id);
      if (nicknameTitle == null) {
        break missingId;
      }

      id = R.id.setting_card_cooperation;
      ImageView settingCardCooperation = rootView.findViewById(id);
      if (settingCardCooperation == null) {
        break missingId;
      }

      id = R.id.setting_card_logout;
      ImageView settingCardLogout = rootView.findViewById(id);
      if (settingCardLogout == null) {
        break missingId;
      }

      id = R.id.setting_card_no;
      TextView settingCardNo = rootView.findViewById(id);
      if (settingCardNo == null) {
        break missingId;
      }

      id = R.id.setting_card_no_title;
      TextView settingCardNoTitle = rootView.findViewById(id);
      if (settingCardNoTitle == null) {
        break missingId;
      }

      id = R.id.setting_card_title;
      TextView settingCardTitle = rootView.findViewById(id);
      if (settingCardTitle == null) {
        break missingId;
      }

      id = R.id.setting_chirashi;
      ImageView settingChirashi = rootView.findViewById(id);
      if (settingChirashi == null) {
        break missingId;
      }

      id = R.id.setting_chirashi_title;
      TextView settingChirashiTitle = rootView.findViewById(id);
      if (settingChirashiTitle == null) {
        break missingId;
      }

      id = R.id.setting_coupon;
      ImageView settingCoupon = rootView.findViewById(id);
      if (settingCoupon == null) {
        break missingId;
      }

      id = R.id.setting_coupon_title;
      TextView settingCouponTitle = rootView.findViewById(id);
      if (settingCouponTitle == null) {
        break missingId;
      }

      id = R.id.setting_movie_autoplay;
      ImageView settingMovieAutoplay = rootView.findViewById(id);
      if (settingMovieAutoplay == null) {
        break missingId;
      }

      id = R.id.setting_movie_autoplay_title;
      TextView settingMovieAutoplayTitle = rootView.findViewById(id);
      if (settingMovieAutoplayTitle == null) {
        break missingId;
      }

      id = R.id.setting_news;
      ImageView settingNews = rootView.findViewById(id);
      if (settingNews == null) {
        break missingId;
      }

      id = R.id.setting_news_title;
      TextView settingNewsTitle = rootView.findViewById(id);
      if (settingNewsTitle == null) {
        break missingId;
      }

      id = R.id.setting_nickname;
      // The ConstraintLayout type is applied to the result on assignment, so a view of another
      // type with this id throws ClassCastException, not the missing-view error.
      ConstraintLayout settingNickname = rootView.findViewById(id);
      if (settingNickname == null) {
        break missingId;
      }

      id = R.id.setting_progress;
      ProgressBar settingProgress = rootView.findViewById(id);
      if (settingProgress == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = rootView.findViewById(id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.setting_toolbar_shadow;
      // Any view type passes here because the local is a plain View, so this check can fail only
      // on absence.
      View settingToolbarShadow = rootView.findViewById(id);
      if (settingToolbarShadow == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivitySettingBinding((RelativeLayout) rootView, nicknameEdit, nicknameText,
          nicknameTitle, settingCardCooperation, settingCardLogout, settingCardNo,
          settingCardNoTitle, settingCardTitle, settingChirashi, settingChirashiTitle, settingCoupon,
          settingCouponTitle, settingMovieAutoplay, settingMovieAutoplayTitle, settingNews,
          settingNewsTitle, settingNickname, settingProgress, settingTitle, settingToolbar,
          settingToolbarShadow);
    }
    // The name is given in package:type/entry form, e.g.
    // "com.quabelix.app:id/setting_toolbar_shadow".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before a binding exists, so a caller never receives one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
