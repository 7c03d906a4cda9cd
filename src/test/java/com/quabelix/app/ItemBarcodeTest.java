package com.quabelix.app;

import android.Manifest;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.quabelix.app.itembarcode.ItemBarcodeActivity;
import com.quabelix.app.itembarcode.ItemBarcodeScanFragment;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ItemBarcodeTest extends AppTestBase {

    @Test
    public void scannedProductCodeOpensItsProductPage() throws Exception {
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).write("item_barcode_tutorial", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ItemBarcodeActivity scan = Robolectric.buildActivity(ItemBarcodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the camera decodes a JAN code: the scan fragment's capture manager returns it as its result
        Fragment scanFragment = scan.getSupportFragmentManager().findFragmentById(R.id.container);
        Field f = ItemBarcodeScanFragment.class.getDeclaredField("captureManager");
        f.setAccessible(true);
        Method returnResult = CaptureManager.class.getDeclaredMethod("returnResult", BarcodeResult.class);
        returnResult.setAccessible(true);
        returnResult.invoke(f.get(scanFragment), new BarcodeResult(new Result("4901234567894", null, null, BarcodeFormat.EAN_13), null));
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = scan.findViewById(R.id.itemWebView);
        assertEquals("https://www.shop-portal.example/product/detail/4901234567894.html", shadowOf(page).getLastLoadedUrl());
    }
}
