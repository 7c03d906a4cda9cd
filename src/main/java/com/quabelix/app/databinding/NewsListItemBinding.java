/*
 * Binds the news_list_item layout, a row with the same news views as the grid item plus a
 * shop-name container and a separator. inflate builds the tree from R.layout.news_list_item and
 * hands the root to bind, which looks up fourteen child views in a fixed order and then builds the
 * binding with the root. newsListLayout is not looked up: it is the root itself, so it and getRoot
 * return the same object. A missing ID ends the lookups and raises NullPointerException naming
 * that ID.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chuross.AspectRatioImageView;
import com.quabelix.app.R;

public final class NewsListItemBinding implements ViewBinding {
  /**
   * Same object as newsListLayout; both come from the single root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final ImageView newsFav;

  @NonNull
  public final TextView newsFromShopName;

  @NonNull
  public final RelativeLayout newsFromShopNameLayout;

  @NonNull
  public final ImageView newsFromShopPin;

  @NonNull
  public final TextView newsLabel;

  @NonNull
  public final FrameLayout newsLabelLayout;

  @NonNull
  public final RelativeLayout newsListItemMainLayout;

  /**
   * Points to the root RelativeLayout, not to a child, so changes such as padding or background
   * apply to the whole row.
   */
  @NonNull
  public final RelativeLayout newsListLayout;

  @NonNull
  public final ImageView newsNewIcon;

  @NonNull
  public final ProgressBar newsProgress;

  /**
   * Declared as a plain View, so a view of any type under news_separator satisfies the lookup.
   */
  @NonNull
  public final View newsSeparator;

  @NonNull
  public final AspectRatioImageView newsThumbnail;

  @NonNull
  public final FrameLayout newsThumbnailLayout;

  /**
   * Argument order must match the call in bind. Several adjacent parameters share a type
   * (RelativeLayout, TextView), so a swapped argument would still compile.
   */
  private NewsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsContent,
      @NonNull TextView newsDate, @NonNull ImageView newsFav, @NonNull TextView newsFromShopName,
      @NonNull RelativeLayout newsFromShopNameLayout, @NonNull ImageView newsFromShopPin,
      @NonNull TextView newsLabel, @NonNull FrameLayout newsLabelLayout,
      @NonNull RelativeLayout newsListItemMainLayout, @NonNull RelativeLayout newsListLayout,
      @NonNull ImageView newsNewIcon, @NonNull ProgressBar newsProgress,
      @NonNull View newsSeparator, @NonNull AspectRatioImageView newsThumbnail,
      @NonNull FrameLayout newsThumbnailLayout) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsFav = newsFav;
    this.newsFromShopName = newsFromShopName;
    this.newsFromShopNameLayout = newsFromShopNameLayout;
    this.newsFromShopPin = newsFromShopPin;
    this.newsLabel = newsLabel;
    this.newsLabelLayout = newsLabelLayout;
    this.newsListItemMainLayout = newsListItemMainLayout;
    this.newsListLayout = newsListLayout;
    this.newsNewIcon = newsNewIcon;
    this.newsProgress = newsProgress;
    this.newsSeparator = newsSeparator;
    this.newsThumbnail = newsThumbnail;
    this.newsThumbnailLayout = newsThumbnailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, the root
    // is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; after a break it still holds the one that failed.
    int id;
    missingId: {
      id = R.id.news_content;
      TextView newsContent = rootView.findViewById(id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_fav;
      ImageView newsFav = rootView.findViewById(id);
      if (newsFav == null) {
        break missingId;
      }

      id = R.id.news_from_shop_name;
      TextView newsFromShopName = rootView.findViewById(id);
      if (newsFromShopName == null) {
        break missingId;
      }

      id = R.id.news_from_shop_name_layout;
      RelativeLayout newsFromShopNameLayout = rootView.findViewById(id);
      if (newsFromShopNameLayout == null) {
        break missingId;
      }

      id = R.id.news_from_shop_pin;
      ImageView newsFromShopPin = rootView.findViewById(id);
      if (newsFromShopPin == null) {
        break missingId;
      }

      id = R.id.news_label;
      TextView newsLabel = rootView.findViewById(id);
      if (newsLabel == null) {
        break missingId;
      }

      id = R.id.news_label_layout;
      FrameLayout newsLabelLayout = rootView.findViewById(id);
      if (newsLabelLayout == null) {
        break missingId;
      }

      id = R.id.news_list_item_main_layout;
      RelativeLayout newsListItemMainLayout = rootView.findViewById(id);
      if (newsListItemMainLayout == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of findViewById, so no ID check applies and this
      // step cannot break out. A root that isn't a RelativeLayout throws ClassCastException.
      RelativeLayout newsListLayout = (RelativeLayout) rootView;

      id = R.id.news_new_icon;
      ImageView newsNewIcon = rootView.findViewById(id);
      if (newsNewIcon == null) {
        break missingId;
      }

      id = R.id.news_progress;
      ProgressBar newsProgress = rootView.findViewById(id);
      if (newsProgress == null) {
        break missingId;
      }

      // Checked like the others, so a layout without news_separator fails to bind even though the
      // field is only a View.
      id = R.id.news_separator;
      View newsSeparator = rootView.findViewById(id);
      if (newsSeparator == null) {
        break missingId;
      }

      id = R.id.news_thumbnail;
      AspectRatioImageView newsThumbnail = rootView.findViewById(id);
      if (newsThumbnail == null) {
        break missingId;
      }

      id = R.id.news_thumbnail_layout;
      FrameLayout newsThumbnailLayout = rootView.findViewById(id);
      if (newsThumbnailLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new NewsListItemBinding((RelativeLayout) rootView, newsContent, newsDate, newsFav,
          newsFromShopName, newsFromShopNameLayout, newsFromShopPin, newsLabel, newsLabelLayout,
          newsListItemMainLayout, newsListLayout, newsNewIcon, newsProgress, newsSeparator,
          newsThumbnail, newsThumbnailLayout);
    }
    // Converts the numeric ID to its resource name for the message, for example
    // com.quabelix.app:id/news_progress if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
