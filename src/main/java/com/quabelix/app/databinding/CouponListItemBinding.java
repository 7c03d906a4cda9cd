/*
 * Binds the coupon_list_item layout to its LinearLayout root and sixteen child views: eleven
 * TextViews, a ProgressBar, an ImageView, a FrameLayout container and two LinearLayout containers.
 * Either inflate overload hands the inflated root to bind, which finds each child by id in the
 * same order as the constructor's parameters and returns a binding only when none is missing. The
 * first id with no matching view stops the lookups, and its resource name is placed in a
 * NullPointerException; later ids are not checked at that point, so fixing one missing view can
 * reveal the next.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponAfterButton;

  @NonNull
  public final TextView couponDetailButton;

  @NonNull
  public final ProgressBar couponImageProgress;

  @NonNull
  public final ImageView couponImageView;

  @NonNull
  public final TextView couponLeftDateText;

  @NonNull
  public final TextView couponLimitText;

  @NonNull
  public final TextView couponPeriodText;

  @NonNull
  public final TextView couponPeriodTitle;

  @NonNull
  public final TextView couponPointText;

  @NonNull
  public final TextView couponSoonButton;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponUseButton;

  @NonNull
  public final FrameLayout couponUseButtonContainer;

  @NonNull
  public final TextView couponUsedButton;

  @NonNull
  public final LinearLayout periodDetailContainer;

  @NonNull
  public final LinearLayout pointTitleContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CouponListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponAfterButton, @NonNull TextView couponDetailButton,
      @NonNull ProgressBar couponImageProgress, @NonNull ImageView couponImageView,
      @NonNull TextView couponLeftDateText, @NonNull TextView couponLimitText,
      @NonNull TextView couponPeriodText, @NonNull TextView couponPeriodTitle,
      @NonNull TextView couponPointText, @NonNull TextView couponSoonButton,
      @NonNull TextView couponTitle, @NonNull TextView couponUseButton,
      @NonNull FrameLayout couponUseButtonContainer, @NonNull TextView couponUsedButton,
      @NonNull LinearLayout periodDetailContainer, @NonNull LinearLayout pointTitleContainer) {
    this.rootView = rootView;
    this.couponAfterButton = couponAfterButton;
    this.couponDetailButton = couponDetailButton;
    this.couponImageProgress = couponImageProgress;
    this.couponImageView = couponImageView;
    this.couponLeftDateText = couponLeftDateText;
    this.couponLimitText = couponLimitText;
    this.couponPeriodText = couponPeriodText;
    this.couponPeriodTitle = couponPeriodTitle;
    this.couponPointText = couponPointText;
    this.couponSoonButton = couponSoonButton;
    this.couponTitle = couponTitle;
    this.couponUseButton = couponUseButton;
    this.couponUseButtonContainer = couponUseButtonContainer;
    this.couponUsedButton = couponUsedButton;
    this.periodDetailContainer = periodDetailContainer;
    this.pointTitleContainer = pointTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself; a true attachToParent
    // then adds it explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup below stores its id before searching, so when a break exits this block id names
    // the view that was not found.
    missingId: {
      id = R.id.coupon_after_button;
      TextView couponAfterButton = rootView.findViewById(id);
      if (couponAfterButton == null) {
        break missingId;
      }

      id = R.id.coupon_detail_button;
      TextView couponDetailButton = rootView.findViewById(id);
      if (couponDetailButton == null) {
        break missingId;
      }

      // findViewById is generic, so the declared ProgressBar type decides the cast; a view with
      // this id of another class throws ClassCastException instead of breaking out.
      id = R.id.coupon_image_progress;
      ProgressBar couponImageProgress = rootView.findViewById(id);
      if (couponImageProgress == null) {
        break missingId;
      }

      id = R.id.coupon_image_view;
      ImageView couponImageView = rootView.findViewById(id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.coupon_left_date_text;
      TextView couponLeftDateText = rootView.findViewById(id);
      if (couponLeftDateText == null) {
        break missingId;
      }

      id = R.id.coupon_limit_text;
      TextView couponLimitText = rootView.findViewById(id);
      if (couponLimitText == null) {
        break missingId;
      }

      id = R.id.coupon_period_text;
      TextView couponPeriodText = rootView.findViewById(id);
      if (couponPeriodText == null) {
        break missingId;
      }

      id = R.id.coupon_period_title;
      TextView couponPeriodTitle = rootView.findViewById(id);
      if (couponPeriodTitle == null) {
        break missingId;
      }

      id = R.id.coupon_point_text;
      TextView couponPointText = rootView.findViewById(id);
      if (couponPointText == null) {
        break missingId;
      }

      id = R.id.coupon_soon_button;
      TextView couponSoonButton = rootView.findViewById(id);
      if (couponSoonButton == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_use_button;
      TextView couponUseButton = rootView.findViewById(id);
      if (couponUseButton == null) {
        break missingId;
      }

      // This lookup and the two container lookups below expect layout classes rather than
      // TextViews, and the same type rule applies.
      id = R.id.coupon_use_button_container;
      FrameLayout couponUseButtonContainer = rootView.findViewById(id);
      if (couponUseButtonContainer == null) {
        break missingId;
      }

      id = R.id.coupon_used_button;
      TextView couponUsedButton = rootView.findViewById(id);
      if (couponUsedButton == null) {
        break missingId;
      }

      id = R.id.period_detail_container;
      LinearLayout periodDetailContainer = rootView.findViewById(id);
      if (periodDetailContainer == null) {
        break missingId;
      }

      id = R.id.point_title_container;
      LinearLayout pointTitleContainer = rootView.findViewById(id);
      if (pointTitleContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast requires a
      // LinearLayout at the top of the item layout.
      return new CouponListItemBinding((LinearLayout) rootView, couponAfterButton,
          couponDetailButton, couponImageProgress, couponImageView, couponLeftDateText,
          couponLimitText, couponPeriodText, couponPeriodTitle, couponPointText, couponSoonButton,
          couponTitle, couponUseButton, couponUseButtonContainer, couponUsedButton,
          periodDetailContainer, pointTitleContainer);
    }
    // Example: if the first eleven lookups succeed and coupon_use_button is absent, id is
    // R.id.coupon_use_button and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
