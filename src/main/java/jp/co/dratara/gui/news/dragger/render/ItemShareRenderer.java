/*
 * Creates share rows by inflating the given layout and handing the view and the constructor's
 * Activity to a new ViewHolderItemShare.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemShare;

public class ItemShareRenderer extends Renderer {

    private Activity mActivity = null;

    /**
     * This is the only constructor, so the holder's Activity is whatever the caller supplies here.
     */
    public ItemShareRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // parent provides only layout parameters, and the view is not attached.
        return new ViewHolderItemShare(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
