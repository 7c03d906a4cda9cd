/*
 * Builds coupon rows: each call inflates the layout resource and passes the view and the stored
 * Activity to a new ViewHolderItemCoupon.
 */
package jp.co.dratara.gui.news.dragger.render;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.dragger.Renderer;
import jp.co.dratara.gui.news.dragger.holder.ViewHolderItemCoupon;

public class ItemCouponRenderer extends Renderer {

    private Activity mActivity = null;

    /**
     * No Activity is stored here, so created holders are given null.
     */
    public ItemCouponRenderer() {

    }

    public ItemCouponRenderer(Activity activity) {
        mActivity = activity;
    }

    @Override
    public RenderViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflater, int resourceId) {
        // Inflating with attachToRoot false returns the inflated view itself rather than parent.
        return new ViewHolderItemCoupon(mActivity, inflater.inflate(resourceId, parent, false));
    }

}
