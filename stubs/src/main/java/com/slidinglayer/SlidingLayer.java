// Stand-in for SlidingLayer's com.slidinglayer.SlidingLayer (the library's early package; no
// registry serves any version).
package com.slidinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layer that slides in over the screen from the side it sticks to, and out again. Closed, its
 * content sits just outside its bounds; open, it fills them. While sliding is enabled the user can
 * drag the open layer towards its side, and it closes when let go past a third of its width.
 * The listener hears onOpen/onClose when a switch starts (isOpened still tells the old state) and
 * onOpened/onClosed when an animated switch ends.
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;

    private static final int DURATION = 300;

    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private OnInteractListener listener;
    private boolean opened;
    private boolean slidingEnabled = true;
    private boolean closeOnTapEnabled = true;
    private int stickTo = STICK_TO_RIGHT;
    private Drawable shadowDrawable;
    private int shadowWidth;
    private ValueAnimator animator;

    private final int touchSlop;
    private boolean dragging;
    private float downX;
    private float downY;
    private int dragStartScrollX;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    /**
     * STICK_TO_RIGHT (the default) or STICK_TO_LEFT: the side the layer slides in from.
     */
    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        if (animator == null) {
            scrollTo(opened ? 0 : closedScrollX(), 0);
        }
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getContext().getDrawable(resId);
        invalidate();
    }

    /**
     * Whether a tap on the layer closes it.
     */
    public void setCloseOnTapEnabled(boolean enabled) {
        closeOnTapEnabled = enabled;
    }

    /**
     * Whether the user can drag the layer closed.
     */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smoothAnim) {
        switchLayer(true, smoothAnim, false);
    }

    public void closeLayer(boolean smoothAnim) {
        switchLayer(false, smoothAnim, false);
    }

    private int closedScrollX() {
        return stickTo == STICK_TO_LEFT ? getWidth() : -getWidth();
    }

    /**
     * Moves the layer to the open or closed place; force moves it back there even when the state
     * does not change (after a drag).
     */
    private void switchLayer(final boolean open, boolean smoothAnim, boolean force) {
        final boolean changed = open != opened;
        if (!changed && !force) {
            return;
        }
        if (changed && listener != null) {
            if (open) {
                listener.onOpen();
            } else {
                listener.onClose();
            }
        }
        opened = open;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int dest = open ? 0 : closedScrollX();
        if (!smoothAnim || getWidth() == 0) {
            scrollTo(dest, 0);
            return;
        }
        int distance = Math.abs(dest - getScrollX());
        animator = ValueAnimator.ofInt(getScrollX(), dest);
        animator.setDuration(Math.max(100, DURATION * distance / getWidth()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                animator = null;
                if (changed && listener != null) {
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (animator == null) {
            scrollTo(opened ? 0 : closedScrollX(), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowWidth > 0) {
            // Along the content's edge that faces the screen, moving with it.
            if (stickTo == STICK_TO_LEFT) {
                shadowDrawable.setBounds(getWidth() - shadowWidth, 0, getWidth(), getHeight());
            } else {
                shadowDrawable.setBounds(0, 0, shadowWidth, getHeight());
            }
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled || !opened || animator != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!opened) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (slidingEnabled && !dragging && animator == null) {
                    startDragIfMoved(ev);
                }
                if (dragging) {
                    int x = dragStartScrollX - Math.round(ev.getX() - downX);
                    int closed = closedScrollX();
                    scrollTo(Math.max(Math.min(x, Math.max(0, closed)), Math.min(0, closed)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    boolean close = Math.abs(getScrollX()) > getWidth() / 3;
                    switchLayer(!close, true, true);
                } else if (closeOnTapEnabled) {
                    closeLayer(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    switchLayer(true, true, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfMoved(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        boolean towardsSide = stickTo == STICK_TO_LEFT ? dx < 0 : dx > 0;
        if (towardsSide && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            downX = ev.getX();
            dragStartScrollX = getScrollX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
