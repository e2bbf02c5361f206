/*
 * A no-slide pager that takes its height from its first child instead of from the parent.
 * onMeasure lets the base class measure, re-measures child 0 with the pager's own specs, then
 * replaces the height through measureHeight.
 */
package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends NoSlidePager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    private int measureHeight(int heightMeasureSpec, View firstChild) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps the given size. AT_MOST caps the child's height: a limit of 500 with a
        // child of 320 gives 320, and a child of 700 gives 500. UNSPECIFIED takes the child's
        // height, and with no child the height becomes 0.
        if (mode != MeasureSpec.EXACTLY) {
            int contentHeight = firstChild != null ? firstChild.getMeasuredHeight() : 0;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(contentHeight, height);
            } else {
                height = contentHeight;
            }
        }
        return height;
    }
}
