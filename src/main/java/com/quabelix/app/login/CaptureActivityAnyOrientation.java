/*
 * Runs a camera barcode scan to link a member card. Each scanned text is posted to a card
 * authentication endpoint; on success the card data is stored in preferences and the app opens
 * shop registration or the main screen in a cleared task. When camera permission is missing,
 * onCreate does not scan: a new CustomCaptureManager is built later from the permission result or
 * on return from the app settings screen. While a request runs the progress bar is visible and
 * blocks back and home. Failed, unparsable or errored responses call rearmScanner to hide the bar
 * and scan again.
 */
package com.quabelix.app.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.treasuredata.android.TreasureData;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.TreasureDataManager;
import com.quabelix.app.util.YaokoConstLoginMessage;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * バーコードを読み取ってカード連携を行うアクティビティ
 */
public class CaptureActivityAnyOrientation extends AppCompatActivity {
    /**
     * Also gets key presses through onKeyDown, and is resumed after each check that does not
     * succeed.
     */
    protected DecoratedBarcodeView barcodeView;
    /**
     * Stays null until camera permission is granted, so every lifecycle forward below checks it
     * first.
     */
    private CaptureManager captureManager;//バーコード読み取り用の、ライブラリインスタンス
    private RequestQueue queue;
    /**
     * Checked before each request; when isSignalOn() is false, no request is sent.
     */
    private SignalWatcher signal;
    private ProgressBar barcodeReadProgressBar;
    /**
     * Set when the first card check is queued; onDestroy cancels by this tag only if it was set.
     */
    private String tag;

