/*
 * Inflates or wraps the dialog_flyer_link layout and exposes a close image, list view, message
 * image and title container as typed fields. Both inflate overloads hand the root to bind, which
 * checks each child by ID in order. bind throws on the first gap, so instances exist only with all
 * four references set.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogFlyerLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flyerLinkCloseButton;

  @NonNull
  public final ListView flyerLinkList;

  @NonNull
  public final ImageView flyerLinkMessageImage;

  @NonNull
  public final FrameLayout flyerLinkTitleContainer;

  private DialogFlyerLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flyerLinkCloseButton, @NonNull ListView flyerLinkList,
      @NonNull ImageView flyerLinkMessageImage,
      @NonNull FrameLayout flyerLinkTitleContainer) {
    this.rootView = rootView;
    this.flyerLinkCloseButton = flyerLinkCloseButton;
    this.flyerLinkList = flyerLinkList;
    this.flyerLinkMessageImage = flyerLinkMessageImage;
    this.flyerLinkTitleContainer = flyerLinkTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from a container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_flyer_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyerLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // findViewById looks at the root and all its descendants, so these children need not be
      // direct children of the root.
      id = R.id.flyer_link_close_button;
      ImageView flyerLinkCloseButton = rootView.findViewById(id);
      if (flyerLinkCloseButton == null) {
        break missingId;
      }

      id = R.id.flyer_link_list;
      ListView flyerLinkList = rootView.findViewById(id);
      if (flyerLinkList == null) {
        break missingId;
      }

      id = R.id.flyer_link_message_image;
      ImageView flyerLinkMessageImage = rootView.findViewById(id);
      if (flyerLinkMessageImage == null) {
        break missingId;
      }

      id = R.id.flyer_link_title_container;
      FrameLayout flyerLinkTitleContainer = rootView.findViewById(id);
      if (flyerLinkTitleContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new DialogFlyerLinkBinding((LinearLayout) rootView, flyerLinkCloseButton,
          flyerLinkList, flyerLinkMessageImage, flyerLinkTitleContainer);
    }
    // The name comes from the resource table, in the form package:id/name. A missing
    // flyer_link_list, for example, yields a message ending in package:id/flyer_link_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
