/*
 * Binds the fragment_news_blank layout: a FrameLayout root with button_notification_setting and
 * news_no_data_layout, the same two ids and types as the news-all and category bindings but
 * without their list, progress bar or refresh views. bind finds both views or throws, so every
 * field is non-null.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNewsBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonNotificationSetting;

  @NonNull
  public final LinearLayout newsNoDataLayout;

  private FragmentNewsBlankBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonNotificationSetting, @NonNull LinearLayout newsNoDataLayout) {
    this.rootView = rootView;
    this.buttonNotificationSetting = buttonNotificationSetting;
    this.newsNoDataLayout = newsNoDataLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_news_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBlankBinding bind(@NonNull View rootView) {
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

      return new FragmentNewsBlankBinding((FrameLayout) rootView, buttonNotificationSetting,
          newsNoDataLayout);
    }
    // id still holds the last id tried, which is the missing one: news_no_data_layout if the
    // button was found, otherwise button_notification_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
