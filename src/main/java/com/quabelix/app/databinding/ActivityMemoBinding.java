/*
 * Inflates the activity_memo layout and binds a container, two cover containers, a toolbar and the
 * root RelativeLayout. The root is also exposed as mainFrame. bind checks container,
 * cover_container1, cover_container2 and toolbar in that order, and only a full match reaches the
 * constructor. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityMemoBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as mainFrame, so both refer to one object.
   */
  private final RelativeLayout rootView;

  public final FrameLayout container;

  /**
   * Found under cover_container1; coverContainer2 below is a distinct FrameLayout under
   * cover_container2.
   */
  public final FrameLayout coverContainer1;

  public final FrameLayout coverContainer2;

  /**
   * Always identical to rootView, because bind fills it from the root rather than by id.
   */
  public final RelativeLayout mainFrame;

  public final Toolbar toolbar;

  private ActivityMemoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout coverContainer1, @NonNull FrameLayout coverContainer2,
      @NonNull RelativeLayout mainFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.coverContainer1 = coverContainer1;
    this.coverContainer2 = coverContainer2;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so root is the layout's RelativeLayout and never the
    // parent; attaching, if requested, happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // If only cover_container2 is absent, the first two lookups succeed and the break leaves id at
    // R.id.cover_container2, which the thrown message then names.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_container1;
      FrameLayout coverContainer1 = rootView.findViewById(id);
      if (coverContainer1 == null) {
        break missingId;
      }

      id = R.id.cover_container2;
      FrameLayout coverContainer2 = rootView.findViewById(id);
      if (coverContainer2 == null) {
        break missingId;
      }

      // The cast, not a lookup, supplies mainFrame, so a root that is not a RelativeLayout fails
      // here with ClassCastException; id still holds cover_container2's id but is no longer used.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMemoBinding((RelativeLayout) rootView, container, coverContainer1,
          coverContainer2, mainFrame, toolbar);
    }
    // The message gives the full resource name of the failed lookup, for example one ending in
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
