/*
 * Single lookup from a view type to the Renderer that builds its rows.
 */
package jp.co.dratara.gui.dragger;

/**
 * ビュータイプ（レイアウトリソースID）に対応するRendererを返す
 */
public interface RendererFactory {

    Renderer getRenderer(int viewType);
}