    /**
     * Request code that routes the permission answer back to onRequestPermissionsResult;
     * REQUEST_CODE_SETTING does the same for the settings screen and onActivityResult.
     */
    private int REQUEST_CODE_CAMERA_PERMISSION = 1;
    private int REQUEST_CODE_SETTING = 2;
    /**
     * Cleared whenever permission must be requested, which makes onCreate skip building the
     * scanner; set again once the permission is granted.
     */
    private boolean canUseCameraFlg = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture_layout);

        YaokoApplication app = YaokoApplication.getInstance();
        // The queue is shared by the application, so pending requests are cancelled by tag rather
        // than by stopping the queue.
        queue = app.getRequestQueue();
        signal = new SignalWatcher(this);
        barcodeReadProgressBar = (ProgressBar)findViewById(R.id.barcode_read_progress);
        // Sent on every creation of this activity.
        GoogleAnalyticsSender.sendFBEvent("REGISTER_3_SCAN", "");


        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);

        //======================================================================
        //  カメラパーミッション有効かチェック
        //======================================================================
        if((Build.VERSION.SDK_INT >= 23) && (PermissionChecker.checkSelfPermission(app, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            //パーミッションチェック
            requestCameraPermission();
        }
        // Below API 23, or with permission already granted, the flag is still true and scanning
        // starts here; otherwise it starts from onRequestPermissionsResult or onActivityResult.
        if(canUseCameraFlg) {
            captureManager = new CustomCaptureManager(this, barcodeView);
            // Passing savedInstanceState lets the capture manager restore its own state after
            // recreation.
            captureManager.initializeFromIntent(getIntent(), savedInstanceState);
            // decode() arms a single scan whose result reaches returnResult; the library pauses
            // the view on a hit, so each retry path resumes the view and calls decode() again.
            captureManager.decode();
        }
        ImageView numberInputButton = (ImageView)findViewById(R.id.barcode_read_number);
        numberInputOnClickListener numberInputOnClickListener = new numberInputOnClickListener();
        numberInputButton.setOnClickListener(numberInputOnClickListener);
        //バーコード画面のホームボタン接続
        ImageView homeButton = (ImageView)findViewById(R.id.barcode_camera_home);
        homeButton.setOnClickListener(new OnHomeButtonClickListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session opened here is closed in onStop.
        TreasureData.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TreasureData.endSession(this);
        // Buffered analytics events are uploaded each time the screen stops.
        TreasureDataManager.td.uploadEvents();
    }

    @Override
    public void onResume() {
        super.onResume();


        if(captureManager != null) {
            captureManager.onResume();
        }

        // One time only tracking
        if (!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_login));
            // The flag is an instance field and is not saved, so a recreated activity tracks the
            // screen once more.
            reproOnceFlag = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(captureManager != null) {
            captureManager.onDestroy();
        }
        if(tag != null){
            // Cancels any card check still queued under this activity's tag, so its listener does
            // not run after destroy.
            queue.cancelAll(tag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }


    /**
     * Returns true when the stored birth-date error count is 5 or more and checkLockTime(old_time,
     * 10) returns true. If the count has reached 5 but that check returns false, it resets the
     * count to 0, clears the time and returns false. A count below 5 gives false.
     */
    private boolean isKeyLock(){
        SharedPreferencesUtil pref = new SharedPreferencesUtil(getApplicationContext());
        //　属性存在チェック
        if(pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT").equals("")){
            // An empty value is replaced by 0 so that parseInt below does not throw on an empty
            // string.
            pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT","0");
        }
        String count = pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT");
        int errorCount = Integer.parseInt(count);
        if(errorCount >= 5){
            String old_time = pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME");
            if(DateFormatUtil.checkLockTime(old_time,10)){
                return true;
            }else{
                //時間が超えた
                pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT","0");
                pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME","");
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Offers each key to the scanner view first; keys it does not handle go to the default
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * カメラパーミッションを要求する
     *  説明が必要な場合は設定画面へ誘導するダイアログを表示する
     */
    private void requestCameraPermission()
    {
        // When a rationale is due, the settings dialog is shown instead of the system prompt;
        // either way scanning stays off until an answer arrives.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){
            canUseCameraFlg = false;
            CameraSettingDialogFragment dialogFragment = CameraSettingDialogFragment.newInstance();
            dialogFragment.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            // The dialog is added without a tag, and commitAllowingStateLoss lets the commit run
            // even after state has been saved.
            tr.add(dialogFragment,null);
            tr.commitAllowingStateLoss();
        }else{
            canUseCameraFlg = false;
            // The answer arrives in onRequestPermissionsResult under
            // REQUEST_CODE_CAMERA_PERMISSION.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }



    /**
     * パーミッションの要求結果を受け取る
     * @param requestCode 要求時のリクエストコード
     * @param permissions 要求したパーミッション
     * @param grantResults 各パーミッションの許可結果
     */
    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults){
        if(requestCode == REQUEST_CODE_CAMERA_PERMISSION){
            // Only one granted entry counts as success; an empty result array, as when the prompt
            // is interrupted, falls through to the dialog branches.
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //パーミッション許可されたので処理を進めなおす
                //リロード処理

                canUseCameraFlg = true;

                captureManager = new CustomCaptureManager(this, barcodeView);
                // A null state builds a fresh scanner instead of restoring one.
                captureManager.initializeFromIntent(getIntent(), null);
                captureManager.decode();

            }else if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)){

                // Both branches that are not granted show the same settings dialog.
                canUseCameraFlg = false;

                // 設定画面へ誘導するダイアログを表示する
                CameraSettingDialogFragment dialogFragment = CameraSettingDialogFragment.newInstance();
                dialogFragment.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
                FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
                tr.add(dialogFragment,null);
                tr.commitAllowingStateLoss();
            }else{

                // 設定画面へ誘導するダイアログを表示する
                canUseCameraFlg = false;
                CameraSettingDialogFragment dialogFragment = CameraSettingDialogFragment.newInstance();
                dialogFragment.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
                FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
                tr.add(dialogFragment,null);
                tr.commitAllowingStateLoss();
            }
        }else{
            //他のリクエストはスーパークラスに渡す
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress bar is visible, that is, while a card check is in
        // flight.
        if(barcodeReadProgressBar.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code from the settings screen is not used; the permission itself is read
        // again.
        if(requestCode == REQUEST_CODE_SETTING){
            // Below API 23 the permission is granted at install, so there is nothing to re-check.
            if(Build.VERSION.SDK_INT >= 23){
                if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    //設定画面で許可された場合はバーコード読み取りを初期化する
                    captureManager = new CustomCaptureManager(this, barcodeView);
                    captureManager.initializeFromIntent(getIntent(), null);
                    captureManager.decode();
                }
            }
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    class OnClickCameraSettingButton implements CameraSettingDialogFragment.OnCameraSettingDialogClickListener {

        @Override
        public void OnYesButtonClick() {
            //   設定画面に行く
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package URI with this app's name opens its own details page in the system
            // settings.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // The return is handled in onActivityResult under REQUEST_CODE_SETTING.
            startActivityForResult(intent, REQUEST_CODE_SETTING);
        }


        @Override
        public void OnNoButtonClick() {
            // 使用しない場合。なにもしない
        }

    }



    /**
     * Applies the same birth-date error lock inline before it opens manual number input.
     */
    class numberInputOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            KtTreasureDataSender.sendYAOKO_BARCODE_LINKAGE_B_CARDNUMBER_INPUT();

            // 入力エラーが5回以上でロック時間内なら番号入力画面へ進めない
            SharedPreferencesUtil pref = new SharedPreferencesUtil(getApplicationContext());
            //　属性存在チェック
            if(pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT").equals("")){
                pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT","0");
            }
            String count = pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT");
            int errorCount = Integer.parseInt(count);
            // With a count of 5 and checkLockTime true, the lock dialog appears and the screen
            // stays. With a count of 5 and false, the counters reset and InputActivity opens. With
            // a count of 4, InputActivity opens at once.
            if(errorCount >= 5){
                String old_time = pref.read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME");

                if(DateFormatUtil.checkLockTime(old_time,10)){
                    AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance("複数回入力に失敗したため、会員番号での連携は一時的に使用できません。しばらく待ってから再度操作してください");
                    dialog.show(getSupportFragmentManager(),"yaoko_error_dialog");
                }else{
                    //時間が超えた
                    pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT","0");
                    pref.write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME","");

                    KtTreasureDataSender.sendREGISTER_3_SCAN_B_INPUTNUMBER_REGISTER_4_INPUTNUMBER();
                    Intent intent = new Intent(getApplicationContext(), InputActivity.class);
                    startActivity(intent);
                    // Finishing here means back from number input does not return to the scanner.
                    finish();
                }
            } else {
                KtTreasureDataSender.sendREGISTER_3_SCAN_B_INPUTNUMBER_REGISTER_4_INPUTNUMBER();
                Intent intent = new Intent(getApplicationContext(), InputActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * カード番号認証APIのレスポンスリスナー
     */
    class ResponseCardAuthListener extends CustomVolleyResponseListener {

        Activity activity;
        /**
         * コンストラクタ
         */
        public ResponseCardAuthListener(Activity activity,FragmentManager DialogManager) {
            super(DialogManager);
            this.activity= activity;
        }

        @Override
        public void onResponse(JSONObject response) {
            // The base listener's handling runs first on every response.
            super.onResponse(response);

            try {
                // A missing key throws JSONException, which only rearms the scanner and shows no
                // message.
                JSONObject jsonData = response.getJSONObject("data");

                String errorCode = jsonData.getString("error_code");
                String auth_presence = jsonData.getString("authenticate_presence");
                String customer_group_type = jsonData.getString("member_state_type");
                String privacy_presence = jsonData.getString("privacy_presence");
                String netclub_register_presence = jsonData.getString("netclub_register_presence");

                // G000 is the only success code; any other code shows an error dialog and rearms
                // the scanner.
                if(errorCode.equals("G000")){
                    //認証成功
                    SharedPreferencesUtil prefs = new SharedPreferencesUtil(activity.getApplicationContext());

                    // The card number comes from the request echoed under req, which matches the
                    // cardno parameter sent.
                    JSONObject requestObject = response.getJSONObject("req");
                    String card_num = requestObject.getString("cardno");
                    String user_icon_no = jsonData.getString("icon_no");
                    String user_nick_name = jsonData.getString("nickname");

                    BarcodeUtility barcode = new BarcodeUtility(activity);
                    barcode.writeEANCodeInternal(card_num);
                    prefs.write("cardNo", card_num);
                    prefs.write("netclub_privacy", privacy_presence);
                    prefs.write("netclub_register_presence", netclub_register_presence);
                    prefs.write("user_icon_no", user_icon_no);
                    prefs.write("user_nickname", user_nick_name);

                    prefs.write("barcode_and_birthday_input_", "1");
                    barcodeReadProgressBar.setVisibility(View.GONE);

                    // マイ店舗が未登録で、登録をスキップしていない場合は店舗登録画面に遷移する
                    if(prefs.read("my_shop_id").equals("") &&
                            prefs.read("my_shop_regist_skip").equals("")){

                        // Written only on the route to shop registration.
                        prefs.write("statusChange", "true");

                        // With NEW_TASK, CLEAR_TASK clears the existing task so the started screen
                        // becomes its root.
                        Intent intent = new Intent(getApplicationContext(), ShopActivity.class);
                        // 既存のタスクをクリアして新しいタスクで起動する
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // 既存のタスクをクリアして新しいタスクで起動する
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    // カード連携完了イベント
                    ReproUtil.track(getString(R.string.repro_event_complete_card_regist));

                    // カード連携状態をユーザープロファイルに設定
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_card_regist_status),
                            getString(R.string.repro_user_profile_set_link));

                    finish();

                }else {
                    //認証失敗

                    //エラーダイアログ
                    YaokoConstLoginMessage message = new YaokoConstLoginMessage(1,1);

                    // The dialog text and the follow-up text are both looked up by the returned
                    // error code.
                    LoginErrorMessageDialogFragment dialogFragment = LoginErrorMessageDialogFragment.
                            newInstance(errorCode,message.getLoginMessage(errorCode),message.getLoginInfoTo(errorCode),true);
                    dialogFragment.show(getSupportFragmentManager(),"yaoko_error_dialog");
                    // The error dialog is shown and scanning resumes behind it at the same time.
                    rearmScanner();

                }

            } catch (JSONException e) {
                rearmScanner();
            }
        }
    }


    /**
     * バーコードの読み取り結果でカード番号認証を行うCaptureManager
     */
    class CustomCaptureManager extends CaptureManager{
        DecoratedBarcodeView barcodeView;
        Activity activity;

        /**
         * The Constructor.
         * @param activity       The activity.
         * @param barcodeView    The barcodeView.
         *                       This is used to set settings and retrieve the scan results.
         */
        public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
            super(activity, barcodeView);
            this.barcodeView = barcodeView;
            this.activity = activity;
        }

        @Override
        protected void returnResult(BarcodeResult rawResult) {

            // The decoded barcode text is sent as the card number.
            Result result = rawResult.getResult();
            // Without a signal nothing is sent: an out-of-service notice appears and scanning
            // restarts at once.
            if (signal.isSignalOn()) {
                //認証処理の呼び出し
                Map<String, String> params = new HashMap<>();
                params.put("cardno", result.getText());
                params.put("authtype", "1");
                Context context = getApplicationContext();
                ResponseCardAuthListener listener = new ResponseCardAuthListener(activity, getSupportFragmentManager());
                Response.ErrorListener errorListener = myErrorDialogListener;

                String uri = "https://app.shop.example/api/auth_cardno";
                MyRequest request = new MyRequest(context, Request.Method.POST,
                        uri,listener, errorListener);
                request.setParams(params);
                request.setUdid();
                // A 10 s first timeout with one retry and backoff multiplier 1 gives the retry
                // 10000 + 10000 × 1 = 20 s, so an error can take about 30 s to arrive.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                // Every request gets the same class-name tag, which onDestroy uses to cancel them.
                tag = CaptureActivityAnyOrientation.class.getName();
                request.setTag(tag);
                // インターネット処理に渡す
                queue.add(request);

                // Stays visible until a response or error hides it; meanwhile back and home do
                // nothing.
                barcodeReadProgressBar.setVisibility(View.VISIBLE);

            } else {
                AlertMessageDialogFragment dialogFragment = AlertMessageDialogFragment.
                        newInstance(getResources().getString(R.string.out_of_service));
                dialogFragment.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                // The view is resumed before decode is armed again, the same order as in
                // rearmScanner.
                barcodeView.resume();
                captureManager.decode();
            }

        }
    }

    /**
     * Network errors and timeouts only rearm the scanner and show no message.
     */
    private Response.ErrorListener myErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            rearmScanner();


        }
    };

    /**
     * Hides the progress bar and starts scanning again after a card check that did not succeed.
     */
    private void rearmScanner() {
        // Hiding the bar first makes back and home work again.
        barcodeReadProgressBar.setVisibility(View.GONE);
        barcodeView.resume();
        captureManager.decode();
    }

    //バーコード画面のホームボタン押下
    class OnHomeButtonClickListener implements View.OnClickListener{
        public OnHomeButtonClickListener(){}
        @Override
        public void onClick(View v) {
            //通信中でなければ画面を閉じる
            if(barcodeReadProgressBar.getVisibility() != View.VISIBLE) {
                // Both events are sent only when the screen really closes, not when a check is
                // running.
                KtTreasureDataSender.sendREGISTER_3_SCAN_B_BATSU();
                KtTreasureDataSender.sendYAOKO_BARCODE_LINKAGE_B_BATSU();
                CaptureActivityAnyOrientation.this.finish();
            }
        }
    }

    /**
     * Per-instance flag for the one-time screen tracking in onResume.
     */
    private boolean reproOnceFlag = false;
}
