/*
 * Restyles the deep-link flyer list inherited from ShopChirashiForDeeplinkBaseFragment for the
 * shop screen. The cover, the list and the dividers take the shop background color, dividers are
 * 10 pixels high, and pulling to refresh only stops the spinner.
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

import jp.co.dratara.basefw.data.link.DeeplinkData;

/**
 * ディープリンク用let'sチラしFragment
 * 
 */
public class ShopChirashiForDeeplinkFragment extends ShopChirashiForDeeplinkBaseFragment {

	/**
	 * Argument keys; newInstance here writes only the shop id and the deep-link data.
	 */
	private static final String ARG_PARAM1 = "shopId";
	private static final String ARG_PARAM2 = "deeplinkInfo";
	private static final String ARG_PARAM3 = "chirashiId";
    private static final String ARG_PARAM4 = "shopName";

	/**
	 * Stores the shop id and the Parcelable deep-link data in the fragment arguments under shopId
	 * and deeplinkInfo.
	 */
	public static ShopChirashiForDeeplinkFragment newInstance(int shopId, DeeplinkData deeplinkData) {
		ShopChirashiForDeeplinkFragment fragment = new ShopChirashiForDeeplinkFragment();
		Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, shopId);
        args.putParcelable(ARG_PARAM2, deeplinkData);
		fragment.setArguments(args);
		return fragment;
	}

    public ShopChirashiForDeeplinkFragment() {
		
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The superclass inflates the layout, and the views restyled below are looked up in it, so
		// each id used here must exist in that layout.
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
		// This listener only clears the indicator that the pull gesture started.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
			}
		});

		return view;
	}
}
