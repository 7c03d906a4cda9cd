/*
 * Gives typed access to the views of the news_grid_item layout. The inflate overloads build the
 * view tree from R.layout.news_grid_item and hand its root to bind, which looks up twelve child
 * views by ID and stores them, with the root, in final fields. bind can also be called on its own
 * with a root view inflated elsewhere. A constructed binding has a non-null view in every field,
 * because bind throws rather than build a binding with a gap.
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

public final class NewsGridItemBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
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
  public final ImageView newsFromShopPin;

  @NonNull
  public final RelativeLayout newsGridItemMainLayout;

  @NonNull
  public final TextView newsLabel;

  @NonNull
  public final FrameLayout newsLabelLayout;

  @NonNull
  public final ImageView newsNewIcon;

  @NonNull
  public final ProgressBar newsProgress;

  @NonNull
  public final AspectRatioImageView newsThumbnail;

  @NonNull
  public final FrameLayout newsThumbnailLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private NewsGridItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView newsContent,
      @NonNull TextView newsDate, @NonNull ImageView newsFav, @NonNull TextView newsFromShopName,
      @NonNull ImageView newsFromShopPin, @NonNull RelativeLayout newsGridItemMainLayout,
      @NonNull TextView newsLabel, @NonNull FrameLayout newsLabelLayout,
      @NonNull ImageView newsNewIcon, @NonNull ProgressBar newsProgress,
      @NonNull AspectRatioImageView newsThumbnail, @NonNull FrameLayout newsThumbnailLayout) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsDate = newsDate;
    this.newsFav = newsFav;
    this.newsFromShopName = newsFromShopName;
    this.newsFromShopPin = newsFromShopPin;
    this.newsGridItemMainLayout = newsGridItemMainLayout;
    this.newsLabel = newsLabel;
    this.newsLabelLayout = newsLabelLayout;
    this.newsNewIcon = newsNewIcon;
    this.newsProgress = newsProgress;
    this.newsThumbnail = newsThumbnail;
    this.newsThumbnailLayout = newsThumbnailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand below. Parent is still given
    // so the root's layout parameters are built for that container. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsGridItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null, and the message below names that view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if news_date
    // is absent, the break happens with id set to R.id.news_date and no later IDs are checked.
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

      id = R.id.news_from_shop_pin;
      ImageView newsFromShopPin = rootView.findViewById(id);
      if (newsFromShopPin == null) {
        break missingId;
      }

      id = R.id.news_grid_item_main_layout;
      RelativeLayout newsGridItemMainLayout = rootView.findViewById(id);
      if (newsGridItemMainLayout == null) {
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

      // Reached only when all twelve lookups returned a view.
      return new NewsGridItemBinding((RelativeLayout) rootView, newsContent, newsDate, newsFav,
          newsFromShopName, newsFromShopPin, newsGridItemMainLayout, newsLabel, newsLabelLayout,
          newsNewIcon, newsProgress, newsThumbnail, newsThumbnailLayout);
    }
    // getResourceName turns the integer ID into its full resource name, such as
    // com.quabelix.app:id/news_date, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
