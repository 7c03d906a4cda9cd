/*
 * Builds generic item rows: the layout is inflated and passed, with the stored Activity, to a new
 * ViewHolderItem on each call.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItem;

public class ItemRenderer extends Renderer {

    private Activity mActivity = null;

    /**
     * Without an argument, mActivity stays null and every created holder receives that null.
     */
    public ItemRenderer() {
    }

    public ItemRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Inflating with attachToRoot false leaves parent unchanged and returns the new view.
        return new ViewHolderItem(mActivity, inflater.inflate(resourceId, parent, false));
    }
}
