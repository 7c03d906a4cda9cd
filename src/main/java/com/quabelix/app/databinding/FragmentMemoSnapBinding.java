/*
 * Wraps the fragment_memo_snap layout: a ConstraintLayout root with a title image, a send frame
 * and label, a ScrollView, and three numbered slots, each with a FrameLayout, an image and a
 * delete image. Both inflate overloads end in bind, which resolves thirteen child ids in a fixed
 * order and uses the root itself as memo_snap_frame. It throws a NullPointerException naming the
 * first missing id; otherwise every field holds a found view.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentMemoSnapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memoSectionTitleText;

  @NonNull
  public final FrameLayout memoSend;

  @NonNull
  public final TextView memoSendText;

  /**
   * The numbered fields come in matching sets: memoSnapN, memoSnapDeleteN and memoSnapFrameN share
   * the suffix N from 1 to 3. bind looks each one up as a separate id and does not check that each
   * image sits inside its frame.
   */
  @NonNull
  public final ImageView memoSnap1;

  @NonNull
  public final ImageView memoSnap2;

  @NonNull
  public final ImageView memoSnap3;

  @NonNull
  public final ImageView memoSnapDelete1;

  @NonNull
  public final ImageView memoSnapDelete2;

  @NonNull
  public final ImageView memoSnapDelete3;

  /**
   * Same object as rootView; bind casts the root into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout memoSnapFrame;

  @NonNull
  public final FrameLayout memoSnapFrame1;

  @NonNull
  public final FrameLayout memoSnapFrame2;

  @NonNull
  public final FrameLayout memoSnapFrame3;

  @NonNull
  public final ScrollView memoSnapScroll;

  private FragmentMemoSnapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memoSectionTitleText, @NonNull FrameLayout memoSend,
      @NonNull TextView memoSendText, @NonNull ImageView memoSnap1, @NonNull ImageView memoSnap2,
      @NonNull ImageView memoSnap3, @NonNull ImageView memoSnapDelete1,
      @NonNull ImageView memoSnapDelete2, @NonNull ImageView memoSnapDelete3,
      @NonNull ConstraintLayout memoSnapFrame, @NonNull FrameLayout memoSnapFrame1,
      @NonNull FrameLayout memoSnapFrame2, @NonNull FrameLayout memoSnapFrame3,
      @NonNull ScrollView memoSnapScroll) {
    this.rootView = rootView;
    this.memoSectionTitleText = memoSectionTitleText;
    this.memoSend = memoSend;
    this.memoSendText = memoSendText;
    this.memoSnap1 = memoSnap1;
    this.memoSnap2 = memoSnap2;
    this.memoSnap3 = memoSnap3;
    this.memoSnapDelete1 = memoSnapDelete1;
    this.memoSnapDelete2 = memoSnapDelete2;
    this.memoSnapDelete3 = memoSnapDelete3;
    this.memoSnapFrame = memoSnapFrame;
    this.memoSnapFrame1 = memoSnapFrame1;
    this.memoSnapFrame2 = memoSnapFrame2;
    this.memoSnapFrame3 = memoSnapFrame3;
    this.memoSnapScroll = memoSnapScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and the addView below attaches. An attachToParent of true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_memo_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoSnapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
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

      // The three images come before the three delete images and the three frames. So with
      // memo_snap2 and memo_snap_frame1 both absent, the message names memo_snap2.
      id = R.id.memo_snap1;
      ImageView memoSnap1 = rootView.findViewById(id);
      if (memoSnap1 == null) {
        break missingId;
      }

      id = R.id.memo_snap2;
      ImageView memoSnap2 = rootView.findViewById(id);
      if (memoSnap2 == null) {
        break missingId;
      }

      id = R.id.memo_snap3;
      ImageView memoSnap3 = rootView.findViewById(id);
      if (memoSnap3 == null) {
        break missingId;
      }

      id = R.id.memo_snap_delete1;
      ImageView memoSnapDelete1 = rootView.findViewById(id);
      if (memoSnapDelete1 == null) {
        break missingId;
      }

      id = R.id.memo_snap_delete2;
      ImageView memoSnapDelete2 = rootView.findViewById(id);
      if (memoSnapDelete2 == null) {
        break missingId;
      }

      id = R.id.memo_snap_delete3;
      ImageView memoSnapDelete3 = rootView.findViewById(id);
      if (memoSnapDelete3 == null) {
        break missingId;
      }

      // Cast, not looked up, so there is no null check and id is left unchanged. A root of another
      // type throws ClassCastException here, before the frame lookups.
      ConstraintLayout memoSnapFrame = (ConstraintLayout) rootView;

      id = R.id.memo_snap_frame1;
      FrameLayout memoSnapFrame1 = rootView.findViewById(id);
      if (memoSnapFrame1 == null) {
        break missingId;
      }

      id = R.id.memo_snap_frame2;
      FrameLayout memoSnapFrame2 = rootView.findViewById(id);
      if (memoSnapFrame2 == null) {
        break missingId;
      }

      id = R.id.memo_snap_frame3;
      FrameLayout memoSnapFrame3 = rootView.findViewById(id);
      if (memoSnapFrame3 == null) {
        break missingId;
      }

      // The scroll view is the last lookup, so it is reported missing only when all twelve earlier
      // ids were found.
      id = R.id.memo_snap_scroll;
      ScrollView memoSnapScroll = rootView.findViewById(id);
      if (memoSnapScroll == null) {
        break missingId;
      }

      // The root object fills both rootView and memoSnapFrame, so the two fields always refer to
      // one view.
      return new FragmentMemoSnapBinding((ConstraintLayout) rootView, memoSectionTitleText,
          memoSend, memoSendText, memoSnap1, memoSnap2, memoSnap3, memoSnapDelete1, memoSnapDelete2,
          memoSnapDelete3, memoSnapFrame, memoSnapFrame1, memoSnapFrame2, memoSnapFrame3,
          memoSnapScroll);
    }
    // id names the first failed lookup in the order above, turned into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
