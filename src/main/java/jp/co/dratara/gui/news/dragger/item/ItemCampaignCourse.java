/*
 * Pairs a context with news detail data for an entry drawn with the campaign course layout; both
 * values come back untouched from the getters.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemCampaignCourse implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;

    /**
     * With this constructor both getters return null.
     */
    public ItemCampaignCourse() {
    }

    public ItemCampaignCourse(Context context, NewsDetailData newsDetailData) {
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
     * The index is ignored; the layout is fixed for this type.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_campaign_course;
    }
}
