/*
 * Binds the fragment_navigation_drawer layout, whose root must be a LinearLayout, to its single
 * required child, the ListView with id drawer_list. Both inflate overloads create the tree and
 * pass it to bind, which returns the binding or throws if that list is absent.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView drawerList;

  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView drawerList) {
    this.rootView = rootView;
    this.drawerList = drawerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by addView,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_list;
      ListView drawerList = rootView.findViewById(id);
      if (drawerList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException rather
      // than the missing-id exception.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, drawerList);
    }
    // Reached only when drawer_list is absent, giving e.g. "Missing required view with ID:
    // com.quabelix.app:id/drawer_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
