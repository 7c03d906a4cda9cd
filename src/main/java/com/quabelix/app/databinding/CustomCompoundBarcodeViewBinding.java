/*
 * Binds the custom_compound_barcode_view layout to its RelativeLayout root, an ImageView frame, a
 * ProgressBar and the DecoratedBarcodeView and ViewfinderView classes from the
 * com.journeyapps.barcodescanner library. Both inflate overloads pass the inflated root to bind,
 * which finds the four children by id in a fixed order and builds the binding only when all are
 * present. The first id without a matching view stops the lookups and is named in a
 * NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.quabelix.app.R;

public final class CustomCompoundBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeReadFrame;

  @NonNull
  public final ProgressBar barcodeReadProgress;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private CustomCompoundBarcodeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeReadFrame, @NonNull ProgressBar barcodeReadProgress,
      @NonNull DecoratedBarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.barcodeReadFrame = barcodeReadFrame;
    this.barcodeReadProgress = barcodeReadProgress;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCompoundBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCompoundBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is the layout's own top view; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_compound_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCompoundBarcodeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block goes straight to the throw, with id holding the id that was
    // not found.
    missingId: {
      id = R.id.barcode_read_frame;
      ImageView barcodeReadFrame = rootView.findViewById(id);
      if (barcodeReadFrame == null) {
        break missingId;
      }

      id = R.id.barcode_read_progress;
      ProgressBar barcodeReadProgress = rootView.findViewById(id);
      if (barcodeReadProgress == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      // The declared library types decide the cast inside findViewById, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      DecoratedBarcodeView zxingBarcodeSurface = rootView.findViewById(id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = rootView.findViewById(id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CustomCompoundBarcodeViewBinding((RelativeLayout) rootView, barcodeReadFrame,
          barcodeReadProgress, zxingBarcodeSurface, zxingViewfinderView);
    }
    // Example: if the frame and progress bar are found but zxing_barcode_surface is absent, id is
    // R.id.zxing_barcode_surface and its full resource name is reported; zxing_viewfinder_view is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
