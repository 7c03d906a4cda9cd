/*
 * Gives typed access to the text views of a coupon detail description section rooted in a
 * LinearLayout. The section holds caution, condition, code and comment texts, plus two titled
 * target product entries whose bodies use the app's IndentTextView. The inflate overloads build
 * R.layout.coupon_detail_description and pass the tree to bind, which requires all ten child views
 * to be present before the private constructor stores them. The binding only keeps references and
 * adds no behaviour, so setting text or visibility is left to the code that holds it.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;
import com.quabelix.app.coupon.IndentTextView;

public final class CouponDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponCautionText;

  @NonNull
  public final TextView couponCautionTitle;

  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final TextView couponCommentText;

  @NonNull
  public final TextView couponConditionText;

  @NonNull
  public final TextView couponConditionTitle;

  /**
   * Typed as IndentTextView, so bind fails with ClassCastException if the layout places a plain
   * TextView under this ID.
   */
  @NonNull
  public final IndentTextView couponTargetProductA;

  @NonNull
  public final IndentTextView couponTargetProductB;

  @NonNull
  public final TextView couponTargetProductTitleA;

  @NonNull
  public final TextView couponTargetProductTitleB;

  private CouponDetailDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponCautionText, @NonNull TextView couponCautionTitle,
      @NonNull TextView couponCodeText, @NonNull TextView couponCommentText,
      @NonNull TextView couponConditionText, @NonNull TextView couponConditionTitle,
      @NonNull IndentTextView couponTargetProductA, @NonNull IndentTextView couponTargetProductB,
      @NonNull TextView couponTargetProductTitleA, @NonNull TextView couponTargetProductTitleB) {
    this.rootView = rootView;
    this.couponCautionText = couponCautionText;
    this.couponCautionTitle = couponCautionTitle;
    this.couponCodeText = couponCodeText;
    this.couponCommentText = couponCommentText;
    this.couponConditionText = couponConditionText;
    this.couponConditionTitle = couponConditionTitle;
    this.couponTargetProductA = couponTargetProductA;
    this.couponTargetProductB = couponTargetProductB;
    this.couponTargetProductTitleA = couponTargetProductTitleA;
    this.couponTargetProductTitleB = couponTargetProductTitleB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create fitting layout params; the
    // addView below then attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in declaration order and the block is left at the first null, so only
    // the earliest missing view is reported; for example, if coupon_target_product_b and
    // coupon_target_product_title_b are both missing, the message names coupon_target_product_b.
    missingId: {
      id = R.id.coupon_caution_text;
      TextView couponCautionText = rootView.findViewById(id);
      if (couponCautionText == null) {
        break missingId;
      }

      id = R.id.coupon_caution_title;
      TextView couponCautionTitle = rootView.findViewById(id);
      if (couponCautionTitle == null) {
        break missingId;
      }

      id = R.id.coupon_code_text;
      TextView couponCodeText = rootView.findViewById(id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.coupon_comment_text;
      TextView couponCommentText = rootView.findViewById(id);
      if (couponCommentText == null) {
        break missingId;
      }

      id = R.id.coupon_condition_text;
      TextView couponConditionText = rootView.findViewById(id);
      if (couponConditionText == null) {
        break missingId;
      }

      id = R.id.coupon_condition_title;
      TextView couponConditionTitle = rootView.findViewById(id);
      if (couponConditionTitle == null) {
        break missingId;
      }

      id = R.id.coupon_target_product_a;
      IndentTextView couponTargetProductA = rootView.findViewById(id);
      if (couponTargetProductA == null) {
        break missingId;
      }

      id = R.id.coupon_target_product_b;
      IndentTextView couponTargetProductB = rootView.findViewById(id);
      if (couponTargetProductB == null) {
        break missingId;
      }

      id = R.id.coupon_target_product_title_a;
      TextView couponTargetProductTitleA = rootView.findViewById(id);
      if (couponTargetProductTitleA == null) {
        break missingId;
      }

      id = R.id.coupon_target_product_title_b;
      TextView couponTargetProductTitleB = rootView.findViewById(id);
      if (couponTargetProductTitleB == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, even
      // after all lookups succeed.
      return new CouponDetailDescriptionBinding((LinearLayout) rootView, couponCautionText,
          couponCautionTitle, couponCodeText, couponCommentText, couponConditionText,
          couponConditionTitle, couponTargetProductA, couponTargetProductB,
          couponTargetProductTitleA, couponTargetProductTitleB);
    }
    // getResourceName maps the int ID to its package:type/entry name; the resulting
    // NullPointerException signals a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
