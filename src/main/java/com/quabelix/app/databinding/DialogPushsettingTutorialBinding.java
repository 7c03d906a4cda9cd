/*
 * Binds the push-setting tutorial dialog layout. It holds four image views under a LinearLayout
 * root. inflate builds the tree and calls bind. bind checks the two tutorial images and then the
 * two submit images, in that order, and throws a NullPointerException naming the first id not
 * found. Fields are final, so a binding keeps the same view instances for its lifetime.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogPushsettingTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView initialStartTutorialFirst;

  @NonNull
  public final ImageView initialStartTutorialSecond;

  @NonNull
  public final ImageView pushTutorialSubmit1;

  @NonNull
  public final ImageView pushTutorialSubmit2;

  private DialogPushsettingTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView initialStartTutorialFirst,
      @NonNull ImageView initialStartTutorialSecond, @NonNull ImageView pushTutorialSubmit1,
      @NonNull ImageView pushTutorialSubmit2) {
    this.rootView = rootView;
    this.initialStartTutorialFirst = initialStartTutorialFirst;
    this.initialStartTutorialSecond = initialStartTutorialSecond;
    this.pushTutorialSubmit1 = pushTutorialSubmit1;
    this.pushTutorialSubmit2 = pushTutorialSubmit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushsettingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushsettingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching follows separately and fails
    // with a NullPointerException if a true flag comes with a null parent.
    View root = inflater.inflate(R.layout.dialog_pushsetting_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushsettingTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.initial_start_tutorial_first;
      ImageView initialStartTutorialFirst = rootView.findViewById(id);
      if (initialStartTutorialFirst == null) {
        break missingId;
      }

      id = R.id.initial_start_tutorial_second;
      ImageView initialStartTutorialSecond = rootView.findViewById(id);
      if (initialStartTutorialSecond == null) {
        break missingId;
      }

      // Runs only once both tutorial images were found. A missing submit image is reported only if
      // those two are present.
      id = R.id.push_tutorial_submit1;
      ImageView pushTutorialSubmit1 = rootView.findViewById(id);
      if (pushTutorialSubmit1 == null) {
        break missingId;
      }

      id = R.id.push_tutorial_submit2;
      ImageView pushTutorialSubmit2 = rootView.findViewById(id);
      if (pushTutorialSubmit2 == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups. A root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new DialogPushsettingTutorialBinding((LinearLayout) rootView,
          initialStartTutorialFirst, initialStartTutorialSecond, pushTutorialSubmit1,
          pushTutorialSubmit2);
    }
    // id names the first missing view. For example, it gives a message ending in
    // id/push_tutorial_submit2 when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
