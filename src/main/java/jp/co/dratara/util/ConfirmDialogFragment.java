/*
 * Shows a two-button confirm dialog whose title and message are plain strings read from the
 * arguments under "title" and "message". The buttons get OK and Cancel text and send taps to
 * onClick, which passes the tapped view id to the listener set by
 * setCouponUseConfirmDialogListener and then dismisses. onCreateDialog builds a title-less dialog
 * with a transparent window background that ignores outside taps. All text and button wiring
 * happens only when arguments exist. Without arguments the layout shows its default texts, and the
 * buttons get no click handler.
 */
package jp.co.dratara.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * listener for CouponUseConfirmDialogFragment
     */
    private DialogClick.CouponUseConfirmDialogListener mCouponUseConfirmDialogListener;

    /**
     * インスタンス取得用static関数
     * @return app_dialog_fragment_instance
     */
    public static ConfirmDialogFragment newInstance() {
        return new ConfirmDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so the dialog window built in onCreateDialog
        // hosts it directly.
        View view = inflater.inflate(R.layout.dialog_fragment_confirm, null);

        Bundle args = getArguments();
        if (args != null) {

            TextView title = (TextView) view.findViewById(R.id.dialog_fragment_confirm_title);
            title.setText(args.getString("title"));

            TextView msg = (TextView) view.findViewById(R.id.dialog_fragment_confirm_message);
            msg.setText(args.getString("message"));

            // The three-argument helper both sets the label from a string resource and registers
            // this fragment as the click handler; without it a button tap would do nothing.
            makeTextView(view, R.id.dialog_fragment_confirm_positive_btn, R.string.ok);

            makeTextView(view, R.id.dialog_fragment_confirm_negative_btn, R.string.cancel);


        }
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 外側タッチを無効にする
        Dialog dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        // requestFeature must run before any content is set on the dialog, which is why it comes
        // straight after construction.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only the two buttons or the back key can close the dialog; taps outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Positive・Negativeボタンイベント
        int id = v.getId();
        if (id == R.id.dialog_fragment_confirm_positive_btn || id == R.id.dialog_fragment_confirm_negative_btn) {
            // A dialog recreated by the system has no listener; a tap then only closes it. The
            // listener receives the tapped button's view id.
            if (mCouponUseConfirmDialogListener != null) {
                mCouponUseConfirmDialogListener.btnResult(id);
            }
            dismiss();
        }
    }

    /**
     * Registers this fragment as the click handler of the view with the given id and leaves its
     * text as the layout defines it.
     */
    private TextView makeTextView(View view, int id) {
        TextView textView = (TextView) view.findViewById(id);
        textView.setOnClickListener(this);
        return textView;
    }

    private TextView makeTextView(View view, int id, int textId) {
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(textId);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * setting DialogListener Method
     * @param listener
     */
    public void setCouponUseConfirmDialogListener(DialogClick.CouponUseConfirmDialogListener listener) {
        // The listener lives only in this field and is not stored in the arguments.
        this.mCouponUseConfirmDialogListener = listener;
    }
}
