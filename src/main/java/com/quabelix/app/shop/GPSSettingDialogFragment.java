/*
 * Asks the user, with the shop_gps_setting message, whether to allow location use, and passes the
 * chosen button to a listener before the dialog closes.
 */
package com.quabelix.app.shop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

public class GPSSettingDialogFragment extends DialogFragment {

    /**
     * Not saved with the fragment state, so a dialog that the system recreates has no listener,
     * and its buttons only dismiss.
     */
    OnGPSSettingDialogClickListener listener;

    public GPSSettingDialogFragment() {
    }

    /**
     * Must be set before either button is tapped. If it is not set, a tap only closes the dialog.
     */
    public void setOnGPSSettingDialogListener(OnGPSSettingDialogClickListener listener){
        this.listener = listener;
    }

    public static GPSSettingDialogFragment newInstance() {
        GPSSettingDialogFragment fragment = new GPSSettingDialogFragment();
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The message comes from resources, but both button labels are fixed Japanese literals
        // that don't follow the string resources.
        String message = getResources().getString(R.string.shop_gps_setting);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton("許可", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.OnYesButtonClick();
                        }
                        dismiss();
                    }
                })
                .setNegativeButton("許可しない", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (listener != null) {
                            listener.OnNoButtonClick();
                        }
                        dismiss();
                    }
                });
        // Each button calls its listener method first and dismiss afterwards, so the listener runs
        // before the dialog closes.
        return builder.create();
    }

    public interface OnGPSSettingDialogClickListener{
        public void OnYesButtonClick();
        public void OnNoButtonClick();
    }
}
