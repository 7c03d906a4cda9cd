/*
 * Wraps the fragment_memo_shopping layout: a ConstraintLayout root with two RecyclerViews, add,
 * all and candidate-edit image buttons, a plain view behind the candidate edit, and a send frame
 * with its label. Each inflate overload ends in bind, which looks up eight child ids in order. It
 * throws a NullPointerException naming the first absent one, or builds the instance with every
 * field non-null.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentMemoShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memoAdd;

  @NonNull
  public final ImageView memoAllButton;

  @NonNull
  public final ImageView memoCandidateEdit;

  /**
   * Typed as a plain View, so no subclass behavior is available through this field without a cast.
   */
  @NonNull
  public final View memoCandidateEditBack;

  /**
   * Only the RecyclerView itself is bound. The caller must give it a layout manager and an adapter
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView memoContentRecycler;

  @NonNull
  public final RecyclerView memoInputRecycler;

  @NonNull
  public final FrameLayout memoSend;

  @NonNull
  public final TextView memoSendText;

  private FragmentMemoShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memoAdd, @NonNull ImageView memoAllButton,
      @NonNull ImageView memoCandidateEdit, @NonNull View memoCandidateEditBack,
      @NonNull RecyclerView memoContentRecycler, @NonNull RecyclerView memoInputRecycler,
      @NonNull FrameLayout memoSend, @NonNull TextView memoSendText) {
    this.rootView = rootView;
    this.memoAdd = memoAdd;
    this.memoAllButton = memoAllButton;
    this.memoCandidateEdit = memoCandidateEdit;
    this.memoCandidateEditBack = memoCandidateEditBack;
    this.memoContentRecycler = memoContentRecycler;
    this.memoInputRecycler = memoInputRecycler;
    this.memoSend = memoSend;
    this.memoSendText = memoSendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only shapes layout params. The addView below attaches, and
    // an attachToParent of true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_memo_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // The order matters only for the error: with memo_add and memo_send both absent, the message
      // names memo_add.
      id = R.id.memo_add;
      ImageView memoAdd = rootView.findViewById(id);
      if (memoAdd == null) {
        break missingId;
      }

      id = R.id.memo_all_button;
      ImageView memoAllButton = rootView.findViewById(id);
      if (memoAllButton == null) {
        break missingId;
      }

      id = R.id.memo_candidate_edit;
      ImageView memoCandidateEdit = rootView.findViewById(id);
      if (memoCandidateEdit == null) {
        break missingId;
      }

      id = R.id.memo_candidate_edit_back;
      View memoCandidateEditBack = rootView.findViewById(id);
      if (memoCandidateEditBack == null) {
        break missingId;
      }

      id = R.id.memo_content_recycler;
      RecyclerView memoContentRecycler = rootView.findViewById(id);
      if (memoContentRecycler == null) {
        break missingId;
      }

      id = R.id.memo_input_recycler;
      RecyclerView memoInputRecycler = rootView.findViewById(id);
      if (memoInputRecycler == null) {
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

      // This cast runs only after all eight lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentMemoShoppingBinding((ConstraintLayout) rootView, memoAdd, memoAllButton,
          memoCandidateEdit, memoCandidateEditBack, memoContentRecycler, memoInputRecycler,
          memoSend, memoSendText);
    }
    // id is the resource id of the lookup that returned null, turned into its full resource name
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
