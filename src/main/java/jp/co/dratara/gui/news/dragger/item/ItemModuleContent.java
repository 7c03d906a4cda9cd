/*
 * Combines a context, the article's news detail data and one module's data into an entry rendered
 * with the module child text layout, letting binding code reach both the article and the module.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleContent implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;
    private NewsDetailModuleData mNewsDetailModuleData;

    /**
     * Every field stays null when this constructor is used.
     */
    public ItemModuleContent() {
    }

    /**
     * Stores each argument as given, without null checks.
     */
    public ItemModuleContent(Context context, NewsDetailData newsDetailData, NewsDetailModuleData newsDetailModuleData) {
        this.mContext = context;
        this.mNewsDetailData = newsDetailData;
        this.mNewsDetailModuleData = newsDetailModuleData;
    }

    public Context getContext() {
        return this.mContext;
    }

    public NewsDetailModuleData getNewsDetailModuleData() {
        return this.mNewsDetailModuleData;
    }

    public NewsDetailData getNewsDetailData() {
        return this.mNewsDetailData;
    }

    /**
     * The index is ignored; the text layout is always returned.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_text_layout;
    }
}
