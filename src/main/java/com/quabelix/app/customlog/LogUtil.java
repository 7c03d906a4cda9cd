package com.quabelix.app.customlog;

import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * デバッグログ出力（KtLogUtil へ委譲）
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * デバッグログ出力
     * @param obj 出力対象
     */
    public static void d(Object obj) {
        KtLogUtil.d(obj);
    }
}
