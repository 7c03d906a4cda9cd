/*
 * Binds memo_list_item, a LinearLayout root with eleven children: three ImageViews, four
 * TextViews, two RelativeLayouts, a LinearLayout and a separator typed as plain View. bind looks
 * up each child by id, in the same order as the fields are declared. It either constructs the
 * binding with all references or throws a NullPointerException for the first one absent. Both
 * inflate overloads end in bind, so a binding obtained either way has every field non-null.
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

public final class MemoListItemBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. It is not also exposed as a field, since none of the eleven
   * fields holds the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView memoCalendarImage;

  @NonNull
  public final ImageView memoCheckboxImage;

  @NonNull
  public final TextView memoInfoMoreText;

  @NonNull
  public final TextView memoInfoText;

  @NonNull
  public final TextView memoItem;

  @NonNull
  public final TextView memoItemDate;

  @NonNull
  public final RelativeLayout memoItemLayout;

  /**
   * Typed as View, so the separator's concrete class does not matter and no cast is applied to it.
   */
  @NonNull
  public final View memoSeparator;

  @NonNull
  public final LinearLayout memoTapSpace;

  @NonNull
  public final ImageView memoTrashImage;

  @NonNull
  public final RelativeLayout saleItemLayout;

  private MemoListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView memoCalendarImage,
      @NonNull ImageView memoCheckboxImage, @NonNull TextView memoInfoMoreText,
      @NonNull TextView memoInfoText, @NonNull TextView memoItem, @NonNull TextView memoItemDate,
      @NonNull RelativeLayout memoItemLayout, @NonNull View memoSeparator,
      @NonNull LinearLayout memoTapSpace, @NonNull ImageView memoTrashImage,
      @NonNull RelativeLayout saleItemLayout) {
    this.rootView = rootView;
    this.memoCalendarImage = memoCalendarImage;
    this.memoCheckboxImage = memoCheckboxImage;
    this.memoInfoMoreText = memoInfoMoreText;
    this.memoInfoText = memoInfoText;
    this.memoItem = memoItem;
    this.memoItemDate = memoItemDate;
    this.memoItemLayout = memoItemLayout;
    this.memoSeparator = memoSeparator;
    this.memoTapSpace = memoTapSpace;
    this.memoTrashImage = memoTrashImage;
    this.saleItemLayout = saleItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent then requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.memo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so when any check breaks out, it names exactly the view
    // that failed; views later in the order are not checked.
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

      id = R.id.memo_item;
      TextView memoItem = (TextView) rootView.findViewById(id);
      if (memoItem == null) {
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

      id = R.id.memo_separator;
      // The separator result is used without a cast, unlike the typed lookups around it.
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

      // sale_item_layout is the last lookup, so a missing sale layout is reported only when all
      // ten earlier views were found.
      id = R.id.sale_item_layout;
      RelativeLayout saleItemLayout = (RelativeLayout) rootView.findViewById(id);
      if (saleItemLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException after all the lookups succeed.
      return new MemoListItemBinding((LinearLayout) rootView, memoCalendarImage, memoCheckboxImage,
          memoInfoMoreText, memoInfoText, memoItem, memoItemDate, memoItemLayout, memoSeparator,
          memoTapSpace, memoTrashImage, saleItemLayout);
    }
    // For example, if memo_info_text is absent, id holds R.id.memo_info_text and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
