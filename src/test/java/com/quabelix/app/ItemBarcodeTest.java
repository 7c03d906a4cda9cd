package com.quabelix.app;

import android.Manifest;
import android.os.Looper;
import android.webkit.WebView;

import com.quabelix.app.itembarcode.ItemBarcodeActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ItemBarcodeTest extends AppTestBase {

    @Test
    public void scannedProductCodeOpensItsProductPage() throws Exception {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("item_barcode_tutorial", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ItemBarcodeActivity scan = Robolectric.buildActivity(ItemBarcodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the camera decodes a JAN code: the scanner beeps, then its capture manager returns the code
        LinkCardTest.scan(scan, "4901234567894");

        WebView page = scan.findViewById(R.id.itemWebView);
        assertEquals("https://www.shop-portal.example/product/detail/4901234567894.html", shadowOf(page).getLastLoadedUrl());
    }
}
