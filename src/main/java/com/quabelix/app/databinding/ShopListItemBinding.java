/*
 * Wraps one inflated shop_list_item layout, exposing its RelativeLayout root and four required
 * children as final fields. inflate inflates the layout and passes the result to bind. bind finds
 * each child by ID in order and builds the binding only when all four exist; otherwise it throws
 * with the name of the first missing ID.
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

public final class ShopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final ImageView shopMapPin;

  @NonNull
  public final TextView shopState;

  @NonNull
  public final TextView shopStateBadge;

  /**
   * Private: instances only come out of bind, after every child has been found.
   */
  private ShopListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextArrow,
      @NonNull ImageView shopMapPin, @NonNull TextView shopState,
      @NonNull TextView shopStateBadge) {
    this.rootView = rootView;
    this.nextArrow = nextArrow;
    this.shopMapPin = shopMapPin;
    this.shopState = shopState;
    this.shopStateBadge = shopStateBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by addView instead, because the inflater with attach
    // true would return the parent rather than this layout's root. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.shop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so breaking out leaves id on the missing view.
    // If shop_state is absent, next_arrow and shop_map_pin are found, shop_state_badge is never
    // searched, and the error names shop_state.
    missingId: {
      id = R.id.next_arrow;
      ImageView nextArrow = rootView.findViewById(id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.shop_map_pin;
      ImageView shopMapPin = rootView.findViewById(id);
      if (shopMapPin == null) {
        break missingId;
      }

      id = R.id.shop_state;
      TextView shopState = rootView.findViewById(id);
      if (shopState == null) {
        break missingId;
      }

      id = R.id.shop_state_badge;
      TextView shopStateBadge = rootView.findViewById(id);
      if (shopStateBadge == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new ShopListItemBinding((RelativeLayout) rootView, nextArrow, shopMapPin, shopState,
          shopStateBadge);
    }
    // Resolves the integer ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
