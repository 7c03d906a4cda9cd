/*
 * Binds a FrameLayout-rooted layout that holds a progress bar and a zoomable PhotoView, so callers
 * can reach both without repeated findViewById calls. The inflate overloads create the view and
 * hand it to bind. bind either returns a binding with both children set or throws, naming the
 * first child it could not find.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import uk.co.senab.photoview.PhotoView;

public final class AdapterItemOpinionDetailImagePickupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar detailImageProgress;

  @NonNull
  public final PhotoView detailImageView;

  private AdapterItemOpinionDetailImagePickupBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar detailImageProgress, @NonNull PhotoView detailImageView) {
    this.rootView = rootView;
    this.detailImageProgress = detailImageProgress;
    this.detailImageView = detailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOpinionDetailImagePickupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOpinionDetailImagePickupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params from that
    // parent, while the explicit check below decides whether to add it.
    View root = inflater.inflate(R.layout.adapter_item_opinion_detail_image_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOpinionDetailImagePickupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.detail_image_progress;
      ProgressBar detailImageProgress = rootView.findViewById(id);
      if (detailImageProgress == null) {
        break missingId;
      }

      id = R.id.detail_image_view;
      PhotoView detailImageView = rootView.findViewById(id);
      if (detailImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when both children were
      // found.
      return new AdapterItemOpinionDetailImagePickupBinding((FrameLayout) rootView,
          detailImageProgress, detailImageView);
    }
    // Turns the numeric ID back into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
