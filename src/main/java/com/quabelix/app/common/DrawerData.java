package com.quabelix.app.common;

import android.graphics.drawable.Drawable;

/**
 * ドロワーメニュー項目
 * The name also selects the row layout in DrawerAdapter ("separator", or a title string).
 */
public class DrawerData {

    /** 項目名 */
    private String name;
    /** アイコン */
    private Drawable iconId;

    public DrawerData(String name, Drawable iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public Drawable getIconId() {
        return iconId;
    }
}
