/*
 * Wraps the adapter_item_news_opinion_list_header layout, which exposes no child views, so the
 * binding holds just its LinearLayout root. inflate builds the view, and bind only null-checks and
 * casts it.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class AdapterItemNewsOpinionListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterItemNewsOpinionListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsOpinionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsOpinionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_news_opinion_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsOpinionListHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is bind's only guard. A root that is not a
    // LinearLayout still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemNewsOpinionListHeaderBinding((LinearLayout) rootView);
  }
}
