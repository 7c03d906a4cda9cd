/*
 * Carries a context and news detail data for one campaign entry in the list, returning both
 * unchanged from its getters and always naming the campaign item layout.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemCampaign implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;

    /**
     * Both fields stay null here, so the getters return null.
     */
    public ItemCampaign() {
    }

    public ItemCampaign(Context context, NewsDetailData newsDetailData) {
        this.mContext = context;
        this.mNewsDetailData = newsDetailData;
    }

    public Context getContext() {
        return this.mContext;
    }

    public NewsDetailData getNewsDetailData() {
        return this.mNewsDetailData;
    }

    /**
     * The index argument is not used.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_campaign;
    }
}
