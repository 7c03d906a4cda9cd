/*
 * Shows a borderless two-button message dialog built from a MessageDialogProperty, and reports
 * which button was tapped to a callback. The caller creates it with newInstance, puts the property
 * into the arguments under the key "property", and then calls show. show refuses to open a second
 * copy while a flag kept by SharedPrefsUtils says one is already open, and onDismiss clears that
 * flag. onAttach takes the callback from the target fragment if one was set, otherwise from the
 * host context. A button tap fires the callback and then dismisses the dialog.
 */
package jp.co.dratara.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;

public class MessageDoubleButtonDialogFragment extends DialogFragment implements View.OnClickListener {
    private LinearLayout mPositiveBtnLayout;
    private LinearLayout mNegativeBtnLayout;
    private TextView mTitle;
    private TextView mMessage;
    private TextView mPositiveBtn;
    private TextView mNegativeBtn;
    private ActionBtnCallBackListener mListener;


    public static MessageDoubleButtonDialogFragment newInstance(Fragment targetFragment) {
        MessageDoubleButtonDialogFragment fragment = new MessageDoubleButtonDialogFragment ();
        // The target fragment is read back in onAttach to choose who receives the callbacks; if it
        // is null, the host context must implement the listener instead.
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.dialog_fragment_message_double_button, null);

        // This throws NullPointerException if no arguments were set, so callers must supply the
        // property before show.
        final MessageDialogProperty property = (MessageDialogProperty) getArguments().getParcelable("property");

        // タイトル
        mTitle = makeTextView(view, R.id.dialog_fragment_message_double_button_main_title, false);
        // Each value below is applied only when it is non-zero, so 0 leaves the text or color that
        // the layout XML sets.
        if(property.getTitle() != 0){
            mTitle.setText(property.getTitle());
        }

        // タイトルのテキスト色
        if(property.getTitleTextColor() != 0){
            mTitle.setTextColor(property.getTitleTextColor());
        }

        // タイトルの背景色
        if(property.getTitleBackColor() != 0){
            // Background values are passed to setBackgroundResource, so they must be drawable or
            // color resource ids, not raw color values.
            mTitle.setBackgroundResource(property.getTitleBackColor());
        }

        // メッセージ
        mMessage = makeTextView(view, R.id.dialog_fragment_message_double_button_main_message, false);
        if(property.getMessage() != 0){
            mMessage.setText(property.getMessage());
        }

        // ポジティブボタン
        mPositiveBtn = makeTextView(view, R.id.dialog_fragment_message_double_button_positive_btn, true);
        if(property.getPositiveBtnText() != 0){
            mPositiveBtn.setText(property.getPositiveBtnText());
        }

        // ポジティブボタン色
        if(property.getPositiveBtnTextColor() != 0){
            // Button text colors are resource ids, resolved against the context the fragment is
            // attached to.
            mPositiveBtn.setTextColor(ContextCompat.getColor(getContext(), property.getPositiveBtnTextColor()));
        }

        // ポジティブボタン背景色
        if(property.getPositiveBtnTextBackColor() != 0){
            mPositiveBtn.setBackgroundResource(property.getPositiveBtnTextBackColor());
        }

        // ネガティブボタン
        mNegativeBtn = makeTextView(view, R.id.dialog_fragment_message_double_button_negative_btn, true);
        if(property.getNegativeBtnText() != 0){
            mNegativeBtn.setText(property.getNegativeBtnText());
        }

        // ネガティブボタン色
        if(property.getNegativeBtnTextColor() != 0){
            mNegativeBtn.setTextColor(ContextCompat.getColor(getContext(), property.getNegativeBtnTextColor()));
        }

        // ネガティブボタン背景色
        if(property.getNegativeBtnTextBackColor() != 0){
            mNegativeBtn.setBackgroundResource(property.getNegativeBtnTextBackColor());
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstabceState) {
        Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        // The title feature has to be removed before any content is set on the dialog, and the
        // transparent window background lets the layout draw its own shape.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private TextView makeTextView(View parentView, int res, boolean listener) {
        TextView textView = (TextView)parentView.findViewById(res);
        if (listener) {
            textView.setOnClickListener(this);
        }
        return textView;
    }

    @Override
    public void onClick (View v) {
        // Only the two buttons get this listener from makeTextView, so these two ids cover every
        // tap that reaches here.
        if(v.getId() == R.id.dialog_fragment_message_double_button_positive_btn) {
            if (mListener != null) {
                mListener.onPositiveBtn();
            }
        }else if(v.getId() == R.id.dialog_fragment_message_double_button_negative_btn) {
            if (mListener != null) {
                mListener.onNegativeBtn();
            }
        }
        // Dismissing leads to onDismiss, which clears the open flag so the next show can succeed.
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This older lifecycle entry point uses the same rule as onAttach(Context), so both pick
        // the same listener.
        final Fragment targetFragment = getTargetFragment();
        try {
            if (targetFragment == null) {
                mListener = (ActionBtnCallBackListener) activity;
            } else {
                mListener = (ActionBtnCallBackListener) targetFragment;
            }
        } catch (ClassCastException e) {
            // The exception is rethrown with a message naming the interface that the target
            // fragment or host must implement.
            throw new ClassCastException("Don't implement ActionBtnCallBackListener.");
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        final Fragment targetFragment = getTargetFragment();
        try {
            if (targetFragment == null) {
                mListener = (ActionBtnCallBackListener) context;
            } else {
                mListener = (ActionBtnCallBackListener) targetFragment;
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("Don't implement ActionBtnCallBackListener.");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // One flag is shared by every instance, so while any two-button dialog is open, a new show
        // call returns without displaying anything.
        if (SharedPrefsUtils.isOpenMessageDoubleButtonDialogFragment()) {
            return;
        }
        // The flag is set before super.show, so a second call made right after this one is already
        // blocked.
        SharedPrefsUtils.setOpenMessageDoubleButtonDialogFragment(true);
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every close path, including cancel and the dismiss in onClick, which keeps
        // the flag in step with what is on screen.
        SharedPrefsUtils.setOpenMessageDoubleButtonDialogFragment(false);
    }

    /**
     * Implemented by the target fragment or the host context; each callback is followed by
     * dismissal of the dialog.
     */
    public interface ActionBtnCallBackListener {
        void onPositiveBtn();
        void onNegativeBtn();
    }
}
