/*
 * Binds the activity_opinion_detail_image_pickup layout, a FrameLayout root holding a cancel
 * image, a HackyViewPager, a RelativeLayout header, a text view and a CircleIndicator from the
 * circleindicator library. The inflate methods build the tree and pass its root to bind. bind
 * checks the five children in order, throws naming the first missing id, and otherwise builds the
 * binding through the private constructor. Every field is final, so it always refers to the view
 * found at bind time.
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

import com.quabelix.app.R;
import com.quabelix.app.flyer.HackyViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOpinionDetailImagePickupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityOpinionDetailImagePickupCancel;

  @NonNull
  public final HackyViewPager activityOpinionDetailImagePickupHackyviewpager;

  @NonNull
  public final RelativeLayout activityOpinionDetailImagePickupHeader;

  @NonNull
  public final TextView activitySpace;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Only bind calls this, once every view has been found, so none of the stored references is
   * null.
   */
  private ActivityOpinionDetailImagePickupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityOpinionDetailImagePickupCancel,
      @NonNull HackyViewPager activityOpinionDetailImagePickupHackyviewpager,
      @NonNull RelativeLayout activityOpinionDetailImagePickupHeader,
      @NonNull TextView activitySpace, @NonNull CircleIndicator indicator) {
    this.rootView = rootView;
    this.activityOpinionDetailImagePickupCancel = activityOpinionDetailImagePickupCancel;
    this.activityOpinionDetailImagePickupHackyviewpager = activityOpinionDetailImagePickupHackyviewpager;
    this.activityOpinionDetailImagePickupHeader = activityOpinionDetailImagePickupHeader;
    this.activitySpace = activitySpace;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionDetailImagePickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionDetailImagePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_opinion_detail_image_pickup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionDetailImagePickupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends the first null lookup to the error code below; with several views
    // missing, only the earliest in this order is named.
    missingId: {
      id = R.id.activity_opinion_detail_image_pickup_cancel;
      ImageView activityOpinionDetailImagePickupCancel = (ImageView) rootView.findViewById(id);
      if (activityOpinionDetailImagePickupCancel == null) {
        break missingId;
      }

      id = R.id.activity_opinion_detail_image_pickup_hackyviewpager;
      // The view under this id must be a HackyViewPager or a subclass of it, or the cast throws
      // ClassCastException.
      HackyViewPager activityOpinionDetailImagePickupHackyviewpager = (HackyViewPager) rootView.findViewById(id);
      if (activityOpinionDetailImagePickupHackyviewpager == null) {
        break missingId;
      }

      id = R.id.activity_opinion_detail_image_pickup_header;
      RelativeLayout activityOpinionDetailImagePickupHeader = (RelativeLayout) rootView.findViewById(id);
      if (activityOpinionDetailImagePickupHeader == null) {
        break missingId;
      }

      id = R.id.activity_space;
      TextView activitySpace = (TextView) rootView.findViewById(id);
      if (activitySpace == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Likewise the indicator entry must be a CircleIndicator for this cast to succeed.
      CircleIndicator indicator = (CircleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityOpinionDetailImagePickupBinding((FrameLayout) rootView,
          activityOpinionDetailImagePickupCancel, activityOpinionDetailImagePickupHackyviewpager,
          activityOpinionDetailImagePickupHeader, activitySpace, indicator);
    }
    // getResourceName turns the failed id into its full resource name so the exception names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
