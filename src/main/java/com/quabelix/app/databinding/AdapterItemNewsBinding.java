/*
 * Binds the adapter_item_news layout, a LinearLayout root with two included sub-layouts under
 * include_views_1 and include_views_2. bind finds each include root by id, passes it to
 * NewsGridItemBinding.bind, and stores the two nested bindings. Callers reach the children of each
 * include through includeViews1 and includeViews2. A missing include root ends the search with the
 * NullPointerException below naming its id.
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

public final class AdapterItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewsGridItemBinding includeViews1;

  @NonNull
  public final NewsGridItemBinding includeViews2;

  private AdapterItemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull NewsGridItemBinding includeViews1, @NonNull NewsGridItemBinding includeViews2) {
    this.rootView = rootView;
    this.includeViews1 = includeViews1;
    this.includeViews2 = includeViews2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.include_views_1;
      // Looked up as a plain View; this method only checks that it exists, not its type or
      // children.
      View includeViews1 = rootView.findViewById(id);
      if (includeViews1 == null) {
        break missingId;
      }
      // An exception thrown inside NewsGridItemBinding.bind leaves this method directly, without
      // going through the missing-id error below, and include_views_2 is then never looked up.
      NewsGridItemBinding binding_includeViews1 = NewsGridItemBinding.bind(includeViews1);

      id = R.id.include_views_2;
      View includeViews2 = rootView.findViewById(id);
      if (includeViews2 == null) {
        break missingId;
      }
      NewsGridItemBinding binding_includeViews2 = NewsGridItemBinding.bind(includeViews2);

      return new AdapterItemNewsBinding((LinearLayout) rootView, binding_includeViews1,
          binding_includeViews2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
