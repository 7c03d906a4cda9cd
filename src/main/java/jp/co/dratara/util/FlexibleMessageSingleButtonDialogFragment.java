/*
 * Shows a one-button message dialog whose title and message are plain strings from the arguments,
 * under "mCouponTimer" and "message". The button label is a string resource id under
 * "positive_btn". A button tap dismisses the dialog and then notifies the listener. Releasing the
 * back key notifies the listener but does not itself close the dialog. Outside taps are ignored,
 * and the listener is held only in a field. Arguments must be set before the dialog is shown.
 */
package jp.co.dratara.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;

/**
 * フレキシブルなメッセージダイアログ
 */
public class FlexibleMessageSingleButtonDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView mPositiveBtn;
    private TextView mTitle;
    private TextView mMessage;
    private String mErrorTitle;
    private String mErrorMessage;
    /**
     * When null, the button only dismisses and the back key does nothing at all.
     */
    private OnMessageSingleButtonDialogClickListener mListener = null;

    public FlexibleMessageSingleButtonDialogFragment() {
    }

    /**
     * インスタンス取得用static関数
     *
     * @return instance
     */
    public static FlexibleMessageSingleButtonDialogFragment newInstance() {
        final FlexibleMessageSingleButtonDialogFragment dialog = new FlexibleMessageSingleButtonDialogFragment();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_message_single_button, null);
        Bundle args = getArguments();
        // There is no null check on the arguments, so showing the dialog without them throws a
        // NullPointerException here.
        mErrorTitle = args.getString("mCouponTimer");
        mErrorMessage = args.getString("message");
        // A missing key gives 0, and setText with resource id 0 fails, so the arguments must carry
        // a valid string id.
        int positiveBtn = args.getInt("positive_btn");
        // Passing true registers this fragment as the button's click handler; the title and
        // message below pass false and stay non-clickable.
        mPositiveBtn = makeTextView(view, R.id.dialog_fragment_message_single_button_positive_btn, true);
        mPositiveBtn.setText(positiveBtn);
        mPositiveBtn.setOnClickListener(this);

        mTitle = makeTextView(view, R.id.dialog_fragment_message_single_button_main_title, false);
        mTitle.setText(mErrorTitle);
        mMessage = makeTextView(view, R.id.dialog_fragment_message_single_button_main_message, false);
        mMessage.setText(mErrorMessage);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 外側タッチを無効にする
        Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        // The feature request has to come before any content is set on the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // バックキー
                final int BACK_KEY_EVENT = 4;
                // Acts only on the release of key code 4, the back key. The press returns false
                // and goes to the default handling.
                if (keyCode == BACK_KEY_EVENT && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (mListener != null) {
                        mListener.OnButtonClick();
                    }
                    // Consuming the release keeps the dialog's default back handling from
                    // cancelling it, so the listener decides whether the dialog closes.
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    private TextView makeTextView(View view, int id, boolean setFlag) {
        TextView textView = (TextView) view.findViewById(id);
        if (setFlag) {
            textView.setOnClickListener(this);
        }
        return textView;
    }

    /**
     * Setter for listener
     *
     * @param listener <p>
     */
    public void setOnMessageSingleButtonDialogClickListener(OnMessageSingleButtonDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dismissal is requested before the listener runs, so the listener can show another
        // dialog without this one staying on top.
        dismiss();
        if (mListener != null) {
            mListener.OnButtonClick();
        }
    }

    /**
     * 表示
     *
     * @param manager
     * @param tag
     * @param logTag      先頭につけるログTAG
     * @param analyticsId AnalyticsのID
     * @param flag
     */
    public void show(FragmentManager manager, String tag, String logTag, String analyticsId, boolean flag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * OnMessageSingleButtonDialogClickListener
     */
    public interface OnMessageSingleButtonDialogClickListener {
        /**
         * Called both for a button tap and for a back-key release.
         */
        void OnButtonClick();
    }
}
