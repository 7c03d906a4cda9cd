/*
 * Inflates the activity_input layout and binds its root LinearLayout to a toolbar, a FrameLayout
 * container and a title TextView. bind checks the three ids in that order and constructs the
 * binding only when all three are present. If any is missing, it throws naming the first missing
 * id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under the barcode_input_number_toolbar id.
   */
  public final Toolbar barcodeInputNumberToolbar;

  /**
   * Looked up by the plain container id, which ActivityItemBarcodeBinding and ActivityMemoBinding
   * also use, each within its own tree.
   */
  public final FrameLayout container;

  public final TextView title;

  private ActivityInputBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar barcodeInputNumberToolbar, @NonNull FrameLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.barcodeInputNumberToolbar = barcodeInputNumberToolbar;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so root is this layout's LinearLayout; the parent,
    // if any, only lends layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // Order matters for the report: with both container and title missing, the exception names
    // container, because its check runs first.
    missingId: {
      id = R.id.barcode_input_number_toolbar;
      Toolbar barcodeInputNumberToolbar = rootView.findViewById(id);
      if (barcodeInputNumberToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityInputBinding((LinearLayout) rootView, barcodeInputNumberToolbar, container,
          title);
    }
    // The message ends with the missing entry, for example "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
