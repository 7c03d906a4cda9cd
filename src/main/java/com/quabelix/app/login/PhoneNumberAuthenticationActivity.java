/*
 * Collects a phone number, sends it to the SMS-code endpoint and, on success, hands over to
 * SmsAuthenticationActivity. Two input filters limit the field to digits and hyphens, up to 13
 * characters. A text watcher rebuilds the hyphens in a 3-4-4 layout and enables the login button
 * only when the text is 13 characters long. A tap runs phoneNumberCheck, which validates the
 * layout and calls send_phone_number. That method shows a progress bar and queues a Volley
 * request, and ResponsePhoneNumberListener or myErrorListener hides the bar again when the request
 * ends.
 */
package com.quabelix.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthenticationActivity extends AppCompatActivity implements View.OnClickListener{


    private SharedPreferencesUtil prefUtil;
    private String phoneNumber;
    private String tag;
    private RequestQueue queue;
    private ImageView netclub_login_button;
    private EditText netclub_phone_number_text;
    private TextView phone_number_error;
    private ProgressBar phone_number_progress;
    /**
     * Filled from the response body; of these response fields, only status decides what happens
     * next in the code below.
     */
    private int errorCode;
    private String errorMessage;
    private String status;
    private String resDate;
    private String resTime;
    Activity activity;
    // 文字数制限フィルター
    private InputFilter filterMaxLength = new InputFilter.LengthFilter(13);

    // 電話番号入力フィルター（数字とハイフン以外は入力不可にします）
    protected InputFilter filterPhone = new InputFilter() {

        // Called with the text being inserted; if any character is not a digit or hyphen the whole
        // insertion is dropped by returning "", while null keeps it. For example, pasting
        // "090-12a" is rejected outright rather than trimmed to "090-12". A deletion passes an
        // empty source, and replacing empty with "" still lets the deletion happen.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Pattern mPattern = Pattern.compile("^[0-9-]+$");
            Matcher matcher = mPattern.matcher(source);

            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_authentication);

        //キーボードを常時表示する
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        YaokoApplication application = YaokoApplication.getInstance();

        // ToolbarのIDを取得　ToolbarをAppCompatActivityのsetSupportActionBar()にセット
        Toolbar toolbar = findViewById(R.id.netclub_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(R.string.netclub_toolbar_title);

        netclub_login_button = findViewById(R.id.netclub_login_button);
        netclub_login_button.setOnClickListener(this);
        // The button starts dimmed (alpha 100 of 255) and disabled; the text watcher enables it
        // once the field reaches 13 characters.
        netclub_login_button.setImageAlpha(100);
        netclub_login_button.setEnabled(false);
        phone_number_progress = findViewById(R.id.phone_number_progress);
        netclub_phone_number_text = findViewById(R.id.netclub_phone_text);
        netclub_phone_number_text.addTextChangedListener(mPhoneNumberTextWatcher);
        phone_number_error = findViewById(R.id.phone_number_error);
        // EditTextに入力フィルタを指定する
        netclub_phone_number_text.setFilters(new InputFilter[] { filterPhone, filterMaxLength });

        // Requests go on the application-wide queue and are tagged with this class name in
        // send_phone_number.
        queue = application.getRequestQueue();
    }

    /**
     * Requires exactly three, four and four digits joined by hyphens, such as "090-1234-5678".
     * Text like "0901-234-5678" has the right length to enable the button but fails here, which
     * shows the format dialog and the error label and sends nothing.
     */
    private void phoneNumberCheck(){

        phoneNumber = netclub_phone_number_text.getText().toString();
        Pattern mPattern = Pattern.compile("^[0-9]{3}-[0-9]{4}-[0-9]{4}$");
        Matcher matcher = mPattern.matcher(phoneNumber);

        if (!matcher.matches()) {
            AlertMessageDialogFragment fragment = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.phone_number_format));
            fragment.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            phone_number_error.setVisibility(View.VISIBLE);
            return;
        }
        send_phone_number(phoneNumber);
    }

    public void onClick(final View v){

        // v.getId()でIDを取得し条件分岐
        if (v != null) {
            if(v.getId() == R.id.netclub_login_button){
                //連打防止
                v.setEnabled(false);
                // Re-enables the button after 3000 ms, so a second tap inside that window is
                // ignored.
                new Handler().postDelayed(new Runnable(){

                    public void run() {
                        v.setEnabled(true);
                    }

                },3000);
                // The analytics event is sent before validation, so invalid numbers are counted
                // too.
                KtTreasureDataSender.sendREGISTER_3_NETCLUBLOGIN_B_AUTHANTICATION_CODE();
                phoneNumberCheck();
            }
        }
    }

    // ナビゲーションで選択された項目を処理
    public boolean onOptionsItemSelected(MenuItem item) {
        // 選択された項目がホーム（戻る）ボタンの場合、
        if(item.getItemId() == android.R.id.home) {
            // Reports the close to analytics before finishing; the super call still runs
            // afterwards.
            KtTreasureDataSender.sendREGISTER_3_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT();
            finish(); // アクティビティを閉じる
        }
        return super.onOptionsItemSelected(item);
    }

    // 電話番号フォーマッター
    PhoneNumberFormattingTextWatcher mPhoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher(){
        // Number of characters after the cursor, taken before each edit so the cursor can be
        // placed the same distance from the end after reformatting. The overrides do not call
        // super, so the base class's own formatting is not applied.
        int cursorComplement;
        boolean backspacingFlag = false;
        boolean editedFlag = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            cursorComplement  = s.length() - netclub_phone_number_text.getSelectionStart();
            //バックスペースが押された場合のフラグ
            if (count > after) {
                // A deletion (fewer characters after than before) turns off reformatting, so a
                // backspace over a hyphen is not immediately undone.
                backspacingFlag = true;
            } else {
                backspacingFlag = false;
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

            String string = s.toString();
            // Only the digits are kept, so the hyphens are rebuilt from scratch on every edit.
            String phone = string.replaceAll("[^\\d]", "");
            // setText below fires this watcher again from inside this call; that inner call finds
            // editedFlag set, clears it and skips formatting, which stops endless recursion.
            if (!editedFlag) {
                // Seven or more digits: "09012345" becomes "090-1234-5", and exactly seven gives
                // "090-1234-" with a trailing hyphen.
                if (phone.length() >= 7 && !backspacingFlag) {
                    editedFlag = true;
                    String s1 = phone.substring(0, 3);
                    String s2 = phone.substring(3, 7);
                    String s3 = phone.substring(7);

                    String ss = s1 + "-" + s2 + "-" + s3;
                    netclub_phone_number_text.setText(ss);
                    // With the cursor at the end, cursorComplement is 0, so the cursor stays at
                    // the end of the new text.
                    netclub_phone_number_text.setSelection(netclub_phone_number_text.getText().length() - cursorComplement);

                } else if(phone.length() >= 3 && !backspacingFlag){
                    editedFlag = true;
                    String s1 = phone.substring(0, 3);
                    String s2 = phone.substring(3);

                    String ss = s1 + "-" + s2;
                    netclub_phone_number_text.setText(ss);
                    netclub_phone_number_text.setSelection(netclub_phone_number_text.getText().length() - cursorComplement);
                }

            } else {
                editedFlag = false;

            }

            // 13 is the length of a full "090-1234-5678"; the length filter stops the text from
            // growing past it.
            if (netclub_phone_number_text.getText().toString().length() == 13 ){
                netclub_login_button.setVisibility(View.VISIBLE);
                netclub_login_button.setImageAlpha(255);
                netclub_login_button.setEnabled(true);
            } else {
                netclub_login_button.setImageAlpha(100);
                netclub_login_button.setEnabled(false);
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
    private void send_phone_number( String phoneNumber){

        SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(this.getApplicationContext());
        // The number is saved before the request is sent, so it is stored even if the request
        // later fails.
        prefUtil.write("phone_number", phoneNumber);
        ResponsePhoneNumberListener listener = new ResponsePhoneNumberListener(activity, getSupportFragmentManager());
        MyRequest request = new MyRequest(this.getApplicationContext(),
                Request.Method.POST,
                "https://app.market-app.example/api/send_smscode",
                listener,
                myErrorListener);
        request.setRequiredParameter();
        request.setPhoneNo(phoneNumber);
        request.setUdid();
        // 20-second timeout, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        tag = PhoneNumberAuthenticationActivity.class.getName();
        request.setTag(tag);
        queue.add(request);
        // Shown after queueing; every response or error path hides it again.
        phone_number_progress.setVisibility(View.VISIBLE);
    }

    class ResponsePhoneNumberListener extends CustomVolleyResponseListener
    {
        Activity activity;

        public ResponsePhoneNumberListener(Activity activity, FragmentManager mgr)
        {
            super( mgr );
            this.activity = activity;
        }

        @Override
        public void onResponse(JSONObject response) {
            // The base listener handles the response first, before this screen reads it.
            super.onResponse(response);
            JSONObject data = null;
            JSONObject error = null;
            // A missing "error" or "data" object or key throws JSONException, which the catch
            // handles, so navigation is skipped.
            try {
                error = response.getJSONObject("error");
                data = response.getJSONObject("data");

                errorCode = error.getInt("errorCode");
                errorMessage = error.getString("errorMessage");
                status = data.getString("status");
                resDate = data.getString("resDate");
                resTime = data.getString("resTime");

                // Only status "1" moves on; any other status leaves the user on this screen.
                if (status.equals("1")) {
                    Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), SmsAuthenticationActivity.class);
                    intent.putExtra("phoneNumber", phoneNumber);
                    // SmsAuthenticationActivity reads these keys, and preScreen picks which
                    // preferences it writes. Both phone extras carry the hyphenated number.
                    intent.putExtra("preScreen","PhoneNumberAuthenticationActivity");
                    intent.putExtra("phoneNumberNonMask", phoneNumber);
                    startActivity(intent);
                    // Finishing here means pressing back on the SMS screen does not return to
                    // phone entry.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after success, failure and parse errors alike.
            phone_number_progress.setVisibility(View.GONE);
        }
    }

    private Response.ErrorListener myErrorListener = new Response.ErrorListener(){
        @Override
        public void onErrorResponse(VolleyError error) {
            phone_number_progress.setVisibility(View.GONE);
            // Showing a DialogFragment after the state is saved throws IllegalStateException, so
            // the dialog is skipped while the activity is in the background.
            if (!getSupportFragmentManager().isStateSaved()) {
                AlertMessageDialogFragment fragment = AlertMessageDialogFragment.newInstance("通信エラーが発生しました。時間をおいて再度お試しください。");
                fragment.show(getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

}
