/*
 * Shows a full-screen dialog that cannot be cancelled. It renders agreement HTML in a WebView and,
 * after the user ticks the checkbox and taps submit, posts a consent request, chains a
 * point-balance request, and routes to another activity. newInstance stores the HTML and the
 * caller's screen name. onCreateDialog builds the views and sizes the WebView.
 * checkOnClickListener toggles the shared agreement flag, and submitOnClickListener uses the
 * caller name to pick one of the two consent senders. The listeners share the fields netclubType,
 * prepaidStatus and webViewFlag: PurikaAgreementConsentListener fills netclubType, and
 * PointResponseListener reads all three to choose the next screen and then dismisses the dialog.
 */
package com.quabelix.app.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.login.PhoneNumberAuthenticationActivity;
import com.quabelix.app.login.SmsAuthenticationActivity;
import com.quabelix.app.netclub.NetclubActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.PointRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YaokoConstLoginMessage;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAgreementDialogFragment extends DialogFragment {
    private RequestQueue queue;
    private String tag;
    private ImageView pay_close;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * fragment; PointResponseListener uses it to queue the dismissal.
     */
    private Handler mHandler = new Handler();
    private View agreement_bottom_view;
    private ProgressBar progressBar;
    private Runnable mRunnable;
    private String isSmsSend;
    private String resDate;
    private String resTime;
    private String prepaidStatus;
    private String errorMessage;
    private int errorCode;
    public String tutorial;
    private String netclubType;
    SharedPreferencesUtil prefUtil;
    private CheckBox agreement_check;
    private ImageView submit;
    /**
     * Flipped only by checkOnClickListener; while it is false, a submit tap sends nothing and
     * shows no spinner.
     */
    private boolean agreement;
    private ImageView agreement_header;
    private LinearLayout agreement_container;
    private String fromScreenName;
    /**
     * Set by whichever consent sender ran last: true on the WebView path, false on the other.
     * PointResponseListener reads it to send the user to MainActivity whatever prepaidStatus says.
     */
    private Boolean webViewFlag = false;

    /**
     * Both values go into the arguments Bundle so that onCreateDialog can read them back,
     * including after the fragment is recreated. fromScreenName picks both the layout variant and
     * which consent request submit sends.
     */
    public static PayAgreementDialogFragment newInstance(String agreementContentHtml, String fromScreenName) {
        PayAgreementDialogFragment dialogFragment = new PayAgreementDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agreementText", agreementContentHtml);
        bundle.putString("fromScreenName", fromScreenName);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog that super returns is ignored; a plain Dialog built below is returned
        // instead.
        super.onCreateDialog(savedInstanceState);

        String agreementContentHtml = "";
        if (getArguments() != null) {
            agreementContentHtml = getArguments().getString("agreementText");
            fromScreenName = getArguments().getString("fromScreenName");
        }

        // 同意状態の初期化
        agreement = false;

        // ダイアログの生成と体裁の設定
        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before setContentView, which is why this comes first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_pay_agreement, null);

        WebView agreementContent = view.findViewById(R.id.pay_agreement_content);

        agreementContent.loadDataWithBaseURL(null, agreementContentHtml, "text/html", "UTF-8", null);

        //チェックボックスonclick
        agreement_check = (CheckBox)view.findViewById(R.id.agreement_check);
        agreement_check.setOnClickListener(new checkOnClickListener());

        // 下部ビューの取得
        agreement_bottom_view = (View)view.findViewById(R.id.agreement_bottom_view);

        // バツボタンの設定
        pay_close = (ImageView)view.findViewById(R.id.pay_close);
        pay_close.setOnClickListener(new closeOnClickListener());

        /* エリアの初期化 */
        agreement_container = (LinearLayout) view.findViewById(R.id.agreement_container);
        agreement_header = (ImageView) view.findViewById(R.id.agreement_header);
        submit = (ImageView) view.findViewById(R.id.start);
        submit.setOnClickListener(new submitOnClickListener());
        // Alpha 100 out of 255 dims the submit image until the checkbox is ticked;
        // checkOnClickListener switches it between 100 and 255.
        submit.setImageAlpha(100);

        // キューの生成
        queue = YaokoApplication.getInstance().getRequestQueue();
        progressBar = (ProgressBar) view.findViewById(R.id.pay_agreement_progress);

        // WebViewの高さを画面サイズに合わせて設定
        ViewGroup.LayoutParams layoutParams = agreementContent.getLayoutParams();

        int displayHeight;
        // Up to Android Q the real display size is read from the default Display; later versions
        // read the bounds of the current WindowMetrics. Both give a height in pixels.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q) {
            Point outPoint = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(outPoint);
             displayHeight = outPoint.y;
        } else {
            WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            displayHeight = bounds.height();
        }

        // The "pre_main_activity" caller gets a view-only layout: no submit or checkbox, so only
        // the close button remains, and the WebView is 50% of the height instead of 40%. The
        // height goes through convertPxToDp and then applyDimension back, so it ends up as that
        // fraction of the pixel height, cut to an int.
        if(fromScreenName.equals("pre_main_activity")) {
            submit.setVisibility(View.GONE);
            agreement_check.setVisibility(View.GONE);
            agreement_bottom_view.setVisibility(View.VISIBLE);
            agreement_header.setImageResource(R.drawable.drawer_yaoko_pay_agreement);
            // 画面の50%に設定
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, convertPxToDp((float) (displayHeight * 0.50)), getResources().getDisplayMetrics());
        } else {
            // 画面の40%に設定
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, convertPxToDp((float) (displayHeight * 0.40)), getResources().getDisplayMetrics());
        }
        // 体裁の設定を行う
        dialog.setContentView(view);
        // キャンセル不可のフラグを付与
        setCancelable(false);
        // LayoutParamsのセット
        agreementContent.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * pxをdpに変換する
     * @param px
     * @return float
     */
    private float convertPxToDp( Float px ) {
        // Divides pixels by the display density. For example, 1200 px at density 3.0 gives 400 dp,
        // which applyDimension in onCreateDialog turns back into 1200 px.
        return px / getActivity().getResources().getDisplayMetrics().density;
    }

    /**
     *purikaAgreementConsent
     * プリカ規約の同意を送信する（smsAuth=0）
     */
    private void purikaAgreementConsent() {
        // Clearing the flag makes PointResponseListener route by prepaidStatus and netclubType
        // rather than going straight to MainActivity.
        webViewFlag = false;
        // Both consent senders post to the same endpoint with the same listeners. They differ only
        // in the smsAuth value and in how they set webViewFlag.
        MyRequest request = new MyRequest(getActivity().getApplicationContext(),
                Request.Method.POST,
                "https://app.grocer-app.example/api/set_prepaid_agreement",
                new PurikaAgreementConsentListener(getActivity(), getActivity().getSupportFragmentManager()),
                myErrorDialogListener);
        SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(getActivity().getApplicationContext());
        String smsAuth = prefUtil.read("authenticate_presence");

        // パラメータ情報を連想配列で生成
        Map<String, String> params = new HashMap<String, String>();
        // バージョン
        params.put("version", "1.0");
        // デバイス種別
        params.put("deviceType", "android");
        //sms認証のフラグ
        params.put("smsAuth", " 0");
        // Volley：パラメータの設定
        request.setRequiredParameter();
        // The retry policy below sets a 10-second timeout, one retry and a backoff multiplier of
        // 1.0. Volley adds timeout times multiplier on each retry, so the retry waits up to 20
        // seconds before myErrorDialogListener runs.
        request.setParams(params);
        request.setUdid();
        // Volley：リトライポリシーを設定する
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0F));
        //タグ
        tag = PayAgreementDialogFragment.class.getName();
        // The tag is the class name, so this request can be addressed as a group through the
        // shared queue.
        request.setTag(tag);
        // Volley：リクエスト送信
        queue.add(request);
    }

    /**
     *purikaAgreementConsentFromWebview
     * ネクラブからの同意ボタン用Webview経由
     */
    private void purikaAgreementConsentFromWebview() {
        // Setting the flag makes PointResponseListener mark the prepaid status as "10" and open
        // MainActivity, whatever status the server returns.
        webViewFlag = true;
        MyRequest request = new MyRequest(getActivity().getApplicationContext(),
                Request.Method.POST,
                "https://app.grocer-app.example/api/set_prepaid_agreement",
                new PurikaAgreementConsentListener(getActivity(), getActivity().getSupportFragmentManager()),
                myErrorDialogListener);

        // パラメータ情報を連想配列で生成
        Map<String, String> params = new HashMap<String, String>();
        // バージョン
        params.put("version", "1.0");
        // デバイス種別
        params.put("deviceType", "android");
        //sms認証のフラグ
        params.put("smsAuth", "1");
        // Volley：パラメータの設定
        request.setRequiredParameter();
        request.setParams(params);
        request.setUdid();
        // Volley：リトライポリシーを設定する
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0F));
        //タグ
        tag = PayAgreementDialogFragment.class.getName();
        request.setTag(tag);
        // Volley：リクエスト送信
        queue.add(request);
    }


    /**
     * レスポンス成功時のリスナクラス
     */
    class PurikaAgreementConsentListener extends CustomVolleyResponseListener {
        /** アクティビティ */
        Activity activity;

        /**
         * コンストラクタ
         * @param activity
         * @param fragmentManager
         */
        public PurikaAgreementConsentListener(final Activity activity, final FragmentManager fragmentManager) {
            super(fragmentManager);
            this.activity = activity;

        }

        @Override
        public void onResponse(final JSONObject response) {
            super.onResponse(response);
            // If the fragment has been detached by the time the response arrives, the method
            // returns before reading the data, so the point request is never sent.
            if(getActivity()==null){
                KtLogUtil.d("activity is Finish");
                return;
            }
            try {
                // If any of the keys data, netclubType, isSmsSend or tel is missing, a
                // JSONException lands in the catch below. Then no point request is sent and the
                // dialog stays open with its spinner.
                JSONObject data = response.getJSONObject("data");
                netclubType = data.getString("netclubType");
                isSmsSend = data.getString("isSmsSend");
                String phoneNum = data.getString("tel");
                // Hyphens are removed and surrounding whitespace trimmed, so "090-1234-5678 "
                // becomes "09012345678". A blank result is not written, so any phone_number saved
                // earlier is kept.
                phoneNum = phoneNum.replace("-",""); // "-" を取る
                phoneNum = phoneNum.trim();
                if (phoneNum.length() > 0) {
                    // SharedPreferenceに保存
                    SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
                    sharedPreferencesUtil.write("phone_number", phoneNum);
                }
                // ポイント取得のリクエスト
                PointRequest request = new PointRequest(YaokoApplication.getInstance().getApplicationContext(),
                        Request.Method.POST,
                        "https://app.grocer-app.example/api/get_point",
                        new PointResponseListener(),
                        pointErrorDialogListener);

                // Volley：パラメータの設定
                request.setParams();
                // Volley：リトライポリシーを設定する
                request.setRetryPolicy(new DefaultRetryPolicy(
                        10000,
                        1,
                        1.0F));
                //タグ
                tag = NetclubActivity.class.getName();
                // This overwrites the tag field, so the point request is grouped under the
                // NetclubActivity class name rather than this class.
                request.setTag(tag);
                // Volley：リクエスト送信
                queue.add(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * エラー時のリスナ
     */
    private Response.ErrorListener myErrorDialogListener = new Response.ErrorListener() {
        // A failed consent request hides the spinner and shows an error message.
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only the spinner is reset here; the submit button comes back through its own
            // 3-second timer in submitOnClickListener.
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance("通信エラーが発生しました。");
                dialog.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
            }
        }
    };

    /**
     * ポイント取得エラー時のリスナ（未保存なら初期値を書き込む）
     */
    private Response.ErrorListener pointErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Defaults are written only when point_balance reads as an empty string, so an
            // existing balance is never overwritten. The seeded values are a balance of 0, the
            // current timestamp, a total of 0, and 500 for both next-bonus values.
            if (error != null) {
                SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
                if (sharedPreferencesUtil.read("point_balance").equals("")) {
                    sharedPreferencesUtil.write("point_balance", "0");
                    sharedPreferencesUtil.write("point_acquire_datetime", DateFormatUtil.getCalendarString());
                    sharedPreferencesUtil.write("total_price", "0");
                    sharedPreferencesUtil.write("next_bonus_point_price", "500");
                    sharedPreferencesUtil.write("next_bonus_point_amount", "500");
                }
            }
        }
    };

    /**
     * ポイントレスポンス時のリスナクラス
     */
    class PointResponseListener implements Response.Listener<HashMap<String, String>> {
        @Override
        public void onResponse(final HashMap<String,String> response) {

            // エラーコードの抽出
            String error = response.get("error_code");
            // String.valueOf turns a missing key into the text "null", and that text is what gets
            // stored as user_prepaid_status.
            prepaidStatus = String.valueOf(response.get("prepaidStatus"));

            YaokoConstLoginMessage loginMessage = new YaokoConstLoginMessage(4,4);

            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
            // SharedPreferenceに保存
            sharedPreferencesUtil.write("user_prepaid_status", prepaidStatus);

            // 正常
            if (error.equals("G000")) {
                // HashMapを生成し、すべてのレスポンス値を格納
                HashMap<String, String> requestMap = new HashMap<String, String>();
                requestMap.put("my_shop_id",response.get("my_store"));
                requestMap.put("point_balance",response.get("point_balance"));
                requestMap.put("prepaidAmount",response.get("prepaidAmount"));
                requestMap.put("point_acquire_datetime",response.get("point_acquire_datetime"));
                requestMap.put("total_price",response.get("total_price"));
                requestMap.put("next_bonus_point_price",response.get("next_bonus_point_price"));
                requestMap.put("next_bonus_point_amount",response.get("next_bonus_point_amount"));

                // 永続データに書き込み
                sharedPreferencesUtil.write(requestMap);
                // 1秒待機してから画面遷移する
                try {
                    // Pauses the callback thread for one second after the values are saved and
                    // before any activity is started.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // On this branch the tutorial flag is written and the stored status is forced to
                // "10" before MainActivity starts, overwriting the value saved a few lines above.
                if (prepaidStatus.equals("10") || webViewFlag) {
                    sharedPreferencesUtil.write("isPurikaTutorial","true");
                    sharedPreferencesUtil.write("user_prepaid_status", "10");
                    Intent intent = new Intent(KtBaseApplication.getInstance(), MainActivity.class);
                    startActivity(intent);
                } else {
                    // netclubType comes from the earlier consent response. A value other than
                    // "mail" or "sms" starts no activity, but the dialog is still dismissed below.
                    switch (netclubType) {
                        case "mail":
                            Intent intent0 = new Intent(KtBaseApplication.getInstance().getApplicationContext(), PhoneNumberAuthenticationActivity.class);
                            startActivity(intent0);
                            break;
                        case "sms":
                            String phoneNumber = sharedPreferencesUtil.read("phone_number");
                            // A phone_number shorter than 11 characters opens nothing. For
                            // example, "09012345678" gives "***-****-5678" and the unmasked
                            // "090-1234-5678".
                            if (phoneNumber.length() < 11) {
                                break;
                            }
                            // Only the first 11 characters are used, so any characters after the
                            // eleventh are dropped from both the masked and the unmasked extras.
                            String phoneNumberMasked = "***-****-" + phoneNumber.substring(7, 11);
                            Intent intent1 = new Intent(KtBaseApplication.getInstance().getApplicationContext(), SmsAuthenticationActivity.class);
                            //マスク済み番号とマスクなし番号を渡す
                            intent1.putExtra("phoneNumber", phoneNumberMasked);
                            intent1.putExtra("preScreen", "PayAgreementDialogFragment");
                            intent1.putExtra("phoneNumberNonMask", phoneNumber.substring(0, 3) + '-' + phoneNumber.substring(3, 7) + '-' + phoneNumber.substring(7, 11));
                            startActivity(intent1);
                            break;
                    }
                }
                // Reached after every routing branch, including the short-number break, because
                // that break leaves only the switch.
                progressBar.setVisibility(View.GONE);
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        getDialog().dismiss();
                    }
                };
                // Posting the dismissal defers it until after this callback and its startActivity
                // calls have returned.
                mHandler.post(mRunnable);
            }
        }
    }

    class submitOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // プログレス表示
            if (agreement) progressBar.setVisibility(View.VISIBLE);
            // 連続クリック対策のため、ON/OFFを切り替えるようにする
            v.setEnabled(false);
            // The button is disabled for 3000 ms to absorb repeated taps. It is re-enabled after
            // that time whatever happens to the request.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 3000);
            SharedPreferencesUtil sp = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
            String contiPlanFlag = sp.read("contiPlanFlag");
            // The flag is cleared as soon as it is read, so a stored "true" triggers the stop path
            // for a single tap only.
            sp.write("contiPlanFlag","");

            if(contiPlanFlag.equals("true"))
            {
                // 停止中フロー
                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance("現在ヤオコーPayの受付を停止しています。");
                dialog.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
                // The simulated close tap dismisses the dialog and opens MainActivity; this path
                // does not depend on whether the box is ticked.
                pay_close.callOnClick();
            } else {
                if (agreement) {
                    //mode分け
                    Log.d("test++", fromScreenName);
                    // Only these two caller names send a request; any other name sends nothing,
                    // even though the spinner was shown above.
                    switch (fromScreenName) {
                        case "NetclubAppAlignmentActivity":
                            purikaAgreementConsentFromWebview();
                            Log.d("aaa++", fromScreenName);
                            break;
                        case "ConfirmationNotesDialogFragment":
                            purikaAgreementConsent();
                            Log.d("aaa++", fromScreenName);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Toggles agreement on each click instead of reading the checkbox state, so the flag and the
     * box stay in step only while every change comes from a click. Each toggle also sends the
     * matching analytics event.
     */
    class checkOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // 規約に同意済の場合
            if (agreement) {
                // 同意していない状態に
                agreement = false;
                submit.setImageAlpha(100);
                //TD送信イベント(同意チェックOFF)
                KtTreasureDataSender.sendOTHER_4_KIYAKU_YAOPURI_B_TERMS_OFF();
                // 規約に同意していない場合
            } else {
                // 同意flagを有効に
                agreement = true;
                submit.setImageAlpha(255);
                //TD送信イベント(同意チェックON)
                KtTreasureDataSender.sendOTHER_4_KIYAKU_YAOPURI_B_TERMS_ON();
            }
        }
    }

    /** 閉じるボタン用OnClickListener
     */
    class closeOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The close path always dismisses the dialog and starts MainActivity, whether it is
            // reached by a tap or from the stop path in submitOnClickListener.
            getDialog().dismiss();
            //TD送信イベント(バツボタン)
            KtTreasureDataSender.sendOTHER_4_KIYAKU_YAOPURI_B_BATSU();
            // MainActivityへ遷移
            Intent intent = new Intent(YaokoApplication.getInstance(), MainActivity.class);
            startActivity(intent);
        }

    }
}
