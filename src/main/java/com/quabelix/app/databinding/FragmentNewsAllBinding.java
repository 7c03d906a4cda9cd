/*
 * Binds the fragment_news_all layout, a FrameLayout root holding button_notification_setting,
 * news_no_data_layout, news_progress, news_recycler and swipe_refresh. inflate creates the tree
 * and bind looks up these five views in a fixed order, throwing on the first absent one; the
 * fields then stay fixed for the life of the binding. The category binding has the same ids and
 * view types, but each class inflates its own layout resource.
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

public final class FragmentNewsAllBinding implements ViewBinding {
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

  private FragmentNewsAllBinding(@NonNull FrameLayout rootView,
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
  public static FragmentNewsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent while
   * still returning the layout's own root; attaching, when requested, is done by addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentNewsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button_notification_setting, news_no_data_layout, news_progress, news_recycler,
   * swipe_refresh; if both news_progress and swipe_refresh are missing, id still holds
   * news_progress when the block ends, so only that one is reported.
   */
  @NonNull
  public static FragmentNewsAllBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This cast is the only check of the root's type; a root of another class throws
      // ClassCastException after all five lookups have passed.
      return new FragmentNewsAllBinding((FrameLayout) rootView, buttonNotificationSetting,
          newsNoDataLayout, newsProgress, newsRecycler, swipeRefresh);
    }
    // The thrown message carries the resource name of the failed id, e.g.
    // "com.quabelix.app:id/news_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
