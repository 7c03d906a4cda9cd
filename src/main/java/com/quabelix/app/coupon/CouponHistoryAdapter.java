/*
 * Binds coupon point acquisition history entries to list rows. Each row shows the use date without
 * its first five characters, a year label made from the date's first four characters plus a
 * localized suffix, and the total point, all in the Helvetica typeface. Rows are recycled through
 * a view holder kept as the view tag, and entries are read from the list by position.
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
import com.quabelix.app.util.YaokoConst;

import java.util.ArrayList;

/**
 * クーポンポイント取得履歴のAdapter
 */
public class CouponHistoryAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private ArrayList<CouponHistory> historyList;

    private Resources resources;

    /**
     * Stores the caller's list by reference, not a copy, so the adapter and its owner index the
     * same entries.
     */
    public CouponHistoryAdapter(Context context, ArrayList<CouponHistory> list) {
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        historyList = list;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CouponHistoryViewHolder viewHolder;
        // A new row is inflated and given a holder only when the ListView offers no recycled view;
        // otherwise the holder is taken back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.coupon_history_list_item, parent, false);
            viewHolder = new CouponHistoryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponHistoryViewHolder) convertView.getTag();
        }

        CouponHistory couponHistory = historyList.get(position);
        String useDate = couponHistory.getUseDate();
        // The use date must be non-null and at least five characters long; for a value shaped like
        // yyyy-MM-dd the row shows MM-dd.
        viewHolder.useDate.setText(useDate.substring(5));

        // 年表示
        final String resDate = couponHistory.getResDate();

        if ((resDate != null && !resDate.isEmpty())) {
            final String resYear = resDate.substring(0, 4);
        }
        // The year label takes the first four characters of the use date, so yyyy-MM-dd gives yyyy
        // followed by the year suffix string.
        final String year = useDate.substring(0, 4);
        viewHolder.useYear.setVisibility(View.VISIBLE);
        final String str = year + resources.getString(R.string.coupon_use_year);
        viewHolder.useYear.setText(str);
        viewHolder.useYear.setTypeface(YaokoConst.Helvetica.helvetica);

        // 合計ポイント
        final String totalPoint = couponHistory.getTotalPoint();
        viewHolder.totalPoint.setText(totalPoint);

        viewHolder.useDate.setTypeface(YaokoConst.Helvetica.helvetica);
        viewHolder.totalPoint.setTypeface(YaokoConst.Helvetica.helvetica);
        viewHolder.pointLabel.setTypeface(YaokoConst.Helvetica.helvetica);

        return convertView;
    }

    /**
     * The count follows the shared list, so that list must not be null.
     */
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(final int position) {
        // Row data is read from the list inside getView, not through this method.
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return (long)0;
    }

    /**
     * Looks up the four text views once per inflated row so later binds reuse them.
     */
    private class CouponHistoryViewHolder {

        TextView useDate;
        TextView useYear;
        TextView totalPoint;
        TextView pointLabel;

        public CouponHistoryViewHolder(View row) {
            useDate = (TextView)row.findViewById(R.id.coupon_history_date);
            useYear = (TextView)row.findViewById(R.id.coupon_history_year);
            totalPoint = (TextView)row.findViewById(R.id.coupon_point_text);
            pointLabel = (TextView)row.findViewById(R.id.coupon_point_label_text);
        }
    }
}
