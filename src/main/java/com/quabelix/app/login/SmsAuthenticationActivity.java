/*
 * Checks the six-digit SMS code for the phone number passed in the Intent. On success, it saves
 * login values to shared preferences and restarts the task at MainActivity. onCreate reads the
 * extras set by the previous screen, and the preScreen extra later decides which values are
 * stored. A text watcher enables the send button at six characters. A tap shows a blocking
 * progress overlay and calls sendSmsCode, whose Volley request ends in ResponseAuthSmsCodeListener
 * or mySmsCodeErrorListener, and both hide the overlay. A second button opens a fixed page in
 * BrowserActivity.
 */
package com.quabelix.app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsAuthenticationActivity extends AppCompatActivity implements View.OnClickListener {

    private View sms_authentication_progressbar;
    private ImageView sms_send_btn;
    private ImageView no_sms_btn;
    private EditText input_sms_code;
    private TextView get_phone_number;
    private String phoneNumber;
    private String phoneNumberNonMask;
    private String preScreen;
    private String tag;
    private RequestQueue queue;
    private int smsCode;
    private int errorCode;
    private String authenticatePresence;
    private String nickname;
    private String iconNo;
    private String cardNo;
    private String errorCode2;
    private String prepaidStatus_sms;

    private String prepaidStatus;
    private String errorMessage;
    private int sumWrongCount = 0;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_authentication);

        //キーボードを常時表示する
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //intentの受取
        Intent getIntent = getIntent();
        // phoneNumber is only displayed, while phoneNumberNonMask is sent to the server. Coming
        // from the phone-entry screen, both hold the same hyphenated text.
        phoneNumberNonMask = getIntent.getStringExtra("phoneNumberNonMask");
        phoneNumber = getIntent.getStringExtra("phoneNumber");
        preScreen = getIntent.getStringExtra("preScreen");
        // These extras are used only in the NetclubActivity branch of the response handler.
        cardNo = getIntent.getStringExtra("cardNo");
        iconNo = getIntent.getStringExtra("iconNo");
        nickname = getIntent.getStringExtra("nickname");
        authenticatePresence = getIntent.getStringExtra("authenticatePresence");
        prepaidStatus_sms = getIntent.getStringExtra("prepaidStatus");

        YaokoApplication application = YaokoApplication.getInstance();

        // ToolbarのIDを取得　ToolbarをAppCompatActivityのsetSupportActionBar()にセット
        Toolbar toolbar = findViewById(R.id.netclub_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(R.string.netclub_toolbar_title);

        sms_authentication_progressbar = findViewById(R.id.sms_authentication_progressbar);
        // The empty listener makes the overlay consume taps, so buttons underneath cannot be
        // pressed while a request runs.
        sms_authentication_progressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        sms_send_btn = findViewById(R.id.sms_send_btn);
        sms_send_btn.setOnClickListener(this);
        sms_send_btn.setImageAlpha(100);
        sms_send_btn.setEnabled(false);

        no_sms_btn = findViewById(R.id.no_sms_btn);
        no_sms_btn.setOnClickListener(this);
        // Always enabled, unlike the send button, which waits for six characters.
        no_sms_btn.setEnabled(true);

        get_phone_number = findViewById(R.id.get_phone_number);
        get_phone_number.setText(phoneNumber);

        input_sms_code = findViewById(R.id.input_sms_code);
        input_sms_code.addTextChangedListener(smsCodeInput);

        queue = application.getRequestQueue();
    }

    private TextWatcher smsCodeInput = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the length is checked here (exactly 6 characters); the content is left to the
            // server.
            if (input_sms_code.getEditableText().toString().length() == 6) {
                sms_send_btn.setImageAlpha(255);
                sms_send_btn.setEnabled(true);
            } else {
                sms_send_btn.setImageAlpha(100);
                sms_send_btn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void sendSmsCode(){
        String smsCodeString = input_sms_code.getText().toString();
        ResponseAuthSmsCodeListener listener = new ResponseAuthSmsCodeListener(activity, getSupportFragmentManager());
        MyRequest request = new MyRequest(this.getApplicationContext(),
                Request.Method.POST,
                "https://app.market-app.example/api/auth_smscode",
                listener,
                mySmsCodeErrorListener);
        Map<String, String> dataMap = new HashMap<>();
        // The code goes as the "smscode" parameter, together with the phone number and device ID
        // set below.
        dataMap.put("smscode", smsCodeString);
        request.setRequiredParameter();
        request.setPhoneNo(phoneNumberNonMask);
        request.setParams(dataMap);
        request.setUdid();
        // Same 20-second timeout and default retry settings as the phone-number request.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        tag = SmsAuthenticationActivity.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    // ナビゲーションで選択された項目を処理
    public boolean onOptionsItemSelected(MenuItem item) {
        // 選択された項目がホーム（戻る）ボタンの場合、
        if(item.getItemId() == android.R.id.home) {
            KtTreasureDataSender.sendREGISTER_3_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT();
            finish(); // アクティビティを閉じる
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {

        // v.getId()でIDを取得し条件分岐
        if (v != null) {
            switch (v.getId()) {
                case R.id.sms_send_btn:
                    // Bringing the overlay to the front makes it draw above the form and catch
                    // touches until a listener hides it.
                    sms_authentication_progressbar.bringToFront();
                    sms_authentication_progressbar.setVisibility(View.VISIBLE);
                    //連打防止
                    v.setEnabled(false);
                    new Handler().postDelayed(new Runnable(){

                        public void run() {
                            v.setEnabled(true);
                        }

                    },3000);
                    // The analytics event fires before the request is queued, whatever the result.
                    KtTreasureDataSender.sendREGISTER_3_NETCLUBLOGIN_B_SEND_BROWSER();
                    sendSmsCode();
                    break;
                case R.id.no_sms_btn:

                    Uri url = Uri.parse("https://nc.market-net.example/netclub/faq/2.php#question24");
                    Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                    // BrowserActivity reads the page address from "url" and the heading from
                    // "title".
                    intent.putExtra("url", url.toString());
                    intent.putExtra("title", "ネットクラブ");
                    startActivity(intent);


                    break;
            }
        }
    }
    class ResponseAuthSmsCodeListener extends CustomVolleyResponseListener
    {
        Activity activity;

        public ResponseAuthSmsCodeListener(Activity activity, FragmentManager mgr)
        {
            super( mgr );
            this.activity = activity;
        }

        @Override
        public void onResponse(JSONObject response) {
            // The base listener handles the response before this screen reads its fields.
            super.onResponse(response);
            JSONObject data = null;
            JSONObject error = null;
            try {
                error = response.getJSONObject("error");
                errorMessage = error.getString("errorMessage");

                // "data" is fetched before errorCode is checked, so a failure reply without "data"
                // goes to the catch. The overlay is still hidden below.
                data = response.getJSONObject("data");
                errorCode = error.getInt("errorCode");
                // A non-zero code returns early, which leaves the user here to retry with another
                // code.
                if (errorCode != 0) {
                    // 認証失敗：エラーダイアログは親クラスが表示し、この画面に留まる
                    sms_authentication_progressbar.setVisibility(View.GONE);
                    return;
                }
                prepaidStatus = data.getString("prepaidStatus");


                SharedPreferencesUtil util = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
                // Coming from NetclubActivity, the user values passed in the Intent are stored.
                // preScreen must be non-null here, or equals throws.
                if (preScreen.equals("NetclubActivity")) {
                    util.write("phone_number", phoneNumber);
                    util.write("user_prepaid_status", prepaidStatus_sms);
                    util.write("cardNo", cardNo);
                    util.write("user_icon_no", iconNo);
                    util.write("user_nickname", nickname);
                    util.write("authenticate_presence", authenticatePresence);
                    util.write("isPurikaTutorial","");

                    // CLEAR_TASK together with NEW_TASK clears the task and starts it at
                    // MainActivity, so back cannot return to these login screens.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (preScreen.equals("PhoneNumberAuthenticationActivity")||preScreen.equals("PayAgreementDialogFragment")) {
                    util.write("phone_number", phoneNumber);
                    util.write("user_prepaid_status", "10");
                    util.write("isPurikaTutorial", "true");

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached after success, an unmatched preScreen or a parse error.
            sms_authentication_progressbar.setVisibility(View.GONE);

        }
    }
    private Response.ErrorListener mySmsCodeErrorListener = new Response.ErrorListener(){
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only the overlay is hidden and no dialog is shown, so the user stays here and can
            // send again.
            sms_authentication_progressbar.setVisibility(View.GONE);

        }
    };

}
