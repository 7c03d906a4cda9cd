/*
 * Bundles a context and news detail data into an entry that renders with the campaign achieve
 * status layout; the getters return exactly what the constructor stored.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemCampaignAchieveStatus implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;

    /**
     * Builds an entry with null context and null news data, which any binding code must tolerate.
     */
    public ItemCampaignAchieveStatus() {
    }

    public ItemCampaignAchieveStatus(Context context, NewsDetailData newsDetailData) {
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
     * Returns the same layout for every index passed in.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_campaign_achieve_status;
    }
}
