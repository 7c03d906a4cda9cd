/*
 * Builds a titleless dialog with a transparent window from an inflated layout that has two
 * buttons. The positive button dismisses and then notifies the listener; the negative button only
 * dismisses. newInstance stores the content id in the arguments under ARG_CONTENT_ID. The class
 * uses the platform DialogFragment, not the AndroidX one, so it is shown through the platform
 * fragment manager.
 */
package jp.co.dratara.gui.news;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quabelix.app.databinding.DialogNewsUnlinkCardBinding;

/**
 * カード未連携でキャンペーンに応募しようとした時に、カード連携を促すダイアログ
 */
public class NewsUnlinkCardDialogFragment extends DialogFragment {

    private static final String ARG_CONTENT_ID = "contentId";

    /**
     * Not saved in the arguments, so it must be set again after the fragment is recreated; while
     * it is null, the positive button only dismisses.
     */
    private NewsUnlinkDialogClickedListener listener;

    /**
     * 連携するボタン押下を受け取るリスナー
     */
    public interface NewsUnlinkDialogClickedListener {
        void cooperationButtonClickedForNews();
    }

    public static NewsUnlinkCardDialogFragment newInstance(String contentId) {
        NewsUnlinkCardDialogFragment fragment = new NewsUnlinkCardDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_ID, contentId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUnlinkDialogClickedListener(NewsUnlinkDialogClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() is used without a check, so the fragment must be attached when the dialog
        // is created.
        DialogNewsUnlinkCardBinding binding = DialogNewsUnlinkCardBinding.inflate(getActivity().getLayoutInflater());

        // カード連携する
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the listener runs while the dialog is
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.cooperationButtonClickedForNews();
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

        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView; Android throws if a window feature is requested after
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
