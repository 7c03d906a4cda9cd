/*
 * Holds references to the views of the adapter_item layout, whose root must be a LinearLayout, and
 * exposes eleven child views, including a YouTubePlayerView from the androidyoutubeplayer library,
 * as final fields. Either inflate overload inflates the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id in a fixed order and builds
 * a binding only when all eleven are found. The first missing id stops the search and is reported
 * by resource name in a NullPointerException, so a layout change that drops or renames any of
 * these ids fails as soon as a binding is made.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.quabelix.app.R;

/**
 * A view binding for the layout R.layout.adapter_item.
 */
public final class AdapterItemBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; every public field below refers to a
     * view somewhere inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adapterItemDate;

    @NonNull
    public final ImageView adapterItemNewIcon;

    @NonNull
    public final TextView adapterItemNewsHeaderStoreName;

    @NonNull
    public final TextView adapterItemNewsHeaderTitle;

    @NonNull
    public final TextView adapterItemNewsTag;

    @NonNull
    public final TextView adapterItemPeriodEnd;

    @NonNull
    public final LinearLayout adapterItemPeriodEndParentLayout;

    @NonNull
    public final ImageView adapterItemThumbnail;

    @NonNull
    public final LinearLayout adapterItemThumbnailLayout;

    /**
     * Typed as the library's YouTubePlayerView, so the element with id adapter_item_youtube in the
     * layout must be that view or a subclass for the lookup in bind to succeed.
     */
    @NonNull
    public final YouTubePlayerView adapterItemYoutube;

    @NonNull
    public final LinearLayout adapterItemYoutubeLayout;

    /**
     * Reached only from bind, after all eleven lookups have returned non-null views, which is what
     * backs the NonNull markings on the fields.
     */
    private AdapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView adapterItemDate,
            @NonNull ImageView adapterItemNewIcon,
            @NonNull TextView adapterItemNewsHeaderStoreName,
            @NonNull TextView adapterItemNewsHeaderTitle, @NonNull TextView adapterItemNewsTag,
            @NonNull TextView adapterItemPeriodEnd,
            @NonNull LinearLayout adapterItemPeriodEndParentLayout,
            @NonNull ImageView adapterItemThumbnail,
            @NonNull LinearLayout adapterItemThumbnailLayout,
            @NonNull YouTubePlayerView adapterItemYoutube,
            @NonNull LinearLayout adapterItemYoutubeLayout) {
        this.rootView = rootView;
        this.adapterItemDate = adapterItemDate;
        this.adapterItemNewIcon = adapterItemNewIcon;
        this.adapterItemNewsHeaderStoreName = adapterItemNewsHeaderStoreName;
        this.adapterItemNewsHeaderTitle = adapterItemNewsHeaderTitle;
        this.adapterItemNewsTag = adapterItemNewsTag;
        this.adapterItemPeriodEnd = adapterItemPeriodEnd;
        this.adapterItemPeriodEndParentLayout = adapterItemPeriodEndParentLayout;
        this.adapterItemThumbnail = adapterItemThumbnail;
        this.adapterItemThumbnailLayout = adapterItemThumbnailLayout;
        this.adapterItemYoutube = adapterItemYoutube;
        this.adapterItemYoutubeLayout = adapterItemYoutubeLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; without a container the root
     * element's layout_ attributes are not turned into layout params at this point.
     */
    @NonNull
    public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false lets LayoutInflater build layout params of
        // the parent's type while keeping the returned view as the layout's own root, which is
        // what bind expects to receive.
        View root = inflater.inflate(R.layout.adapter_item, parent, false);
        // Attaching happens here, not inside inflate, and needs a non-null parent; a null parent
        // with attachToParent true throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each failed lookup leaves the block by break, skipping the constructor call and reaching
        // the throw below with id set to that lookup's resource id; for example, if
        // adapter_item_thumbnail is absent, seven lookups succeed, the eighth fails and the last
        // three views are never searched.
        missingId: {
            id = R.id.adapter_item_date;
            TextView adapterItemDate = rootView.findViewById(id);
            if (adapterItemDate == null) {
                break missingId;
            }

            id = R.id.adapter_item_new_icon;
            ImageView adapterItemNewIcon = rootView.findViewById(id);
            if (adapterItemNewIcon == null) {
                break missingId;
            }

            id = R.id.adapter_item_news_header_store_name;
            TextView adapterItemNewsHeaderStoreName = rootView.findViewById(id);
            if (adapterItemNewsHeaderStoreName == null) {
                break missingId;
            }

            id = R.id.adapter_item_news_header_title;
            TextView adapterItemNewsHeaderTitle = rootView.findViewById(id);
            if (adapterItemNewsHeaderTitle == null) {
                break missingId;
            }

            id = R.id.adapter_item_news_tag;
            TextView adapterItemNewsTag = rootView.findViewById(id);
            if (adapterItemNewsTag == null) {
                break missingId;
            }

            id = R.id.adapter_item_period_end;
            TextView adapterItemPeriodEnd = rootView.findViewById(id);
            if (adapterItemPeriodEnd == null) {
                break missingId;
            }

            id = R.id.adapter_item_period_end_parent_layout;
            LinearLayout adapterItemPeriodEndParentLayout = rootView.findViewById(id);
            if (adapterItemPeriodEndParentLayout == null) {
                break missingId;
            }

            id = R.id.adapter_item_thumbnail;
            ImageView adapterItemThumbnail = rootView.findViewById(id);
            if (adapterItemThumbnail == null) {
                break missingId;
            }

            id = R.id.adapter_item_thumbnail_layout;
            LinearLayout adapterItemThumbnailLayout = rootView.findViewById(id);
            if (adapterItemThumbnailLayout == null) {
                break missingId;
            }

            id = R.id.adapter_item_youtube;
            // findViewById here is a generic method, so the result is cast to YouTubePlayerView at
            // the assignment; a view of another type with this id would fail with a
            // ClassCastException rather than reaching the null check.
            YouTubePlayerView adapterItemYoutube = rootView.findViewById(id);
            if (adapterItemYoutube == null) {
                break missingId;
            }

            id = R.id.adapter_item_youtube_layout;
            LinearLayout adapterItemYoutubeLayout = rootView.findViewById(id);
            if (adapterItemYoutubeLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; a different root type
            // fails here after all lookups have passed.
            return new AdapterItemBinding((LinearLayout) rootView, adapterItemDate,
                    adapterItemNewIcon, adapterItemNewsHeaderStoreName, adapterItemNewsHeaderTitle,
                    adapterItemNewsTag, adapterItemPeriodEnd, adapterItemPeriodEndParentLayout,
                    adapterItemThumbnail, adapterItemThumbnailLayout, adapterItemYoutube,
                    adapterItemYoutubeLayout);
        }
        // The numeric id left by the failed step is turned into its full resource name so that the
        // exception message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
