/*
 * Inflates the activity_information_notification layout and binds its root RelativeLayout and one
 * toolbar. bind checks the toolbar, then builds the binding. If the toolbar is not found, bind
 * throws a NullPointerException naming the missing id.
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

public final class ActivityInformationNotificationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Named after, and looked up by, the same information_detail_toolbar id that
   * ActivityInformationDetailBinding uses, so both layouts must declare a toolbar under that id.
   */
  public final Toolbar informationDetailToolbar;

  private ActivityInformationNotificationBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityInformationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own RelativeLayout; a true
    // attachToParent then adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_information_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationNotificationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Resolving this id does not depend on the layout: a tree from any layout that holds a
      // Toolbar under this id passes the check.
      id = R.id.information_detail_toolbar;
      Toolbar informationDetailToolbar = rootView.findViewById(id);
      if (informationDetailToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityInformationNotificationBinding((RelativeLayout) rootView,
          informationDetailToolbar);
    }
    // getResourceName resolves the int id back to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
