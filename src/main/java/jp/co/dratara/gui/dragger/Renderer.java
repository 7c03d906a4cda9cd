/*
 * Subclasses inflate the given layout resource and wrap it in a matching holder.
 */
package jp.co.dratara.gui.dragger;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 1つのレイアウトを展開し、そのViewHolderを生成する
 */
public abstract class Renderer {

    public abstract RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId);
}
