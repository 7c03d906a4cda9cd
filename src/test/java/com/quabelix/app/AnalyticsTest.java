package com.quabelix.app;

import android.os.Looper;

import com.google.android.gms.measurement.AppMeasurementService;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.treasuredata.android.TreasureData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import io.repro.android.Repro;
import jp.co.dratara.basefw.KtBaseApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * フッターのクーポンタップがTreasureData・Repro・GAの各記録に届く。
 * A sandbox of its own (its instrumentation config differs): Firebase Analytics keeps process-wide singletons made
 * with the first application of a sandbox, as with a phone's process, and must start with this test's application.
 */
@Config(instrumentedPackages = "com.google.android.gms.measurement")
public class AnalyticsTest extends AppTestBase {

    @Test
    public void footerTapReachesTreasureDataReproAndGa() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Repro.events.clear();
        activity.findViewById(R.id.footer_coupon_image_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // KtAnalyticsManager's own TreasureData instance (the app creates a second one in TreasureDataManager)
        Field f = KtBaseApplication.getInstance().getAnalyticsManager().getClass().getDeclaredField("mTd");
        f.setAccessible(true);
        List<Map<String, Object>> td = ((TreasureData) f.get(KtBaseApplication.getInstance().getAnalyticsManager())).events.get("yaoko");
        assertTrue(td.stream().anyMatch(e -> "B-FOOTER-COUPON".equals(e.get("button")) && "CARD-3-NOLINK".equals(e.get("screen"))
                && new SharedPreferencesUtil(activity).read("udid").equals(e.get("udid"))));

        assertTrue(Repro.events.stream().anyMatch(e -> e.name.equals(activity.getString(R.string.repro_event_screen_coupon_list))));

        List<Map<String, String>> hits = YaokoApplication.getInstance().getDefaultTracker().hits;
        assertEquals("NEWS-4-COUPONLIST", hits.get(hits.size() - 1).get("&cd"));

        // Firebase Analytics finds its measurement service in the manifest and starts it
        waitFor(() -> shadowOf(activity.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> AppMeasurementService.class.getName().equals(i.getComponent().getClassName())));
    }
}
