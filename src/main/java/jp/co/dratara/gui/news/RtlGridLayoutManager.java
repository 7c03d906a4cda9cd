package jp.co.dratara.gui.news;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 右から左へ並べる GridLayoutManager（スタンプ表示用）
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    /**
     * @param context コンテキスト
     * @param spanCount 列数
     * @param orientation 向き
     * @param reverseLayout 逆順
     * @param stampMax スタンプ数の最大値 (the grid lays out every item the adapter has, so it is
     *                 not needed for the layout itself)
     */
    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int stampMax) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
