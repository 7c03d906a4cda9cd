/*
 * Shows a message dialog with caller-supplied positive and negative button labels and reports only
 * the positive press. newInstance stores all three texts in the fragment arguments. onCreateDialog
 * resolves the listener from the target fragment first and then the host activity, reads the texts
 * back and builds the dialog. The negative button just dismisses, with no callback.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AlertTwoButtonDialogFragment extends DialogFragment {
    
    private AlertTwoButtonListener listener;
    private static final String MESSAGE    =   "message";
    private static final String POSITIVE   =   "positive";
    private static final String NEGATIVE   =   "negative";

    /**
     * Private, so the listener can only come from the target fragment or activity lookup in
     * onCreateDialog.
     */
    private void  setListener(AlertTwoButtonListener li){
        this.listener   =   li;
    }

    public static AlertTwoButtonDialogFragment newInstance(String msg,String positive,String negative){

        AlertTwoButtonDialogFragment    fragment    =   new AlertTwoButtonDialogFragment();
        Bundle  args    =   new Bundle();
        args.putString(MESSAGE,msg);
        args.putString(POSITIVE,positive);
        args.putString(NEGATIVE,negative);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Fragment    targetFragment      =   getTargetFragment();
        FragmentActivity    activity    =   getActivity();

        if(targetFragment != null && targetFragment instanceof  AlertTwoButtonListener){
            setListener((AlertTwoButtonListener)targetFragment);
        }else if(activity != null && activity instanceof  AlertTwoButtonListener){
            setListener((AlertTwoButtonListener)activity);
        }

        // The empty defaults are used only when there are no arguments at all. If arguments exist
        // but a key is missing, getString yields null instead.
        String msg      =   "";
        String positive =   "";
        String negative =   "";

        Bundle  args    =   getArguments();
        if(args != null){
            msg         =   args.getString(MESSAGE);
            positive    =   args.getString(POSITIVE);
            negative   =   args.getString(NEGATIVE);
        }

        AlertDialog.Builder builder     =   new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        // No explicit dismiss here: the platform AlertDialog closes itself after a button click,
        // after this listener has been called.
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(listener != null){
                    listener.AlertPositiveClickListener();
                }
            }
        });
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses through the fragment rather than the DialogInterface, so the fragment
                // is also removed from its manager.
                dismiss();
            }
        });

        // Unlike the single-button alerts, setCancelable is not called, so back or an outside tap
        // closes this dialog without any callback.
        return  builder.create();
    }


    public interface AlertTwoButtonListener{

        void    AlertPositiveClickListener();
    }
}
