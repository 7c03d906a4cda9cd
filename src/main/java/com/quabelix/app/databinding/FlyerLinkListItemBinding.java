/*
 * Gives typed access to the flyer_link_list_item layout: inflate builds the tree and passes it to
 * bind, which finds the one TextView by ID and keeps it with the LinearLayout root.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FlyerLinkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flyerLinkListText;

  private FlyerLinkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flyerLinkListText) {
    this.rootView = rootView;
    this.flyerLinkListText = flyerLinkListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes only the root's layout parameters; addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flyer_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerLinkListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required lookup; if it finds nothing, id still holds this ID when the
      // exception message is built.
      id = R.id.flyer_link_list_text;
      TextView flyerLinkListText = rootView.findViewById(id);
      if (flyerLinkListText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new FlyerLinkListItemBinding((LinearLayout) rootView, flyerLinkListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
