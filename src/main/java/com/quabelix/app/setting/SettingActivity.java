/*
 * Runs the settings screen. It shows the linked card number and nickname, the on/off switches for
 * the coupon, news and flyer push categories and for video autoplay, and it lets the user unlink
 * the card. The three push flags are kept both in fields and in one preference string whose
 * characters hold coupon, news and flyer in that order. Each switch click rewrites that string,
 * redraws its image and then calls SendPushSetting. That call shows the progress bar and either
 * posts the flags with the stored device token, or first gets and registers a token and posts the
 * flags once registration succeeds. The completion, failure and error callbacks hide the progress
 * bar again, and back and home are ignored while it is visible.
 */
package com.quabelix.app.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.NotificationsUtils;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.YaokoConstLoginMessage;
import com.quabelix.app.util.YesNoDialogFragment;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends AppCompatActivity {
    /**
     * Sale memo flag. onCreate stores "on" when nothing is saved yet, and
     * getSaleSwitchImageResourceId maps "on" to the active switch image.
     */
    String saleSetting = "on";
    /**
     * Flyer, news and coupon flags as one-character strings, where "1" means on. onCreate
     * overwrites them from characters 2, 1 and 0 of push_delivery_timing, so the "1" defaults only
     * hold until then.
     */
    String chirashiSetting = "1";
    String newsSetting = "1";
    String couponSetting = "1";
    private ImageView newsCooperationSwitch;
    private ImageView chirashiCooperationSwitch;
    private ImageView couponCooperationSwitch;
    private ProgressBar settingProgressBar;
    /**
     * Card number read from preferences. An empty string means no card is linked: it hides the
     * nickname row and sends both card buttons down the linking branch.
     * ResponseReleaseDeviceListener resets it to empty after a successful unlink.
     */
    private String cardNo;

    SharedPreferencesUtil prefUtil;
    private RequestQueue queue;
    /**
     * Launcher for the nickname editor. It is registered in onCreate, before the activity starts,
     * and its callback refreshes the nickname label.
     */
    ActivityResultLauncher<Intent> settingNicknameResult;
    /**
     * Volley tag that is set on every request this screen queues. It is always the class name.
     */
    private String tag;
    /**
     * Connectivity check used by the three push switches. While it reports no signal, a click only
     * shows the out-of-service dialog and changes no flag.
     */
    private SignalWatcher signal;

    /**
     * Video autoplay flag. onCreate replaces it with the stored value, which defaults to true.
     */
    public boolean movieSetting = true;
    /**
     * True between onResume and onPause. Dialogs are shown only while it is true, so a response
     * that arrives while the screen is paused changes state but shows nothing.
     */
    private boolean resumedFlg = false;
    /**
     * Makes sure the screen-view event in onResume is sent once per activity instance.
     */
    private boolean reproOnceFlag = false;
    private boolean isOpenOsSetting = false;

    // (Android13) 通知許可
    private ActivityResultLauncher<String> requestStoragePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    try {
                        // A denied POST_NOTIFICATIONS request turns all three flags off and sends
                        // that to the server. A grant changes nothing here, because the switch
                        // click already stored and sent its "1" before the prompt.
                        if (!result) {
                            sendPushSettingAllOff();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Written after either outcome, including when sendPushSettingAllOff throws,
                    // since any exception is only printed.
                    SharedPreferencesUtil prefs = new SharedPreferencesUtil(SettingActivity.this);
                    prefs.write("is_show_notification_permission", true);
                    return;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        YaokoApplication app = YaokoApplication.getInstance();
        // Sends the screen-open event once per onCreate, unlike the Repro event in onResume, which
        // is guarded by reproOnceFlag.
        GoogleAnalyticsSender.sendFBEvent("OTHER_1_SETTING", "");

        Toolbar toolbar = (Toolbar) findViewById(R.id.setting_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The home button shows a cancel icon. Its click is handled in onOptionsItemSelected, with
        // the same progress-bar guard as back.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(R.string.title_setting);

        // The application's shared queue. Every request from this screen goes into it.
        queue = app.getRequestQueue();
        signal  = new SignalWatcher(this);
        settingProgressBar = (ProgressBar) findViewById(R.id.setting_progress);

        prefUtil = new SharedPreferencesUtil(app);
        // An unset value reads as an empty string. It is stored as "on" so that later reads see an
        // explicit value.
        saleSetting = prefUtil.read("memo_sale");
        if (saleSetting.equals("")) {
            saleSetting = "on";
            prefUtil.write("memo_sale", saleSetting);
        }

        cardNo = prefUtil.read("cardNo");
        TextView cardNoTextView = (TextView) findViewById(R.id.setting_card_no);
        TextView cardNoTextViewTitle = (TextView) findViewById(R.id.setting_card_no_title);
        cardNoTextView.setText(cardNo);
        ImageView cardCooperation = (ImageView) findViewById(R.id.setting_card_cooperation);
        ImageView cardLogout = (ImageView) findViewById(R.id.setting_card_logout);

        // With no card, the linking button is shown, logout is removed and the number view shows
        // thirteen zeros. With a card, logout is shown and the linking button becomes INVISIBLE,
        // which keeps its layout space.
        if (cardNo.equals("")) {
            cardCooperation.setVisibility(View.VISIBLE);
            cardLogout.setVisibility(View.GONE);
            cardNoTextView.setText("0000000000000");
        }else{
            cardCooperation.setVisibility(View.INVISIBLE);
            cardLogout.setVisibility(View.VISIBLE);
            cardNoTextView.setVisibility(View.VISIBLE);
        }
        // Both card buttons share one listener class. It tells them apart only to pick the
        // analytics event and otherwise branches on cardNo.
        cardCooperation.setOnClickListener(new OnSettingCardCooperationButtonClickListener(SettingActivity.this));
        cardLogout.setOnClickListener(new OnSettingCardCooperationButtonClickListener(SettingActivity.this));

        newsCooperationSwitch = (ImageView) findViewById(R.id.setting_news);
        // push_delivery_timing stores coupon at index 0, news at 1 and flyer at 2. For example,
        // "101" gives coupon "1", news "0" and flyer "1". An empty value falls back to "0000", so
        // every switch starts off. Each substring call needs at least three stored characters.
        newsSetting = prefUtil.read("push_delivery_timing");
        if (newsSetting.equals("")) {
            newsSetting = "0000";
        }
        newsSetting = newsSetting.substring(1, 2);
        System.out.println("$$$          newsSetting : " + newsSetting);

        // The switch image comes from the flag just parsed: setting_switch_02 for "1",
        // setting_switch_01 otherwise.
        newsCooperationSwitch.setImageResource(getNewsSwitchImageResourceId());
        newsCooperationSwitch.setOnClickListener(new OnNewsNotificationButtonClickListener());

        chirashiCooperationSwitch = (ImageView) findViewById(R.id.setting_chirashi);
        chirashiSetting = prefUtil.read("push_delivery_timing");
        if (chirashiSetting.equals("")) {
            chirashiSetting = "0000";
        }
        // Flyer is the third character, so "011" gives flyer "1".
        chirashiSetting = chirashiSetting.substring(2, 3);
        System.out.println("$$$          chirashiSetting : " + chirashiSetting);

        chirashiCooperationSwitch.setImageResource(getChirashiSwitchImageResourceId());
        chirashiCooperationSwitch.setOnClickListener(new OnChirashiNotificationButtonClickListener());

        couponCooperationSwitch = (ImageView) findViewById(R.id.setting_coupon);
        couponSetting = prefUtil.read("push_delivery_timing");
        if (couponSetting.equals("")) {
            couponSetting = "0000";
        }
        // Coupon is the first character, so "100" gives coupon "1" while news and flyer stay "0".
        couponSetting = couponSetting.substring(0, 1);
        System.out.println("$$$          couponSetting : " + couponSetting);

        couponCooperationSwitch.setImageResource(getCouponSwitchImageResourceId());
        couponCooperationSwitch.setOnClickListener(new OnCouponNotificationButtonClickListener());

        // Defaults to true when the key has never been written.
        movieSetting = prefUtil.read("setting_movie_autoplay", true);
        ImageView movieSettingButton = (ImageView) findViewById(R.id.setting_movie_autoplay);
        movieSettingButton.setImageResource(getMovieSwitchImageResourceId());
        movieSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, persists it and redraws the image from the new value before the
                // matching ON or OFF analytics event is sent. No server request is made for
                // autoplay.
                movieSetting = !movieSetting;
                prefUtil.write("setting_movie_autoplay", movieSetting);
                ImageView view = (ImageView) findViewById(R.id.setting_movie_autoplay);
                view.setImageResource(getMovieSwitchImageResourceId());

                if (movieSetting) {
                    KtTreasureDataSender.sendOTHER_1_SETTING_B_VIDEO_AUTOPLAY_ON();
                } else {
                    KtTreasureDataSender.sendOTHER_1_SETTING_B_VIDEO_AUTOPLAY_OFF();
                }
            }
        });

        // Runs whenever the nickname screen returns, whatever its result code. The label changes
        // only when the stored nickname is not blank, so returning without one leaves the current
        // text as it was.
        settingNicknameResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                String nickname = prefUtil.read("user_nickname");
                if (KtStringUtil.isNotBlank(nickname)) {
                    TextView nicknameText = findViewById(R.id.nickname_text);
                    nicknameText.setText(nickname);
                }
            }
        });

        // The nickname row exists only for a linked card. An unlink hides it again in
        // ResponseReleaseDeviceListener.
        if (cardNo.equals("")) {
            findViewById(R.id.setting_nickname).setVisibility(View.GONE);
        }else{
            this.visibleNicknameArea();
        }
    }

    /**
     * Shows the nickname row and fills it from preferences, using "未登録" when nothing is stored. It
     * also wires the edit button to open SettingNicknameActivity through settingNicknameResult,
     * whose callback updates the same label.
     */
    private void visibleNicknameArea() {
        findViewById(R.id.setting_nickname).setVisibility(View.VISIBLE);

        TextView nicknameText = findViewById(R.id.nickname_text);
        String nickname = prefUtil.read("user_nickname");

        if (nickname.isEmpty()) {
            nicknameText.setText("未登録");
        } else {
            nicknameText.setText(nickname);
        }

        View editButton = findViewById(R.id.nickname_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(YaokoApplication.getInstance(), SettingNicknameActivity.class);
                settingNicknameResult.launch(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar carries only the home-as-up
        // button.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }
        // Home is ignored while the progress bar is visible, so the screen cannot close
        // mid-request. A stored "2" means an unlink finished on this screen. In that case
        // MainActivity is started as a fresh task, clearing the old one, and the flag is reset to
        // "0". Otherwise the screen just finishes.
        if (id == android.R.id.home) {
            if (settingProgressBar.getVisibility() != View.VISIBLE) {
                KtTreasureDataSender.sendOTHER_1_SETTING_B_BATSU();
                if (prefUtil.read("setting_cooperation_dialog_").equals("2")){
                    Intent intent = new Intent(YaokoApplication.getInstance(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    prefUtil.write("setting_cooperation_dialog_", "0");
                    startActivity(intent);
                }else {
                    finish();
                }
            }
        }
        // Every item, including home after finish or the restart, is still passed to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back presses are swallowed while a request is in flight. Hidden means GONE here, as set
        // by stopProgress and the response handlers.
        if (settingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
        // Same "2" handling as the toolbar home button; this check runs only while the progress
        // bar is hidden.
        if (prefUtil.read("setting_cooperation_dialog_").equals("2")){
            Intent intent = new Intent(YaokoApplication.getInstance(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            prefUtil.write("setting_cooperation_dialog_", "0");
            startActivity(intent);
        }else {
            finish();
        }
    }

    private int getSaleSwitchImageResourceId() {
        // The sale flag shows the active image only for "on". Any other stored text, such as
        // "off", shows the inactive one.
        return saleSetting.equals("on") ?  R.drawable.setting_switch_02 : R.drawable.setting_switch_01;
    }
    private int getNewsSwitchImageResourceId() {
        // Each category switch uses setting_switch_02 when its flag equals "1" and
        // setting_switch_01 for any other value, such as "0".
        return newsSetting.equals("1") ?  R.drawable.setting_switch_02 : R.drawable.setting_switch_01;
    }
    private int getChirashiSwitchImageResourceId() {
        return chirashiSetting.equals("1") ?  R.drawable.setting_switch_02 : R.drawable.setting_switch_01;
    }
    private int getCouponSwitchImageResourceId() {
        return couponSetting.equals("1") ?  R.drawable.setting_switch_02 : R.drawable.setting_switch_01;
    }
    private int getMovieSwitchImageResourceId() {
        // The autoplay switch uses the same two images, chosen from the boolean.
        return movieSetting ?  R.drawable.setting_switch_02 : R.drawable.setting_switch_01;
    }

    /**
     * プッシュ通知許可を取得し忘れた時の処理
     */
    private void getNotificationPermission() {
        // Called when a switch is turned on while OS notifications are off. If the activity is not
        // resumed, nothing is shown and the flag just written stays on until the next onResume
        // check.
        if (resumedFlg) {
            // 通知許可FragmentDialog
            NotificationSettingDialogFragment waitDialog = NotificationSettingDialogFragment.newInstance();
            // From Android 13 the app may request POST_NOTIFICATIONS itself. The dialog therefore
            // offers the in-app request unless needOsSetting says only the OS screen can help.
            // Older versions always use OS-setting mode.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                if (NotificationsUtils.needOsSetting(this)) {
                    // OS設定の変更を誘導する
                    waitDialog.setMode(NotificationSettingDialogFragment.MODE_OS_SETTING);
                } else {
                    waitDialog.setMode(NotificationSettingDialogFragment.MODE_APP_SETTING);
                }
            } else {
                waitDialog.setMode(NotificationSettingDialogFragment.MODE_OS_SETTING);
            }

            waitDialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            waitDialog.setOnNotificationSettingDialogClickListener(new NotificationSettingDialogFragment.OnNotificationSettingDialogClickListener() {

                /**
                 * はいボタンが押された場合
                 * @param mode
                 */
                @Override
                public void onYesButtonClick(int mode) {
                    // In OS mode, Yes opens this app's system details screen. The return to this
                    // screen triggers onResume, which re-checks the OS state. In app mode, Yes
                    // launches the runtime permission prompt, whose result goes to
                    // requestStoragePermissionLauncher.
                    if (mode == NotificationSettingDialogFragment.MODE_OS_SETTING) {
                        // OS設定画面を起動する
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requestStoragePermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    }
                }

                /**
                 * いいえボタンが押された場合
                 * @param mode
                 */
                @Override
                public void onNoButtonClick(int mode) {
                    // No turns every category off, which also undoes the switch the user had just
                    // turned on.
                    sendPushSettingAllOff();
                }
            });
        }
    }


    //プッシュ通知設定を送信する
    private void SendPushSetting() {

        //デバイストークンのチェック
        hasDeviceIdcheck();
    }

    /** 全てオフにする */
    private void sendPushSettingAllOff() {
        // Clears the stored string and all three fields before sending, so the request carries "0"
        // for coupon, news and flyer alike.
        prefUtil.write("push_delivery_timing", "000");
        newsSetting = "0";
        chirashiSetting = "0";
        couponSetting = "0";
        SendPushSetting();

        // Redraws each switch that has been found, so all three show off together with the stored
        // state.
        if (newsCooperationSwitch != null) {
            newsCooperationSwitch.setImageResource(getNewsSwitchImageResourceId());
        }
        if (chirashiCooperationSwitch != null) {
            chirashiCooperationSwitch.setImageResource(getChirashiSwitchImageResourceId());
        }
        if (couponCooperationSwitch != null) {
            couponCooperationSwitch.setImageResource(getCouponSwitchImageResourceId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialogs may be shown from here on. onPause clears the flag again.
        this.resumedFlg = true;

        // リプロログ計測
        if (!reproOnceFlag) {
            // The Repro screen event is sent only on the first resume of this instance, not on
            // each return from the nickname editor or the OS settings.
            ReproUtil.track(getString(R.string.repro_event_screen_setting));
            reproOnceFlag = true;
        }

        // OS側(端末側)で 通知が OFF の場合、アプリのプッシュ通知設定値よらず、強制的に通知されない
        // 設定ページの表示時にOS側設定値を確認して、全てOFFの設定を送信
        if (!NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
            // Runs on every resume, including the return from the OS settings screen opened by the
            // notification dialog. A user who leaves notifications disabled there therefore gets
            // all three categories stored and sent as off.
            System.out.println("&&&&&&&&&&&&&& Point 2 : 000");
            sendPushSettingAllOff();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From now until the next resume, dialog requests from responses or clicks are skipped.
        this.resumedFlg = false;
    }

    private void hasDeviceIdcheck() {
        // The progress bar goes up before any branch. It blocks back and home until a completion,
        // failure or error callback hides it.
        settingProgressBar.setVisibility(View.VISIBLE);
        // With no stored token, a Firebase instance ID is fetched. A non-blank token goes to
        // setDeviceToken, which registers it and only then posts the flags. A blank token or a
        // failed fetch falls back to the stored token, read again. If that is also blank, the
        // progress bar is hidden and nothing is sent.
        if (prefUtil.read("push_device_token").equals("")){
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String deviceToken = instanceIdResult.getToken();
                    if (KtStringUtil.isNotBlank(deviceToken)) {
                        setDeviceToken(deviceToken);
                    } else {
                        // PUSH通知未登録時の処理
                        String savedToken = prefUtil.read("push_device_token");
                        if (KtStringUtil.isNotBlank(savedToken)) {
                            setDeviceToken(savedToken);
                        } else {
                            // Hiding is posted to the application's main looper, so the view is
                            // touched on the UI thread whatever thread delivered the callback.
                            new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    stopProgress();
                                }
                            });
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // PUSH通知未登録時の処理
                    String savedToken = prefUtil.read("push_device_token");
                    if (KtStringUtil.isNotBlank(savedToken)) {
                        setDeviceToken(savedToken);
                    } else {
                        new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                stopProgress();
                            }
                        });
                    }
                }
            });
        }else{

                KtLogUtil.d("$$$" + " couponSetting : " + couponSetting, "newsSetting : " + newsSetting, "chirashi : " + chirashiSetting);

                // With a token already stored, the flags go straight to the push setting request.
                // They are taken from the in-memory fields, not from the preference string.
                Map<String, String> param = new HashMap<>();
                param.put("deviceToken", prefUtil.read("push_device_token"));
                param.put("isFlyerPush", chirashiSetting);
                param.put("isContentPush", newsSetting);
                param.put("isCouponPush", couponSetting);
                System.out.println("@@@@@@@@@@@@@@ Point 2 [isFlyer : "+chirashiSetting+"  isContentPush : "+newsSetting+"   isCouponPush : "+couponSetting+"]");
                // The third argument joins the flags in storage order, coupon, news, flyer, for
                // example "101". The completion callback hides the progress bar on the main thread
                // for any error level.
                PushSettingResponseListener pushSettingListener = new PushSettingResponseListener(getApplicationContext(), getSupportFragmentManager(), couponSetting + newsSetting + chirashiSetting, false,
                        new PushSettingResponseListener.PushSettingCompleteListener() {
                            @Override
                            public void onPushSettingComplete(int errlevel) {
                                new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopProgress();
                                    }
                                });
                            }
                        });
                String url = "https://app.store-service.example/api/set_push_setting2";
                MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, url, pushSettingListener, myErrorListener);
                request.setParams(param);
                request.setUdid();
                request.setCardNo();
                // Ten-second initial timeout with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                tag = SettingActivity.class.getName();
                request.setTag(tag);
                KtLogUtil.d("$$$" + " couponSetting : " + couponSetting, "newsSetting :" + newsSetting, "chirashi :" + chirashiSetting);
                // Transport failures go to myErrorListener, which hides the progress bar and,
                // while resumed, shows the out-of-service dialog.
                queue.add(request);
        }
    }

    private void setDeviceToken(String deviceToken) {
        // The token is stored first, so both the registration request and the later push setting
        // request read it back from preferences.
        prefUtil.write("push_device_token", deviceToken);
        Map<String, String> param = new HashMap<>();
        param.put("deviceToken", prefUtil.read("push_device_token"));
        param.put("deviceType", "android");
        param.put("pushType", "fcm");
        PushRegisterResponseListener listener = new PushRegisterResponseListener(getApplicationContext(), getSupportFragmentManager());
        // The flags are posted only inside onRegister. The push setting request therefore always
        // follows a successful token registration on this path.
        listener.setOnPushRegisteredListener(new PushRegisterResponseListener.PushRegisteredListener() {

            // Filled from preferences in onRegister rather than from the activity fields.
            String couponSettingTemp;
            String newsSettingTemp;
            String chirashiSettingTemp;
            ProgressBar settingProgressBarTemp;

            @Override
            public void onRegister() {

                // Reads the flags back from push_delivery_timing, so this path sends what the last
                // toggle stored. The substring calls need at least three characters.
                String temp = prefUtil.read("push_delivery_timing");
                couponSettingTemp = temp.substring(0, 1);
                newsSettingTemp   = temp.substring(1, 2);
                chirashiSettingTemp = temp.substring(2, 3);

                Map<String, String> param = new HashMap<>();
                param.put("deviceToken", prefUtil.read("push_device_token"));
                param.put("isFlyerPush", chirashiSettingTemp);
                param.put("isContentPush", newsSettingTemp);
                param.put("isCouponPush", couponSettingTemp);
                System.out.println("@@@@@@@@@@@@@@ Point 3 [isFlyer : "+chirashiSettingTemp+"  isContentPush : "+newsSettingTemp+"   isCouponPush : "+couponSettingTemp+"]");
                // The fourth argument is true here and false on the direct path in
                // hasDeviceIdcheck. Otherwise the two push setting requests are built the same
                // way.
                PushSettingResponseListener pushSettingListener = new PushSettingResponseListener(getApplicationContext(), getSupportFragmentManager(), couponSettingTemp + newsSettingTemp + chirashiSettingTemp, true,
                        new PushSettingResponseListener.PushSettingCompleteListener() {
                            @Override
                            public void onPushSettingComplete(int errlevel) {
                                new Handler(KtBaseApplication.getInstance().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopProgress();
                                    }
                                });
                            }
                        });
                String url = "https://app.store-service.example/api/set_push_setting2";
                MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, url, pushSettingListener, myErrorListener);
                request.setParams(param);
                request.setUdid();
                request.setCardNo();
                KtLogUtil.d("$$$" + " couponSetting : " + couponSettingTemp, "newsSetting : " + newsSettingTemp, "chirashi : " + chirashiSettingTemp);
                // Same ten-second initial timeout and default retries as the direct push setting
                // request.
                request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                tag = SettingActivity.class.getName();
                request.setTag(tag);
                queue.add(request);
            }

            @Override
            public void onRegisterFailed() {
                // Nothing is sent after a failed registration, so the wait ends here.
                stopProgress();
            }
        });

        KtLogUtil.d("@@@ API: https://app.store-service.example/api/set_device_token");
        // Registration request. Its listener runs onRegister or onRegisterFailed, and transport
        // errors go to myErrorListener.
        String url = "https://app.store-service.example/api/set_device_token";
        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, url, listener, myErrorListener);
        request.setParams(param);
        request.setUdid();
        request.setCardNo();
        // Ten-second initial timeout with the default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        tag = SettingActivity.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    private void startProgress() {
        // Null-safe counterpart of stopProgress. It only makes the bar visible and queues no
        // request.
        if (settingProgressBar != null) {
            settingProgressBar.setVisibility(View.VISIBLE);
        }
    }
    private void stopProgress() {
        // GONE also lifts the back and home guards, which test for VISIBLE.
        if (settingProgressBar != null) {
            settingProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every request on this screen. It hides the progress bar at once but shows the
     * out-of-service dialog only while resumed, so a failure in the background leaves no visible
     * message.
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            settingProgressBar.setVisibility(View.GONE);

            AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
            if(resumedFlg) {
                dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

    /**
     * Click handler for the news switch, which is index 1 of push_delivery_timing.
     */
    class OnNewsNotificationButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("$$$     ニュースの通知     $$$");
            if (signal.isSignalOn()) {
                // Turning off puts "0" in the middle while keeping the other two fields. For
                // example, coupon "1" and flyer "1" give "101".
                if (newsSetting.equals("1")) {
                    prefUtil.write("push_delivery_timing", couponSetting + "0"+chirashiSetting);
                    System.out.println("&&&&&&&&&&&&&& Point 7 : "+couponSetting+"0"+chirashiSetting);
                    newsSetting = "0";
                    KtTreasureDataSender.sendOTHER_1_SETTING_B_NEWS_OFF();
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_news), getString(R.string.repro_user_profile_set_off));
                    System.out.println("$$$     ニュースの通知:off     $$$");
                } else {
                    // The in-memory flag becomes "1" before the OS check. When notifications are
                    // blocked, the stored string is still updated and the permission dialog
                    // decides the outcome; choosing No there turns every flag off.
                    newsSetting = "1";
                    prefUtil.write("push_delivery_timing", couponSetting + "1"+chirashiSetting);
                    if (NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
                        System.out.println("&&&&&&&&&&&&&& Point 8 : "+couponSetting+"1"+chirashiSetting);
                        KtTreasureDataSender.sendOTHER_1_SETTING_B_NEWS_ON();
                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_news), getString(R.string.repro_user_profile_set_on));
                        System.out.println("$$$     ニュースの通知:on     $$$");
                    } else {
                        getNotificationPermission();
                    }
                }
                // The image is redrawn from the field. After a blocked turn-on it therefore shows
                // on while the permission dialog is open.
                ImageView image = (ImageView) v;
                image.setImageResource(getNewsSwitchImageResourceId());

                // Every successful toggle clears push_rejected, whichever direction it went.
                prefUtil.write("push_rejected", false);

                // The server update goes out on every toggle, even while the permission dialog is
                // still open, so it carries the flags just written.
                SendPushSetting();
            } else {
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    }

    /**
     * Flyer switch, stored at index 2, following the same flow as the news switch.
     */
    class OnChirashiNotificationButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("$$$     チラシ通知ボタンセッティング     $$$");
            if (signal.isSignalOn()) {
                // For example, coupon "1" and news "0" give "100" when flyer turns off.
                if (chirashiSetting.equals("1")) {
                    prefUtil.write("push_delivery_timing", couponSetting + newsSetting + "0");
                    System.out.println("&&&&&&&&&&&&&& Point 3 : "+couponSetting+newsSetting + "0");
                    chirashiSetting = "0";
                    KtTreasureDataSender.sendOTHER_1_SETTING_B_FLYER_OFF();
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_flyer), getString(R.string.repro_user_profile_set_off));
                    System.out.println("$$$     チラシ通知:off     $$$");
                } else {
                    // Same ordering as the news switch: the field changes first, then the
                    // preference is written whether or not the OS allows notifications.
                    chirashiSetting = "1";
                    prefUtil.write("push_delivery_timing", couponSetting + newsSetting + "1");
                    if (NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
                        System.out.println("&&&&&&&&&&&&&& Point 4 : "+couponSetting+newsSetting + "1");
                        KtTreasureDataSender.sendOTHER_1_SETTING_B_FLYER_ON();
                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_flyer), getString(R.string.repro_user_profile_set_on));
                        System.out.println("$$$     チラシ通知:on     $$$");
                    } else {
                        getNotificationPermission();
                    }
                }
                ImageView image = (ImageView) v;
                image.setImageResource(getChirashiSwitchImageResourceId());

                // Cleared on every successful toggle, as for the other switches.
                prefUtil.write("push_rejected", false);

                SendPushSetting();
            } else {
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    }

    /**
     * Coupon switch, stored at index 0, following the same flow as the news switch.
     */
    class OnCouponNotificationButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("$$$          クーポンの通知         $$$");
            if (signal.isSignalOn()) {
                // For example, news "1" and flyer "1" give "011" when coupon turns off, and "111"
                // when it turns on.
                if (couponSetting.equals("1")) {
                    prefUtil.write("push_delivery_timing", "0" + newsSetting + chirashiSetting);
                    System.out.println("&&&&&&&&&&&&&& Point 5 : "+"0" + newsSetting + chirashiSetting);
                    couponSetting = "0";
                    KtTreasureDataSender.sendOTHER_1_SETTING_B_COUPON_OFF();
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_coupon), getString(R.string.repro_user_profile_set_off));
                    System.out.println("$$$     クーポンの通知:off     $$$");
                } else {
                    // Same ordering as the news switch: the field changes first, then the
                    // preference is written whether or not the OS allows notifications.
                    couponSetting = "1";
                    prefUtil.write("push_delivery_timing", "1" + newsSetting + chirashiSetting);
                    if (NotificationsUtils.isNotificationEnabled(getApplicationContext())) {
                        System.out.println("&&&&&&&&&&&&&& Point 6 : "+"1" + newsSetting + chirashiSetting);
                        KtTreasureDataSender.sendOTHER_1_SETTING_B_COUPON_ON();
                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_push_app_coupon), getString(R.string.repro_user_profile_set_on));
                        System.out.println("$$$     クーポンの通知:on     $$$");
                    } else {
                        // 通知許可FragmentDialog
                        getNotificationPermission();
                    }
                }
                ImageView image = (ImageView) v;
                image.setImageResource(getCouponSwitchImageResourceId());

                prefUtil.write("push_rejected", false);

                // Sends the updated flags right away, through the token check in hasDeviceIdcheck.
                SendPushSetting();
            } else {
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    }

    class OnSettingCardCooperationButtonClickListener implements View.OnClickListener {
        /**
         * The activity passed in is reused for the release response listener.
         */
        Activity activity;
        public OnSettingCardCooperationButtonClickListener(Activity activity) {
            super();
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // The view id selects only the analytics event. The behaviour below depends on cardNo
            // alone.
            if(v.getId() == R.id.setting_card_cooperation){
                KtTreasureDataSender.sendOTHER_1_SETTING_B_RENKEI_REGISTER_1_SELECT();
            }else{
                KtTreasureDataSender.sendOTHER_1_SETTING_B_OPEN_LOGOUT_COMFIRM_DIALOG();
            }
            // With no card, both buttons lead to linking. If an unlink happened on this screen
            // (flag "2"), the flag becomes "1", statusChange is set and MainActivity restarts as a
            // fresh task. Otherwise the flag becomes "1" and the screen just finishes.
            if(cardNo.equals("")) {
                if(prefUtil.read("setting_cooperation_dialog_").equals("2")){
                    prefUtil.write("setting_cooperation_dialog_", "1");
                    prefUtil.write("statusChange", "true");
                    Intent intent = new Intent(YaokoApplication.getInstance(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    prefUtil.write("setting_cooperation_dialog_", "1");
                    finish();
                }
            }else{
                // With a card, a yes/no dialog confirms the unlink, and it appears only while
                // resumed. Choosing No does nothing.
                YesNoDialogFragment dialog = YesNoDialogFragment.newInstance(getResources().getString(R.string.setting_card_release));
                dialog.setOnYesNoDialogClickListener(new YesNoDialogFragment.OnYesNoDialogClickListener() {
                    @Override
                    public void OnYesButtonClick() {
                        // Yes posts the release request with a 20-second initial timeout and shows
                        // the progress bar. It also marks the profile as unlinked and logged out
                        // before any response arrives.
                        String url = "https://app.store-service.example/api/release_device";
                        ResponseReleaseDeviceListener listener = new ResponseReleaseDeviceListener(activity, getSupportFragmentManager());
                        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, url, listener, myErrorListener);
                        request.setUdid();
                        request.setCardNo();
                        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        tag = SettingActivity.class.getName();
                        request.setTag(tag);
                        queue.add(request);
                        settingProgressBar.setVisibility(View.VISIBLE);

                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_card_regist_status), getString(R.string.repro_user_profile_set_nolink));
                        ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_netclub_login_status), getString(R.string.repro_user_profile_set_nologin));
                    }

                    @Override
                    public void OnNoButtonClick() {
                    }
                });
                if(resumedFlg) {
                    dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    }
    class ResponseReleaseDeviceListener extends CustomVolleyResponseListener {
        Activity activity;
        public ResponseReleaseDeviceListener(Activity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }
        @Override
        public void onResponse(JSONObject response) {
            // The base class sees the response first. Then data.error_code decides between a
            // completed unlink and an error dialog.
            super.onResponse(response);
            try {
                JSONObject data = response.getJSONObject("data");
                String errorCodeText = data.getString("error_code");
                // G000, G006 and G010 are all handled as a completed unlink.
                if(errorCodeText.equals("G000") ||
                        errorCodeText.equals("G006") ||
                        errorCodeText.equals("G010") ){

                    // Each cached account value is overwritten with an empty string. The
                    // empty-string checks elsewhere on this screen then treat the user as having
                    // no card.
                    prefUtil.write("cardNo",   "");
                    prefUtil.write("my_shop_regist_skip",   "");
                    prefUtil.write("new_chirashi_id",   "");
                    prefUtil.write("net_club_id",   "");
                    prefUtil.write("phone_number",   "");
                    prefUtil.write("netclub_privacy",   "");
                    prefUtil.write("point_balance",   "");
                    prefUtil.write("point_acquire_datetime",   "");
                    prefUtil.write("total_price",   "");
                    prefUtil.write("next_bonus_point_price",   "");
                    prefUtil.write("next_bonus_point_amount",   "");
                    prefUtil.write("user_icon_no", "");
                    prefUtil.write("user_nickname", "");
                    prefUtil.write("smsTelNum",   "");

                    // 登録情報が削除されたら バーコードを削除
                    BarcodeUtility barcodeUtility = new BarcodeUtility(activity);
                    // The stored barcode is deleted only if it exists.
                    if (barcodeUtility.existsYaokoBarcode()) {
                        barcodeUtility.deleteYaokoBarcode();
                    }

                    // Resets the card views to the same no-card state that onCreate shows.
                    TextView cardNoTextView = (TextView) findViewById(R.id.setting_card_no);
                    cardNoTextView.setText("0000000000000");
                    ImageView cardCooperation = (ImageView) findViewById(R.id.setting_card_cooperation);
                    ImageView cardLogout = (ImageView) findViewById(R.id.setting_card_logout);
                    cardCooperation.setVisibility(View.VISIBLE);
                    cardLogout.setVisibility(View.GONE);

                    // Reading back gives "", so later clicks on the card buttons take the linking
                    // branch.
                    cardNo = prefUtil.read("cardNo");

                    findViewById(R.id.setting_nickname).setVisibility(View.GONE);

                    // Flag "2" makes the next home, back or link action restart MainActivity
                    // instead of just finishing.
                    prefUtil.write("setting_cooperation_dialog_", "2");
                    settingProgressBar.setVisibility(View.GONE);
                }else{
                    YaokoConstLoginMessage yaokoConstLoginMessage;
                    // Any other code shows a login error dialog. The message set depends on
                    // whether a net club id or phone number is stored, and when neither is, on
                    // netclub_privacy being "1".
                    if(prefUtil.read("net_club_id").equals("") && prefUtil.read("phone_number").equals("")){
                        if(prefUtil.read("netclub_privacy").equals("1")){
                            yaokoConstLoginMessage = new YaokoConstLoginMessage(3,5);
                        }else{
                            yaokoConstLoginMessage = new YaokoConstLoginMessage(2,5);
                        }
                    }else{
                        yaokoConstLoginMessage = new YaokoConstLoginMessage(4,5);
                    }

                    // The progress bar is hidden even when the paused screen skips the dialog.
                    settingProgressBar.setVisibility(View.GONE);
                    LoginErrorMessageDialogFragment errorDialog = LoginErrorMessageDialogFragment.newInstance(errorCodeText, yaokoConstLoginMessage.getLoginMessage(errorCodeText), yaokoConstLoginMessage.getLoginInfoTo(errorCodeText));
                    if(resumedFlg) {
                        errorDialog.show(getSupportFragmentManager(), "yaoko_error_dialog");
                    }
                }
            } catch (JSONException e) {
                // A response without data or error_code throws JSONException from org.json. That
                // path only hides the progress bar and shows no dialog.
                settingProgressBar.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }
    }

}
