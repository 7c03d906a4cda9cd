/*
 * Turns the error object of a JSON web-service response into an alert dialog shown on the fragment
 * manager given at construction. The code is read from error.errorCode and matched as a string.
 * Several codes share one system-error message that differs only in its trailing reference code.
 * Others get input-specific messages, and unlisted codes show nothing.
 */
package com.quabelix.app.util;

import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Webサービスでのエラー処理の共通処理リスナー
 */
public class CustomVolleyResponseListener implements Response.Listener<JSONObject> {
    /**
     * Every dialog this listener shows is shown on this manager.
     */
    FragmentManager manager;

    public CustomVolleyResponseListener(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A response without an error object throws here and is caught below, so it shows no
            // dialog.
            JSONObject error = response.getJSONObject("error");
            String errorCode = error.getString("errorCode");
            // エラーコードが数値でない場合は例外となる
            error.getInt("errorCode");
            switch (errorCode) {
                case "90051":
                case "90052":
                case "90053":
                case "90054":
                case "90055":
                case "90056":
                case "90057":
                case "90058":
                case "90060":
                case "90061":
                    // Ten codes map to this message ending in reference 7001; the next two groups
                    // use the same text with references 7003 and 7002.
                    AlertMessageDialogFragment.newInstance(
                            "システムエラーが発生しました。しばらく待ってから再度操作してください。\n"
                                    + "それでも解決しない場合はネットクラブ運営事務局までお問い合せください。（7001）"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                case "90070":
                case "90071":
                    AlertMessageDialogFragment.newInstance(
                            "システムエラーが発生しました。しばらく待ってから再度操作してください。\n"
                                    + "それでも解決しない場合はネットクラブ運営事務局までお問い合せください。（7003）"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                case "90080":
                case "90081":
                case "90082":
                    AlertMessageDialogFragment.newInstance(
                            "システムエラーが発生しました。しばらく待ってから再度操作してください。\n"
                                    + "それでも解決しない場合はネットクラブ運営事務局までお問い合せください。（7002）"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                // This case and the next two each get their own message: a wrong verification
                // code, a phone number already registered, or too many failed attempts.
                case "90059":
                    AlertMessageDialogFragment.newInstance(
                            "認証コードが正しくありません。\n再度入力してください。(G013)"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                case "90062":
                    AlertMessageDialogFragment.newInstance(
                            "すでに登録されている電話番号です。（G014）"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                case "90063":
                    AlertMessageDialogFragment.newInstance(
                            "複数回入力に失敗しました。最初からやり直してください(G017)"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                case "10030":
                    AlertMessageDialogFragment.newInstance(
                            "システムエラーが発生しました。しばらく待ってから再度操作してください。\n"
                                    + "それでも解決しない場合はネットクラブ運営事務局までお問い合せください。(S9000)"
                    ).show(manager, "yaoko_alert_dialog");
                    break;
                // Codes not listed show no dialog, even when they are numeric.
                default:
                    break;
            }
        } catch (Exception e) {
            // エラーを出力する
            e.printStackTrace();
        }
    }
}
