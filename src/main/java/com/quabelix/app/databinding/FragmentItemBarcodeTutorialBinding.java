/*
 * Binds the fragment_item_barcode_tutorial layout, whose root must be a ConstraintLayout, to an
 * ImageView and a TextView. inflate builds the tree and passes its root to bind, which finds both
 * children by id and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentItemBarcodeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemScanImage;

  @NonNull
  public final TextView titleText;

  private FragmentItemBarcodeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemScanImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemScanImage = itemScanImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBarcodeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBarcodeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by addView afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_barcode_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBarcodeTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run item_scan_image then title_text; the first one returning null breaks out with id
    // set to it.
    missingId: {
      id = R.id.item_scan_image;
      ImageView itemScanImage = rootView.findViewById(id);
      if (itemScanImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of any other class.
      return new FragmentItemBarcodeTutorialBinding((ConstraintLayout) rootView, itemScanImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
