/*
 * Binds the favorites news layout, whose root is a FrameLayout, and exposes four of its children
 * as non-null fields. inflate builds the tree from R.layout.fragment_news_favorite and delegates
 * to bind. bind looks up the children in declaration order and throws on the first one absent.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNewsFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView newsList;

  @NonNull
  public final RelativeLayout newsNoFavoriteLayout;

  @NonNull
  public final ProgressBar newsProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNewsFavoriteBinding(@NonNull FrameLayout rootView, @NonNull ListView newsList,
      @NonNull RelativeLayout newsNoFavoriteLayout, @NonNull ProgressBar newsProgress,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.newsList = newsList;
    this.newsNoFavoriteLayout = newsNoFavoriteLayout;
    this.newsProgress = newsProgress;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and the root is added below if requested, so the binding's root is the
    // inflated FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_news_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; when several views are absent, only the first is reported.
    missingId: {
      id = R.id.news_list;
      ListView newsList = rootView.findViewById(id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.news_no_favorite_layout;
      RelativeLayout newsNoFavoriteLayout = rootView.findViewById(id);
      if (newsNoFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.news_progress;
      ProgressBar newsProgress = rootView.findViewById(id);
      if (newsProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A missing child is therefore reported
      // before a root of the wrong type raises ClassCastException.
      return new FragmentNewsFavoriteBinding((FrameLayout) rootView, newsList, newsNoFavoriteLayout,
          newsProgress, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced; callers that catch by type
    // must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
