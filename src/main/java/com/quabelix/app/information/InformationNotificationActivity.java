/*
 * Shows a notice detail opened as a pop-up. It reads the notice id from the intent, sets a toolbar
 * whose close icon finishes the screen, and logs a pop-up view event carrying the id. Unlike
 * InformationDetailActivity, it sends no close event from either the icon or the back key.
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

public class InformationNotificationActivity extends AppCompatActivity {
    public static final String INFORMATION_ID = "information_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_notification);

        Intent intent = getIntent();
        // The default of -1 marks a missing id in the logged event; for example, an intent without
        // the extra logs "-1".
        int mInfomationId = intent.getIntExtra(INFORMATION_ID, -1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.information_detail_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(R.string.title_information_detail);
            toolbar.setNavigationIcon(R.drawable.ic_info_list_close);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        GoogleAnalyticsSender.sendFBEvent("NOTICE_1_DETAIL_POPUP", String.valueOf(mInfomationId));
    }
}
