/*
 * Covers linking a membership card by camera scan and by typing the 13-digit number plus a
 * birthday. scan is also used by ItemBarcodeTest: it hands a decoded EAN-13 result straight to the
 * scanner view's handler. The typing helpers fill the thirteen one-digit fields and press the
 * screen's buttons. After each link the tests check the stored card number, the saved barcode file
 * and the next activity started.
 */
package com.quabelix.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.InputActivity;
import com.quabelix.app.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.barcodeFile;
import static com.quabelix.app.CardTest.prefs;
import static com.quabelix.app.CardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** カード連携：バーコード読み取り、会員番号＋生年月日 */
public class LinkCardTest extends AppTestBase {

    /** カメラの読み取りスレッドがバーコードを読んだ：結果を読み取りビューへ送る（DecoderThread と同じ）。音のあと結果処理へ */
    static void scan(Activity scanner, String code) throws Exception {
        // resultHandler is a private field of BarcodeView, so it is read by reflection; the helper
        // therefore depends on that field name in the library.
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        DecoratedBarcodeView view = scanner.findViewById(R.id.zxing_barcode_scanner);
        // Sends what = R.id.zxing_decode_succeeded with a BarcodeResult whose Result has the code
        // as text, EAN_13 format, no raw bytes, no result points and no source data.
        Message.obtain((Handler) f.get(view.getBarcodeView()), R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), null)).sendToTarget();
        // Idling delivers the message and any work it posts, so the outcome is visible when scan
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 13桁を1桁ずつ入力して完了 */
    static void typeCard(InputActivity input, String cardNo) {
        int[] ids = {R.id.CardEditText1, R.id.CardEditText2, R.id.CardEditText3, R.id.CardEditText4, R.id.CardEditText5,
                R.id.CardEditText6, R.id.CardEditText7, R.id.CardEditText8, R.id.CardEditText9, R.id.CardEditText10,
                R.id.CardEditText11, R.id.CardEditText12, R.id.CardEditText13};
        // Puts one character in each field; cardNo needs at least 13 characters, or substring
        // throws.
        for (int i = 0; i < 13; i++) {
            ((EditText) input.findViewById(ids[i])).setText(cardNo.substring(i, i + 1));
        }
        input.findViewById(R.id.barcode_complete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 13桁を1桁ずつ入力して完了、生年月日を選んでOK */
    static void typeCardAndBirthday(InputActivity input, String cardNo, int year, int month, int day) {
        typeCard(input, cardNo);
        ((DatePicker) input.findViewById(R.id.barcode_birthday_select)).updateDate(year, month - 1, day);
        input.findViewById(R.id.barcode_birthday_ok).performClick();
    }

    @Test
    public void scannedCardIsStoredWithItsBarcodeAndLeadsToMyStore() throws Exception {
        agreed();
        // The camera permission is granted before the capture activity is built, so the scanner
        // can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivityAnyOrientation capture = Robolectric.buildActivity(CaptureActivityAnyOrientation.class).setup().get();

        scan(capture, "2900555000112");
        // The capture screen finishes after it handles the scan; the checks below run after that.
        waitFor(() -> capture.isFinishing());
        assertEquals("2900555000112", prefs().read("cardNo"));
        // A scanned card stores netclub_privacy as 0 and statusChange as "true", and leads to
        // ShopActivity rather than MainActivity.
        assertEquals("0", prefs().read("netclub_privacy"));
        assertTrue(barcodeFile().exists());
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("true", prefs().read("statusChange"));
    }

    /** 読み取り前でも × で読み取り画面を閉じられる */
    @Test
    public void closeButtonLeavesScannerBeforeAScan() {
        agreed();
        CaptureActivityAnyOrientation capture = Robolectric.buildActivity(CaptureActivityAnyOrientation.class).setup().get();
        // No camera permission is granted here, and the close button must still finish the screen.
        capture.findViewById(R.id.barcode_camera_home).performClick();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void cardNumberAndBirthdayLinkTheCard() {
        agreed();
        prefs().write("my_shop_id", "101");
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();

        typeCardAndBirthday(input, "2900123456785", 1980, 1, 15);
        waitFor(() -> input.isFinishing());
        assertEquals("2900123456785", prefs().read("cardNo"));
        assertEquals("はなこ", prefs().read("user_nickname"));
        assertTrue(barcodeFile().exists());
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the MainActivity intent clears the existing task, so the
        // linking screens leave the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** 生年月日画面から戻って番号を直し、もう一度完了：直した番号だけが送られる */
    @Test
    public void cardNumberCorrectedAfterBackLinksTheCard() {
        agreed();
        prefs().write("my_shop_id", "101");
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        // First completes a number that differs from the correct one only in its last digit, then
        // goes back to number entry.
        typeCard(input, "2900123456780");
        input.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // typeCard rewrites all 13 fields, so pressing complete again sends only the corrected
        // number.
        typeCardAndBirthday(input, "2900123456785", 1980, 1, 15);
        waitFor(() -> input.isFinishing());
        assertEquals("2900123456785", prefs().read("cardNo"));
    }

    @Test
    public void typedCardOnlyNumberShowsTheCard() {
        agreed();
        prefs().write("my_shop_id", "101");
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();

        typeCardAndBirthday(input, "2900555000112", 1975, 12, 30);
        waitFor(() -> input.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(input).getNextStartedActivity()).setup().get();
        // The card screen shows the number split into groups of 1, 6 and 6 digits.
        assertEquals("2 900555 000112", text(main, R.id.card_barcode_number_text));
        ImageView barcode = main.findViewById(R.id.card_barcode_number_png);
        // The barcode image shown must match the saved barcode file pixel for pixel, as checked by
        // Bitmap.sameAs.
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(barcodeFile().getPath())));
    }
}
