/*
 * Draws a translucent overlay across the whole view and then cuts transparent rounded-rectangle
 * holes in it, so the content underneath shows only through the holes. The state code passed to
 * the two-argument constructor decides which holes draw() cuts. Any code with no matching branch
 * gets the bare overlay. Hole positions are measured in dp from the view's edges and converted to
 * pixels on every draw, so they follow the view's current size.
 */
package com.quabelix.app.memo;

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
	/**
	 * Selects the hole layout in draw(). Only the two-argument constructor sets it, so views built
	 * from attributes keep 0 and show no hole.
	 */
	private int mStates = 0;
	private Context mContext;
	private final Paint backgroundPaint = new Paint();
	private final Paint paint = new Paint();

	public CanvasView(Context context, int states){
		super(context);
		mContext = context;
		mStates = states;
	}

	public CanvasView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public CanvasView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public void draw(Canvas canvas) {
		// The view's own content is drawn first, so the overlay and the holes end up on top of it.
		super.draw(canvas);
		// CLEAR erases pixels of the surface being drawn on. Drawing into the view's own hardware
		// layer confines that erasing to this overlay, so the holes come out transparent.
		this.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// 背景色を指定
		backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.memo_translucent_background2));
		// 背景に長方形を出力
		canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

		// 枠を指定
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// パーツごとにカスタムする
		// 撮影
		if (mStates == 10) {
			// 座標指定
			float left = this.getWidth() - DpConvertUtil.convertDpToPx(93, mContext);
			// The hole is anchored to the bottom-right corner. Its left edge is 93 dp in from the
			// right edge and it is 76 dp wide. Its top is 104 dp above the bottom and it is 46 dp
			// tall, so 58 dp of overlay stays below it.
			float right = left + DpConvertUtil.convertDpToPx(76, mContext);
			float top = this.getHeight() - DpConvertUtil.convertDpToPx(104, mContext);
			float bottom = top + DpConvertUtil.convertDpToPx(46, mContext);
			// 角
			float radius = DpConvertUtil.convertDpToPx(26, mContext);
			// 配置
			canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
		}

		// 保存
		if (mStates == 11) {
			// Anchored bottom-left: 8 dp from the left edge, 52 by 30 dp, with its bottom 10 dp
			// above the view's bottom edge (40 minus 30).
			float left = DpConvertUtil.convertDpToPx(8, mContext);
			float right = left + DpConvertUtil.convertDpToPx(52, mContext);
			float top = this.getHeight() - DpConvertUtil.convertDpToPx(40, mContext);
			float bottom = top + DpConvertUtil.convertDpToPx(30, mContext);
			float radius = DpConvertUtil.convertDpToPx(10, mContext);
			canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
		}

		// モーダル
		if (mStates == 12) {
			float right = this.getWidth();
			float top = this.getHeight() - DpConvertUtil.convertDpToPx(250, mContext);
			// The bottom runs 20 dp past the view's edge, so the lower rounded corners fall off
			// the canvas and only the top corners look rounded. The hole clears the lowest 250 dp
			// at full width.
			float bottom = this.getHeight() + DpConvertUtil.convertDpToPx(20, mContext);
			float radius = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(0, top, right, bottom), radius, radius, paint);
		}

		// スロット３つとそれぞれの横穴をくりぬく
		if (mStates == 20) {
			// 変数
			int corners = 16;
			// Sizing shared by states 20, 21 and 22. The slot area is 70 percent of the height
			// left after a 104 dp top band and a 50 dp action area. Each slot is 30 percent of
			// that area, each gap 5 percent, and each slot is 1.46 times as wide as it is tall.
			// Example: with 1000 px left over, the area is 700 px, each slot 210 px tall and 306.6
			// px wide, and each gap 35 px.
			float canvasHeight1 = this.getHeight();
			float paddingTop = DpConvertUtil.convertDpToPx(24, mContext);
			float optionHeight = DpConvertUtil.convertDpToPx(80, mContext);
			float actionAreaHeight = DpConvertUtil.convertDpToPx(50, mContext);

			// 全体サイズ
			float fullRectHeight = (float)((canvasHeight1 - DpConvertUtil.convertDpToPx(104, mContext) - actionAreaHeight) * 0.7);

			// 個々のサイズ
			float rectHeight1 = (float)(fullRectHeight * 0.3);
			float rectHeightSpace = (float)(fullRectHeight * 0.05);
			float rectWidth = (float)(rectHeight1 * 1.46);
			float slot1dxHalf = 0.5f;

			// スロット１
			Paint paintSpace1 = new Paint();
			paintSpace1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// 座標指定
			float margin_l1 = this.getWidth() / 2 - rectWidth*slot1dxHalf;
			// Centred horizontally: margin_l1 sits half a slot width left of centre, and the hole
			// is inset 5 dp on each side, so it is rectWidth minus 10 dp wide.
			float left1 = margin_l1 + DpConvertUtil.convertDpToPx(5, mContext);
			float right1 = left1 + rectWidth - DpConvertUtil.convertDpToPx(10, mContext);
			// Slot 1 starts below the 104 dp band, 24 dp of padding and the 80 dp option row. Its
			// hole is 10 dp shorter than rectHeight1.
			float top1 = (
							DpConvertUtil.convertDpToPx(104, mContext) +
							paddingTop +
							optionHeight
							);
			float bottom1 = top1 +  rectHeight1 - DpConvertUtil.convertDpToPx(10, mContext);
			// 丸角
			float radius1 = DpConvertUtil.convertDpToPx(corners, mContext);
			// 配置
			canvas.drawRoundRect(new RectF(left1, top1, right1, bottom1), radius1, radius1, paintSpace1);

			// スロット１の横穴
			Paint paint2 = new Paint();
			paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// The side hole's right edge lands at centre plus half the slot width, which is the
			// slot's outer edge, 5 dp beyond right1. The hole is a 28 dp square starting 5 dp
			// above the slot's top.
			float left2 = this.getWidth() / 2 + (rectWidth*0.5f - DpConvertUtil.convertDpToPx(28, mContext));
			float right2 = left2 + DpConvertUtil.convertDpToPx(28, mContext);
			float top2 = top1 - DpConvertUtil.convertDpToPx(5, mContext);
			float bottom2 = top2 + DpConvertUtil.convertDpToPx(28, mContext);
			float radius2 = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(left2, top2, right2, bottom2), radius2, radius2, paint2);

			// スロット２
			Paint paintSpace3 = new Paint();
			paintSpace3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// Each next slot starts at the previous hole's bottom plus the gap plus the 10 dp
			// trimmed from that hole. Slots therefore repeat at a pitch of rectHeight1 plus the
			// gap, which is 245 px in the 1000 px example.
			float top3 = bottom1 + rectHeightSpace + DpConvertUtil.convertDpToPx(10, mContext);
			float bottom3 = top3 +  rectHeight1  - DpConvertUtil.convertDpToPx(10, mContext);
			// 配置
			canvas.drawRoundRect(new RectF(left1, top3, right1, bottom3), radius1, radius1, paintSpace3);

			// スロット２の横穴
			Paint paintoff1 = new Paint();
			paintoff1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// Slot 2's side hole reuses slot 1's horizontal span and sits the same 5 dp above its
			// slot.
			float top4 = top3 - DpConvertUtil.convertDpToPx(5, mContext);
			float bottom4 = top4 + DpConvertUtil.convertDpToPx(28, mContext);
			float radius3 = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(left2, top4, right2, bottom4), radius3, radius3, paintoff1);


			// スロット３
			Paint paintSpace5 = new Paint();
			paintSpace5.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// Slot 3 gets no side hole.
			float top5 = (bottom3) + rectHeightSpace + DpConvertUtil.convertDpToPx(10, mContext);
			float bottom5 = (top5 +  rectHeight1)  - DpConvertUtil.convertDpToPx(10, mContext);
			// 配置
			canvas.drawRoundRect(new RectF(left1, top5, right1, bottom5), radius1, radius1, paintSpace5);
		}

		// ３つ目のスロットのみくりぬく
		if (mStates == 21) {
			// 変数
			int corners = 16;
			float canvasHeight1 = this.getHeight();
			float paddingTop = DpConvertUtil.convertDpToPx(24, mContext);
			float optionHeight = DpConvertUtil.convertDpToPx(80, mContext);
			float actionAreaHeight = DpConvertUtil.convertDpToPx(50, mContext);

			// 全体サイズ
			float fullRectHeight = (float)((canvasHeight1 - DpConvertUtil.convertDpToPx(104, mContext) - actionAreaHeight) * 0.7);

			// 個々のサイズ
			float rectHeight1 = (float)(fullRectHeight * 0.3);
			float rectHeightSpace = (float)(fullRectHeight * 0.05);
			float rectWidth = (float)(rectHeight1 * 1.46);
			float slot1dxHalf = 0.5f;

			// スロット１
			Paint paintSpace1 = new Paint();
			paintSpace1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// 座標指定
			float margin_l1 = this.getWidth() / 2 - rectWidth*slot1dxHalf;
			float left1 = margin_l1 + DpConvertUtil.convertDpToPx(5, mContext);
			float right1 = left1 + rectWidth - DpConvertUtil.convertDpToPx(10, mContext);
			// Follows the same stacking arithmetic as state 20 but draws only the last slot. Here
			// top1 equals state 20's slot-1 bottom, top2 and bottom2 bound slot 2, and top4 is
			// slot 3's top, so the one hole matches state 20's third slot exactly.
			float top1 = (
					DpConvertUtil.convertDpToPx(104, mContext) +
							paddingTop +
							optionHeight +
							rectHeight1 -
							DpConvertUtil.convertDpToPx(10, mContext)
			);
			// 丸角
			float radius1 = DpConvertUtil.convertDpToPx(corners, mContext);

			Paint paintSpace2 = new Paint();
			paintSpace2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			float top2 = top1 + rectHeightSpace + DpConvertUtil.convertDpToPx(10, mContext);
			float bottom2 = (
					top2 +
							//スロット１高さ
							rectHeight1 -
							DpConvertUtil.convertDpToPx(10, mContext)
			);

			// スロット３部分
			Paint paintSpace4 = new Paint();
			paintSpace4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// 座標指定
			float top4 = bottom2 + rectHeightSpace + DpConvertUtil.convertDpToPx(10, mContext);
			float bottom4 = (
					top4 +
							//スロット高さ
							rectHeight1 -
							DpConvertUtil.convertDpToPx(10, mContext)
			);
			// 配置
			canvas.drawRoundRect(new RectF(left1, top4, right1, bottom4), radius1, radius1, paintSpace4);

		}

		// スロット１の横穴のみくりぬく
		if (mStates == 22) {
			// 変数
			float canvasHeight1 = this.getHeight();
			float paddingTop = DpConvertUtil.convertDpToPx(24, mContext);
			float optionHeight = DpConvertUtil.convertDpToPx(80, mContext);
			float actionAreaHeight = DpConvertUtil.convertDpToPx(50, mContext);

			// 全体サイズ
			float fullRectHeight = (float)((canvasHeight1 - DpConvertUtil.convertDpToPx(104, mContext) - actionAreaHeight) * 0.7);

			// 個々のサイズ
			float rectHeight1 = (float)(fullRectHeight * 0.3);
			float rectWidth = (float)(rectHeight1 * 1.46);

			// 座標指定
			float top1 = (
					DpConvertUtil.convertDpToPx(104, mContext) +
							paddingTop +
							optionHeight
			);

			// スロット1　横穴
			Paint paint3 = new Paint();
			paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			// Uses the same formulas as state 20's slot-1 side hole, so only that small hole
			// opens.
			float left3 = this.getWidth() / 2 + (rectWidth*0.5f - DpConvertUtil.convertDpToPx(28, mContext));
			float right3 = left3 + DpConvertUtil.convertDpToPx(28, mContext);
			float top3 = top1 - DpConvertUtil.convertDpToPx(5, mContext);
			float bottom3 = top3 + DpConvertUtil.convertDpToPx(28, mContext);
			float radius3 = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(left3, top3, right3, bottom3), radius3, radius3, paint3);
		}

		// ◆モーダルを閉じる
		if (mStates == 30) {
			float left = 0;
			float right = this.getWidth();
			// A zero radius gives a plain rectangle that clears everything from 220 dp below the
			// top down to the bottom, at full width.
			float top=DpConvertUtil.convertDpToPx(220, mContext);
			float bottom = this.getHeight();
			float radius = DpConvertUtil.convertDpToPx(0, mContext);
			canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
		}// if

		//　日付メニュー
		if (mStates == 100) {
			// States 100 and 101 cut a 32 dp square 12 dp below the top edge. They differ only in
			// the distance from the right edge, 88 dp versus 40 dp, which leaves 56 dp or 8 dp of
			// overlay to the hole's right.
			float left = this.getWidth() - DpConvertUtil.convertDpToPx(88, mContext);
			float right = left + DpConvertUtil.convertDpToPx(32, mContext);
			float top = DpConvertUtil.convertDpToPx(12, mContext);
			float bottom = top + DpConvertUtil.convertDpToPx(32, mContext);
			float radius = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
		}// if

		// カーソル（矢印）
		if (mStates == 101) {
			float left = this.getWidth() - DpConvertUtil.convertDpToPx(40, mContext);
			float right = left + DpConvertUtil.convertDpToPx(32, mContext);
			float top = DpConvertUtil.convertDpToPx(12, mContext);
			float bottom = top + DpConvertUtil.convertDpToPx(32, mContext);
			float radius = DpConvertUtil.convertDpToPx(25, mContext);
			canvas.drawRoundRect(new RectF(left, top, right, bottom), radius, radius, paint);
		}// if
	}// draw
}// Canvas view
