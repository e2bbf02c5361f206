/*
 * A scroll view that lets a header window be stretched by pulling down at the top, and gives a
 * background view a slower parallax offset. setView must be called before any scroll or touch,
 * because it stores both views and reads the sizes and the starting background offset.
 * dispatchTouchEvent records the finger Y, and processEventUnActivateRealView either consumes the
 * event while pulling or passes it to the normal scroll handling. On release, TwoViewAnimation
 * animates the window height and the background offset back to their starting values.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.elrelio.android.R;
import com.elrelio.android.util.TouchTool;
import com.elrelio.core.ui.view.ObservableScrollView;

public class ProfileAnimationScrollView extends ObservableScrollView {

    /**
     * True from the first downward pull at the top until the finger lifts; while it is true,
     * events do not reach the normal scroll handling.
     */
    private boolean pulling;

    private TouchTool touchToolWindow;
    private TouchTool touchToolBackground;

    private float startY;
    private float previousY;
    private float currentY;
    /**
     * Makes sure startY is re-anchored only once per gesture, when the content first reaches the
     * top.
     */
    private boolean resetStart;

    private DraggableView backgroundView;
    private View windowView;

    private int dragdownMax;
    private int windowInitHeight;

    /**
     * Captured in setView, so any offset the background has later is measured against its value at
     * that moment.
     */
    private int initBackgroundTranslateY;

    // ____________________________________________________________________________________________
    public ProfileAnimationScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ProfileAnimationScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileAnimationScrollView(final Context context) {
        super(context);
        init(context);
    }

    public void setView(final View windowViewRef, final DraggableView backgroundViewRef) {
        this.windowView = windowViewRef;
        this.backgroundView = backgroundViewRef;

        setSizeParams();
    }

    // ____________________________________________________________________________________________
    private void init(final Context context) {
    }

    /**
     * Reads the background offset now, so the background must already have its resting offset when
     * setView is called.
     */
    private void setSizeParams() {
        dragdownMax = getContext().getResources().getDimensionPixelSize(R.dimen.profile_bkg_image_dragdown_max);
        windowInitHeight = getContext().getResources().getDimensionPixelSize(R.dimen.profile_bkg_image_window_height);
        initBackgroundTranslateY = backgroundView.getTranslateY();
    }

    // ____________________________________________________________________________________________
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Set before processing, so every branch sees the Y of the current event.
        currentY = event.getY();
        return processEventUnActivateRealView(event);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // Parallax only runs while the scroll is less than the window height; past that the
        // background keeps its last offset.
        if (getScrollY() < windowInitHeight) {
            backgroundView.setTranslateY((int)(initBackgroundTranslateY - (getScrollY() / TouchTool.RATE_SLOW )));
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    // ____________________________________________________________________________________________
    // Stretches the header window while pulling down at the top; events are consumed while pulling
    private boolean processEventUnActivateRealView(final MotionEvent event) {
        // getAction is compared without masking, so pointer-index bits of multi-touch events do
        // not match these cases.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = currentY;
                // Zero marks "no earlier move", which blocks both resize branches on the first
                // ACTION_MOVE of a gesture.
                previousY = 0;
                touchToolWindow = new TouchTool(windowView.getHeight());
                touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                resetStart = false;

                // When the window was left stretched, it animates back and the release is consumed
                // instead of reaching the scroll view.
                if (windowView.getHeight() > windowInitHeight) {
                    animationView(windowView, windowView.getHeight(), windowInitHeight, backgroundView, backgroundView.getTranslateY(), initBackgroundTranslateY);
                    return true;
                }

                break;

            case MotionEvent.ACTION_MOVE:

                // The pull distance is counted from the moment the content reaches the top rather
                // than from the touch-down point, so a scroll that ends at the top does not jump
                // into a stretch.
                if (!resetStart && getScrollY() == 0) {
                    startY = currentY;
                    resetStart = true;

                    touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                }

                if (touchToolWindow != null) {
                    int scrollY = touchToolWindow.getScrollY(currentY - startY);

                    // Grows only when the finger moves down, is below the anchor, the view is
                    // scrolled to the top and an earlier move exists; above dragdownMax the height
                    // stops changing but pulling is still set.
                    if (previousY != 0 && currentY - previousY > 0 && currentY - startY > 0 && getScrollY() == 0) {
                        if (scrollY < dragdownMax) {
                            windowView.getLayoutParams().height = scrollY;
                            windowView.requestLayout();

                            backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                        }

                        pulling = true;
                    }

                    // When the finger moves up while the window is stretched, the window shrinks
                    // along the same curve.
                    if (previousY != 0 && currentY - previousY < 0 && windowView.getHeight() > windowInitHeight) {
                        windowView.getLayoutParams().height = scrollY;
                        windowView.requestLayout();

                        backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                    }

                }

                previousY = currentY;
                break;
        }

        // Once a pull has started, the rest of the gesture is consumed here.
        return pulling ? true : super.dispatchTouchEvent(event);
    }

    // ____________________________________________________________________________________________
    private void animationView(final View view, final int startYView, final int finishYView,
                               final DraggableView draggableView, final int startYAnim, final int finishYAnim) {

        Animation a = new TwoViewAnimation(view, startYView, finishYView, draggableView, startYAnim, finishYAnim);
        view.startAnimation(a);
    }

    /**
     * Interpolates the window height and the background offset together over 250. For example, a
     * height going from 600 to 400 is 600 + (400 − 600) × 0.5 = 500 at interpolatedTime 0.5.
     */
    private static class TwoViewAnimation extends Animation {

        private final View _view;
        private final int _startHeight;
        private final int _finishHeight;

        private final DraggableView _draggableView;
        private final int _startTranslateY;
        private final int _finishTranslateY;


        public TwoViewAnimation(final View view, final int startHeight, final int finishHeight,
                                final DraggableView draggableView, final int startTranslateY, final int finishTranslateY) {

            _view = view;
            _startHeight = startHeight;
            _finishHeight = finishHeight;

            _draggableView = draggableView;
            _startTranslateY = startTranslateY;
            _finishTranslateY = finishTranslateY;

            setDuration(250);
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            int newHeight = (int) (_startHeight + (_finishHeight - _startHeight) * interpolatedTime);
            _view.getLayoutParams().height = newHeight;
            _view.requestLayout();

            int newAnimYPos = (int) (_startTranslateY + (_finishTranslateY - _startTranslateY) * interpolatedTime);
            _draggableView.setTranslateY(newAnimYPos);
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Reports that the animation changes the view's bounds, since it rewrites the layout
         * height on each frame.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
    // ____________________________________________________________________________________________
}
