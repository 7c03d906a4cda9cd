/*
 * Volley NetworkImageView that fixes its height to keep the loaded drawable's aspect ratio at the
 * width it is offered.
 */
package com.quabelix.app.information;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 画像の縦横比に合わせてViewの高さを調整する
 */
public class CustomNetworkInfoImageView extends NetworkImageView {
    public CustomNetworkInfoImageView(Context context) {
        super(context);
    }

    public CustomNetworkInfoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNetworkInfoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Viewの高さを調整
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            float intrinsicWidth;
            float intrinsicHeight;
            int width;
            int height;
            intrinsicWidth = (float) d.getIntrinsicWidth();
            intrinsicHeight = (float) d.getIntrinsicHeight();
            width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width divided by the drawable's width-to-height ratio, truncated: a
            // 600x400 drawable at a 1080 px width gives a ratio of 1.5 and a height of 720. The
            // width spec passes through unchanged.
            height = (int) (width / (intrinsicWidth / intrinsicHeight));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // With no drawable yet, both specs reach the parent measure untouched.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
