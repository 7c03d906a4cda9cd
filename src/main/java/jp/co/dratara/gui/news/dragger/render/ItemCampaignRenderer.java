/*
 * Turns an inflated layout into a ViewHolderCampaign, passing the stored Activity through to each
 * new holder.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderCampaign;

public class ItemCampaignRenderer extends Renderer {

    private Activity mActivity = null;
    /**
     * Without an Activity argument, mActivity keeps its null initial value and holders receive
     * null.
     */
    public ItemCampaignRenderer() { }

    public ItemCampaignRenderer(Activity activity) {
        mActivity = activity;
    }


    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // A new holder and a new view are made on every call, and the view is left unattached.
        return new ViewHolderCampaign(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
