/*
 * Binds memo_list_footer, a layout with a LinearLayout root and no children bound by id, so the
 * binding holds only the root. inflate produces the view and bind just null-checks it and casts
 * it.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import java.util.Objects;

public final class MemoListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MemoListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memo_list_footer, parent, false);
    // Attaching is done here rather than by the inflater, so a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a LinearLayout; any other view type throws ClassCastException.
    return new MemoListFooterBinding((LinearLayout) rootView);
  }
}
