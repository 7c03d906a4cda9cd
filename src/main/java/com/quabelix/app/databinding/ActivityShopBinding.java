/*
 * Gives typed access to the activity_shop layout: a FrameLayout container, a Toolbar and a plain
 * View under a RelativeLayout root. inflate builds the tree and passes it to bind. bind checks the
 * three ids in order and either constructs the binding or throws naming the first id it could not
 * find.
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

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout shopContainer;

  @NonNull
  public final Toolbar shopToolbar;

  @NonNull
  public final View shopToolbarShadow;

  /**
   * Private, so every binding comes through bind with all three views already checked non-null.
   */
  private ActivityShopBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout shopContainer, @NonNull Toolbar shopToolbar,
      @NonNull View shopToolbarShadow) {
    this.rootView = rootView;
    this.shopContainer = shopContainer;
    this.shopToolbar = shopToolbar;
    this.shopToolbarShadow = shopToolbarShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the RelativeLayout root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if shop_container is present but shop_toolbar is absent, the next lookup
      // fails and id is left as R.id.shop_toolbar for the message.
      id = R.id.shop_container;
      FrameLayout shopContainer = rootView.findViewById(id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.shop_toolbar;
      Toolbar shopToolbar = rootView.findViewById(id);
      if (shopToolbar == null) {
        break missingId;
      }

      id = R.id.shop_toolbar_shadow;
      // As a plain View, this lookup fails only when no view has the id, never because of its
      // type.
      View shopToolbarShadow = rootView.findViewById(id);
      if (shopToolbarShadow == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if bind was given a root of another
      // type.
      return new ActivityShopBinding((RelativeLayout) rootView, shopContainer, shopToolbar,
          shopToolbarShadow);
    }
    // The missing id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
