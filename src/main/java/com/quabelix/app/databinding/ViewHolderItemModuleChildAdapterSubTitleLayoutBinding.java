/*
 * Wraps one inflated view_holder_item_module_child_adapter_sub_title_layout, exposing its
 * LinearLayout root and one required TextView. inflate inflates the layout and passes the root to
 * bind, which throws if the body view cannot be found.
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

public final class ViewHolderItemModuleChildAdapterSubTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterSubTitleLayoutBody;

  /**
   * Private, so the body reference is always one that bind has already found.
   */
  private ViewHolderItemModuleChildAdapterSubTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewHolderItemModuleChildAdapterSubTitleLayoutBody) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterSubTitleLayoutBody = viewHolderItemModuleChildAdapterSubTitleLayoutBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterSubTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root's XML layout params are not resolved
    // and the caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterSubTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root rather than the
    // parent. addView is then used when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_sub_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterSubTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_sub_title_layout_body;
      // A view under this ID that is not a TextView throws ClassCastException at this assignment.
      TextView viewHolderItemModuleChildAdapterSubTitleLayoutBody = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterSubTitleLayoutBody == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ViewHolderItemModuleChildAdapterSubTitleLayoutBinding((LinearLayout) rootView,
          viewHolderItemModuleChildAdapterSubTitleLayoutBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
