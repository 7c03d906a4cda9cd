/*
 * Binds one coupon module of a news detail. onBindView first records the item's context, content
 * id and module id, and builds the analytics screen name from the content id. A present coupon
 * fills the image, title, point or show label, use limit, combination label and end date. An
 * absent one cancels any pending image load and blanks the views. Taps on the row or the link
 * button both go to startCouponDetailActivity, which sends the coupon-link analytics event with
 * the content and coupon ids.
 */
package jp.co.dratara.gui.news.dragger.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quabelix.app.R;

import java.util.List;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.data.coupon.CouponDetailData;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.dragger.RenderViewHolder;
import jp.co.dratara.gui.news.dragger.item.ItemModuleCoupon;
import jp.co.dratara.util.DateTime;
import jp.co.dratara.util.picasso.ImageSizeTransformation;

/**
 * Shows one coupon inside a news detail. When the coupon data is null, the coupon views are cleared.
 */
public class ViewHolderItemModuleCoupon extends RenderViewHolder<ItemModuleCoupon> {
    /**
     * Only the first entry of the coupon's image list is shown.
     */
    private static final int INDEX = 0;
    /**
     * Taken from the item on every bind and used to resolve string resources.
     */
    private Context mContext;
    private Activity mActivity;
    private RelativeLayout mMainLayout;
    private ImageView mThumbnail;
    private TextView mTitle;
    private TextView mPoint;
    private TextView mCount;
    private View mSeparator;
    private TextView mNumberItems;
    private TextView mPeriod;
    private ImageView mLinkButton;
    private TextView mTag;
    private TextView mHeaderTitle;
    private Intent mIntent;
    private KtBaseController mKtBaseController;
    private String mContentId;
    private String mModuleId;
    private String mTdCategoryName = "news";
    /**
     * Rebuilt on each bind, e.g. content id "123" gives "detail_123".
     */
    private String mTdScreenName = "detail_";

    public ViewHolderItemModuleCoupon(Activity activity, View itemView) {
        super(itemView);
        mActivity = activity;
        mMainLayout = (RelativeLayout) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_main);
        mThumbnail = (ImageView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_image);
        mTitle = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_title);
        mPoint = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_point);
        mCount = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_count);
        mSeparator = itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_separator);
        mNumberItems = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_number_items);
        mPeriod = (TextView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_period);
        mLinkButton = (ImageView) itemView.findViewById(R.id.view_holder_item_module_child_adapter_coupon_layout_link_button);
        mKtBaseController = KtBaseController.getInstance();
    }

    @Override
    public void onBindView(final ItemModuleCoupon data) {
        mContext = data.getContext();
        mContentId = data.getContentId();
        mModuleId = data.getModuleId();
        mTdScreenName = "detail_" + mContentId;

        final CouponDetailData couponDetaildata = data.getCouponDetailData();

        // Hidden first and shown only when hasAndCondition is true, so a recycled row never keeps
        // a combination label from an earlier coupon.
        mNumberItems.setVisibility(View.GONE);
        mSeparator.setVisibility(View.GONE);
        if (couponDetaildata != null) {
            mThumbnail.setVisibility(View.VISIBLE);

            List<String> images = couponDetaildata.getImage();
            // Loads only when the list is non-empty and its first entry is not blank; otherwise
            // the no-image drawable is shown. getImage must not return null here.
            if(!images.isEmpty() && KtStringUtil.isNotBlank(images.get(0))) {
                Picasso.get().load(couponDetaildata.getImage().get(INDEX))
                        .placeholder(R.drawable.ic_noimage)
                        .transform(new ImageSizeTransformation(320))
                        .into(mThumbnail);
            } else {
                mThumbnail.setImageResource(R.drawable.ic_noimage);
            }
            mTitle.setText(couponDetaildata.getTitle());
            // Type 0 shows the point count in the coupon_point string, and type 1 shows
            // coupon_show; any other type leaves the previous text.
            if(couponDetaildata.getType() == 0) {
                mPoint.setText(mContext.getString(R.string.coupon_point, String.valueOf(couponDetaildata.getPoint())));
            } else if(couponDetaildata.getType() == 1) {
                mPoint.setText(mContext.getString(R.string.coupon_show));
            }
            // Use limit 0 shows the unlimited text and 1 the limited text; other values leave the
            // previous text.
            if(couponDetaildata.getUseLimit() == 0) {
                mCount.setText(mContext.getString(R.string.coupon_use_unlimit));
            } else if(couponDetaildata.getUseLimit() == 1) {
                mCount.setText(mContext.getString(R.string.coupon_use_limit));
            }
            if(couponDetaildata.hasAndCondition()) {
                mNumberItems.setVisibility(View.VISIBLE);
                mSeparator.setVisibility(View.VISIBLE);
                mNumberItems.setText(mContext.getString(R.string.coupon_combination));
            }
            // An empty end gives a blank period. Otherwise the Unix-time string becomes a
            // yyyyMMddHHmm string, which is parsed back to a long and formatted by
            // formatDateyyyyMMdd. A non-numeric value throws NumberFormatException from
            // Long.valueOf.
            if("".equals(couponDetaildata.getPeriodEnd())) {
                mPeriod.setText("");
            } else {
                String periodEndDate = DateTime.formatUnixTimeToDateString(Long.valueOf(couponDetaildata.getPeriodEnd()), "yyyyMMddHHmm");
                periodEndDate = DateTime.formatDateyyyyMMdd(Long.valueOf(periodEndDate));
                mPeriod.setText(periodEndDate);
            }

            // The link button and the whole row share one handler, bound to this bind's coupon.
            mLinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCouponDetailActivity(couponDetaildata);
                }
            });
            mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCouponDetailActivity(couponDetaildata);
                }
            });
        } else {
            // Cancelling the pending Picasso request stops a late load from filling a row that was
            // reused for an empty coupon.
            Picasso.get().cancelRequest(mThumbnail);
            mThumbnail.setImageDrawable(null);
            mThumbnail.setVisibility(View.GONE);
            mTitle.setText("");
            mPoint.setText("");
            mCount.setText("");
            mPeriod.setText("");
            mLinkButton.setOnClickListener(null);
            mMainLayout.setOnClickListener(null);
        }
    }

    /**
     * Sends the coupon-link event with the content id and coupon id; nothing else is done here.
     */
    private void startCouponDetailActivity(final CouponDetailData couponDetaildata) {
        // TD
        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_NEWS_COUPONLINK(mContentId, couponDetaildata.getCouponId());
    }
}
