package jp.co.dratara.util;

import android.content.Context;

/**
 * Convert dp/px in device
 */

public class DpConvertUtil {

    private DpConvertUtil() {
    }

    /**
     * dp を px へ変換
     * @param dp
     * @return px
     */
    public static int convertDpToPx(int dp, Context context){

        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest for non-negative values, e.g. 3dp at density 2.625 is 7.875
        // and gives 8px.
        return (int) (dp * scale + 0.5);
    }
}
