/*
 * Inflates the given layout and wraps it in a ViewHolderItemModuleContent, with no Activity
 * involved and no state kept between calls.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleContent;

public class ItemModuleContentRenderer extends Renderer {

    public ItemModuleContentRenderer() {

    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // The view is inflated against parent for its layout parameters but is not added to it.
        return new ViewHolderItemModuleContent(inflater.inflate(resourceId, parent, false));
    }

}
