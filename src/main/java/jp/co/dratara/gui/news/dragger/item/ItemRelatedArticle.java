/*
 * Wraps one related article's data with a context plus its index and the total count, so a binder
 * can place the entry within the related-article group.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailRelatedData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemRelatedArticle   implements Renderable {
    private Context mContext;
    private NewsDetailRelatedData mNewsDetailRelatedData;
    private int mIndex;
    private int mTotal;

    /**
     * Index and total are stored as given; nothing checks that index is within range or that total
     * is positive, e.g. index 3 with total 2 is accepted.
     */
    public ItemRelatedArticle(Context context, NewsDetailRelatedData newsDetailRelatedData, int index, int total) {
        this.mContext = context;
        this.mNewsDetailRelatedData = newsDetailRelatedData;
        this.mIndex = index;
        this.mTotal = total;
    }

    public NewsDetailRelatedData getNewsDetailRelatedData() {
        return this.mNewsDetailRelatedData;
    }

    public int getIndex() {
        return this.mIndex;
    }

    public int getTotal() {
        return this.mTotal;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * The index argument here is unrelated to the stored mIndex and is not used.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.adapter_item_related_article;
    }
}
