/*
 * Checks the shared rules in the request and response classes, partly by calling their parsing
 * directly and partly by driving screens. `parse` reaches the protected `parseNetworkResponse` by
 * reflection and returns the parsed result, so side effects on preferences can be checked without
 * a network. `dialogText` runs pending main-looper work, then reads one argument of the dialog
 * fragment found by tag, giving null when none is shown. The last test follows the birthday-check
 * lock from five failures to the block on manual entry, and then to its release once the stored
 * error time is moved back.
 */
package com.quabelix.app;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.InputActivity;
import com.quabelix.app.login.SmsAuthenticationActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.PointRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import static com.quabelix.app.CardTest.agreed;
import static com.quabelix.app.CardTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 通信の共通ルール：MyRequest の副作用、get_point の応答解析、エラーコードのダイアログ、カード認証のロック */
public class RequestRulesTest extends AppTestBase {

    private static Object parse(Request<?> request, String body) throws Exception {
        // `getDeclaredMethod` only finds methods declared on the request's own class, so this
        // works for MyRequest and PointRequest only while each declares `parseNetworkResponse`
        // itself.
        Method m = request.getClass().getDeclaredMethod("parseNetworkResponse", NetworkResponse.class);
        m.setAccessible(true);
        // The single-argument NetworkResponse has status 200 and no headers. Only `result` is
        // returned, so the caller gets the parsed value and not the wrapping Response.
        return ((Response<?>) m.invoke(request, new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)))).result;
    }

    private static String dialogText(FragmentManager fm, String tag, String key) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = fm.findFragmentByTag(tag);
        return f == null ? null : f.getArguments().getString(key);
    }

    @Test
    public void myRequestStoresContinuationFlagAndPaymentBarcode() throws Exception {
        MyRequest request = new MyRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, "https://h/api/x", null, null);
        prefs().write("contiPlanCallApi", "PurikaGetPoint");
        // Error 90083 sets contiPlanFlag to "true" only when contiPlanCallApi is "PurikaGetPoint",
        // and that case also clears contiPlanCallApi. With any other value the flag stays empty.
        parse(request, "{\"error\":{\"errorCode\":\"90083\"},\"data\":{}}");
        assertEquals("true", prefs().read("contiPlanFlag"));
        assertEquals("", prefs().read("contiPlanCallApi"));

        prefs().write("contiPlanCallApi", "SomethingElse");
        parse(request, "{\"error\":{\"errorCode\":\"90083\"},\"data\":{}}");
        assertEquals("", prefs().read("contiPlanFlag"));

        // A successful reply stores the payment barcode as given and the prepaid amount with
        // thousands separators: 12345 becomes 12,345.
        parse(request, "{\"error\":{\"errorCode\":\"0\"},\"data\":{\"paymentBarcode\":\"9912345678\",\"prepaidAmount\":\"12345\"}}");
        assertEquals("9912345678", prefs().read("settlement_barcode"));
        assertEquals("12,345", prefs().read("prepaidAmount"));

        // A body that is not JSON gives an empty JSONObject instead of failing.
        assertEquals(0, ((JSONObject) parse(request, "not json")).length());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pointReplyIsSplitIntoValuesAndMarksDoubleLogin() throws Exception {
        PointRequest request = new PointRequest(RuntimeEnvironment.getApplication(), Request.Method.POST, "https://h/api/get_point", null, null);
        Map<String, String> ok = (Map<String, String>) parse(request, "{\"error_code\":\"G000\",\"point_balance\":\"1250\","
                + "\"point_acquire_datetime\":\"1700000000\",\"my_store\":\"101\",\"prepaidStatus\":\"\",\"prepaidAmount\":\"5000\"}");
        assertEquals("G000", ok.get("error_code"));
        assertEquals("1250", ok.get("point_balance"));
        assertEquals("101", ok.get("my_store"));
        // The epoch seconds become milliseconds and are formatted as yyyyMMddHHmmss in the default
        // time zone. That is why the expected value is computed the same way rather than written
        // out.
        assertEquals(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(1700000000000L)), ok.get("point_acquire_datetime"));
        // An empty prepaidStatus is left out of the map, so `get` returns null.
        assertNull(ok.get("prepaidStatus"));
        assertEquals("1250", prefs().read("point_balance"));
        assertEquals("5000", prefs().read("prepaidAmount"));

        Map<String, String> twice = (Map<String, String>) parse(request, "{\"error_code\":\"G006\"}");
        assertEquals("G006", twice.get("error_code"));
        // G006 sets double_login and leaves the stored balance from the earlier reply, 1250,
        // untouched.
        assertEquals("true", prefs().read("double_login"));
        assertEquals("1250", prefs().read("point_balance"));
    }

    @Test
    public void errorCodesShowTheirMessages() throws Exception {
        // Each pair is a server code and the ending of the message it should show, with null
        // meaning no dialog. Some endings use full-width parentheses and some ASCII ones, so each
        // ending must match exactly.
        String[][] cases = {{"90055", "（7001）"}, {"90071", "（7003）"}, {"90080", "（7002）"}, {"90059", "(G013)"},
                {"90062", "（G014）"}, {"90063", "(G017)"}, {"10030", "(S9000)"}, {"90083", null}, {"0", null}};
        for (String[] c : cases) {
            // Each case gets a fresh host, so a dialog left from the previous case cannot be found
            // again by tag.
            SmsAuthenticationActivity host = Robolectric.buildActivity(SmsAuthenticationActivity.class).setup().get();
            FragmentManager fm = host.getSupportFragmentManager();
            new CustomVolleyResponseListener(fm).onResponse(new JSONObject("{\"error\":{\"errorCode\":\"" + c[0] + "\"}}"));
            String message = dialogText(fm, "yaoko_alert_dialog", "message");
            assertTrue(c[0] + " -> " + message, c[1] == null ? message == null : message.endsWith(c[1]));
        }
    }

    @Test
    public void fiveWrongBirthdaysLockNumberInputUntilTheWindowPasses() {
        agreed();
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        // The first wrong birthday brings the stored error count to 1.
        LinkCardTest.typeCardAndBirthday(input, "2900123456785", 1980, 1, 16);
        waitFor(() -> prefs().read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT").equals("1"));
        // Each further click resubmits the same wrong birthday. Waiting for each new count keeps
        // one request from overlapping the next.
        for (int i = 2; i <= 5; i++) {
            String count = String.valueOf(i);
            input.findViewById(R.id.barcode_birthday_ok).performClick();
            waitFor(() -> prefs().read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT").equals(count));
        }
        // The fifth failure shows the lock message.
        assertTrue(dialogText(input.getSupportFragmentManager(), "yaoko_error_dialog", "message").startsWith("複数回、入力に失敗しました。"));

        // With the camera permission granted the capture screen can be set up. While the lock
        // holds, its manual-number button shows an error and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivityAnyOrientation capture = Robolectric.buildActivity(CaptureActivityAnyOrientation.class).setup().get();
        capture.findViewById(R.id.barcode_read_number).performClick();
        assertTrue(dialogText(capture.getSupportFragmentManager(), "yaoko_error_dialog", "message").startsWith("複数回入力に失敗したため"));
        assertNull(shadowOf(capture).getNextStartedActivity());

        Calendar before = Calendar.getInstance();
        // Moving the stored error time 11 minutes back puts it past the lock window. The next
        // click then opens InputActivity and resets the count to "0".
        before.add(Calendar.MINUTE, -11);
        prefs().write("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_TIME", new SimpleDateFormat("yyyyMMddHHmmss").format(before.getTime()));
        capture.findViewById(R.id.barcode_read_number).performClick();
        assertEquals(InputActivity.class.getName(), shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", prefs().read("PREF_NAME_AUTH_INPUT_BIRTH_ERROR_COUNT"));
    }
}
