/*
 * Builds a title-less dialog with a transparent window from the unlink-card layout. newInstance
 * puts the coupon id into the fragment's arguments, and onCreateDialog reads it back and attaches
 * it to the analytics event of each button. The positive button dismisses the dialog and then
 * notifies the listener, while the negative button only dismisses it.
 */
package com.quabelix.app.coupon;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quabelix.app.databinding.DialogUnlinkCardBinding;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * カード未連携でクーポンを利用しようとした時に、カード連携を促すダイアログ
 */
public class UnlinkCardDialogFragment extends DialogFragment {

    private static final String ARG_COUPON_ID = "couponId";

    /**
     * Held only in this field, not in the arguments, so a dialog the system recreates has no
     * listener until it is set again.
     */
    private UnlinkDialogClickedListener listener;

    /**
     * 連携するボタン押下を受け取るリスナー
     */
    public interface UnlinkDialogClickedListener {
        void cooperationButtonClicked();
    }

    /**
     * Use this factory so that the coupon id lives in the arguments, which survive recreation of
     * the fragment.
     */
    public static UnlinkCardDialogFragment newInstance(String couponId) {
        UnlinkCardDialogFragment fragment = new UnlinkCardDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUPON_ID, couponId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUnlinkDialogClickedListener(UnlinkDialogClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, an empty id is sent with the analytics events.
        final String couponId = getArguments() != null ? getArguments().getString(ARG_COUPON_ID) : "";
        DialogUnlinkCardBinding binding = DialogUnlinkCardBinding.inflate(getActivity().getLayoutInflater());

        // カード連携する
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendNEWS_4_2_DETAIL_DIALOG_B_COUPON_CONNECT(couponId);
                // The dialog is dismissed before the listener runs, so whatever the listener opens
                // appears after the dialog has closed.
                dismiss();
                if (listener != null) {
                    listener.cooperationButtonClicked();
                }
            }
        });

        // 戻る
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendNEWS_4_2_DETAIL_DIALOG_B_COUPON_BACK(couponId);
                dismiss();
            }
        });

        Dialog dialog = new Dialog(getActivity());
        // Android requires requestWindowFeature to be called before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
