/*
 * Gives typed access to the drawer_list_link_item layout: inflate builds the tree and passes it to
 * bind. Bind finds the link menu ImageView and name TextView by ID and keeps them with the
 * LinearLayout root.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DrawerListLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerLinkMenuImage;

  @NonNull
  public final TextView drawerLinkMenuName;

  private DrawerListLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerLinkMenuImage, @NonNull TextView drawerLinkMenuName) {
    this.rootView = rootView;
    this.drawerLinkMenuImage = drawerLinkMenuImage;
    this.drawerLinkMenuName = drawerLinkMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters; the addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.drawer_list_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListLinkItemBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed. id is set before each one, image first, so a break leaves it at
    // the first view not found.
    missingId: {
      id = R.id.drawer_link_menu_image;
      ImageView drawerLinkMenuImage = rootView.findViewById(id);
      if (drawerLinkMenuImage == null) {
        break missingId;
      }

      id = R.id.drawer_link_menu_name;
      TextView drawerLinkMenuName = rootView.findViewById(id);
      if (drawerLinkMenuName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when both children were found.
      return new DrawerListLinkItemBinding((LinearLayout) rootView, drawerLinkMenuImage,
          drawerLinkMenuName);
    }
    // For instance, if drawer_link_menu_name is absent, the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
