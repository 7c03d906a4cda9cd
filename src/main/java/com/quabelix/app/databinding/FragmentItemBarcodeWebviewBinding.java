/*
 * Binds the views of the fragment_item_barcode_webview layout into one object, so callers reach a
 * web view, its progress bar, a footer and four image buttons through typed fields instead of
 * repeated lookups. Callers either inflate the layout through one of the inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which resolves every child id and
 * builds the instance through the private constructor.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * Holds the root ConstraintLayout and seven child views. Each field is set once in the
 * constructor, and bind checks every one for null before construction.
 */
public final class FragmentItemBarcodeWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar browserProgress;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final WebView itemWebView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView reloadButton;

  @NonNull
  public final ImageView shareButton;

  private FragmentItemBarcodeWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ProgressBar browserProgress,
      @NonNull LinearLayout footer, @NonNull WebView itemWebView, @NonNull ImageView nextButton,
      @NonNull ImageView reloadButton, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.browserProgress = browserProgress;
    this.footer = footer;
    this.itemWebView = itemWebView;
    this.nextButton = nextButton;
    this.reloadButton = reloadButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBarcodeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBarcodeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching. An attachToParent of true with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_item_barcode_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBarcodeWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in this sequence, for example back_button before footer.
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.browser_progress;
      ProgressBar browserProgress = rootView.findViewById(id);
      if (browserProgress == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.itemWebView;
      WebView itemWebView = rootView.findViewById(id);
      if (itemWebView == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reload_button;
      ImageView reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new FragmentItemBarcodeWebviewBinding((ConstraintLayout) rootView, backButton,
          browserProgress, footer, itemWebView, nextButton, reloadButton, shareButton);
    }
    // Reached only after a break. At that point id holds the resource id of the first view not
    // found, and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
