/*
 * Replaces the scroll duration with a fixed 1000 ms on both startScroll overloads, so a scroll of
 * any distance takes one second whatever duration is requested, slowing as it ends through the
 * DecelerateInterpolator.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * A slower page scroller for auto-advancing pagers: every scroll takes the same fixed time.
 */
public class ViewPagerScroller extends Scroller {

    private static final int SCROLL_DURATION_MS = 1000;

    public ViewPagerScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION_MS);
    }
}
