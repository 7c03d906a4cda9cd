/*
 * Binds the news movie layout, a FrameLayout root holding a RecyclerView list, an empty-state
 * layout, a progress bar, a swipe-refresh container and an image button. inflate builds the tree
 * from R.layout.fragment_news_movie and passes the root to bind. bind checks five ids in order and
 * either returns a binding with all fields set or throws naming the first absent view.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNewsMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonNotificationSetting;

  @NonNull
  public final LinearLayout newsNoDataLayout;

  @NonNull
  public final ProgressBar newsProgress;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private and only called from bind, after every argument has been checked for null.
   */
  private FragmentNewsMovieBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonNotificationSetting, @NonNull LinearLayout newsNoDataLayout,
      @NonNull ProgressBar newsProgress, @NonNull RecyclerView newsRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonNotificationSetting = buttonNotificationSetting;
    this.newsNoDataLayout = newsNoDataLayout;
    this.newsProgress = newsProgress;
    this.newsRecycler = newsRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the inflated root; attaching, when asked for, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_news_movie, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsMovieBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still naming the view just searched
    // for.
    missingId: {
      id = R.id.button_notification_setting;
      ImageView buttonNotificationSetting = rootView.findViewById(id);
      if (buttonNotificationSetting == null) {
        break missingId;
      }

      id = R.id.news_no_data_layout;
      LinearLayout newsNoDataLayout = rootView.findViewById(id);
      if (newsNoDataLayout == null) {
        break missingId;
      }

      // R.id.news_progress is one shared constant that the favorites binding also uses; the search
      // is limited to this root, so the two layouts do not collide.
      id = R.id.news_progress;
      ProgressBar newsProgress = rootView.findViewById(id);
      if (newsProgress == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = rootView.findViewById(id);
      if (newsRecycler == null) {
        break missingId;
      }

      // The cast in the return below runs only after this last lookup passes.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentNewsMovieBinding((FrameLayout) rootView, buttonNotificationSetting,
          newsNoDataLayout, newsProgress, newsRecycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
