/*
 * Drives the campaign detail screen for content 1006 against the test server. campaign() stores
 * the device id, card number and privacy consent in preferences before it builds the activity. The
 * plain tests pick a course, confirm the dialog tagged "message" and then read the server's record
 * back through api to check isUsed and courseSelect. The lot tests wrap their body in
 * asLotCampaign, which edits the server's maps in place and puts them back in a finally block.
 * They then use chooseLot and applyLots to step through the lot dialog and the footer, and compare
 * the remaining-units text.
 */
package com.quabelix.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.gui.news.CampaignCourseLotSelectDialogFragment;
import jp.co.dratara.gui.news.CampaignDetailActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Campaign detail and entry with a chosen course. */
@Config(qualifiers = "w400dp-h4000dp")
public class CampaignTest extends NewsAreaTestBase {

    /** Campaign 1006 as the linked member 2900123456785 sees it. */
    private static CampaignDetailActivity openCampaign() {
        // setup() has already run the activity through create, start and resume, so the returned
        // screen has begun loading its detail.
        return campaign().get();
    }

    private static ActivityController<CampaignDetailActivity> campaign() {
        // These writes must come before buildActivity, because setup() runs the lifecycle at once
        // and the screen reads these values as it starts.
        pref("udid", "campaign-test");
        pref("cardNo", "2900123456785");
        pref("netclub_privacy", "1");
        return Robolectric.buildActivity(CampaignDetailActivity.class,
                new Intent(app(), CampaignDetailActivity.class).putExtra("news_id", 1006)).setup();
    }

    @Test
    public void campaignListsItemsAndEntryWithCourseIsStored() throws Exception {
        CampaignDetailActivity a = openCampaign();
        View root = a.getWindow().getDecorView();
        // The course label is the sign that the detail answer has been bound, so the title and
        // condition checks wait for it first.
        waitFor(() -> findText(root, "C01") != null);
        assertNotNull(findText(root, "お菓子まとめ買いキャンペーン"));
        assertNotNull(findText(root, "対象商品を2点以上、合計500円以上"));

        findText(root, "C01").performClick();
        // The course row was clicked first to select it; the button group then starts the entry,
        // which asks for confirmation in a dialog naming that course.
        a.findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("message") != null);
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("message");
        assertNotNull(findText(confirm.getDialog().getWindow().getDecorView(), "「C01」でエントリーします。よろしいですか？"));
        confirm.getDialog().findViewById(R.id.dialog_fragment_confirm_positive_btn).performClick();

