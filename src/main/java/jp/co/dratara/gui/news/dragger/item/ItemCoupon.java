/*
 * Holds a context and news detail data for a coupon entry; unlike the campaign entries it has only
 * the two-argument constructor, so both fields are set at creation.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemCoupon implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;

    public ItemCoupon(Context context, NewsDetailData newsDetailData) {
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
     * Any index yields the coupon item layout.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_coupon;
    }
}
