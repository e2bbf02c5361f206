package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrelio.phoenix.android.utils.ViewUtils;

/**
 * A button that turns into a spinner while its action runs: showProgress hides the label, shows
 * the spinner and ignores clicks until reset. The label and its colour come from the layout's
 * android:text and android:textColor; the background is the view's own.
 */
public class ProgressButton extends FrameLayout {

    /**
     * Sorted by attribute id, as obtainStyledAttributes requires.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.text};

    public final TextView mLabel;
    public final ProgressBar mProgress;

    public boolean mInProgress;

    public ProgressButton(final Context context) {
        this(context, null);
    }

    public ProgressButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);

        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setAllCaps(true);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);

        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        final ColorStateList textColor = a.getColorStateList(0);
        final CharSequence text = a.getText(1);
        a.recycle();
        if (textColor != null) {
            mLabel.setTextColor(textColor);
            mProgress.setIndeterminateTintList(textColor);
        }
        mLabel.setText(text);

        addView(mLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        final int size = ViewUtils.getPixelFromDp(24);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setText(final CharSequence text) {
        mLabel.setText(text);
    }

    public void setText(final int resId) {
        mLabel.setText(resId);
    }

    /**
     * Shows the spinner in place of the label and disables the button.
     */
    public void showProgress() {
        mInProgress = true;
        mLabel.setVisibility(INVISIBLE);
        mProgress.setVisibility(VISIBLE);
        setEnabled(false);
    }

    /**
     * Back to the clickable label.
     */
    public void reset() {
        mInProgress = false;
        mProgress.setVisibility(GONE);
        mLabel.setVisibility(VISIBLE);
        setEnabled(true);
    }

    public boolean isInProgress() {
        return mInProgress;
    }
}
