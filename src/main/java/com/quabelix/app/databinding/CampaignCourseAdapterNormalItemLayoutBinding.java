/*
 * Binds the normal course item card, a CardView root with a course selection RadioButton and top
 * and bottom dummy Views, to typed fields. Both inflate overloads end in bind, which resolves the
 * three children by ID in the order bottom, radio, top. bind throws a NullPointerException naming
 * the first absent child, so an instance exists only once all three were found.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignCourseAdapterNormalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Plain View fields accept whatever widget class the layout uses for these IDs, since bind
   * assigns them without a narrower type.
   */
  @NonNull
  public final View campaignCourseAdapterNormalItemLayoutBottomDummy;

  @NonNull
  public final RadioButton campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn;

  @NonNull
  public final View campaignCourseAdapterNormalItemLayoutTopDummy;

  private CampaignCourseAdapterNormalItemLayoutBinding(@NonNull CardView rootView,
      @NonNull View campaignCourseAdapterNormalItemLayoutBottomDummy,
      @NonNull RadioButton campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn,
      @NonNull View campaignCourseAdapterNormalItemLayoutTopDummy) {
    this.rootView = rootView;
    this.campaignCourseAdapterNormalItemLayoutBottomDummy = campaignCourseAdapterNormalItemLayoutBottomDummy;
    this.campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn = campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn;
    this.campaignCourseAdapterNormalItemLayoutTopDummy = campaignCourseAdapterNormalItemLayoutTopDummy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCourseAdapterNormalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCourseAdapterNormalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the card itself rather than parent, which bind
    // needs for its CardView cast. addView then attaches it, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_course_adapter_normal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCourseAdapterNormalItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break out of this block carries the missing view's ID to
    // the error message below. If only the top view is absent, the bottom and radio lookups pass
    // and the message names the top view's ID.
    missingId: {
      id = R.id.campaign_course_adapter_normal_item_layout_bottom_dummy;
      View campaignCourseAdapterNormalItemLayoutBottomDummy = rootView.findViewById(id);
      if (campaignCourseAdapterNormalItemLayoutBottomDummy == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_normal_item_layout_course_select_radio_btn;
      RadioButton campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn = rootView.findViewById(id);
      if (campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn == null) {
        break missingId;
      }

      id = R.id.campaign_course_adapter_normal_item_layout_top_dummy;
      View campaignCourseAdapterNormalItemLayoutTopDummy = rootView.findViewById(id);
      if (campaignCourseAdapterNormalItemLayoutTopDummy == null) {
        break missingId;
      }

      return new CampaignCourseAdapterNormalItemLayoutBinding((CardView) rootView,
          campaignCourseAdapterNormalItemLayoutBottomDummy,
          campaignCourseAdapterNormalItemLayoutCourseSelectRadioBtn,
          campaignCourseAdapterNormalItemLayoutTopDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
