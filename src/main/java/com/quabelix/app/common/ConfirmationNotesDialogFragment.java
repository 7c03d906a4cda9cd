/*
 * Shows a notes dialog that cannot be cancelled before prepaid payment registration, with a
 * warning text, a scroll area sized to 40% of the screen height, and two buttons. Each time the
 * fragment resumes it posts a request for the agreement terms, and PurikaAgreementListener stores
 * the returned version, agreement text, response date and time and error fields on the fragment.
 * The register button passes the stored agreement text and an origin name to
 * PayAgreementDialogFragment and closes this dialog; the no-register button closes it and starts
 * MainActivity. The agreement field stays null until a response arrives, so a register tap before
 * then passes null onward, and a failed request with no stored text closes the dialog.
 */
package com.quabelix.app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.HashMap;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注意事項フラグメント
 */
public class ConfirmationNotesDialogFragment extends DialogFragment implements View.OnClickListener {

    private RequestQueue queue;
    /**
     * Terms text from the latest successful response; it is null until then, and the error
     * listener checks that null to decide whether to close the dialog.
     */
    private String agreement;
    // リクエストのタグ
    private String tag;
    private LinearLayout confirmation_container;
    private TextView purika_confirmation;
    private ImageView purika_register_btn;
    private ImageView no_register_btn;
    private ScrollView confirmation_contents;
    private String version;
    private String resDate;
    private String resTime;
    private int errorCode;
    private String errorMessage;
    private String pointTag;
    /**
     * Read from ARG_PARAM1 in onCreateDialog; only the exact value "NetclubAppAlignmentActivity"
     * changes the origin name passed on register.
     */
    private String fromScreenName;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;

    private String mParam2;

