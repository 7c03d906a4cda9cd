/*
 * Binds memo_list_input_item, a LinearLayout root with ten public view fields: image views, text
 * views, relative layouts, a separator typed as plain View and a tap-space LinearLayout. bind
 * resolves nine of them by id in a fixed order. It reuses the root itself for memoItemRootLayout,
 * so that field and getRoot return the same object. Both inflate overloads end in bind, and the
 * first absent id aborts it with a NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class MemoListInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoCalendarImage;

  @NonNull
  public final ImageView memoCheckboxImage;

  @NonNull
  public final TextView memoItem;

  @NonNull
  public final RelativeLayout memoItemCoverLayout;

  @NonNull
  public final TextView memoItemDate;

  @NonNull
  public final RelativeLayout memoItemLayout;

  /**
   * This field holds the root view itself, not a separate child, because bind assigns it from
   * rootView without a lookup.
   */
  @NonNull
  public final LinearLayout memoItemRootLayout;

  /**
   * This field is typed as View, so any view class with the memo_separator id is accepted and no
   * cast can fail for it.
   */
  @NonNull
  public final View memoSeparator;

  @NonNull
  public final LinearLayout memoTapSpace;

  @NonNull
  public final ImageView memoTrashImage;

  private MemoListInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView memoCalendarImage, @NonNull ImageView memoCheckboxImage,
      @NonNull TextView memoItem, @NonNull RelativeLayout memoItemCoverLayout,
      @NonNull TextView memoItemDate, @NonNull RelativeLayout memoItemLayout,
      @NonNull LinearLayout memoItemRootLayout, @NonNull View memoSeparator,
      @NonNull LinearLayout memoTapSpace, @NonNull ImageView memoTrashImage) {
    this.rootView = rootView;
    this.memoCalendarImage = memoCalendarImage;
    this.memoCheckboxImage = memoCheckboxImage;
    this.memoItem = memoItem;
    this.memoItemCoverLayout = memoItemCoverLayout;
    this.memoItemDate = memoItemDate;
    this.memoItemLayout = memoItemLayout;
    this.memoItemRootLayout = memoItemRootLayout;
    this.memoSeparator = memoSeparator;
    this.memoTapSpace = memoTapSpace;
    this.memoTrashImage = memoTrashImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params, and the
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.memo_list_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListInputItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order: calendar image, checkbox image, item text, cover layout, date,
    // item layout, separator, tap space, trash image. Only the first missing one is reported.
    missingId: {
      id = R.id.memo_calendar_image;
      ImageView memoCalendarImage = (ImageView) rootView.findViewById(id);
      if (memoCalendarImage == null) {
        break missingId;
      }

      id = R.id.memo_checkbox_image;
      ImageView memoCheckboxImage = (ImageView) rootView.findViewById(id);
      if (memoCheckboxImage == null) {
        break missingId;
      }

      id = R.id.memo_item;
      TextView memoItem = (TextView) rootView.findViewById(id);
      if (memoItem == null) {
        break missingId;
      }

      id = R.id.memo_item_cover_layout;
      RelativeLayout memoItemCoverLayout = (RelativeLayout) rootView.findViewById(id);
      if (memoItemCoverLayout == null) {
        break missingId;
      }

      id = R.id.memo_item_date;
      TextView memoItemDate = (TextView) rootView.findViewById(id);
      if (memoItemDate == null) {
        break missingId;
      }

      id = R.id.memo_item_layout;
      RelativeLayout memoItemLayout = (RelativeLayout) rootView.findViewById(id);
      if (memoItemLayout == null) {
        break missingId;
      }

      // Because this is the root, it needs no lookup or null check, and id is left at
      // memo_item_layout until the separator lookup overwrites it.
      LinearLayout memoItemRootLayout = (LinearLayout) rootView;

      id = R.id.memo_separator;
      // No cast is applied, so only absence of the memo_separator id can fail this step.
      View memoSeparator = rootView.findViewById(id);
      if (memoSeparator == null) {
        break missingId;
      }

      id = R.id.memo_tap_space;
      LinearLayout memoTapSpace = (LinearLayout) rootView.findViewById(id);
      if (memoTapSpace == null) {
        break missingId;
      }

      id = R.id.memo_trash_image;
      ImageView memoTrashImage = (ImageView) rootView.findViewById(id);
      if (memoTrashImage == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through memoItemRootLayout, as a field, so the
      // two references always point to the same LinearLayout.
      return new MemoListInputItemBinding((LinearLayout) rootView, memoCalendarImage,
          memoCheckboxImage, memoItem, memoItemCoverLayout, memoItemDate, memoItemLayout,
          memoItemRootLayout, memoSeparator, memoTapSpace, memoTrashImage);
    }
    // For example, if memo_tap_space is missing, id holds R.id.memo_tap_space and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
