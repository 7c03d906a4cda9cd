/*
 * Binds the adapter_item_memo_section_title layout, which, like the caution layout, is a
 * FrameLayout root holding one ImageView under memo_section_title_text. Both inflate overloads end
 * in bind. bind finds the ImageView, throws a NullPointerException naming the id if it is not
 * there, and otherwise builds the binding through the private constructor.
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

public final class AdapterItemMemoSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView memoSectionTitleText;

  private AdapterItemMemoSectionTitleBinding(@NonNull FrameLayout rootView,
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
  public static AdapterItemMemoSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemoSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here; bind alone accepts a view inflated elsewhere, as long as
    // it has the same id and root type.
    View root = inflater.inflate(R.layout.adapter_item_memo_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemoSectionTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.memo_section_title_text;
      ImageView memoSectionTitleText = rootView.findViewById(id);
      if (memoSectionTitleText == null) {
        break missingId;
      }

      // Only a root of class FrameLayout passes this cast; a different root class throws
      // ClassCastException even though the child was found.
      return new AdapterItemMemoSectionTitleBinding((FrameLayout) rootView, memoSectionTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
