/*
 * Each call inflates the given layout resource without attaching it to the parent, and wraps the
 * new view in a new ViewHolderHome.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderHome;

public class HomeRenderer extends Renderer {

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        return new ViewHolderHome(inflater.inflate(resourceId, parent, false));
    }

}
