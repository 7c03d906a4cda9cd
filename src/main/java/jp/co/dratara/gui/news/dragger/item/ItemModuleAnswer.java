/*
 * Bundles a context, the article's news detail data and one module's data into an entry rendered
 * with the module child question layout, so a binder can read article and module fields together.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.app.Activity;
import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleAnswer implements Renderable {
    private Activity mActivity;
    private Context mContext;
    private NewsDetailData mNewsDetailData;
    private NewsDetailModuleData mNewsDetailModuleData;

    /**
     * All three values are stored as passed; none is checked for null.
     */
    public ItemModuleAnswer(Context context, NewsDetailData newsDetailData, NewsDetailModuleData newsDetailModuleData) {
        this.mContext = context;
        this.mNewsDetailData = newsDetailData;
        this.mNewsDetailModuleData = newsDetailModuleData;
    }

    public Context getContext() {
        return this.mContext;
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Returns the news data given at construction.
     */
    public NewsDetailData getNewsDetailData() {
        return this.mNewsDetailData;
    }

    /**
     * Returns the module data given at construction.
     */
    public NewsDetailModuleData getNewsDetailModuleData() {
        return this.mNewsDetailModuleData;
    }

    /**
     * Returns the question layout regardless of the index.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_question_layout;
    }
}
