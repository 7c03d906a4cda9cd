/*
 * Runs the member-club login screen, where a phone number or email and a password are sent as a
 * request and the chain of responses decides the next screen. Text watchers enable the login
 * button only while both fields hold text, and input filters drop disallowed characters. An email
 * login with an existing login status first sends a release-device request and queues the login
 * from its response. The login response either starts SMS authentication or stores card and
 * profile data, and both paths queue a point request whose response reconciles the stored shop and
 * may open the shop or main screen. The listeners share tag, the progress bar's visibility and
 * isCallLoginApiOnly.
 */
package com.quabelix.app.netclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.treasuredata.android.TreasureData;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.login.SmsAuthenticationActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.PointRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.TreasureDataManager;
import com.quabelix.app.util.YaokoConstLoginMessage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener classes below are inner, non-static classes. They read and write this activity's
 * fields directly and call its startActivity, finish and getSupportFragmentManager, so the request
 * chain's state lives here rather than in each listener.
 */
public class NetclubActivity extends AppCompatActivity {
    private TextView mailText;
    private TextView passwordText;
    private ImageView loginbutton;
    /**
     * Holds the tag of the most recently queued request. Each request builder overwrites it, and
     * onDestroy cancels only the requests whose tag equals the value held at that moment.
     */
    private String tag;
    private RequestQueue queue;
    /**
     * isSignalOn is checked in the login click handler before any request is built, so a failing
     * signal check shows the out-of-service alert instead of sending anything.
     */
    private SignalWatcher signal;
    /**
     * Built once in onCreate from the application context and used by
     * ResponseReleaseDeviceListener. Other methods build their own SharedPreferencesUtil
     * instances.
     */
    SharedPreferencesUtil prefUtil;
    //  画面が表示されている間だけダイアログを表示するためのフラグ
    private boolean netClubActivityOnResumeFlg = false;
    //  Repro用 NetClubActivity画面に入ったことを一回だけ送信
    private boolean reproOnceFlag = false;
    /**
     * The login listener sets this to false on the SMS path and to true on the stored-credentials
     * path. PointResponseListener opens the shop selection screen only when it is true, so the SMS
     * path never reaches that screen from here.
     */
    private boolean isCallLoginApiOnly = false;
    //  sms認証に必要な項目を保持
    private String cardNo_sms, nickname_sms, iconNo_sms, authenticatePresence_sms, prepaidStatus_sms;

    /**
     * mailFlag and passFlag mirror whether each field is non-empty. Each text watcher updates its
     * own flag and reads the other one, so the button state can be decided without reading the
     * other view.
     */
    private boolean mailFlag = false;
    private boolean passFlag = false;

