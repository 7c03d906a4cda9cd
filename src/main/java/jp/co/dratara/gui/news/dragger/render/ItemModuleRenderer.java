/*
 * Makes ViewHolderItemModule rows from an inflated layout plus the Activity stored at
 * construction, creating a new view and holder on each call.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModule;

public class ItemModuleRenderer extends Renderer {

    private Activity mActivity = null;

    /**
     * mActivity remains null with this constructor, and that null is passed on to each holder.
     */
    public ItemModuleRenderer() {
    }

    public ItemModuleRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Unlike most renderers here, this holder takes the view first and the Activity second.
        return new ViewHolderItemModule(inflater.inflate(resourceId, parent, false), mActivity);
    }

}
