/*
 * Shows the memo screen as a three-page swipeable pager with tabs. When the view is created, it
 * restores the tab saved under memo_selected_tab, or jumps to page 2 when the fragment was created
 * with a comment. The tab listener reads currentPosition as the tab being left before updating it,
 * so currentPosition has to match the pager before the first tab change. setPagingEnabled and
 * sendMenuTd go through binding, so they only work after onCreateView.
 */
package com.quabelix.app.memo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quabelix.app.MainActivity;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentMemoBinding;
import com.quabelix.app.memo.adapter.MemoPagerAdapter;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * メモ画面のタブを表示するFragment。
 */
public class MemoFragment extends Fragment {

	private FragmentMemoBinding binding;

	public boolean isFirstShow = true;
	private int currentPosition = 0;

	private MemoPagerAdapter adapter;

	private SharedPreferencesUtil sharedPrefUtil;

	// 遷移元から渡されたコメント
	String opinionCommentMemo = null;

	public static MemoFragment newInstance(String opinionCommentMemo) {
		MemoFragment fragment = new MemoFragment();
		fragment.opinionCommentMemo = opinionCommentMemo;
		return fragment;
	}

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public MemoFragment() {
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		YaokoApplication app = YaokoApplication.getInstance();
		sharedPrefUtil = new SharedPreferencesUtil(app);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentMemoBinding.inflate(inflater, container, false);

		// 3つタブモードで表示
		adapter = new MemoPagerAdapter(getChildFragmentManager(), 1);
		adapter.setMemoFragment(this);
		binding.pager.setAdapter(adapter);
		// A limit of 3 keeps every page of a three-page pager alive while the user switches tabs.
		binding.pager.setOffscreenPageLimit(3);
		// The stored value is a long. The default of 0 opens the first page.
		int selectedTabPosition = (int) sharedPrefUtil.read("memo_selected_tab", 0L);
		binding.pager.setCurrentItem(selectedTabPosition);
		// Seeds the tab the next selection event will report leaving.
		currentPosition = selectedTabPosition;

		// タブごとでTDフラグ送信（上部）
		binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override public void onTabSelected(TabLayout.Tab tab) {
				String categoryName = "";
				switch (tab.getPosition()) {
					case 0:
						categoryName = "MEMOLIST";
						break;
					case 1:
						categoryName = "SNAPMEMO";
						break;
					case 2:
						categoryName = "FREEMEMO";
						break;
				}
				// The event is chosen by the tab being left and carries the name of the tab
				// entered. For example, moving from page 0 to page 2 sends the MEMOLIST event with
				// "FREEMEMO".
				switch (currentPosition) {
					case 0:
						KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_MEMO_CATEGORY_CATEGORYNAME(categoryName);
						break;
					case 1:
						KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_CATEGORY_CATEGORYNAME(categoryName);
						break;
					case 2:
						KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_B_MEMO_CATEGORY_CATEGORYNAME(categoryName);
						break;
				}
				currentPosition = tab.getPosition();
			}

			@Override public void onTabReselected(TabLayout.Tab tab) {
				// Tapping the current tab again sends that tab's own event with its own name.
				switch (tab.getPosition()) {
					case 0:
						KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_MEMO_CATEGORY_CATEGORYNAME("MEMOLIST");
						break;
					case 1:
						KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_CATEGORY_CATEGORYNAME("SNAPMEMO");
						break;
					case 2:
						KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_B_MEMO_CATEGORY_CATEGORYNAME("FREEMEMO");
						break;
				}
			}

			@Override public void onTabUnselected(TabLayout.Tab tab) {

			}
		});

		// コメントを持つ場合は「フリーメモ」タブに移動させる。
		if(opinionCommentMemo != null){
			//「フリーメモ」タブ選択
			binding.pager.setCurrentItem(2);
			// Keeps the analytics origin in step with the pager after this override of the saved
			// tab.
			currentPosition = 2;
		}

		return binding.getRoot();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both attach overloads tell MainActivity about section 4. This older Activity overload
		// does so only on API level 22 and lower.
		if (Build.VERSION.SDK_INT <= 22 && activity instanceof MainActivity) {
			((MainActivity) activity).onSectionAttached(4);
		}


	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof MainActivity) {
			((MainActivity) context).onSectionAttached(4);
		}
	}

	public void setPagingEnabled(boolean b) {
		binding.pager.setPagingEnabled(b);
	}

	public void sendMenuTd() {
		// Sends the menu analytics event for whichever page is showing.
		switch(binding.pager.getCurrentItem()) {
			case 0:
				KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_MENU();
				break;
			case 1:
				KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MENU();
				break;
			case 2:
				KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_B_MENU();
				break;
		}
	}

	/**
	 * 画面名を返す
	 */
	public String getCurrentScreenName() {
		return "MEMO-1-TOP";
	}

}
