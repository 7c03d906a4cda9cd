/*
 * Wraps a layout whose root view is itself a single ImageView, and exposes that view both as the
 * root and as the icon field. Both inflate overloads end in bind, which casts the root directly
 * and looks up no children.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemNewsOpinionSettingItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private AdapterItemNewsOpinionSettingItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionSettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element in XML are not applied, and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_setting_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionSettingItemBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation, and uses the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView; rootView and icon end up as the
    // same object.
    ImageView icon = (ImageView) rootView;

    return new AdapterItemNewsOpinionSettingItemBinding((ImageView) rootView, icon);
  }
}
