/*
 * Acts as Volley's ImageLoader cache, backed by an in-memory LruCache whose budget and entry sizes
 * are both counted in kilobytes. The cache is always built, but lookups and stores take effect
 * only when the cache flag is true.
 */
package com.quabelix.app.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class LruCacheUtil implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> memoryCache;
    /**
     * False by default, so with the no-argument constructor getBitmap always returns null and
     * putBitmap stores nothing.
     */
    private boolean cache = false;

    public LruCacheUtil() {
        if (memoryCache == null) {
            // Budget is one eighth of the maximum heap in KB: a 256MB heap gives 262144 / 8 =
            // 32768 KB.
            int maxCache = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            memoryCache = new LruCache<String, Bitmap>(maxCache) {
                @Override
                protected int sizeOf(String key, Bitmap value) {

                    // Measures each bitmap in KB to match the budget's unit; a 400x300 ARGB_8888
                    // bitmap is 480000 bytes, which counts as 468.
                    return value.getByteCount() / 1024;

                }
            };

        }
    }

    /**
     * A null argument throws when it is unboxed into the boolean field.
     */
    public LruCacheUtil(Boolean useCashFlag) {
        cache = useCashFlag;
        if (memoryCache == null) {
            int maxCache = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            memoryCache = new LruCache<String, Bitmap>(maxCache) {
                @Override
                protected int sizeOf(String key, Bitmap value) {

                    return value.getByteCount() / 1024;

                }
            };

        }
    }

    @Override
    public Bitmap getBitmap(String key) {
        // Returns null when disabled, which tells Volley to fetch the image again.
        if (cache) {
            return memoryCache.get(key);
        } else {
            return null;
        }
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        if (cache) {
            memoryCache.put(key, bitmap);
        }
    }
}
