/*
 * Shows the phone number and password passed in through the intent and, when the link button is
 * tapped, posts them to the server to register a NetClub-linked card. onCreate reads the extras
 * and sets up the toolbar and the Volley queue. The button listener strips the dashes, saves the
 * number in preferences and queues a POST. The response listener stores the card data, writes the
 * EAN barcode and shows a completion dialog when the error code is G000. The progress bar appears
 * when the request is queued and is hidden by the error listener or at the end of the response
 * listener.
 */
package com.quabelix.app.netclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.quabelix.app.common.ConfirmationNotesDialogFragment;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

public class NetclubAppAlignmentActivity extends AppCompatActivity {


    private String agreement;
    /**
     * phoneNo and pass come from the intent in onCreate and are what the request sends; edits made
     * in the two text fields are not read back.
     */
    private String phoneNo;
    private String pass;
    private String tag;
    private String pointTag;
    private String version;
    private RequestQueue queue;
    Activity activity;
    private String resDate;
    private String resTime;
    private String cardNo;
    private TextView mailText;
    private TextView passwordText;
    private String errorMessage;
    /**
     * errorCode, cardNo, authenticatePresence and prepaidStatus are filled from the response data
     * object; they are saved only when errorCode is G000.
     */
    private String errorCode;
    /**
     * netClub_regist sets this to the number without dashes, the form used both as loginId and as
     * the saved phone_number preference.
     */
    private String replaced_phoneNo;
    private String prepaidStatus;
    private String authenticatePresence;
    private ProgressBar netclubAppAlignment_progressbar;

    private boolean netClubActivityOnResumeFlg = false;

