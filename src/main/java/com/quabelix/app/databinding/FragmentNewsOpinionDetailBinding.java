/*
 * Binds the opinion detail layout, a FrameLayout root holding a NestedScrollView, an image
 * ViewPager with a CircleIndicator, a RecyclerView, five star images and several text views.
 * inflate builds the tree from R.layout.fragment_news_opinion_detail and passes the root to bind.
 * bind looks up sixteen children in declaration order and throws on the first one absent, so every
 * field is non-null on a returned binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentNewsOpinionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commentAdd;

  @NonNull
  public final TextView description;

  /**
   * CircleIndicator comes from the me.relex circleindicator library; the binding only holds the
   * reference and does not connect it to the pager.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Held as the androidx.viewpager ViewPager type, so the view in the layout must be that class or
   * a subclass for the lookup to assign.
   */
  @NonNull
  public final ViewPager opinionDetailImagePager;

  @NonNull
  public final LinearLayout overallScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewIsExpired;

  @NonNull
  public final TextView score;

  /**
   * Same star ids as the comment binding, but these belong to this layout's own tree.
   */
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
  public final TextView title;

  /**
   * Private; receives the root plus sixteen children, all already checked by bind.
   */
  private FragmentNewsOpinionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView commentAdd, @NonNull TextView description,
      @NonNull CircleIndicator indicator, @NonNull ImageView moreBtn,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager opinionDetailImagePager,
      @NonNull LinearLayout overallScore, @NonNull RecyclerView recyclerView,
      @NonNull TextView reviewIsExpired, @NonNull TextView score, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentAdd = commentAdd;
    this.description = description;
    this.indicator = indicator;
    this.moreBtn = moreBtn;
    this.nestedScrollView = nestedScrollView;
    this.opinionDetailImagePager = opinionDetailImagePager;
    this.overallScore = overallScore;
    this.recyclerView = recyclerView;
    this.reviewIsExpired = reviewIsExpired;
    this.score = score;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsOpinionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsOpinionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the result is the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_news_opinion_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsOpinionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out to the throw with id still naming that view.
    missingId: {
      id = R.id.comment_add;
      ImageView commentAdd = rootView.findViewById(id);
      if (commentAdd == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // findViewById assigns to the declared field type; a view of another class under this id
      // throws ClassCastException rather than returning null.
      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.opinion_detail_image_pager;
      ViewPager opinionDetailImagePager = rootView.findViewById(id);
      if (opinionDetailImagePager == null) {
        break missingId;
      }

      id = R.id.overallScore;
      LinearLayout overallScore = rootView.findViewById(id);
      if (overallScore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewIsExpired;
      TextView reviewIsExpired = rootView.findViewById(id);
      if (reviewIsExpired == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all sixteen lookups pass; a different root
      // class throws ClassCastException here.
      return new FragmentNewsOpinionDetailBinding((FrameLayout) rootView, commentAdd, description,
          indicator, moreBtn, nestedScrollView, opinionDetailImagePager, overallScore, recyclerView,
          reviewIsExpired, score, star1, star2, star3, star4, star5, title);
    }
    // Resolves the failing id to its resource name for the message; only the first missing view is
    // named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
