/*
 * Drives the flyer screens under Robolectric: the flyer list for a saved home shop, the detail
 * screen that a list row opens, the detail's error dialog when its request fails, and the
 * empty-list message that appears when the flyer data is emptied between a pause and a resume. The
 * list tests first write the policy agreement, a card number and home shop id 101 to shared
 * preferences, then build MainActivity with APP_EXEC_TYPE 2. The last test edits the flyers list
 * inside the map from CardTest.field("db") in place, and restores it in a finally block.
 */
package com.quabelix.app;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.flyer.FlyerDetailActivity;
import com.quabelix.app.util.SharedPreferencesUtil;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FlyerTest extends AppTestBase {

    @Test
    public void myStoreFlyersAreListedAndOpenAsPages() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        // These preferences must be written before MainActivity is built, because the checks below
        // expect shop 101's name and flyers on the first screen.
        pref.write("policy_agreement", "read");
        pref.write("cardNo", "2900123456785");
        pref.write("my_shop_id", "101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", 2)).setup().get();
        ListView list = main.findViewById(R.id.chirashi_list);
        TextView shopName = main.findViewById(R.id.chirashi_my_shop);
        // The condition needs both the shop name and at least one body row, because the adapter
        // count includes header and footer views; with 1 header and 1 footer, for example, the
        // count must exceed 2 before any flyer row exists.
        waitFor(() -> shopName.getText().toString().equals("川越店")
                && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        // the current flyers of shop 101, newest first (next week's flyer is not out yet)
        List<String> titles = new ArrayList<>();
        // Walks only the body rows, from the first index after the headers up to count minus
        // footers; with 1 header, 2 flyers and 1 footer that means indexes 1 and 2.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.chirashi_title)).getText().toString());
        }
        assertEquals(Arrays.asList("週末セール", "今週のお買い得"), titles);

        // Position getHeaderViewsCount() is the first flyer row, the newest one asserted above;
        // performItemClick passes the null view on to the list's item click listener.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FlyerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("川越店", next.getStringExtra("shop_name"));

        // The detail is built from the exact intent the list started, so it gets the same extras
        // the list put in.
        FlyerDetailActivity flyer = Robolectric.buildActivity(FlyerDetailActivity.class, next).setup().get();
        waitFor(() -> flyer.findViewById(R.id.activity_flyer_detail_flyer_title) != null);
        assertEquals("週末セール", ((TextView) flyer.findViewById(R.id.activity_flyer_detail_flyer_title)).getText().toString());
        // The test data gives this first flyer two pages, so the pager's adapter must report 2.
        assertEquals(2, ((ViewPager) flyer.findViewById(R.id.activity_flyer_detail_hackyviewpager)).getAdapter().getCount());
    }

    @Test
    public void flyerDetailShowsTheNetworkErrorDialogWhenTheRequestFails() {
        // The test expects the detail's request for flyer 201 to fail inside withoutServer, and
        // the detail to report the failure with the dialog fragment under the tag checked below.
        withoutServer(() -> {
            FlyerDetailActivity flyer = Robolectric.buildActivity(FlyerDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), FlyerDetailActivity.class)
                            .putExtra(FlyerDetailActivity.PARAM_ID, 201).putExtra("shop_name", "川越店")).setup().get();
            waitFor(() -> flyer.getSupportFragmentManager().findFragmentByTag("yaoko_alert_dialog") != null);
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noFlyerMessageComesBackAndOpensNothing() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("policy_agreement", "read");
        pref.write("cardNo", "2900123456785");
        pref.write("my_shop_id", "101");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", 2)).setup();
        ListView list = c.get().findViewById(R.id.chirashi_list);
        TextView shopName = c.get().findViewById(R.id.chirashi_my_shop);
        waitFor(() -> shopName.getText().toString().equals("川越店") && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        // the flyers end while the app is in the background
        List<Map<String, Object>> flyers = (List<Map<String, Object>>) ((Map<String, Object>) CardTest.field("db")).get("flyers");
        List<Map<String, Object>> saved = new ArrayList<>(flyers);
        try {
            flyers.clear();
            // Pause and then resume imitate leaving the app and coming back; the test expects the
            // resume to reload the list.
            c.pause().resume();
            // The test reads a footer count of 2 as the empty message being shown, and a count of
            // 1 as flyers being listed again.
            waitFor(() -> list.getFooterViewsCount() == 2);
            // The message row takes the first index after the headers, where the first flyer was,
            // and the adapter returns it as a bare TextView.
            TextView message = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
            assertEquals("現在掲載中のチラシはありません", message.getText().toString());
            // Clears the started intents first, so the null check below sees only what this click
            // starts.
            shadowOf(c.get()).clearNextStartedActivities();
            list.performItemClick(message, list.getHeaderViewsCount(), 0);
            assertNull(shadowOf(c.get()).getNextStartedActivity());

            // new flyers, then none again: the message comes back
            flyers.addAll(saved);
            c.pause().resume();
            waitFor(() -> list.getFooterViewsCount() == 1);
            // Emptying the list a second time must bring the message back, so the empty case is
            // handled on every reload and not only the first.
            flyers.clear();
            c.pause().resume();
            waitFor(() -> list.getFooterViewsCount() == 2);
        } finally {
            // Restores the shared list even when an assertion fails, so other tests using this
            // data see every flyer.
            flyers.clear();
            flyers.addAll(saved);
        }
    }
}
