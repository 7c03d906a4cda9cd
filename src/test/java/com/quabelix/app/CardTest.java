/*
 * Tests the member card screen, MainActivity, against the test server. Static helpers store
 * starting preferences through SharedPreferencesUtil (agreed, payMember) and reach into the server
 * object by reflection (field, member, bind), so tests can read and change its records directly;
 * CampaignTest uses member and field as well. td reads the events recorded by the TreasureData
 * instance in the app's analytics manager, so tests can check which screen and button names were
 * logged. A test that changes a server record puts the original value back at its end, because the
 * records are shared with other tests.
 */
package com.quabelix.app;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.news.opinion.NewsOpinionListFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.treasuredata.android.TreasureData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;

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

    /**
     * getDeclaredField sees only fields declared on the server's own class, not inherited ones; a
     * wrong name is rethrown as the unchecked IllegalStateException.
     */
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
        // The linked-card test writes the barcode image to this file first and then compares the
        // bitmap on screen with it.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "yaoko_barcode.png");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** プリカ会員（電話番号ログイン・プリカ利用開始）で起動する */
    static void payMember() {
        agreed();
        prefs().write("cardNo", "2900876543213");
        prefs().write("phone_number", "08098765432");
        prefs().write("user_prepaid_status", "10");
    }

    /** TreasureData（KtAnalyticsManager のインスタンス）にこの画面・ボタンの記録がある */
    static boolean td(String screen, String button) throws Exception {
        // mTd is a private field of the analytics manager and is read by reflection; if no event
        // exists under the key, get returns null and the stream call throws instead of returning
        // false.
        Field f = KtBaseApplication.getInstance().getAnalyticsManager().getClass().getDeclaredField("mTd");
        f.setAccessible(true);
        return ((TreasureData) f.get(KtBaseApplication.getInstance().getAnalyticsManager())).events.get("yaoko").stream()
                .anyMatch(e -> screen.equals(e.get("screen")) && button.equals(e.get("button")));
    }

    @Test
    public void linkedCardShowsServerPointsAndUpdateRereadsThem() throws Exception {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("netclub_privacy", "1");
        // Writes the EAN image for the card number before the screen starts, so the screen's
        // barcode can be compared with the file pixel for pixel.
        new BarcodeUtility(Robolectric.setupActivity(Activity.class)).writeEANCodeInternal("2900123456785");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 1250 comes from the server's member record, so this wait marks the point request as
        // finished.
        waitFor(() -> text(main, R.id.point_text).equals("1250"));
        // The card number is shown in groups of 1, 6 and 6 digits: 2900123456785 becomes "2 900123
        // 456785".
        assertEquals("2 900123 456785", text(main, R.id.card_barcode_number_text));
        assertEquals("1250", text(main, R.id.point_view_text));
        ImageView barcode = main.findViewById(R.id.card_barcode_number_png);
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(barcodeFile().getPath())));

        // Raising the server's points to 1300 before the update tap shows that the screen fetches
        // again rather than reusing 1250; the record is set back to 1250 afterwards.
        member("2900123456785").put("points", 1300L);
        main.findViewById(R.id.card_update_linear).performClick();
        waitFor(() -> text(main, R.id.point_text).equals("1300"));
        member("2900123456785").put("points", 1250L);
    }

    @Test
    public void tapOnTheZoomedBarcodeZoomsItOut() {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("netclub_privacy", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View barcode = main.findViewById(R.id.card_barcode_layout);
        // The same layout toggles: the first click zooms in and shows the back button, and the
        // second click hides it again.
        barcode.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_barcode_back_button).getVisibility());
        barcode.performClick();
        assertEquals(View.GONE, main.findViewById(R.id.card_barcode_back_button).getVisibility());
    }

    @Test
    public void unlinkedCardShowsLinkButtonsLeadingToScan() {
        agreed();
        // No card number is stored here, so the screen opens unlinked and shows the register
        // button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.webView_register_button).getVisibility());

        main.findViewById(R.id.login_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cooperation dialog is looked up by tag once the idle above has committed it.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("yaoko_cooperation");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.cooperation_barcode).performClick();
        // Choosing barcode in the dialog starts the scan activity, which the shadow reports as the
        // next started activity.
        assertEquals(CaptureActivityAnyOrientation.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opinionButtonOpensNewsOpinionTab() throws Exception {
        // The card events for this member are expected under the CARD-1-YAOPURI screen name.
        payMember();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.opinion_root_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The news tab fragment holds a child container of its own, and the opinion list has to be
        // inside it.
        assertTrue(news.getChildFragmentManager().findFragmentById(R.id.news_container) instanceof NewsOpinionListFragment);
        assertTrue(td("CARD-1-YAOPURI", "B-IDOBATA-LIST"));
    }

    @Test
    public void cardTapsRecordTheirEventsByLoginState() throws Exception {
        payMember();
        prefs().write("isPurikaTutorial", "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each tutorial footer tap is logged with the page it was made on, as the four tutorial
        // checks below pair them.
        main.findViewById(R.id.purika_tutorial_footer_next).performClick();
        main.findViewById(R.id.purika_tutorial_footer_next).performClick();
        main.findViewById(R.id.purika_tutorial_footer_return).performClick();
        main.findViewById(R.id.purika_tutorial_footer_skip).performClick();
        main.findViewById(R.id.memo_image).performClick();
        ((View) main.findViewById(R.id.ic_information).getParent()).performClick();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's menu button is reached as an ImageButton child rather than by id, so every
        // ImageButton in the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(td("CARD-1-YAOPURI-TUTORIAL-1", "B-MEMO_TUTORIAL-1-2"));
        assertTrue(td("CARD-1-YAOPURI-TUTORIAL-2", "B-MEMO_TUTORIAL-2-3"));
        assertTrue(td("CARD-1-YAOPURI-TUTORIAL-3", "B-MEMO_TUTORIAL-3-1"));
        assertTrue(td("CARD-1-YAOPURI-TUTORIAL-2", "B-MEMO_TUTORIAL-2-2"));
        assertTrue(td("CARD-1-YAOPURI", "B-FLOATING-MEMO"));
        assertTrue(td("CARD-1-YAOPURI", "B-NOTICE"));
        assertTrue(td("CARD-1-YAOPURI", "B-MENU"));

        // カード連携のみ（同意あり）：ハードキーの戻る
        prefs().write("phone_number", "");
        prefs().write("netclub_privacy", "1");
        // A new activity is built because the login state is read when the screen starts; its back
        // press is then logged under the card-only screen name.
        Robolectric.buildActivity(MainActivity.class).setup().get().onBackPressed();
        assertTrue(td("CARD-2-CARD", "B-HARD"));
    }
}
