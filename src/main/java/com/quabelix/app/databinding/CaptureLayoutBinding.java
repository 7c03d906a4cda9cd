/*
 * Gives typed access to the views of the barcode capture screen, rooted in a RelativeLayout and
 * built around a ZXing DecoratedBarcodeView scanner with image, progress and container views
 * around it. The inflate overloads turn R.layout.capture_layout into a view tree and pass it to
 * bind, which checks that all seven required views exist before the private constructor stores
 * them. A binding only keeps references, so it is valid for as long as the views it was built
 * from.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quabelix.app.R;

public final class CaptureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeCameraHome;

  @NonNull
  public final ImageView barcodeReadFrame;

  @NonNull
  public final RelativeLayout barcodeReadFrameLayout;

  @NonNull
  public final ImageView barcodeReadNumber;

  @NonNull
  public final ProgressBar barcodeReadProgress;

  @NonNull
  public final FrameLayout container;

  /**
   * The lookup in bind casts to this type, so bind fails with ClassCastException if the layout
   * declares a different view class under zxing_barcode_scanner.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private CaptureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeCameraHome, @NonNull ImageView barcodeReadFrame,
      @NonNull RelativeLayout barcodeReadFrameLayout, @NonNull ImageView barcodeReadNumber,
      @NonNull ProgressBar barcodeReadProgress, @NonNull FrameLayout container,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.barcodeCameraHome = barcodeCameraHome;
    this.barcodeReadFrame = barcodeReadFrame;
    this.barcodeReadFrameLayout = barcodeReadFrameLayout;
    this.barcodeReadNumber = barcodeReadNumber;
    this.barcodeReadProgress = barcodeReadProgress;
    this.container = container;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, so bind always
    // receives the inflated root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still holds that view's ID; for example, a missing barcode_read_progress skips the last
    // two lookups and is the name reported.
    missingId: {
      id = R.id.barcode_camera_home;
      ImageView barcodeCameraHome = rootView.findViewById(id);
      if (barcodeCameraHome == null) {
        break missingId;
      }

      id = R.id.barcode_read_frame;
      ImageView barcodeReadFrame = rootView.findViewById(id);
      if (barcodeReadFrame == null) {
        break missingId;
      }

      id = R.id.barcode_read_frame_layout;
      RelativeLayout barcodeReadFrameLayout = rootView.findViewById(id);
      if (barcodeReadFrameLayout == null) {
        break missingId;
      }

      id = R.id.barcode_read_number;
      ImageView barcodeReadNumber = rootView.findViewById(id);
      if (barcodeReadNumber == null) {
        break missingId;
      }

      id = R.id.barcode_read_progress;
      ProgressBar barcodeReadProgress = rootView.findViewById(id);
      if (barcodeReadProgress == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      return new CaptureLayoutBinding((RelativeLayout) rootView, barcodeCameraHome, barcodeReadFrame,
          barcodeReadFrameLayout, barcodeReadNumber, barcodeReadProgress, container,
          zxingBarcodeScanner);
    }
    // Turns the failing numeric ID into its resource name, so the exception names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
