/*
 * Shows a two-button alert about notification settings, picking its message and positive label
 * from a mode that selects either the OS-setting text or the app-setting text. The mode is set
 * with setMode before the dialog is built, saved in onSaveInstanceState and read back in
 * onCreateDialog. Either button reports the current mode to the registered listener, if there is
 * one, and then dismisses the dialog.
 */
package com.quabelix.app.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

public class NotificationSettingDialogFragment extends DialogFragment {

    /**
     * Defaults to the OS-setting text; any value other than MODE_OS_SETTING selects the
     * app-setting text.
     */
    private int mode = MODE_OS_SETTING;

    public static int MODE_OS_SETTING = 0;
    public static int MODE_APP_SETTING = 1;

    OnNotificationSettingDialogClickListener listener;

    public NotificationSettingDialogFragment() {
    }

    /**
     * Should be set before a button is tapped. A fragment recreated by the system comes back
     * without it, and then the buttons only dismiss the dialog.
     */
    public void setOnNotificationSettingDialogClickListener(OnNotificationSettingDialogClickListener listener){
        this.listener = listener;
    }

    /**
     * Changes the text only if called before onCreateDialog runs; after that the shown text stays
     * as built, but the buttons report the new value, since they read the field when tapped.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    public static NotificationSettingDialogFragment newInstance() {
        NotificationSettingDialogFragment fragment = new NotificationSettingDialogFragment();
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // After recreation the saved mode replaces the field's default, so the dialog shows the
        // same text again; with no saved entry the current field is kept.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt("mode", mode);
        }

        String message, positiveButton;

        if(mode == MODE_OS_SETTING){
            message = getResources().getString(R.string.setting_notification_os);
            positiveButton = getResources().getString(R.string.notification_dialog_btn_open_os_setting);
        }
        else{
            message = getResources().getString(R.string.setting_notification_app);
            positiveButton = getResources().getString(R.string.notification_dialog_btn_next);
        }



        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onYesButtonClick(mode);
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.notification_dialog_btn_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.onNoButtonClick(mode);
                        }
                        dismiss();
                    }
                });
        return builder.create();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    /**
     * Both callbacks receive the current mode, so one listener can tell the two dialog variants
     * apart.
     */
    public interface OnNotificationSettingDialogClickListener{
        void onYesButtonClick(int mode);
        void onNoButtonClick(int mode);
    }
}
