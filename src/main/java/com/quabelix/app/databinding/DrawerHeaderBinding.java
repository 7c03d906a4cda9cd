/*
 * Gives typed access to the drawer_header layout: bind finds the header ImageView by ID and keeps
 * the RelativeLayout root, which it also exposes as drawerHeaderLayout. Inflate builds the tree
 * and then calls bind.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawerHeader;

  @NonNull
  public final RelativeLayout drawerHeaderLayout;

  private DrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drawerHeader,
      @NonNull RelativeLayout drawerHeaderLayout) {
    this.rootView = rootView;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderLayout = drawerHeaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_header;
      ImageView drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      // The root is the header layout itself, so this field and getRoot return the same object. A
      // root of another type throws ClassCastException.
      RelativeLayout drawerHeaderLayout = (RelativeLayout) rootView;

      return new DrawerHeaderBinding((RelativeLayout) rootView, drawerHeader, drawerHeaderLayout);
    }
    // Only reached when drawer_header is missing, since that is the single lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
