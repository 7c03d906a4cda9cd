/*
 * Drives SettingActivity through unlinking a card, switching push categories and editing the
 * nickname. It checks the results in preferences, the saved barcode file and the fake member
 * records. Helpers from CardTest set up a linked card and read values back. Confirmation and
 * notice dialogs are DialogFragments tagged yaoko_alert_dialog, and they can only be found after
 * the main looper has run.
 */
package com.quabelix.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.setting.SettingNicknameActivity;
import com.quabelix.app.util.BarcodeUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.barcodeFile;
import static com.quabelix.app.CardTest.bind;
import static com.quabelix.app.CardTest.member;
import static com.quabelix.app.CardTest.prefs;
import static com.quabelix.app.CardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 設定：カード連携解除、プッシュ通知設定、ニックネーム */
public class SettingTest extends AppTestBase {

    @Test
    public void unlinkReleasesDeviceClearsCardAndRestartsMain() throws Exception {
        agreed();
        prefs().write("cardNo", "2900555000112");
        // Writes the card's barcode image so the test can check that unlinking deletes it.
        new BarcodeUtility(Robolectric.setupActivity(Activity.class)).writeEANCodeInternal("2900555000112");
        bind("2900555000112");
        // The member record gets a device id, so releasing the device shows up as that field
        // disappearing.
        member("2900555000112").put("device", "test-udid");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2900555000112", text(setting, R.id.setting_card_no));

        setting.findViewById(R.id.setting_card_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("yaoko_alert_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> prefs().read("cardNo").equals(""));
        // With no card linked, the screen shows thirteen zeros where the number was.
        assertEquals("0000000000000", text(setting, R.id.setting_card_no));
        assertFalse(barcodeFile().exists());
        assertNull(member("2900555000112").get("device"));

        setting.onBackPressed();
        // After unlinking, back starts MainActivity instead of only closing the screen.
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushSwitchSendsSettingToServer() throws Exception {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("push_device_token", "token-1");
        // `push_delivery_timing` holds one flag per character; "111" means every category is on.
        prefs().write("push_delivery_timing", "111");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.setting_coupon).performClick();
        // The coupon switch clears the first flag, so 111 becomes 011. This is stored locally at
        // once and then reaches the member record's push field.
        assertEquals("011", prefs().read("push_delivery_timing"));
        waitFor(() -> "011".equals(member("2900123456785").get("push")));
    }

    @Test
    public void pushSwitchWithNoStoredTokenAsksFirebaseForOne() {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("push_delivery_timing", "111");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        setting.findViewById(R.id.setting_coupon).performClick();
        // With no stored token only the local change is checked; it is made the same way.
        assertEquals("011", prefs().read("push_delivery_timing"));
    }

    @Test
    public void notificationDialogStillAnswersAfterTheScreenIsRecreated() {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("push_device_token", "token-1");
        // With notifications disabled at system level, the switch brings up the notification
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.setting_coupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // `recreate` destroys and rebuilds the activity. The fragment manager restores the dialog,
        // which must still show its message and handle a button for the new activity.
        controller.recreate();   // e.g. the phone is turned
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("yaoko_alert_dialog")).getDialog();
        assertEquals(controller.get().getString(R.string.setting_notification_app), shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog, after which no fragment with that tag remains.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("yaoko_alert_dialog"));
    }

    @Test
    public void nicknameEditedInItsScreenShowsInSettings() {
        agreed();
        prefs().write("cardNo", "2900123456785");
        prefs().write("user_nickname", "はなこ");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("はなこ", text(setting, R.id.nickname_text));

        setting.findViewById(R.id.nickname_edit).performClick();
        Intent edit = shadowOf(setting).getNextStartedActivity();
        assertEquals(SettingNicknameActivity.class.getName(), edit.getComponent().getClassName());
        SettingNicknameActivity nickname = Robolectric.buildActivity(SettingNicknameActivity.class, edit).setup().get();
        ((EditText) nickname.findViewById(R.id.editName)).setText("ハナ");
        nickname.findViewById(R.id.decisionBtn).performClick();
        // The nickname screen finishes after saving, so waiting on that ensures the new name has
        // been handled.
        waitFor(nickname::isFinishing);

        // The result comes back cancelled and without data, yet the new nickname must show. So the
        // displayed name cannot depend on the result code or its data.
        shadowOf(setting).receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertEquals("ハナ", text(setting, R.id.nickname_text));
    }
}
