/*
 * Gives typed access to the fragment_birthday_input layout: inflate builds the tree and passes it
 * to bind. Bind finds seven views by ID (two separators, two TextViews, an ImageView, a
 * ProgressBar and a DatePicker) and keeps them with the RelativeLayout root. All seven must be
 * present, or bind throws instead of returning a partial binding.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentBirthdayInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View barcodeBirthSeparator1;

  @NonNull
  public final View barcodeBirthSeparator2;

  @NonNull
  public final TextView barcodeBirthdayInput;

  @NonNull
  public final ImageView barcodeBirthdayOk;

  @NonNull
  public final ProgressBar barcodeBirthdayProgress;

  @NonNull
  public final DatePicker barcodeBirthdaySelect;

  @NonNull
  public final TextView barcodeInputBirthdayInfo;

  private FragmentBirthdayInputBinding(@NonNull RelativeLayout rootView,
      @NonNull View barcodeBirthSeparator1, @NonNull View barcodeBirthSeparator2,
      @NonNull TextView barcodeBirthdayInput, @NonNull ImageView barcodeBirthdayOk,
      @NonNull ProgressBar barcodeBirthdayProgress, @NonNull DatePicker barcodeBirthdaySelect,
      @NonNull TextView barcodeInputBirthdayInfo) {
    this.rootView = rootView;
    this.barcodeBirthSeparator1 = barcodeBirthSeparator1;
    this.barcodeBirthSeparator2 = barcodeBirthSeparator2;
    this.barcodeBirthdayInput = barcodeBirthdayInput;
    this.barcodeBirthdayOk = barcodeBirthdayOk;
    this.barcodeBirthdayProgress = barcodeBirthdayProgress;
    this.barcodeBirthdaySelect = barcodeBirthdaySelect;
    this.barcodeInputBirthdayInfo = barcodeInputBirthdayInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters. Attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_birthday_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, separators first and birthday info last, with id set
    // before each one, so a break leaves id at the first missing view.
    missingId: {
      id = R.id.barcode_birth_separator1;
      // The separators are fetched as plain View, so any view type with these IDs is accepted.
      View barcodeBirthSeparator1 = rootView.findViewById(id);
      if (barcodeBirthSeparator1 == null) {
        break missingId;
      }

      id = R.id.barcode_birth_separator2;
      View barcodeBirthSeparator2 = rootView.findViewById(id);
      if (barcodeBirthSeparator2 == null) {
        break missingId;
      }

      id = R.id.barcode_birthday_input;
      TextView barcodeBirthdayInput = rootView.findViewById(id);
      if (barcodeBirthdayInput == null) {
        break missingId;
      }

      id = R.id.barcode_birthday_ok;
      ImageView barcodeBirthdayOk = rootView.findViewById(id);
      if (barcodeBirthdayOk == null) {
        break missingId;
      }

      id = R.id.barcode_birthday_progress;
      ProgressBar barcodeBirthdayProgress = rootView.findViewById(id);
      if (barcodeBirthdayProgress == null) {
        break missingId;
      }

      id = R.id.barcode_birthday_select;
      // The DatePicker lookup is typed, so a view with this ID of another class throws
      // ClassCastException here instead of breaking out.
      DatePicker barcodeBirthdaySelect = rootView.findViewById(id);
      if (barcodeBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.barcode_input_birthday_info;
      TextView barcodeInputBirthdayInfo = rootView.findViewById(id);
      if (barcodeInputBirthdayInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentBirthdayInputBinding((RelativeLayout) rootView, barcodeBirthSeparator1,
          barcodeBirthSeparator2, barcodeBirthdayInput, barcodeBirthdayOk, barcodeBirthdayProgress,
          barcodeBirthdaySelect, barcodeInputBirthdayInfo);
    }
    // For example, if both separators are present but barcode_birthday_input is missing, id holds
    // R.id.barcode_birthday_input and that resource name ends the message. Views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