        TextView state = a.findViewById(R.id.activity_campaign_detail_oubo_text);
        // The state text changes only after the entry request returns, so the server is queried
        // only after this wait.
        waitFor(() -> "エントリー済み".contentEquals(state.getText()));
        // Reading the campaign back from the server shows that the entry was stored and not just
        // displayed: isUsed becomes 1 and courseSelect holds the chosen code.
        JSONObject campaign = api("get_content_detail", "contentid=1006&cardno=2900123456785").getJSONObject("data").getJSONObject("campaign");
        assertEquals("1", campaign.getString("isUsed"));
        assertEquals("C01", campaign.getString("courseSelect"));
    }

    /** Entry without a course asks for one, also on a later visit after a screen closed with that message open. */
    @Test
    public void courseReminderShowsAgainAfterAScreenClosedWithItOpen() {
        // Without a campaigns record each visit starts unentered, so pressing entry with no course
        // chosen gives the reminder instead of the confirmation.
        CardTest.member("2900123456785").remove("campaigns");   // not entered yet
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<CampaignDetailActivity> c = campaign();
            CampaignDetailActivity a = c.get();
            waitFor(() -> findText(a.getWindow().getDecorView(), "C01") != null);
            a.findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group).performClick();
            waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("message") != null);
            DialogFragment reminder = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("message");
            assertNotNull(findText(reminder.getDialog().getWindow().getDecorView(), a.getString(R.string.campaign_course_select_error_messege)));
            // Destroying the activity while the reminder is still open sets up the second pass,
            // which must find the reminder again on a fresh activity.
            c.pause().stop().destroy();
        }
    }

    /** The stand-in server's campaign data of content 1006. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> campaign1006() {
        // Scans every content entry without stopping at a match, so a later duplicate of 1006
        // wins; the result is null if there is none.
        Map<String, Object> cg = null;
        for (Map<String, Object> c : ((Map<String, List<Map<String, Object>>>) CardTest.field("db")).get("contents")) {
            // contentid is compared through String.valueOf, so a numeric id and a string id both
            // match.
            if (String.valueOf(c.get("contentid")).equals("1006")) cg = (Map<String, Object>) c.get("campaign");
        }
        return cg;
    }

    /** Campaign 1006 as a lot campaign (5 units held, C01 takes 1 a time, C02 2) while the test runs. */
    @SuppressWarnings("unchecked")
    private static void asLotCampaign(ThrowingRunnable test) throws Throwable {
        Map<String, Object> cg = campaign1006();
        Map<String, Object> member = CardTest.member("2900123456785");
        Map<String, Object> buy = (Map<String, Object>) ((Map<String, Object>) member.get("purchases")).get("1006");
        // These values turn content 1006 into the lot variant that the lot tests expect, with 5
        // purchase units held; the finally block puts back 1, 1, 1 and 2 units.
        cg.put("campaignType", 2L);
        cg.put("courseSelectWay", 2L);
        cg.put("useLimit", 0L);
        buy.put("unit", 5L);
        // Marks the member as already entered; the maps are wrapped in HashMap because the results
        // of Map.of reject later changes.
        member.put("campaigns", new HashMap<>(Map.of("1006", new HashMap<>(Map.of("entered", true)))));
        try {
            test.run();
        } finally {
            cg.put("campaignType", 1L);
            cg.put("courseSelectWay", 1L);
            cg.put("useLimit", 1L);
            buy.put("unit", 2L);
            member.remove("campaigns");
        }
    }

    /** Chooses the course's lot count in its dialog by touches at the choice's and OK's centres; returns the units then left. */
    private static String chooseLot(CampaignDetailActivity a, String course, String count) {
        ((View) findText(a.getWindow().getDecorView(), course).getParent()).findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_select_btn).performClick();
        // Idling the main looper lets the lot dialog fragment commit before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CampaignCourseLotSelectDialogFragment) {
                View dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                tap(dialog, findText(dialog, count));
                tap(dialog, dialog.findViewById(R.id.dialog_fragment_campaign_course_lot_select_positive_btn));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The footer's remaining-units text is the result; for example, 5 units with C02 chosen
        // twice at 2 each leaves 5 − 4 = 1.
        return ((TextView) a.findViewById(R.id.campaign_course_adapter_footer_layout_remaining_lot_number)).getText().toString();
    }

    /** Applies the chosen lots; returns the units left once the detail has come again. */
    private static String applyLots(CampaignDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.activity_news_detail_recycler_view);
        // The old adapter is kept so the wait below can tell when the detail has loaded again.
        Object before = list.getAdapter();
        a.findViewById(R.id.campaign_course_adapter_footer_layout_apply).performClick();
        // A new adapter instance, compared by identity, means that the screen reloaded after the
        // apply request.
        waitFor(() -> list.getAdapter() != before);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(R.id.campaign_course_adapter_footer_layout_remaining_lot_number)).getText().toString();
    }

    /** Issues 20, 26: a lot course (5 units held, C02 takes 2 a time) chosen twice leaves 1 unit after the entry. */
    @Test
    public void lotCourseEntryLeavesTheUnitsTheAppCounted() throws Throwable {
        asLotCampaign(() -> {
            CampaignDetailActivity a = openCampaign();
            waitFor(() -> findText(a.getWindow().getDecorView(), "C02") != null);
            // Choosing C02 twice uses 2 × 2 = 4 of the 5 units, so 1 is left both before and after
            // applying.
            assertEquals("1", chooseLot(a, "C02", "2回"));
            assertEquals("1", applyLots(a));
        });
    }

    /** A second lot application (C01 once) keeps the first (C02 twice): of 5 units none is left. */
    @Test
    public void secondLotApplicationKeepsTheFirst() throws Throwable {
        asLotCampaign(() -> {
            CampaignDetailActivity a = openCampaign();
            waitFor(() -> findText(a.getWindow().getDecorView(), "C02") != null);
            chooseLot(a, "C02", "2回");
            applyLots(a);
            chooseLot(a, "C01", "1回");
            // C02 twice uses 4 units and C01 once uses 1 more, so 0 of 5 is left only if the first
            // application is still counted.
            assertEquals("0", applyLots(a));
        });
    }

    /** Before the entry, the lot count chosen for a course (C02 twice) is shown on its row. */
    @Test
    public void lotChosenBeforeEntryIsShownOnItsCourse() throws Throwable {
        asLotCampaign(() -> {
            // Removing campaigns undoes the entered flag set by asLotCampaign, so this case runs
            // before the entry.
            CardTest.member("2900123456785").remove("campaigns");
            CampaignDetailActivity a = openCampaign();
            waitFor(() -> findText(a.getWindow().getDecorView(), "C02") != null);
            assertEquals("1", chooseLot(a, "C02", "2回"));
            View row = (View) findText(a.getWindow().getDecorView(), "C02").getParent();
            // The row's apply-lot field shows the chosen count of 2, while the footer shows 1 unit
            // left.
            assertEquals("2", ((TextView) row.findViewById(R.id.campaign_course_adapter_lot_select_item_layout_course_apply_lot)).getText().toString());
        });
    }

    /** A type 2 campaign whose course select way is neither 1 nor 2 lists its courses. */
    @Test
    public void typeTwoCampaignWithOtherSelectWayListsItsCourses() throws Throwable {
        asLotCampaign(() -> {
            // Overrides the select way after asLotCampaign set it to 2; the finally block still
            // restores it to 1.
            campaign1006().put("courseSelectWay", 0L);
            CampaignDetailActivity a = openCampaign();
            // The wait for C02 is the only check, so the test passes as soon as the course list is
            // shown.
            waitFor(() -> findText(a.getWindow().getDecorView(), "C02") != null);
        });
    }
}
