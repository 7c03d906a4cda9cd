/*
 * Wraps the header of the chirashi list in one binding object; its root RelativeLayout carries a
 * home image, an information image and a my-shop text view. inflate builds
 * R.layout.chirashi_list_header and defers to bind, which looks up three child views by ID and
 * reuses the root itself as the header layout field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ChirashiListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chirashiHome;

  @NonNull
  public final ImageView chirashiInformation;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, so changes made through either one
   * affect a single view.
   */
  @NonNull
  public final RelativeLayout chirashiListHeaderLayout;

  @NonNull
  public final TextView chirashiMyShop;

  private ChirashiListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chirashiHome, @NonNull ImageView chirashiInformation,
      @NonNull RelativeLayout chirashiListHeaderLayout, @NonNull TextView chirashiMyShop) {
    this.rootView = rootView;
    this.chirashiHome = chirashiHome;
    this.chirashiInformation = chirashiInformation;
    this.chirashiListHeaderLayout = chirashiListHeaderLayout;
    this.chirashiMyShop = chirashiMyShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChirashiListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChirashiListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chirashi_list_header, parent, false);
    // attachToParent true needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChirashiListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, which leaves that view's ID in id for
    // the message after the block.
    missingId: {
      id = R.id.chirashi_home;
      ImageView chirashiHome = rootView.findViewById(id);
      if (chirashiHome == null) {
        break missingId;
      }

      id = R.id.chirashi_information;
      ImageView chirashiInformation = rootView.findViewById(id);
      if (chirashiInformation == null) {
        break missingId;
      }

      // No ID lookup here, because the root is the header layout; a root of any other type fails
      // this cast with ClassCastException before the my-shop lookup runs.
      RelativeLayout chirashiListHeaderLayout = (RelativeLayout) rootView;

      id = R.id.chirashi_my_shop;
      TextView chirashiMyShop = rootView.findViewById(id);
      if (chirashiMyShop == null) {
        break missingId;
      }

      return new ChirashiListHeaderBinding((RelativeLayout) rootView, chirashiHome,
          chirashiInformation, chirashiListHeaderLayout, chirashiMyShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
