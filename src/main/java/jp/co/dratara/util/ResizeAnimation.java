/*
 * Animates a view's height from a start value by a fixed amount, writing the new height into its
 * layout params on each frame and asking for a new layout.
 */
package jp.co.dratara.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
	int startHeight;
	final int addHeight;
	View view;

	public ResizeAnimation(View v, int addHeight, int startHeight) 
	{
		this.view = v;
		this.addHeight = addHeight;
		this.startHeight = startHeight;
    }

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		// Height grows linearly with interpolated time and is truncated to an int: start 100, add
		// 50 and time 0.5 give 125, and a negative add shrinks the view.
		int newHeight = (int) (startHeight + (addHeight) * interpolatedTime);
		view.getLayoutParams().height = newHeight;
		view.requestLayout();
    }
	
	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
	}
	
	@Override
	public boolean willChangeBounds() 
	{
		return true;
	}
}
