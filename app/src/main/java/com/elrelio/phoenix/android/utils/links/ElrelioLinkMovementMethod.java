/*
 * Movement method for TextViews that sends link taps to a LinkPresenter instead of the default
 * handler. On press it highlights the touched link by selecting its text. On release it passes the
 * link's URL to the presenter. Touches that miss every link clear the selection and fall through
 * to LinkMovementMethod.
 */
package com.elrelio.phoenix.android.utils.links;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ElrelioLinkMovementMethod extends LinkMovementMethod {

    public LinkPresenter mPresenter;

    /**
     * Not set by getInstance; each getInstance call returns its own instance with its own
     * presenter.
     */
    public static ElrelioLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point from view coordinates to layout coordinates by removing
            // padding and adding scroll, so scrolled text still maps to the right character.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            final Layout layout = widget.getLayout();
            final int line = layout.getLineForVertical(y);
            // Offset of the character nearest the touch on that line; spans covering this single
            // offset are the candidates.
            final int off = layout.getOffsetForHorizontal(line, x);

            final ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {

                if (action == MotionEvent.ACTION_UP) {
                    // Only the first span at the offset is used.
                    mPresenter.openLink(((URLSpan) link[0]).getURL());
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }

                // Consuming both press and release keeps LinkMovementMethod from also acting on
                // the link.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public void setPresenter(final LinkPresenter presenter) {
        mPresenter = presenter;
    }

    public static MovementMethod getInstance(final LinkPresenter presenter) {
        final ElrelioLinkMovementMethod instance = new ElrelioLinkMovementMethod();
        // The presenter is attached before the instance is returned, so it is in place for the
        // first touch.
        instance.setPresenter(presenter);
        return instance;
    }
}
