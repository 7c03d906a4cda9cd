/*
 * Inflates the activity_information layout and keeps its root RelativeLayout plus one toolbar.
 * bind either returns a binding whose toolbar is non-null or throws naming the missing id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityInformationBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final Toolbar informationToolbar;

  private ActivityInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar informationToolbar) {
    this.rootView = rootView;
    this.informationToolbar = informationToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root and not the
    // parent; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // information_toolbar.
    missingId: {
      id = R.id.information_toolbar;
      Toolbar informationToolbar = rootView.findViewById(id);
      if (informationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityInformationBinding((RelativeLayout) rootView, informationToolbar);
    }
    // The message carries the full resource name, ending in "id/information_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
