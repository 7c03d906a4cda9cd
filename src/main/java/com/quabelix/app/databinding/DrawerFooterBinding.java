/*
 * Gives typed access to the drawer_footer layout: inflate builds the tree and passes it to bind,
 * which finds four TextViews by ID and stores them with the LinearLayout root. Every lookup must
 * succeed or no binding is returned.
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

public final class DrawerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCopyLightText;

  @NonNull
  public final TextView appNumberText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView openSourceLicenceText;

  private DrawerFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView appCopyLightText,
      @NonNull TextView appNumberText, @NonNull TextView appVersionText,
      @NonNull TextView openSourceLicenceText) {
    this.rootView = rootView;
    this.appCopyLightText = appCopyLightText;
    this.appNumberText = appNumberText;
    this.appVersionText = appVersionText;
    this.openSourceLicenceText = openSourceLicenceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout parameters. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order copy, number, version, licence text, and id is set before each one,
    // so a break leaves id at the first view missing.
    missingId: {
      id = R.id.app_copy_light_text;
      TextView appCopyLightText = rootView.findViewById(id);
      if (appCopyLightText == null) {
        break missingId;
      }

      id = R.id.app_number_text;
      TextView appNumberText = rootView.findViewById(id);
      if (appNumberText == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.open_source_licence_text;
      TextView openSourceLicenceText = rootView.findViewById(id);
      if (openSourceLicenceText == null) {
        break missingId;
      }

      // The root is cast, so a footer whose root is not a LinearLayout throws ClassCastException
      // after all four lookups succeed.
      return new DrawerFooterBinding((LinearLayout) rootView, appCopyLightText, appNumberText,
          appVersionText, openSourceLicenceText);
    }
    // For example, if app_number_text is absent, id holds R.id.app_number_text and the message
    // ends with that ID's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
