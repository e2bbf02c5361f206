package com.elrelio.phoenix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: pages change only through setCurrentItem, e.g. from tabs or
 * buttons.
 */
public class NoSlidePager extends ViewPager {

    public NoSlidePager(final Context context) {
        super(context);
    }

    public NoSlidePager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Touches go to the pages' own views and never start a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return false;
    }
}
