/*
 * Binds the activity_flyer_detail layout, whose root must be a FrameLayout, to eight typed fields.
 * inflate creates the tree and hands it to bind. bind looks up the ids one at a time in field
 * order and builds the instance only when none is missing; otherwise it throws, naming the first
 * absent id. The fields are final and set once, so a binding keeps the views it found even if the
 * tree is later changed.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;
import com.quabelix.app.flyer.HackyViewPager;

public final class ActivityFlyerDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView activityFlyerDetailCancel;

  public final TextView activityFlyerDetailFlyerTitle;

  public final HackyViewPager activityFlyerDetailHackyviewpager;

  public final RelativeLayout activityFlyerDetailHeader;

  public final RecyclerView activityFlyerDetailThumbnailRecyclerView;

  public final TextView activitySpace;

  public final TextView linkInfo;

  public final ImageView memoImage;

  /**
   * Reached only from bind, so each argument has already passed its null check.
   */
  private ActivityFlyerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityFlyerDetailCancel,
      @NonNull TextView activityFlyerDetailFlyerTitle,
      @NonNull HackyViewPager activityFlyerDetailHackyviewpager,
      @NonNull RelativeLayout activityFlyerDetailHeader,
      @NonNull RecyclerView activityFlyerDetailThumbnailRecyclerView,
      @NonNull TextView activitySpace, @NonNull TextView linkInfo, @NonNull ImageView memoImage) {
    this.rootView = rootView;
    this.activityFlyerDetailCancel = activityFlyerDetailCancel;
    this.activityFlyerDetailFlyerTitle = activityFlyerDetailFlyerTitle;
    this.activityFlyerDetailHackyviewpager = activityFlyerDetailHackyviewpager;
    this.activityFlyerDetailHeader = activityFlyerDetailHeader;
    this.activityFlyerDetailThumbnailRecyclerView = activityFlyerDetailThumbnailRecyclerView;
    this.activitySpace = activitySpace;
    this.linkInfo = linkInfo;
    this.memoImage = memoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by a separate addView call rather than by the inflater. That
    // way root is always the layout's FrameLayout and never the parent, which the cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.activity_flyer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyerDetailBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // Each lookup overwrites id before its null test, so an early exit leaves id naming the view
    // that failed. Reaching the return inside the block skips the throw entirely.
    missingId: {
      id = R.id.activity_flyer_detail_cancel;
      ImageView activityFlyerDetailCancel = rootView.findViewById(id);
      if (activityFlyerDetailCancel == null) {
        break missingId;
      }

      id = R.id.activity_flyer_detail_flyer_title;
      TextView activityFlyerDetailFlyerTitle = rootView.findViewById(id);
      if (activityFlyerDetailFlyerTitle == null) {
        break missingId;
      }

      id = R.id.activity_flyer_detail_hackyviewpager;
      HackyViewPager activityFlyerDetailHackyviewpager = rootView.findViewById(id);
      if (activityFlyerDetailHackyviewpager == null) {
        break missingId;
      }

      id = R.id.activity_flyer_detail_header;
      RelativeLayout activityFlyerDetailHeader = rootView.findViewById(id);
      if (activityFlyerDetailHeader == null) {
        break missingId;
      }

      id = R.id.activity_flyer_detail_thumbnail_recycler_view;
      RecyclerView activityFlyerDetailThumbnailRecyclerView = rootView.findViewById(id);
      if (activityFlyerDetailThumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_space;
      TextView activitySpace = rootView.findViewById(id);
      if (activitySpace == null) {
        break missingId;
      }

      id = R.id.link_info;
      TextView linkInfo = rootView.findViewById(id);
      if (linkInfo == null) {
        break missingId;
      }

      // ActivityDetailCampaignBinding looks up the same memo_image id, but each binding searches
      // only under its own rootView, so the two never mix.
      id = R.id.memo_image;
      ImageView memoImage = rootView.findViewById(id);
      if (memoImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ActivityFlyerDetailBinding((FrameLayout) rootView, activityFlyerDetailCancel,
          activityFlyerDetailFlyerTitle, activityFlyerDetailHackyviewpager,
          activityFlyerDetailHeader, activityFlyerDetailThumbnailRecyclerView, activitySpace,
          linkInfo, memoImage);
    }
    // If, say, only link_info is absent, the thrown message ends with "id/link_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
