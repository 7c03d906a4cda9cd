/*
 * Binds a list of Coupon rows to three row layouts. The row type comes from each Coupon's isTop
 * and isFooter flags: top and footer rows are inflated once and handed back unchanged, while
 * coupon rows are filled with title, point, period, limit text, an image, a left-days or new label
 * and a button chosen from Coupon.getUsed. Every image request started in getView is also kept in
 * an ImageLoaderContainer, so cancelImageContainer can stop them together. Taps on the detail,
 * use, soon and after buttons go to the single registered listener along with the row's position.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.CouponListFirstItemBinding;
import com.quabelix.app.databinding.CouponListItemBinding;
import com.quabelix.app.databinding.CouponListLastItemBinding;
import com.quabelix.app.util.ImageLoaderContainer;
import com.quabelix.app.util.ImageLoaderListener;
import com.quabelix.app.util.SpannableStringUtil;
import com.quabelix.app.util.YaokoConst;

import java.util.ArrayList;
import java.util.Locale;

/**
 * クーポン一覧のためのAdapter
 * The list holds a top row, the coupons and a footer row (see CouponFragment). Button taps are
 * passed on with the list position.
 */
public class CouponAdapter extends BaseAdapter {

    /**
     * These numbers must stay between 0 and getViewTypeCount() - 1, because ListView uses them to
     * keep recycled views apart, so a convertView always comes from a row of the same type.
     */
    private static final int VIEW_TYPE_TOP = 0;
    private static final int VIEW_TYPE_COUPON = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    private YaokoApplication application;
    private LayoutInflater layoutInflater;
    private ImageLoaderContainer imageContainerList;
    /**
     * This is the caller's list itself, not a copy, so getCount and getView see the caller's later
     * changes once notifyDataSetChanged is called.
     */
    private ArrayList<Coupon> couponList;
    /**
     * May be null; every click handler checks it before calling, so taps before
     * setOnCouponItemClickListener do nothing.
     */
    private CouponItemClickListener listener;

    /**
     * クーポンのボタン押下を受け取るリスナー
     */
    public interface CouponItemClickListener {
        /**
         * Each position is an index into the adapter's whole list, with top and footer rows
         * counted, so the receiver reads the coupon with the same index.
         */
        void onDetailButtonClick(int position);

        void onSoonButtonClick(int position);

        void onAfterButtonClick(int position);

        void onUseButtonClick(int position);
    }

    public CouponAdapter(ArrayList<Coupon> list) {
        super();
        couponList = list;
        application = YaokoApplication.getInstance();
        // The inflater comes from the application context, not from an activity.
        layoutInflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageContainerList = new ImageLoaderContainer();
    }

    public void setOnCouponItemClickListener(CouponItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three VIEW_TYPE constants above.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Top is tested before footer, so a row with both flags is drawn as the top row, and a row
        // with neither flag is a coupon.
        Coupon coupon = couponList.get(position);
        if (coupon.isTop()) {
            return VIEW_TYPE_TOP;
        } else if (coupon.isFooter()) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_COUPON;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_TOP) {
            // Top and footer rows carry no data, so a recycled view of the same type can be
            // returned as it is.
            if (convertView != null) {
                return convertView;
            }
            return CouponListFirstItemBinding.inflate(layoutInflater, parent, false).getRoot();
        } else if (viewType == VIEW_TYPE_FOOTER) {
            if (convertView != null) {
                return convertView;
            }
            return CouponListLastItemBinding.inflate(layoutInflater, parent, false).getRoot();
        }

        CouponListItemBinding binding;
        if (convertView == null) {
            binding = CouponListItemBinding.inflate(layoutInflater, parent, false);
            // The binding is kept as the root's tag so that a recycled coupon row gives it back
            // without looking up its views again.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CouponListItemBinding) convertView.getTag();
        }

        Context context = parent.getContext();
        Coupon coupon = couponList.get(position);

        binding.couponTitle.setText(coupon.getCouponTitle());
        binding.couponPointText.setText(coupon.getPoint());
        binding.couponPointText.setTypeface(YaokoConst.Helvetica.helvetica);
        binding.couponPeriodText.setText(String.format(Locale.JAPANESE, "%1$s  ～  %2$s", coupon.getPeriodStart(), coupon.getPeriodEnd()));
        binding.couponPeriodText.setTypeface(YaokoConst.Helvetica.helvetica);
        // useLimit is true only when the server sent exactly "1"; any other text shows the
        // unlimited string.
        if (coupon.isUseLimit()) {
            binding.couponLimitText.setText(context.getString(R.string.coupon_detail_use_limit));
        } else {
            binding.couponLimitText.setText(context.getString(R.string.coupon_detail_use_unlimit));
        }

