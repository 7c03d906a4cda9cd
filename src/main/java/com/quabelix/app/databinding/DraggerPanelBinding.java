/*
 * Gives typed access to the dragger_panel layout, whose root is a DraggerView: inflate builds the
 * tree and passes it to bind. Bind finds the drag and shadow FrameLayouts by ID and exposes the
 * root through both getRoot and draggerView.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

import jp.co.dratara.gui.dragger.DraggerView;

public final class DraggerPanelBinding implements ViewBinding {
  @NonNull
  private final DraggerView rootView;

  @NonNull
  public final FrameLayout dragView;

  @NonNull
  public final DraggerView draggerView;

  @NonNull
  public final FrameLayout shadowView;

  private DraggerPanelBinding(@NonNull DraggerView rootView, @NonNull FrameLayout dragView,
      @NonNull DraggerView draggerView, @NonNull FrameLayout shadowView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.draggerView = draggerView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public DraggerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dragger_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggerPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_view;
      FrameLayout dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      // The DraggerView is the root itself, not a child, so no lookup can fail here. The cast
      // throws ClassCastException if bind gets a root of another type.
      DraggerView draggerView = (DraggerView) rootView;

      id = R.id.shadow_view;
      FrameLayout shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      return new DraggerPanelBinding((DraggerView) rootView, dragView, draggerView, shadowView);
    }
    // Reached only through a break, with id naming drag_view or shadow_view, whichever was the
    // first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
