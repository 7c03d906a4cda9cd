/*
 * Scales the margins, and for some views the bitmap, text size, width or height, of an already
 * inflated view by one factor, irishi = densityDpi / xdpi. Each method reads the view's existing
 * LayoutParams, casts them to the type of the parent layout named in the method, and divides the
 * fields in place. All sizes are truncated to int after division, so with irishi 1.2 a 25px margin
 * becomes 20 (20.83 rounded down). Each call divides the current values again, so calling a method
 * twice on the same view scales that view twice.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds no state besides the context, so one instance can be reused for any number of views.
 */
public class LayoutSizeFormatUtil {
    /**
     * Used only to get Resources when the scaled bitmap is wrapped in a new BitmapDrawable.
     */
    private Context context;

    public LayoutSizeFormatUtil(Context context) {
        this.context = context;
    }
    //ImageViewの幅と高さとマージンを変更する
    public void imageViewFormat(ImageView image,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        // The view's drawable must be a BitmapDrawable or the cast throws. The bitmap is resized
        // by the same factor as the margins: a 300x200 bitmap with irishi 1.2 becomes 250x166,
        // with filtering on.
        Bitmap mBitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // リサイズしたBitmapでBitmapDrawableを作成し、セットする
        image.setImageDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createScaledBitmap(mBitmap, (int)(mBitmap.getWidth()/irishi), (int)(mBitmap.getHeight()/irishi), true)));
        //配置情報をセットしない場合の上下左右のMarginを調整
        FrameLayout.LayoutParams  layoutParams=(FrameLayout.LayoutParams) image.getLayoutParams();
        // The view's parent must be a FrameLayout, because the cast fails for any other
        // LayoutParams type. densityDpi is an int and xdpi a float, so irishi is a float division;
        // when the two are equal the factor is 1 and the margins stay the same.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);

    }
    //ImageViewの幅と高さとマージンを変更する
    public void LinearLayoutInImageViewFormat(ImageView image,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        // Same resize as imageViewFormat, but the cast below requires the ImageView to sit in a
        // LinearLayout.
        Bitmap mBitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // リサイズしたBitmapでBitmapDrawableを作成し、セットする
        image.setImageDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createScaledBitmap(mBitmap, (int)(mBitmap.getWidth()/irishi), (int)(mBitmap.getHeight()/irishi), true)));
        //配置情報をセットしない場合の上下左右のMarginを調整
        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) image.getLayoutParams();
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);

    }
    //ImageViewの幅と高さとマージンを変更する
    public void RelativeLayoutInImageViewFormat(ImageView image,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        // Same resize again, for an ImageView whose parent is a RelativeLayout.
        Bitmap mBitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // リサイズしたBitmapでBitmapDrawableを作成し、セットする
        image.setImageDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createScaledBitmap(mBitmap, (int)(mBitmap.getWidth()/irishi), (int)(mBitmap.getHeight()/irishi), true)));
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) image.getLayoutParams();
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //ImageViewのマージンを変更する(画像サイズは変更しない)
    public void WithoutImageSizeInImageViewFormat(ImageView image,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) image.getLayoutParams();
        // Only the four margins change here; the bitmap keeps its pixel size. The parent must be a
        // RelativeLayout.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //FrameLayout
    public void frameLayoutFormat(FrameLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        FrameLayout.LayoutParams  layoutParams=(FrameLayout.LayoutParams) layout.getLayoutParams();
        // Margins of a FrameLayout placed inside another FrameLayout; the parent type decides the
        // cast.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //リラティブレイアウト内のFrameLayout
    public void RelativeLayoutInFrameLayoutFormat(FrameLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Despite the parameter being a FrameLayout, its parent must be a RelativeLayout for this
        // cast to succeed.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //LinearLayout
    public void LinearLayoutInFrameLayoutFormat(FrameLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) layout.getLayoutParams();
        // Requires a FrameLayout whose parent is a LinearLayout.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //LinearLayout
    public void linearLayoutFormat(LinearLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        FrameLayout.LayoutParams  layoutParams=(FrameLayout.LayoutParams) layout.getLayoutParams();
        // Requires a LinearLayout whose parent is a FrameLayout.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    /**
     * Scales the margins of a LinearLayout nested directly inside another LinearLayout.
     */
    public void LinearLayoutInLinearLayoutFormat(LinearLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        LinearLayout.LayoutParams  layoutParams=(LinearLayout.LayoutParams) layout.getLayoutParams();
        // The cast requires the parent to be a LinearLayout; only margins change.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //LinearLayout
    public void LinearLayoutInRelativeLayoutFormat(RelativeLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) layout.getLayoutParams();
        // Requires a RelativeLayout whose parent is a LinearLayout; unlike most methods here,
        // width and height are scaled as well.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
        // Width and height are divided like margins, so only fixed pixel sizes keep their meaning.
        // MATCH_PARENT (-1) with irishi 1.2 gives (int)(-0.83) = 0.
        layoutParams.width=(int)(layoutParams.width/irishi);
        layoutParams.height=(int)(layoutParams.height/irishi);
    }
    //RelativeLayout
    public void RelativeLayoutFormat(RelativeLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Requires a RelativeLayout whose parent is also a RelativeLayout; only margins change.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //リラティブレイアウト内のLinearLayout
    public void RelativeLayoutInLinearLayoutFormat(LinearLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Requires a LinearLayout whose parent is a RelativeLayout.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //FrameLayout
    public void FrameLayoutInRelativeLayoutFormat(RelativeLayout layout,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        FrameLayout.LayoutParams  layoutParams=(FrameLayout.LayoutParams) layout.getLayoutParams();
        // Requires a RelativeLayout whose parent is a FrameLayout; width and height follow below.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
        // Same division as for margins; negative special values such as WRAP_CONTENT (-2) become
        // -1 when irishi is 1.2.
        layoutParams.width=(int)(layoutParams.width/irishi);
        layoutParams.height=(int)(layoutParams.height/irishi);
    }
    //リラティブレイアウト内のテキストビュー
    public void RelativeLayoutInTextViewFormat(TextView textView,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams  layoutParams=(RelativeLayout.LayoutParams) textView.getLayoutParams();
        // Requires a TextView inside a RelativeLayout. After the margins, the text size is also
        // scaled: getTextSize returns pixels and setTextSize(float) takes sp. Dividing by irishi
        // and then by density converts it, so 48px with irishi 1.2 and density 3 gives 13.33sp.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
        //TextViewの文字サイズを調整
        textView.setTextSize((textView.getTextSize()/irishi)/dm.density);
    }
    //リニアレイアウト内のテキストビュー
    public void textViewFormat(TextView textView,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) textView.getLayoutParams();
        // Requires a TextView inside a LinearLayout; unlike the other two TextView methods, the
        // text size is left unchanged.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
    }
    //フレームレイアウト内のテキストビュー
    public void FrameLayoutInTextViewFormat(TextView textView,DisplayMetrics dm){
        //論理密度を算出する

        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        FrameLayout.LayoutParams  layoutParams=(FrameLayout.LayoutParams) textView.getLayoutParams();
        // Requires a TextView inside a FrameLayout. The text size then goes through the same
        // pixel-to-sp conversion as RelativeLayoutInTextViewFormat.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
        //TextViewの文字サイズを調整
        textView.setTextSize((textView.getTextSize()/irishi)/dm.density);
    }
    //リラティブレイアウト内のImageViewのマージンと高さを調整
    public void RelativeLayoutInCreateXMLImageViewFormat(ImageView image,DisplayMetrics dm){
        //論理密度を算出する
        float irishi=dm.densityDpi/dm.xdpi;
        //配置情報をセットしない場合の上下左右のMarginを調整
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) image.getLayoutParams();
        // Requires an ImageView inside a RelativeLayout; the bitmap is not resized here, only
        // margins and height.
        layoutParams.topMargin=(int)(layoutParams.topMargin/irishi);
        layoutParams.bottomMargin=(int)(layoutParams.bottomMargin/irishi);
        layoutParams.leftMargin=(int)(layoutParams.leftMargin/irishi);
        layoutParams.rightMargin=(int)(layoutParams.rightMargin/irishi);
        // Only height is scaled, not width. A fixed 120px height with irishi 1.2 becomes 100px.
        layoutParams.height=(int)(layoutParams.height/irishi);
    }



}