        // クーポン画像
        ImageLoader.ImageContainer oldContainer = (ImageLoader.ImageContainer) binding.couponImageView.getTag();
        // A recycled row's image view still holds the request it started for the coupon it showed
        // before, so that request is cancelled before a new one begins.
        if (oldContainer != null) {
            oldContainer.cancelRequest();
        }
        // The row is cleared and the spinner shown until ImageLoaderListener receives the image,
        // so a recycled row never shows the previous coupon's picture.
        binding.couponImageView.setImageDrawable(null);
        binding.couponImageView.setVisibility(View.INVISIBLE);
        binding.couponImageProgress.setVisibility(View.VISIBLE);
        ImageLoader.ImageContainer container = application.getImageLoader().get(coupon.getImageUrl(),
                new ImageLoaderListener(binding.couponImageView, binding.couponImageProgress));
        // Tagged so the next recycle of this row can cancel it, and collected so
        // cancelImageContainer can stop it too.
        binding.couponImageView.setTag(container);
        imageContainerList.add(container);

        // 残り日数・新着（クーポン詳細と同じ表示）
        Coupon.UseStatus used = coupon.getUsed();
        String leftDays = coupon.getLeftDays();
        // Reset first, because a recycled row may still show the label of the coupon it held
        // before.
        binding.couponLeftDateText.setVisibility(View.GONE);
        // soon shows only the new label, after shows nothing, and use or used go by leftDays.
        if (used == Coupon.UseStatus.soon) {
            // 開始前のクーポンは新着の場合のみ表示
            if (coupon.isNew()) {
                binding.couponLeftDateText.setVisibility(View.VISIBLE);
                binding.couponLeftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet("", context.getString(R.string.new_coupon_text), "", 1.2f));
            }
        } else if (used != Coupon.UseStatus.after) {
            // For example, "0" shows today-only, "1" shows last-day, "2" or "3" show left, number
            // and day with the number at 1.3x size, "" shows the new label only for new coupons,
            // and "5" shows no label.
            switch (leftDays) {
                case "0":
                    binding.couponLeftDateText.setVisibility(View.VISIBLE);
                    binding.couponLeftDateText.setText(context.getString(R.string.coupon_today_only));
                    break;
                case "1":
                    binding.couponLeftDateText.setVisibility(View.VISIBLE);
                    binding.couponLeftDateText.setText(context.getString(R.string.coupon_last_day));
                    break;
                case "2":
                case "3":
                    binding.couponLeftDateText.setVisibility(View.VISIBLE);
                    binding.couponLeftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet(context.getString(R.string.coupon_left), leftDays, context.getString(R.string.coupon_day), 1.3f));
                    break;
                case "":
                    if (coupon.isNew()) {
                        binding.couponLeftDateText.setVisibility(View.VISIBLE);
                        binding.couponLeftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet("", context.getString(R.string.new_coupon_text), "", 1.2f));
                    }
                    break;
                default:
                    break;
            }
        }

        // 利用状態に応じたボタン
        binding.couponUseButton.setVisibility(used == Coupon.UseStatus.use ? View.VISIBLE : View.GONE);
        // getUsed returns exactly one of the four values, so exactly one of these four buttons is
        // visible.
        binding.couponUsedButton.setVisibility(used == Coupon.UseStatus.used ? View.VISIBLE : View.GONE);
        binding.couponSoonButton.setVisibility(used == Coupon.UseStatus.soon ? View.VISIBLE : View.GONE);
        binding.couponAfterButton.setVisibility(used == Coupon.UseStatus.after ? View.VISIBLE : View.GONE);

        // The handlers are set again on every bind so that each one captures this call's position
        // rather than the position the recycled row had before.
        binding.couponDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailButtonClick(position);
                }
            }
        });
        binding.couponUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUseButtonClick(position);
                }
            }
        });
        binding.couponSoonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSoonButtonClick(position);
                }
            }
        });
        binding.couponAfterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAfterButtonClick(position);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * 全画像の読み込みをキャンセルする
     */
    public void cancelImageContainer() {
        // Stops every image request that getView has added to the container.
        imageContainerList.cancelAll();
    }
}
