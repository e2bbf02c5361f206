/*
 * Holds the drawable's alpha, colour filter and tint state for subclasses. Changing the tint list
 * or mode, or a new drawable state, rebuilds the tint filter through updateTintFilter, and the
 * drawable redraws only when that reports a change. Subclasses read the filter through
 * getColorFilterForDrawing when they draw in onDraw.
 */
package com.elrelio.phoenix.android.widget.ratingBar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of the rating bar drawables: keeps alpha, colour filter and tint, and draws through
 * onDraw in coordinates relative to the bounds. An explicit colour filter wins over the tint.
 */
public abstract class BaseDrawable extends Drawable {

    public int mAlpha = 0xFF;
    public ColorFilter mColorFilter;
    public ColorStateList mTintList;
    /**
     * SRC_IN by default; setting the mode to null drops the tint filter.
     */
    public PorterDuff.Mode mTintMode = PorterDuff.Mode.SRC_IN;
    public PorterDuffColorFilter mTintFilter;

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // An unchanged alpha causes no redraw.
        if (mAlpha != alpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        mTintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        mTintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        // The framework only sends state changes to onStateChange when this is true, so only a
        // stateful tint list causes state-driven updates.
        return mTintList != null && mTintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    /**
     * Rebuilds the tint filter for the current state; true when it changed.
     */
    private boolean updateTintFilter() {
        // With no list or no mode, a change is reported only if a filter existed, so clearing the
        // tint twice redraws only once.
        if (mTintList == null || mTintMode == null) {
            final boolean hadFilter = mTintFilter != null;
            mTintFilter = null;
            return hadFilter;
        }
        // Falls back to the list's default colour for unmatched states; a new filter is built and
        // reported as a change even if the colour is the same.
        final int color = mTintList.getColorForState(getState(), mTintList.getDefaultColor());
        mTintFilter = new PorterDuffColorFilter(color, mTintMode);
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // An empty bounds rectangle skips drawing, so onDraw never gets a zero width or height.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        // Bounds (10,20,110,70) move the origin to (10,20) and give onDraw 100 by 50; restoring
        // undoes the translate for the caller.
        final int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        onDraw(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    public ColorFilter getColorFilterForDrawing() {
        return mColorFilter != null ? mColorFilter : mTintFilter;
    }

    public abstract void onDraw(Canvas canvas, int width, int height);
}
