/*
 * Holds references to the views of the adapter_item_campaign_course layout, whose root must be a
 * LinearLayout, and exposes six views as final fields. adapterItemCampaignCourseLayout is the root
 * itself, while the other five are looked up by id in bind. The inflate overloads inflate the
 * layout resource, optionally add it to a parent, and pass the root to bind. bind builds a binding
 * only when all five lookups succeed; the first missing id is reported in a NullPointerException.
 */
package com.quabelix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelix.app.R;

/**
 * A view binding for the layout R.layout.adapter_item_campaign_course.
 */
public final class AdapterItemCampaignCourseBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot and also stored in
     * adapterItemCampaignCourseLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterItemCampaignCourseCourseSelectMessage;

    /**
     * Filled from the root view, not from an id lookup, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout adapterItemCampaignCourseLayout;

    @NonNull
    public final TextView adapterItemCampaignCourseMirageTitle;

    @NonNull
    public final LinearLayout adapterItemCampaignCourseRadioLayout;

    @NonNull
    public final TextView adapterItemCampaignCourseRadioTitle;

    /**
     * A RecyclerView child; the view under adapter_item_campaign_course_recycler_view must be that
     * type, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RecyclerView adapterItemCampaignCourseRecyclerView;

    /**
     * Reached only from bind, after all five lookups have returned non-null views and the root has
     * been cast to LinearLayout.
     */
    private AdapterItemCampaignCourseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView adapterItemCampaignCourseCourseSelectMessage,
            @NonNull LinearLayout adapterItemCampaignCourseLayout,
            @NonNull TextView adapterItemCampaignCourseMirageTitle,
            @NonNull LinearLayout adapterItemCampaignCourseRadioLayout,
            @NonNull TextView adapterItemCampaignCourseRadioTitle,
            @NonNull RecyclerView adapterItemCampaignCourseRecyclerView) {
        this.rootView = rootView;
        this.adapterItemCampaignCourseCourseSelectMessage = adapterItemCampaignCourseCourseSelectMessage;
        this.adapterItemCampaignCourseLayout = adapterItemCampaignCourseLayout;
        this.adapterItemCampaignCourseMirageTitle = adapterItemCampaignCourseMirageTitle;
        this.adapterItemCampaignCourseRadioLayout = adapterItemCampaignCourseRadioLayout;
        this.adapterItemCampaignCourseRadioTitle = adapterItemCampaignCourseRadioTitle;
        this.adapterItemCampaignCourseRecyclerView = adapterItemCampaignCourseRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemCampaignCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout_ attributes are not turned into
        // layout params until the view is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemCampaignCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below through addView,
        // which throws a NullPointerException if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.adapter_item_campaign_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemCampaignCourseBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of the block with id holding that lookup's resource id, skips
        // the return and reaches the throw; for example, if
        // adapter_item_campaign_course_radio_title is absent, three lookups succeed, the fourth
        // fails and the RecyclerView is never searched.
        missingId: {
            id = R.id.adapter_item_campaign_course_course_select_message;
            TextView adapterItemCampaignCourseCourseSelectMessage = rootView.findViewById(id);
            if (adapterItemCampaignCourseCourseSelectMessage == null) {
                break missingId;
            }

            // This cast comes after the first lookup, so when the course select message is missing
            // the NullPointerException wins; otherwise a non-LinearLayout root throws a
            // ClassCastException here before the later lookups run.
            LinearLayout adapterItemCampaignCourseLayout = (LinearLayout) rootView;

            id = R.id.adapter_item_campaign_course_mirage_title;
            TextView adapterItemCampaignCourseMirageTitle = rootView.findViewById(id);
            if (adapterItemCampaignCourseMirageTitle == null) {
                break missingId;
            }

            id = R.id.adapter_item_campaign_course_radio_layout;
            LinearLayout adapterItemCampaignCourseRadioLayout = rootView.findViewById(id);
            if (adapterItemCampaignCourseRadioLayout == null) {
                break missingId;
            }

            id = R.id.adapter_item_campaign_course_radio_title;
            TextView adapterItemCampaignCourseRadioTitle = rootView.findViewById(id);
            if (adapterItemCampaignCourseRadioTitle == null) {
                break missingId;
            }

            id = R.id.adapter_item_campaign_course_recycler_view;
            RecyclerView adapterItemCampaignCourseRecyclerView = rootView.findViewById(id);
            if (adapterItemCampaignCourseRecyclerView == null) {
                break missingId;
            }

            // The root is cast again for the private rootView, so rootView and
            // adapterItemCampaignCourseLayout end up as the same object.
            return new AdapterItemCampaignCourseBinding((LinearLayout) rootView,
                    adapterItemCampaignCourseCourseSelectMessage, adapterItemCampaignCourseLayout,
                    adapterItemCampaignCourseMirageTitle, adapterItemCampaignCourseRadioLayout,
                    adapterItemCampaignCourseRadioTitle, adapterItemCampaignCourseRecyclerView);
        }
        // Turns the numeric id of the failed lookup into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
