/*
 * Binds the adapter_item_news_opinion_detail_admin layout, a ConstraintLayout root with seven
 * required children, to public final fields. inflate builds the view tree, and bind looks up each
 * child by ID. bind returns an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. After that the binding just holds references,
 * with no state beyond them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemNewsOpinionDetailAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout here. findViewById's result is cast to this type on assignment, so a
   * view with this ID of another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentFrame;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout iconCircle;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView name;

  private AdapterItemNewsOpinionDetailAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentFrame, @NonNull TextView description,
      @NonNull FrameLayout iconCircle, @NonNull FrameLayout iconFrame, @NonNull ImageView iconImage,
      @NonNull TextView moreText, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.description = description;
    this.iconCircle = iconCircle;
    this.iconFrame = iconFrame;
    this.iconImage = iconImage;
    this.moreText = moreText;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching; the caller must
    // place getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says, so the returned root stays the
    // inflated layout's top view. The parent only provides layout params before the optional
    // manual addView.
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_detail_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionDetailAdminBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the shared error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.contentFrame;
      ConstraintLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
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

      // Reached only when all seven lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout; any other root throws ClassCastException.
      return new AdapterItemNewsOpinionDetailAdminBinding((ConstraintLayout) rootView, contentFrame,
          description, iconCircle, iconFrame, iconImage, moreText, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
