/*
 * Checks that both image viewers display a downloaded picture: the single viewer given an
 * image_url, and the coupon viewer given a URL list and a start index. Each server image name
 * carries its width and height. shows compares the displayed bitmap's shape with that w:h.
 * waitLoaded keeps advancing the main looper until the check passes or its rounds run out.
 */
package com.quabelix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quabelix.app.coupon.CouponImagePickupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import jp.co.dratara.util.ImagePickupViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageViewerTest extends AppTestBase {

    /** Like waitFor, but also moves the clock: Picasso hands results over after a short delay. */
    private static void waitLoaded(BooleanSupplier loaded) throws InterruptedException {
        // Runs up to 200 rounds, each idling the main looper for 250 ms of virtual time and
        // sleeping 50 ms of real time; that gives at most 50 s of clock and about 10 s of wall
        // time.
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a pass in the last round still counts and a timeout
        // fails with this message.
        assertTrue("image not shown", loaded.getAsBoolean());
    }

    /** The view shows a picture loaded by Picasso (not the plain placeholder) with the w:h shape of the server image. */
    private static boolean shows(ImageView view, int w, int h) {
        Drawable d = view == null ? null : view.getDrawable();
        // Rejects a null view, a drawable that is not a BitmapDrawable, and one whose exact class
        // is BitmapDrawable; only a subclass passes.
        if (!(d instanceof BitmapDrawable) || d.getClass() == BitmapDrawable.class) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Compares the ratios by cross-multiplying, with a tolerance of w + h for scaling
        // rounding; for 64x48 and a 128x96 bitmap, 128*48 - 96*64 = 0, within 112.
        return Math.abs(b.getWidth() * h - b.getHeight() * w) <= w + h;
    }

    @Test
    public void imageViewerShowsTheImageItIsGiven() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickupViewActivity.class)
                .putExtra("image_url", server.baseUrl() + "/img/news-64x48.png").putExtra("content_id", "1001").putExtra("call_type", 0);
        ImagePickupViewActivity viewer = Robolectric.buildActivity(ImagePickupViewActivity.class, intent).setup().get();
        waitLoaded(() -> shows(viewer.findViewById(R.id.pickup_image_view), 64, 48));
    }

    @Test
    public void couponImageViewerOpensOnTheTappedImage() throws Exception {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "/img/coupon301-48x48.png", server.baseUrl() + "/img/coupon301-p2-40x80.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponImagePickupActivity.class)
                .putExtra(CouponImagePickupActivity.BUNDLE_PARAM_KEY_LIST, images).putExtra(CouponImagePickupActivity.BUNDLE_PARAM_KEY_INDEX, 1);
        CouponImagePickupActivity viewer = Robolectric.buildActivity(CouponImagePickupActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.activity_coupon_image_pickup_hackyviewpager);
        // The index 1 from the extra must already be the current page before any image has loaded.
        assertEquals(1, pager.getCurrentItem());
        waitLoaded(() -> {
            // Checks every child the pager has created, since neighbouring pages may also exist;
            // only the second image fits 40x80, while the first is 48x48.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (shows(pager.getChildAt(i).findViewById(R.id.flyer_detail_image_view), 40, 80)) return true;
            }
            return false;
        });
    }
}
