/*
 * Binds the activity_news_opinion_reply layout, a FrameLayout root holding a back image, three
 * FrameLayouts and a title text view. The inflate methods create the tree and pass its root to
 * bind. bind resolves five children in order and throws naming the first absent one. The root
 * fills both rootView and mainFrame.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityNewsOpinionReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final FrameLayout mainFrame;

  private ActivityNewsOpinionReplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout container, @NonNull FrameLayout cover, @NonNull FrameLayout header,
      @NonNull TextView headerTitle, @NonNull FrameLayout mainFrame) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.cover = cover;
    this.header = header;
    this.headerTitle = headerTitle;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOpinionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not added anywhere and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOpinionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_opinion_reply, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOpinionReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup jumps past the return to the error code; since checks run in this order, the
    // earliest missing id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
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

      id = R.id.header;
      FrameLayout header = (FrameLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // mainFrame is the root view itself, so it is neither looked up nor checked, and matches
      // getRoot().
      FrameLayout mainFrame = (FrameLayout) rootView;

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityNewsOpinionReplyBinding((FrameLayout) rootView, back, container, cover,
          header, headerTitle, mainFrame);
    }
    // getResourceName expands the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
