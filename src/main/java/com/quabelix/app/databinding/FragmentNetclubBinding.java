/*
 * Binds the fragment_netclub layout: a FrameLayout root holding a WebView with id netclub_webview.
 * inflate builds the tree and bind checks for that one view, returning a binding whose getRoot is
 * the FrameLayout.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNetclubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView netclubWebview;

  private FragmentNetclubBinding(@NonNull FrameLayout rootView, @NonNull WebView netclubWebview) {
    this.rootView = rootView;
    this.netclubWebview = netclubWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_netclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetclubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.netclub_webview;
      // A view with this id that is not a WebView throws ClassCastException here rather than
      // taking the missing-id path.
      WebView netclubWebview = rootView.findViewById(id);
      if (netclubWebview == null) {
        break missingId;
      }

      return new FragmentNetclubBinding((FrameLayout) rootView, netclubWebview);
    }
    // Reached only when netclub_webview is absent; getResourceName turns the int id into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
