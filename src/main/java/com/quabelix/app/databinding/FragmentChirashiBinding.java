/*
 * Binds the inflated fragment_chirashi layout to typed fields, so callers reach its progress bar,
 * list, nested layouts, empty-store views and swipe-refresh container without repeated lookups.
 * Both inflate overloads end in bind, which looks up each required child by id and throws if any
 * is absent, so a binding object exists only when every field is non-null. The layout root must be
 * a RelativeLayout: getRoot returns it, and bind also stores it as chirashiListCoverLayout, so
 * those two references are the same view.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentChirashiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar chirashiCoverProgress;

  @NonNull
  public final ListView chirashiList;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout chirashiListCoverLayout;

  @NonNull
  public final RelativeLayout chirashiListLayout;

  @NonNull
  public final LinearLayout chirashiStoreNoRegist;

  @NonNull
  public final ImageView chirashiStoreNoRegistShop;

  @NonNull
  public final SwipeRefreshLayout chirashiSwipeRefresh;

  private FragmentChirashiBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar chirashiCoverProgress, @NonNull ListView chirashiList,
      @NonNull RelativeLayout chirashiListCoverLayout, @NonNull RelativeLayout chirashiListLayout,
      @NonNull LinearLayout chirashiStoreNoRegist, @NonNull ImageView chirashiStoreNoRegistShop,
      @NonNull SwipeRefreshLayout chirashiSwipeRefresh) {
    this.rootView = rootView;
    this.chirashiCoverProgress = chirashiCoverProgress;
    this.chirashiList = chirashiList;
    this.chirashiListCoverLayout = chirashiListCoverLayout;
    this.chirashiListLayout = chirashiListLayout;
    this.chirashiStoreNoRegist = chirashiStoreNoRegist;
    this.chirashiStoreNoRegistShop = chirashiStoreNoRegistShop;
    this.chirashiSwipeRefresh = chirashiSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChirashiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChirashiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attachment is
    // false here so the call returns the layout root rather than the parent. Callers must pass a
    // non-null parent when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_chirashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChirashiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a check breaks out of this block, id
    // still names the view that came back null; if several are absent, the first in this order is
    // reported.
    missingId: {
      id = R.id.chirashi_cover_progress;
      ProgressBar chirashiCoverProgress = rootView.findViewById(id);
      if (chirashiCoverProgress == null) {
        break missingId;
      }

      id = R.id.chirashi_list;
      ListView chirashiList = rootView.findViewById(id);
      if (chirashiList == null) {
        break missingId;
      }

      // The root is reused as the cover layout; this cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout chirashiListCoverLayout = (RelativeLayout) rootView;

      id = R.id.chirashi_list_layout;
      RelativeLayout chirashiListLayout = rootView.findViewById(id);
      if (chirashiListLayout == null) {
        break missingId;
      }

      id = R.id.chirashi_store_no_regist;
      LinearLayout chirashiStoreNoRegist = rootView.findViewById(id);
      if (chirashiStoreNoRegist == null) {
        break missingId;
      }

      id = R.id.chirashi_store_no_regist_shop;
      ImageView chirashiStoreNoRegistShop = rootView.findViewById(id);
      if (chirashiStoreNoRegistShop == null) {
        break missingId;
      }

      id = R.id.chirashi_swipe_refresh;
      SwipeRefreshLayout chirashiSwipeRefresh = rootView.findViewById(id);
      if (chirashiSwipeRefresh == null) {
        break missingId;
      }

      return new FragmentChirashiBinding((RelativeLayout) rootView, chirashiCoverProgress,
          chirashiList, chirashiListCoverLayout, chirashiListLayout, chirashiStoreNoRegist,
          chirashiStoreNoRegistShop, chirashiSwipeRefresh);
    }
    // Reached only through a break. For example, a layout that has chirashi_cover_progress but
    // lacks chirashi_list stops at the second check, and the message carries the resource name of
    // chirashi_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
