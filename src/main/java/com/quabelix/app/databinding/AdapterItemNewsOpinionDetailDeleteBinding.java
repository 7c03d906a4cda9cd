/*
 * Binds the adapter_item_news_opinion_detail_delete layout, a ConstraintLayout root with three
 * required children, to final fields. inflate produces the tree, and bind looks up contentFrame,
 * date and description. bind throws a NullPointerException naming the first absent ID. The
 * resulting instance only holds references and does no further work.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemNewsOpinionDetailDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike contentFrame in the admin layout binding, this one is a FrameLayout. The field type
   * must match the class in this layout, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  private AdapterItemNewsOpinionDetailDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView date, @NonNull TextView description) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.date = date;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_detail_delete, parent, false);
    // Attaching happens here rather than through inflate, so the binding's root is always the
    // layout's top view. A null parent with a true flag throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailDeleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The root cast means bind accepts only a ConstraintLayout top view; any other root type
      // throws ClassCastException.
      return new AdapterItemNewsOpinionDetailDeleteBinding((ConstraintLayout) rootView, contentFrame, date, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
