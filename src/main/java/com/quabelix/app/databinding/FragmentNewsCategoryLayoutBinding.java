/*
 * Binds the fragment_news_category_layout layout, whose root is a LinearLayout, to a RecyclerView,
 * a SwipeRefreshLayout and a ProgressBar. Unlike the other news bindings it has no
 * button_notification_setting or news_no_data_layout, and its progress bar id is news_progressBar
 * rather than news_progress. inflate creates the tree and bind checks the three views in order
 * before building the binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNewsCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentNewsCategoryLayoutRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentNewsCategoryLayoutSwipeRefresh;

  @NonNull
  public final ProgressBar newsProgressBar;

  private FragmentNewsCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentNewsCategoryLayoutRecyclerView,
      @NonNull SwipeRefreshLayout fragmentNewsCategoryLayoutSwipeRefresh,
      @NonNull ProgressBar newsProgressBar) {
    this.rootView = rootView;
    this.fragmentNewsCategoryLayoutRecyclerView = fragmentNewsCategoryLayoutRecyclerView;
    this.fragmentNewsCategoryLayoutSwipeRefresh = fragmentNewsCategoryLayoutSwipeRefresh;
    this.newsProgressBar = newsProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attachToRoot is false; when attachToParent is true,
    // addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_news_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_news_category_layout_recycler_view;
      RecyclerView fragmentNewsCategoryLayoutRecyclerView = rootView.findViewById(id);
      if (fragmentNewsCategoryLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_news_category_layout_swipe_refresh;
      SwipeRefreshLayout fragmentNewsCategoryLayoutSwipeRefresh = rootView.findViewById(id);
      if (fragmentNewsCategoryLayoutSwipeRefresh == null) {
        break missingId;
      }

      // The id keeps its mixed case, news_progressBar; it is a separate resource from the
      // news_progress id used by the other news bindings.
      id = R.id.news_progressBar;
      ProgressBar newsProgressBar = rootView.findViewById(id);
      if (newsProgressBar == null) {
        break missingId;
      }

      return new FragmentNewsCategoryLayoutBinding((LinearLayout) rootView,
          fragmentNewsCategoryLayoutRecyclerView, fragmentNewsCategoryLayoutSwipeRefresh,
          newsProgressBar);
    }
    // After a failed lookup, id names that view; with the RecyclerView present and the
    // SwipeRefreshLayout absent, the message names fragment_news_category_layout_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
