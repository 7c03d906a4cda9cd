/*
 * Gives typed access to five views of the activity_phone_number_authentication layout: an
 * ImageView, an EditText, a Toolbar, a TextView and a ProgressBar under a LinearLayout root. The
 * three-argument inflate builds the tree and passes its root to bind, which checks the five ids in
 * field order. It constructs the binding only when every id resolves, and otherwise throws a
 * NullPointerException naming the first id that is missing. getRoot returns the same LinearLayout
 * that the lookups searched.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Instances come only from bind, so every public field is non-null for the life of a binding.
 */
public final class ActivityPhoneNumberAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView netclubLoginButton;

  @NonNull
  public final EditText netclubPhoneText;

  @NonNull
  public final Toolbar netclubToolbar;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final ProgressBar phoneNumberProgress;

  private ActivityPhoneNumberAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView netclubLoginButton, @NonNull EditText netclubPhoneText,
      @NonNull Toolbar netclubToolbar, @NonNull TextView phoneNumberError,
      @NonNull ProgressBar phoneNumberProgress) {
    this.rootView = rootView;
    this.netclubLoginButton = netclubLoginButton;
    this.netclubPhoneText = netclubPhoneText;
    this.netclubToolbar = netclubToolbar;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberProgress = phoneNumberProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps the returned view as the
    // layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.activity_phone_number_authentication, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when control leaves the block it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.netclub_login_button;
      // findViewById searches rootView itself and all of its descendants, so a matching id
      // anywhere in the tree passes this check.
      ImageView netclubLoginButton = rootView.findViewById(id);
      if (netclubLoginButton == null) {
        break missingId;
      }

      id = R.id.netclub_phone_text;
      // The generic result is cast to EditText on assignment, so a view with this id of another
      // type fails with ClassCastException, not with the missing-view error.
      EditText netclubPhoneText = rootView.findViewById(id);
      if (netclubPhoneText == null) {
        break missingId;
      }

      id = R.id.netclub_toolbar;
      Toolbar netclubToolbar = rootView.findViewById(id);
      if (netclubToolbar == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_progress;
      ProgressBar phoneNumberProgress = rootView.findViewById(id);
      if (phoneNumberProgress == null) {
        break missingId;
      }

      // All five lookups returned non-null to get here. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityPhoneNumberAuthenticationBinding((LinearLayout) rootView,
          netclubLoginButton, netclubPhoneText, netclubToolbar, phoneNumberError,
          phoneNumberProgress);
    }
    // The message carries the full resource name, e.g. "com.quabelix.app:id/netclub_phone_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
