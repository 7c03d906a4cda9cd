/*
 * Drives the net club login and web-to-app alignment screens under Robolectric against the test
 * server, then checks what they leave behind in the app preferences, the barcode file and the
 * member records that CardTest.member returns. mailLogin fills in the mail and password fields and
 * clicks login. It returns the controller so that a test can either read the activity or step its
 * lifecycle by hand. Each test calls agreed() first. Because the network answers arrive
 * asynchronously, assertions wait on stored values instead of checking them right after a click.
 */
package com.quabelix.app;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quabelix.app.netclub.NetclubActivity;
import com.quabelix.app.netclub.NetclubAppAlignmentActivity;
import com.quabelix.app.util.DateFormatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.barcodeFile;
import static com.quabelix.app.CardTest.member;
import static com.quabelix.app.CardTest.prefs;
import static com.quabelix.app.CardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ネットクラブ：ログイン、Web 登録後のアプリ連携 */
public class NetclubTest extends AppTestBase {

    private static ActivityController<NetclubActivity> mailLogin() {
        // setup() runs create, start and resume, so the form views exist and the button can be
        // clicked before the fields are filled.
        ActivityController<NetclubActivity> controller = Robolectric.buildActivity(NetclubActivity.class).setup();
        NetclubActivity netclub = controller.get();
        ((TextView) netclub.findViewById(R.id.netclub_mail_text)).setText("hanako@example.com");
        ((TextView) netclub.findViewById(R.id.netclub_password_text)).setText("hanako123");
        // The click only starts the login, and its requests finish later, so callers must wait on
        // stored results before asserting anything.
        netclub.findViewById(R.id.netclub_login_button).performClick();
        return controller;
    }

    @Test
    public void mailLoginStoresMemberPointsAndMyStore() {
        agreed();
        NetclubActivity netclub = mailLogin().get();

        // The wait ends when the store id reads 101. The reads after it expect the login's other
        // values to be stored by then.
        waitFor(() -> prefs().read("my_shop_id").equals("101"));
        assertEquals("hanako@example.com", prefs().read("net_club_id"));
        // The card number and point balance come from the server's member record for the mail used
        // above.
        assertEquals("2900123456785", prefs().read("cardNo"));
        assertEquals("1250", prefs().read("point_balance"));
        assertTrue(barcodeFile().exists());
        // After a successful login the screen starts the main activity, which Robolectric recorded
        // as the next started intent.
        Intent next = shadowOf(netclub).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Issues 23, 26: a my store chosen on the phone after the server's (30 days ago) stays at login and goes to the
     * server, even when set_myshop's answer is cancelled as the finished login screen is destroyed.
     */
    @Test
    public void mailLoginKeepsTheNewerMyStoreOfThePhone() throws Exception {
        agreed();
        // The phone's store is 102, stamped with the current time, and the server record loses its
        // myStoreTime, so the phone's choice is the newer one.
        prefs().write("my_shop_id", "102");
        prefs().write("pref_mystore_regist_time", DateFormatUtil.getCalendarString());
        Map<String, Object> hanako = member("2900123456785");
        hanako.remove("myStoreTime");
        try {
            ActivityController<NetclubActivity> login = mailLogin();
            // one task at a time, so that set_myshop's answer is still queued when the finished screen is destroyed
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            // One ten-second budget covers running tasks until the screen finishes, and ten more
            // seconds cover the wait for the server to record 102. The loops stop at the deadline
            // instead of hanging, and the assertions then fail.
            long end = System.currentTimeMillis() + 10000;
            while (!login.get().isFinishing() && System.currentTimeMillis() < end) main.runOneTask();
            // set_myshop leaves before the screen is destroyed, as on a phone; its answer stays queued
            while (!"102".equals(hanako.get("myStore")) && System.currentTimeMillis() < end + 10000) Thread.sleep(20);
            // Destroying the screen now, while the set_myshop answer is still queued, checks that
            // the cancelled answer does not undo the stored choice.
            login.destroy();
            assertEquals("102", hanako.get("myStore"));
            assertEquals("102", prefs().read("my_shop_id"));
        } finally {
            // The member map is shared with other tests, so its store and time are put back even
            // when an assertion fails.
            hanako.put("myStore", "101");
            hanako.remove("myStoreTime");
        }
    }

    @Test
    public void webRegistrationIsAlignedToTheApp() throws Exception {
        agreed();
        // The extras carry a phone number and password the way a web registration hands them over.
        // The screen shows the number with hyphens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetclubAppAlignmentActivity.class)
                .putExtra("phoneNo", "08098765432").putExtra("pass", "newpass1");
        NetclubAppAlignmentActivity alignment = Robolectric.buildActivity(NetclubAppAlignmentActivity.class, intent).setup().get();
        assertEquals("080-9876-5432", text(alignment, R.id.editText_phoneNo));

        alignment.findViewById(R.id.app_alignment_btn).performClick();
        // The register fragment appearing marks the end of the alignment. The checks that follow
        // read what it stored: card, phone number, prepaid status 10, barcode file and the new
        // password on the server's member record.
        waitFor(() -> alignment.getSupportFragmentManager().findFragmentByTag("yaoko_purika_register_fragment") != null);
        assertEquals("2900876543213", prefs().read("cardNo"));
        assertEquals("08098765432", prefs().read("phone_number"));
        assertEquals("10", prefs().read("user_prepaid_status"));
        assertTrue(barcodeFile().exists());
        assertEquals("newpass1", member("2900876543213").get("password"));
    }
}
