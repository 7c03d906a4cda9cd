/*
 * Draws a 3-pixel underline under one stored character range of laid-out text. Each visual line
 * gets its own segment just below the baseline, measured with that line's own paint.
 */
package com.quabelix.app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CustomUnderlineSpan implements LineBackgroundSpan {

  int color;
  int start;
  int end;
  Paint underlinePaint;

  public CustomUnderlineSpan(int color,int start,int end) {
    this.color = color;
    this.start = start;
    this.end = end;
    this.underlinePaint = new Paint();
    this.underlinePaint.setColor(color);
    this.underlinePaint.setStrokeWidth(3f);
    this.underlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
  }

  @Override
  public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
    // Lines whose character range does not overlap the stored start..end range draw nothing.
    if (this.end < start || this.start > end){
      //表示対象外
      return;
    }

    //描画開始X座標を求める(表示対象でない文字をカウントしない)
    int startX = 0;
    if (this.start > start) {
      startX = (int) paint.measureText(text.subSequence(start, this.start).toString());
    }
    //線の長さを求める(表示対象でない文字をカウントしない)
    int lineWidth = (int) paint.measureText(text.subSequence(Math.max(start, this.start), Math.min(end, this.end)).toString());
    //線描画
    canvas.drawLine(startX, baseline + 3f, startX + lineWidth, baseline + 3f,this.underlinePaint);
  }
}
