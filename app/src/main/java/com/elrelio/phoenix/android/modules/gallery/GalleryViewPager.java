package com.elrelio.phoenix.android.modules.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the full-screen gallery. Its pages are zoomable images, whose multi-touch gestures can
 * reach the pager with a pointer index that it no longer tracks: the pager then throws
 * IllegalArgumentException. Such an event is dropped instead, so a pinch ends without a crash.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(final Context context) {
        super(context);
    }

    public GalleryViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (final IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (final IllegalArgumentException e) {
            return false;
        }
    }
}
