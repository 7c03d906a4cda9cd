/*
 * Holds app constants. The nested Helvetica class loads the font from the app's assets when it is
 * first used.
 */
package com.quabelix.app.util;

import android.graphics.Typeface;

import com.quabelix.app.YaokoApplication;

/**
 * 定数
 */
public class YaokoConst {

    /**
     * Helvetica フォント（assets/fonts/Helvetica.ttf）
     */
    public static class Helvetica {
        public static final Typeface helvetica = Typeface.createFromAsset(YaokoApplication.getInstance().getAssets(), "fonts/Helvetica.ttf");
    }
}
