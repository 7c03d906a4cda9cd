/*
 * Hosts the memo screen. It inflates the layout, sets a white toolbar whose Up button shows a
 * cancel icon and closes the activity, and places a MemoFragment built from the intent's
 * opinionCommentMemo extra in the main container. Two cover containers layer the tutorial and the
 * memo-candidate modal above it. resumedFlg records whether the activity is between onResume and
 * onPause, for callers that need to know.
 */
package com.quabelix.app.memo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.databinding.ActivityMemoBinding;

import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * [メモ]
 * 入力画面メモ
 */
public class MemoActivity extends AppCompatActivity {
	private boolean resumedFlg = false;


	private ActivityMemoBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMemoBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		setToolBar();

		// intentから「opinionCommentMemo」を取り出す。
		String opinionCommentMemo = getIntent().getStringExtra("opinionCommentMemo");

		// This replace runs on every onCreate, including re-creation, so any restored fragment in
		// the container is swapped for a new one. Allowing state loss keeps the commit from
		// throwing once state has been saved.
		getSupportFragmentManager().beginTransaction().
				replace(R.id.container, MemoFragment.newInstance(opinionCommentMemo)).commitAllowingStateLoss();

	}

	private void setToolBar() {
		setSupportActionBar(binding.toolbar);
		binding.toolbar.setBackgroundColor(Color.WHITE);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
			actionBar.setTitle(R.string.title_memo);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			// After finishing, the call still falls through to the superclass handler.
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * 指定されたチュートリアル画面を開く
	 * @param targetFragment チュートリアルの遷移元Fragment
	 */
	public void showTutorial(int showType, boolean showOnce, Fragment targetFragment) {
		MemoTutorialFragment fragment = MemoTutorialFragment.newInstance(showType, showOnce, targetFragment);
		// Replace removes any tutorial already in this container. A plain commit throws if the
		// activity's state has already been saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.cover_container2, fragment).commit();
	}

	/**
	 * メモ候補を表示するModalを出す。
	 * 実態はMemoShoppingInputFragmentに当たる。
	 * @param inputFragment 表示するFragment
	 */
	public void showMemoCandidate(MemoShoppingInputFragment inputFragment) {
		// The candidate modal goes in its own container, so it can sit alongside the tutorial
		// container instead of replacing it.
		getSupportFragmentManager().beginTransaction().replace(R.id.cover_container1, inputFragment).commit();
	}

	public void setResumedFlg(boolean resumedFlg) {
		KtLogUtil.d("[in]");
		this.resumedFlg = resumedFlg;
	}


	public boolean isResumedFlg() {
		KtLogUtil.d("[in]");
		return this.resumedFlg;
	}

	@Override
	protected void onResume() {
		KtLogUtil.d("[in]");
		super.onResume();
		// 表示中のフラグ
		setResumedFlg(true);
	}

	@Override
	protected void onPause() {
		KtLogUtil.d("[in]");
		super.onPause();
		setResumedFlg(false);
	}

}
