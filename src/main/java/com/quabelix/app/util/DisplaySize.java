/*
 * Returns the pixel width of the default display for the activity's window. The activity passed to
 * the constructor is held for the object's lifetime.
 */
package com.quabelix.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 画面サイズ取得
 */
public class DisplaySize {

    private Activity activity;

    public DisplaySize(Activity activity) {
        this.activity = activity;
    }

    /**
     * 画面の幅を取得
     * @return 幅(px)
     */
    public int getWindowWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
