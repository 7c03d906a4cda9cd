/*
 * Inflates the activity_image_pickup_view layout and binds two of its views: a cancel ImageView
 * and a PhotoView. bind checks both ids in order and either returns a complete binding or throws
 * for the first one missing.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityImagePickupViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView activityImagePickupViewCancel;

  public final PhotoView pickupImageView;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityImagePickupViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityImagePickupViewCancel, @NonNull PhotoView pickupImageView) {
    this.rootView = rootView;
    this.activityImagePickupViewCancel = activityImagePickupViewCancel;
    this.pickupImageView = pickupImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_image_pickup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickupViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // The cancel icon is checked before the PhotoView, so if both are absent, the exception names
    // activity_image_pickup_view_cancel.
    missingId: {
      id = R.id.activity_image_pickup_view_cancel;
      ImageView activityImagePickupViewCancel = rootView.findViewById(id);
      if (activityImagePickupViewCancel == null) {
        break missingId;
      }

      id = R.id.pickup_image_view;
      PhotoView pickupImageView = rootView.findViewById(id);
      if (pickupImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new ActivityImagePickupViewBinding((FrameLayout) rootView,
          activityImagePickupViewCancel, pickupImageView);
    }
    // Reached only through a break, so id is always the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
