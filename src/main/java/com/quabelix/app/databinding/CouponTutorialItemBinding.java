/*
 * Binds the coupon_tutorial_item layout to its LinearLayout root, an ImageView and a TextView.
 * Both inflate overloads end in bind, which finds the image and then the text by id and constructs
 * the binding only when both are present. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CouponTutorialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView couponTutorialImage;

  @NonNull
  public final TextView couponTutorialText;

  private CouponTutorialItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView couponTutorialImage, @NonNull TextView couponTutorialText) {
    this.rootView = rootView;
    this.couponTutorialImage = couponTutorialImage;
    this.couponTutorialText = couponTutorialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the item root for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.coupon_tutorial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTutorialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here skips the return and leaves id set to the lookup that returned null.
    missingId: {
      id = R.id.coupon_tutorial_image;
      ImageView couponTutorialImage = rootView.findViewById(id);
      if (couponTutorialImage == null) {
        break missingId;
      }

      id = R.id.coupon_tutorial_text;
      TextView couponTutorialText = rootView.findViewById(id);
      if (couponTutorialText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new CouponTutorialItemBinding((LinearLayout) rootView, couponTutorialImage,
          couponTutorialText);
    }
    // For example, if the image is found but coupon_tutorial_text is not, that id's full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
