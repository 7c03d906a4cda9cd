/*
 * Holds the two views of fragment_shop_login, an image and a text view, under a LinearLayout root.
 * Either inflate overload inflates the layout and passes its root to bind, which looks both views
 * up by id and builds the binding. A missing view ends bind with a NullPointerException that
 * carries its resource name.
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

public final class FragmentShopLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shopRegistMyStore;

  @NonNull
  public final TextView shopRegistMyStoreSkip;

  private FragmentShopLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shopRegistMyStore, @NonNull TextView shopRegistMyStoreSkip) {
    this.rootView = rootView;
    this.shopRegistMyStore = shopRegistMyStore;
    this.shopRegistMyStoreSkip = shopRegistMyStoreSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; any requested
    // attaching follows.
    View root = inflater.inflate(R.layout.fragment_shop_login, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If shop_regist_my_store is found but shop_regist_my_store_skip is not, id still holds
   * R.id.shop_regist_my_store_skip when the block is left, so that name appears in the message.
   */
  @NonNull
  public static FragmentShopLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shop_regist_my_store;
      ImageView shopRegistMyStore = rootView.findViewById(id);
      if (shopRegistMyStore == null) {
        break missingId;
      }

      id = R.id.shop_regist_my_store_skip;
      TextView shopRegistMyStoreSkip = rootView.findViewById(id);
      if (shopRegistMyStoreSkip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShopLoginBinding((LinearLayout) rootView, shopRegistMyStore,
          shopRegistMyStoreSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
