/*
 * Inflates or wraps the dialog_agreement layout and exposes its check image, web view and submit
 * image as typed fields. Both inflate methods end in bind, which finds each child by ID and throws
 * before the constructor runs if any child is absent. As a result, a built instance never holds a
 * null field.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final WebView agreementDialogContent;

  @NonNull
  public final ImageView agreementSubmit;

  private DialogAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreementCheck, @NonNull WebView agreementDialogContent,
      @NonNull ImageView agreementSubmit) {
    this.rootView = rootView;
    this.agreementCheck = agreementCheck;
    this.agreementDialogContent = agreementDialogContent;
    this.agreementSubmit = agreementSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the view is added separately so that
    // attaching stays optional. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreement_check;
      ImageView agreementCheck = rootView.findViewById(id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.agreement_dialog_content;
      WebView agreementDialogContent = rootView.findViewById(id);
      if (agreementDialogContent == null) {
        break missingId;
      }

      id = R.id.agreement_submit;
      ImageView agreementSubmit = rootView.findViewById(id);
      if (agreementSubmit == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogAgreementBinding((LinearLayout) rootView, agreementCheck,
          agreementDialogContent, agreementSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so only the first absent view is named. If agreement_check
    // exists but agreement_dialog_content does not, id still holds the second ID and the message
    // ends with the full name in the form package:id/agreement_dialog_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
