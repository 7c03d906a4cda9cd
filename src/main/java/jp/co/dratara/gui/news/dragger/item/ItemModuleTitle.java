/*
 * Holds a context and one module's data for a subtitle entry drawn with the module child sub title
 * layout; no article-level news data is kept.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleTitle implements Renderable {
    private Context mContext;
    private NewsDetailModuleData mNewsDetailModuleData;

    /**
     * Both values are stored as given.
     */
    public ItemModuleTitle(Context context, NewsDetailModuleData newsDetailModuleData) {
        this.mContext = context;
        this.mNewsDetailModuleData = newsDetailModuleData;
    }

    public Context getContext() {
        return this.mContext;
    }

    public NewsDetailModuleData getNewsDetailModuleData() {
        return this.mNewsDetailModuleData;
    }

    /**
     * Returns the sub title layout for every index.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_sub_title_layout;
    }
}
