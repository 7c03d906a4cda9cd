/*
 * Walks the my-store screen ShopActivity from prefecture to city to shop list, starting from the
 * flyer screen's register button. The tests check registration and its failure path, the shop's
 * flyer screens, back after recreation, and the toolbar menu. openFromFlyerScreen sets up a card
 * member, opens MainActivity on the flyer section, and builds ShopActivity from the intent its
 * button starts. The other helpers read the fragment in R.id.shop_container after idling the main
 * looper. post is a static helper that ShopDeeplinkTest also uses to ask the server directly what
 * it has stored.
 */
package com.quabelix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.shop.ShopChirashiDetailFragment;
import com.quabelix.app.shop.ShopChirashiFragment;
import com.quabelix.app.shop.ShopCityFragment;
import com.quabelix.app.shop.ShopFragment;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTestBase {

    /** Card-only member with no my store in the server data. */
    private static final String CARD = "2900555000112";

    /** ShopActivity as the flyer screen's "register my store" starts it (no my store yet). */
    private ShopActivity openFromFlyerScreen() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil pref = new SharedPreferencesUtil(app);
        pref.write("policy_agreement", "read");
        pref.write("cardNo", CARD);
        // APP_EXEC_TYPE 2 opens MainActivity on the flyer section, and with no my store set that
        // section has the register-shop button clicked below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("APP_EXEC_TYPE", 2)).setup().get();
        // Idling attaches the flyer fragment before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.chirashi_store_no_regist_shop).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShopActivity.class, next).setup().get();
    }

    /**
     * Returns null if nothing is in the container, and idles first so the fragment from the last
     * tap is attached.
     */
    private static Fragment current(ShopActivity shop) {
        shadowOf(Looper.getMainLooper()).idle();
        return shop.getSupportFragmentManager().findFragmentById(R.id.shop_container);
    }

    /** Waits for the list of the fragment now shown and taps a row. */
    private static void tapRow(ShopActivity shop, int listId, int position) {
        // The list is found inside the current fragment's view, so callers must first bring the
        // fragment for that step on screen.
        ListView list = current(shop).getView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        // Only the position matters here: the view is null and the id is 0.
        list.performItemClick(null, position, 0);
    }

    /** Row of the shop list (after its header) as the list lays it out. */
    private static View shopRow(ShopActivity shop, int index) {
        ListView list = current(shop).getView().findViewById(R.id.shop_detail_list);
        waitFor(() -> list.getAdapter() != null);
        // The short idle lets layout run, because getChildAt counts laid-out children rather than
        // adapter positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Skips the header children, and returns null if that row is not laid out.
        return list.getChildAt(list.getHeaderViewsCount() + index);
    }

    @Test
    public void picksPrefectureCityAndShopAsMyStore() throws Exception {
        ShopActivity shop = openFromFlyerScreen();
        tapRow(shop, R.id.shop_list, 0);   // 埼玉県
        tapRow(shop, R.id.shop_list, 1);   // 所沢市
        View regist = shopRow(shop, 0).findViewById(R.id.shop_detail_regist);   // 所沢店
        // Checking isShown and a non-zero width proves the button is visible and laid out, not
        // just present in the view tree.
        assertTrue(regist.isShown() && regist.getWidth() > 0);
        regist.performClick();

        SharedPreferencesUtil pref = new SharedPreferencesUtil(shop);
        // Registration is asynchronous, so the test waits for the stored id before checking the
        // stored name.
        waitFor(() -> pref.read("my_shop_id").equals("103"));
        assertEquals("所沢店", pref.read("my_shop_name"));
        // flyer 202 is for shops 101, 103 and 104; the server names the member's my store
        JSONObject flyer = post("get_flyer_detail", "flyerid=202&cardno=" + CARD);
        assertEquals("所沢店", flyer.getJSONObject("data").getString("shopname"));
    }

    @Test
    public void failedMyStoreRegistrationLeavesTheListUsable() {
        ShopActivity shop = openFromFlyerScreen();
        tapRow(shop, R.id.shop_list, 0);   // 埼玉県
        tapRow(shop, R.id.shop_list, 1);   // 所沢市
        View regist = shopRow(shop, 0).findViewById(R.id.shop_detail_regist);
        // Stopping the server only around the click makes just the registration request fail,
        // while the list stays loaded.
        withServerStopped(() -> {
            regist.performClick();
            waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("yaoko_error_dialog") != null);
        });
        // After the failure the progress is hidden and the loading flag cleared, so the list can
        // be used again.
        assertEquals(View.GONE, shop.findViewById(R.id.shop_detail_progress).getVisibility());
        assertFalse(shop.getLoadingFlg());
    }

    @Test
    public void shopFlyerOpensAndClosesBackToTheShopToolbar() {
        ShopActivity shop = openFromFlyerScreen();
        tapRow(shop, R.id.shop_list, 0);   // 埼玉県
        tapRow(shop, R.id.shop_list, 0);   // 川越市
        shopRow(shop, 0).findViewById(R.id.shop_detail_chirashi).performClick();   // 川越店
        assertTrue(current(shop) instanceof ShopChirashiFragment);
        // The shop name in the flyer header comes from a separate request, so the test waits for
        // it before tapping a flyer.
        waitFor(() -> shop.findViewById(R.id.chirashi_my_shop) != null
                && "川越店".contentEquals(((TextView) shop.findViewById(R.id.chirashi_my_shop)).getText()));   // the shop's detail has come
        // Position 1 is used because the list's header takes position 0.
        tapRow(shop, R.id.chirashi_list, 1);   // first flyer (after the header)
        assertTrue(current(shop) instanceof ShopChirashiDetailFragment);
        View toolbar = shop.findViewById(R.id.shop_toolbar);
        // The flyer detail hides the shop toolbar, and going back must show it again.
        assertEquals(View.GONE, toolbar.getVisibility());

        shop.onBackPressed();
        assertTrue(current(shop) instanceof ShopChirashiFragment);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void backAfterTheScreenIsRecreatedGoesBackOneStep() {
        // A fresh controller is built from the same intent because recreate needs the controller,
        // which the helper does not return.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, openFromFlyerScreen().getIntent()).setup();
        tapRow(controller.get(), R.id.shop_list, 0);   // 埼玉県
        assertTrue(current(controller.get()) instanceof ShopCityFragment);

        // The back stack is restored with the activity, so one back goes from the city list to the
        // prefecture list rather than leaving the screen.
        controller.recreate();   // e.g. the phone is turned
        controller.get().onBackPressed();
        assertTrue(current(controller.get()) instanceof ShopFragment);
    }

    @Test
    public void shopToolbarShowsNoMenuItemsThatDoNothing() {
        ShopActivity shop = openFromFlyerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        // hasVisibleItems is false when the menu has no items or when all of them are hidden.
        assertFalse(((Toolbar) shop.findViewById(R.id.shop_toolbar)).getMenu().hasVisibleItems());
    }

    /**
     * Sends the form to the server's api path and parses the reply as JSON, and getInputStream
     * throws IOException if the server answers with an error status.
     */
    static JSONObject post(String api, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + api).openConnection();
        // Setting doOutput makes HttpURLConnection send the request as a POST with a body.
        c.setDoOutput(true);
        // Closing the output stream finishes the body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
