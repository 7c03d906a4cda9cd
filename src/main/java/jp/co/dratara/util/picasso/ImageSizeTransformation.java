/*
 * Picasso transformation that scales a bitmap uniformly so its longer side fits the limit size
 * while keeping the aspect ratio; images smaller than the limit are enlarged too.
 */
package jp.co.dratara.util.picasso;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

public class ImageSizeTransformation implements Transformation {

    /** 縦横リミットサイズ */
    private int mLimitSize;

    /**
     * コンストラクタ
     *
     * @param limitSize 縦横リミットサイズ
     */
    public ImageSizeTransformation(int limitSize) {
        mLimitSize = limitSize;
    }

    /**
     * 縦横リミットサイズに収まるようにBitmapを拡大縮小する
     */
    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The smaller of the two ratios decides, so both sides fit: an 800x400 image with limit
        // 200 gives 0.25 and 0.5, ratio 0.25, result 200x100.
        float scaleWidth = ((float) mLimitSize) / width;
        float scaleHeight = ((float) mLimitSize) / height;
        // 倍率の設定
        float ratio = Math.min(scaleWidth, scaleHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // 指定した倍率で変換
        Bitmap changedBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        // 作成済みのbitmapがもとのbitmapと異なる場合
        if (changedBitmap != source) {
            // 変換前のbitmapを解放
           source.recycle();
        }
        // 作成済みのbitmapを返す
        return changedBitmap;
    }

    @Override
    public String key() {
        // The key includes the limit so Picasso caches results for different limits separately.
        return "scale" + mLimitSize;
    }
}
