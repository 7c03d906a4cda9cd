/*
 * Holds references to the adapter_item_campaign_achieve_status layout, whose root must be a
 * LinearLayout, and exposes its single RecyclerView child as a final field. The inflate overloads
 * inflate the layout resource, optionally add it to a parent, and pass the root to bind. bind
 * searches for the RecyclerView by id and either builds the binding or throws a
 * NullPointerException that names the missing id.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * A view binding for the layout R.layout.adapter_item_campaign_achieve_status.
 */
public final class AdapterItemCampaignAchieveStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child looked up by bind; a layout without a RecyclerView under
     * adapter_item_campaign_achieve_status_recycler_view cannot be bound at all.
     */
    @NonNull
    public final RecyclerView adapterItemCampaignAchieveStatusRecyclerView;

    private AdapterItemCampaignAchieveStatusBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView adapterItemCampaignAchieveStatusRecyclerView) {
        this.rootView = rootView;
        this.adapterItemCampaignAchieveStatusRecyclerView = adapterItemCampaignAchieveStatusRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemCampaignAchieveStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCampaignAchieveStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent is used only to build layout params; adding the
        // view is done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_campaign_achieve_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCampaignAchieveStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // With a single lookup, the break can come only from the RecyclerView being absent, so the
        // throw below always names adapter_item_campaign_achieve_status_recycler_view.
        missingId: {
            id = R.id.adapter_item_campaign_achieve_status_recycler_view;
            RecyclerView adapterItemCampaignAchieveStatusRecyclerView = rootView.findViewById(id);
            if (adapterItemCampaignAchieveStatusRecyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws a
            // ClassCastException here.
            return new AdapterItemCampaignAchieveStatusBinding((LinearLayout) rootView,
                    adapterItemCampaignAchieveStatusRecyclerView);
        }
        // Converts the numeric id into its full resource name so the exception message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
