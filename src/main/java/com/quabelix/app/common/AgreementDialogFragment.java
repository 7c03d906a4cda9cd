/*
 * Shows the app's terms of use as a full-screen dialog that cannot be cancelled, rendering HTML
 * text passed through newInstance arguments in a WebView. Two click listeners share the agreement
 * flag: the check image toggles it and swaps both images between their _01 and _02 drawables,
 * while the submit image does nothing until the flag is true. On submit with the flag set, the
 * dialog records the acceptance in shared preferences, enables the MainActivity drawer, asks
 * MainActivity to show the push tutorial and dismisses itself. The tutorial state read in
 * onCreateDialog is kept as a string that the submit listener moves from "0" to "1".
 */
package com.quabelix.app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * アプリ利用規約フラグメント
 */
public class AgreementDialogFragment extends DialogFragment {

	/**
	 * Holds the tutorial state read in onCreateDialog; an empty value becomes "0" there, and the
	 * submit listener turns "0" into "1".
	 */
	public String tutorial; // ローカルファイルに保存したチュートリアル表示状態
	String update; // ローカルファイルに保存した更新状態
	SharedPreferencesUtil prefUtil;
	/**
	 * Reset to false in every onCreateDialog, so a recreated dialog always starts unchecked; it is
	 * the only gate on the submit listener.
	 */
	private boolean agreement; // 同意するのチェックボックスの状態
	private ImageView submit;
	private ImageView check;

	/**
	 * インスタンス生成
	 */
	public static AgreementDialogFragment newInstance(String agreementText) {
		AgreementDialogFragment fragmentDialog = new AgreementDialogFragment();

		// argumentsに値を渡す
		Bundle arguments = new Bundle();
		// onCreateDialog reads this same key back; if the arguments are missing there, an empty
		// string is loaded into the WebView.
		arguments.putString("agreementText", agreementText);
		fragmentDialog.setArguments(arguments);

		return fragmentDialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// トラッキング対象のスクリーンに遷移した際は ReproUtil.track() を実行する（ログ送付）
		ReproUtil.track(getString(R.string.repro_event_screen_agree));

		prefUtil = new SharedPreferencesUtil(getActivity().getApplicationContext());
		tutorial = prefUtil.read("0"); // 保存しているチュートリアルの表示状態（初回ログインか否か）

		String agreementText = "";

		// 値の取り出し
		if (getArguments() != null) {
			agreementText = getArguments().getString("agreementText");
		}

		GoogleAnalyticsSender.sendFBEvent("KIYAKU_1", "");

		agreement = false;

		Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// fullscreen
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		View customTitle = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_agreement, null);

		WebView webView = (WebView) customTitle.findViewById(R.id.agreement_dialog_content);
		webView.loadDataWithBaseURL(null, agreementText, "text/html", "UTF-8", null);

		// 同意するボタンへのリスナー
		submit = (ImageView) customTitle.findViewById(R.id.agreement_submit);
		submit.setOnClickListener(new submitOnClickListener());

		// 同意しますのチェック
		check = (ImageView) customTitle.findViewById(R.id.agreement_check);
		check.setOnClickListener(new checkOnClickListener());

		dialog.setContentView(customTitle);
		// The transparent window background lets the inflated layout's own shape show instead of
		// the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		// アプリ利用規約ダイアログはBack/タッチアウトさせない
		setCancelable(false);

		System.out.println("$$$     一番最初 読み込み後 :" + tutorial);

		// An empty stored value is treated as "0", the first-login state that the submit listener
		// later flips to "1".
		if (tutorial.equals(""))
			tutorial = "0";

		return dialog;
	}

	class submitOnClickListener implements View.OnClickListener { //リスナークラスを定義

		@Override
		public void onClick(View view) { // 同意するボタンタッチ時（submitボタン）

			// Taps while the box is unchecked are ignored, and the dialog cannot be cancelled, so
			// it stays open until the user checks the box and submits.
			if (agreement) {
				prefUtil = new SharedPreferencesUtil(getActivity().getApplicationContext());
				// The value "read" under "policy_agreement" is what this dialog leaves in
				// preferences to show the terms were accepted.
				prefUtil.write("policy_agreement", "read"); // ローカルに同意したよフラグを書き込み

				// @TreasureData
				KtTreasureDataSender.sendKIYAKU_1_B_START_CARD_3_NOLINK();
				KtTreasureDataSender.sendTUTORIAL_TUTORIAL_1();

				// ドロワーを左からスライド表示可能にする
				MainActivity mainActivity = ((MainActivity) getActivity());
				// The host activity must be MainActivity for this cast; the drawer becomes usable
				// only after agreement.
				mainActivity.setDrawerEnabled(true);

				System.out.println("$$$     前 :" + tutorial);
				// 初回ログインの場合、チュートリアル初回フラグをtrue相当に切り替え
				if (tutorial.equals("0"))
					tutorial = "1";
				System.out.println("$$$     あと :" + tutorial);

				// プッシュ同意後にチュートリアルを表示する
				mainActivity.showPushTutorial();

				// アプリ利用規約モーダル close
				getDialog().dismiss();

			}

		}
	}

	class checkOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// 同意しますにチェック時（同意するのチェックボックスON状態時（agreement==true）	、OFF状態のイメージに戻す）
			if (agreement) {
				// @TreasureData
				KtTreasureDataSender.sendKIYAKU_1_B_OFF_DOUI();

				// Unchecking sends the off event and restores the _01 images on both submit and
				// check, so submit looks inactive again.
				agreement = false;
				submit.setImageResource(R.drawable.agreement_submit_01);
				check.setImageResource(R.drawable.agreement_check_01);
			} else {
				// @TreasureData
				KtTreasureDataSender.sendKIYAKU_1_B_DOUI();

				// Checking sends the agree event and switches both images to _02, which is the
				// state in which submit takes effect.
				agreement = true;
				submit.setImageResource(R.drawable.agreement_submit_02);
				check.setImageResource(R.drawable.agreement_check_02);
			}
		}
	}

}
