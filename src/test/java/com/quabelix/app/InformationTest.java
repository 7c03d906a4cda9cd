/*
 * Exercises the notice screens against the server API. It covers the list opening a detail, after
 * which the server reports the notice as opened, and the offline list built from a cached copy of
 * the message list. It also covers related-notice rows in the detail and on the card, and the
 * popup's barcode button. The detail helper builds either detail activity with an information_id
 * and message_type 0, then waits for a known text so related rows are on screen before a test
 * clicks them. The inherited helpers pref, api, findText and app supply preferences, API answers,
 * text lookup and the application.
 */
package com.quabelix.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.quabelix.app.information.InformationActivity;
import com.quabelix.app.information.InformationDetailActivity;
import com.quabelix.app.information.InformationFragment;
import com.quabelix.app.information.InformationNotificationActivity;
import com.quabelix.app.util.JSONControlUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Notices: list, detail, popup. */
public class InformationTest extends NewsAreaTestBase {

    private static <T extends Activity> T detail(Class<T> type, int id) {
        T a = Robolectric.buildActivity(type, new Intent(app(), type)
                .putExtra("information_id", id).putExtra("message_type", 0)).setup().get();
        // Returning only once this text appears lets callers click related rows right away.
        waitFor(() -> findText(a.getWindow().getDecorView(), "営業時間が変わります") != null);
        return a;
    }

    @Test
    public void noticeListOpensDetailAndMarksItRead() throws Exception {
        // A fixed udid ties the list request to this test; the API call below passes the same udid
        // to read that user's isOpen flags.
        pref("udid", "info-test");
        InformationActivity a = Robolectric.buildActivity(InformationActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> findText(root, "年末年始の営業時間") != null);
        ListView list = a.findViewById(R.id.information_list);
        // Position 0 is the first notice, which the assertions below show is id 501.
        list.performItemClick(null, 0, 0);
        // The detail is started for a result, so it shows up in the for-result queue.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(InformationDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(501, next.intent.getIntExtra("information_id", -1));
        assertEquals(0, next.intent.getIntExtra("message_type", -1));
        // Opening is recorded on the server, so the condition rereads the message list until item
        // 0 reports isOpen 1; JSON errors are wrapped so the lambda throws no checked exception.
        waitFor(() -> {
            try {
                JSONArray items = api("get_message_list", "udid=info-test").getJSONObject("data").getJSONArray("item");
                return items.getJSONObject(0).getInt("isOpen") == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Without the server the list is read from the phone's copy of the last answer and, as online, leaves out the ended notice. */
    @Test
    public void offlineNoticeListLeavesOutEndedNotices() throws Exception {
        pref("udid", "info-offline");
        // Seeds the cache file with the live answer for this udid before the server is removed, so
        // the offline list starts from the data the server would give.
        new JSONControlUtil(app()).writeInternalJsonFile(InformationFragment.CACHE_JSON_FILE_NAME, api("get_message_list", "udid=info-offline"));
        withoutServer(() -> {
            InformationActivity a = Robolectric.buildActivity(InformationActivity.class).setup().get();
            ListView list = a.findViewById(R.id.information_list);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());   // 501-503; 504 has ended
        });
    }

    /** A related-article row opens that notice (the detail reads information_id). */
    @Test
    public void relatedNoticeRowOpensThatNotice() {
        InformationDetailActivity a = detail(InformationDetailActivity.class, 501);
        ((View) findText(a.getWindow().getDecorView(), "アンケートにご協力ください").getParent()).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, next.getIntExtra("information_id", -1));
        // From a detail screen, opening a related notice also finishes the current detail; the
        // card test below expects the opposite.
        assertTrue(a.isFinishing());
    }

    /** A related row pointing to a native notice (opened without message_type) loads that notice's page. */
    @Test
    public void relatedNativeNoticeOpensItsPage() {
        InformationDetailActivity a = detail(InformationDetailActivity.class, 501);
        ((View) findText(a.getWindow().getDecorView(), "アンケートにご協力ください").getParent()).performClick();
        // Builds the related detail from the exact intent the row started, which carries no
        // message_type extra.
        InformationDetailActivity related = Robolectric.buildActivity(InformationDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        WebView web = related.findViewById(R.id.information_detail_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded page is the server base URL plus the message path ending in id 502.
        assertEquals(server.baseUrl() + "/web/message/502", shadowOf(web).getLastLoadedUrl());
    }

    /** On the card, a related row opens that notice and the card (MainActivity) stays. */
    @Test
    public void relatedRowOfTheCardsNoticeKeepsTheCard() {
        // Agreement, card number and netclub_privacy are set before MainActivity is built, so the
        // card screen comes up with its notice and related rows.
        CardTest.agreed();
        pref("cardNo", "2900123456785");
        pref("netclub_privacy", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> findText(main.getWindow().getDecorView(), "アンケートにご協力ください") != null);
        ((View) findText(main.getWindow().getDecorView(), "アンケートにご協力ください").getParent()).performClick();
        assertEquals(502, shadowOf(main).getNextStartedActivity().getIntExtra("information_id", -1));
        // The card activity must stay open after a related row starts the detail.
        assertFalse(main.isFinishing());
    }

    @Test
    public void popupBarcodeButtonReturnsShowBarcode() {
        InformationNotificationActivity a = detail(InformationNotificationActivity.class, 501);
        a.findViewById(R.id.card_barcode_layout).performClick();
        // The barcode button sets result code 1000 on the popup and finishes it.
        assertEquals(1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
