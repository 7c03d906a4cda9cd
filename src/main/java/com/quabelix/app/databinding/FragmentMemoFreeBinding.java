/*
 * Wraps the fragment_memo_free layout: a FrameLayout root holding a text editor, a title frame
 * with an image, a footer, a blank view, an all button, and a send frame with its label. Both
 * inflate overloads end in bind, which resolves eight child ids in a fixed order and treats the
 * root itself as the memo_free_frame view. If any id is missing, bind throws a
 * NullPointerException naming the first one it cannot find; otherwise it returns an instance whose
 * fields hold those views.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentMemoFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memoAllButton;

  /**
   * Typed only as View, so callers get no subclass methods from this field without a cast.
   */
  @NonNull
  public final View memoFreeBlankView;

  @NonNull
  public final FrameLayout memoFreeFooter;

  /**
   * Same object as rootView: bind assigns the root here rather than looking it up, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final FrameLayout memoFreeFrame;

  @NonNull
  public final EditText memoFreeTextEdit;

  @NonNull
  public final FrameLayout memoFreeTitle;

  @NonNull
  public final ImageView memoSectionTitleText;

  @NonNull
  public final FrameLayout memoSend;

  @NonNull
  public final TextView memoSendText;

  private FragmentMemoFreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView memoAllButton,
      @NonNull View memoFreeBlankView, @NonNull FrameLayout memoFreeFooter,
      @NonNull FrameLayout memoFreeFrame, @NonNull EditText memoFreeTextEdit,
      @NonNull FrameLayout memoFreeTitle, @NonNull ImageView memoSectionTitleText,
      @NonNull FrameLayout memoSend, @NonNull TextView memoSendText) {
    this.rootView = rootView;
    this.memoAllButton = memoAllButton;
    this.memoFreeBlankView = memoFreeBlankView;
    this.memoFreeFooter = memoFreeFooter;
    this.memoFreeFrame = memoFreeFrame;
    this.memoFreeTextEdit = memoFreeTextEdit;
    this.memoFreeTitle = memoFreeTitle;
    this.memoSectionTitleText = memoSectionTitleText;
    this.memoSend = memoSend;
    this.memoSendText = memoSendText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only gives layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memo_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoFreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.memo_all_button;
      ImageView memoAllButton = rootView.findViewById(id);
      if (memoAllButton == null) {
        break missingId;
      }

      id = R.id.memo_free_blank_view;
      View memoFreeBlankView = rootView.findViewById(id);
      if (memoFreeBlankView == null) {
        break missingId;
      }

      id = R.id.memo_free_footer;
      FrameLayout memoFreeFooter = rootView.findViewById(id);
      if (memoFreeFooter == null) {
        break missingId;
      }

      // This view is the root itself, cast rather than looked up, so it has no null check and
      // needs no id. A root that is not a FrameLayout throws ClassCastException here, before the
      // remaining lookups run.
      FrameLayout memoFreeFrame = (FrameLayout) rootView;

      id = R.id.memo_free_text_edit;
      EditText memoFreeTextEdit = rootView.findViewById(id);
      if (memoFreeTextEdit == null) {
        break missingId;
      }

      id = R.id.memo_free_title;
      FrameLayout memoFreeTitle = rootView.findViewById(id);
      if (memoFreeTitle == null) {
        break missingId;
      }

      id = R.id.memo_section_title_text;
      ImageView memoSectionTitleText = rootView.findViewById(id);
      if (memoSectionTitleText == null) {
        break missingId;
      }

      id = R.id.memo_send;
      FrameLayout memoSend = rootView.findViewById(id);
      if (memoSend == null) {
        break missingId;
      }

      id = R.id.memo_send_text;
      TextView memoSendText = rootView.findViewById(id);
      if (memoSendText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as memoFreeFrame, so both fields refer
      // to the same FrameLayout.
      return new FragmentMemoFreeBinding((FrameLayout) rootView, memoAllButton, memoFreeBlankView,
          memoFreeFooter, memoFreeFrame, memoFreeTextEdit, memoFreeTitle, memoSectionTitleText,
          memoSend, memoSendText);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    // For example, a layout lacking memo_send but holding every earlier view reports memo_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
