/*
 * Lets the user drag a window view between a collapsed height and an expanded height (screen
 * height minus header height), while a DraggableView background moves vertically in step as a
 * parallax layer. Setup calls setViewWindow, then setBackgroundView, then setSizeParams, which
 * reads both views and builds the animations. For each gesture, dispatchTouchEvent picks one of
 * two handlers: processEventUnActivateRealView while the window is shorter than expandHeight,
 * where pulling down at the scroll top grows the window, and processEventActivateRealView once it
 * is fully expanded, where dragging below it resizes it. Releases and clicks hand off to
 * ExpandTwoViewAnimation, whose listeners track isExpanded and notify a ScrollViewActionListener.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.elrelio.android.R;
import com.elrelio.android.util.TouchTool;
import com.elrelio.core.ui.view.ObservableScrollView;

public class AnimationScrollView extends ObservableScrollView implements View.OnClickListener {

    /**
     * Touch y that the drag distance is measured from; it is set on ACTION_DOWN and, in the
     * collapsed path, reset once when the scroll first reaches the top.
     */
    private float startY;
    /**
     * Screen height minus actionHeight; in the expanded path, touches below this y still go
     * through the normal scroll view dispatch.
     */
    private int actionButtomY;
    /**
     * Chooses the handler for the gesture: false routes events to processEventUnActivateRealView
     * and true routes them to processEventActivateRealView. It is set on ACTION_DOWN from the
     * window height, and also by expandListener when an expand animation starts.
     */
    private boolean activateRealView;
    /**
     * Y of the last ACTION_MOVE; a value of 0 after ACTION_DOWN means there was no earlier move,
     * so the direction checks skip the first move of a gesture.
     */
    private float previousY;
    private float currentY;
    private int windowInitHeight;
    /**
     * True when the last move went up by more than 0.5 px; on release in the expanded path it
     * selects collapsing over snapping back.
     */
    private boolean slideUp;
    /**
     * Window height that, once passed while pulling down, starts the expand animation.
     */
    private int pullDownBreakPoint;
    /**
     * Makes sure startY is reset only once per gesture, when the scroll first reaches the top.
     */
    private boolean resetStart;
    private TouchTool touchToolWindow;

    private TouchTool touchToolBackground;
    private DraggableView backgroundView;

    private ScrollViewActionListener mScrollViewActionListener;

    private boolean isShowButtons;
    /**
     * True while a pull-down is resizing the window; those events are then consumed instead of
     * scrolling the content.
     */
    private boolean pulling;

    private Interpolator interpolator;
    private Animation collapsedAnimation, expandAnimation;
    private View windowView;
    private int expandHeight;
    /**
     * Background translateY in the collapsed state (read at setup) and in the expanded state.
     */
    private int initBackgroundTranslateY;
    private int finalBackgroundTranslateY;
    /**
     * Set only by the animations that carry listeners, when they end; snap-back animations from
     * animationView leave it unchanged.
     */
    private boolean isExpanded;

    /**
     * Attached to expand animations; setting activateRealView when the animation starts routes the
     * rest of the current gesture to the expanded handler.
     */
    private Animation.AnimationListener expandListener = new Animation.AnimationListener() {

        public void onAnimationStart(Animation animation) {
            activateRealView = true;
            if (mScrollViewActionListener != null)
                mScrollViewActionListener.onExpandStart();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            isExpanded = true;
            if (mScrollViewActionListener != null)
                mScrollViewActionListener.onExpandEnd();
        }
    };
    /**
     * Attached to collapse animations; clears isExpanded when they finish.
     */
    private Animation.AnimationListener collapsedListener = new Animation.AnimationListener() {

        public void onAnimationStart(Animation animation) {
            if (mScrollViewActionListener != null)
                mScrollViewActionListener.oncollapsedStart();
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            isExpanded = false;
            if (mScrollViewActionListener != null)
                mScrollViewActionListener.oncollapsedEnd();
        }
    };

    public AnimationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnimationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimationScrollView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The window must be set before setSizeParams and before any touch, since both use it without
     * a null check; a click on it starts the prebuilt expand animation.
     */
    public void setViewWindow(View view) {
        windowView = view;
        windowView.setOnClickListener(this);
    }

    public void init(Context context) {

    }

    public void setBackgroundView(DraggableView view) {
        backgroundView = view;
    }

    /**
     * Must run after setViewWindow and setBackgroundView, because it reads the background's
     * current translateY as the collapsed position and builds animations on both views. E.g.
     * screenHeight 1920 and aHeaderHeight 300 give an expandHeight of 1620.
     */
    public void setSizeParams(int screenHeight, int aHeaderHeight, int actionHeight) {
        expandHeight = screenHeight - aHeaderHeight;
        windowInitHeight = getContext().getResources().getDimensionPixelSize(R.dimen.job_offer_window_init_height);
        // E.g. screenHeight 1920 and actionHeight 144 give 1776; an actionHeight of 0 turns the
        // pass-through for buttons off.
        actionButtomY = screenHeight - actionHeight;
        isShowButtons = actionHeight != 0;
        pullDownBreakPoint = getContext().getResources().getDimensionPixelSize(R.dimen.job_offer_pull_down_break_point);
        initBackgroundTranslateY = backgroundView.getTranslateY();
        // At full expansion the background sits above zero by the header height scaled down by
        // RATE_SLOW, the same rate used for its drag and scroll parallax.
        finalBackgroundTranslateY = -((int) (aHeaderHeight / TouchTool.RATE_SLOW));
        initAnimation();
    }

    /**
     * The prebuilt animations run between the two fixed states; gesture-driven animations are
     * instead built per call from the current height.
     */
    private void initAnimation() {
        interpolator = new DecelerateInterpolator(1.4f);

        collapsedAnimation = new ExpandTwoViewAnimation(windowView, expandHeight, windowInitHeight, backgroundView, finalBackgroundTranslateY, initBackgroundTranslateY);
        collapsedAnimation.setAnimationListener(collapsedListener);
        collapsedAnimation.setInterpolator(interpolator);

        expandAnimation = new ExpandTwoViewAnimation(windowView, windowInitHeight, expandHeight, backgroundView, initBackgroundTranslateY, finalBackgroundTranslateY);
        expandAnimation.setInterpolator(interpolator);
        expandAnimation.setAnimationListener(expandListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Stored for the handlers, which read currentY rather than the event.
        currentY = ev.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            // Clearing previousY means the first move of the new gesture carries no direction.
            previousY = 0;
            // The mode is fixed per gesture here: only a window at or above expandHeight gets the
            // expanded handler.
            if (windowView.getHeight() < expandHeight)
                activateRealView = false;
            else
                activateRealView = true;
        }
        return (activateRealView) ? processEventActivateRealView(ev) : processEventUnActivateRealView(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Parallax: while the scroll is within the collapsed window height, the background shifts
        // up from its collapsed position by scrollY divided by RATE_SLOW, so at scroll 0 it sits
        // exactly at initBackgroundTranslateY.
        if (getScrollY() < windowInitHeight) {
            backgroundView.setTranslateY((int) (initBackgroundTranslateY - (getScrollY() / TouchTool.RATE_SLOW)));
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Handles gestures while the window is expanded. Only gestures that start below expandHeight,
     * under the expanded window, drag it; other gestures return false without reaching the scroll
     * view, so the content does not scroll.
     */
    private boolean processEventActivateRealView(MotionEvent ev) {
        int action = ev.getAction();
        boolean dispatchTouchEvent;
        int windowHeight;

        /* Window item scroll part */
        if (action == MotionEvent.ACTION_DOWN) {
            startY = currentY;
            // The trackers start from the current height and translateY, and their getScrollY
            // turns the drag distance into the new value; the background tracker uses RATE_SLOW.
            touchToolWindow = new TouchTool(windowView.getHeight());
            touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
        }

        if (startY > expandHeight)
        {
            if (action == MotionEvent.ACTION_MOVE) { //Sliding
                if (touchToolWindow != null) {
                    windowHeight = touchToolWindow.getScrollY(currentY - startY);
                    windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));
                    backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                    // Upward motion of more than 0.5 px since the last move counts as a slide up,
                    // and any smaller or downward move clears it, so only the final direction
                    // matters at release.
                    if (previousY != 0 && currentY - previousY < -0.5) {
                        slideUp = true;
                    } else {
                        slideUp = false;
                    }
                }
                previousY = currentY;
            }

            if (action == MotionEvent.ACTION_UP && touchToolWindow != null) { //Drop
                windowHeight = touchToolWindow.getScrollY(currentY - startY);
                // Released while moving up: collapse with the listener attached, so isExpanded
                // becomes false and the callbacks fire.
                if (slideUp) {
                    collapsedView(windowView, windowHeight, windowInitHeight, backgroundView, backgroundView.getTranslateY(), initBackgroundTranslateY);
                    pulling = false;
                }
                else {
                    // Otherwise snap back to full expansion; animationView attaches no listener,
                    // so isExpanded stays true.
                    animationView(windowView, windowHeight, expandHeight, backgroundView, backgroundView.getTranslateY(),finalBackgroundTranslateY);
                }
            }


            // Touches below actionButtomY still go through normal dispatch so the bottom area
            // receives them; everything else is consumed here.
            if ((isShowButtons) && (ev.getY() > actionButtomY)) {
                try {
                    dispatchTouchEvent = super.dispatchTouchEvent(ev);
                } catch (IllegalArgumentException ex) {
                    dispatchTouchEvent = true;
                }
            } else {
                dispatchTouchEvent = true;//return true because no need to update scroll view
            }
        } else {
            dispatchTouchEvent = false;
        }


        return dispatchTouchEvent;
    }

    /**
     * Handles gestures while the window is below expandHeight: a downward drag with the content
     * scrolled to the top grows the window, and passing pullDownBreakPoint hands off to the expand
     * animation.
     */
    private boolean processEventUnActivateRealView(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = currentY;
                resetStart = false;
                pulling = false;
                // The window tracker keeps this height as its base for the whole gesture, even
                // when startY is reset later.
                touchToolWindow = new TouchTool(windowView.getHeight());
                touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                resetStart = false;
                // A partly pulled window shrinks back to windowInitHeight on release or cancel,
                // without the collapse listener, and the event is consumed.
                if (windowView.getHeight() > windowInitHeight) {
                    animationView(windowView,windowView.getHeight(), windowInitHeight, backgroundView, backgroundView.getTranslateY(), initBackgroundTranslateY);
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Once the content reaches the top, the pull distance is measured from here, and
                // the background tracker restarts from its current translateY.
                if (!resetStart && getScrollY() == 0) {
                    startY = currentY; //Reset start. User maybe not start his move on the top of the scroll
                    resetStart = true;
                    touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                }
                //Pulling down
                if (touchToolWindow != null) {
                    int windowHeight = touchToolWindow.getScrollY(currentY - startY);

                    // The window grows only if the finger moved down since the last move, is below
                    // startY and the content is at the top; e.g. startY 400 and currentY 520 give
                    // a drag of 120 for the tracker.
                    if (previousY != 0
                            && currentY - previousY > 0
                            && currentY - startY > 0
                            && getScrollY() == 0)
                    {//Check user already start his slide
                        windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));
                        backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                        pulling = true;
                        // Past the break point, the expand animation takes over from the current
                        // height up to expandHeight.
                        if (windowHeight > pullDownBreakPoint) {
                            expandView(windowView, windowHeight, expandHeight, backgroundView, backgroundView.getTranslateY(),finalBackgroundTranslateY);
                        }
                    }
                    // Moving up while the window is still enlarged shrinks it back along with the
                    // drag.
                    if (previousY != 0 && currentY - previousY < 0 && windowView.getHeight() > windowInitHeight) {
                        windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));
                        backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                    }
                }
                previousY = currentY;
                break;
        }
        // While pulling, events are consumed so the scroll view does not also scroll the content.
        if (pulling)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * Snaps the views, without animation, to the state recorded in isExpanded.
     */
    public void resetSliderView() {
        if (isExpanded)
            resetViewExpand();
        else
            resetViewcollapsed();
    }

    private void resetViewExpand() {
        // The layout params are edited in place, so the window must already have them.
        windowView.getLayoutParams().height = expandHeight;
        windowView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowView.requestLayout();
        backgroundView.setTranslateY(finalBackgroundTranslateY);
    }

    private void resetViewcollapsed() {
        windowView.getLayoutParams().height = windowInitHeight;
        windowView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowView.requestLayout();
        backgroundView.setTranslateY(initBackgroundTranslateY);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Expands from any height with the expand listener; used when a pull passes the break point.
     */
    private void expandView(View view, int startHeight, int finishHeight,DraggableView draggableView, int startTranslateY, int finishTranslateY) {
        Animation a = new ExpandTwoViewAnimation(view, startHeight, finishHeight,draggableView, startTranslateY, finishTranslateY);
        a.setAnimationListener(expandListener);
        a.setInterpolator(interpolator);
        view.startAnimation(a);
    }

    /**
     * Collapses from any height with the collapse listener; used on an upward release in the
     * expanded path.
     */
    private void collapsedView(View view, int startHeight, int finishHeight, DraggableView draggableView,int startTranslateY, int finishTranslateY) {
        Animation a = new ExpandTwoViewAnimation(view, startHeight, finishHeight, draggableView, startTranslateY, finishTranslateY);
        a.setAnimationListener(collapsedListener);
        a.setInterpolator(interpolator);
        view.startAnimation(a);
    }

    /**
     * Always animates from windowInitHeight to expandHeight, whatever the current height is.
     */
    private void expandView() {
        windowView.startAnimation(expandAnimation);
    }

    private void collapsedView() {
        windowView.startAnimation(collapsedAnimation);
    }

    /**
     * Snap-back animation with no listener: isExpanded and the callbacks are left untouched.
     */
    private void animationView(View view, int startHeight, int finishHeight, DraggableView draggableView, int startTranslateY, int finishTranslateY) {
        Animation a = new ExpandTwoViewAnimation(view, startHeight, finishHeight, draggableView, startTranslateY, finishTranslateY);
        view.startAnimation(a);
    }

    @Override
    public void onClick(View v) {
        expandView();
    }

    public ScrollViewActionListener getScrollViewActionListener() {
        return mScrollViewActionListener;
    }

    public void setScrollViewActionListener(ScrollViewActionListener scrollViewActionListener) {
        this.mScrollViewActionListener = scrollViewActionListener;
    }

    /**
     * On each frame, sets the view's height and the background's translateY by linear
     * interpolation between the given start and finish values, over 250 ms.
     */
    private static class ExpandTwoViewAnimation extends Animation {

        private final View _view;
        private final int _startHeight;
        private final int _finishHeight;
        private final DraggableView _draggableView;
        private final int _startTranslateY;
        private final int _finishTranslateY;


        public ExpandTwoViewAnimation(View view, int startHeight, int finishHeight, DraggableView draggableView, int startTranslateY, int finishTranslateY) {
            _view = view;
            _startHeight = startHeight;
            _finishHeight = finishHeight;
            _draggableView = draggableView;
            _startTranslateY = startTranslateY;
            _finishTranslateY = finishTranslateY;
            setDuration(250);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // E.g. start 200 and finish 800 at interpolatedTime 0.5 give 500; the int cast
            // truncates toward zero.
            int newHeight = (int)((_finishHeight - _startHeight) * interpolatedTime + _startHeight);
            _view.getLayoutParams().height = newHeight;
            _view.requestLayout();

            int newTranslateY = (int)((_finishTranslateY - _startTranslateY) * interpolatedTime + _startTranslateY);
            _draggableView.setTranslateY(newTranslateY);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * True because the animation changes the view's layout height.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Callbacks fired by the expand and collapse animations that carry listeners; the snap-back
     * animations from animationView notify nothing.
     */
    public static interface ScrollViewActionListener {

        public void onExpandStart();

        public void onExpandEnd();

        public void oncollapsedStart();

        public void oncollapsedEnd();

    }
}
