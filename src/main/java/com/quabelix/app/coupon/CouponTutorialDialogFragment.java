/*
 * Builds the coupon tutorial as a dialog that holds a ViewPager of pages from
 * CouponTutorialPagerAdapter, with a circle indicator. The next button advances one page and
 * reports the page it left. On the last page its label becomes the OK text, and a press reports
 * completion and dismisses the dialog. The close icon reports its own event and dismisses. The
 * dialog has a transparent window background and is 90% of the screen wide; when the activity is
 * missing or finishing, nothing is built and null is returned.
 */
package com.quabelix.app.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.R;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import me.relex.circleindicator.CircleIndicator;

public class CouponTutorialDialogFragment extends DialogFragment {

    public static CouponTutorialDialogFragment newInstance() {
        return new CouponTutorialDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {

            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the dialog, not a container, will host this
            // layout.
            View layoutView = layoutInflater.inflate(R.layout.dialog_coupon_tutorial, null);

            ImageView closeButton = (ImageView) layoutView.findViewById(R.id.coupon_tutorial_close_button);
            final TextView nextButtonView = (TextView) layoutView.findViewById(R.id.coupon_tutorial_next_button);
            final ViewPager viewPager = (ViewPager) layoutView.findViewById(R.id.coupon_tutorial_pager);
            CircleIndicator indicator = layoutView.findViewById(R.id.indicator);

            final CouponTutorialPagerAdapter adapter = new CouponTutorialPagerAdapter(activity);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // データ解析送信
                    KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_BATSU();

                    dismiss();
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()   {
                @Override
                public void onPageSelected(int pageNum)  {

                    Resources resource = getResources();
                    // Reads the pager's current item and compares it with the last index, which is
                    // the count minus one. For example, with four pages, index 3 shows the OK
                    // label.
                    int viewPagerCount = viewPager.getCurrentItem();
                    if (viewPagerCount == adapter.getCount() - 1) {
                        nextButtonView.setText(resource.getString(R.string.coupon_tutorial_ok));
                    } else {
                        nextButtonView.setText(resource.getString(R.string.coupon_tutorial_next));
                    }

                    System.out.println("$$$     pageNum  :" + viewPagerCount);
                }

                @Override
                public void onPageScrolled(int pageNum, float num, int num2) {
                }

                @Override
                public void onPageScrollStateChanged(int pageNum) {
                }
            });

            nextButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = viewPager.getCurrentItem();
                    // Uses the same last-page test as the label, so each press matches what the
                    // button shows.
                    if (index == adapter.getCount() - 1) {
                        // データ解析送信
                        KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_4();

                        dismiss();
                    } else {
                        // Moving the pager fires onPageSelected above, which updates the button
                        // label.
                        viewPager.setCurrentItem(index + 1);
                        System.out.println("$$$     ページカウント     $$$" + index);

                        // Uses the index from before the move, so each event names the page just
                        // left. Indices 0, 1 and 2 map to the first three events, and any higher
                        // index sends nothing; the last page is reported by the finish event
                        // instead.
                        switch (index) {
                            case 0:
                                // データ解析送信
                                KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_1();
                                break;
                            case 1:
                                // データ解析送信
                                KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_2();
                                break;
                            case 2:
                                // データ解析送信
                                KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_3();
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity );
            dialog.setView(layoutView);
            Dialog dialogBox = dialog.create();

            Window window = dialogBox.getWindow();
            if (window != null) {
                // A colour value of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            int windthPixels = getResources().getDisplayMetrics().widthPixels;
            // Takes 90% of the screen width and truncates it; for example, 1080 pixels gives 972.
            int dialogwithPixels = (int)(windthPixels * 0.9);
            WindowManager.LayoutParams layoutParams = dialogBox.getWindow().getAttributes();
            layoutParams.width = dialogwithPixels;
            dialogBox.getWindow().setAttributes(layoutParams);

            return dialogBox;
        } else {
            KtLogUtil.d("activity is Finishing");
        }
        // Reached only when the activity is missing or finishing.
        return null;
    }
}
