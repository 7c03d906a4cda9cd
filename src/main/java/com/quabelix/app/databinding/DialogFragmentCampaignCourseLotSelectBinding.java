/*
 * Inflates or wraps the dialog_fragment_campaign_course_lot_select layout and exposes two buttons,
 * a nested LinearLayout, a RecyclerView and a title text view as typed fields. Callers reach an
 * instance through either inflate overload or through bind on a view they already hold. Every path
 * ends in bind, which resolves the five children in a fixed order and throws on the first one
 * absent. The constructor runs only after all lookups succeed, so no public field is ever null on
 * an instance.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class DialogFragmentCampaignCourseLotSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogFragmentCampaignCourseLotSelectNegativeBtn;

  @NonNull
  public final LinearLayout dialogFragmentCampaignCourseLotSelectParentBtnLayout;

  @NonNull
  public final Button dialogFragmentCampaignCourseLotSelectPositiveBtn;

  @NonNull
  public final RecyclerView dialogFragmentCampaignCourseLotSelectRecyclerView;

  @NonNull
  public final TextView dialogFragmentCampaignCourseLotSelectTitle;

  private DialogFragmentCampaignCourseLotSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogFragmentCampaignCourseLotSelectNegativeBtn,
      @NonNull LinearLayout dialogFragmentCampaignCourseLotSelectParentBtnLayout,
      @NonNull Button dialogFragmentCampaignCourseLotSelectPositiveBtn,
      @NonNull RecyclerView dialogFragmentCampaignCourseLotSelectRecyclerView,
      @NonNull TextView dialogFragmentCampaignCourseLotSelectTitle) {
    this.rootView = rootView;
    this.dialogFragmentCampaignCourseLotSelectNegativeBtn = dialogFragmentCampaignCourseLotSelectNegativeBtn;
    this.dialogFragmentCampaignCourseLotSelectParentBtnLayout = dialogFragmentCampaignCourseLotSelectParentBtnLayout;
    this.dialogFragmentCampaignCourseLotSelectPositiveBtn = dialogFragmentCampaignCourseLotSelectPositiveBtn;
    this.dialogFragmentCampaignCourseLotSelectRecyclerView = dialogFragmentCampaignCourseLotSelectRecyclerView;
    this.dialogFragmentCampaignCourseLotSelectTitle = dialogFragmentCampaignCourseLotSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCampaignCourseLotSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCampaignCourseLotSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, and attachment happens only in the branch below. The parent
    // still provides layout parameters when present. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_campaign_course_lot_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCampaignCourseLotSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_fragment_campaign_course_lot_select_negative_btn;
      // findViewById takes its return type from the assigned variable. If the view with this ID is
      // not a Button, the implicit cast throws ClassCastException instead of reaching the
      // missing-view path.
      Button dialogFragmentCampaignCourseLotSelectNegativeBtn = rootView.findViewById(id);
      if (dialogFragmentCampaignCourseLotSelectNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_campaign_course_lot_select_parent_btn_layout;
      LinearLayout dialogFragmentCampaignCourseLotSelectParentBtnLayout = rootView.findViewById(id);
      if (dialogFragmentCampaignCourseLotSelectParentBtnLayout == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_campaign_course_lot_select_positive_btn;
      Button dialogFragmentCampaignCourseLotSelectPositiveBtn = rootView.findViewById(id);
      if (dialogFragmentCampaignCourseLotSelectPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_campaign_course_lot_select_recycler_view;
      // bind only stores this RecyclerView reference; nothing here configures it, so that is left
      // to whoever uses the binding.
      RecyclerView dialogFragmentCampaignCourseLotSelectRecyclerView = rootView.findViewById(id);
      if (dialogFragmentCampaignCourseLotSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_campaign_course_lot_select_title;
      TextView dialogFragmentCampaignCourseLotSelectTitle = rootView.findViewById(id);
      if (dialogFragmentCampaignCourseLotSelectTitle == null) {
        break missingId;
      }

      // The root handed to bind must be a LinearLayout for this cast to succeed, independent of
      // its children.
      return new DialogFragmentCampaignCourseLotSelectBinding((LinearLayout) rootView,
          dialogFragmentCampaignCourseLotSelectNegativeBtn,
          dialogFragmentCampaignCourseLotSelectParentBtnLayout,
          dialogFragmentCampaignCourseLotSelectPositiveBtn,
          dialogFragmentCampaignCourseLotSelectRecyclerView,
          dialogFragmentCampaignCourseLotSelectTitle);
    }
    // The message names only the first failure in lookup order. If both the positive button and
    // the title are absent, bind stops at the positive button, so the message ends with
    // package:id/dialog_fragment_campaign_course_lot_select_positive_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
