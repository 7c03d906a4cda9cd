/*
 * Gives typed access to six views of the activity_setting_nickname layout: an ImageView, three
 * FrameLayouts, a TextView and a LinearLayout under a FrameLayout root. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up each id in field order and builds the
 * binding only if none is missing, and otherwise throws with the missing id's resource name.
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

public final class ActivitySettingNicknameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout mainFrame;

  /**
   * Three FrameLayout parameters come in a row, so their order must match bind's argument list
   * exactly; a swap would compile and bind container, cover and header to the wrong views.
   */
  private ActivitySettingNicknameBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout container, @NonNull FrameLayout cover, @NonNull FrameLayout header,
      @NonNull TextView headerTitle, @NonNull LinearLayout mainFrame) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.cover = cover;
    this.header = header;
    this.headerTitle = headerTitle;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast, the same object passed to bind or produced by
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the optional attach is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_setting_nickname, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here, leaving id set to that lookup's resource id
    // for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The resource id is R.id.headerTitle, written in the same form as the field, unlike the
      // other ids in this layout.
      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.main_frame;
      LinearLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      // All six views were found. A root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new ActivitySettingNicknameBinding((FrameLayout) rootView, back, container, cover,
          header, headerTitle, mainFrame);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
