/*
 * Gives typed access to the two views of fragment_shop_detail, a list and a progress bar, under a
 * RelativeLayout root. inflate inflates the layout and passes its root to bind. bind finds both
 * children by id and throws NullPointerException naming the first one it cannot find.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentShopDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView shopDetailList;

  @NonNull
  public final ProgressBar shopDetailProgress;

  private FragmentShopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView shopDetailList, @NonNull ProgressBar shopDetailProgress) {
    this.rootView = rootView;
    this.shopDetailList = shopDetailList;
    this.shopDetailProgress = shopDetailProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * shop_detail_list is checked first, so if both views are missing, only its id is reported.
   */
  @NonNull
  public static FragmentShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shop_detail_list;
      ListView shopDetailList = rootView.findViewById(id);
      if (shopDetailList == null) {
        break missingId;
      }

      id = R.id.shop_detail_progress;
      ProgressBar shopDetailProgress = rootView.findViewById(id);
      if (shopDetailProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and runs only after both lookups pass.
      return new FragmentShopDetailBinding((RelativeLayout) rootView, shopDetailList,
          shopDetailProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
