/*
 * Gives typed access to a coupon detail title block, a LinearLayout that holds a point label, a
 * start date text and a point text. inflate builds R.layout.coupon_detail_title and passes it to
 * bind, which looks up the three text views by ID and reuses the root as the title container
 * field.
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

public final class CouponDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponDetailPointLabel;

  /**
   * Same view as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout couponDetailTitleContainer;

  @NonNull
  public final TextView couponStartDateText;

  @NonNull
  public final TextView detailPointText;

  private CouponDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponDetailPointLabel,
      @NonNull LinearLayout couponDetailTitleContainer, @NonNull TextView couponStartDateText,
      @NonNull TextView detailPointText) {
    this.rootView = rootView;
    this.couponDetailPointLabel = couponDetailPointLabel;
    this.couponDetailTitleContainer = couponDetailTitleContainer;
    this.couponStartDateText = couponStartDateText;
    this.detailPointText = detailPointText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null exits this block with id set to that view's ID, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.coupon_detail_point_label;
      TextView couponDetailPointLabel = rootView.findViewById(id);
      if (couponDetailPointLabel == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if coupon_start_date_text is also missing.
      LinearLayout couponDetailTitleContainer = (LinearLayout) rootView;

      id = R.id.coupon_start_date_text;
      TextView couponStartDateText = rootView.findViewById(id);
      if (couponStartDateText == null) {
        break missingId;
      }

      id = R.id.detail_point_text;
      TextView detailPointText = rootView.findViewById(id);
      if (detailPointText == null) {
        break missingId;
      }

      return new CouponDetailTitleBinding((LinearLayout) rootView, couponDetailPointLabel,
          couponDetailTitleContainer, couponStartDateText, detailPointText);
    }
    // Reached only through a break; the exception names the resource, such as the
    // detail_point_text ID when that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
