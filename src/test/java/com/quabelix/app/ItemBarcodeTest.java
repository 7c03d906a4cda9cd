/*
 * Tests the product barcode scanner. A scanned code must load its product page in the screen's
 * WebView, and that page must survive an activity recreate. The toolbar must lie at the top of the
 * content area, above its shadow view. The scanning tests turn the tutorial flag off and grant the
 * camera permission before building the activity, idle the main looper, and then feed a code
 * through LinkCardTest.scan.
 */
package com.quabelix.app;

import android.Manifest;
import android.os.Looper;
import android.webkit.WebView;

import com.quabelix.app.itembarcode.ItemBarcodeActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ItemBarcodeTest extends AppTestBase {

    @Test
    public void scannedProductCodeOpensItsProductPage() throws Exception {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("item_barcode_tutorial", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ItemBarcodeActivity scan = Robolectric.buildActivity(ItemBarcodeActivity.class).setup().get();
        // Idling runs the posted startup work, so the scanner view is ready before a result is
        // handed to it.
        shadowOf(Looper.getMainLooper()).idle();

        // the camera decodes a JAN code: the scanner beeps, then its capture manager returns the code
        LinkCardTest.scan(scan, "4901234567894");

        WebView page = scan.findViewById(R.id.itemWebView);
        // The expected URL is the product detail page with the scanned code as its file name.
        assertEquals("https://www.shop-portal.example/product/detail/4901234567894.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The product page stays with its code when the screen is recreated (a turn of the phone). */
    @Test
    public void productPageStaysWhenTheScreenIsRecreated() throws Exception {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("item_barcode_tutorial", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ItemBarcodeActivity> scan = Robolectric.buildActivity(ItemBarcodeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LinkCardTest.scan(scan.get(), "4901234567894");

        // recreate destroys the activity and builds a new one from saved state; the new instance
        // must keep the code and show its page again.
        scan.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Calls scan.get() again because recreate replaces the activity instance.
        WebView page = scan.get().findViewById(R.id.itemWebView);
        assertNotNull(page);
        assertEquals("https://www.shop-portal.example/product/detail/4901234567894.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The title bar with its × sits at the top of the screen, above its shadow. */
    @Test
    public void toolbarSitsAtTheTopAboveItsShadow() {
        ItemBarcodeActivity screen = Robolectric.buildActivity(ItemBarcodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] content = new int[2], toolbar = new int[2], shadow = new int[2];
        screen.findViewById(android.R.id.content).getLocationOnScreen(content);
        screen.findViewById(R.id.toolbar).getLocationOnScreen(toolbar);
        screen.findViewById(R.id.browser_toolbar_shadow).getLocationOnScreen(shadow);
        // getLocationOnScreen fills [x, y], so index 1 is the top; the toolbar top must equal the
        // content top, and the shadow must start lower.
        assertEquals(content[1], toolbar[1]);
        assertTrue(toolbar[1] < shadow[1]);
    }
}
