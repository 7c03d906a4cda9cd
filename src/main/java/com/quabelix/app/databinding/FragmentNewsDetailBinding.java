/*
 * Holds typed references to the views of the news detail layout so callers reach them without
 * repeated id lookups. An instance comes from inflate, which builds the tree from
 * R.layout.fragment_news_detail and hands its root to bind, or from bind called directly on a tree
 * that is already inflated. bind resolves the children by id in a fixed order and stops at the
 * first one absent, so every public field is non-null once an instance exists. The root and the
 * cover layout field are the same RelativeLayout object.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView memoImage;

  /**
   * Not a separate child: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout newsDetailCoverLayout;

  @NonNull
  public final TextView newsDetailDate;

  @NonNull
  public final TextView newsDetailLabel;

  @NonNull
  public final LinearLayout newsDetailModuleLayout;

  @NonNull
  public final ImageView newsDetailNewIcon;

  @NonNull
  public final ProgressBar newsDetailProgress;

  @NonNull
  public final View newsDetailSeparator;

  @NonNull
  public final TextView newsDetailTitle;

  @NonNull
  public final ImageView newsDetailTitleImage;

  @NonNull
  public final FrameLayout newsDetailTitleImageLayout;

  @NonNull
  public final YouTubePlayerView newsDetailTitleMovie;

  /**
   * Private, so bind is the only way to get an instance; it only stores references that bind has
   * already checked for null.
   */
  private FragmentNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView memoImage,
      @NonNull RelativeLayout newsDetailCoverLayout, @NonNull TextView newsDetailDate,
      @NonNull TextView newsDetailLabel, @NonNull LinearLayout newsDetailModuleLayout,
      @NonNull ImageView newsDetailNewIcon, @NonNull ProgressBar newsDetailProgress,
      @NonNull View newsDetailSeparator, @NonNull TextView newsDetailTitle,
      @NonNull ImageView newsDetailTitleImage, @NonNull FrameLayout newsDetailTitleImageLayout,
      @NonNull YouTubePlayerView newsDetailTitleMovie) {
    this.rootView = rootView;
    this.memoImage = memoImage;
    this.newsDetailCoverLayout = newsDetailCoverLayout;
    this.newsDetailDate = newsDetailDate;
    this.newsDetailLabel = newsDetailLabel;
    this.newsDetailModuleLayout = newsDetailModuleLayout;
    this.newsDetailNewIcon = newsDetailNewIcon;
    this.newsDetailProgress = newsDetailProgress;
    this.newsDetailSeparator = newsDetailSeparator;
    this.newsDetailTitle = newsDetailTitle;
    this.newsDetailTitleImage = newsDetailTitleImage;
    this.newsDetailTitleImageLayout = newsDetailTitleImageLayout;
    this.newsDetailTitleMovie = newsDetailTitleMovie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied and nothing is attached,
    // so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. The parent is still passed so
    // the root gets layout params for it. Attaching by hand below keeps the returned root as the
    // inflated layout; inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      // The signature allows a null parent, but attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the first view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, and reaching the
    // return inside means every lookup succeeded.
    missingId: {
      id = R.id.memo_image;
      // findViewById searches the root and its descendants. If the view with this id is of another
      // class, the assignment throws ClassCastException instead of yielding null.
      ImageView memoImage = rootView.findViewById(id);
      if (memoImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after memo_image has been found.
      RelativeLayout newsDetailCoverLayout = (RelativeLayout) rootView;

      id = R.id.news_detail_date;
      TextView newsDetailDate = rootView.findViewById(id);
      if (newsDetailDate == null) {
        break missingId;
      }

      id = R.id.news_detail_label;
      TextView newsDetailLabel = rootView.findViewById(id);
      if (newsDetailLabel == null) {
        break missingId;
      }

      id = R.id.news_detail_module_layout;
      LinearLayout newsDetailModuleLayout = rootView.findViewById(id);
      if (newsDetailModuleLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_new_icon;
      ImageView newsDetailNewIcon = rootView.findViewById(id);
      if (newsDetailNewIcon == null) {
        break missingId;
      }

      id = R.id.news_detail_progress;
      ProgressBar newsDetailProgress = rootView.findViewById(id);
      if (newsDetailProgress == null) {
        break missingId;
      }

      id = R.id.news_detail_separator;
      View newsDetailSeparator = rootView.findViewById(id);
      if (newsDetailSeparator == null) {
        break missingId;
      }

      id = R.id.news_detail_title;
      TextView newsDetailTitle = rootView.findViewById(id);
      if (newsDetailTitle == null) {
        break missingId;
      }

      id = R.id.news_detail_title_image;
      ImageView newsDetailTitleImage = rootView.findViewById(id);
      if (newsDetailTitleImage == null) {
        break missingId;
      }

      id = R.id.news_detail_title_image_layout;
      FrameLayout newsDetailTitleImageLayout = rootView.findViewById(id);
      if (newsDetailTitleImageLayout == null) {
        break missingId;
      }

      id = R.id.news_detail_title_movie;
      YouTubePlayerView newsDetailTitleMovie = rootView.findViewById(id);
      if (newsDetailTitleMovie == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as newsDetailCoverLayout.
      return new FragmentNewsDetailBinding((RelativeLayout) rootView, memoImage,
          newsDetailCoverLayout, newsDetailDate, newsDetailLabel, newsDetailModuleLayout,
          newsDetailNewIcon, newsDetailProgress, newsDetailSeparator, newsDetailTitle,
          newsDetailTitleImage, newsDetailTitleImageLayout, newsDetailTitleMovie);
    }
    // Turns the numeric id into its full name, for example com.quabelix.app:id/news_detail_date,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
