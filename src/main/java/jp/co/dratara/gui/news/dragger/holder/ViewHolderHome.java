/*
 * Holder for a row with nothing to bind: onBindView does nothing, so the row shows the inflated
 * layout unchanged.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.view.View;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderable;

/**
 * HomeRenderer用のViewHolder。紐づけるデータはない。
 */
public class ViewHolderHome extends RenderViewHolder<Renderable> {

    public ViewHolderHome(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(Renderable item) {
    }
}
