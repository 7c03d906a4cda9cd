/*
 * Binds the adapter_item_hashtag layout, a LinearLayout root containing one TextView named
 * adapterItemHashtagList. Instances are only made through the static factories. inflate turns the
 * layout into views and forwards the root to bind, and bind verifies the TextView exists before
 * calling the private constructor, so callers cannot get a binding with a missing view.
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

public final class AdapterItemHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterItemHashtagList;

  private AdapterItemHashtagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterItemHashtagList) {
    this.rootView = rootView;
    this.adapterItemHashtagList = adapterItemHashtagList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHashtagBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.adapter_item_hashtag_list;
      TextView adapterItemHashtagList = rootView.findViewById(id);
      if (adapterItemHashtagList == null) {
        break missingId;
      }

      return new AdapterItemHashtagBinding((LinearLayout) rootView, adapterItemHashtagList);
    }
    // Reached only when the lookup above returned null. getResourceName turns the id into its
    // package:type/entry form for the message, e.g. com.quabelix.app:id/adapter_item_hashtag_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
