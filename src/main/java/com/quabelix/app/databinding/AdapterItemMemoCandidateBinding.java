/*
 * Binds the adapter_item_memo_candidate layout, a LinearLayout root with an ImageView and a
 * TextView, exposed as memoCandidateDelete and memoCandidateText. The inflate overloads create the
 * views and delegate to bind. bind looks up both children in turn through one shared id variable
 * and returns a binding only when both are found. Otherwise it throws with the name of the first
 * missing view.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemMemoCandidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoCandidateDelete;

  @NonNull
  public final TextView memoCandidateText;

  private AdapterItemMemoCandidateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoCandidateDelete, @NonNull TextView memoCandidateText) {
    // Both children are stored as received; the constructor does no checks of its own and relies
    // on bind having found them.
    this.rootView = rootView;
    this.memoCandidateDelete = memoCandidateDelete;
    this.memoCandidateText = memoCandidateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemoCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemoCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_memo_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemoCandidateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.memo_candidate_delete;
      ImageView memoCandidateDelete = rootView.findViewById(id);
      if (memoCandidateDelete == null) {
        break missingId;
      }

      // Reusing id means the error names whichever lookup failed: if memo_candidate_delete is
      // present but memo_candidate_text is not, id holds memo_candidate_text when the block is
      // left.
      id = R.id.memo_candidate_text;
      TextView memoCandidateText = rootView.findViewById(id);
      if (memoCandidateText == null) {
        break missingId;
      }

      return new AdapterItemMemoCandidateBinding((LinearLayout) rootView, memoCandidateDelete,
          memoCandidateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
