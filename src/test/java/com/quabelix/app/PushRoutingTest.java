/*
 * Follows push messages and app links through the trampoline activities to MainActivity, and then
 * to the screen each one picks. A push is handed to KtFcmListenerService, whose notifications
 * carry a tap Intent aimed at a trampoline. `next()` runs that trampoline and returns the Intent
 * it starts, and `assertMain` checks that this Intent targets MainActivity with a given
 * APP_EXEC_TYPE. A separate test maps each exec type to the fragment or activity MainActivity then
 * shows. `deeplink()` covers the trampoline that asks the server before starting anything: it
 * counts finished Volley requests tagged with that activity's class name.
 */
package com.quabelix.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.coupon.CouponFragment;
import com.quabelix.app.linkage.LinkageActivity;
import com.quabelix.app.linkage.LinkageDeeplinkActivity;
import com.quabelix.app.linkage.LinkageReproActivity;
import com.quabelix.app.linkage.ReproInAppLinkageActivity;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.news.NewsFragment;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.fcm.KtFcmListenerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** プッシュ受信から各画面まで：通知 → 中継Activity → MainActivity（APP_EXEC_TYPE） → 画面 */
public class PushRoutingTest extends AppTestBase {

    /**
     * JUnit runs this before each test, so every screen here starts as if the policy agreement had
     * already been read.
     */
    @Before
    public void agreed() {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("policy_agreement", "read");
    }

    /** Starts the activity and returns the Intent it starts next (on the main looper, no network). */
    private static Intent next(Class<? extends Activity> cls, Intent intent) {
        // Only the first started Intent is returned; any later ones stay queued on the shadow.
        return shadowOf(Robolectric.buildActivity(cls, intent).setup().get()).getNextStartedActivity();
    }

    private static Intent uri(Class<? extends Activity> cls, String uri) {
        // `setClass` pins the component, so the Intent goes straight to the given activity without
        // resolving the URI. Scheme routing through the manifest is checked separately in
        // `yaokoappLinksResolveToTheirTrampolines`.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), cls);
    }

    private static void assertMain(int execType, Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // With -1 as the default, a missing extra fails against every expected type, including 0.
        assertEquals(execType, intent.getIntExtra("APP_EXEC_TYPE", -1));
    }

