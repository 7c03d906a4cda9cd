/*
 * Runs a two-step membership card link: a number-entry fragment, then a birthday-entry fragment,
 * then a POST of card number, auth type and birthday to the auth endpoint through the shared
 * Volley queue. ResponseCardAuthListener handles the reply. On success it saves the card and
 * profile to shared preferences, writes the barcode, and restarts into shop selection or the main
 * screen. On failure it counts errors, persisted with a timestamp so the count survives restarts,
 * and shows an error or lock dialog. Both fragments sit under one tag, so every lookup finds
 * whichever screen is current, and backFlag records which one that is.
 */
package com.quabelix.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YaokoConstLoginMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

public class InputActivity extends AppCompatActivity implements
																NumberInputFragment.InputActivityOnClickListener,
																BirthdayInputFragment.CompleteInputOnClickListener{

	private ActionBar actionbar;
	/**
	 * True while the birthday fragment is showing; the up and back handlers use it to choose
	 * between popping to the number screen and closing.
	 */
	private boolean	backFlag	= false;

	private String cardNumber;
	/**
	 * Consecutive birthday failures, restored from preferences in onCreate and persisted again
	 * after each failed response.
	 */
	private int inputErrorCount;
	/**
	 * While true, birthday submissions are ignored; only MyTimerTask flips it.
	 */
	private boolean lockFlg;
	private RequestQueue queue;
	/**
	 * Null until the first request is sent; onDestroy cancels queued requests only once it is set.
	 */
	private String tag;

	private SharedPreferencesUtil prefUtil;

	private TextView title;

	//アクティビティーが実行状態にあるかを判定するフラグ
	private boolean activityResumedFlg = false;
	/**
	 * Keeps the screen event to one send per activity instance, even though onResume runs on every
	 * return to the foreground.
	 */
	private boolean reproOnceFlag = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_input);
		title = (TextView)findViewById(R.id.title);
		Toolbar toolbar = (Toolbar)findViewById(R.id.barcode_input_number_toolbar);

		setSupportActionBar(toolbar);

		actionbar = getSupportActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_cancel);

		// The number fragment is not added to the back stack, so back from it closes the activity.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container, NumberInputFragment.newInstance(), "YAOKO_BARCODE_INPUT")
				.commit();


		title.setText("会員番号入力");

		YaokoApplication application = YaokoApplication.getInstance();
		queue = application.getRequestQueue();

		lockFlg = false;
		backFlag = false;

		prefUtil = new SharedPreferencesUtil(application);
		// Seeds the count key with "0" so the parseInt below never gets an empty string.
		if(prefUtil.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT").equals("")){
			prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT", "0");
		}
		if(prefUtil.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME").equals("")){
			inputErrorCount = 0;
		}else{
			// If the saved first-failure time still passes checkLockTime, the saved count is kept
			// (for example "3" resumes at 3). Otherwise both keys are cleared and counting starts
			// again from zero.
			if(DateFormatUtil.checkLockTime(prefUtil.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME"))){
				inputErrorCount = Integer.parseInt(prefUtil.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT"));
			}else{
				//ロックのタイムオーバーの場合
				inputErrorCount = 0;
				prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT", "0");
				prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME", "");
			}
		}

	}

	public boolean getIsActivityResumed() {
		return activityResumedFlg;
	}

	@Override
	protected void onResume() {
		super.onResume();
		activityResumedFlg = true;

		if (!reproOnceFlag) {
			ReproUtil.track(getString(R.string.repro_event_screen_input_number));
			reproOnceFlag = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		activityResumedFlg = false;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels in-flight auth requests so their listeners do not touch this finished activity's
        // fragments.
        if(tag != null) {
            queue.cancelAll(tag);
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}else if (id == android.R.id.home) {
			// On the birthday screen, up is ignored while the login progress bar is visible, so
			// the user cannot leave mid-request.
			if (backFlag) {
				BirthdayInputFragment birthFragment = (BirthdayInputFragment) getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");

				if (birthFragment.getLoginProgressBarVisibility() != ProgressBar.VISIBLE) {
					KtTreasureDataSender.sendREGISTER_5_INPUTBIRTHDAY_B_BACK_REGISTER_4_INPUTNUMBER();
					// Goes through onBackPressed, which pops the back stack to the number screen
					// and resets the title and backFlag.
					onBackPressed();
				}
			} else {
				// 番号入力画面で閉じるボタン押下時

				KtTreasureDataSender.sendREGISTER_4_INPUTNUMBER_B_BATSU();
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void OnClickCompleteButtonListener(String cardNumber_) {

		//4_番号入力 完了ボタン押下
		KtTreasureDataSender.sendREGISTER_4_INPUTNUMBER_B_OK_REGISTER_5_INPUTBIRTHDAY();

		ReproUtil.track(getString(R.string.repro_event_complete_card_regist));
		ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_card_regist_status), getString(R.string.repro_user_profile_set_link));

		// Kept for the birthday step, which sends it as "cardno".
		cardNumber = cardNumber_;
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.container, BirthdayInputFragment.newInstance(), "YAOKO_BARCODE_INPUT")
		.addToBackStack(null)
		.commit();

		title.setText("生年月日入力");
		backFlag = true;

	}

	@Override
	public void onBackPressed(){

		if(backFlag){
			//以下は生年月日入力画面で戻るボタン押下時の処理
			BirthdayInputFragment birthFragment = (BirthdayInputFragment)getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");

			if(birthFragment.getLoginProgressBarVisibility() != ProgressBar.VISIBLE) {

				title.setText("会員番号入力");
				backFlag = false;

				// Clears any text the support action bar shows; the visible heading is the
				// separate title view.
				actionbar.setTitle(Html.fromHtml(""));

				super.onBackPressed();
			}
		}
		else{
			super.onBackPressed();
		}
	}

	@Override
	public void OnClickBirthdayInputButtonListener(int year, int month, int day) {

		if(!lockFlg){

			// 5_生年月日入力 OKボタン押下
			KtTreasureDataSender.sendREGISTER_5_INPUTBIRTHDAY_B_OK_REGISTER_MYSTORE_1_SELECT_TOP();

			Map<String,String> params = new HashMap<>();
			params.put("cardno", cardNumber);
			params.put("authtype", "2");
			// Year plus zero-padded month and day, e.g. 1985, 3, 7 gives "19850307".
			params.put("birthday", String.valueOf(year) +
					String.format("%1$02d",month) +
					String.format("%1$02d",day));
			MyRequest req = new MyRequest(getApplicationContext(),Request.Method.POST, "https://app.grocery-app.example/api/auth_cardno",
					new ResponseCardAuthListener(this, getSupportFragmentManager()), myErrorListener);

			req.setParams(params);
			req.setUdid();
			// 10-second timeout with Volley's default retry count and backoff.
			req.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

			/**
			 * 終了時にタグを指定してキューのリクエストを破棄する
			 */
			tag = InputActivity.class.getName();
			req.setTag(tag);
			queue.add(req);

			ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			// The progress bar is shown only when a network is active; without one it stays
			// hidden.
			if (activeNetwork != null) { // connected to the internet
				BirthdayInputFragment birthFragment = (BirthdayInputFragment)getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");
				birthFragment.setLoginProgressBarVisibility(ProgressBar.VISIBLE);

			}
		}
	}

	/**
	 * Parses the auth reply, shows a success or failure result, and updates the shared failure
	 * counter and preferences.
	 */
	class ResponseCardAuthListener extends CustomVolleyResponseListener{

		Activity activity;


		public ResponseCardAuthListener(Activity activity, FragmentManager fragmentManager){
			super(fragmentManager);
			this.activity = activity;
		}
		@Override
		public void onResponse(JSONObject response){
			super.onResponse(response);

			try {
				JSONObject data = response.getJSONObject("data");

				String errorCode = data.getString("error_code");
				// These values are discarded, but getString throws JSONException when a key is
				// missing, which sends the reply to the system error dialog.
				data.getString("authenticate_presence");
				data.getString("member_state_type");
				String privacy = data.getString("privacy_presence");
				String netClubRegisterPresence = data.getString("netclub_register_presence");

				if(errorCode.equals("G000")){

					// Success clears the failure count and timestamp so the next attempt starts
					// with no lock history.
					prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT", "0");
					prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME", "");

					// With "1" the barcode comes from the full returned card number. Otherwise the
					// last character is dropped first, e.g. "1234567890123" is written as
					// "123456789012". The stored "cardNo" keeps the full value either way.
					if(netClubRegisterPresence.equals("1")){

						String cardNo = response.getJSONObject("req").getString("cardno");
						String iconNo = data.getString("icon_no");
						String nickname = data.getString("nickname");


						BarcodeUtility barcodeUtility = new BarcodeUtility(activity);
						barcodeUtility.writeEANCodeInternal(cardNo);

						prefUtil.write("cardNo", cardNo);
						prefUtil.write("netclub_privacy", privacy);
						prefUtil.write("netclub_register_presence", netClubRegisterPresence);
						prefUtil.write("barcode_and_birthday_input_", "1");

						prefUtil.write("user_icon_no", iconNo);
						prefUtil.write("user_nickname", nickname);
					}
					else{

						String cardNo = response.getJSONObject("req").getString("cardno");
						String iconNo = data.getString("icon_no");
						String nickname = data.getString("nickname");

						SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(getApplicationContext());
						BarcodeUtility barcodeUtility = new BarcodeUtility(activity);
						String orgYaokoCardNo = cardNo.substring(0, cardNo.length() - 1);
						barcodeUtility.writeEANCodeInternal(orgYaokoCardNo);

						prefUtil.write("cardNo", cardNo);
						prefUtil.write("netclub_privacy", privacy);
						prefUtil.write("netclub_register_presence", netClubRegisterPresence);
						prefUtil.write("barcode_and_birthday_input_", "1");
						prefUtil.write("user_icon_no", iconNo);
						prefUtil.write("user_nickname", nickname);
					}

					BirthdayInputFragment birthFragment = (BirthdayInputFragment)getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");
					birthFragment.setLoginProgressBarVisibility(ProgressBar.GONE);

					//登録後、店舗未設定なら店舗選択へ
					if(prefUtil.read("my_shop_id").equals("") &&
							prefUtil.read("my_shop_regist_skip").equals("")){
						prefUtil.write("statusChange", "true");
						Intent intent = new Intent(getApplicationContext(), ShopActivity.class);
						// CLEAR_TASK with NEW_TASK removes this activity and the rest of the task,
						// so back cannot return to the login screens.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
					else {

						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}

					finish();
				}
				else{

					BirthdayInputFragment birthFragment = (BirthdayInputFragment)getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");
					birthFragment.setLoginProgressBarVisibility(ProgressBar.GONE);

					LoginErrorMessageDialogFragment loginErrorDialogFragment;

					YaokoConstLoginMessage loginMessage = new YaokoConstLoginMessage(1, 2);

					// "G003" uses the three-argument dialog factory; every other code passes an
					// extra true.
					if (errorCode.equals("G003")) {
						loginErrorDialogFragment = LoginErrorMessageDialogFragment.newInstance(errorCode, loginMessage.getLoginMessage(errorCode), loginMessage.getLoginInfoTo(errorCode));
					} else {
						loginErrorDialogFragment = LoginErrorMessageDialogFragment.newInstance(errorCode, loginMessage.getLoginMessage(errorCode), loginMessage.getLoginInfoTo(errorCode),true);
					}


					// The first failure records the time. Later failures keep counting while
					// checkLockTime accepts that time. Once it does not, counting restarts at 1
					// with a fresh time, e.g. failures 1, 2, expiry, then the next failure gives 1
					// again.
					inputErrorCount++;
					if(inputErrorCount == 1){
						prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME", DateFormatUtil.getCalendarString());
						prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT",String.valueOf(inputErrorCount));
					}
					else{
						if(DateFormatUtil.checkLockTime(prefUtil.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME"))) {
							prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT", String.valueOf(inputErrorCount));
						}
						else{
							//タイムオーバーしていたら一回目に戻る
							inputErrorCount = 1;
							prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT",String.valueOf(inputErrorCount));
							prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME",DateFormatUtil.getCalendarString());
						}
					}
					// From the fifth counted failure on, the time is refreshed and the fixed G003
					// lock message replaces the per-code dialog.
					if(inputErrorCount >= 5){
						prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT",String.valueOf(inputErrorCount));
						prefUtil.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME",DateFormatUtil.getCalendarString());

						LoginErrorMessageDialogFragment lockMessageDialog;
						lockMessageDialog = LoginErrorMessageDialogFragment.newInstance("G003", "複数回、入力に失敗しました。" +
								"カードセンターへ連絡をしてください。" + "\n問合番号 : G003", "http://www.grocery-app.example/faq/index.html",true);

						// Dialogs are shown only while resumed, because the fragment manager
						// cannot take a dialog after state is saved; when paused the activity just
						// finishes.
						if(activityResumedFlg){
							lockMessageDialog.show(getSupportFragmentManager(), "yaoko_error_dialog");
						}
						else{
							finish();
						}
					}
					else{
						if(activityResumedFlg){
							loginErrorDialogFragment.show(getSupportFragmentManager(), "yaoko_error_dialog");
						}
						else{
							finish();
						}
					}
				}
			} catch(JSONException e){
				e.printStackTrace();
				showSystemError();
			}
		}
	}

	/**
	 * Volley transport or HTTP failure. After the system error, a non-resumed activity is finished
	 * because no dialog could be shown.
	 */
	private Response.ErrorListener myErrorListener = new Response.ErrorListener(){

		@Override
		public void onErrorResponse(VolleyError error){
			showSystemError();
			if(!activityResumedFlg){
				finish();
			}
		}
	};

	/**
	 * Hides the progress bar and, while resumed, shows the S999 system error dialog.
	 */
	private void showSystemError(){
		// Hidden even when not resumed, so the spinner does not stay if the user comes back.
		hideLoginProgressBar();
		if(activityResumedFlg){
			YaokoConstLoginMessage loginMessage = new YaokoConstLoginMessage(1, 1);
			LoginErrorMessageDialogFragment loginErrorDialog = LoginErrorMessageDialogFragment.newInstance("S999", loginMessage.getLoginMessage("S999"), loginMessage.getLoginInfoTo("S999"));
			loginErrorDialog.show(getSupportFragmentManager(), "yaoko_error_dialog");
		}
	}

	/**
	 * Does nothing when the number fragment is current, because the tag may then find a
	 * non-birthday fragment.
	 */
	private void hideLoginProgressBar(){
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("YAOKO_BARCODE_INPUT");
		if(fragment instanceof BirthdayInputFragment){
			((BirthdayInputFragment)fragment).setLoginProgressBarVisibility(ProgressBar.GONE);
		}
	}

	/**
	 * Each run resets the failure count and flips lockFlg, so runs alternate between blocking and
	 * allowing birthday submissions.
	 */
	class MyTimerTask extends TimerTask{

		@Override
		public void run(){
			inputErrorCount = 0;

			if(lockFlg){
				lockFlg = false;
			}
			else{
				lockFlg = true;
			}
		}
	}
}
