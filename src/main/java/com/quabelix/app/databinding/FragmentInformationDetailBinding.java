/*
 * Binds the fragment_information_detail layout to typed fields: ImageViews, TextViews, a Button, a
 * ProgressBar, a WebView, LinearLayout and RelativeLayout containers, two plain Views and a
 * CustomNetworkInfoImageView. inflate builds the tree from the layout resource and passes its root
 * to bind. bind fetches each required child by id in a fixed order and only then calls the private
 * constructor. The root, a RelativeLayout, serves as both rootView and
 * informationDetailCoverLayout. Any missing child ends bind with a NullPointerException carrying
 * the resource name of the first id not found, so no partial binding is returned.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;
import com.quabelix.app.information.CustomNetworkInfoImageView;

/**
 * There is no public constructor; callers obtain instances only through inflate or bind.
 */
public final class FragmentInformationDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as informationDetailCoverLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeBackImageView;

  @NonNull
  public final RelativeLayout cardBarcodeLayout;

  @NonNull
  public final ImageView cardBarcodeNumberPng;

  @NonNull
  public final TextView cardBarcodeNumberText;

  /**
   * Declared as plain View, so any view class under header_solid satisfies bind, and only View
   * methods are reachable through this field. informationDetailSeparator works the same way.
   */
  @NonNull
  public final View headerSolid;

  /**
   * Set from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout informationDetailCoverLayout;

  @NonNull
  public final TextView informationDetailDate;

  @NonNull
  public final TextView informationDetailLabel;

  @NonNull
  public final Button informationDetailLink;

  @NonNull
  public final RelativeLayout informationDetailMainLayout;

  @NonNull
  public final LinearLayout informationDetailModuleLayout;

  @NonNull
  public final ImageView informationDetailNewIcon;

  @NonNull
  public final ProgressBar informationDetailProgress;

  @NonNull
  public final View informationDetailSeparator;

  @NonNull
  public final TextView informationDetailTitle;

  /**
   * An app-defined view class; bind's cast on assignment requires the view under
   * information_detail_title_image to be this class or a subclass.
   */
  @NonNull
  public final CustomNetworkInfoImageView informationDetailTitleImage;

  @NonNull
  public final WebView informationDetailWeb;

  @NonNull
  public final RelativeLayout informationDetailWebLayout;

  /**
   * Takes the root plus eighteen views already null-checked by bind and stores them unchanged, so
   * every field is non-null.
   */
  private FragmentInformationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeBackImageView, @NonNull RelativeLayout cardBarcodeLayout,
      @NonNull ImageView cardBarcodeNumberPng, @NonNull TextView cardBarcodeNumberText,
      @NonNull View headerSolid, @NonNull RelativeLayout informationDetailCoverLayout,
      @NonNull TextView informationDetailDate, @NonNull TextView informationDetailLabel,
      @NonNull Button informationDetailLink, @NonNull RelativeLayout informationDetailMainLayout,
      @NonNull LinearLayout informationDetailModuleLayout,
      @NonNull ImageView informationDetailNewIcon,
      @NonNull ProgressBar informationDetailProgress, @NonNull View informationDetailSeparator,
      @NonNull TextView informationDetailTitle,
      @NonNull CustomNetworkInfoImageView informationDetailTitleImage,
      @NonNull WebView informationDetailWeb, @NonNull RelativeLayout informationDetailWebLayout) {
    this.rootView = rootView;
    this.barcodeBackImageView = barcodeBackImageView;
    this.cardBarcodeLayout = cardBarcodeLayout;
    this.cardBarcodeNumberPng = cardBarcodeNumberPng;
    this.cardBarcodeNumberText = cardBarcodeNumberText;
    this.headerSolid = headerSolid;
    this.informationDetailCoverLayout = informationDetailCoverLayout;
    this.informationDetailDate = informationDetailDate;
    this.informationDetailLabel = informationDetailLabel;
    this.informationDetailLink = informationDetailLink;
    this.informationDetailMainLayout = informationDetailMainLayout;
    this.informationDetailModuleLayout = informationDetailModuleLayout;
    this.informationDetailNewIcon = informationDetailNewIcon;
    this.informationDetailProgress = informationDetailProgress;
    this.informationDetailSeparator = informationDetailSeparator;
    this.informationDetailTitle = informationDetailTitle;
    this.informationDetailTitleImage = informationDetailTitleImage;
    this.informationDetailWeb = informationDetailWeb;
    this.informationDetailWebLayout = informationDetailWebLayout;
  }

  /**
   * Returns the concrete RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the returned root detached and without
   * container layout params.
   */
  @NonNull
  public static FragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root. Attaching through addView
   * afterwards keeps bind working on the layout root, and requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentInformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds the seventeen ids looked up
   * below, not only trees built by inflate.
   */
  @NonNull
  public static FragmentInformationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block with id still set to the failing id, skipping
    // the return. Checks run top to bottom, so if header_solid and information_detail_web are both
    // absent, the message names header_solid.
    missingId: {
      id = R.id.barcode_backImageView;
      // findViewById searches the root and its descendants, returning null when nothing has this
      // id. The result is cast on assignment, so a view of another class throws ClassCastException
      // instead.
      ImageView barcodeBackImageView = rootView.findViewById(id);
      if (barcodeBackImageView == null) {
        break missingId;
      }

      id = R.id.card_barcode_layout;
      RelativeLayout cardBarcodeLayout = rootView.findViewById(id);
      if (cardBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.card_barcode_number_png;
      ImageView cardBarcodeNumberPng = rootView.findViewById(id);
      if (cardBarcodeNumberPng == null) {
        break missingId;
      }

      id = R.id.card_barcode_number_text;
      TextView cardBarcodeNumberText = rootView.findViewById(id);
      if (cardBarcodeNumberText == null) {
        break missingId;
      }

      id = R.id.header_solid;
      View headerSolid = rootView.findViewById(id);
      if (headerSolid == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the later lookups run.
      RelativeLayout informationDetailCoverLayout = (RelativeLayout) rootView;

      id = R.id.information_detail_date;
      TextView informationDetailDate = rootView.findViewById(id);
      if (informationDetailDate == null) {
        break missingId;
      }

      id = R.id.information_detail_label;
      TextView informationDetailLabel = rootView.findViewById(id);
      if (informationDetailLabel == null) {
        break missingId;
      }

      id = R.id.information_detail_link;
      Button informationDetailLink = rootView.findViewById(id);
      if (informationDetailLink == null) {
        break missingId;
      }

      id = R.id.information_detail_main_layout;
      RelativeLayout informationDetailMainLayout = rootView.findViewById(id);
      if (informationDetailMainLayout == null) {
        break missingId;
      }

      id = R.id.information_detail_module_layout;
      LinearLayout informationDetailModuleLayout = rootView.findViewById(id);
      if (informationDetailModuleLayout == null) {
        break missingId;
      }

      id = R.id.information_detail_new_icon;
      ImageView informationDetailNewIcon = rootView.findViewById(id);
      if (informationDetailNewIcon == null) {
        break missingId;
      }

      id = R.id.information_detail_progress;
      ProgressBar informationDetailProgress = rootView.findViewById(id);
      if (informationDetailProgress == null) {
        break missingId;
      }

      id = R.id.information_detail_separator;
      View informationDetailSeparator = rootView.findViewById(id);
      if (informationDetailSeparator == null) {
        break missingId;
      }

      id = R.id.information_detail_title;
      TextView informationDetailTitle = rootView.findViewById(id);
      if (informationDetailTitle == null) {
        break missingId;
      }

      id = R.id.information_detail_title_image;
      CustomNetworkInfoImageView informationDetailTitleImage = rootView.findViewById(id);
      if (informationDetailTitleImage == null) {
        break missingId;
      }

      id = R.id.information_detail_web;
      WebView informationDetailWeb = rootView.findViewById(id);
      if (informationDetailWeb == null) {
        break missingId;
      }

      id = R.id.information_detail_web_layout;
      RelativeLayout informationDetailWebLayout = rootView.findViewById(id);
      if (informationDetailWebLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views; the root is cast again for the
      // rootView parameter.
      return new FragmentInformationDetailBinding((RelativeLayout) rootView, barcodeBackImageView,
          cardBarcodeLayout, cardBarcodeNumberPng, cardBarcodeNumberText, headerSolid,
          informationDetailCoverLayout, informationDetailDate, informationDetailLabel,
          informationDetailLink, informationDetailMainLayout, informationDetailModuleLayout,
          informationDetailNewIcon, informationDetailProgress, informationDetailSeparator,
          informationDetailTitle, informationDetailTitleImage, informationDetailWeb,
          informationDetailWebLayout);
    }
    // Maps the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
