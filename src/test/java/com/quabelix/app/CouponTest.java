/*
 * Tests the coupon list, the coupon history and the coupon detail screens for a linked member,
 * whose preferences are written before each test. The list is opened through MainActivity with
 * APP_EXEC_TYPE 3 and read through the adapter of the StaggeredGridView. couponRow binds a fresh
 * row for a coupon title each time, so every check sees the adapter's current data rather than an
 * old view. texts collects the text of every TextView in a view tree, depth first, and is used to
 * read the history rows. The last test runs HtmlUtil.convertHtmlTag on its own thread with a time
 * limit, so a conversion that never returns fails the test instead of stalling it.
 */
package com.quabelix.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.etsy.android.grid.StaggeredGridView;
import com.quabelix.app.coupon.Coupon;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.coupon.CouponHistoryActivity;
import com.quabelix.app.coupon.CouponHistoryFragment;
import com.quabelix.app.coupon.CouponTutorialDialogFragment;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponTest extends AppTestBase {

    private static final String EGG = "たまご10個パック 20ポイント";   // coupon 301, once only

    @Before
    public void linkedMember() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("policy_agreement", "read");
        pref.write("first", "not_first");   // coupon tutorial already seen
        pref.write("cardNo", "2900123456785");
    }

    /** Row of the coupon whose title is given, bound by the list's adapter. */
    private static View couponRow(StaggeredGridView grid, String title) {
        Adapter a = grid.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof Coupon && title.equals(((Coupon) a.getItem(i)).getCouponTitle())) {
                // With a null convertView the adapter inflates a new row, so repeated calls after
                // a change show the updated state.
                return a.getView(i, null, grid);
            }
        }
        // Naming the title in the failure makes a missing coupon clear in the report, instead of a
        // null pointer later.
        throw new AssertionError("no coupon " + title);
    }

    /**
     * Wraps the checked exception so the reflection read can run inside the waitFor lambda.
     */
    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Recurses into every child, adding texts in tree order to the list it was given and
            // returning that same list.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void usingACouponInTheListShowsItUsedThereAndInTheHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", 3)).setup().get();
        StaggeredGridView grid = main.findViewById(R.id.coupon_grid_view);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(View.VISIBLE, couponRow(grid, EGG).findViewById(R.id.coupon_use_button).getVisibility());

        couponRow(grid, EGG).findViewById(R.id.coupon_use_button).performClick();
        // The row is bound again on each poll, so the used button only becomes visible once the
        // adapter holds the server's answer.
        waitFor(() -> couponRow(grid, EGG).findViewById(R.id.coupon_used_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, couponRow(grid, EGG).findViewById(R.id.coupon_use_button).getVisibility());

        // menu "history" → CouponHistoryActivity, tab "used" lists the coupon
        shadowOf(main).clickMenuItem(20202029);
        // The menu click only records an intent in the shadow, and the history screen is then
        // built from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponHistoryActivity.class.getName(), next.getComponent().getClassName());
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class, next).setup().get();
        ListView list = history.findViewById(R.id.coupon_history_list);
        // The first fragment holds both tabs; its private usedHistoryAdapter is read by reflection
        // to tell when the used tab has loaded.
        Fragment tabs = history.getSupportFragmentManager().getFragments().get(0);
        Field used = CouponHistoryFragment.class.getDeclaredField("usedHistoryAdapter");
        used.setAccessible(true);
        waitFor(() -> list.getAdapter() != null && get(used, tabs) != null);   // both tabs loaded
        // Switching to the used tab swaps the list's adapter, and idling applies the switch before
        // the rows are read.
        history.findViewById(R.id.tab_coupon_use_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts(list.getAdapter().getView(i, null, list), shown);
        assertTrue(shown.toString(), shown.contains(EGG));
    }

    /** The list marks a coupon by the server date against its use period. */
    @Test
    public void listMarksCouponsByTheirUsePeriod() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", 3)).setup().get();
        StaggeredGridView grid = main.findViewById(R.id.coupon_grid_view);
        waitFor(() -> grid.getAdapter() != null);

        View notYet = couponRow(grid, "パン・牛乳 セットで 50ポイント");   // usable from the day after tomorrow
        // A coupon whose period starts later shows the soon button in place of the use button.
        assertEquals(View.VISIBLE, notYet.findViewById(R.id.coupon_soon_button).getVisibility());
        assertEquals(View.GONE, notYet.findViewById(R.id.coupon_use_button).getVisibility());

        View todayOnly = couponRow(grid, "牛乳 本日限り 30ポイント");   // period is today alone
        assertEquals(View.VISIBLE, todayOnly.findViewById(R.id.coupon_use_button).getVisibility());
        // A period of a single day shows the today-only string in the remaining-days field.
        assertEquals(main.getString(R.string.coupon_today_only),
                ((TextView) todayOnly.findViewById(R.id.coupon_left_date_text)).getText().toString());
    }

    /** The list's top entry shows, and a tap on it opens the coupon tutorial again. */
    @Test
    public void topEntryShowsAndOpensTheTutorial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", 3)).setup().get();
        StaggeredGridView grid = main.findViewById(R.id.coupon_grid_view);
        waitFor(() -> grid.getAdapter() != null);
        // Idling lets the grid lay out, so the first child has a real height.
        shadowOf(Looper.getMainLooper()).idle();
        View top = grid.getChildAt(0);
        assertTrue(top.getHeight() > 0);

        // The click goes through the grid's item listener at position 0; the tutorial dialog is
        // added through the framework fragment manager, so pending transactions run before the
        // lookup.
        grid.performItemClick(top, 0, 0);
        main.getFragmentManager().executePendingTransactions();
        assertTrue(main.getFragmentManager().findFragmentByTag("") instanceof CouponTutorialDialogFragment);
    }

    @Test
    public void usingACouponInItsDetailShowsItUsed() {
        // The detail screen gets the coupon id as a string extra, here "304".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("couponId", "304");
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.coupon_detail_title_text) != null
                && ((TextView) detail.findViewById(R.id.coupon_detail_title_text)).getText().toString().equals("お惣菜 10ポイント"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coupon_use_button).getVisibility());

        // The tap goes to the container around the use button, not to the button itself.
        detail.findViewById(R.id.coupon_use_button_container).performClick();
        waitFor(() -> detail.findViewById(R.id.coupon_used_button).getVisibility() == View.VISIBLE);

        // a new detail screen reads the used state back from the server
        CouponDetailActivity again = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        waitFor(() -> again.findViewById(R.id.coupon_used_button) != null
                && again.findViewById(R.id.coupon_used_button).getVisibility() == View.VISIBLE);   // none shows until the answer
        assertEquals(View.GONE, again.findViewById(R.id.coupon_use_button).getVisibility());
    }

    /** A detail text whose span is left open is shown as written, without the conversion hanging. */
    @Test
    public void detailTextWithAnOpenSpanIsShownAsWritten() throws Exception {
        String text = "お一人様1点限り<span style=\"color: red;\">数量限定";
        // A FutureTask lets get time out after 5 seconds; the daemon thread keeps a hung
        // conversion from holding the JVM open at the end.
        FutureTask<String> convert = new FutureTask<>(() -> HtmlUtil.convertHtmlTag(text));
        Thread worker = new Thread(convert);
        worker.setDaemon(true);
        worker.start();
        // The text with the unclosed span must come back unchanged, tag included.
        assertEquals(text, convert.get(5, TimeUnit.SECONDS));
    }
}
