/*
 * Shows the dialog used when card authentication is lost. It fills a single-button message dialog
 * with string resource ids for the title, the message and the OK label. Tapping the button clears
 * the stored member-registration flag, calls the caller's listener and then dismisses the dialog.
 */
package jp.co.dratara.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;

/**
 * エラーメッセージ出力用ダイアログユーティリティ
 */
public class ErrorMessageDialogUtil {

    /**
     * カード認証の切れた場合のメッセージ
     *
     * @param fragmentManager   フラグメントマネージャ
     * @param logTag  fragment dialogを出力する際のログtag
     * @param analyticsLog analyticsのログ出力文字列
     * @param listener メッセージダイアログのリスナ
     */
    public static void showCardAuthLostMessageDialog(FragmentManager fragmentManager,
                                                     String logTag, String analyticsLog,
                                                     MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener listener) {
        final MessageSingleButtonDialogFragment dialog = MessageSingleButtonDialogFragment.newInstance();
        // 表示データ設定
        Bundle args = new Bundle();
        // The title id is stored under the key "mCouponTimer", next to "message" and
        // "positive_btn"; all three hold resource ids, not text.
        args.putInt("mCouponTimer", R.string.card_auth_error_title);
        args.putInt("message", R.string.card_auth_lost_message);
        args.putInt("positive_btn", R.string.ok);
        dialog.setArguments(args);
        dialog.setOnMessageSingleButtonDialogClickListener(new MessageSingleButtonDialogFragment.OnMessageSingleButtonDialogClickListener() {
            @Override
            public void OnButtonClick() {
                // メンバー登録状態を解除する
                SharedPrefsUtils.setMemberRegistration(false);
                // The caller's listener is called without a null check, so callers must pass one.
                listener.OnButtonClick();
                dialog.dismiss();
            }
        });
        // Uses the dialog's four-argument show with the tag "message", passing the log tag and
        // analytics string along.
        dialog.show(fragmentManager, "message", logTag, analyticsLog);
    }
}
