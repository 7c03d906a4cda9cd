/*
 * Holds a context and news detail data for a share entry drawn with the share item layout; both
 * values are set once in the constructor.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemShare implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;

    public ItemShare(Context context, NewsDetailData newsDetailData) {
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
     * Any index returns the share layout.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_share;
    }
}
