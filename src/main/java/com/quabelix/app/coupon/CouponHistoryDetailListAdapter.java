/*
 * Binds coupon detail entries to rows of the detail dialog's list. Each row shows the coupon
 * title, a code line that joins the localized code label with the coupon ID, and the point, with
 * the point and its label in Helvetica. Rows are recycled through a view holder kept in the view
 * tag.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabelix.app.R;
import com.quabelix.app.util.SpannableStringUtil;
import com.quabelix.app.util.YaokoConst;

import java.util.ArrayList;

/**
 * クーポン発行履歴詳細のListViewに使うAdapter
 */
public class CouponHistoryDetailListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private Resources resources;

    private ArrayList<CouponHistoryDetail> couponHistoryDetailList;

    /**
     * The list is kept by reference and must be non-null, since getCount reads its size.
     */
    public CouponHistoryDetailListAdapter(Context context , ArrayList<CouponHistoryDetail> list) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        couponHistoryDetailList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHistoryDetailViewHolder viewHolder;
        // Inflate and attach a holder only for a fresh row; recycled rows bring their holder in
        // the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.coupon_history_detail_list_item, parent, false);
            viewHolder = new CouponHistoryDetailViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponHistoryDetailViewHolder) convertView.getTag();
        }

        final CouponHistoryDetail couponHistoryDetail = couponHistoryDetailList.get(position);
        // クーポンタイトル
        viewHolder.title.setText(couponHistoryDetail.getCouponTitle());
        // クーポンコード
        viewHolder.code.setText(SpannableStringUtil.createHelveticaStringSizeSet(resources.getString(R.string.coupon_code), couponHistoryDetail.getCouponId(), "", 1.1f));
        // クーポンポイント
        viewHolder.point.setText(couponHistoryDetail.getCouponPoint());
        viewHolder.point.setTypeface(YaokoConst.Helvetica.helvetica);
        viewHolder.pointLabel.setTypeface(YaokoConst.Helvetica.helvetica);

        return convertView;
    }

    @Override
    public int getCount() {
        return couponHistoryDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound straight from the list in getView, so no item or stable ID is offered.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the four text views of a row so findViewById runs once per inflated row.
     */
    private class CouponHistoryDetailViewHolder {

        TextView title;
        TextView point;
        TextView pointLabel;
        TextView code;

        public CouponHistoryDetailViewHolder(View row) {

            title = (TextView) row.findViewById(R.id.history_detail_coupon_title);
            point = (TextView) row.findViewById(R.id.coupon_point_text);
            pointLabel = (TextView) row.findViewById(R.id.coupon_point_label_text);
            code = (TextView) row.findViewById(R.id.used_coupon_code);
        }
    }

}
