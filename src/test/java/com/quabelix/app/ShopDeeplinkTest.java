/*
 * Exercises the shop deeplink path, where a link with category shop and a shop id enters through
 * MainActivity or straight into ShopForDeeplinkActivity. The tests check the shop's details,
 * my-store registration and its failures, and the shop's flyer list, all against the test server.
 * The @Before method makes every test run as an agreed member holding card CARD. Registration
 * results are read back from the my_shop_id preference, and the flyer is also checked with a
 * direct POST through ShopTest.post.
 */
package com.quabelix.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quabelix.app.shop.ShopForDeeplinkActivity;
import com.quabelix.app.shop.ShopInfoActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jp.co.dratara.basefw.data.link.DeeplinkData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopDeeplinkTest extends AppTestBase {

    private static final String CARD = "2900876543213";   // my store 103

    /**
     * Runs before each test, so every screen sees a member with a card and no pending terms.
     */
    @Before
    public void member() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("policy_agreement", "read");
        pref.write("cardNo", CARD);
    }

    /**
     * Builds the extra that the screens read under APP_LINK_DATA, setting only the category and
     * the id.
     */
    private static DeeplinkData shopLink(String id) {
        DeeplinkData data = new DeeplinkData();
        data.setCategory("shop");
        data.setId(id);
        return data;
    }

    /** The deeplink screen of one shop, once its flyer list has loaded. */
    private static ShopForDeeplinkActivity openShopLink(String id) {
        // Opens the deeplink screen directly, skipping MainActivity's forwarding.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopForDeeplinkActivity.class)
                .putExtra("APP_LINK_DATA", shopLink(id));
        ShopForDeeplinkActivity shop = Robolectric.buildActivity(ShopForDeeplinkActivity.class, intent).setup().get();
        ListView rows = shop.findViewById(R.id.chirashi_list);
        // An adapter being set marks the end of the first list load, and callers act on the screen
        // only after that.
        waitFor(() -> rows.getAdapter() != null);
        return shop;
    }

    @Test
    public void shopDeeplinkShowsTheShopRegistersItAndOpensItsFlyers() throws Exception {
        // APP_EXEC_TYPE 100 together with the link extra makes MainActivity forward to
        // ShopInfoActivity, as the next assertion checks.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("APP_EXEC_TYPE", 100).putExtra("APP_LINK_DATA", shopLink("105"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopInfoActivity.class.getName(), info.getComponent().getClassName());

        // Robolectric records the started intent without launching it, so the test builds the next
        // activity from that intent itself.
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, info).setup().get();
        TextView name = shop.findViewById(R.id.shop_detail_name);
        waitFor(() -> name.getText().toString().equals("八王子店"));

        // Registration finishes asynchronously, and the preference changes only after the server
        // answers.
        shop.findViewById(R.id.shop_detail_regist).performClick();
        SharedPreferencesUtil pref = new SharedPreferencesUtil(shop);
        waitFor(() -> pref.read("my_shop_id").equals("105"));
        // flyer 203 is for shops 105 and 106; the server names the member's my store
        assertEquals("八王子店", ShopTest.post("get_flyer_detail", "flyerid=203&cardno=" + CARD)
                .getJSONObject("data").getString("shopname"));

        shop.findViewById(R.id.shop_detail_chirashi).performClick();
        Intent flyers = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopForDeeplinkActivity.class.getName(), flyers.getComponent().getClassName());
        ShopForDeeplinkActivity list = Robolectric.buildActivity(ShopForDeeplinkActivity.class, flyers).setup().get();
        ListView rows = list.findViewById(R.id.chirashi_list);
        // A count above the header count means at least one flyer row arrived, not just the
        // header.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        // Position getHeaderViewsCount is the first flyer row, the one right after the headers.
        assertEquals("東京地区 特売", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows)
                .findViewById(R.id.chirashi_title)).getText().toString());
    }

    /** A link to a shop the server doesn't know: registering it is refused with an error dialog. */
    @Test
    public void refusedRegistrationShowsTheErrorOnTheDeeplinkScreen() {
        ShopForDeeplinkActivity shop = openShopLink("999");

        // The menu item is clicked through the shadow, so the test does not depend on the toolbar
        // menu being inflated on screen.
        shadowOf(shop).clickMenuItem(20202028);   // "register as my store"
        waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("yaoko_error_dialog") != null);
        // The refused shop leaves my_shop_id unset.
        assertEquals("", new SharedPreferencesUtil(shop).read("my_shop_id"));
        assertNotNull(shop.getSupportFragmentManager().findFragmentByTag("yaoko_error_dialog"));
    }

    @Test
    public void failedRegistrationLeavesTheDeeplinkScreenUsable() {
        ShopForDeeplinkActivity shop = openShopLink("105");

        // Both the click and the wait run while the server is stopped, so the request fails at the
        // network level rather than being refused by the server.
        withServerStopped(() -> {
            shadowOf(shop).clickMenuItem(20202028);   // "register as my store"
            waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("yaoko_error_dialog") != null);
        });
        // After the failure the cover progress is hidden and the loading flag is cleared, so the
        // screen accepts further actions.
        assertEquals(View.GONE, shop.findViewById(R.id.chirashi_cover_progress).getVisibility());
        assertFalse(shop.getLoadingFlg());
    }

    /** After a my-store registration × closes the screen (its screen list is empty). */
    @Test
    public void closeAfterRegisteringTheShopLeavesTheScreen() {
        ShopForDeeplinkActivity shop = openShopLink("105");

        shadowOf(shop).clickMenuItem(20202028);   // "register as my store"
        // shop_registed is the tag of the dialog shown after a successful registration.
        waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("shop_registed") != null);
        assertEquals("105", new SharedPreferencesUtil(shop).read("my_shop_id"));
        // android.R.id.home is the toolbar's up button, which is the × here.
        shadowOf(shop).clickMenuItem(android.R.id.home);
        assertTrue(shop.isFinishing());
    }
}
