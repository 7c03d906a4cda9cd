/*
 * Binds memo_list_index_item, which has a LinearLayout root and one TextView child looked up by
 * id. inflate passes the view tree to bind. bind either returns the binding with both references
 * or throws a NullPointerException naming the absent child, so memoItemDate is never null on a
 * constructed binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class MemoListIndexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memoItemDate;

  private MemoListIndexItemBinding(@NonNull LinearLayout rootView, @NonNull TextView memoItemDate) {
    this.rootView = rootView;
    this.memoItemDate = memoItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView below attaches the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.memo_list_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListIndexItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, a break here can only mean memo_item_date was not found under the
    // root.
    missingId: {
      id = R.id.memo_item_date;
      TextView memoItemDate = (TextView) rootView.findViewById(id);
      if (memoItemDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new MemoListIndexItemBinding((LinearLayout) rootView, memoItemDate);
    }
    // The id still holds R.id.memo_item_date, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
