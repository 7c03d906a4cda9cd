/*
 * Holds typed references to the views of the fragment_shop layout, whose root is a RelativeLayout.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up fifteen child views by id in a fixed order and hands them, with the cast root, to
 * the private constructor. A missing child stops the lookups at the first absent id and raises a
 * NullPointerException carrying that id's resource name, so a returned binding has every field
 * filled.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as RelativeLayout to match the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final TextView shopAddressState;

  @NonNull
  public final ListView shopList;

  @NonNull
  public final RelativeLayout shopListFromGps;

  @NonNull
  public final ImageView shopMapPin;

  @NonNull
  public final LinearLayout shopMyStoreCover;

  @NonNull
  public final ImageView shopMyStoreIcon;

  @NonNull
  public final ImageView shopMyStoreInfoIcon;

  @NonNull
  public final LinearLayout shopMyStoreInfoLayout;

  @NonNull
  public final TextView shopMyStoreInfoText;

  @NonNull
  public final LinearLayout shopMyStoreLayout;

  @NonNull
  public final TextView shopMyStoreName;

  @NonNull
  public final TextView shopMyStoreTitle;

  @NonNull
  public final ProgressBar shopPrefProgress;

  @NonNull
  public final TextView shopState;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private FragmentShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextArrow,
      @NonNull TextView shopAddressState, @NonNull ListView shopList,
      @NonNull RelativeLayout shopListFromGps, @NonNull ImageView shopMapPin,
      @NonNull LinearLayout shopMyStoreCover, @NonNull ImageView shopMyStoreIcon,
      @NonNull ImageView shopMyStoreInfoIcon, @NonNull LinearLayout shopMyStoreInfoLayout,
      @NonNull TextView shopMyStoreInfoText, @NonNull LinearLayout shopMyStoreLayout,
      @NonNull TextView shopMyStoreName, @NonNull TextView shopMyStoreTitle,
      @NonNull ProgressBar shopPrefProgress, @NonNull TextView shopState) {
    this.rootView = rootView;
    this.nextArrow = nextArrow;
    this.shopAddressState = shopAddressState;
    this.shopList = shopList;
    this.shopListFromGps = shopListFromGps;
    this.shopMapPin = shopMapPin;
    this.shopMyStoreCover = shopMyStoreCover;
    this.shopMyStoreIcon = shopMyStoreIcon;
    this.shopMyStoreInfoIcon = shopMyStoreInfoIcon;
    this.shopMyStoreInfoLayout = shopMyStoreInfoLayout;
    this.shopMyStoreInfoText = shopMyStoreInfoText;
    this.shopMyStoreLayout = shopMyStoreLayout;
    this.shopMyStoreName = shopMyStoreName;
    this.shopMyStoreTitle = shopMyStoreTitle;
    this.shopPrefProgress = shopPrefProgress;
    this.shopState = shopState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so the inflater
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // A true value needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is taken from the root itself; the root appears only as the cast argument in the
   * return. A root that is not a RelativeLayout therefore throws ClassCastException only after all
   * fifteen lookups succeed.
   */
  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every check below breaks to the same point after the block, where id still holds the value
    // set just before the failing lookup.
    missingId: {
      id = R.id.next_arrow;
      ImageView nextArrow = rootView.findViewById(id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.shop_address_state;
      TextView shopAddressState = rootView.findViewById(id);
      if (shopAddressState == null) {
        break missingId;
      }

      id = R.id.shop_list;
      ListView shopList = rootView.findViewById(id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.shop_list_from_gps;
      RelativeLayout shopListFromGps = rootView.findViewById(id);
      if (shopListFromGps == null) {
        break missingId;
      }

      id = R.id.shop_map_pin;
      ImageView shopMapPin = rootView.findViewById(id);
      if (shopMapPin == null) {
        break missingId;
      }

      id = R.id.shop_my_store_cover;
      LinearLayout shopMyStoreCover = rootView.findViewById(id);
      if (shopMyStoreCover == null) {
        break missingId;
      }

      id = R.id.shop_my_store_icon;
      ImageView shopMyStoreIcon = rootView.findViewById(id);
      if (shopMyStoreIcon == null) {
        break missingId;
      }

      id = R.id.shop_my_store_info_icon;
      ImageView shopMyStoreInfoIcon = rootView.findViewById(id);
      if (shopMyStoreInfoIcon == null) {
        break missingId;
      }

      id = R.id.shop_my_store_info_layout;
      LinearLayout shopMyStoreInfoLayout = rootView.findViewById(id);
      if (shopMyStoreInfoLayout == null) {
        break missingId;
      }

      id = R.id.shop_my_store_info_text;
      TextView shopMyStoreInfoText = rootView.findViewById(id);
      if (shopMyStoreInfoText == null) {
        break missingId;
      }

      id = R.id.shop_my_store_layout;
      LinearLayout shopMyStoreLayout = rootView.findViewById(id);
      if (shopMyStoreLayout == null) {
        break missingId;
      }

      id = R.id.shop_my_store_name;
      TextView shopMyStoreName = rootView.findViewById(id);
      if (shopMyStoreName == null) {
        break missingId;
      }

      id = R.id.shop_my_store_title;
      TextView shopMyStoreTitle = rootView.findViewById(id);
      if (shopMyStoreTitle == null) {
        break missingId;
      }

      id = R.id.shop_pref_progress;
      ProgressBar shopPrefProgress = rootView.findViewById(id);
      if (shopPrefProgress == null) {
        break missingId;
      }

      id = R.id.shop_state;
      TextView shopState = rootView.findViewById(id);
      if (shopState == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new FragmentShopBinding((RelativeLayout) rootView, nextArrow, shopAddressState,
          shopList, shopListFromGps, shopMapPin, shopMyStoreCover, shopMyStoreIcon,
          shopMyStoreInfoIcon, shopMyStoreInfoLayout, shopMyStoreInfoText, shopMyStoreLayout,
          shopMyStoreName, shopMyStoreTitle, shopPrefProgress, shopState);
    }
    // For example, with next_arrow and shop_address_state present but shop_list absent, the
    // lookups stop at the third one and the message names id/shop_list. Later ids such as
    // shop_state are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's result non-null for its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
