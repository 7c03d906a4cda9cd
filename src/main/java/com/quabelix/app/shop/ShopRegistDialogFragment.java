package com.quabelix.app.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.R;

/**
 * Untitled, non-cancelable dialog that names the registered shop. Only its OK button closes it.
 */
public class ShopRegistDialogFragment extends DialogFragment {

    private String shopName;
    private onRegistOkButtonDialogListener listener;   //コールバック親

    // ダイアログの OK ボタンが被押下時のコールバックインターフェース
    public interface onRegistOkButtonDialogListener {
        void onOkButtonClick();
    }

    private static final String ARG_PARAM1 = "shop_name";

    public ShopRegistDialogFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShopRegistDialogFragment.
     */
    public static ShopRegistDialogFragment newInstance(String shopName) {
        ShopRegistDialogFragment fragment = new ShopRegistDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shopName);
        fragment.setArguments(args);
        return fragment;
    }

    //コールバックを設定する
    public void setOnRegistOkButtonDialogListener(onRegistOkButtonDialogListener listener){
        // Without it, as after the system recreates the fragment, OK only closes the dialog. It is
        // kept only in a field, not in the arguments.
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            shopName = getArguments().getString(ARG_PARAM1);
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LayoutInflater il = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = il.inflate(R.layout.dialog_mystore_regist,null);
        TextView tv = (TextView)v.findViewById(R.id.shop_list_popup_name);
        tv.setText(shopName);
        ImageView okButton = (ImageView) v.findViewById(R.id.shop_list_popup_ok);
        okButton.setOnClickListener(new OnOkButtonClick());
        dialog.setContentView(v);
        // A transparent window background means only the inflated layout is visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and touches outside the dialog do nothing, so OK is the only way out.
        setCancelable(false);

        return dialog;
    }

    // OK ボタンの Click listner
    class OnOkButtonClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The callback runs before dismiss, while the dialog is still showing.
            if (listener != null) {
                listener.onOkButtonClick();
            }
            // ダイアログを閉じる
            ShopRegistDialogFragment.this.getDialog().dismiss();
        }
    }
}
