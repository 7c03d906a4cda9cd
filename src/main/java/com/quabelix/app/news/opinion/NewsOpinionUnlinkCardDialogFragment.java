/*
 * Shows a dialog with no title and no frame that asks the user to link a card before commenting or
 * replying in the opinion box. The caller creates it with newInstance, may register a listener
 * through the setter, and shows it. onCreateDialog inflates the layout and wires both buttons.
 * Both buttons dismiss the dialog, and only the link button then notifies the listener.
 */
package com.quabelix.app.news.opinion;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quabelix.app.databinding.DialogOpinionUnlinkCardBinding;

/**
 * カード未連携で意見箱にコメント・返信しようとした時に、カード連携を促すダイアログ
 */
public class NewsOpinionUnlinkCardDialogFragment extends DialogFragment {

    /**
     * Not stored in the arguments. When it is null, the link button only dismisses the dialog.
     */
    private UnlinkDialogClickedListener listener;

    /**
     * 連携するボタン押下を受け取るリスナー
     */
    public interface UnlinkDialogClickedListener {
        void cooperationButtonClicked();
    }

    public static NewsOpinionUnlinkCardDialogFragment newInstance() {
        return new NewsOpinionUnlinkCardDialogFragment();
    }

    public void setUnlinkDialogClickedListener(UnlinkDialogClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogOpinionUnlinkCardBinding binding = DialogOpinionUnlinkCardBinding.inflate(getActivity().getLayoutInflater());

        // カード連携する
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so whatever the listener
                // starts runs after the dialog has begun closing.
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
                dismiss();
            }
        });

        // A plain Dialog is used, so the inflated layout is the whole content. The no-title
        // feature has to be requested before setContentView.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
