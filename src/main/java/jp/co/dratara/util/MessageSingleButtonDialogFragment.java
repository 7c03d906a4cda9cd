/*
 * Shows a borderless message dialog with one button, reading the title, message and button text
 * resource ids from its arguments. A button tap or a release of the back key is passed to an
 * optional listener; with no listener, the button simply closes the dialog. Like the two-button
 * version, it uses a flag kept by SharedPrefsUtils to avoid showing twice: the four-argument show
 * sets the flag, and dismiss and onDismiss clear it.
 */
package jp.co.dratara.util;

import android.app.Dialog;
import android.content.DialogInterface;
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

public class MessageSingleButtonDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mTitle;
    private TextView mMessage;
    private TextView mPositiveBtn;
    private String   mCategoryName;
    private String   mScreenName;

    private int mResTitle;
    private int mResMessage;

    public interface OnMessageSingleButtonDialogClickListener {
        void OnButtonClick();
    }
    private OnMessageSingleButtonDialogClickListener mListener = null;


    public static MessageSingleButtonDialogFragment newInstance() {
        return new MessageSingleButtonDialogFragment();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.dialog_fragment_message_single_button, null);

        Bundle args = getArguments();

        // The title id is read from the key "mCouponTimer", and the message and button ids from
        // "message" and "positive_btn". A missing key yields 0, and loading resource 0 throws, so
        // callers must supply all three as valid string resources.
        mResTitle = args.getInt("mCouponTimer");
        mResMessage = args.getInt("message");
        int positiveBtn = args.getInt("positive_btn");

        String title = getString(mResTitle);
        String message = getString(mResMessage);

        mPositiveBtn = makeTextView(view, R.id.dialog_fragment_message_single_button_positive_btn, true);
        mPositiveBtn.setText(positiveBtn);
        mPositiveBtn.setOnClickListener(this);

        mTitle = makeTextView(view, R.id.dialog_fragment_message_single_button_main_title, false);
        mTitle.setText(mResTitle);

        mMessage = makeTextView(view, R.id.dialog_fragment_message_single_button_main_message, false);
        mMessage.setText(mResMessage);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstabceState) {
        Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new Dialog.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Consuming the release stops the dialog's own back handling, so back never
                // cancels this dialog. The listener decides what happens, and with no listener
                // back does nothing; the press event returns false and passes on.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    if (mListener != null) {
                        mListener.OnButtonClick();
                    }
                    return true;
                }else {
                    return false;
                }
            }
        });
        return dialog;
    }

    private TextView makeTextView(View parentView, int res, boolean listener) {
        TextView textView = (TextView)parentView.findViewById(res);
        if (listener) {
            textView.setOnClickListener(this);
        }
        return textView;
    }

    public void setOnMessageSingleButtonDialogClickListener(OnMessageSingleButtonDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // リスナーの登録がない場合は単にダイアログを閉じる
        if (mListener == null) {
            dismiss();
        } else {
            mListener.OnButtonClick();
        }
    }

    @Override
    public void dismiss() {
        SharedPrefsUtils.setOpenMessageSingleButtonDialogFragment(false);
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the flag on every close path, not only dismiss().
        SharedPrefsUtils.setOpenMessageSingleButtonDialogFragment(false);
        super.onDismiss(dialog);
    }

    /**
     * This overload does not override the two-argument show, so only this one checks and sets the
     * flag. The two names are stored even when the call returns early.
     */
    public void show(FragmentManager manager, String tag,String categoryName,String screenName) {
        mCategoryName = categoryName;
        mScreenName = screenName;
        if (SharedPrefsUtils.isOpenMessageSingleButtonDialogFragment()) {
            return;
        }
        SharedPrefsUtils.setOpenMessageSingleButtonDialogFragment(true);
        super.show(manager, tag);
    }
}
