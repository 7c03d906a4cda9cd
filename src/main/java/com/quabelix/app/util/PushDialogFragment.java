/*
 * Shows a push-notification permission alert with an allow button and a deny button. Each button
 * sends its own analytics event, tells the listener and then dismisses the dialog. The listener
 * comes from setOnAppDialogClickListener, or from the host activity when none is set at creation.
 * The dialog is not cancelable, so back presses and outside touches leave it open.
 */
package com.quabelix.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class PushDialogFragment extends DialogFragment {

    OnPushDialogClickListener listener;

    public void setOnAppDialogClickListener(OnPushDialogClickListener listener) {
        this.listener = listener;
    }

    public static PushDialogFragment newInstance() {
        return new PushDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog the system recreates has lost its listener; the host activity takes it back.
        if (listener == null && getActivity() instanceof OnPushDialogClickListener) {
            listener = (OnPushDialogClickListener) getActivity();
        }

        // タイトル設定
        String title = this.getResources().getString(R.string.push_permission_title);

        // メッセージ設定
        String message = this.getResources().getString(R.string.push_permission);

        // ボタン
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message)
                .setPositiveButton("許可", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //NOTIFICATION_DIALOG_B APPROVAL
                        KtTreasureDataSender.sendNOTIFICATION_DIALOG_B_APPROVAL();
                        // Without a listener the event is still sent and the dialog still closes.
                        if (listener != null) {
                            listener.OnYesButtonClick();
                        }
                        PushDialogFragment.this.dismiss();
                    }
                })
                .setNegativeButton("許可しない", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //NOTIFICATION_DIALOG_B DENY
                        KtTreasureDataSender.sendNOTIFICATION_DIALOG_B_DENY();
                        if (listener != null) {
                            listener.OnNoButtonClick();
                        }
                        PushDialogFragment.this.dismiss();
                    }
                });
        AlertDialog ad = builder.create();
        // Set on the fragment rather than on the AlertDialog, because a DialogFragment applies its
        // own cancelable setting to the dialog it shows.
        setCancelable(false);
        return ad;
    }

    /**
     * An activity implementing this also receives the choice after the fragment is recreated,
     * through the fallback in onCreateDialog.
     */
    public interface OnPushDialogClickListener{
        void OnYesButtonClick();
        void OnNoButtonClick();
    }
}
