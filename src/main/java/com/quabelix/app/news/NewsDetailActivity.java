/*
 * Hosts a news or opinion detail screen, chosen by the isOpinion intent extra. onCreate sets the
 * toolbar title from that flag and makes the cancel icon send the matching close event and then
 * finish. On first creation it also sends one detail-view event with the news id.
 */
package com.quabelix.app.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;
import com.quabelix.app.util.GoogleAnalyticsSender;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class NewsDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key for the article id; -1 is used wherever it is missing.
     */
    public static final String NEWS_ID = "news_id" ;
    public static final String FROM_FAVORITE = "from_fav";
    private boolean isOpinion = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_detail);

        Intent from = getIntent();
        //ツールバー設定
        Toolbar toolbar = (Toolbar) findViewById(R.id.news_detail_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // Defaults to false, so an intent without this extra opens the news variant.
        isOpinion = from.getBooleanExtra("isOpinion", false);

        if(actionBar != null) {
            if(isOpinion) {
                actionBar.setTitle(R.string.title_opinion);
            } else {
                actionBar.setTitle(R.string.title_news);
            }
            toolbar.setNavigationIcon(R.drawable.ic_action_cancel);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read only when the icon is tapped and is used only for the news
                    // close event; the opinion event takes no id.
                    int id = from.getIntExtra(NEWS_ID, -1); //すでにnewsidはアサインされている
                    if (isOpinion) {
                        KtTreasureDataSender.sendNEWS_1_3_OPINION_B_BATSU();
                    } else {
                        KtTreasureDataSender.sendNEWS_1_2_DETAIL_B_BATSU(String.valueOf(id));
                    }
                    finish();
                }
            });
        }

        // This is the same intent as from, read again for the first-launch event.
        Intent intent = getIntent();
        // This runs only on the first onCreate, not on recreation after a configuration change, so one
        // opened article sends the event once.
        if (savedInstanceState == null) {
            GoogleAnalyticsSender.sendFBEvent("NEWS_1_2_DETAIL", String.valueOf(intent.getIntExtra(NEWS_ID, -1)));
        }

    }
}
