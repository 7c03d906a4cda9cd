/*
 * Binds the fragment_initial_card layout, whose root must be a FrameLayout, to four ImageView
 * fields. inflate builds the tree and hands its root to bind, which looks each view up by id. bind
 * calls the private constructor only when all four are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentInitialCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardTopImage;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final ImageView webViewRegisterButton;

  private FragmentInitialCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardTopImage, @NonNull ImageView cardViewImage,
      @NonNull ImageView loginButton, @NonNull ImageView webViewRegisterButton) {
    this.rootView = rootView;
    this.cardTopImage = cardTopImage;
    this.cardViewImage = cardViewImage;
    this.loginButton = loginButton;
    this.webViewRegisterButton = webViewRegisterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout_ attributes do not become
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds matching layout params while still returning
    // the layout root for bind. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_initial_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out past the return with id set to the failing lookup. The order is
    // card_top_image, card_view_image, login_button, webView_register_button, and only the first
    // missing one is named.
    missingId: {
      id = R.id.card_top_image;
      ImageView cardTopImage = rootView.findViewById(id);
      if (cardTopImage == null) {
        break missingId;
      }

      id = R.id.card_view_image;
      ImageView cardViewImage = rootView.findViewById(id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.login_button;
      ImageView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.webView_register_button;
      ImageView webViewRegisterButton = rootView.findViewById(id);
      if (webViewRegisterButton == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root is of another
      // class.
      return new FragmentInitialCardBinding((FrameLayout) rootView, cardTopImage, cardViewImage,
          loginButton, webViewRegisterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
