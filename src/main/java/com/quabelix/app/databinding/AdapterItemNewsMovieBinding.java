/*
 * Binds the views of the adapter_item_news_movie layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds six child views by ID, casts the root to LinearLayout and stores all of them in a new
 * instance. If a child is missing, construction stops with a NullPointerException that names the
 * absent resource, so a returned instance never holds a null child field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;

public final class AdapterItemNewsMovieBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view passed to bind, not a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView adapterItemYoutube;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView newsLabel;

  @NonNull
  public final FrameLayout newsLabelLayout;

  @NonNull
  public final ImageView newsNewIcon;

  @NonNull
  public final TextView title;

  private AdapterItemNewsMovieBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView adapterItemYoutube, @NonNull TextView date,
      @NonNull TextView newsLabel, @NonNull FrameLayout newsLabelLayout,
      @NonNull ImageView newsNewIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.adapterItemYoutube = adapterItemYoutube;
    this.date = date;
    this.newsLabel = newsLabel;
    this.newsLabelLayout = newsLabelLayout;
    this.newsNewIcon = newsNewIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned root is the
    // layout's own top view rather than the parent. The parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_item_news_movie, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsMovieBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_youtube;
      YouTubePlayerView adapterItemYoutube = rootView.findViewById(id);
      if (adapterItemYoutube == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.news_label;
      TextView newsLabel = rootView.findViewById(id);
      if (newsLabel == null) {
        break missingId;
      }

      id = R.id.news_label_layout;
      FrameLayout newsLabelLayout = rootView.findViewById(id);
      if (newsLabelLayout == null) {
        break missingId;
      }

      id = R.id.news_new_icon;
      ImageView newsNewIcon = rootView.findViewById(id);
      if (newsNewIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemNewsMovieBinding((LinearLayout) rootView, adapterItemYoutube, date,
          newsLabel, newsLabelLayout, newsNewIcon, title);
    }
    // Turns the last attempted ID into its full resource name. For example, if news_label is
    // absent, the message ends with a name ending in id/news_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
