/*
 * Base holder whose subclasses bind one Renderable through onBindView; the three lifecycle hooks
 * are empty, so a subclass overrides only the ones it needs, and getContext reads the item view's
 * context.
 */
package jp.co.dratara.gui.dragger;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RendererAdapterの各行のViewHolder
 */
public abstract class RenderViewHolder<T extends Renderable> extends RecyclerView.ViewHolder {

    public RenderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 各View部品とDataとの紐づけ処理
     */
    public abstract void onBindView(T item);

    public void onViewRecycled() {
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
