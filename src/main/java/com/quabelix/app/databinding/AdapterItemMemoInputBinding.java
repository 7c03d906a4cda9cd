/*
 * Binds the adapter_item_memo_input layout, whose root is a FrameLayout rather than a
 * LinearLayout, with one TextView exposed as memoInputText. inflate builds the views and passes
 * the root to bind. bind finds the TextView by id, throws NullPointerException naming the id if it
 * is absent, and otherwise returns a binding holding both views.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemMemoInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView memoInputText;

  private AdapterItemMemoInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextView memoInputText) {
    this.rootView = rootView;
    this.memoInputText = memoInputText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_memo_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemoInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.memo_input_text;
      TextView memoInputText = rootView.findViewById(id);
      if (memoInputText == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout; a view of another class throws
      // ClassCastException here even though the TextView was found.
      return new AdapterItemMemoInputBinding((FrameLayout) rootView, memoInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
