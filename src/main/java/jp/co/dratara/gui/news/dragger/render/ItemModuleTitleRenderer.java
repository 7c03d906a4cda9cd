/*
 * Inflates the given layout and wraps it in a ViewHolderItemModuleTitle, with no Activity and no
 * state kept between calls.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleTitle;

public class ItemModuleTitleRenderer extends Renderer {

    public ItemModuleTitleRenderer() {

    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // The inflated view uses parent's layout parameters but is left unattached for the caller.
        return new ViewHolderItemModuleTitle(inflater.inflate(resourceId, parent, false));
    }

}
