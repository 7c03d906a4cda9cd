/*
 * Holds the coupon link button for a news entry's coupon row. On each bind it keeps the item's
 * context and reads the coupon id from the entry's NewsDetailData, returning early when that data
 * is null.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quabelix.app.R;

import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemCoupon;

/**
 * お知らせ詳細画面用 ViewHolder
 */
public class ViewHolderItemCoupon extends RenderViewHolder<ItemCoupon> {

    private Context mContext;

    private Activity mActivity;

    private Intent mIntent;

    private KtBaseController mKtBaseController;

    // クーポンリンク
    private TextView mCouponLink;

    /**
     * コンストラクタ
     */
    public ViewHolderItemCoupon(Activity activity, View itemView) {
        super(itemView);

        mActivity = activity;
        mCouponLink = itemView.findViewById(R.id.adapter_item_module_coupon_link_button);

        mKtBaseController = KtBaseController.getInstance();
    }

    @Override
    public void onBindView(ItemCoupon itemCoupon) {

        // The context is taken from the bound item on every bind rather than in the constructor,
        // so it follows the latest item.
        mContext = itemCoupon.getContext();

        NewsDetailData mNewsDetailData = itemCoupon.getNewsDetailData();

        // お知らせがnullの場合
        if (mNewsDetailData == null) {

            // A null entry leaves the view as it was laid out or last bound.
            return;
        }

        mNewsDetailData.getCouponId();
    }
}
