/*
 * Binds the adapter_item_news_opinion_detail_item layout, a ConstraintLayout root with 24 required
 * children, to typed public final fields. These include a nested RecyclerView, header and reply
 * sections, and five star images. inflate creates the tree and passes it to bind. bind resolves
 * every child by ID in a fixed order and builds the instance only when none is missing. A missing
 * view ends bind with a NullPointerException carrying that view's resource name. The binding has
 * no behaviour of its own; callers read the fields to fill and wire up each item.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemNewsOpinionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addReplyBtn;

  /**
   * A nested list inside each item. This binding only finds it, so setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final LinearLayout contentHeader;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout iconCircle;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView memoButton;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView replyCommentImage;

  @NonNull
  public final LinearLayout replyCommentLayout;

  @NonNull
  public final TextView replyCommentText;

  @NonNull
  public final FrameLayout replyFrame;

  @NonNull
  public final TextView replyText;

  /**
   * star1 to star5 are five separate fields rather than an array, so rating code must handle each
   * one by name. findViewById searches the whole tree, so bind does not check that the stars sit
   * inside starLayout.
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
  public final LinearLayout starLayout;

  /**
   * Takes 25 parameters, the root plus the 24 children, in the same order bind looks them up. Only
   * bind calls it, and only after every lookup succeeds, so no field ends up null.
   */
  private AdapterItemNewsOpinionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addReplyBtn, @NonNull RecyclerView childRecyclerView,
      @NonNull ConstraintLayout contentFrame, @NonNull LinearLayout contentHeader,
      @NonNull TextView date, @NonNull TextView deleteText, @NonNull TextView description,
      @NonNull FrameLayout iconCircle, @NonNull FrameLayout iconFrame, @NonNull ImageView iconImage,
      @NonNull ImageView memoButton, @NonNull TextView moreText, @NonNull TextView name,
      @NonNull ImageView replyCommentImage, @NonNull LinearLayout replyCommentLayout,
      @NonNull TextView replyCommentText, @NonNull FrameLayout replyFrame,
      @NonNull TextView replyText, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull LinearLayout starLayout) {
    this.rootView = rootView;
    this.addReplyBtn = addReplyBtn;
    this.childRecyclerView = childRecyclerView;
    this.contentFrame = contentFrame;
    this.contentHeader = contentHeader;
    this.date = date;
    this.deleteText = deleteText;
    this.description = description;
    this.iconCircle = iconCircle;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
    this.memoButton = memoButton;
    this.moreText = moreText;
    this.name = name;
    this.replyCommentImage = replyCommentImage;
    this.replyCommentLayout = replyCommentLayout;
    this.replyCommentText = replyCommentText;
    this.replyFrame = replyFrame;
    this.replyText = replyText;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the binding's root as the layout's top view even when attaching.
    // The parent only shapes the layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_detail_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Any null lookup breaks out of this labelled block to the error code after it. At that point
    // id holds exactly the ID that was just tried.
    missingId: {
      // Lookups follow the alphabetical order of the ID names, from addReplyBtn through
      // starLayout. If several views are missing, only the first in that order is reported.
      id = R.id.addReplyBtn;
      FrameLayout addReplyBtn = rootView.findViewById(id);
      if (addReplyBtn == null) {
        break missingId;
      }

      id = R.id.childRecyclerView;
      RecyclerView childRecyclerView = rootView.findViewById(id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      ConstraintLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentHeader;
      LinearLayout contentHeader = rootView.findViewById(id);
      if (contentHeader == null) {
        break missingId;
      }

      // R.id.date is the same ID constant used by the other news bindings, but each bind call
      // searches only the root it is given, so the bindings do not interfere.
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iconCircle;
      FrameLayout iconCircle = rootView.findViewById(id);
      if (iconCircle == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      FrameLayout iconFrame = rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.memoButton;
      ImageView memoButton = rootView.findViewById(id);
      if (memoButton == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.replyCommentImage;
      ImageView replyCommentImage = rootView.findViewById(id);
      if (replyCommentImage == null) {
        break missingId;
      }

      id = R.id.replyCommentLayout;
      LinearLayout replyCommentLayout = rootView.findViewById(id);
      if (replyCommentLayout == null) {
        break missingId;
      }

      id = R.id.replyCommentText;
      TextView replyCommentText = rootView.findViewById(id);
      if (replyCommentText == null) {
        break missingId;
      }

      id = R.id.replyFrame;
      FrameLayout replyFrame = rootView.findViewById(id);
      if (replyFrame == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = rootView.findViewById(id);
      if (replyText == null) {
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

      // Reached only after all 24 lookups succeed. The cast requires a ConstraintLayout root, so
      // another root type throws ClassCastException here.
      return new AdapterItemNewsOpinionDetailItemBinding((ConstraintLayout) rootView, addReplyBtn,
          childRecyclerView, contentFrame, contentHeader, date, deleteText, description, iconCircle,
          iconFrame, iconImage, memoButton, moreText, name, replyCommentImage, replyCommentLayout,
          replyCommentText, replyFrame, replyText, star1, star2, star3, star4, star5, starLayout);
    }
    // For example, if replyFrame is absent, id is R.id.replyFrame and the message ends with a
    // resource name ending in id/replyFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
