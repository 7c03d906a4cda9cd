/*
 * Inflates or wraps the dialog_fragment_confirm layout and exposes four text views and two plain
 * views as typed fields. Either inflate overload produces the root and passes it to bind. bind
 * looks up all six children by ID in order and throws on the first missing one, so a constructed
 * instance always has every field set. getRoot returns the same RelativeLayout that bind was
 * given.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogFragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogFragmentConfirmMessage;

  @NonNull
  public final TextView dialogFragmentConfirmNegativeBtn;

  @NonNull
  public final TextView dialogFragmentConfirmPositiveBtn;

  @NonNull
  public final TextView dialogFragmentConfirmTitle;

  /**
   * Typed only as View, so without a cast callers get View methods such as setVisibility but
   * nothing specific to a subclass.
   */
  @NonNull
  public final View dialogFragmentCouponUseConfirmSeparatorLine;

  @NonNull
  public final View separator3;

  private DialogFragmentConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogFragmentConfirmMessage,
      @NonNull TextView dialogFragmentConfirmNegativeBtn,
      @NonNull TextView dialogFragmentConfirmPositiveBtn,
      @NonNull TextView dialogFragmentConfirmTitle,
      @NonNull View dialogFragmentCouponUseConfirmSeparatorLine, @NonNull View separator3) {
    this.rootView = rootView;
    this.dialogFragmentConfirmMessage = dialogFragmentConfirmMessage;
    this.dialogFragmentConfirmNegativeBtn = dialogFragmentConfirmNegativeBtn;
    this.dialogFragmentConfirmPositiveBtn = dialogFragmentConfirmPositiveBtn;
    this.dialogFragmentConfirmTitle = dialogFragmentConfirmTitle;
    this.dialogFragmentCouponUseConfirmSeparatorLine = dialogFragmentCouponUseConfirmSeparatorLine;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate here; the branch below does it, and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_fragment_confirm_message;
      TextView dialogFragmentConfirmMessage = rootView.findViewById(id);
      if (dialogFragmentConfirmMessage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_confirm_negative_btn;
      TextView dialogFragmentConfirmNegativeBtn = rootView.findViewById(id);
      if (dialogFragmentConfirmNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_confirm_positive_btn;
      TextView dialogFragmentConfirmPositiveBtn = rootView.findViewById(id);
      if (dialogFragmentConfirmPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_confirm_title;
      TextView dialogFragmentConfirmTitle = rootView.findViewById(id);
      if (dialogFragmentConfirmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_coupon_use_confirm_separator_line;
      // Because the variable is a plain View, the implicit cast cannot fail for this lookup or for
      // separator3. Either can fail only by being absent.
      View dialogFragmentCouponUseConfirmSeparatorLine = rootView.findViewById(id);
      if (dialogFragmentCouponUseConfirmSeparatorLine == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new DialogFragmentConfirmBinding((RelativeLayout) rootView, dialogFragmentConfirmMessage,
          dialogFragmentConfirmNegativeBtn, dialogFragmentConfirmPositiveBtn,
          dialogFragmentConfirmTitle, dialogFragmentCouponUseConfirmSeparatorLine, separator3);
    }
    // With the four text views present but separator3 missing, id holds the separator3 ID and the
    // message ends with package:id/separator3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
