/*
 * Shows a non-cancelable alert with an optional title, a message and one fixed-label button, and
 * reports the press to a listener. onCreateDialog looks up the listener each time it builds the
 * dialog. A target fragment that implements the nested interface wins; otherwise the host activity
 * is used if it implements it. If neither does, any listener passed to setListener stays. The
 * texts travel in the fragment arguments written by the two newInstance factories.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AlertMessageDialogFragment extends DialogFragment {
    private static final String ARG_PARAM1 = "message";
    private static final String ARG_PARAM2 = "title";

    private String message;
    private String title;

    /**
     * May be replaced in onCreateDialog, so a value given through setListener only stands when
     * neither the target fragment nor the activity implements the interface.
     */
    private AlertMessageDialogFragmentClickListener listener;

    public void  setListener(AlertMessageDialogFragmentClickListener l){
        this.listener = l;
    }


    public static AlertMessageDialogFragment newInstance(String message){
        AlertMessageDialogFragment fragment = new AlertMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,message);
        fragment.setArguments(args);
        return fragment;
    }

    public static AlertMessageDialogFragment newInstance(String title,String message){
        AlertMessageDialogFragment fragment = new AlertMessageDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,message);
        args.putString(ARG_PARAM2,title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The target fragment is checked before the activity, so a fragment set as target receives
        // the callback even if its activity also implements the interface.
        Fragment targetFragment = getTargetFragment();
        FragmentActivity activity = getActivity();
        if(targetFragment != null && targetFragment instanceof AlertMessageDialogFragmentClickListener){
            setListener((AlertMessageDialogFragmentClickListener)targetFragment);
        }else if(activity != null && activity instanceof AlertMessageDialogFragmentClickListener){
            setListener((AlertMessageDialogFragmentClickListener)activity);
        }

        // The title is null when the one-argument factory was used, which picks the untitled
        // branch below.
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
                            // The listener is called before dismiss here, the reverse of the order
                            // in AlertMessageCallBackDialogFragment.
                            if(listener != null){
                                listener.onAlertMessageDialogButtonClickListener();
                            }
                            dialogInterface.dismiss();
                        }
                    });
        }else{
            builder.setMessage(message)
                    .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if(listener != null){
                                listener.onAlertMessageDialogButtonClickListener();
                            }
                            dialogInterface.dismiss();
                        }
                    });
        }

        AlertDialog dialog = builder.create();
        // Non-cancelable: back presses and outside taps do nothing, so pressing the button is the
        // only way to close the dialog.
        setCancelable(false);

        return dialog;
    }

    /**
     * Implemented by the target fragment or host activity to hear the single button press.
     */
    public interface AlertMessageDialogFragmentClickListener{
        public void onAlertMessageDialogButtonClickListener();
    }


}
