/*
 * Each call inflates the layout for a module answer row and creates a ViewHolderItemModuleAnswer
 * from that view and the stored Activity.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleAnswer;

public class ItemModuleAnswerRenderer extends Renderer {

    private Activity mActivity = null;
    /**
     * Leaves mActivity at null, and that null reaches every holder built by this instance.
     */
    public ItemModuleAnswerRenderer() { }

    public ItemModuleAnswerRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // With attachToRoot false, the caller is responsible for attaching the returned view.
        return new ViewHolderItemModuleAnswer(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
