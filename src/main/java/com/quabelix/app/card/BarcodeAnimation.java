/*
 * Runs the view animations that expand and collapse a barcode display. Each zoom-in method slides
 * or stretches one view, and each zoom-out method brings a view back toward its layout position.
 * Every animation is a 500 ms set whose children share one interpolator, with fill-after on so the
 * end offset stays drawn. Offsets are plain pixel values passed to TranslateAnimation, so the same
 * number moves a view a shorter physical distance on denser screens. That is why the two text
 * zoom-outs branch on density and OS level. Only those two methods read the stored context.
 */
package com.quabelix.app.card;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabelix.app.R;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class BarcodeAnimation {
	
	/**
	 * Read only by zoomOutNumberText and zoomOutInformationText. It stays null when the
	 * no-argument constructor is used, and those two methods then throw NullPointerException.
	 */
	private Context context;

	public BarcodeAnimation(){}

	public BarcodeAnimation(Context ctx){
		this.context = ctx;
	}

	public void setZoomInBackGroundColor(RelativeLayout rel) {
		// A dark dim: alpha 180 of 255 is black at about 71% opacity.
		rel.setBackgroundColor(Color.argb(180, 0, 0, 0));
	}

	public void setZoomOutBackGroundColor(RelativeLayout rel) {
		// Alpha 0 makes the layout fully transparent, so the white channels have no visible
		// effect.
		rel.setBackgroundColor(Color.argb(0, 255, 255, 255));
	}

	public void zoomInBackGround(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);
		// Stretches only the height, from 1x to 2.5x. With no pivot given, the pivot is the view's
		// top-left corner, so the image grows downward from its top edge.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 2.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);

		set.addAnimation(scaleAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(500);
		// Fill-after keeps the final transform drawn after the 500 ms run ends. View animations
		// change only how the view is drawn, not its layout position.
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

	public void zoomOutBackGround(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);
		// Starts at 1.4x height and returns to 1x, again pivoting on the top edge.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1.4f, 1);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 0);

		set.addAnimation(scaleAnimation);
		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

	public void zoomInTitleImage(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);
		// Slides the title up 150 pixels; zoomOutTitleImage runs the same path from -150 back to
		// 0.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -150);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

	public void zoomOutTitleImage(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -150, 0);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

	public void zoomInBarcodeImage(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 150);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

	public void zoomOutBarcodeImage(ImageView targetImage) {		

		AnimationSet set = new AnimationSet(true);

		// Starts 50 pixels below its layout position and settles at it.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 50, 0);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		targetImage.startAnimation(set);
	}

    public void zoomInNumberText(TextView numberText) {

        // Single-argument setTextSize uses sp, so the number becomes 20 sp and then slides 150
        // pixels down.
        numberText.setTextSize(20);

        AnimationSet set = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 150);

        set.addAnimation(translateAnimation);
        set.setDuration(500);
        set.setFillAfter(true);
        numberText.startAnimation(set);
    }

	public void zoomOutNumberText(TextView numberText) {

		/**
		 * ディスプレイ密度とOSバージョンで移動量を変える
		 */
		TranslateAnimation translateAnimation;
		// Density above 2.5 (for example 3.0) uses a 50-pixel start that ends at 0. Otherwise the
		// start is 30 pixels, and the text ends 10 pixels low before Jelly Bean or 5 pixels low
		// from Jelly Bean on.
		if(context.getResources().getDisplayMetrics().density > 2.5){
			translateAnimation = new TranslateAnimation(0, 0, 50, 0);
		}else{

			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
				translateAnimation = new TranslateAnimation(0, 0, 30, 10);
			}else{
				translateAnimation = new TranslateAnimation(0, 0, 30, 5);
			}
		}

		AnimationSet set = new AnimationSet(true);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		numberText.startAnimation(set);

		// The size drops to 18 sp just after the animation starts, so the shrink happens at once
		// rather than over the 500 ms.
		numberText.setTextSize(18);

	}

	public void zoomOutInformationText(TextView infoText) {

        /**
         * 文言を再設定
         */
        infoText.setText(context.getResources().getString(R.string.card_barcode_zoom));;

		/**
		 * ディスプレイ解像度で判定
		 */
		TranslateAnimation translateAnimation = null;
		// Same density and OS split as zoomOutNumberText, but with end offsets of 20 and 15 pixels
		// instead of 10 and 5.
		if(context.getResources().getDisplayMetrics().density > 2.5){
			translateAnimation = new TranslateAnimation(0, 0, 50, 0);
		}else{

			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
				translateAnimation = new TranslateAnimation(0, 0, 30, 20);
			}else{
				translateAnimation = new TranslateAnimation(0, 0, 30, 15);
			}
		}

		AnimationSet set = new AnimationSet(true);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		infoText.startAnimation(set);

	}

	public void zoomInBackBtn(ImageView backBtn) {

		/**
		 * 画面更新前に送信
		 */
		KtTreasureDataSender.sendYAOKO_BARCODE_DISPLAY_POPUP_B_BATSU();

		// The button is made visible before it animates so the slide 350 pixels down can be seen;
		// zoomOutBackBtn hides it again without animation.
		backBtn.setVisibility(View.VISIBLE);

		AnimationSet set = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 350);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		backBtn.startAnimation(set);
	}

	public void zoomOutBackBtn(ImageView backBtn) {

		backBtn.setVisibility(View.GONE);

	}

	public void zoomInWarningText(TextView textMsg) {

		// Shrinks to 12 sp before a 130-pixel slide down.
		textMsg.setTextSize(12);

		AnimationSet set = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 130);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		textMsg.startAnimation(set);
	}

	public void zoomInWarningVerBarcode(ImageView errBarcode) {

		AnimationSet set = new AnimationSet(true);

		// The warning variants move farther: 330 pixels for the barcode and number text, and 380
		// for the back button.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 330);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		errBarcode.startAnimation(set);
	}

	public void zoomInWarningVerNumberText(TextView numberText) {

		numberText.setTextSize(20);

		AnimationSet set = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 330);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		numberText.startAnimation(set);
	}

	public void zoomInWarningVerBackBtn(ImageView backBtn) {

		backBtn.setVisibility(View.VISIBLE);

		AnimationSet set = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 380);

		set.addAnimation(translateAnimation);
		set.setDuration(500);
		set.setFillAfter(true);
		backBtn.startAnimation(set);
	}
}
