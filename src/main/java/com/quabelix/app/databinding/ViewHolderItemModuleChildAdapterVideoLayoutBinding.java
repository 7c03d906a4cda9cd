/*
 * Inflates one layout resource and keeps typed references to its root LinearLayout and a
 * YouTubePlayerView, so callers reach the player through a field. Both inflate overloads end in
 * bind, which finds the player once by ID and builds the holder. If the player view is absent,
 * bind throws a NullPointerException naming the missing ID, so no holder ever carries a null
 * player field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;

public final class ViewHolderItemModuleChildAdapterVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView;

  private ViewHolderItemModuleChildAdapterVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView = viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attach stays false so that adding the
    // view happens solely in the branch below.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_video_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the required view was not found.
    int id;
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_video_layout_youtube_player_view;
      // Assigning the generic findViewById result to YouTubePlayerView inserts a cast, so a
      // different view type under this ID throws ClassCastException.
      YouTubePlayerView viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root is another view type fails
      // here.
      return new ViewHolderItemModuleChildAdapterVideoLayoutBinding((LinearLayout) rootView,
          viewHolderItemModuleChildAdapterVideoLayoutYoutubePlayerView);
    }
    // Resolves the numeric ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
