/*
 * Arranges children in rows: onMeasure and onLayout walk the non-GONE children in order with the
 * same cursor, and each starts a new row when the next child would pass the inner width, so the
 * rows they compute must agree. onMeasure sizes each child and derives the container's height from
 * the rows. onLayout places each child at the cursor, offset by the padding. Spacing comes from
 * each child's FlowLayout.LayoutParams, and the generateLayoutParams overrides supply these with
 * zero spacing for any child added without them.
 */
package com.elrelio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a child no longer fits. Each
 * child's LayoutParams give the horizontal and vertical space after it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Spacing goes after the child: horizontalSpacing to its right before the next child in the
     * row, and verticalSpacing below it when the row height is taken.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public final int horizontalSpacing;
        public final int verticalSpacing;

        public LayoutParams(int horizontalSpacing, int verticalSpacing) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width; the row-fit test compares each child's right edge against this, not against
        // the padded width.
        final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width the rows never wrap and children are measured unbounded;
        // otherwise each child may take at most the inner width.
        final boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int maxX = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Wrap only if the row already holds a child, so a child wider than the row still gets
            // a row of its own instead of leaving an empty one. Example: inner width 300, widths
            // 100, 100, 150, spacing 10: x goes 0, 110, 220, and 220 + 150 = 370 > 300 puts the
            // third child on a new row.
            if (!unbounded && x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            maxX = Math.max(maxX, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + lp.horizontalSpacing;
            // Row height includes verticalSpacing, so the last row's spacing is also counted in
            // the measured height.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.verticalSpacing);
        }
        final int contentHeight = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // When unbounded, the width is the widest row's right edge plus padding, without the
        // trailing horizontalSpacing; otherwise it is the full given size.
        final int measuredWidth = unbounded ? maxX + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Uses the same wrap rule as onMeasure, but always applies it and tests against the
            // laid-out width, so rows match the measured ones only while that width equals the
            // measured width.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            final int left = getPaddingLeft() + x;
            final int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.verticalSpacing);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast each child's params to this type, so any other params are
        // rejected and replaced through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // XML attributes are not read: every child inflated into this layout gets zero spacing and
        // a WRAP_CONTENT size.
        return new LayoutParams(0, 0);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0);
    }
}
