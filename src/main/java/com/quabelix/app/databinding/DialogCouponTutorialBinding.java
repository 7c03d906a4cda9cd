/*
 * Inflates or wraps the dialog_coupon_tutorial layout and exposes a close image, next text view,
 * ViewPager, title container and CircleIndicator as typed fields. Either inflate overload produces
 * the root view and passes it to bind. bind resolves the five children in a fixed order and throws
 * on the first absent one. Construction happens only after all five lookups succeed, so an
 * instance never holds a null field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class DialogCouponTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponTutorialCloseButton;

  @NonNull
  public final TextView couponTutorialNextButton;

  @NonNull
  public final ViewPager couponTutorialPager;

  @NonNull
  public final FrameLayout couponTutorialTitleContainer;

  @NonNull
  public final CircleIndicator indicator;

  private DialogCouponTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponTutorialCloseButton, @NonNull TextView couponTutorialNextButton,
      @NonNull ViewPager couponTutorialPager,
      @NonNull FrameLayout couponTutorialTitleContainer, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.couponTutorialCloseButton = couponTutorialCloseButton;
    this.couponTutorialNextButton = couponTutorialNextButton;
    this.couponTutorialPager = couponTutorialPager;
    this.couponTutorialTitleContainer = couponTutorialTitleContainer;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view here; the following branch does, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_tutorial_close_button;
      ImageView couponTutorialCloseButton = rootView.findViewById(id);
      if (couponTutorialCloseButton == null) {
        break missingId;
      }

      id = R.id.coupon_tutorial_next_button;
      TextView couponTutorialNextButton = rootView.findViewById(id);
      if (couponTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.coupon_tutorial_pager;
      ViewPager couponTutorialPager = rootView.findViewById(id);
      if (couponTutorialPager == null) {
        break missingId;
      }

      id = R.id.coupon_tutorial_title_container;
      FrameLayout couponTutorialTitleContainer = rootView.findViewById(id);
      if (couponTutorialTitleContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findViewById infers its return type from the variable, so the view with this ID must be a
      // CircleIndicator. A view of any other class makes the implicit cast in this assignment
      // throw ClassCastException, not the missing-view error below.
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout for this cast to succeed.
      return new DialogCouponTutorialBinding((LinearLayout) rootView, couponTutorialCloseButton,
          couponTutorialNextButton, couponTutorialPager, couponTutorialTitleContainer, indicator);
    }
    // If the indicator is the only view absent, the four earlier lookups pass, id is left at the
    // indicator ID, and the message ends with package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
