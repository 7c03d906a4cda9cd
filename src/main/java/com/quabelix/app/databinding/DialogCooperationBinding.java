/*
 * Inflates or wraps the dialog_cooperation layout and exposes eight of its views as typed fields:
 * two images, five text views and a nested RelativeLayout. Callers obtain an instance through
 * either inflate overload or directly through bind when they already hold the root view. Both
 * inflate paths funnel into bind, which resolves every child before constructing anything. A
 * returned binding therefore always carries all eight references, and getRoot hands back the same
 * root that bind received.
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

public final class DialogCooperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cooperationBarcode;

  @NonNull
  public final TextView cooperationBarcodeInfo;

  @NonNull
  public final RelativeLayout cooperationContentLayout;

  @NonNull
  public final ImageView cooperationNetclub;

  @NonNull
  public final TextView cooperationNetclubInfo;

  @NonNull
  public final TextView cooperationNoBarcodeInfo;

  @NonNull
  public final TextView cooperationNoNetclubInfo;

  @NonNull
  public final TextView cooperationTitle;

  private DialogCooperationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cooperationBarcode, @NonNull TextView cooperationBarcodeInfo,
      @NonNull RelativeLayout cooperationContentLayout, @NonNull ImageView cooperationNetclub,
      @NonNull TextView cooperationNetclubInfo, @NonNull TextView cooperationNoBarcodeInfo,
      @NonNull TextView cooperationNoNetclubInfo, @NonNull TextView cooperationTitle) {
    this.rootView = rootView;
    this.cooperationBarcode = cooperationBarcode;
    this.cooperationBarcodeInfo = cooperationBarcodeInfo;
    this.cooperationContentLayout = cooperationContentLayout;
    this.cooperationNetclub = cooperationNetclub;
    this.cooperationNetclubInfo = cooperationNetclubInfo;
    this.cooperationNoBarcodeInfo = cooperationNoBarcodeInfo;
    this.cooperationNoNetclubInfo = cooperationNoNetclubInfo;
    this.cooperationTitle = cooperationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so attaching happens only in the branch below.
    // The parent still lends its layout parameters when given. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCooperationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // findViewById searches the whole tree under rootView, so each child is found at any depth,
    // not only among direct children.
    missingId: {
      id = R.id.cooperation_barcode;
      ImageView cooperationBarcode = rootView.findViewById(id);
      if (cooperationBarcode == null) {
        break missingId;
      }

      id = R.id.cooperation_barcode_info;
      TextView cooperationBarcodeInfo = rootView.findViewById(id);
      if (cooperationBarcodeInfo == null) {
        break missingId;
      }

      id = R.id.cooperation_content_layout;
      RelativeLayout cooperationContentLayout = rootView.findViewById(id);
      if (cooperationContentLayout == null) {
        break missingId;
      }

      id = R.id.cooperation_netclub;
      ImageView cooperationNetclub = rootView.findViewById(id);
      if (cooperationNetclub == null) {
        break missingId;
      }

      id = R.id.cooperation_netclub_info;
      TextView cooperationNetclubInfo = rootView.findViewById(id);
      if (cooperationNetclubInfo == null) {
        break missingId;
      }

      id = R.id.cooperation_no_barcode_info;
      TextView cooperationNoBarcodeInfo = rootView.findViewById(id);
      if (cooperationNoBarcodeInfo == null) {
        break missingId;
      }

      id = R.id.cooperation_no_netclub_info;
      TextView cooperationNoNetclubInfo = rootView.findViewById(id);
      if (cooperationNoNetclubInfo == null) {
        break missingId;
      }

      id = R.id.cooperation_title;
      TextView cooperationTitle = rootView.findViewById(id);
      if (cooperationTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new DialogCooperationBinding((RelativeLayout) rootView, cooperationBarcode,
          cooperationBarcodeInfo, cooperationContentLayout, cooperationNetclub,
          cooperationNetclubInfo, cooperationNoBarcodeInfo, cooperationNoNetclubInfo,
          cooperationTitle);
    }
    // The throw is reached only via a break, with id holding the failed lookup. If
    // cooperation_netclub is absent, the first three lookups succeed, id is left at
    // cooperation_netclub's ID, and the message names it as package:id/cooperation_netclub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
