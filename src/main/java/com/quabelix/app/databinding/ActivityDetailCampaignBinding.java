/*
 * Inflates the activity_detail_campaign layout and keeps typed references to eight of its views,
 * so callers reach them without repeated lookups. Both inflate overloads end in bind, which finds
 * each required id under the given root and only then calls the private constructor. As a result,
 * every public field of a returned instance is non-null. bind can also wrap a view tree inflated
 * elsewhere, as long as its root is a LinearLayout.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import jp.co.dratara.gui.dragger.ObservableRecyclerView;

public final class ActivityDetailCampaignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final ImageView activityCampaignDetailCancel;

  public final ImageView activityCampaignDetailFavorite;

  public final TextView activityCampaignDetailOuboText;

  public final RelativeLayout activityNewsCampaignDetailPointLinearLayoutBtnGroup;

  /**
   * If the layout declares some other view type under this id, bind passes the null check but the
   * assignment fails with a ClassCastException.
   */
  public final ObservableRecyclerView activityNewsDetailRecyclerView;

  public final TextView activityNewsDetailTitle;

  public final ImageView memoImage;

  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the views are
   * stored without being checked again.
   */
  private ActivityDetailCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCampaignDetailCancel,
      @NonNull ImageView activityCampaignDetailFavorite,
      @NonNull TextView activityCampaignDetailOuboText,
      @NonNull RelativeLayout activityNewsCampaignDetailPointLinearLayoutBtnGroup,
      @NonNull ObservableRecyclerView activityNewsDetailRecyclerView,
      @NonNull TextView activityNewsDetailTitle, @NonNull ImageView memoImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityCampaignDetailCancel = activityCampaignDetailCancel;
    this.activityCampaignDetailFavorite = activityCampaignDetailFavorite;
    this.activityCampaignDetailOuboText = activityCampaignDetailOuboText;
    this.activityNewsCampaignDetailPointLinearLayoutBtnGroup = activityNewsCampaignDetailPointLinearLayoutBtnGroup;
    this.activityNewsDetailRecyclerView = activityNewsDetailRecyclerView;
    this.activityNewsDetailTitle = activityNewsDetailTitle;
    this.memoImage = memoImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs; a given parent still supplies layout params. A true attachToParent
    // requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_detail_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCampaignBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // Checks run in field order, so if both the favorite icon and the title are absent, id holds
    // R.id.activity_campaign_detail_favorite at the break and the message names that id.
    missingId: {
      id = R.id.activity_campaign_detail_cancel;
      ImageView activityCampaignDetailCancel = rootView.findViewById(id);
      if (activityCampaignDetailCancel == null) {
        break missingId;
      }

      id = R.id.activity_campaign_detail_favorite;
      ImageView activityCampaignDetailFavorite = rootView.findViewById(id);
      if (activityCampaignDetailFavorite == null) {
        break missingId;
      }

      id = R.id.activity_campaign_detail_oubo_text;
      TextView activityCampaignDetailOuboText = rootView.findViewById(id);
      if (activityCampaignDetailOuboText == null) {
        break missingId;
      }

      id = R.id.activity_news_campaign_detail_point_linear_layout_btn_group;
      RelativeLayout activityNewsCampaignDetailPointLinearLayoutBtnGroup = rootView.findViewById(id);
      if (activityNewsCampaignDetailPointLinearLayoutBtnGroup == null) {
        break missingId;
      }

      id = R.id.activity_news_detail_recycler_view;
      ObservableRecyclerView activityNewsDetailRecyclerView = rootView.findViewById(id);
      if (activityNewsDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_news_detail_title;
      TextView activityNewsDetailTitle = rootView.findViewById(id);
      if (activityNewsDetailTitle == null) {
        break missingId;
      }

      id = R.id.memo_image;
      ImageView memoImage = rootView.findViewById(id);
      if (memoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all eight children
      // were found.
      return new ActivityDetailCampaignBinding((LinearLayout) rootView,
          activityCampaignDetailCancel, activityCampaignDetailFavorite,
          activityCampaignDetailOuboText, activityNewsCampaignDetailPointLinearLayoutBtnGroup,
          activityNewsDetailRecyclerView, activityNewsDetailTitle, memoImage, progressBar);
    }
    // getResourceName yields the full "package:type/entry" name, for example one ending in
    // "id/progressBar" when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
