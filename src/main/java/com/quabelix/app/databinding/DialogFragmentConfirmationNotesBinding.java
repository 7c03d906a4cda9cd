/*
 * Binds the views of the confirmation-notes dialog layout to typed fields so that callers can
 * reach them without their own lookups. Both inflate overloads end in bind, which looks up each
 * child view once. A lookup that finds nothing stops binding with a NullPointerException naming
 * the missing id. Callers therefore get either a binding with every field filled or no binding at
 * all.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogFragmentConfirmationNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmationContainer;

  @NonNull
  public final ScrollView confirmationContents;

  @NonNull
  public final ImageView noRegisterBtn;

  @NonNull
  public final TextView purikaConfirmation;

  @NonNull
  public final ImageView purikaRegisterBtn;

  private DialogFragmentConfirmationNotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmationContainer, @NonNull ScrollView confirmationContents,
      @NonNull ImageView noRegisterBtn, @NonNull TextView purikaConfirmation,
      @NonNull ImageView purikaRegisterBtn) {
    this.rootView = rootView;
    this.confirmationContainer = confirmationContainer;
    this.confirmationContents = confirmationContents;
    this.noRegisterBtn = noRegisterBtn;
    this.purikaConfirmation = purikaConfirmation;
    this.purikaRegisterBtn = purikaRegisterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConfirmationNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConfirmationNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout params for the root;
    // attaching is done in the next step. Calling with attachToParent true and a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_confirmation_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConfirmationNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is the root itself, cast, so confirmationContainer and getRoot()
      // return the same object. A root that is not a LinearLayout throws ClassCastException here,
      // before any child lookup runs.
      LinearLayout confirmationContainer = (LinearLayout) rootView;

      id = R.id.confirmation_contents;
      ScrollView confirmationContents = rootView.findViewById(id);
      if (confirmationContents == null) {
        break missingId;
      }

      id = R.id.no_register_btn;
      ImageView noRegisterBtn = rootView.findViewById(id);
      if (noRegisterBtn == null) {
        break missingId;
      }

      id = R.id.purika_confirmation;
      TextView purikaConfirmation = rootView.findViewById(id);
      if (purikaConfirmation == null) {
        break missingId;
      }

      id = R.id.purika_register_btn;
      ImageView purikaRegisterBtn = rootView.findViewById(id);
      if (purikaRegisterBtn == null) {
        break missingId;
      }

      return new DialogFragmentConfirmationNotesBinding((LinearLayout) rootView,
          confirmationContainer, confirmationContents, noRegisterBtn, purikaConfirmation,
          purikaRegisterBtn);
    }
    // id still holds the lookup that failed. For example, a null from no_register_btn yields the
    // package-qualified name ending in id/no_register_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
