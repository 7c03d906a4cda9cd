/*
 * Binds the single-button message dialog layout, which has a RelativeLayout root. It resolves its
 * button group, message, title and positive button into final public fields. inflate always routes
 * through bind, so a binding built either way has passed the same checks. The first id that cannot
 * be found ends binding with a NullPointerException naming that id, and nothing is returned.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogFragmentMessageSingleButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogFragmentMessageSingleButtonBtnGroup;

  @NonNull
  public final TextView dialogFragmentMessageSingleButtonMainMessage;

  @NonNull
  public final TextView dialogFragmentMessageSingleButtonMainTitle;

  @NonNull
  public final TextView dialogFragmentMessageSingleButtonPositiveBtn;

  private DialogFragmentMessageSingleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogFragmentMessageSingleButtonBtnGroup,
      @NonNull TextView dialogFragmentMessageSingleButtonMainMessage,
      @NonNull TextView dialogFragmentMessageSingleButtonMainTitle,
      @NonNull TextView dialogFragmentMessageSingleButtonPositiveBtn) {
    this.rootView = rootView;
    this.dialogFragmentMessageSingleButtonBtnGroup = dialogFragmentMessageSingleButtonBtnGroup;
    this.dialogFragmentMessageSingleButtonMainMessage = dialogFragmentMessageSingleButtonMainMessage;
    this.dialogFragmentMessageSingleButtonMainTitle = dialogFragmentMessageSingleButtonMainTitle;
    this.dialogFragmentMessageSingleButtonPositiveBtn = dialogFragmentMessageSingleButtonPositiveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessageSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a hierarchy itself if
    // it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessageSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is not yet a
    // child of it.
    View root = inflater.inflate(R.layout.dialog_fragment_message_single_button, parent, false);
    // Adding by hand keeps inflation and attaching separate. A true flag needs a non-null parent,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessageSingleButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in order: button group, message, title, positive button. If two are missing,
    // the message names the earlier one.
    missingId: {
      id = R.id.dialog_fragment_message_single_button_btn_group;
      LinearLayout dialogFragmentMessageSingleButtonBtnGroup = rootView.findViewById(id);
      if (dialogFragmentMessageSingleButtonBtnGroup == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_single_button_main_message;
      TextView dialogFragmentMessageSingleButtonMainMessage = rootView.findViewById(id);
      if (dialogFragmentMessageSingleButtonMainMessage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_single_button_main_title;
      TextView dialogFragmentMessageSingleButtonMainTitle = rootView.findViewById(id);
      if (dialogFragmentMessageSingleButtonMainTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_single_button_positive_btn;
      TextView dialogFragmentMessageSingleButtonPositiveBtn = rootView.findViewById(id);
      if (dialogFragmentMessageSingleButtonPositiveBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // RelativeLayout then throws ClassCastException rather than the missing-view error.
      return new DialogFragmentMessageSingleButtonBinding((RelativeLayout) rootView,
          dialogFragmentMessageSingleButtonBtnGroup, dialogFragmentMessageSingleButtonMainMessage,
          dialogFragmentMessageSingleButtonMainTitle, dialogFragmentMessageSingleButtonPositiveBtn);
    }
    // The message names the resource, for example one ending in
    // id/dialog_fragment_message_single_button_main_title when the title lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
