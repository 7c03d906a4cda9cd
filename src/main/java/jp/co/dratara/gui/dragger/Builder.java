/*
 * Two-step lookup: instantiate stores a view type, then create returns the Renderer for it.
 */
package jp.co.dratara.gui.dragger;

/**
 * instantiateでビュータイプを受け取り、createでそのRendererを返す
 */
public interface Builder {

    Builder instantiate(int viewType);

    Renderer create();
}
