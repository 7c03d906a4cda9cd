/*
 * Binds the adapter_item_news_opinion_list_item layout, a LinearLayout root with 16 required
 * children, to public final fields. inflate creates the view tree, and bind resolves each child by
 * ID. The children include a thumbnail, three latest icons, a badge, score and participant texts,
 * and five stars. The instance is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing ID. The fields are set once and are only read
 * afterwards.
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

import com.github.chuross.AspectRatioImageView;
import com.quabelix.app.R;

public final class AdapterItemNewsOpinionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * latestIcon0 to latestIcon2 are three fixed slots with no list form, so callers address each
   * slot through its own field.
   */
  @NonNull
  public final ImageView latestIcon0;

  @NonNull
  public final ImageView latestIcon1;

  @NonNull
  public final ImageView latestIcon2;

  @NonNull
  public final ImageView newBadge;

  /**
   * Comes from the com.github.chuross library. The layout must declare that class or a subclass,
   * or the cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AspectRatioImageView newsThumbnail;

  @NonNull
  public final TextView participant;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView title;

  private AdapterItemNewsOpinionListItemBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull LinearLayout itemLayout, @NonNull ImageView latestIcon0,
      @NonNull ImageView latestIcon1, @NonNull ImageView latestIcon2, @NonNull ImageView newBadge,
      @NonNull AspectRatioImageView newsThumbnail, @NonNull TextView participant,
      @NonNull TextView score, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.blank = blank;
    this.itemLayout = itemLayout;
    this.latestIcon0 = latestIcon0;
    this.latestIcon1 = latestIcon1;
    this.latestIcon2 = latestIcon2;
    this.newBadge = newBadge;
    this.newsThumbnail = newsThumbnail;
    this.participant = participant;
    this.score = score;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starLayout = starLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the binding's root is the layout's own top view. Attaching,
    // if asked for, is done by hand below, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_list_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A failed lookup breaks out of this block with id holding the ID that failed, skipping the
    // return.
    missingId: {
      id = R.id.blank;
      View blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.latestIcon0;
      ImageView latestIcon0 = rootView.findViewById(id);
      if (latestIcon0 == null) {
        break missingId;
      }

      id = R.id.latestIcon1;
      ImageView latestIcon1 = rootView.findViewById(id);
      if (latestIcon1 == null) {
        break missingId;
      }

      id = R.id.latestIcon2;
      ImageView latestIcon2 = rootView.findViewById(id);
      if (latestIcon2 == null) {
        break missingId;
      }

      // The ID names mix snake case (new_badge, news_thumbnail) with camel case, while the fields
      // use camel case. Lookups must use the R.id names exactly as written.
      id = R.id.new_badge;
      ImageView newBadge = rootView.findViewById(id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.news_thumbnail;
      AspectRatioImageView newsThumbnail = rootView.findViewById(id);
      if (newsThumbnail == null) {
        break missingId;
      }

      id = R.id.participant;
      TextView participant = rootView.findViewById(id);
      if (participant == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.starLayout;
      LinearLayout starLayout = rootView.findViewById(id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout.
      return new AdapterItemNewsOpinionListItemBinding((LinearLayout) rootView, blank, itemLayout,
          latestIcon0, latestIcon1, latestIcon2, newBadge, newsThumbnail, participant, score, star1,
          star2, star3, star4, star5, starLayout, title);
    }
    // For example, if news_thumbnail is missing, the thrown message ends with a resource name
    // ending in id/news_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
