/*
 * Shows the coupon details of one history entry in a dialog. newInstance packs the date and the
 * detail list into the arguments bundle. onCreateDialog reads them back, inflates the layout,
 * fills the title and the list, and wires the OK button to send a tap event and dismiss. The
 * dialog is built as an AlertDialog with a transparent window background and a width of 90% of the
 * screen.
 */
package com.quabelix.app.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quabelix.app.R;
import com.quabelix.app.util.SpannableStringUtil;

import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

public class CouponHistoryDetailDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateDialog; both sides must use the same string.
     */
    private static final String USE_DATE = "date";

    private static final String DETAIL_DATA = "data";

    /**
     * The framework recreates fragments through this no-argument constructor, so all input travels
     * in the arguments bundle instead of fields.
     */
    public CouponHistoryDetailDialogFragment() {
    }

    public static CouponHistoryDetailDialogFragment newInstance(
            final String date , final ArrayList<CouponHistoryDetail> couponHistoryDetailList) {
        CouponHistoryDetailDialogFragment fragment = new CouponHistoryDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString(USE_DATE, date);
        args.putSerializable(DETAIL_DATA, couponHistoryDetailList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // With no live activity, no dialog is built and null is returned.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }
        Bundle bundle = getArguments();
        String useDate = "";
        ArrayList<CouponHistoryDetail> couponHistoryDetailList = new ArrayList<>();
        // Without arguments, the title gets an empty date and the list stays empty.
        if (bundle != null) {
            couponHistoryDetailList = (ArrayList<CouponHistoryDetail>) bundle.getSerializable(DETAIL_DATA);
            useDate = bundle.getString(USE_DATE,"");
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog supplies its own container through
        // setView.
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.dialog_coupon_history_detail, null);

        // タイトル
        final TextView title = (TextView) layout.findViewById(R.id.coupon_history_detail_title);
        // The date is passed as the middle part, with the localized title text after a space and
        // no leading text.
        final CharSequence titleText = SpannableStringUtil.createHelveticaStringSizeSet("", useDate.isEmpty() ? "" : useDate ," " + getString(R.string.coupon_history_detail_title), 1.1f);
        title.setText(titleText);

        // クーポン発行履歴詳細のList
        ListView historyListView = (ListView) layout.findViewById(R.id.coupon_history_detail_list);
        historyListView.setAdapter(new CouponHistoryDetailListAdapter(activity, couponHistoryDetailList));

        // OKボタン
        final TextView okButton = (TextView) layout.findViewById(R.id.coupon_history_detail_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendNEWS_4_3_COUPONHISTORY_B_OK_POINTGETLIST_DETAIL_DIALOG();
                //オーケーを選択したらダイアログを閉じる
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);

        final Dialog dialog = builder.create();
        // 背景を透明にする
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // ダイアログのサイズ
        final int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = screenWidth;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }
}
