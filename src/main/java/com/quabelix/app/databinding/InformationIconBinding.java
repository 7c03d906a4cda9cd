/*
 * Wraps the information_icon layout, whose root is a FrameLayout, and exposes its two ImageView
 * children as final fields. Both inflate overloads end in bind, which looks up each child once by
 * id and stops at the first one it cannot find. Callers then read the fields directly without any
 * further lookups.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class InformationIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icInformation;

  @NonNull
  public final ImageView icInformationNew;

  private InformationIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icInformation,
      @NonNull ImageView icInformationNew) {
    this.rootView = rootView;
    this.icInformation = icInformation;
    this.icInformationNew = icInformationNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is inflated without parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params; when
    // attachToParent is true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.information_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationIconBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id; ic_information is checked before ic_information_new.
    missingId: {
      id = R.id.ic_information;
      ImageView icInformation = (ImageView) rootView.findViewById(id);
      if (icInformation == null) {
        break missingId;
      }

      id = R.id.ic_information_new;
      ImageView icInformationNew = (ImageView) rootView.findViewById(id);
      if (icInformationNew == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout; any other root type throws
      // ClassCastException instead of returning a binding.
      return new InformationIconBinding((FrameLayout) rootView, icInformation, icInformationNew);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
