/*
 * Flips a front and back view pair around a vertical axis through centerX and half the view's
 * height, over the given duration. applyTransformation maps progress from 0 to 1 onto 0 to 180
 * degrees. At the halfway point it swaps which view is visible and subtracts 180, so the second
 * half runs from -90 back to 0 and the newly shown view ends facing forward. reverse() negates the
 * angle and swaps visibility the other way. initialize supplies the Y centre and the Camera, and
 * start and end events go to an optional OnSwitchAnimationListener.
 */
package com.quabelix.app.chirashi;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 表裏2枚のViewを持つレイアウトをY軸で180度回転させ、半回転した時点で表示するViewを入れ替えるアニメーション
 * （reverse()で逆向きに回転し、裏から表へ戻す）
 */
public class FrontBackSwitchAnimator extends Animation {

    private final View mFrontView;
    private final View mBackView;
    private final int mCenterX;
    private int mCenterY;
    private Camera mCamera;
    private boolean mIsReverse = false;
    /**
     * Set on the first frame at or past the halfway point, so the visibility swap runs once even
     * though later frames also pass that check.
     */
    private boolean mIsSwitched = false;
    private OnSwitchAnimationListener mListener;

    /**
     * アニメーションの開始・終了を受け取るリスナー
     */
    public interface OnSwitchAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * @param frontView 表のView
     * @param backView 裏のView
     * @param centerX 回転軸のX座標
     * @param duration 回転にかける時間（ミリ秒）
     */
    public FrontBackSwitchAnimator(View frontView, View backView, int centerX, int duration) {
        mFrontView = frontView;
        mBackView = backView;
        mCenterX = centerX;
        setDuration(duration);
        // With fill-after off, the rotation is dropped after the last frame, leaving whichever
        // view the swap made visible.
        setFillAfter(false);
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setOnSwitchAnimationListener(OnSwitchAnimationListener listener) {
        mListener = listener;
    }

    /**
     * 裏から表へ戻す向きにする
     */
    public void reverse() {
        mIsReverse = true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The vertical centre comes from the animated view's own height, while the horizontal
        // centre is supplied by the caller.
        mCenterY = height / 2;
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Worked values: at 0.25 the angle is 45; at 0.75 it is 135 minus 180, so -45. In reverse
        // these become -45 and 45.
        float degrees = 180.0f * interpolatedTime;

        // 半回転したら表示するViewを入れ替え、残りの半回転は入れ替え後のViewを正面へ戻す
        if (interpolatedTime >= 0.5f) {
            degrees -= 180.0f;
            if (!mIsSwitched) {
                mIsSwitched = true;
                if (mIsReverse) {
                    mFrontView.setVisibility(View.VISIBLE);
                    mBackView.setVisibility(View.INVISIBLE);
                } else {
                    mFrontView.setVisibility(View.INVISIBLE);
                    mBackView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (mIsReverse) {
            degrees = -degrees;
        }

        Matrix matrix = t.getMatrix();
        // Saving and restoring the Camera keeps each frame's rotation from adding onto the
        // previous one; getMatrix writes the rotation into the transformation matrix.
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        // Moving the pivot to the origin before rotating and back afterwards makes the turn happen
        // around (mCenterX, mCenterY) rather than the top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
