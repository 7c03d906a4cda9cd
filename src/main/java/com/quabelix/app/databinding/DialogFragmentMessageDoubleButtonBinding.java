/*
 * Gives typed access to the views of the two-button message dialog, whose root is a
 * RelativeLayout. The inflate overloads create the view tree and pass it to bind. bind looks up
 * six ids in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it. The parent-layout field is not looked up: it is the root itself,
 * so it and getRoot() return one instance. Every field is final and is set once in the private
 * constructor, which only bind calls.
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

public final class DialogFragmentMessageDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogFragmentMessageDoubleBtnGroup;

  @NonNull
  public final TextView dialogFragmentMessageDoubleButtonMainMessage;

  @NonNull
  public final TextView dialogFragmentMessageDoubleButtonMainTitle;

  @NonNull
  public final LinearLayout dialogFragmentMessageDoubleButtonMessageLayout;

  @NonNull
  public final TextView dialogFragmentMessageDoubleButtonNegativeBtn;

  @NonNull
  public final RelativeLayout dialogFragmentMessageDoubleButtonParentLayout;

  @NonNull
  public final TextView dialogFragmentMessageDoubleButtonPositiveBtn;

  private DialogFragmentMessageDoubleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogFragmentMessageDoubleBtnGroup,
      @NonNull TextView dialogFragmentMessageDoubleButtonMainMessage,
      @NonNull TextView dialogFragmentMessageDoubleButtonMainTitle,
      @NonNull LinearLayout dialogFragmentMessageDoubleButtonMessageLayout,
      @NonNull TextView dialogFragmentMessageDoubleButtonNegativeBtn,
      @NonNull RelativeLayout dialogFragmentMessageDoubleButtonParentLayout,
      @NonNull TextView dialogFragmentMessageDoubleButtonPositiveBtn) {
    this.rootView = rootView;
    this.dialogFragmentMessageDoubleBtnGroup = dialogFragmentMessageDoubleBtnGroup;
    this.dialogFragmentMessageDoubleButtonMainMessage = dialogFragmentMessageDoubleButtonMainMessage;
    this.dialogFragmentMessageDoubleButtonMainTitle = dialogFragmentMessageDoubleButtonMainTitle;
    this.dialogFragmentMessageDoubleButtonMessageLayout = dialogFragmentMessageDoubleButtonMessageLayout;
    this.dialogFragmentMessageDoubleButtonNegativeBtn = dialogFragmentMessageDoubleButtonNegativeBtn;
    this.dialogFragmentMessageDoubleButtonParentLayout = dialogFragmentMessageDoubleButtonParentLayout;
    this.dialogFragmentMessageDoubleButtonPositiveBtn = dialogFragmentMessageDoubleButtonPositiveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMessageDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMessageDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params from the
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_fragment_message_double_button, parent, false);
    // Attaching is done by hand after inflation. The parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMessageDoubleButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id set to the missing view.
    // The only way to skip the throw below is the return at the end of the block.
    missingId: {
      id = R.id.dialog_fragment_message_double_btn_group;
      LinearLayout dialogFragmentMessageDoubleBtnGroup = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleBtnGroup == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_double_button_main_message;
      TextView dialogFragmentMessageDoubleButtonMainMessage = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleButtonMainMessage == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_double_button_main_title;
      TextView dialogFragmentMessageDoubleButtonMainTitle = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleButtonMainTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_double_button_message_layout;
      LinearLayout dialogFragmentMessageDoubleButtonMessageLayout = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleButtonMessageLayout == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_message_double_button_negative_btn;
      TextView dialogFragmentMessageDoubleButtonNegativeBtn = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleButtonNegativeBtn == null) {
        break missingId;
      }

      // This cast comes after five lookups. If any of those ids is missing, the
      // NullPointerException wins. If all five are present, a root that is not a RelativeLayout
      // throws ClassCastException here, before the positive button is checked.
      RelativeLayout dialogFragmentMessageDoubleButtonParentLayout = (RelativeLayout) rootView;

      id = R.id.dialog_fragment_message_double_button_positive_btn;
      TextView dialogFragmentMessageDoubleButtonPositiveBtn = rootView.findViewById(id);
      if (dialogFragmentMessageDoubleButtonPositiveBtn == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The root field and the parent-layout field end
      // up referring to the same object.
      return new DialogFragmentMessageDoubleButtonBinding((RelativeLayout) rootView,
          dialogFragmentMessageDoubleBtnGroup, dialogFragmentMessageDoubleButtonMainMessage,
          dialogFragmentMessageDoubleButtonMainTitle,
          dialogFragmentMessageDoubleButtonMessageLayout,
          dialogFragmentMessageDoubleButtonNegativeBtn,
          dialogFragmentMessageDoubleButtonParentLayout,
          dialogFragmentMessageDoubleButtonPositiveBtn);
    }
    // getResourceName turns the stored int into a readable name. For example, a missing positive
    // button gives a message ending in id/dialog_fragment_message_double_button_positive_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
