/*
 * Shows a non-cancelable alert with an optional title, a message and one fixed-label button.
 * Pressing the button closes the dialog and then notifies a listener that was set in code. A
 * caller builds the fragment with one of the two newInstance factories, which store the texts in
 * the fragment arguments. The caller may then call setOnAlertButtonClickListener and shows the
 * dialog. onCreateDialog reads the texts back from the arguments each time the dialog is built.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class AlertMessageCallBackDialogFragment extends DialogFragment{

    /**
     * Argument keys: both factories write the message, but only the two-argument factory writes
     * the title.
     */
    private static final String ARG_PARAM1 = "message";
    private static final String ARG_PARAM2 = "title";

    private String message;
    private String title;

    /**
     * Held only in this instance's memory, unlike the texts, which survive in the arguments.
     */
    private OnAlertButtonClickListener listener;

    public interface OnAlertButtonClickListener{
        void onClickYesButton();
    }

    public static AlertMessageCallBackDialogFragment newInstance(String message){
        AlertMessageCallBackDialogFragment fragment = new AlertMessageCallBackDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,message);
        fragment.setArguments(args);
        return fragment;
    }

    public static AlertMessageCallBackDialogFragment newInstance(String title,String message){
        AlertMessageCallBackDialogFragment fragment = new AlertMessageCallBackDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,message);
        args.putString(ARG_PARAM2,title);
        fragment.setArguments(args);

        return fragment;
    }


    // Not kept when the system recreates the dialog; its button then only closes it.
    public void setOnAlertButtonClickListener(OnAlertButtonClickListener l){
        this.listener = l;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Reading from the arguments, not from fields set by the factories, lets a recreated
        // fragment rebuild the same texts. When the title key is absent, getString returns null,
        // which selects the untitled branch below.
        if(getArguments() != null){
            message = getArguments().getString(ARG_PARAM1);
            title  = getArguments().getString(ARG_PARAM2);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(title != null){
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Closes first and then calls back, so the listener runs after
                            // dismissal has been requested.
                            dialogInterface.dismiss();
                            if(listener != null){
                                listener.onClickYesButton();
                            }
                        }
                    });
        }else{
            builder.setMessage(message)
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if(listener != null){
                                listener.onClickYesButton();
                            }
                        }
                    });
        }

        AlertDialog dialog = builder.create();
        // Marking the fragment non-cancelable makes back presses and outside taps do nothing, so
        // the button is the only way to close the dialog.
        setCancelable(false);

        return dialog;
    }
}
