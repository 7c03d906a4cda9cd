/*
 * Binds the fragment_information layout, whose root must be a FrameLayout, to typed fields.
 * inflate builds the tree and passes its root to bind, which looks up six required children by id
 * before calling the private constructor. A missing child ends bind with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView informationList;

  @NonNull
  public final ImageView informationNoDataImage;

  @NonNull
  public final RelativeLayout informationNoDataLayout;

  @NonNull
  public final TextView otokuNoFavoriteText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentInformationBinding(@NonNull FrameLayout rootView,
      @NonNull ListView informationList, @NonNull ImageView informationNoDataImage,
      @NonNull RelativeLayout informationNoDataLayout, @NonNull TextView otokuNoFavoriteText,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.informationList = informationList;
    this.informationNoDataImage = informationNoDataImage;
    this.informationNoDataLayout = informationNoDataLayout;
    this.otokuNoFavoriteText = otokuNoFavoriteText;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent: the root comes back unattached, and its
   * layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind gets the layout root rather than the parent, then adds
   * it manually. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup, control jumps past the return to the throw, with id holding the failing
    // id. With information_list and progress both absent, the message names information_list, the
    // first one tried.
    missingId: {
      id = R.id.information_list;
      ListView informationList = rootView.findViewById(id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.information_no_data_image;
      ImageView informationNoDataImage = rootView.findViewById(id);
      if (informationNoDataImage == null) {
        break missingId;
      }

      id = R.id.information_no_data_layout;
      RelativeLayout informationNoDataLayout = rootView.findViewById(id);
      if (informationNoDataLayout == null) {
        break missingId;
      }

      id = R.id.otoku_no_favorite_text;
      TextView otokuNoFavoriteText = rootView.findViewById(id);
      if (otokuNoFavoriteText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      return new FragmentInformationBinding((FrameLayout) rootView, informationList,
          informationNoDataImage, informationNoDataLayout, otokuNoFavoriteText, progress,
          swipeRefresh);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
