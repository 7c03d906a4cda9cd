/*
 * Confirmation dialog built as an AlertDialog with a message and OK / Cancel buttons. newInstance
 * stores the message in the arguments so it survives recreation, and the listener is set
 * separately after creation. Each button calls the matching listener method, and the AlertDialog
 * dismisses itself after either click.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

/**
 * はい／いいえ 確認ダイアログ
 */
public class YesNoDialogFragment extends DialogFragment {

    /**
     * Argument key for the message, written by newInstance and read by onCreateDialog.
     */
    private static final String MESSAGE = "message";

    /** ボタン押下リスナー（再生成後は再設定されるまで null） */
    private OnYesNoDialogClickListener listener;

    public static YesNoDialogFragment newInstance(String message) {
        YesNoDialogFragment fragment = new YesNoDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnYesNoDialogClickListener(OnYesNoDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays empty when there are no arguments, as with a fragment created without newInstance.
        String message = "";
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString(MESSAGE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        // The positive button uses the ok string and calls OnYesButtonClick. The negative button
        // uses the cancel string and calls OnNoButtonClick.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.OnYesButtonClick();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.OnNoButtonClick();
                }
            }
        });
        return builder.create();
    }

    public interface OnYesNoDialogClickListener {
        void OnYesButtonClick();
        void OnNoButtonClick();
    }
}
