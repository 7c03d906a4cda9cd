/*
 * Shop-screen version of the flyer list from ChirashiFragment. newInstance records the shop id
 * with isOptMenu set to false, and optionally a flyer id and shop name. onCreateView restyles the
 * inherited layout with the shop background color and 10-pixel dividers, and makes pull-to-refresh
 * only stop its spinner.
 */
package com.quabelix.app.shop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabelix.app.R;
import com.quabelix.app.chirashi.ChirashiFragment;

/**
 * 店舗用let'sチラし一覧Fragment
 * 
 */
public class ShopChirashiFragment extends ChirashiFragment {

	/**
	 * Bundle keys written by the two factory methods below.
	 */
	private static final String ARG_PARAM1 = "shopId";
    private static final String ARG_PARAM2 = "isOptMenu";

    private static final String ARG_PARAM3 = "chirashiId";
    private static final String ARG_PARAM4 = "shopName";

	/**
	 * Writes isOptMenu as false and sets no flyer id or shop name, unlike the three-argument
	 * variant.
	 */
	public static ShopChirashiFragment newInstance(int shopId) {
		ShopChirashiFragment fragment = new ShopChirashiFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, shopId);
        args.putBoolean(ARG_PARAM2, false);
		fragment.setArguments(args);
		return fragment;
	}

    /**
     * Adds the flyer id and shop name to the same shop id and false isOptMenu.
     */
    public static ShopChirashiFragment newInstance(int shopId, int chirashiId, String shopName) {
        ShopChirashiFragment fragment = new ShopChirashiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, shopId);
        args.putBoolean(ARG_PARAM2, false);
        args.putInt(ARG_PARAM3, chirashiId);
        args.putString(ARG_PARAM4, shopName);
        fragment.setArguments(args);
        return fragment;
    }

	public ShopChirashiFragment() {
		
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The superclass inflates the layout; the list, cover and swipe views below are looked up
		// in it by id.
		View view = super.onCreateView(inflater, container, savedInstanceState);

        // チラシ一覧カバーレイアウトの背景
        RelativeLayout chirashiCoverLayout = (RelativeLayout)view.findViewById(R.id.chirashi_list_cover_layout);
        chirashiCoverLayout.setBackgroundColor(getResources().getColor(R.color.yaoko_shop_back_color));
		// チラシ一覧レイアウトの背景
		RelativeLayout chirashiLayout = (RelativeLayout)view.findViewById(R.id.chirashi_list_layout);
		chirashiLayout.setBackgroundColor(getResources().getColor(R.color.yaoko_shop_back_color));

		// 一覧の取得
		ListView list = (ListView) view.findViewById(R.id.chirashi_list);
        // 区切り線を指定色
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.yaoko_shop_back_color)));
        // 区切り線の幅
        list.setDividerHeight(10);

		// 引っ張って更新した時はインジケーターを止めるだけにする
		final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.chirashi_swipe_refresh);
		// Only the indicator that the pull gesture started is cleared.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
			}
		});

		return view;
	}
}