    /**
     * Volley error callback for the terms request: it logs the error, returns if the fragment is
     * detached, and otherwise shows an alert with only an OK button.
     */
    private Response.ErrorListener myErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            KtLogUtil.d("PurikaAgreement error: " + error);
            // アクティビティがない場合は処理しない
            if (getActivity() == null) {
                return;
            }
            new AlertDialog.Builder(getActivity())
                    .setMessage("通信エラーが発生しました。時間をおいて再度お試しください。")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            // Without the terms, register would open an empty agreement, so the notes close too.
            if (agreement == null && getDialog() != null) {
                getDialog().dismiss();
            }
        }
    };

    /**
     * 注意事項フラグメントの生成
     */
    public static ConfirmationNotesDialogFragment newInstance(String param1, String param2) {

        ConfirmationNotesDialogFragment fragment = new ConfirmationNotesDialogFragment();
        Bundle args = new Bundle();
        // param1 is read back in onCreateDialog as fromScreenName, which decides the origin name
        // that register passes on.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_confirmation_notes,null);
        // The application's shared queue is kept in a field for getPurikaAgreement, which runs
        // from onResume after this method.
        queue = YaokoApplication.getInstance().getRequestQueue();

        purika_confirmation = (TextView)view.findViewById(R.id.purika_confirmation);
        purika_register_btn = (ImageView) view.findViewById(R.id.purika_register_btn);
        purika_register_btn.setOnClickListener(this);
        no_register_btn = view.findViewById(R.id.no_register_btn);
        no_register_btn.setOnClickListener(this);
        confirmation_container = (LinearLayout) view.findViewById(R.id.confirmation_container);
        confirmation_contents = (ScrollView)view.findViewById(R.id.confirmation_contents);

        purika_confirmation.setText(Html.fromHtml(
                "以下の店舗はサンプル決済が利用できません。6月以降にご利用可能となりますので、<font color=\"#C70209\">"
                        + "該当店舗をご利用のお客様はサンプル決済の登録をお待ちください。新規登録の場合は"
                        + "「登録せずにアプリを使う」を押してください。</font>"));

        // Both branches take the full display height in pixels and use 40% of it as the target;
        // getCurrentWindowMetrics needs API 30, which is why SDK 29 and below use getRealSize.
        float dh = 0;
        int dehight;
        ViewGroup.LayoutParams laps = confirmation_contents.getLayoutParams();
        //OSバージョンAndroid 10までとAndroid 11以降で使用するメソッドを切り替える
        if (Build.VERSION.SDK_INT <= 29) {
            // Android 10以前の場合
            Point point = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
            dehight = point.y;
            dh = (float) (dehight * 0.4);
        } else {
            // Android 11以降の場合
            dehight = getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().height();
            dh = (float) (dehight * 0.4);
        }
        // 画面の高さの4割をDP換算して表示領域の高さに設定する
        float px_to_dp = (float)(convertPxToDp(Float.valueOf(dh)));
        int dp = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, px_to_dp, getResources().getDisplayMetrics());
        laps.height = dp;
        confirmation_contents.setLayoutParams(laps);


        // setCancelable(false) blocks the default cancel on back, but this listener consumes BACK
        // itself and dismisses the fragment, so back still closes the dialog; other keys fall
        // through unhandled.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // バックキーの処理
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // ダイアログを閉じる
                    ConfirmationNotesDialogFragment.this.dismiss();
                    // イベントを処理済みとする
                    return true;
                }
                // イベントを処理しない
                return false;
            }
        });

        if (getArguments() != null) {
            fromScreenName = getArguments().getString(ARG_PARAM1);
        }

        // ダイアログをキャンセル不可にする
        setCancelable(false);
        // Outside taps are ignored because of setCancelable above, while the back key is handled
        // by the key listener.
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    // 同意する
    private void clickRegisterButton() {
        // Both branches open the same PayAgreementDialogFragment with the current agreement text,
        // which is null if no response has arrived yet; only the origin name differs.
        if(fromScreenName != null && fromScreenName.equals("NetclubAppAlignmentActivity")){
            PayAgreementDialogFragment payAgreementDialogFragment = PayAgreementDialogFragment.newInstance(agreement,"NetclubAppAlignmentActivity");
            // The new dialog is shown through the parent fragment manager under a fixed tag before
            // this dialog is dismissed.
            payAgreementDialogFragment.show(getParentFragmentManager(), "yaoko_purika_agreement");
            ConfirmationNotesDialogFragment.this.getDialog().dismiss();
        }else{
            PayAgreementDialogFragment payAgreementDialogFragment = PayAgreementDialogFragment.newInstance(agreement,"ConfirmationNotesDialogFragment");
            payAgreementDialogFragment.show(getParentFragmentManager(), "yaoko_purika_agreement");
            ConfirmationNotesDialogFragment.this.getDialog().dismiss();
        }
    }

    // 登録せずに使う
    private void clickNoRegisterButton() {
        ConfirmationNotesDialogFragment.this.getDialog().dismiss();
        // After dismissing, MainActivity is started with an Intent built from the application
        // instance.
        Intent intent = new Intent(YaokoApplication.getInstance(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // Views with any other id fall through the switch without action.
            switch (v.getId()) {
                case R.id.no_register_btn:
                    //登録せずにアプリを使う
                    KtTreasureDataSender.sendOTHER_5_KIYAKU_YAOPURI_B_TERMS_NOT_REGISTER();
                    clickNoRegisterButton();
                    break;
                case R.id.purika_register_btn:
                    //同意して登録する
                    KtTreasureDataSender.sendOTHER_5_KIYAKU_YAOPURI_B_TERMS_REGISTER();
                    clickRegisterButton();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment fetches the terms again and
        // overwrites the stored fields.
        getPurikaAgreement();
    }

    /*
     * 規約文章の情報を取得する
     * 成功するとPurikaAgreementListenerのonResponseを実行する
     */
    private void getPurikaAgreement() {
        HashMap<String, String> params = new HashMap<>();
        params.put("version", "1.0");
        params.put("deviceType", "android");

        // 呼び出し中のAPIを保存する
        SharedPreferencesUtil cache = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
        // Records the name of the API being called under "contiPlanCallApi" before the request is
        // queued.
        cache.write("contiPlanCallApi", "PurikaAgreement");

        // The response goes to PurikaAgreementListener and failures go to myErrorDialogListener.
        MyRequest request = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/get_prepaid_agreement", new PurikaAgreementListener(getActivity(), getActivity().getSupportFragmentManager()), myErrorDialogListener);
        request.setRequiredParameter();

        request.setParams(params);    // 送信パラメータを設定
        request.setUdid();            // udidを設定
        // The first timeout is 10,000 ms with one retry; Volley adds timeout times the multiplier
        // 1.0, so the retry waits 20,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // The class name is saved in tag and used as this request's tag on the queue.
        request.setTag(tag= ConfirmationNotesDialogFragment.class.getName());
        queue.add(request);
    }


    /*
     * 規約文章を取得した後に実行される処理
     */
    class PurikaAgreementListener extends CustomVolleyResponseListener {
        Activity activity;

        public PurikaAgreementListener(Activity act, FragmentManager manager) {
            super(manager);
            this.activity = act;
        }

        @Override
        public void onResponse(JSONObject response) {
            // super.onResponse runs before the detached check below, so it runs even when the
            // fragment has no activity.
            super.onResponse(response);

            // アクティビティがない場合は処理しない
            if (getActivity() == null) {
                KtLogUtil.d("activity is Finish");
                return;
            }

            // Terms fields come from the nested "data" object and the error fields from the top
            // level; they are assigned in order, so if "resDate" is missing, version and agreement
            // are already updated while resDate, resTime, errorCode and errorMessage keep earlier
            // values, and the exception is only printed.
            try {
                JSONObject jsonObject = response.getJSONObject("data");
                version = jsonObject.getString("version");
                agreement = jsonObject.getString("agreement");
                resDate = jsonObject.getString("resDate");
                resTime = jsonObject.getString("resTime");
                errorCode = response.getInt("errorCode");
                errorMessage = response.getString("errorMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //PX値をDP値に変換
    private float convertPxToDp(Float px) {
        // For example, 960 px at density 3.0 returns 320; the fragment must still be attached to
        // an activity.
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        return (px / metrics.density);
    }

}
