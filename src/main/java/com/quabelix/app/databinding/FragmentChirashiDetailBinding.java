/*
 * Binds the fragment_chirashi_detail layout to typed fields: a background text view, the detail
 * layout, a toolbar, two image views and a progress bar. inflate creates the view tree and hands
 * its root to bind. bind resolves every child by id in a fixed order and either builds the binding
 * with all fields set or throws, naming the first id it could not find. getRoot returns the layout
 * root, which bind casts to RelativeLayout.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentChirashiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chirashiDetailBackgroundLand;

  @NonNull
  public final RelativeLayout chirashiDetailLayout;

  @NonNull
  public final Toolbar chirashiDetailToolbar;

  @NonNull
  public final ImageView chirashiImage;

  @NonNull
  public final ImageView chirashiImage2;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChirashiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chirashiDetailBackgroundLand,
      @NonNull RelativeLayout chirashiDetailLayout, @NonNull Toolbar chirashiDetailToolbar,
      @NonNull ImageView chirashiImage, @NonNull ImageView chirashiImage2,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chirashiDetailBackgroundLand = chirashiDetailBackgroundLand;
    this.chirashiDetailLayout = chirashiDetailLayout;
    this.chirashiDetailToolbar = chirashiDetailToolbar;
    this.chirashiImage = chirashiImage;
    this.chirashiImage2 = chirashiImage2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChirashiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, no container supplies layout params and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChirashiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself,
    // not the parent, for bind; addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_chirashi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChirashiDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.chirashi_detail_background_land;
      TextView chirashiDetailBackgroundLand = rootView.findViewById(id);
      if (chirashiDetailBackgroundLand == null) {
        break missingId;
      }

      id = R.id.chirashi_detail_layout;
      RelativeLayout chirashiDetailLayout = rootView.findViewById(id);
      if (chirashiDetailLayout == null) {
        break missingId;
      }

      id = R.id.chirashi_detail_toolbar;
      Toolbar chirashiDetailToolbar = rootView.findViewById(id);
      if (chirashiDetailToolbar == null) {
        break missingId;
      }

      id = R.id.chirashi_image;
      ImageView chirashiImage = rootView.findViewById(id);
      if (chirashiImage == null) {
        break missingId;
      }

      id = R.id.chirashi_image2;
      ImageView chirashiImage2 = rootView.findViewById(id);
      if (chirashiImage2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new FragmentChirashiDetailBinding((RelativeLayout) rootView,
          chirashiDetailBackgroundLand, chirashiDetailLayout, chirashiDetailToolbar, chirashiImage,
          chirashiImage2, progressBar);
    }
    // Turns the numeric id into its resource name for the message. Throwing here makes a layout
    // that lacks a view fail at bind time, rather than later when a null field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
