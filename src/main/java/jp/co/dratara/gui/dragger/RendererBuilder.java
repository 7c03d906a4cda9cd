/*
 * Remembers the view type from instantiate and looks it up in the factory on create, so each
 * create must follow its instantiate; returning this lets both calls chain.
 */
package jp.co.dratara.gui.dragger;

/**
 * RendererFactoryからビュータイプごとのRendererを取り出すBuilder
 */
public class RendererBuilder implements Builder {

    private final RendererFactory mFactory;
    private int mViewType;

    public RendererBuilder(RendererFactory factory) {
        mFactory = factory;
    }

    @Override
    public Builder instantiate(int viewType) {
        mViewType = viewType;
        return this;
    }

    /**
     * 直前のinstantiateで渡されたビュータイプのRendererを返す（未対応のタイプはnull）
     */
    @Override
    public Renderer create() {
        return mFactory.getRenderer(mViewType);
    }
}
