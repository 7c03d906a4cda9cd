/*
 * Shows a message in an alert dialog. newInstance stores the code and message in the fragment's
 * argument bundle. onCreateDialog reads them back and builds a dialog with that message plus a
 * positive and a negative button. Because the values travel in the arguments rather than in
 * constructor parameters, they are read again whenever the dialog is rebuilt.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link ErrorMessageDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ErrorMessageDialogFragment extends DialogFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "code";
    private static final String ARG_PARAM2 = "message";

    // インスタンス生成時に引数をセットする
    public static ErrorMessageDialogFragment newInstance(int code,String message) {
        ErrorMessageDialogFragment fragment = new ErrorMessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, code);
        args.putString(ARG_PARAM2, message);
        // The fragment framework keeps these arguments and hands them back when it recreates the
        // fragment through the empty constructor, so onCreateDialog can read them after a rebuild.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled from the arguments in onCreateDialog; until then code is 0 and message is null.
     */
    private int code;
    private String message;

    // デフォルトの空コンストラクタを書いておく
    //（インスタンス生成時にクラッシュを防止）
    public ErrorMessageDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the fields keep their defaults, so the dialog is built with a null
        // message.
        if (getArguments() != null) {
            code = getArguments().getInt(ARG_PARAM1);
            message = getArguments().getString(ARG_PARAM2);
        }
        // Builder インスタンスから AlertDialog インスタンスを生成
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton("\u306f\u3044", new DialogInterface.OnClickListener() {
                    // Both listeners return at once, and an AlertDialog button closes the dialog
                    // by itself, so either button just dismisses it.
                    public void onClick(DialogInterface dialog, int id) {
                        return;
                    }
                })
                .setNegativeButton("\u3044\u3044\u3048", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        return;
                    }
                });
        return builder.create();
    }

    }
