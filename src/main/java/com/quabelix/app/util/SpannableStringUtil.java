/*
 * Joins three strings into one text and applies the Helvetica typeface span from YaokoConst to the
 * middle string only. The second method also scales that middle string by a relative size.
 */
package com.quabelix.app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public class SpannableStringUtil {

    //３つの文字列を連結したSpannableStringBuilderを作ります。
  public static SpannableStringBuilder createHelveticaString(String first, String second, String third) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    //装飾する文字列の位置を決めます。
    int dataStart = first.length();
    // The span bounds follow from the lengths: first "Total " and second "120" give start 6 and
    // end 9, which covers exactly the second string.
    int dataLength = second.length();
    int dataEnd = dataStart + dataLength;

    //それぞれの文字列を代入します。
    spannableStringBuilder.append(first);
    spannableStringBuilder.append(second);
    spannableStringBuilder.append(third);

    //指定した範囲にフォントを当てはめます。
    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica), dataStart, dataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }

  public static SpannableStringBuilder createHelveticaStringSizeSet(String first, String second, String third, float refSize) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    //装飾する文字列の位置を決めます。
    int dataStart = first.length();
    int dataLength = second.length();
    int dataEnd = dataStart + dataLength;

    spannableStringBuilder.append(first);
    spannableStringBuilder.append(second);
    spannableStringBuilder.append(third);

    //指定した範囲にフォントを当てはめます。
    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", YaokoConst.Helvetica.helvetica), dataStart, dataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // A refSize of 1.5 draws the middle string at 1.5 times the surrounding size.
    // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge unstyled.
    spannableStringBuilder.setSpan(new RelativeSizeSpan(refSize), dataStart, dataEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }
}
