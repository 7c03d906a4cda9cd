/*
 * Gives typed access to the views of the activity_pay_agreement layout, which are a WebView and
 * two ImageViews under a LinearLayout root. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id, casts the root and hands everything to the
 * private constructor, and it can also be used on a tree inflated elsewhere.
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

public final class ActivityPayAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView agreementDialogContent;

  @NonNull
  public final ImageView fragmentAgreementDialogCheck;

  @NonNull
  public final ImageView fragmentAgreementDialogSubmit;

  private ActivityPayAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView agreementDialogContent, @NonNull ImageView fragmentAgreementDialogCheck,
      @NonNull ImageView fragmentAgreementDialogSubmit) {
    this.rootView = rootView;
    this.agreementDialogContent = agreementDialogContent;
    this.fragmentAgreementDialogCheck = fragmentAgreementDialogCheck;
    this.fragmentAgreementDialogSubmit = fragmentAgreementDialogSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout on its own, so its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, because with attachToRoot true the inflater would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_pay_agreement, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path below, and id still holds the
    // view that was missing. For example, if the WebView is found but the check ImageView is not,
    // id is R.id.fragment_agreement_dialog_check.
    missingId: {
      id = R.id.agreement_dialog_content;
      WebView agreementDialogContent = rootView.findViewById(id);
      if (agreementDialogContent == null) {
        break missingId;
      }

      id = R.id.fragment_agreement_dialog_check;
      ImageView fragmentAgreementDialogCheck = rootView.findViewById(id);
      if (fragmentAgreementDialogCheck == null) {
        break missingId;
      }

      id = R.id.fragment_agreement_dialog_submit;
      ImageView fragmentAgreementDialogSubmit = rootView.findViewById(id);
      if (fragmentAgreementDialogSubmit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ActivityPayAgreementBinding((LinearLayout) rootView, agreementDialogContent,
          fragmentAgreementDialogCheck, fragmentAgreementDialogSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
