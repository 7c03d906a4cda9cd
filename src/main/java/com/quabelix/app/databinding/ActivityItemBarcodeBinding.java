/*
 * Inflates the activity_item_barcode layout and binds a shadow view, a container, a toolbar and
 * the root itself. The root is exposed twice, through getRoot and as mainFrame. bind checks the
 * looked-up ids in order and either returns the full binding or throws for the first one missing.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class ActivityItemBarcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type under browser_toolbar_shadow is accepted.
   */
  public final View browserToolbarShadow;

  public final FrameLayout container;

  /**
   * The same object as rootView, not a separate child.
   */
  public final LinearLayout mainFrame;

  public final Toolbar toolbar;

  private ActivityItemBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull View browserToolbarShadow, @NonNull FrameLayout container,
      @NonNull LinearLayout mainFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.browserToolbarShadow = browserToolbarShadow;
    this.container = container;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is always the layout's
    // LinearLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // With both the shadow and the toolbar missing, id holds browser_toolbar_shadow at the break,
    // because that check runs first.
    missingId: {
      id = R.id.browser_toolbar_shadow;
      View browserToolbarShadow = rootView.findViewById(id);
      if (browserToolbarShadow == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up. So id is not updated here and mainFrame can
      // never be reported missing; a root that is not a LinearLayout throws ClassCastException
      // instead.
      LinearLayout mainFrame = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityItemBarcodeBinding((LinearLayout) rootView, browserToolbarShadow,
          container, mainFrame, toolbar);
    }
    // Reached only by a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
