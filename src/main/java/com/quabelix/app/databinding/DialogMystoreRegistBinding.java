/*
 * Binds the layout used for the store-registration dialog. It exposes a name text and an OK image
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which requires both
 * child ids and throws a NullPointerException naming the first one it cannot find.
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

public final class DialogMystoreRegistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopListPopupName;

  @NonNull
  public final ImageView shopListPopupOk;

  private DialogMystoreRegistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopListPopupName, @NonNull ImageView shopListPopupOk) {
    this.rootView = rootView;
    this.shopListPopupName = shopListPopupName;
    this.shopListPopupOk = shopListPopupOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMystoreRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMystoreRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from it without attaching. A true
    // flag with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_mystore_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMystoreRegistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shop_list_popup_name;
      TextView shopListPopupName = rootView.findViewById(id);
      if (shopListPopupName == null) {
        break missingId;
      }

      id = R.id.shop_list_popup_ok;
      ImageView shopListPopupOk = rootView.findViewById(id);
      if (shopListPopupOk == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogMystoreRegistBinding((LinearLayout) rootView, shopListPopupName, shopListPopupOk);
    }
    // If shop_list_popup_name is missing, the message names it, and the OK lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
