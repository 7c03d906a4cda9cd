/*
 * Binds the fragment_coupon_history layout, under a LinearLayout root, to typed fields: text views
 * for the empty state, guide, list title and two tab labels, plus a list view and a tab container.
 * inflate creates the view tree and passes its root to bind. bind checks each of the seven ids in
 * order and throws with the name of the first one it cannot find; otherwise it returns a binding
 * whose fields are all non-null. getRoot returns the root captured at bind time.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponHistoryEmpty;

  @NonNull
  public final TextView couponHistoryGuideText;

  @NonNull
  public final ListView couponHistoryList;

  @NonNull
  public final TextView couponHistoryListTitle;

  /**
   * Looked up by its own id; findViewById searches the whole tree, so the tab label views need not
   * sit inside this container to be bound.
   */
  @NonNull
  public final LinearLayout couponHistoryUseTab;

  @NonNull
  public final TextView tabCouponHistoryText;

  @NonNull
  public final TextView tabCouponUseText;

  private FragmentCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponHistoryEmpty, @NonNull TextView couponHistoryGuideText,
      @NonNull ListView couponHistoryList, @NonNull TextView couponHistoryListTitle,
      @NonNull LinearLayout couponHistoryUseTab, @NonNull TextView tabCouponHistoryText,
      @NonNull TextView tabCouponUseText) {
    this.rootView = rootView;
    this.couponHistoryEmpty = couponHistoryEmpty;
    this.couponHistoryGuideText = couponHistoryGuideText;
    this.couponHistoryList = couponHistoryList;
    this.couponHistoryListTitle = couponHistoryListTitle;
    this.couponHistoryUseTab = couponHistoryUseTab;
    this.tabCouponHistoryText = tabCouponHistoryText;
    this.tabCouponUseText = tabCouponUseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment is done below by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the missing view; the
    // order below decides which one is reported when several are missing.
    missingId: {
      id = R.id.coupon_history_empty;
      TextView couponHistoryEmpty = rootView.findViewById(id);
      if (couponHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.coupon_history_guide_text;
      TextView couponHistoryGuideText = rootView.findViewById(id);
      if (couponHistoryGuideText == null) {
        break missingId;
      }

      id = R.id.coupon_history_list;
      ListView couponHistoryList = rootView.findViewById(id);
      if (couponHistoryList == null) {
        break missingId;
      }

      id = R.id.coupon_history_list_title;
      TextView couponHistoryListTitle = rootView.findViewById(id);
      if (couponHistoryListTitle == null) {
        break missingId;
      }

      id = R.id.coupon_history_use_tab;
      LinearLayout couponHistoryUseTab = rootView.findViewById(id);
      if (couponHistoryUseTab == null) {
        break missingId;
      }

      id = R.id.tab_coupon_history_text;
      TextView tabCouponHistoryText = rootView.findViewById(id);
      if (tabCouponHistoryText == null) {
        break missingId;
      }

      id = R.id.tab_coupon_use_text;
      TextView tabCouponUseText = rootView.findViewById(id);
      if (tabCouponUseText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and throws ClassCastException
      // otherwise; it runs only after all seven children were found.
      return new FragmentCouponHistoryBinding((LinearLayout) rootView, couponHistoryEmpty,
          couponHistoryGuideText, couponHistoryList, couponHistoryListTitle, couponHistoryUseTab,
          tabCouponHistoryText, tabCouponUseText);
    }
    // Builds the message from the failing id's resource name, such as coupon_history_list when
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
