/*
 * Shows the coupon detail screen for the coupon id passed in the launching Intent. onCreate reads
 * the extras, wires the toolbar close button and may show a one-time tutorial. onResume reports a
 * screen-view event tagged with the same coupon id, once per activity instance.
 */
package com.quabelix.app.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.HashMap;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class CouponDetailActivity extends AppCompatActivity {

    /** クーポン詳細画面引数定義 */
    public static final String COUPON_ID = "couponId";
    public static final String EXEC_TYPE = "execType";
    private String couponId;
    /**
     * Defaults to 0 when the extra is absent, which never triggers the tutorial.
     */
    private int execType;

    private SharedPreferencesUtil prefUtil;
    /**
     * Not saved in the instance state, so a recreated activity reports the screen event again.
     */
    private boolean reproOnceFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        YaokoApplication application = YaokoApplication.getInstance();
        prefUtil = new SharedPreferencesUtil(application);

        //コンテントビュへのセット
        setContentView(R.layout.activity_coupon_detail);

        // パラメータを取得
        Intent intent = getIntent();
        couponId = intent.getStringExtra(COUPON_ID);
        execType = intent.getIntExtra(EXEC_TYPE, 0);

        Toolbar toolbar = findViewById(R.id.coupon_detail_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_coupon_detail);
            toolbar.setNavigationIcon(R.drawable.ic_action_cancel);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the close event with the coupon id before finishing, so the event is
                    // sent while the activity is still open.
                    KtTreasureDataSender.sendNEWS_4_2_DETAIL_B_BATSU(couponId);
                    finish();
                }
            });
        }

        //クーポンチュートリアルを出す場合
        if (!prefUtil.read("first").equals("not_first")) {
            // The flag is written only after the dialog is shown, so launches with another
            // execType leave the tutorial pending for a later launch with 100.
            if (execType == 100) {
                CouponTutorialDialogFragment.newInstance().show(getFragmentManager(), "");
                prefUtil.write("first", "not_first");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on every return from the background, so this flag keeps the event to
        // one per instance.
        if (!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_coupon_detail), new HashMap<String, Object>() {
                {
                    put("coupon_id", couponId);
                }
            });
            reproOnceFlag = true;
        }
    }
}
