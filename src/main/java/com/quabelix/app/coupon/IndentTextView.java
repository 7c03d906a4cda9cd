/*
 * A TextView with only the layout-inflation constructor, so it is created from XML.
 */
package com.quabelix.app.coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * クーポン詳細の説明文テキスト（レイアウトから生成）
 */
public class IndentTextView extends TextView {

    public IndentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
