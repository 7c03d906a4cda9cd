/*
 * An ImageView that sets its own height from the measured width so the content keeps its aspect
 * ratio. With a drawable, it uses the drawable's intrinsic size. Without one, it uses a fallback
 * size given through the tmp setters. If neither applies, it measures as a normal ImageView.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    /**
     * Fallback aspect size, used only while no drawable is set; both values must be non-zero to
     * take effect.
     */
    int tmpWidth    = 0;
    int tmpHeight   = 0;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTmpWidth(int w){ this.tmpWidth = w;}
    public void setTmpHeight(int h){
        this.tmpHeight = h;
    }
    public void setTmpSize(int w,int h){
        this.tmpWidth   = w;
        this.tmpHeight  = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if(d != null){
            // 画像の縦横比を保ったまま幅に合わせて高さを決める
            float dwi   = d.getIntrinsicWidth();
            float dhi   = d.getIntrinsicHeight();
            float ratio = dwi / dhi;

            int width   = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a 400 by 100 drawable gives a ratio of 4, so a 1080-pixel width yields
            // a height of 270, truncated toward zero.
            int height  = (int)(width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }else{
            if(tmpHeight != 0 && tmpWidth != 0){
                // Float division keeps the fraction: 16 and 9 give about 1.78, so a 720-pixel
                // width becomes a height of 405.
                float ratio  = tmpWidth / (float)tmpHeight;
                int width   = MeasureSpec.getSize(widthMeasureSpec);
                int height  = (int)(width / ratio);
                heightMeasureSpec   = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        // Only the height spec is replaced; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
