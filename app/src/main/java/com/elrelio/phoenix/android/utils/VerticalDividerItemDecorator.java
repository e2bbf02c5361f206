/*
 * Adds white separators to RecyclerView items laid side by side. getItemOffsets leaves a gap to
 * the right of each item as wide as the inner stroke, plus extra outer space before the first item
 * and after the last, sized by the first/last stroke. onDraw draws a line along each visible
 * child's bottom edge across the gap to its right. The first and last items also get short
 * segments in the first/last paint.
 */
package com.elrelio.phoenix.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.R;

public class VerticalDividerItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * Paint for the inner lines. Its stroke width, truncated to int, also sets the gap in pixels
     * between items.
     */
    public final Paint mPaint = new Paint();
    public final Paint mPaintFirstLast;

    public VerticalDividerItemDecorator(Context context, float firstLastStroke, float stroke) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mPaint.setStrokeWidth(stroke);

        mPaintFirstLast = new Paint();
        mPaintFirstLast.setColor(ContextCompat.getColor(context, R.color.white));
        mPaintFirstLast.setStrokeWidth(firstLastStroke);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = params.getViewAdapterPosition();
        // Middle items are positions 1 to count-2, e.g. 1 to 3 for five items. A single item
        // counts as first, since position 0 is tested first. Any other position, including
        // NO_POSITION (-1), gets only the first/last width on its right.
        if (position >= 1 && position < state.getItemCount() - 1) {
            outRect.set(0, 0, (int) mPaint.getStrokeWidth(), 0);
        } else {
            if(position == 0) {
                // The first item gets the first/last width on its left and the inner width on its
                // right.
                outRect.set((int) mPaintFirstLast.getStrokeWidth(), 0, (int) mPaint.getStrokeWidth(), 0);
            }
            else {
                outRect.set(0, 0, (int) mPaintFirstLast.getStrokeWidth(), 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Half widths, truncated, used to shift line ends along x. A stroke of 5 gives 2.
        final int offsetStroke = (int) (mPaint.getStrokeWidth() / 2);
        final int offsetStrokeFirstLast = (int) (mPaintFirstLast.getStrokeWidth() / 2);

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewAdapterPosition();
            if (position >= 1 && position < state.getItemCount() - 1) {
                // Middle items: the line starts half a stroke right of the left edge and ends half
                // a stroke past the right edge, inside the reserved gap.
                canvas.drawLine(child.getLeft() + offsetStroke, child.getBottom(),
                        child.getRight() + offsetStroke, child.getBottom(), mPaint);
            } else {
                if(position == 0) {
                    // First item: a short segment in the first/last paint covering half its width
                    // from the left edge, then the inner line over the whole item into the right
                    // gap.
                    canvas.drawLine(child.getLeft(), child.getBottom(),
                            child.getLeft() + offsetStrokeFirstLast, child.getBottom(), mPaintFirstLast);
                    canvas.drawLine(child.getLeft(), child.getBottom(),
                            child.getRight() + offsetStroke, child.getBottom(), mPaint);
                }
                else {
                    // Last item: the inner line from half a stroke in up to the right edge, then a
                    // first/last segment reaching half its width beyond it.
                    canvas.drawLine(child.getLeft() + offsetStroke, child.getBottom(),
                            child.getRight(), child.getBottom(), mPaint);
                    canvas.drawLine(child.getRight(), child.getBottom(),
                            child.getRight() + offsetStrokeFirstLast, child.getBottom(), mPaintFirstLast);
                }
            }
        }
    }

}
