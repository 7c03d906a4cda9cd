/*
 * Sizes an ImageView so its height follows its drawable's aspect ratio at the width the parent
 * gives.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CouponItemImageView extends ImageView {

    public CouponItemImageView(Context context) {
        super(context);
    }

    public CouponItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int parentWidth, int parentHeight) {
        // The first pass, with an unspecified height, yields the width. The second fixes the
        // height exactly: for example, width 1080 and a 540x300 drawable give scale 2.0 and height
        // 600.
        super.onMeasure(parentWidth, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
        Drawable drawable = getDrawable();
        if( drawable != null ) {
            double scale = getMeasuredWidth() / Double.valueOf( drawable.getIntrinsicWidth() );
            super.onMeasure( parentWidth, MeasureSpec.makeMeasureSpec( (int)( drawable.getIntrinsicHeight() * scale ), MeasureSpec.EXACTLY ));
        }
    }
}