    //エラーリスナー
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // On a network or server error only the spinner is hidden; no message is shown from
            // here, so the screen returns to its idle state.
            netclubAppAlignment_progressbar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netclub_app_alignment);

        findViewById(R.id.app_alignment_btn).setOnClickListener(new OnClickAlignmentButtonListener(this));
        TextView TextView1 = (TextView) findViewById(R.id.editText_phoneNo);
        TextView TextView2 = (TextView) findViewById(R.id.editText_password);

        netclubAppAlignment_progressbar = (ProgressBar) findViewById(R.id.netclubAppAlignment_progressbar);


        //ユーザー証明処理
        Intent intent = getIntent();
        phoneNo = intent.getStringExtra("phoneNo");
        pass = intent.getStringExtra("pass");


        // phoneNo must be non-null. Without dashes it must have at least 11 characters and is
        // shown in 3-4-4 groups, for example 01234567890 becomes 012-3456-7890.
        if (phoneNo.contains("-")) {
            TextView1.setText(phoneNo);
            TextView2.setText(pass);
        } else {
            String newphoneNo = phoneNo.substring(0, 3) + "-" +
                    phoneNo.substring(3, 7) + "-" +
                    phoneNo.substring(7, 11);
            TextView1.setText(newphoneNo);
            TextView2.setText(pass);
        }


        // The shared application request queue is taken from this instance at the end of onCreate;
        // the button listener needs it before it can send anything.
        YaokoApplication yaokoApplication = YaokoApplication.getInstance();

        //ツールバーを設定
        Toolbar toolbar = (Toolbar) findViewById(R.id.netclub_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(R.string.netclub_toolbar_title);

        //ボリューム作成
        queue = yaokoApplication.getRequestQueue();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // Any item other than action_settings is disabled once tapped; for home an analytics event
        // is sent and the screen closes without linking.
        item.setEnabled(false);
        switch (id) {
            case android.R.id.home:
                KtTreasureDataSender.sendREGISTER_1_NETCLUBLOGIN_B_BATSU_REGISTER_1_SELECT();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 連携ボタンを押した後のaction
     */
    class OnClickAlignmentButtonListener implements View.OnClickListener {

        Activity activity = null;

        /**
         * The activity passed here is handed on to the response listener, which gives it to
         * BarcodeUtility.
         */
        public OnClickAlignmentButtonListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            KtTreasureDataSender.sendREGISTER_1_NETCLUBLOGIN_B_APPLY_LINKAGE();
            netClub_regist(phoneNo, pass);

        }

        //netclub連携カードを発行する
        private void netClub_regist(String Mail_address, String password) {
            // Mail_address receives phoneNo, so the dashes are removed here, for example
            // 012-3456-7890 becomes 01234567890. The number is written to preferences before the
            // request is sent, so it stays saved even if the call fails.
            replaced_phoneNo = Mail_address.replace("-", "");

            Context context = YaokoApplication.getInstance().getApplicationContext();
            SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
            sp.write("phone_number", replaced_phoneNo);

            Map<String, String> postData = new HashMap<>();
            postData.put("loginId", replaced_phoneNo);
            postData.put("password", password);

            Context apContext = getApplicationContext();
            // The response listener gets this activity's fragment manager for its parent class,
            // and the completion dialog is shown on the same manager.
            ResponseNetClubRegistListener responseListene = new ResponseNetClubRegistListener(activity, getSupportFragmentManager());

            Response.ErrorListener errorListener = myErrorListener;

            //通信準備
            MyRequest requestNetclubRegistCard = new MyRequest(apContext, Request.Method.POST, "https://app.grocer-app.example/api/regist_netclub", responseListene, errorListener);
            //APIキーとvolleyバージョン、バージョンコードをセット
            requestNetclubRegistCard.setRequiredParameter();
            requestNetclubRegistCard.setParams(postData);
            //UDIDをセット
            requestNetclubRegistCard.setUdid();
            //リトライ設定
            requestNetclubRegistCard.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
            //タグ設定
            tag = NetclubAppAlignmentActivity.class.getName();
            // The tag is the activity class name, so requests from this screen can be told apart
            // in the shared queue.
            requestNetclubRegistCard.setTag(tag);
            // Shown just before the request is queued; myErrorListener or the end of
            // ResponseNetClubRegistListener.onResponse hides it again.
            netclubAppAlignment_progressbar.setVisibility(View.VISIBLE);
            // The request has a 20000 ms timeout and one retry, and backoff 1.0 keeps the retry at
            // 20000 ms as well. The Repro events fire from the response listener once the
            // registration succeeds.
            queue.add(requestNetclubRegistCard);
        }
    }


    /**
     * NetクラブAPI実行後のaction
     */
    class ResponseNetClubRegistListener extends CustomVolleyResponseListener {

        Activity activity = null;

        public ResponseNetClubRegistListener(Activity activity, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;
        }

        //APIが取得した結果を使う
        @Override
        public void onResponse(JSONObject response) {

            super.onResponse(response);
            try {
                // The body must contain both a data object and an error object. If either is
                // missing, or any of the four data strings is absent, a JSONException jumps to the
                // catch and nothing is saved.
                JSONObject data = response.getJSONObject("data");
                // "error" が無ければ JSONException として扱う
                response.getJSONObject("error");
                errorCode = data.getString("error_code");
                cardNo = data.getString("yaoko_card_no");
                authenticatePresence = data.getString("authenticate_presence");
                prepaidStatus = data.getString("prepaidStatus");

                // Only G000 counts as success. In that case the card number, authenticate_presence
                // and prepaid status go to preferences, the card number is written as an EAN
                // barcode, login-complete tracking is sent and the completion dialog appears. Any
                // other code does nothing here except hide the spinner.
                if (errorCode.equals("G000")) {
                    //Prefに保管
                    Context context = YaokoApplication.getInstance().getApplicationContext();
                    SharedPreferencesUtil sp = new SharedPreferencesUtil(context);
                    sp.write("cardNo", cardNo);
                    sp.write("authenticate_presence", authenticatePresence);
                    sp.write("user_prepaid_status", prepaidStatus);

                    //EANバーコード保存
                    BarcodeUtility mBarcodeUtility = new BarcodeUtility(activity);
                    mBarcodeUtility.writeEANCodeInternal(cardNo);

                    // repro 通知：NETクラブログインが完了
                    ReproUtil.track(getString(R.string.repro_event_complete_login));
                    // repro userProperty：NETクラブログイン状態をログイン済にする。
                    ReproUtil.setStringUserProfile(getString(R.string.repro_user_profile_netclub_login_status),
                            getString(R.string.repro_user_profile_set_login));

                    // 統合完了ダイアログ表示
                    ConfirmationNotesDialogFragment dialogFragment = ConfirmationNotesDialogFragment.newInstance("NetclubAppAlignmentActivity", "");
                    dialogFragment.show(getSupportFragmentManager(), "yaoko_purika_register_fragment");

                }


                //エラー処理
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after success, after other codes and after JSON errors alike, so the
            // spinner is hidden once a response arrives.
            netclubAppAlignment_progressbar.setVisibility(View.GONE);
        }
    }
}
