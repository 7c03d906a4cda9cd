/*
 * Draws a full-size translucent overlay and then erases one or two rounded rectangles from it,
 * leaving windows through which content under the view shows. The mode and both rectangles are set
 * only by the ten-argument constructor. The XML constructors leave mode 0 with an all-zero
 * rectangle, so that overlay has no visible window.
 */
package com.quabelix.app.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quabelix.app.R;

import jp.co.dratara.util.DpConvertUtil;

public class CanvasView extends View {
    private final Paint backgroundPaint = new Paint();
    private final Paint paint = new Paint();
    private Context mContext;
    /**
     * Hole mode: 0 clears one rect with radius from DpConvertUtil of 10, 1 clears one
     * square-cornered rect, and 2 clears both rects with radius 15. Any other value draws the
     * overlay with no hole.
     */
    private int mStates = 0;
    private float highlightTop = 0;
    private float highlightLeft = 0;
    private float highlightRight = 0;
    private float highlightBottom = 0;
    private float highlightTopSecond = 0;
    private float highlightLeftSecond = 0;
    private float highlightRightSecond = 0;
    private float highlightBottomSecond = 0;
    /**
     * Arguments come in top, left, right, bottom order, unlike RectF, and are in this view's
     * canvas coordinates.
     */
    public CanvasView(Context context, int states, float top, float left, float right, float bottom, float topSecond, float leftSecond,float rightSecond, float bottomSecond) {
        super(context);
        mContext = context;
        mStates = states;
        highlightTop = top;
        highlightLeft = left;
        highlightRight = right;
        highlightBottom = bottom;
        highlightTopSecond = topSecond;
        highlightLeftSecond = leftSecond;
        highlightRightSecond = rightSecond;
        highlightBottomSecond = bottomSecond;
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // An offscreen hardware layer lets CLEAR erase only the overlay's own pixels, so content
        // beneath the view shows through the holes.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.memo_translucent_background2));
        // Paints the whole view first; the holes drawn afterward remove parts of this fill, so
        // this order is required.
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // CLEAR mode cuts the highlight areas out of the translucent background
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The modes are tested with separate ifs rather than else, but only one of them can match
        // a given value.
        if (mStates == 0) {
            float rx = DpConvertUtil.convertDpToPx(10, mContext);
            float ry = DpConvertUtil.convertDpToPx(10, mContext);
            RectF mRectF = new RectF(highlightLeft, highlightTop, highlightRight, highlightBottom);
            canvas.drawRoundRect(mRectF, rx, ry, paint);
        }
        if (mStates == 1) {
            float rx = DpConvertUtil.convertDpToPx(0, mContext);
            float ry = DpConvertUtil.convertDpToPx(0, mContext);
            RectF mRectF = new RectF(highlightLeft, highlightTop, highlightRight, highlightBottom);
            canvas.drawRoundRect(mRectF, rx, ry, paint);
        }
        if (mStates == 2) {
            float rx = DpConvertUtil.convertDpToPx(15, mContext);
            float ry = DpConvertUtil.convertDpToPx(15, mContext);
            RectF mRectF = new RectF(highlightLeft, highlightTop, highlightRight, highlightBottom);
            canvas.drawRoundRect(mRectF, rx, ry, paint);
            // The second rectangle uses the same 15 radius and is cleared with the same paint.
            RectF mRectSecond = new RectF(highlightLeftSecond, highlightTopSecond, highlightRightSecond, highlightBottomSecond);
            canvas.drawRoundRect(mRectSecond, rx, ry, paint);
        }
    }
}
