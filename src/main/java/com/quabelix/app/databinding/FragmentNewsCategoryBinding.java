/*
 * Binds the fragment_news_category layout. Its fields, their types and the lookup order in bind
 * match the news-all binding one for one, but the two classes share no type beyond ViewBinding, so
 * neither can be used in place of the other.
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

public final class FragmentNewsCategoryBinding implements ViewBinding {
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

  private FragmentNewsCategoryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root is returned, then adds it to parent only
   * on request; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every check breaks to the same exit, so the exception reports a single id even when several
   * are missing; ids are tried top to bottom, so an empty layout reports
   * button_notification_setting.
   */
  @NonNull
  public static FragmentNewsCategoryBinding bind(@NonNull View rootView) {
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

      // Arguments follow the constructor's parameter order; the root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new FragmentNewsCategoryBinding((FrameLayout) rootView, buttonNotificationSetting,
          newsNoDataLayout, newsProgress, newsRecycler, swipeRefresh);
    }
    // Message example: "Missing required view with ID: com.quabelix.app:id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
