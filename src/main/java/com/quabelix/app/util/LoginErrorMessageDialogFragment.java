/*
 * Shows a modal alert with a server message after a login-related error, and decides on dismissal
 * whether to close or restart the hosting activity. The factories pack code, message, the inquiry
 * target and optionally finish into the arguments, and onCreateDialog unpacks them. With no
 * inquiry target there is a single "はい" button. It checks two flags in SharedPreferences, restarts
 * MainActivity for each flag set to "true" and clears that flag. With an inquiry target, a
 * "お問い合わせ" button also opens BrowserActivity on that URL.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.browser.BrowserActivity;

import jp.co.dratara.basefw.KtBaseApplication;

public class LoginErrorMessageDialogFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "code";
    private static final String ARG_PARAM2 = "message";
    private static final String ARG_PARAM3 = "infomationTo";
    private static final String ARG_PARAM4 = "finish";

    private String code;
    private String message;
    private String informationTo;
    /**
     * This default only lasts until onCreateDialog, which overwrites it from the arguments.
     */
    private boolean finish = true;

    /**
     * With this factory the finish key is absent, and Bundle.getBoolean then returns false, so the
     * host activity is not finished on "はい".
     */
    public static LoginErrorMessageDialogFragment newInstance(String code, String message, String informationTo) {
        LoginErrorMessageDialogFragment  fragment = new LoginErrorMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, code);
        args.putString(ARG_PARAM2, message);
        args.putString(ARG_PARAM3, informationTo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the caller choose whether "はい" also finishes the host activity.
     */
    public static LoginErrorMessageDialogFragment newInstance(String code, String message, String informationTo, boolean finish) {
        LoginErrorMessageDialogFragment  fragment = new LoginErrorMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, code);
        args.putString(ARG_PARAM2, message);
        args.putString(ARG_PARAM3, informationTo);
        args.putBoolean(ARG_PARAM4, finish);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments every field keeps its initial value: the strings stay null and finish
        // stays true.
        if (getArguments() != null) {
            code = getArguments().getString(ARG_PARAM1);
            message = getArguments().getString(ARG_PARAM2);
            informationTo = getArguments().getString(ARG_PARAM3);
            finish = getArguments().getBoolean(ARG_PARAM4);
        }

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null or empty inquiry target selects the single-button dialog.
        if (TextUtils.isEmpty(informationTo)) {
            builder.setMessage(message)
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferencesUtil util = new SharedPreferencesUtil(getActivity().getApplicationContext());

                            // The two flags are checked independently, so each one that reads
                            // "true" finishes the host, starts MainActivity and is then reset to
                            // an empty string.
                            if(util.read("double_login").equals("true")){
                                Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
                                getActivity().finish();
                                startActivity(intent);
                                //ログアウト後に2重ログインフラグを初期化
                                util.write("double_login", "");
                            }
                            if(util.read("account_delete_stop").equals("true")){
                                Intent intent = new Intent(getActivity().getApplicationContext(), MainActivity.class);
                                getActivity().finish();
                                startActivity(intent);
                                //アカウント削除停止フラグを初期化
                                util.write("account_delete_stop", "");
                            }
                            // Comparing from the literal side keeps this false, not throwing, when
                            // code is null. The code S999 never finishes the host.
                            if (!"S999".equals(code) &&finish) {
                                getActivity().finish();
                            }
                        }
                    });
        } else {
            builder.setMessage(message)
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Same finish rule as the single-button branch, without the flag
                            // handling.
                            if (!"S999".equals(code) &&finish) {
                                getActivity().finish();
                            }
                        }
                    })
                    .setNegativeButton("お問い合わせ", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = null;
                            if(informationTo.startsWith("file:///")){
                                intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                                intent.putExtra("url", informationTo);
                                intent.putExtra("title", getResources().getString(R.string.title_howto));
                            }else{
                                intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                                intent.putExtra("url", informationTo);
                                intent.putExtra("title", "お問い合わせ");
                            }
                            startActivity(intent);
                        }
                    });
        }

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();
        // Back presses and outside taps do not dismiss the dialog, so the button handlers above
        // are the only exits.
        this.setCancelable(false);
        return dialog;
    }

}
