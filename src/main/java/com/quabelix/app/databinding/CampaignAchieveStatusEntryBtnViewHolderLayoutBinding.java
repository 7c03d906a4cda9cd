/*
 * Binds a campaign view holder row whose LinearLayout root holds an achievement status message
 * text and an entry button image. The inflate overloads create the view and hand it to bind, which
 * looks up the message first and the button second. The first one found absent ends the search and
 * produces a NullPointerException carrying its resource name. A returned binding therefore holds
 * both views, and the private constructor is reached only through bind.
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
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

public final class CampaignAchieveStatusEntryBtnViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage;

  @NonNull
  public final ImageView campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn;

  private CampaignAchieveStatusEntryBtnViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage,
      @NonNull ImageView campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn) {
    this.rootView = rootView;
    this.campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage =
        campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage;
    this.campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn =
        campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignAchieveStatusEntryBtnViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from the root element in XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignAchieveStatusEntryBtnViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately, so
    // the view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.campaign_achieve_status_entry_btn_view_holder_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignAchieveStatusEntryBtnViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only the message view's ID is reported, because it is checked
    // first and the break skips the button lookup.
    missingId: {
      id = R.id.campaign_achieve_status_entry_btn_view_holder_layout_achievement_status_message;
      TextView campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage = rootView.findViewById(id);
      if (campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage == null) {
        break missingId;
      }

      id = R.id.campaign_achieve_status_entry_btn_view_holder_layout_entry_btn;
      ImageView campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn = rootView.findViewById(id);
      if (campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even after
      // both lookups succeed.
      return new CampaignAchieveStatusEntryBtnViewHolderLayoutBinding((LinearLayout) rootView,
          campaignAchieveStatusEntryBtnViewHolderLayoutAchievementStatusMessage,
          campaignAchieveStatusEntryBtnViewHolderLayoutEntryBtn);
    }
    // getResourceName turns the integer ID into its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
