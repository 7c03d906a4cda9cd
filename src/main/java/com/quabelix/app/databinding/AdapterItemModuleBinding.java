/*
 * Binds the adapter_item_module layout, a LinearLayout root holding one RecyclerView exposed as
 * adapterItemModuleRecyclerView. inflate turns the layout into views and passes the root to bind.
 * bind finds the RecyclerView by id, throws naming the id if it is missing, and otherwise returns
 * a binding that holds the root and the list.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * it, so the caller must do that.
   */
  @NonNull
  public final RecyclerView adapterItemModuleRecyclerView;

  private AdapterItemModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView adapterItemModuleRecyclerView) {
    this.rootView = rootView;
    this.adapterItemModuleRecyclerView = adapterItemModuleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemModuleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_module_recycler_view;
      RecyclerView adapterItemModuleRecyclerView = rootView.findViewById(id);
      if (adapterItemModuleRecyclerView == null) {
        break missingId;
      }

      return new AdapterItemModuleBinding((LinearLayout) rootView, adapterItemModuleRecyclerView);
    }
    // getResourceName gives the full resource name, e.g.
    // com.quabelix.app:id/adapter_item_module_recycler_view, and throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
