package com.quabelix.app.util;

import android.content.Context;

import jp.co.dratara.util.DpConvertUtil;

/**
 * dp / px 変換
 */
public class pxUtil {

    /**
     * dp を px へ変換
     * @param context コンテキスト
     * @param dp
     * @return px
     */
    public static int convertDpToPx(Context context, int dp) {
        return DpConvertUtil.convertDpToPx(dp, context);
    }
}
