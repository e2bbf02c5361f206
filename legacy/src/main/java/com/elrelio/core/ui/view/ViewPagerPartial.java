package com.elrelio.core.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager whose pages are narrower than the pager, so the neighbouring pages peek at the sides.
 * With the center lock on, the current page sits in the middle: the pager pads its left side so that
 * a page sized against the remaining width is centered, and draws the pages into its padding.
 */
public class ViewPagerPartial extends ViewPager {

    private boolean centerLock;

    public ViewPagerPartial(Context context) {
        super(context);
    }

    public ViewPagerPartial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableCenterLockOfChilds() {
        centerLock = true;
        setClipToPadding(false);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (centerLock && getAdapter() != null && getAdapter().getCount() > 0) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final float pageWidth = getAdapter().getPageWidth(0);
            final int side = (int) (width * (1f - pageWidth) / (2f - pageWidth));
            if (getPaddingLeft() != side || getPaddingRight() != 0) {
                setPadding(side, getPaddingTop(), 0, getPaddingBottom());
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Puts the current page back in the center once the pager has its size.
     */
    public void setCurrentItemForceCenter() {
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                setCurrentItem(getCurrentItem(), false);
            }
        });
    }
}
