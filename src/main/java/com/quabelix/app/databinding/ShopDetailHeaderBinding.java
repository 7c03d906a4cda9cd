/*
 * Binds the shop_detail_header layout, a LinearLayout root holding one TextView,
 * shop_detail_found. inflate builds the tree and bind looks up the text view, throwing
 * NullPointerException with its resource name when it is missing.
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

public final class ShopDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; bind fails if the layout lacks a view with ID shop_detail_found.
   */
  @NonNull
  public final TextView shopDetailFound;

  private ShopDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopDetailFound) {
    this.rootView = rootView;
    this.shopDetailFound = shopDetailFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the LinearLayout root. Attaching to parent happens next,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.shop_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shop_detail_found;
      TextView shopDetailFound = rootView.findViewById(id);
      if (shopDetailFound == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new ShopDetailHeaderBinding((LinearLayout) rootView, shopDetailFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
