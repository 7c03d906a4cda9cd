/*
 * Joins a context, the article's news detail data and one module's data into an entry drawn with
 * the module child image layout, all returned unchanged by the getters.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleImage implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;
    private NewsDetailModuleData mNewsDetailModuleData;

    /**
     * Leaves context, news data and module data null.
     */
    public ItemModuleImage() {
    }

    /**
     * Each argument is kept as given, without null checks.
     */
    public ItemModuleImage(Context context, NewsDetailData newsDetailData, NewsDetailModuleData newsDetailModuleData) {
        this.mContext = context;
        this.mNewsDetailData = newsDetailData;
        this.mNewsDetailModuleData = newsDetailModuleData;
    }

    public Context getContext() {
        return this.mContext;
    }

    public NewsDetailData getNewsDetailData() {
        return this.mNewsDetailData;
    }

    public NewsDetailModuleData getNewsDetailModuleData() {
        return this.mNewsDetailModuleData;
    }

    /**
     * The index has no effect; the image layout is fixed.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_image_layout;
    }
}
