/*
 * Binds a card screen layout to typed view references so callers can reach its views without
 * looking each one up themselves. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up
 * nineteen required views by id in a fixed order. If all are found it builds an immutable holder
 * with every field set. Otherwise it throws and reports the first id it could not find.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Instances exist only through bind, because the constructor is private, so a held binding always
 * has every view field non-null.
 */
public final class FragmentCardAlignmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as RelativeLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeBase;

  @NonNull
  public final TextView barcodeNumberText;

  @NonNull
  public final ImageView barcodePng;

  @NonNull
  public final FrameLayout barcodeStatusViewFrameLayout;

  @NonNull
  public final FrameLayout barcodeViewFrameLayout;

  @NonNull
  public final LinearLayout barcodeViewLinearLayout;

  @NonNull
  public final FrameLayout cardViewFrameLayout;

  @NonNull
  public final LinearLayout cardViewLinearLayout;

  @NonNull
  public final ImageView cardViewMessageImage;

  @NonNull
  public final ImageView cardViewNetClubMessageImage;

  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final TextView maxPointViewText;

  @NonNull
  public final ImageView ncRegister;

  @NonNull
  public final LinearLayout pointViewLinearLayout;

  @NonNull
  public final TextView pointViewText;

  @NonNull
  public final ImageView yappoCardImage;

  @NonNull
  public final ImageView yappoIconImage;

  @NonNull
  public final ImageView yappoViewImage;

  @NonNull
  public final RelativeLayout yappoViewRelativeLayout;

  /**
   * Called only from bind after every lookup has succeeded, so it just stores the references and
   * does no checking of its own.
   */
  private FragmentCardAlignmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeBase, @NonNull TextView barcodeNumberText,
      @NonNull ImageView barcodePng, @NonNull FrameLayout barcodeStatusViewFrameLayout,
      @NonNull FrameLayout barcodeViewFrameLayout, @NonNull LinearLayout barcodeViewLinearLayout,
      @NonNull FrameLayout cardViewFrameLayout, @NonNull LinearLayout cardViewLinearLayout,
      @NonNull ImageView cardViewMessageImage, @NonNull ImageView cardViewNetClubMessageImage,
      @NonNull ImageView loginButton, @NonNull TextView maxPointViewText,
      @NonNull ImageView ncRegister, @NonNull LinearLayout pointViewLinearLayout,
      @NonNull TextView pointViewText, @NonNull ImageView yappoCardImage,
      @NonNull ImageView yappoIconImage, @NonNull ImageView yappoViewImage,
      @NonNull RelativeLayout yappoViewRelativeLayout) {
    this.rootView = rootView;
    this.barcodeBase = barcodeBase;
    this.barcodeNumberText = barcodeNumberText;
    this.barcodePng = barcodePng;
    this.barcodeStatusViewFrameLayout = barcodeStatusViewFrameLayout;
    this.barcodeViewFrameLayout = barcodeViewFrameLayout;
    this.barcodeViewLinearLayout = barcodeViewLinearLayout;
    this.cardViewFrameLayout = cardViewFrameLayout;
    this.cardViewLinearLayout = cardViewLinearLayout;
    this.cardViewMessageImage = cardViewMessageImage;
    this.cardViewNetClubMessageImage = cardViewNetClubMessageImage;
    this.loginButton = loginButton;
    this.maxPointViewText = maxPointViewText;
    this.ncRegister = ncRegister;
    this.pointViewLinearLayout = pointViewLinearLayout;
    this.pointViewText = pointViewText;
    this.yappoCardImage = yappoCardImage;
    this.yappoIconImage = yappoIconImage;
    this.yappoViewImage = yappoViewImage;
    this.yappoViewRelativeLayout = yappoViewRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root that bind received, which callers attach to a parent or hand to the
    // fragment as its view.
    return rootView;
  }

  @NonNull
  public static FragmentCardAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached anywhere nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so that
    // LayoutInflater returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_card_alignment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardAlignmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A labeled block that lets any failed lookup jump straight past the return. The code after
    // the block therefore runs only when a required view is absent.
    missingId: {
      id = R.id.barcode_base;
      // findViewById searches the root and all its descendants, and returns null when no view in
      // that tree carries the id.
      ImageView barcodeBase = rootView.findViewById(id);
      if (barcodeBase == null) {
        break missingId;
      }

      id = R.id.barcode_number_text;
      TextView barcodeNumberText = rootView.findViewById(id);
      if (barcodeNumberText == null) {
        break missingId;
      }

      id = R.id.barcode_png;
      ImageView barcodePng = rootView.findViewById(id);
      if (barcodePng == null) {
        break missingId;
      }

      id = R.id.barcode_status_view_frameLayout;
      FrameLayout barcodeStatusViewFrameLayout = rootView.findViewById(id);
      if (barcodeStatusViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.barcode_view_frameLayout;
      FrameLayout barcodeViewFrameLayout = rootView.findViewById(id);
      if (barcodeViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.barcode_view_linearLayout;
      LinearLayout barcodeViewLinearLayout = rootView.findViewById(id);
      if (barcodeViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.card_view_frameLayout;
      FrameLayout cardViewFrameLayout = rootView.findViewById(id);
      if (cardViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.card_view_linearLayout;
      LinearLayout cardViewLinearLayout = rootView.findViewById(id);
      if (cardViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.card_view_message_image;
      ImageView cardViewMessageImage = rootView.findViewById(id);
      if (cardViewMessageImage == null) {
        break missingId;
      }

      id = R.id.card_view_netClubMessage_image;
      ImageView cardViewNetClubMessageImage = rootView.findViewById(id);
      if (cardViewNetClubMessageImage == null) {
        break missingId;
      }

      id = R.id.login_button;
      ImageView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.maxPoint_view_text;
      TextView maxPointViewText = rootView.findViewById(id);
      if (maxPointViewText == null) {
        break missingId;
      }

      id = R.id.nc_register;
      ImageView ncRegister = rootView.findViewById(id);
      if (ncRegister == null) {
        break missingId;
      }

      id = R.id.point_view_linearLayout;
      LinearLayout pointViewLinearLayout = rootView.findViewById(id);
      if (pointViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.point_view_text;
      TextView pointViewText = rootView.findViewById(id);
      if (pointViewText == null) {
        break missingId;
      }

      id = R.id.yappo_card_image;
      ImageView yappoCardImage = rootView.findViewById(id);
      if (yappoCardImage == null) {
        break missingId;
      }

      id = R.id.yappo_icon_image;
      ImageView yappoIconImage = rootView.findViewById(id);
      if (yappoIconImage == null) {
        break missingId;
      }

      id = R.id.yappo_view_image;
      ImageView yappoViewImage = rootView.findViewById(id);
      if (yappoViewImage == null) {
        break missingId;
      }

      id = R.id.yappo_view_relativeLayout;
      RelativeLayout yappoViewRelativeLayout = rootView.findViewById(id);
      if (yappoViewRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast throws ClassCastException
      // if the root passed to bind is not a RelativeLayout.
      return new FragmentCardAlignmentBinding((RelativeLayout) rootView, barcodeBase,
          barcodeNumberText, barcodePng, barcodeStatusViewFrameLayout, barcodeViewFrameLayout,
          barcodeViewLinearLayout, cardViewFrameLayout, cardViewLinearLayout, cardViewMessageImage,
          cardViewNetClubMessageImage, loginButton, maxPointViewText, ncRegister,
          pointViewLinearLayout, pointViewText, yappoCardImage, yappoIconImage, yappoViewImage,
          yappoViewRelativeLayout);
    }
    // Turns the numeric id into its resource name in package:type/entry form. For example, a
    // missing login_button gives a name ending in ":id/login_button", which is far easier to trace
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order and stop at the first null, so only one missing id is
    // reported even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
