/*
 * Dialog that lists a flyer's links and reports which one the user picked. newInstance stores the
 * flyer id and link list in the arguments. onCreateDialog reads them back, fills a ListView
 * through FlyerLinkListAdapter with this fragment as its listener, and wires the close button. A
 * link tap sends an analytics event, passes the URL to the listener from setLinkClickListener,
 * clears that listener and dismisses. The close button only sends its own event and dismisses.
 */
package com.quabelix.app.flyer;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quabelix.app.R;
import com.quabelix.app.util.GoogleAnalyticsSender;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

public class FlyerLinkDialogFragment extends DialogFragment implements FlyerLinkListAdapter.FlyerLinkListAdapterLinkClickListener {

    /**
     * Set only through setLinkClickListener and never put in the arguments, so it lives on this
     * instance alone; when null, link taps just dismiss.
     */
    FlyerLinkDialogLinkClickListener mLinkClickListener;
    /**
     * Stays 0 when no arguments were set; it is the id sent with every analytics event here.
     */
    private int mFlyerId = 0;

    public interface FlyerLinkDialogLinkClickListener {
        void onLinkClick(String url);
    }

    public static FlyerLinkDialogFragment newInstance (int flyerId, List<FlyerLinkItemData> list) {
        FlyerLinkDialogFragment dialog = new FlyerLinkDialogFragment();
        Bundle args = new Bundle();
        args.putInt("flyerId", flyerId);
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("linkItemList", (ArrayList) list);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * リンクが押下された時のリスナーをセット
     * @param listener
     */
    public void setLinkClickListener(FlyerLinkDialogLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if(activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        Bundle args = this.getArguments();
        // Starts empty so the adapter gets a non-null list when there are no arguments.
        ArrayList<FlyerLinkItemData> linkItemList = new ArrayList<>();
        if(args != null) {
            mFlyerId = args.getInt("flyerId");
            linkItemList = (ArrayList<FlyerLinkItemData>) args.getSerializable("linkItemList");
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_flyer_link, null);
        ImageView closeButton = contentView.findViewById(R.id.flyer_link_close_button);
        ListView listView = contentView.findViewById(R.id.flyer_link_list);
        FlyerLinkListAdapter adapter = new FlyerLinkListAdapter(activity, linkItemList, this);
        listView.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendNEWS_2_4_LINK_B_BATSU(String.valueOf(mFlyerId));
                dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(contentView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if(window != null) {
            // Clears the dialog window's default background so only the inflated layout draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // イベント送信
        GoogleAnalyticsSender.sendFBEvent("NEWS_2_4_LINK", String.valueOf(mFlyerId));
        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * リストからリンクが押下された時の処理
     * @param url
     */
    @Override
    public void onLinkClick(String url) {
        KtTreasureDataSender.sendNEWS_2_4_LINK_B_FLYERLINK(String.valueOf(mFlyerId), url);
        if(mLinkClickListener != null) {
            mLinkClickListener.onLinkClick(url);
            // Clearing it sends the URL out at most once, even if a second tap lands before the
            // dialog closes.
            mLinkClickListener = null;
        }
        dismiss();
    }

}