    /**
     * Its visibility doubles as the busy state: onBackPressed ignores back presses while it is
     * visible, and every branch that ends the request chain sets it to GONE.
     */
    private View netClubProgressBar;
    /**
     * Matches only the 3-4-4 digit form, for example 090-1234-5678. Input in that form has its
     * hyphens removed, giving 09012345678. Other forms, such as 0901234-5678, are left as typed.
     */
    Pattern phoneNumberHyphenPattern = Pattern.compile("^[0-9]{3}-[0-9]{4}-[0-9]{4}$");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netclub);

        // The application singleton supplies the shared Volley request queue and the context for
        // preferences, so requests outlive this activity's view objects.
        YaokoApplication application = YaokoApplication.getInstance();
        Toolbar headerToolbar = findViewById(R.id.netclub_toolbar);
        setSupportActionBar(headerToolbar);
        ActionBar headerActionBar = getSupportActionBar();
        // The home-as-up slot shows a cancel icon. onOptionsItemSelected handles android.R.id.home
        // by sending an analytics event and finishing.
        headerActionBar.setDisplayHomeAsUpEnabled(true);
        headerActionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        headerActionBar.setTitle(R.string.netclub_toolbar_title);
        signal = new SignalWatcher(this);
        // Sends this screen's entry event when the activity is created, separately from the
        // ReproUtil screen event that onResume sends once.
        GoogleAnalyticsSender.sendFBEvent("REGISTER_2_NETCLUBLOGIN", "");

        //  Volleyライブラリによるリクエストキューの作成
        queue = application.getRequestQueue();
        // This instance is the one ResponseReleaseDeviceListener uses when it clears login data
        // after a successful release.
        prefUtil = new SharedPreferencesUtil(application);
        //  ログインボタンを取得
        loginbutton = findViewById(R.id.netclub_login_button);
        //  クリック時にパスワード再設定ページへ飛ぶ
        View noRegistButton = findViewById(R.id.netclub_no_regist);
        // Each link view opens a BrowserActivity page through its own listener class, and each
        // listener first sends its KtTreasureDataSender event.
        noRegistButton.setOnClickListener(new OnClickForgetPasswordButtonListener());
        //  クリック時にメールアドレス変更ページへ飛ぶ
        View noMailButton = findViewById(R.id.netclub_no_mail);
        noMailButton.setOnClickListener(new OnClickChangeMailListener());
        //  クリック時にお問い合わせページへ飛ぶ
        View noCardButton = findViewById(R.id.netclub_no_card);
        noCardButton.setOnClickListener(new OnClickNoLoginButtonListener());

        mailText = findViewById(R.id.netclub_mail_text);
        passwordText = findViewById(R.id.netclub_password_text);


        //   ログイン時の初期にログインボタンを無効化する
        if(mailText.length() == 0 && passwordText.length() == 0) {
            // An alpha of 100 out of 255 dims the image to show the disabled state, and 255
            // restores it. The check runs once, before the watchers are attached.
            loginbutton.setEnabled(false);
            loginbutton.setImageAlpha(100);
        }

        // The watcher only handles onTextChanged; the other two callbacks are required by the
        // interface and do nothing.
        mailText.addTextChangedListener(new TextWatcher() {
            //   テキスト入力中に変化した文字列を取得することが出できる
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //  テキストの長さが0でないときにtrueに変更する
                if(s.length() != 0) {
                    mailFlag = true;
                } else {
                    mailFlag = false;
                }
                //  IDフォームとパスワードフォームに文字が存在したら、ログインボタンを有効化する
                //  IDフォームが空の時、ログインボタンを無効化する
                if(s.length() != 0 && passFlag  == true) {
                    // Example: typing "a" into an empty mail field while the password is empty
                    // sets mailFlag to true, but passFlag is false, so the button stays disabled.
                    // Typing the first password character then enables it through the password
                    // watcher. Clearing this field disables the button whatever the password
                    // holds.
                    loginbutton.setEnabled(true);
                    loginbutton.setImageAlpha(255);
                } else if(s.length() == 0) {
                    loginbutton.setEnabled(false);
                    loginbutton.setImageAlpha(100);
                }
            }
            //   テキスト入力前の文字列を取得することができる
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            //   テキスト入力完了後に呼び出される
            public void afterTextChanged(Editable s) {}
        });

        // This mirrors the mail watcher with the roles swapped: passFlag is updated here, and
        // mailFlag decides whether a non-empty password enables the button.
        passwordText.addTextChangedListener(new TextWatcher() {
            //   テキスト入力中に変化した文字列を取得することが出できる
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //  テキストの長さが0でないときにtrueに変更する
                if(s.length() != 0) {
                    passFlag = true;
                } else {
                    passFlag = false;
                }
                //  IDフォームとパスワードフォームに文字が存在したら、ログインボタンを有効化する
                //  パスワードフォームが空の時、ログインボタンを無効化する
                if(s.length() != 0 && mailFlag  == true) {
                    // Reached only when the other field already holds text. A non-empty password
                    // with an empty mail field leaves the button in its current, disabled state.
                    loginbutton.setEnabled(true);
                    loginbutton.setImageAlpha(255);
                } else if(s.length() == 0) {
                    loginbutton.setEnabled(false);
                    loginbutton.setImageAlpha(100);
                }
            }
            //   テキスト入力前の文字列を取得することができる
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            //   テキスト入力完了後に呼び出される
            public void afterTextChanged(Editable s) {}
        });
        //  ログインボタンの作成
        View linkageButton = findViewById(R.id.netclub_login_button);
        // This is the same view as loginbutton. The listener receives this activity so the
        // response listeners it creates can pass it to BarcodeUtility.
        linkageButton.setOnClickListener(new OnClickLoginButtonListener(this));
        //  プログレスバーの作成
        netClubProgressBar = findViewById(R.id.netclub_progress);
        netClubProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  プログレスバー表示中は背後の画面を操作不可にする
            }
        });

        //  ログインフォームの数字とアルファベット、記号以外の入力を不可にする
        mailText.setFilters(new InputFilter[]{filterMail});
        // setFilters replaces the whole filter array of each view, so any filter set earlier on
        // these views no longer applies. The mail field also accepts '@' and '+', while the
        // password field does not.
        passwordText.setFilters(new InputFilter[]{filterPass});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every dialog in this class is shown only while this flag is true, which keeps
        // FragmentManager from committing a dialog after onPause.
        netClubActivityOnResumeFlg = true;
        //  Repro NetClubActivity画面に入ったことを送信
        if (!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_login));
            // The flag lives on this instance, so a recreated activity sends the screen event
            // again, while repeated resumes of the same instance do not.
            reproOnceFlag = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with endSession in onStop, so each visible period of the screen forms one
        // TreasureData session.
        TreasureData.startSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        netClubActivityOnResumeFlg = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //  残っているリクエストをキャンセル
        if(tag != null) {
            // tag is null until the first request is built, so nothing is cancelled when the
            // screen closes without a login attempt.
            queue.cancelAll(tag);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        TreasureData.endSession(this);
        // Queued events are uploaded after the session is ended, so the end-of-session event is
        // included in the upload.
        TreasureDataManager.td.uploadEvents();
    }

    @Override
    public void onBackPressed() {
        // ログイン中プログレスバーが表示されている時はバック処理を行わない
        if (netClubProgressBar.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows only the home-as-up icon.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Consumed without any action; only android.R.id.home closes the screen.
        if(id == R.id.action_settings) {
            return true;
        }
        if(id == android.R.id.home) {
            // The analytics event is sent before finish so it is recorded for the cancel tap. The
            // method then falls through to the superclass, which receives the already-handled
            // item.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: "09012345678" becomes "090-1234-5678", and "090-1234-5678" is returned unchanged.
     * Input that does not match needs at least 11 characters, or substring throws
     * StringIndexOutOfBoundsException. Characters after the eleventh are dropped.
     */
    private String placeHyphen(String phoneNumber) {
        String after = phoneNumber;
        //  電話番号のフォーマットになってない場合、ハイフンを付与
        if(!Pattern.compile("^[0-9]{3}-[0-9]{4}-[0-9]{4}$").matcher(phoneNumber).matches()) {
            after = phoneNumber.substring(0, 3) +"-"+phoneNumber.substring(3, 7)+"-"+phoneNumber.substring(7, 11);
        }
        return after;
    }
    //  保存しているログイン情報のprefを全て消す
    private void deletePref() {
        // Keys are cleared by writing empty strings, not by removing them. Readers in this class
        // treat "" as absent, for example the net_club_id and phone_number checks in
        // ResponseReleaseDeviceListener.
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
        //  プリファレンスからカード番号を削除
        preferencesUtil.write("cardNo", "");
        //  プリファレンスからネットクラブIDを削除
        preferencesUtil.write("net_club_id","");
        //  プリファレンスから電話番号を削除
        preferencesUtil.write("phone_number","");
        //  プリファレンスからプリペイドのステータスを削除
        preferencesUtil.write("user_prepaid_status","");
        //  プリファレンスからネットクラブプライバシーの値を削除
        preferencesUtil.write("netclub_privacy","");
        //  プリファレンスからポイントのキーバリュー削除
        preferencesUtil.write("point_balance","");
        // These four keys are the same ones that pointErrorDialogListener fills with defaults when
        // point_balance is empty.
        preferencesUtil.write("point_acquire_datetime","");
        preferencesUtil.write("total_price","");
        preferencesUtil.write("next_bonus_point_price","");
        preferencesUtil.write("next_bonus_point_amount","");

        //  バーコードが存在する場合は削除
        BarcodeUtility barcodeUtility = new BarcodeUtility(this);
        if(barcodeUtility.existsYaokoBarcode()) {
            // The barcode is deleted only if it exists, so a device that never wrote one goes
            // straight on to clearing the icon and nickname.
            barcodeUtility.deleteYaokoBarcode();
        }

        //  プリファレンスからアイコン番号とニックネームを削除
        preferencesUtil.write("user_icon_no","");
        preferencesUtil.write("user_nickname","");
    }

    /**
     * Handles the point response as a string map keyed by field name. On success it stores point
     * data and routes to a screen; on certain error codes it closes the screen or reports the
     * user's status. isRequesting keeps the progress bar up while a follow-up request is in
     * flight.
     */
    class PointResponseListener implements Response.Listener<HashMap<String, String>> {
        @Override
        public void onResponse(HashMap<String, String> response) {
            String error_code = response.get("error_code");
            //  後続のリクエストを送った場合はプログレスバーを閉じない
            boolean isRequesting = false;
            // The two constructor arguments choose which message set getLoginMessage and
            // getLoginInfoTo use. The error dialog in this listener's final branch reads from this
            // instance.
            YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(4, 4);
            SharedPreferencesUtil util = new SharedPreferencesUtil(getApplicationContext());
            // error_code is read from the map without a null check, so the map is expected to
            // always carry an "error_code" entry.
            if(error_code.equals("G000")) {
                HashMap map = new HashMap();
                map.put("my_shop_id", response.get("my_store"));
                map.put("point_balance", response.get("point_balance"));
                //  nullチェックを行う
                if (response.get("prepaidAmount") != null
                    && !response.get("prepaidAmount").equals("")) {
                    //  prepaidAmountを3桁区切りに変換; ex) 12345 -> 12,345
                    String prepaidAmount = String.format("%,d", Integer.parseInt(response.get("prepaidAmount")));
                    // Integer.parseInt throws NumberFormatException for a value that is not a
                    // whole number or that lies outside the int range. Only null and "" fall back
                    // to "0".
                    map.put("prepaidAmount", prepaidAmount);
                } else {
                    //  prepaidAmountがnullまたは空文字の場合、0を入れる
                    map.put("prepaidAmount", "0");
                }
                map.put("point_acquire_datetime", response.get("point_acquire_datetime"));
                map.put("total_price", response.get("total_price"));
                map.put("next_bonus_point_price", response.get("next_bonus_point_price"));
                map.put("next_bonus_point_amount", response.get("next_bonus_point_amount"));
                //  端末のマイショップ（書き込み前）をAPIのマイショップと比べる
                String phoneShopId = util.read("my_shop_id");
                util.write(map);
                try {
                    //  1秒待機
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //  マイショップが選択されているか判断
                //  マイショップが選択されていない
                if (response.get("my_store") != null && (util.read("my_shop_id")
                        .equals("") && response.get("my_store").equals(""))  &&
                        ( util.read("my_shop_regist_skip").equals("") &&
                                isCallLoginApiOnly == true) ){
                    //  マイショップ登録が行われたかの判別用状態変数
                    util.write("statusChange", "true");
                    //  マイショップ選択画面へ遷移
                    Intent i = new Intent(getApplicationContext(), ShopActivity.class);
                    // CLEAR_TASK with NEW_TASK makes the started screen the only activity in its
                    // task, so back navigation cannot return to the login screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    // Returns after finish(), so the shop checks below do not run in the same call.
                    finish();
                    return;
                }
                //  既にマイショップが設定されている
                if (phoneShopId.equals(response.get("my_store"))) {
                    //  SMS認証経由でない場合はメイン画面
                    if (util.read("smsTelNum").equals("")) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                } else {
                /*   マイショップが「登録されている」がAPI中との相違があるので設定し直す */
                    long myStoreSetTime = 0;
                    if (response.get("my_store") != null && !response.get("my_store").equals("")) {
                        // Long.valueOf throws NumberFormatException if my_store_set_datetime is
                        // absent or not numeric. With an empty my_store, the server time stays 0,
                        // so any stored registration time wins the comparison below.
                        myStoreSetTime = Long.valueOf(response.get("my_store_set_datetime"));
                    }

                    long registTime = 0;
                    if (!util.read("pref_mystore_regist_time").equals("")) {
                        // The stored registration time is parsed the same way. An empty preference
                        // keeps 0, and then the server's shop is sent unless the server time is
                        // negative.
                        registTime = Long.valueOf(util.read("pref_mystore_regist_time"));
                    }
                /* マイショップ情報をprefに保存したが、api連携結果がまだ返ってきてない場合、APIのレスポンスが古くなるため、
                  保存時間で最新のデータかを判断する */
                    String date = "";
                    String time = "";
                    Calendar c = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, hence the +1. The date and time parts are
                    // built without zero padding and are passed to DateFormatUtil.changeFormat
                    // with the same input and output patterns before being joined with a space.
                    date = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
                time = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);

                /* マイショップ登録APIの呼び出し */
                    date =
                            DateFormatUtil.changeFormat(date, "yyyy/MM/dd", "yyyy/MM/dd") + " " +
                                    DateFormatUtil.changeFormat(time, "HH:mm:ss", "HH:mm:ss");
                    Map shopMap = new HashMap();
                    // Example: a server time of 100 and a stored time of 200 send the device's
                    // previous shop and write it back to preferences. Equal times, or a server
                    // time of 200 against a stored time of 100, send the server's shop.
                    if (myStoreSetTime < registTime) {
                        //  prefの方が新しい場合はprefのマイショップを登録する
                        shopMap.put("shopid", phoneShopId);
                        util.write("my_shop_id", phoneShopId);
                    } else {
                        shopMap.put("shopid", response.get("my_store"));
                    }
                    shopMap.put("setTime", date);
                    MyRequest mySHopRegistRequest =
                            new MyRequest(getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/set_myshop",
                                    new ResponseMyShopRegistListener(getSupportFragmentManager()), myErrorListener);
                    mySHopRegistRequest.setParams(shopMap);
                    mySHopRegistRequest.setUdid();
                    mySHopRegistRequest.setCardNo();
                    // A 10-second timeout, one retry and a backoff multiplier of 1.0. The same
                    // policy is used for the login, point and user-status requests, while the
                    // release request uses 20 seconds and Volley's defaults.
                    mySHopRegistRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                    // Setting tag here means onDestroy will cancel this request if the activity is
                    // destroyed before the response arrives.
                    tag = NetclubActivity.class.getName();
                    mySHopRegistRequest.setTag(tag);
                    queue.add(mySHopRegistRequest);
                        //  SMS認証経由でない場合はメイン画面
                        if (util.read("smsTelNum").equals("")) {
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            finish();
                        }
                    // Keeps the progress bar visible, since ResponseMyShopRegistListener or
                    // myErrorListener hides it when the registration request completes.
                    isRequesting = true;
                }
            } else if(error_code.equals("G005") || error_code.indexOf("R") != -1
                    || error_code.indexOf("S") != -1){
                //  "R"と"S"が含まれるエラーが返る場合も画面を閉じる
                finish();
            } else if (error_code.equals("G009")){
                // When the response's member_state_type is empty, that empty value is sent; any
                // other value is replaced by "9". The status 40 and the stored card number are
                // sent with the device id.
                Map params = new HashMap();
                if (response.get("member_state_type").equals("")){
                    params.put("member_state_type", response.get("member_state_type"));
                } else {
                    params.put("member_state_type", "9");
                }
                params.put("netclub_member_status", "40");
                params.put("cardNo", util.read("cardNo"));
                MyRequest request =
                        new MyRequest(getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/set_user_status",
                                new ResponseUserStatusListener(getSupportFragmentManager(), error_code), myErrorListener);
                request.setParams(params);
                request.setUdid();
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                tag = NetclubActivity.class.getName();
                request.setTag(tag);
                queue.add(request);
                // Keeps the progress bar up until ResponseUserStatusListener or myErrorListener
                // hides it.
                isRequesting = true;
            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                LoginErrorMessageDialogFragment errorMessageDialogFragment =
                        LoginErrorMessageDialogFragment.newInstance(error_code, yaokoConstLoginMessage.getLoginMessage(error_code),yaokoConstLoginMessage.getLoginInfoTo(error_code));
                // The dialog is built in every case but shown only while the screen is resumed, so
                // an error that arrives in the background is dropped without any notice.
                if(netClubActivityOnResumeFlg) {
                    errorMessageDialogFragment.show(fragmentManager, "yaoko_error_dialog");
                }
            }
            //  ポイント取得完了後にプログレスバーを閉じる
            if (!isRequesting){
                netClubProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the shop registration response. A G000 or empty code stores the returned shop id and
     * finishes the screen; any other code shows an error dialog from message set 4, 6. The
     * progress bar is hidden on every path, including malformed JSON.
     */
    class ResponseMyShopRegistListener extends CustomVolleyResponseListener {

        public ResponseMyShopRegistListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            String shopId;
            SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
            try {
                // getJSONObject and getString throw JSONException when "data", "shopid" or
                // "error_code" is missing. That only prints the stack trace, and no dialog is
                // shown.
                JSONObject jsonData = response.getJSONObject("data");
                //  マイショップ登録APIから店舗IDと状態コードを取得する
                shopId = jsonData.getString("shopid");
                String error_code = jsonData.getString("error_code");
                if (error_code.equals("G000") || error_code.equals("")){
                    // The shop id is written only on success, so a failed registration leaves
                    // whatever value the point listener or the timestamp comparison stored
                    // earlier.
                    preferencesUtil.write("my_shop_id", shopId);
                    //  全ての処理終了後に遷移
                    finish();
                } else {
                    //エラー処理
                    YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(4, 6);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    LoginErrorMessageDialogFragment errorMessageDialogFragment =
                            LoginErrorMessageDialogFragment.newInstance(error_code,
                                    yaokoConstLoginMessage.getLoginMessage(error_code),yaokoConstLoginMessage.getLoginInfoTo(error_code));
                    if(netClubActivityOnResumeFlg) {
                        errorMessageDialogFragment.show(fragmentManager, "yaoko_error_dialog");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            //  プログレスバーを閉じる
            netClubProgressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the error dialog for the error code captured from the point response once the
     * user-status request succeeds, then clears the stored login data with deletePref. The
     * response body is not inspected here.
     */
    class ResponseUserStatusListener extends CustomVolleyResponseListener {
        String error_code;

        public ResponseUserStatusListener(FragmentManager fragmentManager, String error_code) {
            super(fragmentManager);
            this.error_code = error_code;
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            // The progress bar is hidden before the dialog is built, so the login form is usable
            // again even when the dialog is skipped while paused.
            netClubProgressBar.setVisibility(View.GONE);
            YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(4, 4);
            FragmentManager fragmentManager = getSupportFragmentManager();

            LoginErrorMessageDialogFragment errorMessageDialogFragment =
            LoginErrorMessageDialogFragment.newInstance(error_code,
                     yaokoConstLoginMessage.getLoginMessage(error_code),yaokoConstLoginMessage.getLoginInfoTo(error_code));
            if(netClubActivityOnResumeFlg) {
                errorMessageDialogFragment.show(fragmentManager, "yaoko_error_dialog");
            }
            // deletePref runs whether or not the dialog was shown, so the card, point and profile
            // preferences and the barcode are cleared in both cases.
            deletePref();
        }
    }

    /**
     * Handles the login response. It extracts the card and profile fields, then either starts SMS
     * authentication for prepaid statuses 10, 20 and 30 or stores the credentials. Both paths then
     * write the card barcode and queue a point request, and any other code shows an error dialog
     * from message set 1, 3.
     */
    class ResponseNetclubLoginListener extends CustomVolleyResponseListener {
        Activity activity;

        public ResponseNetclubLoginListener(Activity activity, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;
        }
        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            //  ポイント取得のAPIを呼んだ場合はインジケータを表示したままにする
            boolean isFinish = false;

            try {
                JSONObject jsonData = response.getJSONObject("data");
                // The result is discarded, but getJSONObject throws if the response has no "error"
                // object. In that case the catch block hides the progress bar and no dialog is
                // shown.
                response.getJSONObject("error");
                //  api-loginから状態コードを取得する
                String error_code = jsonData.getString("error_code");
                //  各種値を取得する(api-loginから)
                String cardNo = jsonData.getString("yaoko_card_no");
                String iconNo = jsonData.getString("icon_no");
                String nickname = jsonData.getString("nickname");
                jsonData.getString("netclub_member_status");
                String prepaidStatus = jsonData.getString("prepaidStatus");
                String authenticatePresence = jsonData.getString("authenticate_presence");
                String tel = jsonData.getString("tel");
                // The field text is read again, not the trimmed value that was submitted, so the
                // stored ID is the untrimmed text with only the 3-4-4 hyphen form stripped.
                String phoneNumber = NetclubActivity.this.mailText.getText().toString();
                //  電話番号の場合、ハイフンを除去
                if (phoneNumberHyphenPattern.matcher(phoneNumber).matches()) {
                    phoneNumber = phoneNumber.replaceAll("-", "");
                }
                SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(getApplicationContext());
                if(error_code.equals("G000")){
                    //  プリペイドステータスが10,20,30の場合はSMS認証画面に遷移する
                    if(prepaidStatus.equals("10") || prepaidStatus.equals("20") ||
                            prepaidStatus.equals("30") ) {
                        // An '@' marks an email login. The phone number sent to SMS authentication
                        // then comes from the response's tel field, with all hyphens removed.
                        if (phoneNumber.contains("@")) {
                            //  メールアドレスでログインした場合は、レスポンスの電話番号を利用する
                            phoneNumber = tel.replaceAll("-","" );
                            preferencesUtil.write("smsTelNum", phoneNumber);
                        } else {
                            // A non-empty smsTelNum later stops PointResponseListener from opening
                            // the main screen, since the SMS screen takes over the flow.
                            preferencesUtil.write("smsTelNum", phoneNumber);
                        }
                        //login時の変数からsmsで必要になるデータを保存
                        cardNo_sms = cardNo ;
                        iconNo_sms = iconNo;
                        nickname_sms = nickname;
                        authenticatePresence_sms = authenticatePresence;
                        prepaidStatus_sms = prepaidStatus;
                        // Set to false before the point request below is queued, so the point
                        // response skips the shop selection branch.
                        isCallLoginApiOnly = false;

                        //  表示用に下4桁以外をマスクした電話番号と、ハイフン区切りの電話番号を作成
                        String maskedPhoneNumber;
                        if (!phoneNumber.equals("")) {
                            // substring(7, 11) needs at least 11 characters. Example: 09012345678
                            // gives the masked "***-****-5678" and the display form
                            // "090-1234-5678". An empty number is passed through unchanged for
                            // both extras.
                            maskedPhoneNumber = "***-****-" + phoneNumber.substring(7, 11);
                            phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7)
                                    + "-" + phoneNumber.substring(7, 11);
                        } else {
                            maskedPhoneNumber = phoneNumber;
                        }
                        // Both versions of the number and the saved login fields are passed as
                        // extras, and preScreen tells the SMS screen which screen started it.
                        Intent i = new Intent(KtBaseApplication.getInstance().getApplicationContext(),
                                SmsAuthenticationActivity.class);
                        i.putExtra("phoneNumberNonMask", phoneNumber);
                        i.putExtra("phoneNumber", maskedPhoneNumber);
                        i.putExtra("preScreen", "NetclubActivity");
                        i.putExtra("cardNo", cardNo_sms);
                        i.putExtra("iconNo", iconNo_sms);
                        i.putExtra("nickname", nickname_sms);
                        i.putExtra("authenticatePresence", authenticatePresence_sms);
                        i.putExtra("prepaidStatus", prepaidStatus_sms);

                        PointRequest smsPointRequest =
                                new PointRequest(getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/get_point",
                                        new PointResponseListener(), pointErrorDialogListener);
                        smsPointRequest.setParams();
                        smsPointRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                        tag = NetclubActivity.class.getName();
                        smsPointRequest.setTag(tag);
                        // Queued with this activity's tag, so it is cancelled if onDestroy runs
                        // before the response arrives.
                        queue.add(smsPointRequest);
                        isFinish = true;

                        // Blocks the calling thread for 500 ms between queuing the point request
                        // and starting the SMS screen. An interruption lands in the
                        // InterruptedException catch, which leaves isFinish true and skips the
                        // rest of this branch.
                        Thread.sleep(500);
                        startActivity(i);
                        finish();
                    } else {

                        // Set to true so that the point response may open the shop selection
                        // screen when neither the server nor the device has a shop.
                        isCallLoginApiOnly = true;
                        //  ログイン情報をprefに保存する
                        if (phoneNumber.contains("@")) {
                            // An email is stored under net_club_id and a phone number under
                            // phone_number. ResponseReleaseDeviceListener reads these keys to
                            // choose its error message set.
                            preferencesUtil.write("net_club_id", phoneNumber);
                        } else {
                            preferencesUtil.write("phone_number", phoneNumber);
                        }
                        preferencesUtil.write("cardNo", cardNo);
                        preferencesUtil.write("user_icon_no", iconNo);
                        preferencesUtil.write("user_nickname", nickname);
                        preferencesUtil.write("user_prepaid_status", prepaidStatus);
                        preferencesUtil.write("authenticate_presence", authenticatePresence);
                    }

                    //  カードのバーコードを保存してポイントを取得する
                    BarcodeUtility barcodeUtility = new BarcodeUtility(activity);
                    barcodeUtility.writeEANCodeInternal(cardNo);
                    // The key's trailing underscore is part of the key name as used here.
                    preferencesUtil.write("barcode_and_birthday_input_", "9");

                    PointRequest pointRequest =
                            new PointRequest(getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/get_point",
                                    new PointResponseListener(), pointErrorDialogListener);
                    pointRequest.setParams();
                    pointRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
                    tag = NetclubActivity.class.getName();
                    pointRequest.setTag(tag);
                    queue.add(pointRequest);
                    // Leaves the progress bar visible; PointResponseListener or
                    // pointErrorDialogListener hides it.
                    isFinish = true;

                } else {
                    //エラー処理
                    YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(1, 3);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    LoginErrorMessageDialogFragment errorMessageDialogFragment =
                            LoginErrorMessageDialogFragment.newInstance(error_code, yaokoConstLoginMessage.getLoginMessage(error_code), yaokoConstLoginMessage.getLoginInfoTo(error_code));
                    if(netClubActivityOnResumeFlg) {
                        errorMessageDialogFragment.show(fragmentManager, "yaoko_error_dialog");
                    }
                    // The progress bar is hidden below, so the form can be used again after the
                    // dialog.
                    isFinish = false;

                }

            } catch (JSONException e) {
                // Malformed or incomplete JSON hides the progress bar without showing any message.
                isFinish = false;
                e.printStackTrace();
            } catch (InterruptedException e) {
                // isFinish keeps its last value here. When the interruption came from the sleep, a
                // point request is already queued and the bar stays visible.
                e.printStackTrace();
            }
            if(!isFinish) {
                //  ログインエラーだった場合、インジケータを消して、再びログイン画面を操作可能にする
                netClubProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the release-device response. G000, G006 and G010 clear the card, shop-skip, flyer,
     * credential, point, barcode and profile data. Any other code hides the progress bar and shows
     * a dialog whose message set depends on the stored credentials and the privacy flag.
     */
    class ResponseReleaseDeviceListener extends CustomVolleyResponseListener {
        Activity activity;

        public ResponseReleaseDeviceListener(Activity activity, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            try {
                JSONObject jsonError = response.getJSONObject("data");

                String codeError = jsonError.getString("error_code");

                if(codeError.equals( "G000")
                        ||codeError.equals("G006")
                        ||codeError.equals("G010")) {

                    // Unlike deletePref, this list also clears my_shop_regist_skip and
                    // new_chirashi_id, which lets the shop selection branch in
                    // PointResponseListener apply to the next login.
                    prefUtil.write("cardNo", "");
                    prefUtil.write("my_shop_regist_skip", "");
                    prefUtil.write("new_chirashi_id", "");
                    prefUtil.write("net_club_id","");
                    prefUtil.write("phone_number","");
                    prefUtil.write("user_prepaid_status","");
                    prefUtil.write("netclub_privacy","");
                    prefUtil.write("point_balance","");
                    prefUtil.write("point_acquire_datetime","");
                    prefUtil.write("total_price","");
                    prefUtil.write("next_bonus_point_price","");
                    prefUtil.write("next_bonus_point_amount","");

                    //  バーコードが存在する場合は削除
                    BarcodeUtility barcodeUtility = new BarcodeUtility(activity);
                    if (barcodeUtility.existsYaokoBarcode()) {
                        barcodeUtility.deleteYaokoBarcode();
                    }
                    //  プリファレンスからアイコン番号とニックネームを削除
                    prefUtil.write("user_icon_no","");
                    prefUtil.write("user_nickname","");

                } else {
                    // Example: with net_club_id and phone_number both empty and netclub_privacy
                    // "1", message set 3, 5 is used; any other privacy value gives 2, 5; a stored
                    // email or phone number gives 4, 5.
                    YaokoConstLoginMessage yaokoConstLoginMessage;
                    if (prefUtil.read("net_club_id").equals("") &&
                            prefUtil.read("phone_number").equals("")){
                        if (prefUtil.read("netclub_privacy").equals("1")){
                            yaokoConstLoginMessage = new YaokoConstLoginMessage(3, 5);
                        } else {
                            yaokoConstLoginMessage = new YaokoConstLoginMessage(2, 5);
                        }
                    } else {
                        yaokoConstLoginMessage = new YaokoConstLoginMessage(4, 5);
                    }
                    // On the success codes the progress bar is left visible, because the subclass
                    // in netClubLogout goes straight on to the login request.
                    netClubProgressBar.setVisibility(View.GONE);
                    //  エラーコードに応じたダイアログをユーザーへ表示する
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    LoginErrorMessageDialogFragment errorMessageDialogFragment =
                            LoginErrorMessageDialogFragment.newInstance(codeError, yaokoConstLoginMessage.getLoginMessage(codeError), yaokoConstLoginMessage.getLoginInfoTo(codeError));
                    if(netClubActivityOnResumeFlg) {
                        errorMessageDialogFragment.show(fragmentManager, "yaoko_error_dialog");
                    }
                }

            } catch (JSONException e) {
                // A malformed response hides the progress bar. The subclass in netClubLogout still
                // calls netClubLogin after this method returns.
                netClubProgressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }
    //  会員登録したいがをクリック時の処理
    // Hpに飛ぶ
    class OnClickNoRegistButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The page address and the fixed title are passed as extras to BrowserActivity. The
            // intent is started through this activity, so no new-task flag is needed even though
            // the application context builds it.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_NETCLUBLOGIN_BROWSER();
            Uri websiteUri = Uri.parse("https://nc.shop-net.example/member/login#new_registration");
            Intent intent =
                    new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
            intent.putExtra("url", websiteUri.toString());
            intent.putExtra("title", "ネットクラブ");
            startActivity(intent);
        }
    }

    //  パスワードを忘れた場合の処理
    class OnClickForgetPasswordButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Same pattern as the other link listeners: one analytics event, then a
            // BrowserActivity with a url extra and a title extra.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_PASSWORD_BROWSER();
            Uri websiteUri = Uri.parse("https://nc.shop-net.example/member/passwords/new");
            Intent i =
                    new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
            i.putExtra("url", websiteUri.toString());
            i.putExtra("title", "ネットクラブ");
            startActivity(i);
        }
    }

    //  メールアドレス変更処理
    class OnClickChangeMailListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The address is parsed into a Uri and turned back into a string before it is passed,
            // so BrowserActivity receives the parsed form.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_CHANGEMAIL_BROWSER();
            Uri websiteUri = Uri.parse("https://nc.shop-net.example/member/emails/new");
            Intent i =
                    new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
            i.putExtra("url", websiteUri.toString());
            i.putExtra("title", "ネットクラブ");
            startActivity(i);
        }
    }

    //    カードを忘れてしまった場合の処理
    class OnClickNoCardButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Follows the same event-then-browser pattern as the other link listeners, with its
            // own analytics event and page.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_YAOKOCARD_BROWSER();
            Uri websiteUri = Uri.parse("https://www.shop-net.example/contact/faq/#a04");
            Intent i =
                    new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
            i.putExtra("url", websiteUri.toString());
            i.putExtra("title", "ネットクラブ");
            startActivity(i);
        }
    }

    //    ネットクラブ連携が行えない時の処理
    //  ログイン処理ができない場合はお問い合わせページへ
    class OnClickNoLoginButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Attached in onCreate to the netclub_no_card view; it sends the contact event and
            // opens the contact page.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_NETCLUBLOGIN_CONTACT_BROWSER();
            Uri websiteUri = Uri.parse("https://nc.shop-net.example/member/contacts/new");
            Intent i =
                    new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
            i.putExtra("url", websiteUri.toString());
            i.putExtra("title", "ネットクラブ");
            startActivity(i);
        }
    }

    /**
     * Validates the form on each click, then picks the request path. A phone login goes straight
     * to the login request, and an email login with an existing login status releases the device
     * first. Without a signal, only an alert is shown.
     */
    class OnClickLoginButtonListener implements  View.OnClickListener {
        Activity activity;

        public OnClickLoginButtonListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v) {
            // Disables the tapped view and re-enables it 3000 ms later through a Handler on the
            // current thread's looper, so repeated taps within three seconds are ignored even if
            // validation returns early.
            v.setEnabled(false);
            new Handler().postDelayed(new Runnable(){
                // Runnableを3秒後に処理する
                public void run() {

                    // ボタンを有効にする
                    v.setEnabled(true);
                }
            }, 3000);
            // The apply event is sent before validation, so it is recorded even for clicks that
            // end in an alert.
            KtTreasureDataSender.sendREGISTER_2_NETCLUBLOGIN_B_APPLY_LINKAGE();
            String loginInfo, password;
            AlertMessageDialogFragment alert;
            loginInfo = mailText.getText().toString();

            //  ログイン情報入力フォームの入力内容をチェックする
            if (loginInfo.equals("") && !passwordText.getText().toString().equals("")) {
                alert = AlertMessageDialogFragment.newInstance(getResources().
                        getString(R.string.netclub_account_empty));
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            } else if (!loginInfo.equals("") && passwordText.getText().toString().equals("")) {
                alert = AlertMessageDialogFragment.newInstance(getResources().
                        getString(R.string.netclub_password_empty));
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            } else if (loginInfo.equals("") && passwordText.getText().toString().equals("")) {
                alert = AlertMessageDialogFragment.newInstance(getResources().
                        getString(R.string.netclub_empty));
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            }

            // Accepts only printable ASCII from space to tilde plus the halfwidth range from ｡ to
            // ﾟ, so full-width letters or digits make the later check show the invalid-address
            // alert.
            Pattern hankaku = Pattern.compile("^[ -~｡-ﾟ]+$");
            //  前後の空白を除去
            loginInfo = loginInfo.trim();

            //  途中に空白を含む入力は不正とする
            Pattern twoByteStr = Pattern.compile("^[a-zA-Z0-9._-]+\\s+[ -~｡-ﾟ]+$");
            // Example: "user name@x" matches, because a run of letters is followed by a space and
            // more printable text, so it is rejected. "username@x" does not match and goes on to
            // the next check.
            if (twoByteStr.matcher(loginInfo).matches()) {
                alert = AlertMessageDialogFragment.newInstance("メールアドレスが不正です。\nメールアドレスに誤りがないかご確認ください");
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            }

            if (!hankaku.matcher(loginInfo).matches()) {
                alert = AlertMessageDialogFragment.newInstance("メールアドレスが不正です。\nメールアドレスに誤りがないかご確認ください");
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            }

            password = passwordText.getText().toString();
            // Only letters, digits, '.', '_' and '-' pass. The pattern has no length bound, so a
            // one-character password reaches the request.
            Pattern password_patt = Pattern.compile("^[a-zA-Z0-9._-]+$");
            if (!password_patt.matcher(password).matches()) {
                alert = AlertMessageDialogFragment.newInstance("パスワードは6文字以上で、半角の英字と数字を組み合わせてください。");
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                return;
            }

            // Input without an '@' is treated as a phone number and logs in directly, without a
            // release-device request, whatever the stored login status.
            if (!loginInfo.equals("") && !password.equals("") && signal.isSignalOn() && !loginInfo.contains("@")) {
                //  電話番号の場合、ハイフンを除去
                if (phoneNumberHyphenPattern.matcher(loginInfo).matches()) {
                    loginInfo = loginInfo.replaceAll("-", "");
                }

                netClubLogin(loginInfo, password);

            } else if(!loginInfo.equals("") && !password.equals("") && signal.isSignalOn()) {
                // Reached only for input containing '@' when the signal is on, because the phone
                // branch above takes every other non-empty input with a signal.
                LoginStatusUtil loginStatusUtil =
                        new LoginStatusUtil(YaokoApplication.getInstance().getApplicationContext());
                //  ログイン済みの場合は先にログアウト連携を行う
                String loginStatus = loginStatusUtil.getLoginStatus();
                // The login request is queued once the release response arrives. The release
                // listener clears the stored card and profile data on its success codes.
                if ("netclub_privacy_no".equals(loginStatus) || "netclub_privacy_yes".equals(loginStatus)) {
                    // Only the two stored statuses named here trigger the release; any other value
                    // logs in directly.
                    netClubLogout(loginInfo, password);
                } else {
                    netClubLogin(loginInfo, password);
                }
            } else {
                //  通信不良時はアラートを出して抜ける
                alert = AlertMessageDialogFragment.newInstance(getResources().
                        getString(R.string.out_of_service));
                alert.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }

        /**
         * Queues the release-device request and shows the progress bar. The login with the given
         * credentials is queued once the release response arrives. It also marks the analytics
         * profile as unlinked and logged out before the result is known.
         */
        private void netClubLogout(final String loginInfo, final String password) {
            // The release request carries the device id and the stored card number, and its
            // response listener is an anonymous subclass that adds the login step.
            Context context = getApplicationContext();
            //  ネットクラブリリースデバイス時のAPI
            ResponseReleaseDeviceListener responseListener =
                    new ResponseReleaseDeviceListener(activity, getSupportFragmentManager()) {
                        @Override
                        public void onResponse(JSONObject response) {
                            super.onResponse(response);
                            // Called after the base handling for any response that is delivered,
                            // so a release that fails with an error code shows its dialog and
                            // still sends the login. A network failure goes to myErrorListener
                            // instead, and no login follows.
                            netClubLogin(loginInfo, password);
                        }
                    };
            //  リクエストの作成と実行
            MyRequest netClubReleaseRequest =
                    new MyRequest(context, Request.Method.POST, "https://app.shop-app.example/api/release_device", responseListener, myErrorListener);
            netClubReleaseRequest.setUdid();
            netClubReleaseRequest.setCardNo();
            // A 20-second timeout with Volley's default retry count and backoff multiplier, longer
            // than the 10 seconds the other requests use.
            netClubReleaseRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The SettingActivity name is used here, and netClubLogin sets tag back to this
            // activity's name when the login request is built.
            tag = SettingActivity.class.getName();
            netClubReleaseRequest.setTag(tag);
            queue.add(netClubReleaseRequest);

            //  リリースデバイスのリクエストをした際にプログレスバーを表示させる
            netClubProgressBar.setVisibility(View.VISIBLE);

            //  リリースデバイス時に各プロファイルの設定変更
            ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_card_regist_status),
                    getString(R.string.repro_user_profile_set_nolink));
            ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_netclub_login_status),
                    getString(R.string.repro_user_profile_set_nologin));
        }

        /**
         * Builds the login request with the ID, the password and the device id, shows the progress
         * bar, queues the request and then sends the ReproUtil login event and profile. Those are
         * sent when the request is queued, before its result is known.
         */
        private void netClubLogin(String loginInfo, String password) {
            Map params = new HashMap();
            //  ID情報をセット
            params.put("loginId", loginInfo);
            // パスワード情報をセット
            params.put("password", password);

            Context context = getApplicationContext();
            Activity activity = this.activity;

            ResponseNetclubLoginListener listener = new ResponseNetclubLoginListener(activity, getSupportFragmentManager());

            MyRequest request =
                    new MyRequest(context, Request.Method.POST, "https://app.shop-app.example/api/auth_login", listener, myErrorListener);

            request.setParams(params);
            request.setUdid();
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
            tag = NetclubActivity.class.getName();
            request.setTag(tag);
            //  プログレスバーを表示
            netClubProgressBar.setVisibility(View.VISIBLE);
            queue.add(request);
            //  Repro ログインボタンイベントを送信する
            ReproUtil.track(getString(R.string.repro_event_complete_login));
            //  Repro ユーザープロファイルを送信する
            ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_netclub_login_status),
                    getString(R.string.repro_user_profile_set_login));
        }
    }

    /**
     * The error listener shared by the login, release, shop registration and user-status requests.
     * A TimeoutError gets its own message, any other failure gets the out-of-service text, and the
     * progress bar is hidden in every case.
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // サーバー接続ができない場合は、ユーザーに利用ができないことを通知する
            if (error == null) {
                AlertMessageDialogFragment serverStateDialogFragment = AlertMessageDialogFragment.newInstance(
                        getResources().getString(R.string.out_of_service));
                // As with the other dialogs, a failure while paused only hides the progress bar
                // and shows nothing.
                if (netClubActivityOnResumeFlg) {
                    serverStateDialogFragment.show(
                            getSupportFragmentManager(), "yaoko_alert_dialog");
                }
            } else {
                AlertMessageDialogFragment alertMessageDialogFragment;
                if (error instanceof TimeoutError) {
                    alertMessageDialogFragment = AlertMessageDialogFragment
                            .newInstance("通信がタイムアウトしました。");
                } else {
                    alertMessageDialogFragment = AlertMessageDialogFragment
                            .newInstance(getResources().getString(R.string.out_of_service));
                }
                if (netClubActivityOnResumeFlg) {
                    alertMessageDialogFragment.show(getSupportFragmentManager(),
                            "yaoko_alert_dialog");
                }
            }
            netClubProgressBar.setVisibility(View.GONE);
        }
    };

    /**
     * The error listener for both point requests. When no point balance is stored yet, it writes
     * placeholder values for display: balance 0, the current time, total 0, and 500 for both
     * next-bonus fields. It does not change screens.
     */
    private Response.ErrorListener pointErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if(error != null) {
                //  GetPointApiからポイント情報が取得できない場合、Preferencesが空だった時に
                //  表示する値をいれる
                SharedPreferencesUtil util = new SharedPreferencesUtil(getApplicationContext());
                // Existing point data is kept, so a failed refresh after an earlier success shows
                // the last stored values.
                if(util.read("point_balance").equals("")) {
                    util.write("point_balance", "0");
                    util.write("point_acquire_datetime"
                            , DateFormatUtil.getCalendarString());
                    util.write("total_price", "0");
                    util.write("next_bonus_point_price", "500");
                    util.write("next_bonus_point_amount", "500");
                }
            }
            //  プログレスバーを閉じる
            netClubProgressBar.setVisibility(View.GONE);
        }
    };

    //  ログインフォームの数字とアルファベット、記号以外の入力を不可にする
    protected InputFilter filterPass = new InputFilter(){
        // source is the whole inserted text, not only the start to end slice, so a paste such as
        // "ab c" is dropped entirely because of one space. A deletion passes an empty source, and
        // returning "" still removes the text.
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            Pattern p = Pattern.compile("^[a-zA-Z0-9._-]+$");
            Matcher m = p.matcher(source);

            if (!m.matches()){
                // 正規表現にマッチしない文字列は入力させない
                return "";
            }

            // Returning null keeps the inserted text unchanged.
            return null;
        }
    };

    protected InputFilter filterMail = new InputFilter(){
        // Same mechanism as filterPass, with '@' and '+' added to the allowed set. Typing a space
        // or a full-width character inserts nothing.
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            Pattern p = Pattern.compile("^[a-zA-Z0-9@+._-]+$");
            Matcher m = p.matcher(source);

            if (!m.matches()){
                // 正規表現にマッチしない文字列は入力させない
                return "";
            }

            return null;
        }
    };
}
