/*
 * A FrameLayout subclass that adds no behaviour; each constructor passes its arguments straight to
 * the matching FrameLayout constructor, so it can be created in code or inflated from XML.
 */
package jp.co.dratara.gui.dragger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * dragger_panelのルートView
 */
public class DraggerView extends FrameLayout {

    public DraggerView(Context context) {
        super(context);
    }

    public DraggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
