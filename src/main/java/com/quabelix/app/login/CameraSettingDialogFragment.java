/*
 * Shows a message dialog about camera settings with an allow button and a close button. Each
 * button calls the matching OnCameraSettingDialogClickListener method, if a listener is set, and
 * then dismisses the dialog.
 */
package com.quabelix.app.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

public class CameraSettingDialogFragment extends DialogFragment {

    /**
     * Package-visible and null by default; each click handler checks it before calling it.
     */
    OnCameraSettingDialogClickListener listener;


    public interface OnCameraSettingDialogClickListener{
        void OnYesButtonClick();
        void OnNoButtonClick();
    }

    /**
     * Must be called before a button is pressed. A fragment recreated by the system comes back
     * without one, and then both buttons only close the dialog.
     */
    public void setOnCameraSettingDialogListener(OnCameraSettingDialogClickListener listener){
        this.listener = listener;
    }

    /**
     * The empty public constructor lets the fragment framework recreate the dialog.
     */
    public CameraSettingDialogFragment(){}

    public static CameraSettingDialogFragment newInstance(){
        CameraSettingDialogFragment dialog = new CameraSettingDialogFragment();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The message comes from resources, while the two button labels are fixed in the code.
        String messageText = getResources().getString(R.string.setting_camera);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageText)
                .setPositiveButton("許可", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.OnYesButtonClick();
                        }
                        dismiss();
                    }
                })
                .setNegativeButton("閉じる", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.OnNoButtonClick();
                        }
                        dismiss();
                    }
                });
        // create() only builds the dialog; the DialogFragment shows and dismisses it.
        return builder.create();
    }
}
