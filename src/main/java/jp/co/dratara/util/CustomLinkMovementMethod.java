/*
 * Replaces LinkMovementMethod's touch handling so that a tap on a URLSpan link is passed to a
 * registered listener as a parsed Uri instead of being opened. Other clickable spans still run
 * their own onClick. On press, the touched link's text is selected; on release, the link fires,
 * and both cases consume the event. Presses and releases that hit no link clear the selection.
 * Every touch that does not hit a link, including moves and cancels, is reported to onTextClick
 * and then goes to the default handling.
 */
package jp.co.dratara.util;

import android.net.Uri;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * クリックにて別アプリに遷移する場合にハンドリングするためのクラス
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    /**
     * When null, URL spans fall back to their own onClick and onTextClick is never called.
     */
    OnUrlClickListener listener;

    /**
     * アプリ外のイベント処理のリスナー登録
     * @param listener
     */
    public void setOnUrlClickListener(OnUrlClickListener listener) {

        this.listener = listener;
    }

    /**
     * オーバーライドしたTouchEvent処理
     * @param widget
     * @param buffer
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point from view coordinates to text-layout coordinates by
            // removing padding and adding scroll. For example, x 50 with left padding 20 and
            // scrollX 10 gives x 40.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds the spans that cover the touched character offset; only the first one found is
            // used below.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {

                    // The listener is used only for URL spans and only when one is registered; any
                    // other case calls the span's own onClick.
                    if( link[0] instanceof  URLSpan && listener != null  ){

                        String urlString = ((URLSpan) link[0]).getURL();
                        Uri url = Uri.parse(urlString);
                        listener.onUrlClick( widget, url);
                    } else {
                        link[0].onClick(widget);
                    }
                }else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // A link hit returns here, so onTextClick and the default handling are skipped for
                // that event.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        // Reached for touches that miss a link and for every action other than press or release.
        if (listener != null) {
            listener.onTextClick(widget, event);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * アプリ外リンク用のリスナー
     */
    public interface OnUrlClickListener {
        /**
         * リンクをクリックした場合に起動するイベント
         * @param widget
         * @param url リンクのURL
         */
        void onUrlClick(TextView widget, Uri url);

        /**
         * TextViewをクリックした場合のイベント
         * @param widget
         */
        void onTextClick(TextView widget, MotionEvent event);
    }
}
