/*
 * A ViewPager whose two touch handlers catch any exception thrown by the base class, print the
 * stack trace and return false. The event is then treated as not handled, instead of the exception
 * reaching the caller.
 */
package com.quabelix.app.flyer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ピンチズームする子ビューで発生する例外を無視する ViewPager（memo.CustomViewPager と同様）
 * An exception from ViewPager is logged and the event reported as not consumed.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
