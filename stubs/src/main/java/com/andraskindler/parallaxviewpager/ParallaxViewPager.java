// Stand-in for ParallaxViewPager's com.andraskindler.parallaxviewpager.ParallaxViewPager (no
// registry serves it).
package com.andraskindler.parallaxviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager whose background image moves slower than its pages. The image is scaled to the
 * pager's height; each page shows a window of it, and the windows of two pages side by side
 * overlap by the overlap percentage (so 0.85 moves the image by 15% of a window per page), or by
 * more when the image is too narrow to go that far.
 */
public class ParallaxViewPager extends ViewPager {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect source = new Rect();
    private final Rect destination = new Rect();
    private Bitmap bitmap;
    private float overlap = 0.5f;

    public ParallaxViewPager(Context context) {
        super(context);
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The share, from 0 to 1, of an image window that the next page's window overlaps.
     */
    public void setOverlapPercentage(float overlap) {
        this.overlap = Math.max(0f, Math.min(1f, overlap));
        invalidate();
    }

    /**
     * A bitmap resource becomes the moving image; any other drawable is an ordinary background.
     */
    @Override
    public void setBackgroundResource(int resId) {
        Bitmap decoded = BitmapFactory.decodeResource(getResources(), resId);
        if (decoded == null) {
            bitmap = null;
            super.setBackgroundResource(resId);
            return;
        }
        bitmap = decoded;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            int width = getWidth();
            int height = getHeight();
            float scale = (float) height / bitmap.getHeight();
            float window = width / scale;
            if (window >= bitmap.getWidth()) {
                source.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                int pages = getAdapter() == null ? 1 : Math.max(1, getAdapter().getCount());
                float maxOffset = bitmap.getWidth() - window;
                float step = window * (1 - overlap);
                if (pages > 1) {
                    step = Math.min(step, maxOffset / (pages - 1));
                }
                float progress = (float) getScrollX() / (width + getPageMargin());
                float offset = Math.max(0, Math.min(maxOffset, progress * step));
                source.set(Math.round(offset), 0, Math.round(offset + window), bitmap.getHeight());
            }
            // The canvas scrolls with the pages; the image stays in the pager's frame.
            destination.set(getScrollX(), 0, getScrollX() + width, height);
            canvas.drawBitmap(bitmap, source, destination, paint);
        }
        super.onDraw(canvas);
    }
}
