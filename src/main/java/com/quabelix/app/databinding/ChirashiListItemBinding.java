/*
 * Gives typed access to the views of one chirashi list item, rooted in a RelativeLayout, whose
 * picture is held in the app's CustomImageView next to a progress bar, a marker icon and a title.
 * inflate produces R.layout.chirashi_list_item and calls bind, and bind finds all four children by
 * ID. It throws a NullPointerException naming the first one it cannot find. Each binding holds
 * references only and is created fresh by every inflate or bind call.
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
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;
import com.quabelix.app.util.CustomImageView;

public final class ChirashiListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView chirashiImage;

  @NonNull
  public final ImageView chirashiNewIcon;

  @NonNull
  public final ProgressBar chirashiProgress;

  @NonNull
  public final TextView chirashiTitle;

  private ChirashiListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView chirashiImage, @NonNull ImageView chirashiNewIcon,
      @NonNull ProgressBar chirashiProgress, @NonNull TextView chirashiTitle) {
    this.rootView = rootView;
    this.chirashiImage = chirashiImage;
    this.chirashiNewIcon = chirashiNewIcon;
    this.chirashiProgress = chirashiProgress;
    this.chirashiTitle = chirashiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChirashiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChirashiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chirashi_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChirashiListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves the block with id still set to that view's ID.
    missingId: {
      id = R.id.chirashi_image;
      // findViewById returns the generic view type, so a view with this ID that is not a
      // CustomImageView throws ClassCastException here instead of breaking out.
      CustomImageView chirashiImage = rootView.findViewById(id);
      if (chirashiImage == null) {
        break missingId;
      }

      id = R.id.chirashi_new_icon;
      ImageView chirashiNewIcon = rootView.findViewById(id);
      if (chirashiNewIcon == null) {
        break missingId;
      }

      id = R.id.chirashi_progress;
      ProgressBar chirashiProgress = rootView.findViewById(id);
      if (chirashiProgress == null) {
        break missingId;
      }

      id = R.id.chirashi_title;
      TextView chirashiTitle = rootView.findViewById(id);
      if (chirashiTitle == null) {
        break missingId;
      }

      return new ChirashiListItemBinding((RelativeLayout) rootView, chirashiImage,
          chirashiNewIcon, chirashiProgress, chirashiTitle);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
