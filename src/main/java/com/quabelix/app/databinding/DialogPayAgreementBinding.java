/*
 * Binds the pay-agreement dialog layout. It includes a WebView for content, a progress bar, a
 * checkbox and several image controls under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up seven ids in a fixed order and throws a NullPointerException
 * naming the first that is absent. The container field is the root itself, so it and getRoot()
 * return the same LinearLayout.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogPayAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View agreementBottomView;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final ImageView agreementHeader;

  @NonNull
  public final WebView payAgreementContent;

  @NonNull
  public final ProgressBar payAgreementProgress;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final ImageView start;

  private DialogPayAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull View agreementBottomView, @NonNull CheckBox agreementCheck,
      @NonNull LinearLayout agreementContainer, @NonNull ImageView agreementHeader,
      @NonNull WebView payAgreementContent, @NonNull ProgressBar payAgreementProgress,
      @NonNull ImageView payClose, @NonNull ImageView start) {
    this.rootView = rootView;
    this.agreementBottomView = agreementBottomView;
    this.agreementCheck = agreementCheck;
    this.agreementContainer = agreementContainer;
    this.agreementHeader = agreementHeader;
    this.payAgreementContent = payAgreementContent;
    this.payAgreementProgress = payAgreementProgress;
    this.payClose = payClose;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. When attachToParent is true, the next
    // step adds the root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreement_bottom_view;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View agreementBottomView = rootView.findViewById(id);
      if (agreementBottomView == null) {
        break missingId;
      }

      id = R.id.agreement_check;
      CheckBox agreementCheck = rootView.findViewById(id);
      if (agreementCheck == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A missing bottom view or checkbox is reported
      // first. Otherwise, a root that is not a LinearLayout throws ClassCastException here, before
      // the header is checked.
      LinearLayout agreementContainer = (LinearLayout) rootView;

      id = R.id.agreement_header;
      ImageView agreementHeader = rootView.findViewById(id);
      if (agreementHeader == null) {
        break missingId;
      }

      id = R.id.pay_agreement_content;
      // The field type is WebView, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view error.
      WebView payAgreementContent = rootView.findViewById(id);
      if (payAgreementContent == null) {
        break missingId;
      }

      id = R.id.pay_agreement_progress;
      ProgressBar payAgreementProgress = rootView.findViewById(id);
      if (payAgreementProgress == null) {
        break missingId;
      }

      id = R.id.pay_close;
      ImageView payClose = rootView.findViewById(id);
      if (payClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The root field and agreementContainer refer to
      // the same object.
      return new DialogPayAgreementBinding((LinearLayout) rootView, agreementBottomView,
          agreementCheck, agreementContainer, agreementHeader, payAgreementContent,
          payAgreementProgress, payClose, start);
    }
    // For example, if only pay_close is missing, the five earlier lookups succeed and the message
    // ends in id/pay_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
