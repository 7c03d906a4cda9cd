/*
 * A ViewPager whose swiping can be switched off at run time. setPagingEnabled stores a flag that
 * both touch hooks check before delegating to ViewPager, so while the flag is false the pager
 * neither intercepts its children's touches nor handles its own. Any exception from ViewPager's
 * touch handling is printed, and the event is reported as unhandled.
 */
package com.quabelix.app.memo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Viewpagerのスワイプを無効にする機能を持つViewPager。
 * Use the {@link CustomViewPager#setPagingEnabled(boolean)} method to disable / enable swiping
 *
 * Swiping is enabled by default.
 *
 */
public class CustomViewPager extends ViewPager  {

	private boolean isPagingEnabled = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// スワイプを無効にしている場合はfalseを返す。スワイプを有効にしている場合はsuper.onTouchEventを呼ぶ
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		try {
			// The && short-circuits, so while paging is off, ViewPager never sees the event at
			// all.
			return this.isPagingEnabled && super.onTouchEvent(motionEvent);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		try {
			return this.isPagingEnabled && super.onInterceptTouchEvent(motionEvent);
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	public void setPagingEnabled(boolean b) {
		this.isPagingEnabled = b;
	}
}
