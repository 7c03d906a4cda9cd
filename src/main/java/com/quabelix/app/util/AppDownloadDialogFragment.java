/*
 * Asks the user, with a message from string resources, whether to get the app from its store page,
 * and hands the answer to a listener set in code. The positive button builds a view intent for the
 * store page and passes it to OnDownloadClick without starting it, then dismisses. The negative
 * button calls OnAppFinishClick and leaves closing to the dialog's own button handling.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

public class AppDownloadDialogFragment extends DialogFragment {

    public static AppDownloadDialogFragment newInstance(){
        return  new AppDownloadDialogFragment();
    }

    /**
     * Package-private and held only in memory, so a dialog recreated by the system has no
     * listener, and both buttons then only close it.
     */
    OnAppDialogClickListener    listener;

    public    interface OnAppDialogClickListener{
        void    OnAppFinishClick();

        void    OnDownloadClick(Intent intent);
    }

    public void setOnAppDialogClickListener(OnAppDialogClickListener l){
        listener    =   l;
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        String  message     =   getResources().getString(R.string.app_download);
        AlertDialog.Builder builder     =   new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.quabelix.app");
                        // The intent is only built here; starting it is left to the listener, so
                        // without a listener nothing opens.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (listener != null) {
                            listener.OnDownloadClick(intent);
                        }
                        dismiss();
                    }
                })
                .setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.OnAppFinishClick();
                        }
                    }
                });

        return  builder.create();
    }
}
