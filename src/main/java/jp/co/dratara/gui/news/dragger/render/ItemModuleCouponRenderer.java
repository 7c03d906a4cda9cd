/*
 * Creates module coupon rows: the layout is inflated and handed, together with the constructor's
 * Activity, to a new ViewHolderItemModuleCoupon.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemModuleCoupon;

public class ItemModuleCouponRenderer extends Renderer {

    private Activity mActivity;

    /**
     * There is no no-argument form, so the Activity given here reaches every holder.
     */
    public ItemModuleCouponRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Inflation does not attach the view, leaving that to the caller.
        return new ViewHolderItemModuleCoupon(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
