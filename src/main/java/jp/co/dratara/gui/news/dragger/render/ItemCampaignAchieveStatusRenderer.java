/*
 * Creates campaign achievement-status rows by inflating the given layout and handing the view,
 * along with the Activity given at construction, to a new ViewHolderCampaignAchieveStatus.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaignAchieveStatus;

public class ItemCampaignAchieveStatusRenderer extends Renderer {

    private Activity mActivity = null;
    /**
     * With this constructor mActivity stays null, and each holder it creates receives that null.
     */
    public ItemCampaignAchieveStatusRenderer() { }

    public ItemCampaignAchieveStatusRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Because attachToRoot is false, parent only supplies layout parameters and the caller
        // attaches the returned view.
        return new ViewHolderCampaignAchieveStatus(mActivity, inflater.inflate(resourceId, parent, false));
    }
}
