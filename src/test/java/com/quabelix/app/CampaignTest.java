package com.quabelix.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import jp.co.dratara.gui.news.CampaignDetailActivity;

import static org.junit.Assert.*;

/** Campaign detail and entry with a chosen course. */
@Config(qualifiers = "w400dp-h4000dp")
public class CampaignTest extends NewsAreaTestBase {

    @Test
    public void campaignListsItemsAndEntryWithCourseIsStored() throws Exception {
        pref("udid", "campaign-test");
        pref("cardNo", "2900123456785");
        pref("netclub_privacy", "1");
        CampaignDetailActivity a = Robolectric.buildActivity(CampaignDetailActivity.class,
                new Intent(app(), CampaignDetailActivity.class).putExtra("news_id", 1006)).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> findText(root, "C01") != null);
        assertNotNull(findText(root, "お菓子まとめ買いキャンペーン"));
        assertNotNull(findText(root, "対象商品を2点以上、合計500円以上"));

        findText(root, "C01").performClick();
        a.findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("message") != null);
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("message");
        assertNotNull(findText(confirm.getDialog().getWindow().getDecorView(), "「C01」でエントリーします。よろしいですか？"));
        confirm.getDialog().findViewById(R.id.dialog_fragment_confirm_positive_btn).performClick();

        TextView state = a.findViewById(R.id.activity_campaign_detail_oubo_text);
        waitFor(() -> "エントリー済み".contentEquals(state.getText()));
        JSONObject campaign = api("get_content_detail", "contentid=1006&cardno=2900123456785").getJSONObject("data").getJSONObject("campaign");
        assertEquals("1", campaign.getString("isUsed"));
        assertEquals("C01", campaign.getString("courseSelect"));
    }
}
