/*
 * Walks prepaid enrollment from the main screen's start button through the notes and terms dialogs
 * to SMS authentication. Also checks that a failed terms fetch closes the notes with a message,
 * and drives the payment SDK's linkage screen through its JavaScript bridge. dialog drains the
 * main looper before looking a DialogFragment up by tag, because the transactions a click starts
 * only take effect once the posted tasks run. The enrollment tests store a card number and net
 * club id first, and the first one also calls bind with the card.
 */
package com.quabelix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.login.SmsAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.cyvotec.sppay.sdk.connector.transfer.atone.CSPAccountAtoneWebViewActivity;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.bind;
import static com.quabelix.app.CardTest.member;
import static com.quabelix.app.CardTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay（プリカ）登録：カードの登録ボタン → 注意事項 → 規約同意 → SMS 認証へ */
public class PayTest extends AppTestBase {

    private static DialogFragment dialog(MainActivity main, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no fragment with the tag is attached, which tests use to see a dialog
        // close.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void payAgreementFromCardLeadsToSmsAuthentication() throws Exception {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("net_club_id", "hanako@example.com");
        bind("2900123456785");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.yaopay_start_btn).performClick();
        DialogFragment notes = dialog(main, "yaoko_purika_register_fragment");
        assertNotNull(notes);
        // Waiting for this preference keeps the register click from running before the notes have
        // reached this state.
        waitFor(() -> prefs().read("contiPlanCallApi").equals("PurikaAgreement"));
        notes.getDialog().findViewById(R.id.purika_register_btn).performClick();
        DialogFragment agreement = dialog(main, "yaoko_purika_agreement");
        // The start button is pressed only after the agreement box is checked.
        agreement.getDialog().findViewById(R.id.agreement_check).performClick();
        agreement.getDialog().findViewById(R.id.start).performClick();

        // Enrollment is finished when the prepaid status reads 20. By then the server's member
        // record holds prepaidAgreement.
        waitFor(() -> prefs().read("user_prepaid_status").equals("20"));
        assertNull(dialog(main, "yaoko_purika_agreement"));   // the agreement closes once enrolled
        assertNotNull(member("2900123456785").get("prepaidAgreement"));
        // Several activities may have been started, so intents are taken in order until the SMS
        // one. next ends as null if none matches.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !SmsAuthenticationActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("PayAgreementDialogFragment", next.getStringExtra("preScreen"));
        // The phone number is handed over in hyphenated form.
        assertEquals("090-1234-5678", next.getStringExtra("phoneNumberNonMask"));
    }

    @Test
    public void payNotesCloseWithAMessageWhenTheTermsCannotBeFetched() {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("net_club_id", "hanako@example.com");
        // Everything runs inside withoutServer so the terms request fails.
        withoutServer(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.yaopay_start_btn).performClick();
            // without the terms there is nothing to agree to: the notes close with a message
            waitFor(() -> dialog(main, "yaoko_purika_register_fragment") == null);
            assertEquals("通信エラーが発生しました。時間をおいて再度お試しください。",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        });
    }

    @Test
    public void sdkLinkageScreenReturnsItsOutcomeToTheCaller() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // A plain Activity starts the SDK screen with request code 7, and the recorded intent is
        // then used to build that screen.
        caller.startActivityForResult(new Intent(caller, CSPAccountAtoneWebViewActivity.class)
                .putExtra("serviceType", "01").putExtra("merchantUserId", "u-1").putExtra("shopCustomerId", "2900876543213"), 7);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // resolveActivity confirms the manifest declares the SDK screen, so it can really be
        // started.
        assertNotNull(caller.getPackageManager().resolveActivity(started, 0));
        CSPAccountAtoneWebViewActivity sdk = Robolectric.buildActivity(CSPAccountAtoneWebViewActivity.class, started).setup().get();

        // the linkage page reports success through its JavaScript bridge
        WebView page = (WebView) ((ViewGroup) sdk.findViewById(android.R.id.content)).getChildAt(0);
        // The page is the content view's first child. The bridge is found by the name it was
        // registered under and called by reflection, since the test holds it only as an Object.
        Object bridge = shadowOf(page).getJavascriptInterface("CallBackResolve");
        bridge.getClass().getMethod("onLinkSucceeded", String.class)
                .invoke(bridge, "{\"service_type\":\"01\",\"member_status\":\"1\",\"authentication_token\":\"tok-1\"}");
        // The SDK screen must finish itself with RESULT_OK and put the token into resultData as
        // authKey.
        assertTrue(sdk.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        assertTrue(shadowOf(sdk).getResultIntent().getStringExtra("resultData").contains("authKey=\"tok-1\""));
    }
}
