/*
 * A title-less dialog with a transparent window that offers two ways to link a card. Each button
 * sends its own analytics event, notifies the listener if one is set, and then dismisses the
 * dialog. For the net-club choice the dialog builds an Intent for NetclubActivity but does not
 * start it, so the listener decides how to launch it.
 */
package com.quabelix.app.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.databinding.DialogCooperationBinding;
import com.quabelix.app.netclub.NetclubActivity;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * カード未連携のユーザーに連携方法（ネットクラブログイン・カードのバーコード読み取り）を選ばせるダイアログ
 */
public class CooperationDialogFragment extends DialogFragment {

    /**
     * Held only in this field, so a dialog the system recreates has no listener until it is set
     * again, and its buttons then only dismiss it.
     */
    private onCooperationDialogListener listener;

    /**
     * 選択された連携方法を受け取るリスナー
     */
    public interface onCooperationDialogListener {
        /**
         * @param intent ネットクラブログイン画面（NetclubActivity）を開くIntent
         */
        void onNetClubLoginClick(Intent intent);

        void onBarcodeReadClick();
    }

    /**
     * Empty public constructor so the system can recreate the fragment.
     */
    public CooperationDialogFragment() {}

    public void setOnCooperationDialogListener(onCooperationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogCooperationBinding binding = DialogCooperationBinding.inflate(requireActivity().getLayoutInflater());

        // ネットクラブでログイン
        binding.cooperationNetclub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendREGISTER_1_SELECT_B_NETCLUBLOGIN_REGISTER_2_NETCLUBLOGIN();
                if (listener != null) {
                    // The Intent is built with requireActivity before dismiss, while the fragment
                    // is still attached.
                    listener.onNetClubLoginClick(new Intent(requireActivity(), NetclubActivity.class));
                }
                // The dialog is dismissed after the listener is called, the reverse of the order
                // in UnlinkCardDialogFragment.
                dismiss();
            }
        });

        // カードのバーコードを読み取る
        binding.cooperationBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendREGISTER_1_SELECT_B_BARCORD_REGISTER_3_SCAN();
                if (listener != null) {
                    listener.onBarcodeReadClick();
                }
                dismiss();
            }
        });

        // Same window setup as UnlinkCardDialogFragment: no title bar, and a transparent
        // background behind the layout.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
