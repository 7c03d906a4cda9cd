/*
 * Shows the detail screen for one notice. It reads the notice id from the launching intent and
 * sets up a toolbar whose back icon closes the screen. It logs a view event carrying that id.
 * Leaving by the toolbar icon or by the system back key sends the same close event with the id, so
 * both exit paths are tracked.
 */
package com.quabelix.app.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;
import com.quabelix.app.util.GoogleAnalyticsSender;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class InformationDetailActivity extends AppCompatActivity {
    public static final String INFORMATION_ID = "information_id";

    /**
     * Holds the id used in every analytics event here; it stays 0 when the intent carries no
     * INFORMATION_ID extra, so such events report "0".
     */
    private int mInfomationId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);

        Intent intent = getIntent();
        mInfomationId = intent.getIntExtra(INFORMATION_ID, 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.information_detail_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The navigation icon and its close handler are installed only when an action bar exists.
        if(actionBar != null) {
            actionBar.setTitle(R.string.title_information_detail);
            toolbar.setNavigationIcon(R.drawable.ic_info_detail_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtTreasureDataSender.sendNOTICE_1_DETAIL_B_BATSU(String.valueOf(mInfomationId));
                    finish();
                }
            });
        }
        GoogleAnalyticsSender.sendFBEvent("NOTICE_1_DETAIL", String.valueOf(mInfomationId));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and normally finishes the activity; the close event is
        // still sent afterwards, with the id kept in the field.
        super.onBackPressed();
        KtTreasureDataSender.sendNOTICE_1_DETAIL_B_BATSU(String.valueOf(mInfomationId));
    }
}
