/*
 * Binds the activity_news_opinion_detail layout, a FrameLayout root holding a close image, two
 * FrameLayouts, a date text view and a LinearLayout header. The inflate methods build the tree and
 * hand the root to bind. bind checks five children in order and throws naming the first missing
 * one. The root is then stored as both rootView and mainFrame.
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
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityNewsOpinionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityNewsOpinionDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout container, @NonNull FrameLayout cover, @NonNull TextView date,
      @NonNull LinearLayout header, @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.cover = cover;
    this.date = date;
    this.header = header;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOpinionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOpinionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind needs, while parent
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_news_opinion_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOpinionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below and the first null one breaks to the error code, so it alone
    // is named.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = (FrameLayout) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      // Here header is a LinearLayout, unlike the FrameLayout root; a view of another type under
      // this id fails this cast.
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // mainFrame is the root itself, so it needs no lookup and can never be missing.
      FrameLayout mainFrame = (FrameLayout) rootView;

      return new ActivityNewsOpinionDetailBinding((FrameLayout) rootView, close, container, cover,
          date, header, mainFrame);
    }
    // The numeric id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
