/*
 * Creates module video rows by inflating the layout and passing the view, with the stored
 * Activity, to a new ViewHolderItemModuleVideo.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleVideo;

public class ItemModuleVideoRenderer extends Renderer {

    private Activity mActivity = null;

    /**
     * Leaves mActivity null, so each holder created afterwards receives null.
     */
    public ItemModuleVideoRenderer() { }

    public ItemModuleVideoRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Because attachToRoot is false, parent is consulted only for layout parameters.
        return new ViewHolderItemModuleVideo(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
