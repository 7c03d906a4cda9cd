package com.quabelix.app;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 会員カード（MainActivity）：連携済みはサーバーのポイント・番号・バーコード、未連携は連携ボタン */
public class CardTest extends AppTestBase {

    static SharedPreferencesUtil prefs() {
        return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
    }

    /** 利用規約は同意済み・端末IDは固定で起動する */
    static void agreed() {
        prefs().write("policy_agreement", "read");
        prefs().write("udid", "test-udid");
    }

    /** スタブサーバーの会員レコード（状態を直接見る・変える） */
    @SuppressWarnings("unchecked")
    static Map<String, Object> member(String cardNo) {
        return ((Map<String, Map<String, Object>>) field("users")).get(cardNo);
    }

    /** 端末（udid）を会員に結び付ける（udid だけを送る API のため） */
    @SuppressWarnings("unchecked")
    static void bind(String cardNo) {
        ((Map<String, String>) field("bound")).put("test-udid", cardNo);
    }

    static Object field(String name) {
        try {
            Field f = server.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static File barcodeFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "yaoko_barcode.png");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void linkedCardShowsServerPointsAndUpdateRereadsThem() throws Exception {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("netclub_privacy", "1");
        new BarcodeUtility(Robolectric.setupActivity(Activity.class)).writeEANCodeInternal("2900123456785");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(main, R.id.point_text).equals("1250"));
        assertEquals("2 900123 456785", text(main, R.id.card_barcode_number_text));
        assertEquals("1250", text(main, R.id.point_view_text));
        ImageView barcode = main.findViewById(R.id.card_barcode_number_png);
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(barcodeFile().getPath())));

        member("2900123456785").put("points", 1300L);
        main.findViewById(R.id.card_update_linear).performClick();
        waitFor(() -> text(main, R.id.point_text).equals("1300"));
        member("2900123456785").put("points", 1250L);
    }

    @Test
    public void unlinkedCardShowsLinkButtonsLeadingToScan() {
        agreed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.webView_register_button).getVisibility());

        main.findViewById(R.id.login_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("yaoko_cooperation");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.cooperation_barcode).performClick();
        assertEquals(CaptureActivityAnyOrientation.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
