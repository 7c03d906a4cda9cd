/*
 * Gives typed access to the flyer_detail_item layout: inflate builds the tree and passes it to
 * bind. Bind finds a ProgressBar and a PhotoView by ID and keeps them with the FrameLayout root.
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

public final class FlyerDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar flyerDetailImageProgress;

  @NonNull
  public final PhotoView flyerDetailImageView;

  private FlyerDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar flyerDetailImageProgress, @NonNull PhotoView flyerDetailImageView) {
    this.rootView = rootView;
    this.flyerDetailImageProgress = flyerDetailImageProgress;
    this.flyerDetailImageView = flyerDetailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. The root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flyer_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, progress bar first and image view second, so a break leaves it
    // at the first missing view.
    missingId: {
      id = R.id.flyer_detail_image_progress;
      ProgressBar flyerDetailImageProgress = rootView.findViewById(id);
      if (flyerDetailImageProgress == null) {
        break missingId;
      }

      id = R.id.flyer_detail_image_view;
      // findViewById returns the type inferred from this assignment, so a view with this ID that
      // is not a PhotoView throws ClassCastException rather than breaking out.
      PhotoView flyerDetailImageView = rootView.findViewById(id);
      if (flyerDetailImageView == null) {
        break missingId;
      }

      return new FlyerDetailItemBinding((FrameLayout) rootView, flyerDetailImageProgress,
          flyerDetailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
