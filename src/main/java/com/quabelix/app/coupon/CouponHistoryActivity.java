/*
 * Shows the coupon history screen in a layout topped by a toolbar. onCreate installs the toolbar
 * as the action bar and gives it a close icon that sends a tap event and finishes the activity. It
 * then sends a screen event. onResume sends the Repro screen event once per activity instance.
 */
package com.quabelix.app.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class CouponHistoryActivity extends AppCompatActivity {


    // Reproを1回だけ呼ぶためのフラグ
    private boolean reproOnceFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history);

        // ツールバーを使う
        final Toolbar toolbar = (Toolbar) findViewById(R.id.coupon_history_toolbar);
        // Installed first so that the action bar read on the next line is this toolbar.
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // The title, the close icon and its listener are applied only when an action bar is
        // available.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_coupon_history);
            // Xを表示
            toolbar.setNavigationIcon(R.drawable.ic_action_cancel);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KtTreasureDataSender.sendNEWS_4_3_COUPONHISTORY_B_BATSU();
                    finish();
                }
            });
        }
        // Google Analyticsに送信
        GoogleAnalyticsSender.sendFBEvent("NEWS_4_3_COUPONHISTORY", "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repro
        if (!reproOnceFlag) {
            // 画面遷移
            ReproUtil.track(getString(R.string.repro_event_screen_coupon_history));
            // The flag lives only in this instance and is not saved to the bundle. Later resumes
            // skip the event, but a recreated activity sends it again.
            reproOnceFlag = true;
        }
    }
}
