/*
 * Each call inflates the related-article layout and builds a ViewHolderItemRelatedArticle from
 * that view and the constructor's Activity.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemRelatedArticle;

public class ItemRelatedArticleRenderer extends Renderer {

    private Activity mActivity;

    /**
     * This is the sole constructor, so an Activity must be supplied up front.
     */
    public ItemRelatedArticleRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // The returned view is not attached to parent; the caller attaches it.
        return new ViewHolderItemRelatedArticle(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
