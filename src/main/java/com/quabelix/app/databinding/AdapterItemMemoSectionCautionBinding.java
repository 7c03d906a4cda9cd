/*
 * Binds the adapter_item_memo_section_caution layout, a FrameLayout root with a single ImageView
 * exposed as memoSectionTitleText. inflate builds the views and forwards to bind. bind finds that
 * ImageView by id, throws naming the id if it is absent, and otherwise wraps root and child in a
 * new binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemMemoSectionCautionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memoSectionTitleText;

  private AdapterItemMemoSectionCautionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView memoSectionTitleText) {
    this.rootView = rootView;
    this.memoSectionTitleText = memoSectionTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemoSectionCautionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag mean the root is returned detached; the caller adds it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemoSectionCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_memo_section_caution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemoSectionCautionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.memo_section_title_text;
      // findViewById's result is cast to ImageView; a view of another type under this id throws
      // ClassCastException rather than taking the missing-id path below.
      ImageView memoSectionTitleText = rootView.findViewById(id);
      if (memoSectionTitleText == null) {
        break missingId;
      }

      return new AdapterItemMemoSectionCautionBinding((FrameLayout) rootView, memoSectionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
