/*
 * Builds one styled TextView text from pieces added in order: each append records a string, a
 * typeface style and an optional click listener, and parse joins the strings and lays spans over
 * each piece's range. Both append methods return the same parser so calls can be chained; parse
 * reads the whole list each time it is called.
 */
package com.elrelio.core.util.common;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class TextParser {

    /**
     * Pieces in append order; parse relies on this order to compute each piece's start offset.
     */
    private List<TextBean> textList = new LinkedList<>();

    private class TextBean {
        public String text;
        public int style;
        public OnClickListener onClickListener;
    }

    public TextParser append(final String text, final int style) {
        // A null text is dropped silently, so it neither adds characters nor shifts the offsets of
        // later pieces.
        if (text != null) {
            final TextBean textBean = new TextBean();
            textBean.text = text;
            textBean.style = style;

            textList.add(textBean);
        }
        return this;
    }

    public TextParser append(final String text, final int style, final OnClickListener onClickListener) {
        if (text != null) {
            final TextBean textBean = new TextBean();
            textBean.text = text;
            textBean.style = style;
            textBean.onClickListener = onClickListener;

            textList.add(textBean);
        }
        return this;
    }

    public void parse(final TextView textView) {
        final StringBuilder sBuilder = new StringBuilder();
        for (final TextBean textBean : textList) {
            sBuilder.append(textBean.text);
        }

        final SpannableStringBuilder style = new SpannableStringBuilder(sBuilder);

        int position = 0;
        for (final TextBean textBean : textList) {
            if (textBean.onClickListener != null) {
                // The click span covers the same range as the style span; LinkMovementMethod is
                // set only when some piece has a listener, since without it taps on a
                // ClickableSpan are not delivered.
                style.setSpan(new MyClickableSpan(textBean.onClickListener), position, position + textBean.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Offsets are running sums of lengths; e.g. pieces "Hi " and "Bob" give ranges 0-3 and
            // 3-6. The style goes to StyleSpan, so it takes Typeface values such as BOLD.
            style.setSpan(new StyleSpan(textBean.style), position, position + textBean.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            position += textBean.text.length();
        }

        textView.setText(style);
    }

    private static class MyClickableSpan extends ClickableSpan {

        private OnClickListener mOnClickListener;

        public MyClickableSpan(final OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            // Do nothing
        }

        @Override
        public void onClick(final View widget) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(widget);
            }
        }
    }

}
