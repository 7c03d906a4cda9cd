/*
 * Binds the adapter_item_memo_memo layout, a FrameLayout root with fourteen named children (image
 * views, text views and nested layouts), each exposed as a public final field. The inflate
 * overloads create the view tree and call bind. bind looks up every child in a fixed order through
 * one shared id variable; the first lookup that returns null ends the search, and the method
 * throws naming that id. Only when all fourteen are found does bind call the private constructor,
 * so a returned binding never has a null field. A layout edit that drops or renames any of these
 * ids makes every bind of this layout fail.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemMemoMemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findViewById also matches the view it is called on, so if the layout's root carried item_memo,
   * this field and rootView would be the same object.
   */
  @NonNull
  public final FrameLayout itemMemo;

  @NonNull
  public final ImageView memoCalendarImage;

  @NonNull
  public final ImageView memoCheckboxImage;

  @NonNull
  public final ImageView memoCheckboxShareImage;

  @NonNull
  public final ImageView memoEditImage;

  @NonNull
  public final LinearLayout memoItemLayout;

  @NonNull
  public final TextView memoItemTitleText;

  @NonNull
  public final TextView memoSectionTitleDate;

  @NonNull
  public final TextView memoSectionTitleDay;

  @NonNull
  public final TextView memoSectionTitleText;

  @NonNull
  public final LinearLayout memoTapSpace;

  @NonNull
  public final ImageView memoTrashImage;

  @NonNull
  public final LinearLayout sectionDate;

  @NonNull
  public final FrameLayout sectionText;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share a type,
   * so swapping two ImageView or TextView arguments would still compile but wire the wrong views.
   */
  private AdapterItemMemoMemoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemMemo, @NonNull ImageView memoCalendarImage,
      @NonNull ImageView memoCheckboxImage, @NonNull ImageView memoCheckboxShareImage,
      @NonNull ImageView memoEditImage, @NonNull LinearLayout memoItemLayout,
      @NonNull TextView memoItemTitleText, @NonNull TextView memoSectionTitleDate,
      @NonNull TextView memoSectionTitleDay, @NonNull TextView memoSectionTitleText,
      @NonNull LinearLayout memoTapSpace, @NonNull ImageView memoTrashImage,
      @NonNull LinearLayout sectionDate, @NonNull FrameLayout sectionText) {
    this.rootView = rootView;
    this.itemMemo = itemMemo;
    this.memoCalendarImage = memoCalendarImage;
    this.memoCheckboxImage = memoCheckboxImage;
    this.memoCheckboxShareImage = memoCheckboxShareImage;
    this.memoEditImage = memoEditImage;
    this.memoItemLayout = memoItemLayout;
    this.memoItemTitleText = memoItemTitleText;
    this.memoSectionTitleDate = memoSectionTitleDate;
    this.memoSectionTitleDay = memoSectionTitleDay;
    this.memoSectionTitleText = memoSectionTitleText;
    this.memoTapSpace = memoTapSpace;
    this.memoTrashImage = memoTrashImage;
    this.sectionDate = sectionDate;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMemoMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMemoMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps one path through bind for
    // both cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_memo_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMemoMemoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each lookup sets id first so that, on break, the error below reports this exact view. For
      // example, if memo_edit_image is missing, the first four lookups succeed, id ends as
      // memo_edit_image, and the nine lookups after it never run.
      id = R.id.item_memo;
      FrameLayout itemMemo = rootView.findViewById(id);
      if (itemMemo == null) {
        break missingId;
      }

      id = R.id.memo_calendar_image;
      ImageView memoCalendarImage = rootView.findViewById(id);
      if (memoCalendarImage == null) {
        break missingId;
      }

      id = R.id.memo_checkbox_image;
      ImageView memoCheckboxImage = rootView.findViewById(id);
      if (memoCheckboxImage == null) {
        break missingId;
      }

      id = R.id.memo_checkbox_share_image;
      ImageView memoCheckboxShareImage = rootView.findViewById(id);
      if (memoCheckboxShareImage == null) {
        break missingId;
      }

      id = R.id.memo_edit_image;
      ImageView memoEditImage = rootView.findViewById(id);
      if (memoEditImage == null) {
        break missingId;
      }

      id = R.id.memo_item_layout;
      LinearLayout memoItemLayout = rootView.findViewById(id);
      if (memoItemLayout == null) {
        break missingId;
      }

      id = R.id.memo_item_title_text;
      TextView memoItemTitleText = rootView.findViewById(id);
      if (memoItemTitleText == null) {
        break missingId;
      }

      id = R.id.memo_section_title_date;
      TextView memoSectionTitleDate = rootView.findViewById(id);
      if (memoSectionTitleDate == null) {
        break missingId;
      }

      id = R.id.memo_section_title_day;
      TextView memoSectionTitleDay = rootView.findViewById(id);
      if (memoSectionTitleDay == null) {
        break missingId;
      }

      // The same memo_section_title_text id is read as an ImageView in the section caution and
      // section title bindings. Here it is a TextView, so each binding only holds for its own
      // layout.
      id = R.id.memo_section_title_text;
      TextView memoSectionTitleText = rootView.findViewById(id);
      if (memoSectionTitleText == null) {
        break missingId;
      }

      id = R.id.memo_tap_space;
      LinearLayout memoTapSpace = rootView.findViewById(id);
      if (memoTapSpace == null) {
        break missingId;
      }

      id = R.id.memo_trash_image;
      ImageView memoTrashImage = rootView.findViewById(id);
      if (memoTrashImage == null) {
        break missingId;
      }

      id = R.id.section_date;
      LinearLayout sectionDate = rootView.findViewById(id);
      if (sectionDate == null) {
        break missingId;
      }

      id = R.id.section_text;
      FrameLayout sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      // Arguments go in the constructor's declared order, with the root cast to FrameLayout. A
      // root of another class throws ClassCastException here, after all lookups have passed.
      return new AdapterItemMemoMemoBinding((FrameLayout) rootView, itemMemo, memoCalendarImage,
          memoCheckboxImage, memoCheckboxShareImage, memoEditImage, memoItemLayout,
          memoItemTitleText, memoSectionTitleDate, memoSectionTitleDay, memoSectionTitleText,
          memoTapSpace, memoTrashImage, sectionDate, sectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
