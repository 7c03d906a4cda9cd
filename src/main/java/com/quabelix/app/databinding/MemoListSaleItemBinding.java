/*
 * Binds memo_list_sale_item: a LinearLayout root with three TextViews and two RelativeLayouts
 * found by id, plus memoItemRootLayout, which is the root itself. inflate creates the view and
 * bind resolves the five children in order. bind returns the binding or throws a
 * NullPointerException naming the first missing id. getRoot and memoItemRootLayout return the same
 * object.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class MemoListSaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memoInfoMoreText;

  @NonNull
  public final TextView memoInfoText;

  @NonNull
  public final TextView memoItemDate;

  @NonNull
  public final RelativeLayout memoItemDateLayout;

  /**
   * This is the root view, assigned in bind without a lookup, not a nested layout.
   */
  @NonNull
  public final LinearLayout memoItemRootLayout;

  @NonNull
  public final RelativeLayout saleItemLayout;

  private MemoListSaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memoInfoMoreText, @NonNull TextView memoInfoText,
      @NonNull TextView memoItemDate, @NonNull RelativeLayout memoItemDateLayout,
      @NonNull LinearLayout memoItemRootLayout, @NonNull RelativeLayout saleItemLayout) {
    this.rootView = rootView;
    this.memoInfoMoreText = memoInfoMoreText;
    this.memoInfoText = memoInfoText;
    this.memoItemDate = memoItemDate;
    this.memoItemDateLayout = memoItemDateLayout;
    this.memoItemRootLayout = memoItemRootLayout;
    this.saleItemLayout = saleItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.memo_list_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListSaleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is more text, info text, date, date layout, then sale layout; id always names the
    // view that was just searched for.
    missingId: {
      id = R.id.memo_info_more_text;
      TextView memoInfoMoreText = (TextView) rootView.findViewById(id);
      if (memoInfoMoreText == null) {
        break missingId;
      }

      id = R.id.memo_info_text;
      TextView memoInfoText = (TextView) rootView.findViewById(id);
      if (memoInfoText == null) {
        break missingId;
      }

      id = R.id.memo_item_date;
      TextView memoItemDate = (TextView) rootView.findViewById(id);
      if (memoItemDate == null) {
        break missingId;
      }

      id = R.id.memo_item_date_layout;
      RelativeLayout memoItemDateLayout = (RelativeLayout) rootView.findViewById(id);
      if (memoItemDateLayout == null) {
        break missingId;
      }

      // Taking the root needs no id, so id still holds memo_item_date_layout until the
      // sale_item_layout lookup replaces it.
      LinearLayout memoItemRootLayout = (LinearLayout) rootView;

      id = R.id.sale_item_layout;
      RelativeLayout saleItemLayout = (RelativeLayout) rootView.findViewById(id);
      if (saleItemLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice in effect, once here and once above, and the same
      // object fills both parameters.
      return new MemoListSaleItemBinding((LinearLayout) rootView, memoInfoMoreText, memoInfoText,
          memoItemDate, memoItemDateLayout, memoItemRootLayout, saleItemLayout);
    }
    // For example, if sale_item_layout is missing, id holds R.id.sale_item_layout and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
