/*
 * Makes the view's height follow the loaded image's aspect ratio for whatever width the parent
 * gives, and leaves the rest of the measuring to NetworkImageView.
 */
package com.quabelix.app.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;

/**
 * thumbnailをwidthに合わせてリサイズして貼り付ける
 */
public class CustomNetworkImageView extends NetworkImageView {

    public CustomNetworkImageView(Context context) {
        super(context);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //元の画像を読み込む
        Drawable drawable = getDrawable();

        // Before an image is loaded there is no drawable, so the original height spec is passed on
        // unchanged.
        if (drawable != null) {

            //元画像のアスペクトを取得
            float aspect = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();

            //横幅を取得して、そこから高さを計算する
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For a 400x200 image the aspect is 2.0, so a width of 1080 gives a height of 540,
            // which is then forced as EXACTLY.
            int height = (int) ((float) width / aspect);

            //再生成する
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        //他の計算は全部任せる
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
