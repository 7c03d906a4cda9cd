/*
 * Binds layout_shadow, a layout whose binding looks up no children by id. The inflated root itself
 * serves as the shadow field. inflate creates the view and bind wraps it without any id checks.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import java.util.Objects;

public final class LayoutShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View shadow;

  private LayoutShadowBinding(@NonNull View rootView, @NonNull View shadow) {
    this.rootView = rootView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; there is no
    // missing-id path in this class.
    Objects.requireNonNull(rootView, "rootView");

    // The same object is passed twice, so shadow and getRoot() return the identical view.
    return new LayoutShadowBinding(rootView, rootView);
  }
}
