/*
 * Drives MainActivity under Robolectric and checks which section it shows after drawer rows and
 * footer tabs are clicked, and checks the pay-terms dialog that a drawer row opens. Before
 * building the activity, each test writes policy_agreement as read or calls CardTest.agreed, and
 * it keeps the activity in the activity field for the helpers. Results are read through section(),
 * which idles the main looper before looking up the fragment in R.id.container. That idle applies
 * any fragment transactions a click posted before a test asserts on them.
 */
package com.quabelix.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.common.DrawerData;
import com.quabelix.app.coupon.CouponFragment;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.news.NewsFragment;
import com.quabelix.app.util.SharedPreferencesUtil;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ドロワーとフッターでセクションを切り替える */
public class ShellTest extends AppTestBase {

    /**
     * Each test assigns this right after building the activity, and every helper reads it, so a
     * helper must not run before that assignment.
     */
    private MainActivity activity;


    /**
     * Returns null when nothing is in the container, and the tests use that to tell that the card
     * screen rather than a section fragment is showing.
     */
    private Fragment section() {
        // Without this idle, a fragment committed by the last click may not be attached yet, and
        // the lookup would return the previous section.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Turns a string resource id into its displayed text, so rows can be matched by the name the
     * drawer shows.
     */
    private void clickDrawerRow(int title) {
        clickDrawerRow(activity.getString(title));
    }

    private void clickDrawerRow(String name) {
        ListView list = activity.findViewById(R.id.drawer_list);
        // Scans every adapter position, skips items that are not DrawerData, and clicks the first
        // row whose name equals the text exactly.
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof DrawerData && ((DrawerData) row).getName().equals(name)) {
                // The row view is passed as null and position i is passed as the id, so the
                // drawer's listener must not rely on the clicked view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A missing label fails the test loudly instead of leaving the section unchanged, for
        // example after a string resource is renamed.
        throw new AssertionError("no drawer row " + name);
    }

    private void clickFooter(int id) {
        // Clicks the footer container view itself, which is where the tab's click handling is
        // expected.
        activity.findViewById(id).performClick();
    }

    @Test
    public void drawerAndFooterSwitchSections() {
        // Marking the policy as read before start-up keeps the first-start terms dialog from
        // covering the screen.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("policy_agreement", "read");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Straight after start-up the container holds no section fragment.
        assertNull(section());

        clickDrawerRow(R.string.title_news);
        assertTrue(section() instanceof NewsFragment);
        assertEquals(activity.getString(R.string.title_news), activity.getSupportActionBar().getTitle().toString());
        clickDrawerRow(R.string.title_chirashi);
        assertTrue(section() instanceof ChirashiFragment);
        clickDrawerRow(R.string.coupon_list);
        assertTrue(section() instanceof CouponFragment);
        // The memo row starts a separate activity instead of swapping the container, so the check
        // reads the next started intent.
        clickDrawerRow(R.string.title_memo);
        assertEquals(MemoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickFooter(R.id.footer_news_image_container);
        assertTrue(section() instanceof NewsFragment);
        clickFooter(R.id.footer_chirashi_image_container);
        assertTrue(section() instanceof ChirashiFragment);
        clickFooter(R.id.footer_coupon_image_container);
        assertTrue(section() instanceof CouponFragment);
        clickFooter(R.id.footer_card_image_container);
        // The card tab empties the container and shows the card frame instead of adding a
        // fragment.
        assertNull(section());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_purika_frame).getVisibility());

        // フローティングメモ
        activity.findViewById(R.id.memo_image).performClick();
        // getNextStartedActivity removes each intent it returns, so this sees the launch from the
        // floating button, not the earlier one from the drawer.
        assertEquals(MemoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 連携済みのカード画面で、フッターのタブ中央へのタッチがカードでなくタブに届く */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void footerTabTakesATouchOnLinkedCard() {
        CardTest.agreed();
        CardTest.prefs().write("cardNo", "2900123456785");
        CardTest.prefs().write("netclub_privacy", "1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the point value has arrived from the server, so the linked card screen is
        // fully built before the touch.
        waitFor(() -> CardTest.text(activity, R.id.point_text).equals("1250"));

        // The touch is sent through the window's decor view at the tab, so hit-testing decides
        // which view receives it, unlike a direct performClick.
        tap(activity.getWindow().getDecorView(), activity.findViewById(R.id.footer_chirashi_image_container));
        assertTrue(section() instanceof ChirashiFragment);
    }

    @Test
    public void payTermsRowShowsPayTermsReadOnly() {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("policy_agreement", "read");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is matched by its literal text because the test passes a string rather than a
        // resource id.
        clickDrawerRow("プリカ利用規約");
        // The dialog fragment is added after the click, so the test waits for its tag before
        // reading it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("yaoko_pay_agreement") != null);
        Dialog terms = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("yaoko_pay_agreement")).getDialog();
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.pay_agreement_content)).getLastLoadDataWithBaseURL().data.contains("プリペイド利用規約"));
        // The start button and the agreement checkbox are hidden because this dialog only displays
        // the terms.
        assertEquals(View.GONE, terms.findViewById(R.id.start).getVisibility());
        assertEquals(View.GONE, terms.findViewById(R.id.agreement_check).getVisibility());
    }

    /** 規約の × は動いているカード画面へ戻る（二枚目を積まない） */
    @Test
    public void payTermsCloseReturnsToTheRunningCardScreen() throws Exception {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("policy_agreement", "read");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerRow("プリカ利用規約");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("yaoko_pay_agreement") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("yaoko_pay_agreement")).getDialog().findViewById(R.id.pay_close).performClick();
        // Closing the dialog starts MainActivity again rather than finishing back to an earlier
        // screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A singleTop launch mode lets the running MainActivity receive the intent instead of a
        // second copy being stacked on top.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
    }
}
