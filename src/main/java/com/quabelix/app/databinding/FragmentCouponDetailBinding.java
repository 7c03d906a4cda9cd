/*
 * Binds the fragment_coupon_detail layout to typed fields: text for the title, period, use limit
 * and remaining date; an image pager with its circle indicator; a memo image; and the button text
 * views, plus the frame that contains the use button. inflate creates the view tree and passes the
 * root to bind, which resolves all twelve children by id in declaration order. It builds the
 * binding only when every one is found. A missing id ends the search at once and is reported by
 * resource name in a NullPointerException. The root must be a RelativeLayout, because getRoot
 * returns it as one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentCouponDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponAfterButton;

  @NonNull
  public final ViewPager couponDetailImagePager;

  @NonNull
  public final TextView couponDetailPeriodText;

  @NonNull
  public final TextView couponDetailTitleText;

  @NonNull
  public final TextView couponDetailUseLimitText;

  @NonNull
  public final TextView couponSoonButton;

  @NonNull
  public final TextView couponUseButton;

  /**
   * Bound by its own id, separately from couponUseButton; bind does not derive either view from
   * the other.
   */
  @NonNull
  public final FrameLayout couponUseButtonContainer;

  @NonNull
  public final TextView couponUsedButton;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView leftDateText;

  @NonNull
  public final ImageView memoImage;

  private FragmentCouponDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponAfterButton, @NonNull ViewPager couponDetailImagePager,
      @NonNull TextView couponDetailPeriodText, @NonNull TextView couponDetailTitleText,
      @NonNull TextView couponDetailUseLimitText, @NonNull TextView couponSoonButton,
      @NonNull TextView couponUseButton, @NonNull FrameLayout couponUseButtonContainer,
      @NonNull TextView couponUsedButton, @NonNull CircleIndicator indicator,
      @NonNull TextView leftDateText, @NonNull ImageView memoImage) {
    this.rootView = rootView;
    this.couponAfterButton = couponAfterButton;
    this.couponDetailImagePager = couponDetailImagePager;
    this.couponDetailPeriodText = couponDetailPeriodText;
    this.couponDetailTitleText = couponDetailTitleText;
    this.couponDetailUseLimitText = couponDetailUseLimitText;
    this.couponSoonButton = couponSoonButton;
    this.couponUseButton = couponUseButton;
    this.couponUseButtonContainer = couponUseButtonContainer;
    this.couponUsedButton = couponUsedButton;
    this.indicator = indicator;
    this.leftDateText = leftDateText;
    this.memoImage = memoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code below,
    // skipping construction. id always holds the most recent id tried.
    missingId: {
      id = R.id.coupon_after_button;
      TextView couponAfterButton = rootView.findViewById(id);
      if (couponAfterButton == null) {
        break missingId;
      }

      id = R.id.coupon_detail_image_pager;
      ViewPager couponDetailImagePager = rootView.findViewById(id);
      if (couponDetailImagePager == null) {
        break missingId;
      }

      id = R.id.coupon_detail_period_text;
      TextView couponDetailPeriodText = rootView.findViewById(id);
      if (couponDetailPeriodText == null) {
        break missingId;
      }

      id = R.id.coupon_detail_title_text;
      TextView couponDetailTitleText = rootView.findViewById(id);
      if (couponDetailTitleText == null) {
        break missingId;
      }

      id = R.id.coupon_detail_use_limit_text;
      TextView couponDetailUseLimitText = rootView.findViewById(id);
      if (couponDetailUseLimitText == null) {
        break missingId;
      }

      id = R.id.coupon_soon_button;
      TextView couponSoonButton = rootView.findViewById(id);
      if (couponSoonButton == null) {
        break missingId;
      }

      id = R.id.coupon_use_button;
      TextView couponUseButton = rootView.findViewById(id);
      if (couponUseButton == null) {
        break missingId;
      }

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

      // findViewById searches the root and all its descendants, so the indicator is found wherever
      // it sits in the tree, not only as a direct child.
      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.left_date_text;
      TextView leftDateText = rootView.findViewById(id);
      if (leftDateText == null) {
        break missingId;
      }

      id = R.id.memo_image;
      ImageView memoImage = rootView.findViewById(id);
      if (memoImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast can still throw
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentCouponDetailBinding((RelativeLayout) rootView, couponAfterButton,
          couponDetailImagePager, couponDetailPeriodText, couponDetailTitleText,
          couponDetailUseLimitText, couponSoonButton, couponUseButton, couponUseButtonContainer,
          couponUsedButton, indicator, leftDateText, memoImage);
    }
    // Uses the id left over from the failed step. For example, if memo_image is absent, the eleven
    // earlier lookups succeed and the message names memo_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
