/*
 * Wraps one inflated view_holder_item_module_child_adapter_image_layout, exposing its LinearLayout
 * root and a single required ImageView. inflate inflates the layout and delegates to bind, which
 * throws, naming the ID, if the thumbnail view is missing.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ViewHolderItemModuleChildAdapterImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewHolderItemModuleChildAdapterImageLayoutThumbnail;

  /**
   * Private: bind is the only caller, so the thumbnail reference is never null.
   */
  private ViewHolderItemModuleChildAdapterImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewHolderItemModuleChildAdapterImageLayoutThumbnail) {
    this.rootView = rootView;
    this.viewHolderItemModuleChildAdapterImageLayoutThumbnail = viewHolderItemModuleChildAdapterImageLayoutThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must give the root layout params when adding it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root, not the parent, while the
    // parent still shapes the root's layout params. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_holder_item_module_child_adapter_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderItemModuleChildAdapterImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id at the failure exit is always the thumbnail ID.
    missingId: {
      id = R.id.view_holder_item_module_child_adapter_image_layout_thumbnail;
      ImageView viewHolderItemModuleChildAdapterImageLayoutThumbnail = rootView.findViewById(id);
      if (viewHolderItemModuleChildAdapterImageLayoutThumbnail == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new ViewHolderItemModuleChildAdapterImageLayoutBinding((LinearLayout) rootView,
          viewHolderItemModuleChildAdapterImageLayoutThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
