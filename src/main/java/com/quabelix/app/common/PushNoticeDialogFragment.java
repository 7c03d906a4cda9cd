/*
 * Shows a push-notification explanation in a full-screen dialog with a transparent background that
 * cannot be cancelled. It has one page, or two pages when isFirstStart is true. newInstance stores
 * the flag both in a static field and in the arguments Bundle. onCreateDialog writes
 * yaokoapp_first_start as "true", shows the first page, and wires the close button. The close
 * button records that the tutorial was shown, sends two analytics events, calls the listener given
 * to setListener if there is one, and dismisses the dialog.
 */
package com.quabelix.app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * プッシュ通知説明ダイアログ
 */
public class PushNoticeDialogFragment extends DialogFragment {
    /**
     * 呼び出し元のリスナ
     */
    private PushNoticeDialogOnClickListener mListener;

    /**
     * Static, so every instance shares the value from the most recent newInstance call.
     */
    private static Boolean isFirstStart;

    /**
     * 新規インスタンス生成
     */
    public static PushNoticeDialogFragment newInstance(Boolean bool) {
        // The value is kept in a static field, so the last newInstance call applies to every
        // instance. It is also kept in the Bundle, which onCreateDialog reads when the static
        // field is empty, as in a dialog restored in a new process.
        isFirstStart = bool;
        PushNoticeDialogFragment fragment = new PushNoticeDialogFragment();
        Bundle args = new Bundle();
        // A null argument leaves the key out, so a later getBoolean reads the default false.
        if (bool != null) {
            args.putBoolean("isFirstStart", bool);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * リスナの設定
     */
    public void setListener(PushNoticeDialogOnClickListener mListener) {
        // The listener lives only in this field and not in the Bundle, so a recreated fragment has
        // none, which is why the close handler checks it for null.
        this.mListener = mListener;
    }

    /**
     * ダイアログ生成
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        ReproUtil.track(getString(R.string.repro_event_screen_push));

        // ダイアログの生成
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 表示画面の設定
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_pushsetting_tutorial, null);

        SharedPreferencesUtil sPref = new SharedPreferencesUtil(YaokoApplication.getInstance());
        // Written as "true" each time the dialog is built; it goes back to "false" when the user
        // moves to the second page or closes the dialog.
        sPref.write("yaokoapp_first_start","true");

        view.findViewById(R.id.initial_start_tutorial_first).setVisibility(View.VISIBLE);
        view.findViewById(R.id.push_tutorial_submit1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.initial_start_tutorial_second).setVisibility(View.GONE);
        view.findViewById(R.id.push_tutorial_submit2).setVisibility(View.GONE);

            // 初回起動時は2ページ目のボタンで閉じ、それ以外は1ページ目のボタンで閉じる
            ImageView secondSubmit;
            // The static field is empty when the class was loaded fresh, so the flag is taken from
            // the Bundle; a missing key gives false and the one-page path.
            if (isFirstStart == null && getArguments() != null) {
                isFirstStart = getArguments().getBoolean("isFirstStart");
            }
            if(isFirstStart) {
                ImageView first = (ImageView) view.findViewById(R.id.push_tutorial_submit1);
                secondSubmit = (ImageView) view.findViewById(R.id.push_tutorial_submit2);

                // Only the two-page mode wires the first button, which swaps to the second page
                // and resets the first-start preference.
                first.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.findViewById(R.id.initial_start_tutorial_first).setVisibility(View.GONE);
                        view.findViewById(R.id.push_tutorial_submit1).setVisibility(View.GONE);
                        view.findViewById(R.id.initial_start_tutorial_second).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.push_tutorial_submit2).setVisibility(View.VISIBLE);
                        SharedPreferencesUtil sPref = new SharedPreferencesUtil(YaokoApplication.getInstance());
                        sPref.write("yaokoapp_first_start","false");
                    }
                });
            }else{
                // In one-page mode the first page's button closes the dialog, and the second page
                // is never shown.
                secondSubmit = (ImageView) view.findViewById(R.id.push_tutorial_submit1);
            }
            // A tap writes pref_push_tutorial_showed as "true", notifies the listener before
            // dismissing, and then dismisses the dialog.
            secondSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtTreasureDataSender.sendNOTIFICATION_POPUP_B_OK();
                    //TD送信イベント(チュートリアル)
                    KtTreasureDataSender.sendTUTORIAL_TUTORIAL_2();

                    SharedPreferencesUtil prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
                    prefUtil.write("pref_push_tutorial_showed", "true");
                    prefUtil.write("yaokoapp_first_start","false");
                    // リスナへ通知してダイアログを閉じる
                    if (mListener != null) {
                        mListener.onClickPushNoticeDialogButton();
                    }
                    getDialog().dismiss();
                }
            });
            // 体裁の設定を行う
            dialog.setContentView(view);
            //透過処理
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // キャンセル不可のフラグを付与
            setCancelable(false);
            return dialog;
      }

    /**
     * Implemented by the caller to learn that the user closed the dialog through its button; it is
     * called once per closing tap, before the dismissal.
     */
    public interface PushNoticeDialogOnClickListener {
        void onClickPushNoticeDialogButton();
    }


}
