/*
 * EditText that opens links through a LinkPresenter on a plain tap while keeping normal editing.
 * Each event is handled by the superclass first. Then, on a release with no text selected, the
 * touch is mapped to a character offset, and if a clickable span lies there its URL goes to the
 * presenter.
 */
package com.elrelio.phoenix.android.utils.links;

import android.content.Context;
import android.text.Layout;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class LinksEditText extends AppCompatEditText {

    public LinkPresenter mPresenter;

    public LinksEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinksEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LinksEditText(final Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // Runs first so cursor placement and selection still work, and its result is returned when
        // no link is hit.
        final boolean existingResult = super.onTouchEvent(event);

        // Skipping when text is selected keeps long-press selection from opening a link.
        if (!hasSelection() && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= this.getTotalPaddingLeft();
            y -= this.getTotalPaddingTop();

            x += this.getScrollX();
            y += this.getScrollY();

            final Layout layout = this.getLayout();
            final int line = layout.getLineForVertical(y);
            final int off = layout.getOffsetForHorizontal(line, x);

            final ClickableSpan[] link = this.getText().getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                // With no presenter set, the tap on a link is still consumed but nothing opens.
                if (mPresenter != null) {
                    mPresenter.openLink(((URLSpan) link[0]).getURL());
                }
                return true;
            }
        }

        return existingResult;
    }

    public void setPresenter(final LinkPresenter presenter) {
        mPresenter = presenter;
    }
}
