/*
 * A link movement method that sends taps on URL links to a listener instead of opening them, and
 * reports other touches as text taps. On down or up, it maps the touch point to a character
 * offset. A down over a link selects the link's text. An up over a link either hands a parsed Uri
 * to onUrlClick or runs the span's own onClick. Touches not on a link clear the selection, go to
 * onTextClick and then to the default handling.
 */
package com.quabelix.app.util;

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
 * テキスト内のリンクとテキストのタップを処理する
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

        OnUrlClickListener listener;
        public interface    OnUrlClickListener{
                void    onUrlClick(TextView  widget,Uri uri);

                void    onTextClick(TextView    widget,final MotionEvent event);
        }

        public void setOnUrlClickListener(OnUrlClickListener l){

                listener    =   l;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

                int action  =   event.getAction();

                // Only down and up are hit-tested; move and cancel skip straight to onTextClick
                // and the superclass.
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN){
                        int x   =   (int)event.getX();
                        int y   =   (int)event.getY();


                        // Converts view coordinates into layout coordinates by removing padding
                        // and adding scroll. For example, a tap at y 50 with 10 pixels of top
                        // padding, in text scrolled by 200, is tested at layout y 240.
                        x   -=  widget.getTotalPaddingLeft();
                        y   -=  widget.getTotalPaddingTop();

                        x   +=  widget.getScrollX();
                        y   +=  widget.getScrollY();

                        Layout layout   =   widget.getLayout();
                        int line    =   layout.getLineForVertical(y);
                        int off     =   layout.getOffsetForHorizontal(line,x);

                        final ClickableSpan[] link = buffer.getSpans(off,off,ClickableSpan.class);

                        // Only link[0] is acted on, even when several clickable spans cover the
                        // offset.
                        if(link.length != 0){
                                if(action == MotionEvent.ACTION_UP){
                                        // A URLSpan without a listener falls back to its own
                                        // onClick, as does any clickable span that is not a
                                        // URLSpan.
                                        if(link[0] instanceof URLSpan  && listener != null) {
                                                Uri uri = Uri.parse(((URLSpan)link[0]).getURL());
                                                listener.onUrlClick(widget, uri);

                                        }else {
                                                link[0].onClick(widget);
                                        }
                                }else if(action == MotionEvent.ACTION_DOWN) {
                                        int start = buffer.getSpanStart(link[0]);
                                        int end = buffer.getSpanEnd(link[0]);
                                        Selection.setSelection(buffer, start, end);
                                }
                                // Returning here consumes the event, so link touches never reach
                                // onTextClick or the superclass.
                                return true;
                        }else{
                                Selection.removeSelection(buffer);
                        }

                }

                // Reached for every event not consumed above, including move and cancel, so a
                // listener may see several calls per gesture.
                if(listener != null){
                        listener.onTextClick(widget,event);
                }


                return super.onTouchEvent(widget, buffer, event);
        }
}
