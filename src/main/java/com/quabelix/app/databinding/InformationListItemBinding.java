/*
 * Binds the information_list_item layout, a RelativeLayout root holding two TextViews, a
 * LinearLayout, a nested RelativeLayout and an ImageView, to typed final fields. inflate builds
 * the view tree and hands it to bind, which resolves all five children with findViewById in one
 * pass. The binding then only holds those references, and getRoot returns the root. A missing
 * child stops construction with a NullPointerException that carries that child's resource name.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class InformationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView informationDateLabel;

  @NonNull
  public final LinearLayout informationDateLinear;

  @NonNull
  public final RelativeLayout informationListLayout;

  @NonNull
  public final ImageView informationNewImage;

  @NonNull
  public final TextView informationTitleLabel;

  private InformationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView informationDateLabel, @NonNull LinearLayout informationDateLinear,
      @NonNull RelativeLayout informationListLayout, @NonNull ImageView informationNewImage,
      @NonNull TextView informationTitleLabel) {
    this.rootView = rootView;
    this.informationDateLabel = informationDateLabel;
    this.informationDateLinear = informationDateLinear;
    this.informationListLayout = informationListLayout;
    this.informationNewImage = informationNewImage;
    this.informationTitleLabel = informationTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated without parent layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.information_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order: date label, date linear, list layout, new image, then title
    // label. id ends at the first null result, so only that view is reported even if several are
    // missing.
    missingId: {
      id = R.id.information_date_label;
      TextView informationDateLabel = (TextView) rootView.findViewById(id);
      if (informationDateLabel == null) {
        break missingId;
      }

      id = R.id.information_date_linear;
      LinearLayout informationDateLinear = (LinearLayout) rootView.findViewById(id);
      if (informationDateLinear == null) {
        break missingId;
      }

      id = R.id.information_list_layout;
      // Each result is cast to the field's declared type; a view that has the right id but a
      // different class throws ClassCastException rather than the NullPointerException below.
      RelativeLayout informationListLayout = (RelativeLayout) rootView.findViewById(id);
      if (informationListLayout == null) {
        break missingId;
      }

      id = R.id.information_new_image;
      ImageView informationNewImage = (ImageView) rootView.findViewById(id);
      if (informationNewImage == null) {
        break missingId;
      }

      id = R.id.information_title_label;
      TextView informationTitleLabel = (TextView) rootView.findViewById(id);
      if (informationTitleLabel == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new InformationListItemBinding((RelativeLayout) rootView, informationDateLabel,
          informationDateLinear, informationListLayout, informationNewImage, informationTitleLabel);
    }
    // For example, if information_new_image is absent, id still holds R.id.information_new_image
    // here, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
