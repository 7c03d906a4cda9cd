/*
 * Binds a related-article row whose LinearLayout root contains a header title, a news tag, a
 * thumbnail, an article title and a bottom margin view. Both inflate overloads end in bind. bind
 * resolves each child by ID in a fixed order and either returns a binding with all fields non-null
 * or throws for the first ID it cannot find. The main layout field is not looked up; it is the
 * root itself.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adapterItemRelatedArticleBottomMarginView;

  @NonNull
  public final TextView adapterItemRelatedArticleHeaderTitle;

  /**
   * This is the same object as rootView, since bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout adapterItemRelatedArticleMainLayout;

  @NonNull
  public final TextView adapterItemRelatedArticleNewsTag;

  @NonNull
  public final ImageView adapterItemRelatedArticleThumbnail;

  @NonNull
  public final TextView adapterItemRelatedArticleTitle;

  private AdapterItemRelatedArticleBinding(@NonNull LinearLayout rootView,
      @NonNull View adapterItemRelatedArticleBottomMarginView,
      @NonNull TextView adapterItemRelatedArticleHeaderTitle,
      @NonNull LinearLayout adapterItemRelatedArticleMainLayout,
      @NonNull TextView adapterItemRelatedArticleNewsTag,
      @NonNull ImageView adapterItemRelatedArticleThumbnail,
      @NonNull TextView adapterItemRelatedArticleTitle) {
    this.rootView = rootView;
    this.adapterItemRelatedArticleBottomMarginView = adapterItemRelatedArticleBottomMarginView;
    this.adapterItemRelatedArticleHeaderTitle = adapterItemRelatedArticleHeaderTitle;
    this.adapterItemRelatedArticleMainLayout = adapterItemRelatedArticleMainLayout;
    this.adapterItemRelatedArticleNewsTag = adapterItemRelatedArticleNewsTag;
    this.adapterItemRelatedArticleThumbnail = adapterItemRelatedArticleThumbnail;
    this.adapterItemRelatedArticleTitle = adapterItemRelatedArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element in XML are not applied, and the
    // caller must attach the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_related_article, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRelatedArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out reports exactly the view
    // that was missing. For example, a layout lacking the news tag stops at the third lookup and
    // names that ID, even if the thumbnail is missing too.
    missingId: {
      id = R.id.adapter_item_related_article_bottom_margin_view;
      View adapterItemRelatedArticleBottomMarginView = rootView.findViewById(id);
      if (adapterItemRelatedArticleBottomMarginView == null) {
        break missingId;
      }

      id = R.id.adapter_item_related_article_header_title;
      TextView adapterItemRelatedArticleHeaderTitle = rootView.findViewById(id);
      if (adapterItemRelatedArticleHeaderTitle == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root serves as the main layout. The
      // cast throws ClassCastException if the root is some other view type.
      LinearLayout adapterItemRelatedArticleMainLayout = (LinearLayout) rootView;

      id = R.id.adapter_item_related_article_news_tag;
      TextView adapterItemRelatedArticleNewsTag = rootView.findViewById(id);
      if (adapterItemRelatedArticleNewsTag == null) {
        break missingId;
      }

      id = R.id.adapter_item_related_article_thumbnail;
      ImageView adapterItemRelatedArticleThumbnail = rootView.findViewById(id);
      if (adapterItemRelatedArticleThumbnail == null) {
        break missingId;
      }

      id = R.id.adapter_item_related_article_title;
      TextView adapterItemRelatedArticleTitle = rootView.findViewById(id);
      if (adapterItemRelatedArticleTitle == null) {
        break missingId;
      }

      return new AdapterItemRelatedArticleBinding((LinearLayout) rootView,
          adapterItemRelatedArticleBottomMarginView, adapterItemRelatedArticleHeaderTitle,
          adapterItemRelatedArticleMainLayout, adapterItemRelatedArticleNewsTag,
          adapterItemRelatedArticleThumbnail, adapterItemRelatedArticleTitle);
    }
    // Converts the integer ID into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
