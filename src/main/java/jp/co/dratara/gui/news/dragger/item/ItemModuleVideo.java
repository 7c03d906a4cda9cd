/*
 * Joins a context, the article's news detail data and one module's data into an entry rendered
 * with the module child video layout, exposing all three through its getters.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.data.news.NewsDetailModuleData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleVideo implements Renderable {
    private Context mContext;
    private NewsDetailData mNewsDetailData;
    private NewsDetailModuleData mNewsDetailModuleData;

    /**
     * All three fields stay null for entries built this way.
     */
    public ItemModuleVideo() {
    }

    /**
     * Arguments are stored as passed, with no null checks.
     */
    public ItemModuleVideo(Context context, NewsDetailData newsDetailData, NewsDetailModuleData newsDetailModuleData) {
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
     * The index is ignored; this type always uses the video layout.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_video_layout;
    }
}
