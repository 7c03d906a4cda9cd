/*
 * Wraps the fragment_memo_shopping_input layout, a FrameLayout root holding two input areas. The
 * candidate area has an edit text, a close button, count and limit labels, a content frame and a
 * footer; the memo area has an edit text, a close button and a field frame. Both inflate overloads
 * finish in bind, which resolves ten child ids in a fixed order, takes the root itself as
 * memo_frame, and throws a NullPointerException naming the first id not found.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentMemoShoppingInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView candidateClose;

  @NonNull
  public final FrameLayout candidateContent;

  /**
   * Count and limit are separate TextViews; bind only locates them and sets no text.
   */
  @NonNull
  public final TextView candidateCountText;

  @NonNull
  public final LinearLayout candidateField;

  @NonNull
  public final View candidateFooter;

  @NonNull
  public final TextView candidateLimitText;

  @NonNull
  public final EditText candidateText;

  @NonNull
  public final ImageView memoClose;

  @NonNull
  public final FrameLayout memoField;

  /**
   * Refers to the same FrameLayout as rootView, since bind passes the root for this field.
   */
  @NonNull
  public final FrameLayout memoFrame;

  @NonNull
  public final EditText memoText;

  private FragmentMemoShoppingInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView candidateClose, @NonNull FrameLayout candidateContent,
      @NonNull TextView candidateCountText, @NonNull LinearLayout candidateField,
      @NonNull View candidateFooter, @NonNull TextView candidateLimitText,
      @NonNull EditText candidateText, @NonNull ImageView memoClose, @NonNull FrameLayout memoField,
      @NonNull FrameLayout memoFrame, @NonNull EditText memoText) {
    this.rootView = rootView;
    this.candidateClose = candidateClose;
    this.candidateContent = candidateContent;
    this.candidateCountText = candidateCountText;
    this.candidateField = candidateField;
    this.candidateFooter = candidateFooter;
    this.candidateLimitText = candidateLimitText;
    this.candidateText = candidateText;
    this.memoClose = memoClose;
    this.memoField = memoField;
    this.memoFrame = memoFrame;
    this.memoText = memoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoShoppingInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoShoppingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memo_shopping_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoShoppingInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The candidate views are resolved before the memo views, so a layout missing views from
      // both areas reports a candidate id.
      id = R.id.candidate_close;
      ImageView candidateClose = rootView.findViewById(id);
      if (candidateClose == null) {
        break missingId;
      }

      id = R.id.candidate_content;
      FrameLayout candidateContent = rootView.findViewById(id);
      if (candidateContent == null) {
        break missingId;
      }

      id = R.id.candidate_count_text;
      TextView candidateCountText = rootView.findViewById(id);
      if (candidateCountText == null) {
        break missingId;
      }

      id = R.id.candidate_field;
      LinearLayout candidateField = rootView.findViewById(id);
      if (candidateField == null) {
        break missingId;
      }

      id = R.id.candidate_footer;
      View candidateFooter = rootView.findViewById(id);
      if (candidateFooter == null) {
        break missingId;
      }

      id = R.id.candidate_limit_text;
      TextView candidateLimitText = rootView.findViewById(id);
      if (candidateLimitText == null) {
        break missingId;
      }

      id = R.id.candidate_text;
      EditText candidateText = rootView.findViewById(id);
      if (candidateText == null) {
        break missingId;
      }

      id = R.id.memo_close;
      ImageView memoClose = rootView.findViewById(id);
      if (memoClose == null) {
        break missingId;
      }

      id = R.id.memo_field;
      FrameLayout memoField = rootView.findViewById(id);
      if (memoField == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so no id or null check applies. A root that is not a
      // FrameLayout throws ClassCastException here, before memo_text is looked up.
      FrameLayout memoFrame = (FrameLayout) rootView;

      id = R.id.memo_text;
      EditText memoText = rootView.findViewById(id);
      if (memoText == null) {
        break missingId;
      }

      // rootView and memoFrame receive the same object, so changes made through either field
      // affect one view.
      return new FragmentMemoShoppingInputBinding((FrameLayout) rootView, candidateClose,
          candidateContent, candidateCountText, candidateField, candidateFooter,
          candidateLimitText, candidateText, memoClose, memoField, memoFrame, memoText);
    }
    // For example, if only memo_text is absent, id still holds memo_text's resource id when this
    // runs, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
