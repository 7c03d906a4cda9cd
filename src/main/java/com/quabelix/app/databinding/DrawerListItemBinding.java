/*
 * Gives typed access to the drawer_list_item layout: inflate builds the tree and passes it to
 * bind. Bind finds the menu ImageView and menu name TextView by ID and keeps them with the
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

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerMenuImage;

  @NonNull
  public final TextView drawerMenuName;

  private DrawerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerMenuImage, @NonNull TextView drawerMenuName) {
    this.rootView = rootView;
    this.drawerMenuImage = drawerMenuImage;
    this.drawerMenuName = drawerMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, image then name, so a break leaves it naming the first
    // view missing.
    missingId: {
      id = R.id.drawer_menu_image;
      ImageView drawerMenuImage = rootView.findViewById(id);
      if (drawerMenuImage == null) {
        break missingId;
      }

      id = R.id.drawer_menu_name;
      TextView drawerMenuName = rootView.findViewById(id);
      if (drawerMenuName == null) {
        break missingId;
      }

      return new DrawerListItemBinding((LinearLayout) rootView, drawerMenuImage, drawerMenuName);
    }
    // Turns the missing ID into its resource name so the exception states which view failed, e.g.
    // drawer_menu_name when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
