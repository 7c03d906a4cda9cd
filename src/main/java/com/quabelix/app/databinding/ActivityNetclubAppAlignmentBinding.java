/*
 * Holds typed references to the views of the activity_netclub_app_alignment layout: a LinearLayout
 * root with an image button, two text fields, a progress bar and a toolbar. Both inflate methods
 * end in bind, which looks up each child once and passes the results to the private constructor.
 * Callers may also call bind directly on a root inflated elsewhere.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityNetclubAppAlignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appAlignmentBtn;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPhoneNo;

  @NonNull
  public final ProgressBar netclubAppAlignmentProgressbar;

  @NonNull
  public final Toolbar netclubToolbar;

  private ActivityNetclubAppAlignmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appAlignmentBtn, @NonNull EditText editTextPassword,
      @NonNull EditText editTextPhoneNo, @NonNull ProgressBar netclubAppAlignmentProgressbar,
      @NonNull Toolbar netclubToolbar) {
    this.rootView = rootView;
    this.appAlignmentBtn = appAlignmentBtn;
    this.editTextPassword = editTextPassword;
    this.editTextPhoneNo = editTextPhoneNo;
    this.netclubAppAlignmentProgressbar = netclubAppAlignmentProgressbar;
    this.netclubToolbar = netclubToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetclubAppAlignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and the caller must
    // place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetclubAppAlignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and the returned view is
    // the layout root, not the parent, which bind needs; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_netclub_app_alignment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetclubAppAlignmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the error code below; lookups run in the
    // order shown, so if several views are missing, the first in this order is reported.
    missingId: {
      id = R.id.app_alignment_btn;
      ImageView appAlignmentBtn = (ImageView) rootView.findViewById(id);
      if (appAlignmentBtn == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = (EditText) rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editText_phoneNo;
      EditText editTextPhoneNo = (EditText) rootView.findViewById(id);
      if (editTextPhoneNo == null) {
        break missingId;
      }

      id = R.id.netclubAppAlignment_progressbar;
      ProgressBar netclubAppAlignmentProgressbar = (ProgressBar) rootView.findViewById(id);
      if (netclubAppAlignmentProgressbar == null) {
        break missingId;
      }

      id = R.id.netclub_toolbar;
      Toolbar netclubToolbar = (Toolbar) rootView.findViewById(id);
      if (netclubToolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNetclubAppAlignmentBinding((LinearLayout) rootView, appAlignmentBtn,
          editTextPassword, editTextPhoneNo, netclubAppAlignmentProgressbar, netclubToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
