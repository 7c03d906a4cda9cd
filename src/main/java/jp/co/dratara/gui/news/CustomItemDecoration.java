/*
 * Gives every item the same spacing on all four sides, so two neighbouring items sit two spacings
 * apart while the outer edges get one.
 */
package jp.co.dratara.gui.news;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 項目の周囲に同じ間隔を空ける ItemDecoration
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /** 間隔(px) */
    private int spacing;

    public CustomItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same value is used on every side for every item, whatever its position or the list
        // state.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
