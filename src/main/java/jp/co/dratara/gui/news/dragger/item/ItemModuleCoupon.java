/*
 * Carries a context, coupon detail data and two id strings for a coupon shown inside a module,
 * rendered with the module child coupon layout. It holds no news detail data, so the content and
 * module ids are what tie it back to its article and module.
 */
package jp.co.dratara.gui.news.dragger.item;

import android.content.Context;

import com.quabelix.app.R;

import jp.co.dratara.basefw.data.coupon.CouponDetailData;
import jp.co.dratara.gui.dragger.Renderable;

public class ItemModuleCoupon implements Renderable {
    private Context mContext;
    private CouponDetailData mCouponData;
    private String mContentId;
    private String mModuleId;

    /**
     * Values are stored as passed; the ids are not checked for null or empty.
     */
    public ItemModuleCoupon(Context context, CouponDetailData couponDetailData, String contentId, String moduleId) {
        this.mContext = context;
        this.mCouponData = couponDetailData;
        this.mContentId = contentId;
        this.mModuleId = moduleId;
    }

    public CouponDetailData getCouponDetailData() {
        return this.mCouponData;
    }

    public String getContentId() {
        return this.mContentId;
    }

    public String getModuleId() {
        return this.mModuleId;
    }

    public Context getContext() {
        return this.mContext;
    }

    /**
     * Returns the coupon layout for any index.
     */
    @Override
    public int getRenderableResourceId(int i) {
        return R.layout.view_holder_item_module_child_adapter_coupon_layout;
    }
}
