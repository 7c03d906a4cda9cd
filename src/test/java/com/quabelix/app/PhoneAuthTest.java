/*
 * Drives the phone-number and SMS login flows under Robolectric and checks where each flow lands
 * and what it leaves in preferences and the fake member records. `enterSmsCode` is the step the
 * tests share: it builds a fresh SMS screen from a given Intent, submits a code and returns
 * whatever activity that screen started. Because it only reads the Intent, one Intent can be
 * replayed for a wrong code and then a right one. `decode` reads a rendered barcode image back to
 * text with ZXing, so the pay card's codes are checked by content rather than by pixels. Helpers
 * imported from CardTest set up and read the shared state.
 */
package com.quabelix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.quabelix.app.login.PhoneNumberAuthenticationActivity;
import com.quabelix.app.login.SmsAuthenticationActivity;
import com.quabelix.app.netclub.NetclubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.bind;
import static com.quabelix.app.CardTest.member;
import static com.quabelix.app.CardTest.prefs;
import static com.quabelix.app.CardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 電話番号・SMS 認証 */
public class PhoneAuthTest extends AppTestBase {

    /** SMS 認証画面でコードを入れて送信し、次の画面を待つ */
    static Intent enterSmsCode(Intent smsIntent, String code) {
        // `setup()` runs the full create, start and resume cycle, so the screen is ready for
        // input. Each call builds a new instance, so a rejected attempt leaves nothing behind for
        // the next one.
        SmsAuthenticationActivity sms = Robolectric.buildActivity(SmsAuthenticationActivity.class, smsIntent).setup().get();
        ((TextView) sms.findViewById(R.id.input_sms_code)).setText(code);
        sms.findViewById(R.id.sms_send_btn).performClick();
        // The progress bar returning to GONE marks the end of the server round trip, whether it
        // succeeded or failed. Without this wait the started Intent would be read before the reply
        // arrived.
        waitFor(() -> sms.findViewById(R.id.sms_authentication_progressbar).getVisibility() == View.GONE);
        // Null means the screen started nothing, which the callers read as the code being
        // rejected.
        return shadowOf(sms).getNextStartedActivity();
    }

    @Test
    public void phoneLoginOfPayMemberIsCompletedBySmsCode() throws Exception {
        agreed();
        NetclubActivity netclub = Robolectric.buildActivity(NetclubActivity.class).setup().get();
        ((TextView) netclub.findViewById(R.id.netclub_mail_text)).setText("080-9876-5432");
        ((TextView) netclub.findViewById(R.id.netclub_password_text)).setText("taro5678");
        netclub.findViewById(R.id.netclub_login_button).performClick();
        // The login screen finishing is when it has already started the SMS screen, so the Intent
        // is only read after that.
        waitFor(() -> netclub.isFinishing());
        Intent smsIntent = shadowOf(netclub).getNextStartedActivity();
        assertEquals(SmsAuthenticationActivity.class.getName(), smsIntent.getComponent().getClassName());
        // Only the last four digits stay in clear in the display extra: 080-9876-5432 becomes
        // ***-****-5432.
        assertEquals("***-****-5432", smsIntent.getStringExtra("phoneNumber"));

        // The wrong code comes first: there is no next screen and the card number stays empty, so
        // the card is written only after a successful check.
        assertNull(enterSmsCode(smsIntent, "000000"));
        assertEquals("", prefs().read("cardNo"));
        Intent next = enterSmsCode(smsIntent, "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2900876543213", prefs().read("cardNo"));
        assertEquals("10", prefs().read("user_prepaid_status"));

        // the pay card draws the member's own payment code as QR and Codabar
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The same 16-digit number must appear as text and in both images, so the drawn codes
        // encode exactly what is printed. `decode` throws if either image cannot be read.
        assertEquals("9300876543213005", text(main, R.id.card_codabar_number_text));
        assertEquals("9300876543213005", decode(main.findViewById(R.id.QRcode_png)));
        assertEquals("9300876543213005", decode(main.findViewById(R.id.card_codabar_png)));
        // `getTop` and `getBottom` are layout coordinates, so this checks that the Codabar image
        // starts at or below the bottom of the barcode number image and does not overlap it.
        assertTrue(main.findViewById(R.id.card_codabar_png).getTop() >= main.findViewById(R.id.card_barcode_number_png).getBottom());
    }

    /** With the server out of reach, the SMS screen lifts its cover so the code can be sent again. */
    @Test
    public void smsCodeSentWithoutServerLeavesTheScreenUsable() {
        withoutServer(() -> {
            agreed();
            // The Intent is built by hand with the extras the phone screen passes on (masked
            // number, unmasked number, previous screen name), so the SMS screen can be run on its
            // own.
            Intent smsIntent = new Intent(RuntimeEnvironment.getApplication(), SmsAuthenticationActivity.class)
                    .putExtra("phoneNumber", "090-1234-5678").putExtra("phoneNumberNonMask", "090-1234-5678")
                    .putExtra("preScreen", "PhoneNumberAuthenticationActivity");
            // Null here shows the screen did not move on. Because `enterSmsCode` only returns once
            // the progress bar is hidden again, it also shows the cover was lifted.
            assertNull(enterSmsCode(smsIntent, "123456"));
        });
    }

    /**
     * Copies the bitmap into an ARGB int array, turns it into luminance, binarizes it with
     * HybridBinarizer and lets MultiFormatReader detect the format. That is how one helper reads
     * both the QR image and the Codabar image. It assumes the drawable is a BitmapDrawable, and
     * ZXing throws NotFoundException if it finds no code.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // The stride equals the width, so rows are packed one after another with no padding, which
        // is the layout RGBLuminanceSource expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void phoneNumberGetsCodeAndSmsStartsPayWithTutorial() throws Exception {
        agreed();
        // A card that is already linked and a member record with prepaid status 20 are set up
        // first, so the SMS step can be seen changing that status.
        prefs().write("cardNo", "2900123456785");
        prefs().write("net_club_id", "hanako@example.com");
        bind("2900123456785");
        member("2900123456785").put("prepaidStatus", "20");
        PhoneNumberAuthenticationActivity phone = Robolectric.buildActivity(PhoneNumberAuthenticationActivity.class).setup().get();
        ((TextView) phone.findViewById(R.id.netclub_phone_text)).setText("09012345678");
        // The field formats the number as it is typed: eleven digits come back hyphenated 3-4-4.
        assertEquals("090-1234-5678", text(phone, R.id.netclub_phone_text));
        phone.findViewById(R.id.netclub_login_button).performClick();
        waitFor(() -> phone.isFinishing());
        Intent smsIntent = shadowOf(phone).getNextStartedActivity();
        // `preScreen` tells the SMS screen which screen started it. Here it must name the
        // phone-number screen.
        assertEquals("PhoneNumberAuthenticationActivity", smsIntent.getStringExtra("preScreen"));

        Intent next = enterSmsCode(smsIntent, "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the right code the fake member record is marked SMS-authenticated and its prepaid
        // status moves from 20 to 10.
        assertEquals("1", member("2900123456785").get("smsAuth"));
        assertEquals("10", member("2900123456785").get("prepaidStatus"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // On this path the main screen opens with the tutorial frame visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.purika_tutorial_frame).getVisibility());
    }
}
