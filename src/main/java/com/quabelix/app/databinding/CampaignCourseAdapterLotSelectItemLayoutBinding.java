/*
 * Binds the lot selection card used by the course adapter: a CardView root holding title, lot,
 * apply-lot and entry-count TextViews, two LinearLayouts, a select ImageView and a plain View.
 * inflate builds the view tree from the layout resource and hands its root to bind, or a caller
 * passes an existing view to bind directly. bind fetches nine children in declaration order. It
 * either builds an instance with all of them or throws a NullPointerException naming the first ID
 * it could not resolve, so callers can use every public field without null checks.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignCourseAdapterLotSelectItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView so callers can
   * use card-specific methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLot;

  @NonNull
  public final LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout;

  @NonNull
  public final TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText;

  @NonNull
  public final TextView campaignCourseAdapterLotSelectItemLayoutCourseLot;

  @NonNull
  public final LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseLotLayout;

  @NonNull
  public final ImageView campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn;

  @NonNull
  public final TextView campaignCourseAdapterLotSelectItemLayoutCourseTitle;

  /**
   * Typed as a plain View, so bind accepts any widget class for this ID, and callers get only View
   * methods such as visibility or layout params.
   */
  @NonNull
  public final View campaignCourseAdapterLotSelectItemLayoutDummyView;

  @NonNull
  public final TextView campaignCourseAdapterLotSelectItemLayoutNumberOfEntries;

  private CampaignCourseAdapterLotSelectItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLot,
      @NonNull LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout,
      @NonNull TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText,
      @NonNull TextView campaignCourseAdapterLotSelectItemLayoutCourseLot,
      @NonNull LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseLotLayout,
      @NonNull ImageView campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn,
      @NonNull TextView campaignCourseAdapterLotSelectItemLayoutCourseTitle,
      @NonNull View campaignCourseAdapterLotSelectItemLayoutDummyView,
      @NonNull TextView campaignCourseAdapterLotSelectItemLayoutNumberOfEntries) {
    this.rootView = rootView;
    this.campaignCourseAdapterLotSelectItemLayoutCourseApplyLot = campaignCourseAdapterLotSelectItemLayoutCourseApplyLot;
    this.campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout = campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout;
    this.campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText = campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText;
    this.campaignCourseAdapterLotSelectItemLayoutCourseLot = campaignCourseAdapterLotSelectItemLayoutCourseLot;
    this.campaignCourseAdapterLotSelectItemLayoutCourseLotLayout = campaignCourseAdapterLotSelectItemLayoutCourseLotLayout;
    this.campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn = campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn;
    this.campaignCourseAdapterLotSelectItemLayoutCourseTitle = campaignCourseAdapterLotSelectItemLayoutCourseTitle;
    this.campaignCourseAdapterLotSelectItemLayoutDummyView = campaignCourseAdapterLotSelectItemLayoutDummyView;
    this.campaignCourseAdapterLotSelectItemLayoutNumberOfEntries = campaignCourseAdapterLotSelectItemLayoutNumberOfEntries;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCourseAdapterLotSelectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps only the layout params the
    // inflater can build without a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCourseAdapterLotSelectItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns the card itself. A true attach flag here
    // would make inflate return parent instead, and the CardView cast in bind would then be
    // applied to parent. Attaching is done by addView, which throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.campaign_course_adapter_lot_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCourseAdapterLotSelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID to id first and then searches. A null result breaks out of this
    // labeled block, skipping the return and reaching the throw with id still naming the absent
    // view. Example: if the title view is missing, the first six lookups succeed, id is set to the
    // title's ID, and the exception names that ID; the dummy view and entry count are never
    // searched.
    missingId: {
      id = R.id.campaign_course_adapter_lot_select_item_layout_course_apply_lot;
      TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLot = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseApplyLot == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_apply_lot_layout;
      LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_apply_lot_text;
      TextView campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_lot;
      TextView campaignCourseAdapterLotSelectItemLayoutCourseLot = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseLot == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_lot_layout;
      LinearLayout campaignCourseAdapterLotSelectItemLayoutCourseLotLayout = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseLotLayout == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_select_btn;
      ImageView campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_course_title;
      TextView campaignCourseAdapterLotSelectItemLayoutCourseTitle = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutCourseTitle == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_lot_select_item_layout_dummy_view;
      View campaignCourseAdapterLotSelectItemLayoutDummyView = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutDummyView == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all nine fields are known to be non-null, and
      // construction can fail only on the root cast.
      id = R.id.campaign_course_adapter_lot_select_item_layout_number_of_entries;
      TextView campaignCourseAdapterLotSelectItemLayoutNumberOfEntries = rootView.findViewById(id);
      if (campaignCourseAdapterLotSelectItemLayoutNumberOfEntries == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails with ClassCastException here, after
      // all lookups succeeded.
      return new CampaignCourseAdapterLotSelectItemLayoutBinding((CardView) rootView,
          campaignCourseAdapterLotSelectItemLayoutCourseApplyLot,
          campaignCourseAdapterLotSelectItemLayoutCourseApplyLotLayout,
          campaignCourseAdapterLotSelectItemLayoutCourseApplyLotText,
          campaignCourseAdapterLotSelectItemLayoutCourseLot,
          campaignCourseAdapterLotSelectItemLayoutCourseLotLayout,
          campaignCourseAdapterLotSelectItemLayoutCourseSelectBtn,
          campaignCourseAdapterLotSelectItemLayoutCourseTitle,
          campaignCourseAdapterLotSelectItemLayoutDummyView,
          campaignCourseAdapterLotSelectItemLayoutNumberOfEntries);
    }
    // getResourceName converts the numeric ID into its resource name for the message. The
    // exception type is NullPointerException even though the cause is a view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
