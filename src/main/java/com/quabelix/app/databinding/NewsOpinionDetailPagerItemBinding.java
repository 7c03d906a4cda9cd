/*
 * Binds the news_opinion_detail_pager_item layout: a FrameLayout root with one
 * AspectRatioImageView. inflate builds the tree, and bind looks up news_opinion_detail_image_view
 * and pairs it with the root. A missing view raises NullPointerException naming the ID.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chuross.AspectRatioImageView;
import com.quabelix.app.R;

public final class NewsOpinionDetailPagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AspectRatioImageView, so a view with this ID of another type fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView newsOpinionDetailImageView;

  private NewsOpinionDetailPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioImageView newsOpinionDetailImageView) {
    this.rootView = rootView;
    this.newsOpinionDetailImageView = newsOpinionDetailImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsOpinionDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsOpinionDetailPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the FrameLayout root, not the parent, reaches bind. The root is
    // added to parent afterwards only if requested.
    View root = inflater.inflate(R.layout.news_opinion_detail_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsOpinionDetailPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_opinion_detail_image_view;
      AspectRatioImageView newsOpinionDetailImageView = rootView.findViewById(id);
      if (newsOpinionDetailImageView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with another root type fails here rather than at
      // the lookup.
      return new NewsOpinionDetailPagerItemBinding((FrameLayout) rootView,
          newsOpinionDetailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
