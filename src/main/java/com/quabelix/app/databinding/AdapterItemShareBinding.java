/*
 * Binds a share row whose LinearLayout root holds one ImageView link button. Either inflate
 * overload ends in bind, which finds the button by ID and throws, naming that ID, if it is absent.
 * A returned binding therefore always has both fields set.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterItemShareLinkButton;

  private AdapterItemShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterItemShareLinkButton) {
    this.rootView = rootView;
    this.adapterItemShareLinkButton = adapterItemShareLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can report it by name.
      id = R.id.adapter_item_share_link_button;
      ImageView adapterItemShareLinkButton = rootView.findViewById(id);
      if (adapterItemShareLinkButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type.
      return new AdapterItemShareBinding((LinearLayout) rootView, adapterItemShareLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
