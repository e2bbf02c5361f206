// Stand-in for dafruits' com.dafruits.android.library.widgets.ExtendedListView (never published
// to a registry).
package com.dafruits.android.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that, while it scrolls, shows a small panel beside the scroll bar's thumb. Whenever
 * the item at the middle of the thumb changes, the listener is told its position and may fill the
 * panel (with a date, say).
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnPositionChangedListener {
        void onPositionChanged(ExtendedListView listView, int position, View scrollBarPanel);
    }

    private OnScrollListener onScrollListener;
    private OnPositionChangedListener positionChangedListener;
    private View scrollBarPanel;
    private boolean panelShown;
    private int lastPosition = -1;

    private final Runnable hidePanel = new Runnable() {
        @Override
        public void run() {
            panelShown = false;
            invalidate();
        }
    };

    public ExtendedListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public ExtendedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public ExtendedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    /**
     * The list listens to its own scrolling; the listener set here is told of it too.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionChangedListener = listener;
    }

    /**
     * Inflates the panel from a layout.
     */
    public void setScrollBarPanel(int layoutId) {
        scrollBarPanel = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        lastPosition = -1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            postDelayed(hidePanel, ViewConfiguration.getScrollDefaultDelay());
        } else {
            removeCallbacks(hidePanel);
            panelShown = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollBarPanel == null || positionChangedListener == null || totalItemCount == 0) {
            return;
        }
        int range = computeVerticalScrollRange();
        int extent = computeVerticalScrollExtent();
        int height = getHeight();
        if (range <= 0 || height == 0) {
            return;
        }
        // The thumb's middle, in the list's coordinates.
        int thumbLength = Math.max(Math.round((float) height * extent / range), getVerticalScrollbarWidth() * 2);
        int thumbOffset = range > extent
                ? Math.round((float) (height - thumbLength) * computeVerticalScrollOffset() / (range - extent))
                : 0;
        int thumbMiddle = thumbOffset + thumbLength / 2;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (thumbMiddle >= child.getTop() && thumbMiddle < child.getBottom()) {
                if (lastPosition != firstVisibleItem + i) {
                    lastPosition = firstVisibleItem + i;
                    positionChangedListener.onPositionChanged(this, lastPosition, scrollBarPanel);
                }
                break;
            }
        }

        scrollBarPanel.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        int panelWidth = scrollBarPanel.getMeasuredWidth();
        int panelHeight = scrollBarPanel.getMeasuredHeight();
        int left = getWidth() - panelWidth - getVerticalScrollbarWidth();
        int top = Math.max(0, Math.min(height - panelHeight, thumbMiddle - panelHeight / 2));
        scrollBarPanel.layout(left, top, left + panelWidth, top + panelHeight);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (panelShown && scrollBarPanel != null && scrollBarPanel.getVisibility() == VISIBLE
                && scrollBarPanel.getWidth() > 0) {
            int saved = canvas.save();
            canvas.translate(scrollBarPanel.getLeft(), scrollBarPanel.getTop());
            scrollBarPanel.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hidePanel);
        super.onDetachedFromWindow();
    }
}
