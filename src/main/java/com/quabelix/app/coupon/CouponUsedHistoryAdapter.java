/*
 * Feeds a ListView with one row per CouponUsedHistory and reuses row views through a holder stored
 * in each view's tag. Each row shows the title, the period end followed by a period label and a
 * limit label, the use date followed by a used label, and the coupon id styled with the code
 * label. Items are read straight from the list by position, so getItem and getItemId return fixed
 * values.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabelix.app.R;
import com.quabelix.app.util.SpannableStringUtil;
import com.quabelix.app.util.YaokoConst;

import java.util.ArrayList;

public class CouponUsedHistoryAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes to the list show once the adapter is notified.
     */
    private ArrayList<CouponUsedHistory> usedHistoryArrayList;
    private LayoutInflater layoutInflater;
    private Resources resources;

    public CouponUsedHistoryAdapter(Context context, ArrayList<CouponUsedHistory> usedHistoryArrayList) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();
        this.usedHistoryArrayList = usedHistoryArrayList;
    }

    @Override
    public int getCount() {
        return usedHistoryArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CouponUsedHistory couponUsedHistory = usedHistoryArrayList.get(position);
        CouponUsedHistoryViewHolder usedHistoryViewHolder;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder attached. Recycled rows reuse the holder and skip the findViewById lookups.
        if(convertView == null) {
            convertView = layoutInflater.inflate(R.layout.coupon_used_history_list_item, parent, false);
            usedHistoryViewHolder = new CouponUsedHistoryViewHolder(convertView);
            convertView.setTag(usedHistoryViewHolder);
        } else {
            usedHistoryViewHolder = (CouponUsedHistoryViewHolder) convertView.getTag();
        }

        usedHistoryViewHolder.title.setText(couponUsedHistory.getCouponTitle());

        // Builds the period end, the period label, a space, then the limit label. isUseLimit picks
        // the one-day label, and otherwise the unlimited label is used.
        String periodLimitText = couponUsedHistory.getPeriodEnd() + resources.getString(R.string.coupon_period_text) + " ";
        if (couponUsedHistory.isUseLimit()) {
            periodLimitText += resources.getString(R.string.coupon_period_one_day);
        } else {
            periodLimitText += resources.getString(R.string.coupon_period_unlimit);
        }

        usedHistoryViewHolder.period.setText(periodLimitText);
        usedHistoryViewHolder.period.setTypeface(YaokoConst.Helvetica.helvetica);

        String useDateText = couponUsedHistory.getUseDate() + " " + resources.getString(R.string.coupon_use);
        usedHistoryViewHolder.useDate.setText(useDateText);
        usedHistoryViewHolder.useDate.setTypeface(YaokoConst.Helvetica.helvetica);

        // Combines the code label and the coupon id, with an empty third part and 1.3f, through
        // SpannableStringUtil.
        Spannable spannable_code = SpannableStringUtil.createHelveticaStringSizeSet(resources.getString(R.string.coupon_code), couponUsedHistory.getCouponId(), "", 1.3f);
        usedHistoryViewHolder.code.setText(spannable_code);

        return convertView;
    }

    private class CouponUsedHistoryViewHolder {

        TextView title;
        TextView period;
        TextView code;
        TextView useDate;

        public CouponUsedHistoryViewHolder(View rowView){
            title = (TextView) rowView.findViewById(R.id.used_coupon_title);
            period = (TextView) rowView.findViewById(R.id.used_coupon_period_limit);
            code = (TextView) rowView.findViewById(R.id.used_coupon_code);
            useDate = (TextView) rowView.findViewById(R.id.used_coupon_date);
        }
    }
}