    @Test
    public void pushShowsNotificationThatOpensItsSection() {
        KtFcmListenerService service = Robolectric.setupService(KtFcmListenerService.class);
        // The two pushes have different shapes: this one uses the com.nifcloud.mbaas.* keys plus a
        // title and message, and the next uses only the repro and rpr_* keys. Each must yield its
        // own notification.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("com.nifcloud.mbaas.PushId", "push-7")
                .addData("com.nifcloud.mbaas.Data", "{\"category\":\"coupon\"}").addData("title", "%E3%82%AF%E3%83%BC%E3%83%9D%E3%83%B3")
                .addData("message", "new").build());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("repro", "r-1").addData("rpr_title", "Flyer")
                .addData("rpr_url", "yaokoapp://flyer").build());
        List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        // Notification order is not relied on. The one whose title matches is taken as the
        // category push, and the other as the rpr push.
        Notification nifcloud = shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString().equals("クーポン") ? shown.get(0) : shown.get(1);
        Notification repro = nifcloud == shown.get(0) ? shown.get(1) : shown.get(0);

        Intent tap = shadowOf(nifcloud.contentIntent).getSavedIntent();
        assertEquals(LinkageActivity.class.getName(), tap.getComponent().getClassName());
        // A coupon category without an id lands on exec type 3, and the push id from the data must
        // show up in the log.
        assertMain(3, next(LinkageActivity.class, tap));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("PushId:push-7")));

        tap = shadowOf(repro.contentIntent).getSavedIntent();
        assertEquals(LinkageReproActivity.class.getName(), tap.getComponent().getClassName());
        // The rpr push is routed through LinkageReproActivity and lands on exec type 2.
        assertMain(2, next(LinkageReproActivity.class, tap));
    }

    /** A picture push's image stays on its own notification. */
    @Test
    public void pushWithoutPictureShowsNoneFromAnEarlierPush() {
        KtFcmListenerService service = Robolectric.setupService(KtFcmListenerService.class);
        // The first push links a picture served by the local test server and the second has none.
        // Each notification is then checked by title: only the one titled "Flyer" may use
        // BigPictureStyle, so a picture carried over into the later push fails the test.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("repro", "r-1").addData("rpr_title", "Flyer")
                .addData("rpr_picture", "{\"url\":\"" + server.baseUrl() + "/img/flyer-40x20.png\"}").build());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("repro", "r-2").addData("rpr_title", "Coupon").build());
        List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            // The title is passed as the assertion message, so a failure names the notification at
            // fault.
            assertEquals(title, title.equals("Flyer"), Notification.BigPictureStyle.class.getName().equals(n.extras.getString(Notification.EXTRA_TEMPLATE)));
        }
    }

    @Test
    public void trampolinesPickExecType() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LinkageActivity.class)
                .putExtra("com.nifcloud.mbaas.Data", "{\"category\":\"coupon\",\"id\":\"301\"}");
        Intent deeplink = next(LinkageActivity.class, push);
        assertEquals(LinkageDeeplinkActivity.class.getName(), deeplink.getComponent().getClassName());
        assertEquals("yaokoapp://deeplink/open?category=coupon&id=301", deeplink.getDataString());
        assertTrue(deeplink.getBooleanExtra("START_TYPE", false));
        // Without an id the category maps straight to an exec type, and an Intent with no
        // component works too.
        assertMain(8, next(LinkageActivity.class, new Intent().putExtra("com.nifcloud.mbaas.Data", "{\"category\":\"shop\"}")));

        assertMain(3, next(ReproInAppLinkageActivity.class, uri(ReproInAppLinkageActivity.class, "yaokoapp://coupon")));
        // Shop gives 6 through both rpr trampolines but 8 through LinkageActivity and
        // LinkageDeeplinkActivity. In `mainActivityLandsEachExecTypeOnItsScreen`, both 6 and 8
        // open ShopActivity.
        assertMain(6, next(ReproInAppLinkageActivity.class, uri(ReproInAppLinkageActivity.class, "yaokoapp://shop")));
        assertMain(6, next(LinkageReproActivity.class, new Intent().putExtra("reproUrl", "shop")));
        // Through the deeplink trampoline, memo gives 5, shop 8 and card 7.
        assertMain(5, next(LinkageDeeplinkActivity.class, uri(LinkageDeeplinkActivity.class, "yaokoapp://deeplink/open?category=memo")));
        assertMain(8, next(LinkageDeeplinkActivity.class, uri(LinkageDeeplinkActivity.class, "yaokoapp://deeplink/open?category=shop")));
        assertMain(7, next(LinkageDeeplinkActivity.class, uri(LinkageDeeplinkActivity.class, "yaokoapp://deeplink/open?category=card")));
        // a campaign without an id opens the news list, where the analytics count it
        assertMain(1, next(LinkageActivity.class, new Intent().putExtra("com.nifcloud.mbaas.Data", "{\"category\":\"campaign\"}")));
        // A campaign without an id gives type 1 both from push data and from a deeplink.
        assertMain(1, next(LinkageDeeplinkActivity.class, uri(LinkageDeeplinkActivity.class, "yaokoapp://deeplink/open?category=campaign")));
    }

    @Test
    public void yaokoappLinksResolveToTheirTrampolines() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent coupon = new Intent(Intent.ACTION_VIEW, Uri.parse("yaokoapp://coupon")).addCategory(Intent.CATEGORY_BROWSABLE);
        // `resolveActivity` goes through the manifest's intent filters, so this checks the filters
        // themselves. BROWSABLE is added because links opened from a browser carry that category.
        assertEquals(ReproInAppLinkageActivity.class.getName(), pm.resolveActivity(coupon, 0).activityInfo.name);
        Intent deeplink = new Intent(Intent.ACTION_VIEW, Uri.parse("yaokoapp://deeplink/open?category=memo")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(LinkageDeeplinkActivity.class.getName(), pm.resolveActivity(deeplink, 0).activityInfo.name);
    }

    @Test
    public void mainActivityLandsEachExecTypeOnItsScreen() {
        // The array index is the APP_EXEC_TYPE. Null (types 0 and 7) means no fragment may sit in
        // R.id.container. A Fragment class must be the one in the container, and an activity class
        // must be the next started Intent. Types 3 and 4 both give CouponFragment, and types 6 and
        // 8 both give ShopActivity.
        Class<?>[] sections = {null, NewsFragment.class, ChirashiFragment.class, CouponFragment.class, CouponFragment.class,
                MemoActivity.class, ShopActivity.class, null, ShopActivity.class};
        for (int type = 0; type < sections.length; type++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("APP_EXEC_TYPE", type)).setup().get();
            // Idling runs posted work, so fragment transactions committed after setup are in place
            // before the container is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (sections[type] == null) {
                assertNull("type " + type, section);
            } else if (Fragment.class.isAssignableFrom(sections[type])) {
                assertEquals("type " + type, sections[type], section.getClass());
            } else {
                assertEquals("type " + type, sections[type].getName(), started.getComponent().getClassName());
            }
        }
    }

    /** Starts LinkageDeeplinkActivity, waits for its server lookup and returns every Intent it started. */
    private static List<Intent> deeplink(String query) {
        // The counter is an array so the lambda can change it; a lambda can only capture
        // effectively final locals.
        int[] finished = {0};
        // Only requests tagged with the trampoline's class name are counted, so other traffic on
        // the shared queue cannot end the wait early.
        YaokoApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> {
            if (LinkageDeeplinkActivity.class.getName().equals(r.getTag())) finished[0]++;
        });
        Activity activity = Robolectric.buildActivity(LinkageDeeplinkActivity.class,
                uri(LinkageDeeplinkActivity.class, "yaokoapp://deeplink/open?" + query)).setup().get();
        // Waiting on a finished request rather than on the activity covers both a reply and an
        // error.
        waitFor(() -> finished[0] > 0);
        List<Intent> started = new ArrayList<>();
        // Drains every queued started Intent, so callers can assert that exactly one was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(i);
        return started;
    }

    @Test
    public void deeplinkWithIdLandsOnItsItem() {
        List<Intent> started = deeplink("category=coupon&id=301");
        assertEquals(1, started.size());
        // With an id the exec type is 100, and MainActivity then opens CouponDetailActivity with
        // the id passed as couponId.
        assertMain(100, started.get(0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("couponId"));

        // チラシはget_flyer_detailの応答後に1回だけMainActivityを開く（id=店舗、detailId=チラシ）
        started = deeplink("category=flyer&id=201&shopCode=101");
        // The fields are swapped on the way: the query's id 201 becomes detailId, and shopCode 101
        // becomes id.
        assertEquals(1, started.size());
        DeeplinkData flyer = started.get(0).getParcelableExtra("APP_LINK_DATA");
        // Result code 0 goes with an item that was found. The missing coupon below instead makes
        // MainActivity show the no-data message.
        assertEquals(0, flyer.getResultCode());
        assertEquals("101", flyer.getId());
        assertEquals("201", flyer.getDetailId());

        // 配信中のキャンペーンはそのまま開く（存在しないデータ扱いにしない）
        DeeplinkData campaign = deeplink("category=campaign&id=1006").get(0).getParcelableExtra("APP_LINK_DATA");
        assertEquals(0, campaign.getResultCode());

        // 存在しないクーポンはエラーメッセージを出す
        started = deeplink("category=coupon&id=999");
        main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The alert is a DialogFragment, so it exists only after the looper has run its
        // transaction. Its text is read from the dialog's standard message view.
        DialogFragment alert = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("yaoko_alert_dialog");
        assertEquals(main.getString(R.string.deeplink_no_data),
                ((TextView) alert.getDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
