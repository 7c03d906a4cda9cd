/*
 * Inflates the activity_information_detail layout and exposes its root RelativeLayout and one
 * toolbar found by id. Either inflate overload routes through bind, which fails fast if the
 * toolbar is absent.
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

public final class ActivityInformationDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Guaranteed non-null once construction succeeds, since bind checks it first.
   */
  public final Toolbar informationDetailToolbar;

  private ActivityInformationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar informationDetailToolbar) {
    this.rootView = rootView;
    this.informationDetailToolbar = informationDetailToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the caller must place getRoot
    // into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only supplies layout params; attaching happens separately, so root
    // stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationDetailBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // findViewById also matches the root itself, so the toolbar may be the root or any of its
      // descendants.
      id = R.id.information_detail_toolbar;
      Toolbar informationDetailToolbar = rootView.findViewById(id);
      if (informationDetailToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though the toolbar was
      // found.
      return new ActivityInformationDetailBinding((RelativeLayout) rootView,
          informationDetailToolbar);
    }
    // For a tree without this toolbar, the message ends with "id/information_detail_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
