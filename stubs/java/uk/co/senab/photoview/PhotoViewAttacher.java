// Stand-in for the PhotoView library (the served version does not fit): pinch zoom, pan, double tap and taps on an ImageView.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import jp.co.dratara.util.OnScrollListener;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private final ImageView mImageView;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    /** Fits the drawable into the view by the scale type. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private float mMinScale = 1f;
    private float mMidScale = 1.75f;
    private float mMaxScale = 3f;
    private ScaleType mScaleType;
    private OnViewTapListener mViewTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnMatrixChangedListener mMatrixChangeListener;
    private OnScrollListener mScrollListener;
    private boolean mScrollReported;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mScaleType = imageView.getScaleType() == ScaleType.MATRIX ? ScaleType.FIT_CENTER : imageView.getScaleType();
        imageView.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = Math.max(mMinScale / scale, Math.min(mMaxScale / scale, detector.getScaleFactor()));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // No fling is handled here, so a pan stops when the finger lifts; the library
                // keeps scrolling the image after a fling.
                mSuppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                // At a side edge the parent (a ViewPager) may take the drag over.
                RectF rect = getDisplayRect();
                ViewParent parent = mImageView.getParent();
                if (parent != null && (rect == null || (dx < 0 && rect.left >= 0) || (dx > 0 && rect.right <= mImageView.getWidth()))) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                // A drag on an image that is not zoomed in is reported, once per gesture.
                if (mScrollListener != null && !mScrollReported && getScale() < mMinScale * 1.01f) {
                    mScrollReported = true;
                    mScrollListener.onScroll();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here jumps at once between medium scale and the fitted size and never
                // reaches maximum; the library's double tap animates and steps through medium,
                // then maximum, then back to minimum.
                if (getScale() < mMidScale) {
                    float factor = mMidScale / getScale();
                    mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                } else {
                    mSuppMatrix.reset();
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mOutsidePhotoTapListener != null && (rect == null || !rect.contains(e.getX(), e.getY()))) {
                    mOutsidePhotoTapListener.onOutsidePhotoTap(mImageView);
                } else if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }
        });
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // A newer attacher on a PhotoView replaces the one the view made for itself.
        if (imageView instanceof PhotoView) {
            PhotoView photoView = (PhotoView) imageView;
            if (photoView.attacher != null) {
                imageView.removeOnLayoutChangeListener(photoView.attacher);
            }
            photoView.attacher = this;
        }
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) { mViewTapListener = listener; }
    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) { mOutsidePhotoTapListener = listener; }
    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) { mMatrixChangeListener = listener; }
    public void setOnScrollListener(OnScrollListener listener) { mScrollListener = listener; }
    /**
     * These setters take any value here; the library's throw IllegalArgumentException unless
     * minimum < medium < maximum.
     */
    public void setMaximumScale(float scale) { mMaxScale = scale; }
    public void setMediumScale(float scale) { mMidScale = scale; }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        update();
    }

    /** Fits the current drawable to the view again and drops any zoom and pan. */
    public void update() {
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        Drawable d = mImageView.getDrawable();
        float w = mImageView.getWidth();
        float h = mImageView.getHeight();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            float scale;
            if (mScaleType == ScaleType.CENTER) {
                scale = 1f;
            } else if (mScaleType == ScaleType.CENTER_CROP) {
                scale = Math.max(w / dw, h / dh);
            } else if (mScaleType == ScaleType.CENTER_INSIDE) {
                scale = Math.min(1f, Math.min(w / dw, h / dh));
            } else {
                // FIT_START, FIT_END, FIT_XY and FIT_CENTER all land here in this stub, so the
                // image is centred with its aspect ratio kept. The library aligns FIT_START and
                // FIT_END to an edge and stretches FIT_XY.
                scale = Math.min(w / dw, h / dh);
            }
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((w - dw * scale) / 2, (h - dh * scale) / 2);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mScrollReported = false;
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /** The drawable's rect as shown in the view, or null without a sized drawable. */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /** Keeps the image on screen (centred where it is smaller than the view), then shows it. */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float w = mImageView.getWidth();
            float h = mImageView.getHeight();
            float dx = 0;
            float dy = 0;
            if (rect.width() <= w) {
                dx = (w - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        mImageView.setImageMatrix(getDrawMatrix());
        if (mMatrixChangeListener != null && rect != null) {
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }
}
