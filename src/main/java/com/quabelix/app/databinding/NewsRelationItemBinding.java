/*
 * Binds the news_relation_item layout: a LinearLayout root with an image, its progress bar, a
 * label and a title. inflate creates the tree from R.layout.news_relation_item and passes the root
 * to bind. bind looks up the four views in a fixed order, image first, and builds the binding. The
 * first ID that finds nothing stops the lookups and is named in a NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class NewsRelationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView relationNewsImage;

  @NonNull
  public final ProgressBar relationNewsImageProgress;

  @NonNull
  public final TextView relationNewsLabel;

  @NonNull
  public final TextView relationNewsTitle;

  /**
   * Parameter order follows bind's lookup order. The two TextView parameters are adjacent, so
   * label and title must not be swapped at the call site.
   */
  private NewsRelationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView relationNewsImage, @NonNull ProgressBar relationNewsImageProgress,
      @NonNull TextView relationNewsLabel, @NonNull TextView relationNewsTitle) {
    this.rootView = rootView;
    this.relationNewsImage = relationNewsImage;
    this.relationNewsImageProgress = relationNewsImageProgress;
    this.relationNewsLabel = relationNewsLabel;
    this.relationNewsTitle = relationNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the root. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.news_relation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRelationItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message. For example, if
    // relation_news_label is missing, id equals R.id.relation_news_label at the break and
    // relation_news_title is never looked up.
    int id;
    missingId: {
      id = R.id.relation_news_image;
      ImageView relationNewsImage = rootView.findViewById(id);
      if (relationNewsImage == null) {
        break missingId;
      }

      id = R.id.relation_news_image_progress;
      ProgressBar relationNewsImageProgress = rootView.findViewById(id);
      if (relationNewsImageProgress == null) {
        break missingId;
      }

      id = R.id.relation_news_label;
      TextView relationNewsLabel = rootView.findViewById(id);
      if (relationNewsLabel == null) {
        break missingId;
      }

      id = R.id.relation_news_title;
      TextView relationNewsTitle = rootView.findViewById(id);
      if (relationNewsTitle == null) {
        break missingId;
      }

      return new NewsRelationItemBinding((LinearLayout) rootView, relationNewsImage,
          relationNewsImageProgress, relationNewsLabel, relationNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
