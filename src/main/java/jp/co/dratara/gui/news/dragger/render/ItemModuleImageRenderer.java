/*
 * Inflates the given layout and wraps it in a ViewHolderItemModuleImage, taking no Activity and
 * keeping no state between calls.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleImage;

public class ItemModuleImageRenderer extends Renderer {

    public ItemModuleImageRenderer() {

    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // attachToRoot false means the returned view is the inflated layout, not yet part of
        // parent.
        return new ViewHolderItemModuleImage(inflater.inflate(resourceId, parent, false));
    }

}
