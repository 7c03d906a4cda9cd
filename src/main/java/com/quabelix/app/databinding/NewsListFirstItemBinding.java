/*
 * Binds the news_list_first_item layout, whose root is a RelativeLayout, and exposes its two tab
 * labels as fields. inflate creates the view tree and passes it to bind, which looks up
 * tab_all_text and then tab_favorite_text, and throws NullPointerException naming the first one
 * that is missing.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class NewsListFirstItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabAllText;

  @NonNull
  public final TextView tabFavoriteText;

  private NewsListFirstItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabAllText,
      @NonNull TextView tabFavoriteText) {
    this.rootView = rootView;
    this.tabAllText = tabAllText;
    this.tabFavoriteText = tabFavoriteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because the inflater returns the parent when it attaches
    // itself. Attaching in the next step lets bind always receive the layout root.
    View root = inflater.inflate(R.layout.news_list_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListFirstItemBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.tab_all_text;
      TextView tabAllText = rootView.findViewById(id);
      if (tabAllText == null) {
        break missingId;
      }

      id = R.id.tab_favorite_text;
      TextView tabFavoriteText = rootView.findViewById(id);
      if (tabFavoriteText == null) {
        break missingId;
      }

      return new NewsListFirstItemBinding((RelativeLayout) rootView, tabAllText, tabFavoriteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
