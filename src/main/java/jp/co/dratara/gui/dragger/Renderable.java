package jp.co.dratara.gui.dragger;

/**
 * RendererAdapterに表示する1行分のデータ
 */
public interface Renderable {

    /**
     * この行のレイアウトリソースIDを返す（ビュータイプとして使う）
     */
    int getRenderableResourceId(int position);
}
