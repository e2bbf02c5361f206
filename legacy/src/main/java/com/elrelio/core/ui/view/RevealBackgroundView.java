/*
 * Paints a white circle that grows from a start point until it covers the view, then fills the
 * whole view. startFromLocation moves the state to filling and drives the radius through an
 * ObjectAnimator that calls setCurrentRadius, and each call redraws. The end of the animation
 * moves the state to finished, after which onDraw paints a full rectangle. changeState reports
 * each new state to the listener.
 */
package com.elrelio.core.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * A background revealed by a growing circle. Its listener hears the state: not started (0),
 * filling (1), finished (2).
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private static final int FILL_TIME_MS = 400;

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NOT_STARTED;
    private int startLocationX;
    private int startLocationY;
    private int currentRadius;
    private OnStateChangeListener onStateChangeListener;

    public RevealBackgroundView(Context context) {
        super(context);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RevealBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    /**
     * Starts the reveal from the middle of the bottom edge.
     */
    public void startFromCenterButtom() {
        // Uses the current size, so this must run after layout; at a width and height of 0 the end
        // radius is 0.
        startFromLocation(getWidth() / 2, getHeight());
    }

    private void startFromLocation(int x, int y) {
        changeState(STATE_FILL_STARTED);
        startLocationX = x;
        startLocationY = y;
        // Distance to the farthest corner, so the circle ends up covering the whole view. Example:
        // 400 x 800 from (200, 800) gives hypot(200, 800) ≈ 824.6, truncated to 824.
        final int endRadius = (int) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        // The property name is resolved by reflection to setCurrentRadius; renaming that method
        // stops the animation.
        final ObjectAnimator revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, endRadius).setDuration(FILL_TIME_MS);
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        revealAnimator.start();
    }

    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    private void changeState(int state) {
        // A repeated state is not reported, so after setToFinishedFrame the end of the animation
        // sends no second FINISHED.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(state);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Called by the reveal animation.
     */
    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        invalidate();
    }
}
