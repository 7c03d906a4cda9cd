/*
 * Displays a drawable that the user can pinch to zoom, drag to pan and double-tap to reset, all by
 * editing one shared Matrix field. onTouchEvent passes that matrix to the ImageView and reports
 * finger-up to the registered listener. It then feeds each event to a GestureDetector for scroll
 * and double tap, and to a ScaleGestureDetector for pinch. Their listeners post scale and
 * translate steps onto the matrix and call invalidate. Pan limits read the current scale and
 * offset back out of the matrix through getMatrixValue. A listener needs to be set before touch
 * events arrive, because scroll and finger-up call it directly.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureDetectView extends ImageView {

        private Matrix matrix = new Matrix();

        /**
         * The pinch's distance from 1 is divided by the current scale times this value, so pinches
         * are damped more the further the image is zoomed in.
         */
        private final float PINCH_SENSITIVITY = 5f;
        /**
         * Zoom bounds: a pinch step whose resulting scale would fall below 0.5 or above 3.0 is
         * refused.
         */
        private final float SCALE_MAX = 3.0f;
        private final float SCALE_MIN = 0.5f;

        /**
         * Last accepted zoom level and step, written by onScale; the double-tap handler sets scale
         * back to 1.
         */
        private float scale = 1.0f;
        private float scaleFactor = 1.0f;

        private ScaleGestureDetector scaleGestureDetector;
        private GestureDetector gestureDetector;

        /**
         * Receives onChirashiScroll after each pan step and onChirashiScrollFinish on every
         * finger-up.
         */
        OnChirashiScrollClickListener listener;

        public interface OnChirashiScrollClickListener {
                void onChirashiScroll();
                void onChirashiScrollFinish();
        }

        public void setOnChirashiScrollClickListener(OnChirashiScrollClickListener listener) {
                this.listener = listener;
        }
        public GestureDetectView(Context context) {
                super(context);
                init(context);
        }

        public GestureDetectView(Context context, AttributeSet attrs) {
                super(context, attrs);
                init(context);
        }

        public GestureDetectView(Context context, AttributeSet attrs, int defStyle){
                super(context, attrs, defStyle);
                init(context);
        }

        private void init(Context context) {
                // The MATRIX scale type makes the view draw through the image matrix instead of
                // fitting the drawable itself.
                setScaleType(ImageView.ScaleType.MATRIX);
                scaleGestureDetector = new ScaleGestureDetector(context, simpleOnScaleGestureListener);
                gestureDetector = new GestureDetector(context, simpleOnGestureListener);
        }

        private ScaleGestureDetector.SimpleOnScaleGestureListener simpleOnScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Pinch focus is captured once in onScaleBegin, so the whole gesture zooms around
                // where the fingers started even if they drift.
                float focusX;
                float focusY;

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getMatrixValue(Matrix.MSCALE_Y);
                        float factor;

                        if (detector.getScaleFactor() >= 1.0f) {
                                // Example: at scale 1 a raw factor of 1.1 becomes 1 + 0.1 / 5 =
                                // 1.02, and at scale 2 it becomes 1 + 0.1 / 10 = 1.01; a raw 0.9
                                // at scale 1 becomes 1 - 0.1 / 5 = 0.98.
                                factor = 1 + ((detector.getScaleFactor() - 1) / (scale * PINCH_SENSITIVITY));
                        } else {
                                factor = 1 - ((1 - detector.getScaleFactor()) / (scale * PINCH_SENSITIVITY));
                        }

                        float temp = factor * scale;
                        // Returning false leaves the matrix untouched, and ScaleGestureDetector
                        // then keeps accumulating the span change until a step is accepted.
                        if (temp < SCALE_MIN) {
                                return false;
                        } else if (temp > SCALE_MAX) {
                                return false;
                        }

                        matrix.postScale(factor, factor, focusX, focusY);
                        GestureDetectView.this.scale = temp;
                        scaleFactor = factor;
                        invalidate();

                        return super.onScale(detector);
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                        focusX = detector.getFocusX();
                        focusY = detector.getFocusY();
                        return super.onScaleBegin(detector);
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {
                        super.onScaleEnd(detector);
                }
        };

        private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                        return super.onDown(e);
                }

                @Override

                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        float viewWidth = GestureDetectView.this.getWidth();
                        float viewHeight = GestureDetectView.this.getHeight();

                        float imageWidth = getImageWidth();
                        float imageHeight = getImageHeight();

                        // Image bounds in view coordinates: the translation gives the left and top
                        // edges, and the intrinsic size times the scale gives the width and
                        // height.
                        float left = getMatrixValue(Matrix.MTRANS_X);
                        float right = left + imageWidth;
                        float top = getMatrixValue(Matrix.MTRANS_Y);
                        float bottom = top + imageHeight;

                        // 画像が画面より小さい
                        if (viewWidth >= imageWidth && viewHeight >= imageHeight) {
                                // Nothing is panned while the whole image fits inside the view.
                                return false;
                        }

                        // distanceX and distanceY are the previous position minus the current one,
                        // so they are negated to get the image's movement.
                        float moveX = -distanceX;
                        float moveY = -distanceY;
                        //undercap
                        if (viewWidth > imageWidth) {
                                moveX = 0;
                                //offscreen
                        } else if (left > 0 && moveX > 0) {
                                // This corrects the move only when the edge is already inside the
                                // view: with left at 20 and a drag of +15, moveX becomes -20 and
                                // the left edge snaps to 0.
                                moveX = -left;
                                // offscreen
                        } else if (right < viewWidth && moveX < 0) {
                                // Mirror case: with the right edge at 900 in a 1080-wide view and
                                // a leftward drag, moveX becomes 180, so the right edge lands on
                                // 1080.
                                moveX = viewWidth - right;
                        }
                        //undercap
                        if (viewHeight > imageHeight) {
                                // Vertical movement follows the same three cases as the horizontal
                                // one.
                                moveY = 0;
                                // offscreen
                        } else if (top > 0 && moveY > 0) {
                                moveY = -top;
                                // offscreen
                        } else if (bottom < viewHeight && moveY < 0) {
                                moveY = viewHeight - bottom;
                        }

                        matrix.postTranslate(moveX, moveY);
                        invalidate();
                        listener.onChirashiScroll();
                        return super.onScroll(e1, e2, distanceX, distanceY);
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                        //translation for centered

                        float tranx = getMatrixValue(Matrix.MTRANS_X);
                        float trany = getMatrixValue(Matrix.MTRANS_Y);
                        float targettranx = 0;
                        float targettrany = 0;

                        // The translation needed to move the current offset back to the top-left
                        // corner.
                        tranx = targettranx - tranx;
                        trany = targettrany - trany;

                        // The step is the inverse of the current matrix scale. A scale of 2
                        // gives 0.5, and 0.8 gives 1.25.
                        float targetscale = 1/getMatrixValue(Matrix.MSCALE_Y);
                        matrix.postTranslate(tranx, trany);
                        // Scaling about the origin after the translation keeps the offset at 0 and
                        // brings the scale to 1. This handler fires for the down, move and up
                        // events of the second tap; after the first call the offset is 0 and the
                        // inverse scale is 1, so later calls change nothing.
                        matrix.postScale(targetscale,targetscale);
                        scale = 1.0f;
                        invalidate();
                        return super.onDoubleTapEvent(e);
                }
        };

        @Override

        public boolean onTouchEvent(MotionEvent motionEvent) {
                // The shared matrix is handed to the view before the detectors below edit it.
                setImageMatrix(matrix);
                        if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                        listener.onChirashiScrollFinish();
                }
                gestureDetector.onTouchEvent(motionEvent);
                // The value returned comes from the scale detector; the gesture detector's result
                // is not used.
                return scaleGestureDetector.onTouchEvent(motionEvent);
        }

        /**
         * Reads one of the nine matrix entries by its Matrix index constant, such as MSCALE_Y or
         * MTRANS_X.
         */
        private float getMatrixValue(int value){
                if(matrix==null){
                        matrix = getImageMatrix();
                }
                float[] values = new float[9];
                matrix.getValues(values);
                return values[value];
        }

        private float getImageWidth(){
                // Displayed width is the intrinsic width times the horizontal scale; for example,
                // 400 px at scale 1.5 gives 600.
                return getDrawable().getIntrinsicWidth()*getMatrixValue(Matrix.MSCALE_X);
        }

        private float getImageHeight(){
                return getDrawable().getIntrinsicHeight()*getMatrixValue(Matrix.MSCALE_Y);
        }

        /**
         * Intrinsic size of the drawable, without the matrix scale applied.
         */
        private float getInitImageWidth(){
                return getDrawable().getIntrinsicWidth();
        }

        private float getInitImageHeight(){
                return getDrawable().getIntrinsicHeight();
        }

}
