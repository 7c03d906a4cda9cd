/*
 * Turns RecyclerView touch and scroll events into three callbacks. A down event seen while
 * intercepting starts a gesture: the direction resets to STOP and the first-scroll and dragging
 * flags are set. Each onScrolled then reports the vertical offset with those flags and updates the
 * direction by comparing it with the previous offset. An up or cancel in onTouchEvent clears
 * dragging and reports the last direction.
 */
package jp.co.dratara.gui.dragger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * スクロール位置とタッチの開始・終了をObservableScrollViewCallbacksに通知するRecyclerView
 */
public class ObservableRecyclerView extends RecyclerView {

    private ObservableScrollViewCallbacks mCallbacks;
    private int mPrevScrollY;
    /**
     * True from a down event until the first onScrolled after it, so only the first scroll report
     * of a gesture carries true.
     */
    private boolean mFirstScroll;
    private boolean mDragging;
    private ScrollState mScrollState = ScrollState.STOP;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int scrollY = computeVerticalScrollOffset();
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(scrollY, mFirstScroll, mDragging);
        }
        // Cleared only after the callback, so the first report of a gesture still sees true.
        mFirstScroll = false;
        // Equal offsets keep the previous direction; for example, previous 100 and now 140 gives
        // UP, and then 140 again stays UP.
        if (mPrevScrollY < scrollY) {
            mScrollState = ScrollState.UP;
        } else if (scrollY < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = scrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mFirstScroll = true;
            mDragging = true;
            mScrollState = ScrollState.STOP;
            if (mCallbacks != null) {
                mCallbacks.onDownMotionEvent();
            }
        }
        // Returns the parent's decision, so watching the down event never changes interception.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mCallbacks != null) {
                    // Reports the direction of the last scroll step, or STOP if nothing scrolled
                    // since the down event.
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
