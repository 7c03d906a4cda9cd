/*
 * Binds the activity_news_browser layout, a LinearLayout root holding a toolbar, a plain shadow
 * view and a WebView. The inflate methods build the tree and pass its root to bind. bind checks
 * the three children in order, stores them in final fields through the private constructor, and
 * throws naming the first missing id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityNewsBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar newsBrowserToolbar;

  @NonNull
  public final View newsBrowserToolbarShadow;

  @NonNull
  public final WebView newsInternalBrowser;

  private ActivityNewsBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar newsBrowserToolbar, @NonNull View newsBrowserToolbarShadow,
      @NonNull WebView newsInternalBrowser) {
    this.rootView = rootView;
    this.newsBrowserToolbar = newsBrowserToolbar;
    this.newsBrowserToolbarShadow = newsBrowserToolbarShadow;
    this.newsInternalBrowser = newsInternalBrowser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not added anywhere; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_browser, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBrowserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends any null lookup to the error code below; the success path returns
    // from inside it.
    missingId: {
      id = R.id.news_browser_toolbar;
      Toolbar newsBrowserToolbar = (Toolbar) rootView.findViewById(id);
      if (newsBrowserToolbar == null) {
        break missingId;
      }

      id = R.id.news_browser_toolbar_shadow;
      // The shadow is taken as a plain View, so no cast can fail for it.
      View newsBrowserToolbarShadow = rootView.findViewById(id);
      if (newsBrowserToolbarShadow == null) {
        break missingId;
      }

      id = R.id.news_internal_browser;
      WebView newsInternalBrowser = (WebView) rootView.findViewById(id);
      if (newsInternalBrowser == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewsBrowserBinding((LinearLayout) rootView, newsBrowserToolbar,
          newsBrowserToolbarShadow, newsInternalBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
