/*
 * Receives the scroll offset with its gesture flags, plus the start and end of each touch gesture.
 */
package jp.co.dratara.gui.dragger;

/**
 * ObservableRecyclerViewのスクロールとタッチの通知先
 */
public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
