/*
 * Inflates the given layout for a campaign course row and wraps it in a ViewHolderCampaignCourse,
 * which also receives the stored Activity.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaignCourse;

public class ItemCampaignCourseRenderer extends Renderer {

    private Activity mActivity = null;
    /**
     * Leaves mActivity null, so every holder built afterwards gets a null Activity.
     */
    public ItemCampaignCourseRenderer() { }

    public ItemCampaignCourseRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // The view is inflated against parent but not attached to it.
        return new ViewHolderCampaignCourse(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
