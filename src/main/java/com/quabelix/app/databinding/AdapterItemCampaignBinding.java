/*
 * Holds references to the views of the adapter_item_campaign layout, whose root must be a
 * LinearLayout, and exposes eighteen views as final fields. One of them,
 * adapterItemCampaignLayoutParentLayout, is the root itself rather than a looked-up child; the
 * other seventeen are found by id in bind. Either inflate overload inflates the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind searches the ids in a fixed
 * order and builds a binding only when all seventeen are found; the first missing one is named in
 * a NullPointerException and the later ones are not searched.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * A view binding for the layout R.layout.adapter_item_campaign.
 */
public final class AdapterItemCampaignBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; the same object is also stored in
     * adapterItemCampaignLayoutParentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by id: bind stores the root view here, so this field and getRoot return the same
     * LinearLayout, and changes made through one are seen through the other.
     */
    @NonNull
    public final LinearLayout adapterItemCampaignLayoutParentLayout;

    @NonNull
    public final TextView campaignAgreementText;

    @NonNull
    public final TextView campaignAgreementTitle;

    @NonNull
    public final TextView campaignApplicationPeriodText;

    @NonNull
    public final TextView campaignApplicationPeriodTitle;

    @NonNull
    public final TextView campaignCautionText;

    @NonNull
    public final TextView campaignCautionTitle;

    @NonNull
    public final TextView campaignConditionCouponText;

    @NonNull
    public final TextView campaignConditionsCouponConditions;

    @NonNull
    public final TextView campaignConditionsShipping;

    /**
     * A RelativeLayout, unlike most fields here; the element under
     * campaign_conditions_shipping_layout must be that type or a subclass, or the assignment in
     * bind throws a ClassCastException.
     */
    @NonNull
    public final RelativeLayout campaignConditionsShippingLayout;

    @NonNull
    public final ImageView campaignConditionsShippingMoreShow;

    @NonNull
    public final TextView campaignConditionsShippingText;

    @NonNull
    public final TextView campaignConditionsTitle;

    @NonNull
    public final TextView campaignInquiriesText;

    @NonNull
    public final TextView campaignInquiriesTitle;

    @NonNull
    public final TextView campaignWinnersAnnouncedText;

    @NonNull
    public final TextView campaignWinnersAnnouncedTitle;

    /**
     * Private so that only bind creates instances, after every looked-up view has been checked for
     * null and the root has been cast.
     */
    private AdapterItemCampaignBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adapterItemCampaignLayoutParentLayout,
            @NonNull TextView campaignAgreementText, @NonNull TextView campaignAgreementTitle,
            @NonNull TextView campaignApplicationPeriodText,
            @NonNull TextView campaignApplicationPeriodTitle,
            @NonNull TextView campaignCautionText, @NonNull TextView campaignCautionTitle,
            @NonNull TextView campaignConditionCouponText,
            @NonNull TextView campaignConditionsCouponConditions,
            @NonNull TextView campaignConditionsShipping,
            @NonNull RelativeLayout campaignConditionsShippingLayout,
            @NonNull ImageView campaignConditionsShippingMoreShow,
            @NonNull TextView campaignConditionsShippingText,
            @NonNull TextView campaignConditionsTitle, @NonNull TextView campaignInquiriesText,
            @NonNull TextView campaignInquiriesTitle,
            @NonNull TextView campaignWinnersAnnouncedText,
            @NonNull TextView campaignWinnersAnnouncedTitle) {
        this.rootView = rootView;
        this.adapterItemCampaignLayoutParentLayout = adapterItemCampaignLayoutParentLayout;
        this.campaignAgreementText = campaignAgreementText;
        this.campaignAgreementTitle = campaignAgreementTitle;
        this.campaignApplicationPeriodText = campaignApplicationPeriodText;
        this.campaignApplicationPeriodTitle = campaignApplicationPeriodTitle;
        this.campaignCautionText = campaignCautionText;
        this.campaignCautionTitle = campaignCautionTitle;
        this.campaignConditionCouponText = campaignConditionCouponText;
        this.campaignConditionsCouponConditions = campaignConditionsCouponConditions;
        this.campaignConditionsShipping = campaignConditionsShipping;
        this.campaignConditionsShippingLayout = campaignConditionsShippingLayout;
        this.campaignConditionsShippingMoreShow = campaignConditionsShippingMoreShow;
        this.campaignConditionsShippingText = campaignConditionsShippingText;
        this.campaignConditionsTitle = campaignConditionsTitle;
        this.campaignInquiriesText = campaignInquiriesText;
        this.campaignInquiriesTitle = campaignInquiriesTitle;
        this.campaignWinnersAnnouncedText = campaignWinnersAnnouncedText;
        this.campaignWinnersAnnouncedTitle = campaignWinnersAnnouncedTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; without a container, the root element's layout_
     * attributes are not applied as layout params at this stage.
     */
    @NonNull
    public static AdapterItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build layout params that fit it, while false
        // keeps the result as the layout's own root view, which bind needs in order to cast it to
        // LinearLayout.
        View root = inflater.inflate(R.layout.adapter_item_campaign, parent, false);
        // Attaching is done here by hand and needs a non-null parent; a null parent with
        // attachToParent true throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCampaignBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each null result leaves the labeled block by break, skipping the return and reaching the
        // throw with id still set to the failing lookup; for example, if campaign_caution_text is
        // absent, four lookups succeed, the fifth fails and the remaining twelve ids are never
        // searched.
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before any missing-view check can run.
            LinearLayout adapterItemCampaignLayout = (LinearLayout) rootView;

            id = R.id.campaign_agreement_text;
            TextView campaignAgreementText = rootView.findViewById(id);
            if (campaignAgreementText == null) {
                break missingId;
            }

            id = R.id.campaign_agreement_title;
            TextView campaignAgreementTitle = rootView.findViewById(id);
            if (campaignAgreementTitle == null) {
                break missingId;
            }

            id = R.id.campaign_application_period_text;
            TextView campaignApplicationPeriodText = rootView.findViewById(id);
            if (campaignApplicationPeriodText == null) {
                break missingId;
            }

            id = R.id.campaign_application_period_title;
            TextView campaignApplicationPeriodTitle = rootView.findViewById(id);
            if (campaignApplicationPeriodTitle == null) {
                break missingId;
            }

            id = R.id.campaign_caution_text;
            TextView campaignCautionText = rootView.findViewById(id);
            if (campaignCautionText == null) {
                break missingId;
            }

            id = R.id.campaign_caution_title;
            TextView campaignCautionTitle = rootView.findViewById(id);
            if (campaignCautionTitle == null) {
                break missingId;
            }

            id = R.id.campaign_condition_coupon_text;
            TextView campaignConditionCouponText = rootView.findViewById(id);
            if (campaignConditionCouponText == null) {
                break missingId;
            }

            id = R.id.campaign_conditions_coupon_conditions;
            TextView campaignConditionsCouponConditions = rootView.findViewById(id);
            if (campaignConditionsCouponConditions == null) {
                break missingId;
            }

            // The id constants must match the layout's ids exactly, letter case included, since
            // each is a separate generated resource name in R.id.
            id = R.id.campaign_conditions_Shipping;
            TextView campaignConditionsShipping = rootView.findViewById(id);
            if (campaignConditionsShipping == null) {
                break missingId;
            }

            id = R.id.campaign_conditions_shipping_layout;
            RelativeLayout campaignConditionsShippingLayout = rootView.findViewById(id);
            if (campaignConditionsShippingLayout == null) {
                break missingId;
            }

            id = R.id.campaign_conditions_shipping_more_show;
            ImageView campaignConditionsShippingMoreShow = rootView.findViewById(id);
            if (campaignConditionsShippingMoreShow == null) {
                break missingId;
            }

            id = R.id.campaign_conditions_Shipping_text;
            TextView campaignConditionsShippingText = rootView.findViewById(id);
            if (campaignConditionsShippingText == null) {
                break missingId;
            }

            id = R.id.campaign_conditions_title;
            TextView campaignConditionsTitle = rootView.findViewById(id);
            if (campaignConditionsTitle == null) {
                break missingId;
            }

            id = R.id.campaign_inquiries_text;
            TextView campaignInquiriesText = rootView.findViewById(id);
            if (campaignInquiriesText == null) {
                break missingId;
            }

            id = R.id.campaign_inquiries_title;
            TextView campaignInquiriesTitle = rootView.findViewById(id);
            if (campaignInquiriesTitle == null) {
                break missingId;
            }

            id = R.id.campaign_winners_announced_text;
            TextView campaignWinnersAnnouncedText = rootView.findViewById(id);
            if (campaignWinnersAnnouncedText == null) {
                break missingId;
            }

            id = R.id.campaign_winners_announced_title;
            TextView campaignWinnersAnnouncedTitle = rootView.findViewById(id);
            if (campaignWinnersAnnouncedTitle == null) {
                break missingId;
            }

            // The root is passed twice: once as the private rootView and once as
            // adapterItemCampaignLayoutParentLayout, both the same LinearLayout object from the
            // cast above.
            return new AdapterItemCampaignBinding((LinearLayout) rootView,
                    adapterItemCampaignLayout, campaignAgreementText, campaignAgreementTitle,
                    campaignApplicationPeriodText, campaignApplicationPeriodTitle,
                    campaignCautionText, campaignCautionTitle, campaignConditionCouponText,
                    campaignConditionsCouponConditions, campaignConditionsShipping,
                    campaignConditionsShippingLayout, campaignConditionsShippingMoreShow,
                    campaignConditionsShippingText, campaignConditionsTitle, campaignInquiriesText,
                    campaignInquiriesTitle, campaignWinnersAnnouncedText,
                    campaignWinnersAnnouncedTitle);
        }
        // Turns the numeric id left by the failed step into its full resource name, so the message
        // identifies the missing view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
