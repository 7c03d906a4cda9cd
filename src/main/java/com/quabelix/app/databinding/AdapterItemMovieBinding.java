/*
 * Binds the adapter_item_movie layout, a FrameLayout root holding one YouTubePlayerView exposed as
 * adapterItemYoutube. The inflate overloads build the views and forward to bind. bind finds the
 * player view by id, throws naming the id if it is absent, and otherwise returns a binding holding
 * the root and the player.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;

public final class AdapterItemMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YouTubePlayerView adapterItemYoutube;

  private AdapterItemMovieBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView adapterItemYoutube) {
    this.rootView = rootView;
    this.adapterItemYoutube = adapterItemYoutube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating creates the player view as part of the tree; this class only keeps the reference
    // and sets up no player state or lifecycle.
    View root = inflater.inflate(R.layout.adapter_item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMovieBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_youtube;
      YouTubePlayerView adapterItemYoutube = rootView.findViewById(id);
      if (adapterItemYoutube == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, even when the player view was
      // found.
      return new AdapterItemMovieBinding((FrameLayout) rootView, adapterItemYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
