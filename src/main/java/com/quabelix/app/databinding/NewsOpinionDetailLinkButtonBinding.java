/*
 * Binds the news_opinion_detail_link_button layout, a LinearLayout root holding one TextView used
 * as a link button. bind finds opinion_link_button under the root and wraps both views, throwing
 * NullPointerException with the resource name if the button is absent.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class NewsOpinionDetailLinkButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opinionLinkButton;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private NewsOpinionDetailLinkButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opinionLinkButton) {
    this.rootView = rootView;
    this.opinionLinkButton = opinionLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsOpinionDetailLinkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsOpinionDetailLinkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so that bind receives the LinearLayout root. Adding it to
    // parent happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_opinion_detail_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsOpinionDetailLinkButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opinion_link_button;
      TextView opinionLinkButton = rootView.findViewById(id);
      if (opinionLinkButton == null) {
        break missingId;
      }

      return new NewsOpinionDetailLinkButtonBinding((LinearLayout) rootView, opinionLinkButton);
    }
    // With a single lookup, id here can only be R.id.opinion_link_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
