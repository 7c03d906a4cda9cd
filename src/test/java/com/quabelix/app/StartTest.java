/*
 * Covers what MainActivity does on first start: the terms dialog until it is agreed, the two-page
 * push notice, and the push permission dialog. It also covers the separate terms browser screen,
 * both with the server and without it. dialog() finds each dialog by its fragment tag, and idle()
 * runs the main looper after clicks so dismissals and follow-up dialogs happen before assertions.
 * Several tests recreate the activity to check that a dialog survives, and one clears a static
 * field of PushNoticeDialogFragment by reflection to act like a new process.
 */
package com.quabelix.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quabelix.app.browser.AgreementBrowserActivity;
import com.quabelix.app.common.PushNoticeDialogFragment;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 初回起動：利用規約 → プッシュ通知説明 → プッシュ許可、規約画面 */
public class StartTest extends AppTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * If no fragment has the tag, getDialog is called on null and the test fails there with a
     * NullPointerException.
     */
    private static Dialog dialog(FragmentManager fm, String tag) {
        return ((DialogFragment) fm.findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void firstStartShowsTermsUntilAgreedThenPushDialogs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SharedPreferencesUtil pref = new SharedPreferencesUtil(activity);
        // A udid is generated on first start, and it is kept to compare after the second start.
        String udid = pref.read("udid");
        assertFalse(udid.isEmpty());
        assertEquals(8, pref.read("appNo").length());

        FragmentManager fm = activity.getSupportFragmentManager();
        Dialog terms = dialog(fm, "yaoko_agreement");
        WebView text = terms.findViewById(R.id.agreement_dialog_content);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("利用規約"));
        // チェックなしの「同意する」では閉じない
        terms.findViewById(R.id.agreement_submit).performClick();
        idle();
        assertTrue(terms.isShowing());
        // The preference stays empty until agreement goes through.
        assertEquals("", pref.read("policy_agreement"));

        // Ticking the check first is what lets the same submit click close the dialog.
        terms.findViewById(R.id.agreement_check).performClick();
        terms.findViewById(R.id.agreement_submit).performClick();
        idle();
        assertFalse(terms.isShowing());
        assertEquals("read", pref.read("policy_agreement"));

        Dialog notice = dialog(fm, "yaoko_push_notice");
        // Both tutorial pages must be clicked through before the shown flag is stored.
        notice.findViewById(R.id.push_tutorial_submit1).performClick();
        notice.findViewById(R.id.push_tutorial_submit2).performClick();
        idle();
        assertEquals("true", pref.read("pref_push_tutorial_showed"));
        ((AlertDialog) dialog(fm, "yaoko_push_dialog")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing Yes stores the delivery timing as 111.
        assertEquals("111", pref.read("push_delivery_timing"));

        // 2回目の起動では規約を出さず、端末識別子も変えない
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("yaoko_agreement"));
        assertEquals(udid, pref.read("udid"));
    }

    @Test
    public void pushDialogNoIsSentToServer() {
        CardTest.agreed();
        CardTest.prefs().write("push_device_token", "token-2");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called directly so the test goes straight to the permission dialog without the terms and
        // the tutorial.
        activity.onClickPushNoticeDialogButton();
        idle();
        ((AlertDialog) dialog(activity.getSupportFragmentManager(), "yaoko_push_dialog")).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The No choice is checked on the server, where the member keyed udid:test-udid must
        // record push as 000.
        waitFor(() -> CardTest.member("udid:test-udid") != null && "000".equals(CardTest.member("udid:test-udid").get("push")));
    }

    @Test
    public void pushDialogYesCountsAfterTheScreenIsRecreated() {
        CardTest.agreed();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().onClickPushNoticeDialogButton();
        idle();
        // The permission dialog is recreated with the activity, and Yes on the restored dialog
        // must still store the timing.
        c.recreate();
        idle();
        ((AlertDialog) dialog(c.get().getSupportFragmentManager(), "yaoko_push_dialog")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("111", CardTest.prefs().read("push_delivery_timing"));
    }

    @Test
    public void termsScreenShowsServerTermsEachTime() {
        // MainActivity is set up once before the loop, so the terms screen opens after a normal
        // start.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two rounds check that the server's terms load each time the screen opens, not only the
        // first time.
        for (int i = 0; i < 2; i++) {
            ActivityController<AgreementBrowserActivity> c = Robolectric.buildActivity(AgreementBrowserActivity.class).setup();
            WebView web = c.get().findViewById(R.id.internal_browser);
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("スタブサーバー"));
            // Each screen is torn down before the next one is built, so the second round starts
            // from nothing.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void termsScreenShowsBundledTermsWhenServerCannotBeReached() {
        // With no server, the screen falls back to the terms page bundled as an asset.
        withoutServer(() -> {
            AgreementBrowserActivity terms = Robolectric.buildActivity(AgreementBrowserActivity.class).setup().get();
            WebView web = terms.findViewById(R.id.internal_browser);
            waitFor(() -> "file:///android_asset/kiyaku/index.html".equals(shadowOf(web).getLastLoadedUrl()));
        });
    }

    @Test
    public void pushTutorialRestoredInANewProcessKeepsItsTwoPages() throws Exception {
        CardTest.agreed();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().showPushTutorial();
        idle();
        // a new process starts with the class's static fields unset
        Field first = PushNoticeDialogFragment.class.getDeclaredField("isFirstStart");
        // The field is private and static, so it is made accessible and set with a null target.
        first.setAccessible(true);
        first.set(null, null);
        // Recreation restores the dialog fragment from saved state while the static field stays
        // cleared.
        c.recreate();
        idle();

        Dialog notice = dialog(c.get().getSupportFragmentManager(), "yaoko_push_notice");
        notice.findViewById(R.id.push_tutorial_submit1).performClick();
        // The first page's button must turn to the second page instead of closing the dialog.
        assertTrue(notice.isShowing());
        assertTrue(notice.findViewById(R.id.push_tutorial_submit2).isShown());
    }
}
