/*
 * Inflates one layout resource and keeps typed references to its root LinearLayout and its single
 * body TextView, so callers read fields instead of searching the view tree. Both inflate overloads
 * end in bind, which looks up the body once and builds the holder. A missing body view fails at
 * bind time with the view's resource name, instead of leaving a null field.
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

public final class ViewHolderItemModuleChildAdapterTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewHolderItemModuleChildAdapterTextLayoutBody;

  private ViewHolderItemModuleChildAdapterTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewHolderItemModuleChildAdapterTextLayoutBody) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterTextLayoutBody = viewHolderItemModuleChildAdapterTextLayoutBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_text_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterTextLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the required view was not found.
    int id;
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_text_layout_body;
      // findViewById searches rootView and all its descendants, so the body may sit at any depth
      // below the root.
      TextView viewHolderItemModuleChildAdapterTextLayoutBody = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterTextLayoutBody == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ViewHolderItemModuleChildAdapterTextLayoutBinding((LinearLayout) rootView,
          viewHolderItemModuleChildAdapterTextLayoutBody);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
