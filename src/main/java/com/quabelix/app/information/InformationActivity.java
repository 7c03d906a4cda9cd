/*
 * Screen that hosts the notice list layout, with a toolbar whose close button sends an analytics
 * event and finishes. It sends a Repro screen event on resume, but only on the first resume of
 * each instance. A child result code of 1000 is passed up as this activity's own result, and then
 * the activity closes.
 */
package com.quabelix.app.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;
import com.quabelix.app.repro.ReproUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * InformationActivity
 * @extends AppCompatActivity
 */
public class InformationActivity extends AppCompatActivity {

    /**
     * Per instance and not saved, so a recreated activity starts at false again and tracks once
     * more.
     */
    private boolean reproOnceFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        final Intent intent = getIntent();

        /*
         * ツールバー
         */
        final Toolbar toolbar = findViewById(R.id.information_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        // The close icon and its listener are set only when an action bar exists; without one,
        // this code gives the toolbar no close button.
        if (ab != null) {
            // メインタイトルをセット
            ab.setTitle(R.string.title_information);
            // 閉じるボタンイメージセット
            toolbar.setNavigationIcon(R.drawable.ic_info_list_close);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                // 閉じるボタンをタップ
                @Override
                public void onClick(final View v) {
                    KtTreasureDataSender.sendNOTICE_0_LIST_B_BATSU();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // REPROに初回アクセス情報を送信
        if(!reproOnceFlag) {
            ReproUtil.track(getString(R.string.repro_event_screen_information));
            reproOnceFlag = true;
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open.
        if (resultCode == 1000) {
            setResult(1000);
            finish();
        }
    }
}
