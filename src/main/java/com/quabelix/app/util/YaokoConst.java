package com.quabelix.app.util;

import android.graphics.Typeface;

import com.quabelix.app.YaokoApplication;

/**
 * 定数
 */
public class YaokoConst {

    /**
     * Helvetica フォント
     * Loaded from the assets the first time Helvetica is used. When the font can't be loaded the
     * default typeface is used instead.
     */
    public static class Helvetica {
        /** フォントファイル（assets） */
        private static final String FONT_PATH = "fonts/Helvetica.ttf";

        public static final Typeface helvetica = createTypeface();

        private static Typeface createTypeface() {
            try {
                return Typeface.createFromAsset(YaokoApplication.getInstance().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Typeface.DEFAULT;
            }
        }
    }
}
