/*
 * Turns a scroll view into a two-state panel: a top window view is pulled down or tapped to grow
 * from a resource-defined initial height to expandHeight, while a DraggableView behind it shifts
 * its translation by a scaled amount. dispatchTouchEvent picks one of two handlers at each
 * ACTION_DOWN from the window's current height, and the expand listener switches later events of
 * that gesture to the expanded handler. Both handlers resize the window from distances the two
 * TouchTool instances derive from the finger's offset to startY, and hand the end of the motion to
 * ExpandTwoViewAnimation. Callers must run setViewWindow and setBackgroundView before
 * setSizeParams, which reads both views and builds the reusable animations.
 */
package com.elrelio.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.util.TouchTool;

public class AnimationScrollView extends ObservableScrollView implements View.OnClickListener {

    private boolean pulling;
    /**
     * Y coordinate, parentViewHeight minus actionsHeight, below which expanded-mode touches are
     * passed to the normal scroll view handling so the action buttons still respond.
     */
    private int actionButtomY;
    private boolean isShowButtons;
    private DraggableView backgroundView;
    private View windowView;
    /**
     * Background translation used when the window is expanded; initBackgroundTranslateY is the
     * collapsed one, read from backgroundView when setSizeParams runs.
     */
    private int finalBackgroundTranslateY;
    private int initBackgroundTranslateY;
    private float startY;
    private TouchTool touchToolWindow;
    private TouchTool touchToolBackground;
    /**
     * Whether the drag origin has already been re-anchored at scroll top during the current
     * gesture.
     */
    private boolean resetStart;
    private int windowInitHeight;
    /**
     * Window height beyond which a pull-down stops following the finger and animates the rest of
     * the way open.
     */
    private int pullDownBreakPoint;
    private float currentY;
    private boolean isExpanded;
    /**
     * Chooses which touch handler runs; recomputed on every ACTION_DOWN and also set to true when
     * an expand animation starts.
     */
    private boolean activateRealView;
    private int expandHeight;
	private ScrollViewActionListener mScrollViewActionListener;
	/**
	 * Set when the last expanded-mode move went up by more than half a pixel; on release it
	 * chooses collapsing over springing back open.
	 */
	private boolean slideUp;
	/**
	 * Zero means no move has been seen yet in this gesture, so both handlers skip their direction
	 * tests on the first ACTION_MOVE.
	 */
	private float previousY;
	private Animation expandAnimation;
	private Animation collapsedAnimation;
	private Interpolator interpolator;

    public AnimationScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AnimationScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimationScrollView(final Context context) {
        super(context);
        init(context);
    }

    /**
     * Tapping the window starts the prebuilt expand animation through onClick, so setSizeParams
     * must have run before the first tap.
     */
    public void setViewWindow(final View windowView){
        this.windowView = windowView;
        this.windowView.setOnClickListener(this);
    }

    /**
     * Empty hook called from every constructor.
     */
    public void init(final Context context) {

    }

	public void setBackgroundView(final DraggableView backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * Example: parentViewHeight 1000, titleHeight 200 and actionsHeight 150 give expandHeight 800
     * and actionButtomY 850 with buttons shown; actionsHeight 0 disables the button pass-through.
     * backgroundView must already be set, as its current translation becomes the collapsed offset.
     */
    public void setSizeParams(int parentViewHeight, int titleHeight, int actionsHeight) {
        this.expandHeight = parentViewHeight - titleHeight;
        this.windowInitHeight = getContext().getResources().getDimensionPixelSize(R.dimen.job_offer_window_init_height);
        this.actionButtomY = parentViewHeight - actionsHeight;
        this.isShowButtons = (actionsHeight != 0);
        this.pullDownBreakPoint = getContext().getResources().getDimensionPixelSize(R.dimen.job_offer_pull_down_break_point);
        this.initBackgroundTranslateY = backgroundView.getTranslateY();
        this.finalBackgroundTranslateY = (int) -(titleHeight / TouchTool.RATE_SLOW);
        initAnimation();
    }

	/**
	 * Builds the two reusable animations; both share one DecelerateInterpolator, and each carries
	 * the listener that updates isExpanded and notifies mScrollViewActionListener.
	 */
	private void initAnimation() {
		interpolator = new DecelerateInterpolator(1.4f);
        this.collapsedAnimation = new ExpandTwoViewAnimation(windowView,
                expandHeight, windowInitHeight,
                backgroundView, 
                finalBackgroundTranslateY,initBackgroundTranslateY);
        this.collapsedAnimation.setAnimationListener(collapsedListener);
        this.collapsedAnimation.setInterpolator(interpolator );
        
        this.expandAnimation = new ExpandTwoViewAnimation(windowView,
                windowInitHeight, expandHeight,
                backgroundView, 
                initBackgroundTranslateY, finalBackgroundTranslateY);
        this.expandAnimation.setInterpolator(interpolator);
        this.expandAnimation.setAnimationListener(expandListener);
	}
    
    /**
     * The handler is fixed for the whole gesture at ACTION_DOWN: a window shorter than
     * expandHeight means collapsed handling, otherwise expanded handling. currentY is refreshed
     * first because both handlers read it.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        currentY = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            previousY = 0;
            if ((windowView).getHeight() < AnimationScrollView.this.expandHeight) {
                activateRealView = false;
            } else {
                activateRealView = true;
            }
        }
        return activateRealView ? processEventActivateRealView(event) : processEventUnActivateRealView(event);
    }

	/**
	 * Parallax: while the content scroll is less than windowInitHeight, the background moves up by
	 * the scroll divided by RATE_SLOW; past that point it keeps its last offset.
	 */
	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		if(getScrollY()<windowInitHeight){
		
			backgroundView.setTranslateY((int) (initBackgroundTranslateY-getScrollY()/TouchTool.RATE_SLOW));
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
    
    /**
     * Expanded-mode handling: a drag that starts below the window resizes it and the background
     * live, and release either collapses or springs back to full height.
     */
    private boolean processEventActivateRealView(final MotionEvent event) {
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
            startY = currentY;
            touchToolWindow = new TouchTool(windowView.getHeight());
            touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
        }
        // Gestures that start at or above expandHeight, inside the expanded window, return false
        // without calling super, so this view does not handle them.
        if(startY > expandHeight) {
            if(action == MotionEvent.ACTION_MOVE){
				if (touchToolWindow != null) {
                    final int windowHeight = touchToolWindow.getScrollY(currentY - startY);
                    windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));

                    backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
					// A half-pixel threshold keeps tiny upward jitter from counting as a slide up;
					// the flag reflects only the most recent move.
					if(previousY!= 0 && (currentY - previousY )<-0.5){
						slideUp = true;
					}else{
						slideUp = false;
					}
                }
                previousY = currentY;
            }
            if (action == MotionEvent.ACTION_UP) {
                if (touchToolWindow != null) {
                    final int windowHeight = touchToolWindow.getScrollY(currentY - startY);
                    // Collapsing uses collapsedListener, so isExpanded becomes false and the
                    // collapse callbacks fire when it ends.
                    if(slideUp){
                    	collapsedView(windowView,windowHeight,windowInitHeight, backgroundView,backgroundView.getTranslateY(),initBackgroundTranslateY);
                    	pulling = false;
                    }else{
                    	// animationView attaches no listener, so springing back open leaves
                    	// isExpanded and the callbacks untouched.
                    	animationView(windowView,windowHeight,expandHeight, backgroundView,backgroundView.getTranslateY(), finalBackgroundTranslateY);

                    }
                }
                
            }

			// An IllegalArgumentException from the parent dispatch is caught here, and the event
			// then counts as handled.
			if (isShowButtons && event.getY() > AnimationScrollView.this.actionButtomY) {
                try {
                    return super.dispatchTouchEvent(event);
                } catch (final IllegalArgumentException e) {
                }
            }
            return true;
        }
        return false;
    }

	/**
	 * Collapsed-mode handling: pulling down at scroll top grows the window with the finger until
	 * the break point, pulling up shrinks it again, and release animates it back to
	 * windowInitHeight.
	 */
	private boolean processEventUnActivateRealView(final MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = currentY;
                resetStart = false;
                // pulling decides below whether events are consumed here or passed to the scroll
                // view's own scrolling.
                pulling = false;
                touchToolWindow = new TouchTool(windowView.getHeight());
                touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag origin is re-anchored once, at the first move seen at scroll top.
                // Otherwise distance scrolled before reaching the top would count as pull.
                // resetStart is cleared on ACTION_DOWN and ACTION_UP.
                if (!resetStart && getScrollY() == 0) {
                    startY = currentY;
                    resetStart = true;
                    // Only the background tool is reseeded; touchToolWindow keeps the window
                    // height captured on ACTION_DOWN.
                    touchToolBackground = new TouchTool(backgroundView.getTranslateY()).setRate(TouchTool.RATE_SLOW);
                }
                if (touchToolWindow != null) {
                    final int windowHeight = touchToolWindow.getScrollY(currentY - startY);
                    // Pulldown
                    if (previousY != 0 && currentY - previousY > 0 && currentY - startY > 0) {
                        // Away from scroll top the move is not taken over, and the content scrolls
                        // normally through super.
                        if (getScrollY() == 0) {
                            windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));
                            backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                            pulling = true;
                            // Break point, animation the rest of way
                            if (windowHeight > pullDownBreakPoint) {
                                // The expand animation runs with expandListener, whose start sets
                                // activateRealView, so the rest of this gesture goes to the
                                // expanded handler.
                                expandView(windowView,windowHeight,expandHeight, backgroundView,backgroundView.getTranslateY(), finalBackgroundTranslateY);
                            }
                        }
                    }
                    // Pullup
                    if (previousY != 0 && currentY - previousY < 0 && windowView.getHeight() > windowInitHeight) {
                        windowView.setLayoutParams(new LinearLayout.LayoutParams(windowView.getWidth(), windowHeight));
                        backgroundView.setTranslateY(touchToolBackground.getScrollY(currentY - startY));
                    }
                }

                previousY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                resetStart = false;
                // Releasing with the window partly open always returns it to the initial height
                // and consumes the event, whether or not the finger had passed the break point.
                if (windowView.getHeight() > windowInitHeight) {
                    animationView(windowView,windowView.getHeight(), windowInitHeight, backgroundView,backgroundView.getTranslateY(), initBackgroundTranslateY);
                    return true;
                }
                break;
            default:
                break;
        }
        // While a pull-down is in progress the event is consumed so the scroll view does not also
        // scroll.
        if (pulling) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Snaps both views without animation to the state recorded in isExpanded, which only the
     * listener-carrying animations update.
     */
    public void resetSliderView() {
        // Position
        if (isExpanded) {
            resetViewExpand();
        } else {
            resetViewcollapsed();
        }
    }

    private void resetViewExpand() {
        windowView.getLayoutParams().height = expandHeight;
        windowView.getLayoutParams().width = LinearLayout.LayoutParams.FILL_PARENT;
        windowView.requestLayout();
        backgroundView.setTranslateY(finalBackgroundTranslateY);
    }

    private void resetViewcollapsed() {
        windowView.getLayoutParams().height = windowInitHeight;
        windowView.getLayoutParams().width = LinearLayout.LayoutParams.FILL_PARENT;
        windowView.requestLayout();
        backgroundView.setTranslateY(initBackgroundTranslateY);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Same animation as animationView but with expandListener, so isExpanded and the expand
     * callbacks follow.
     */
    private void expandView(final View view, final int viewStartAnimationHeight, final int viewEndAnimationHeight, final DraggableView bgView,final int bgstartTranslateY,final int bgEndTranslateY) {
        final Animation anim = new ExpandTwoViewAnimation(view,viewStartAnimationHeight, viewEndAnimationHeight,bgView,bgstartTranslateY,bgEndTranslateY);
        anim.setAnimationListener(expandListener);
        anim.setInterpolator(interpolator );
        view.startAnimation(anim);
    }
    
    private void collapsedView(final View view, final int viewStartAnimationHeight, final int viewEndAnimationHeight, final DraggableView bgView,final int bgstartTranslateY,final int bgEndTranslateY) {
        final Animation anim = new ExpandTwoViewAnimation(view,viewStartAnimationHeight, viewEndAnimationHeight,bgView,bgstartTranslateY,bgEndTranslateY);
        anim.setAnimationListener(collapsedListener);
        anim.setInterpolator(interpolator);
        view.startAnimation(anim);
    }
    
    
    /**
     * Reuses the instance built in initAnimation, which starts from windowInitHeight and the
     * collapsed background offset.
     */
    private void expandView() {
        windowView.startAnimation(this.expandAnimation);
    }
    
    private void collapsedView() {
        windowView.startAnimation(this.collapsedAnimation);
    }
    
    
    /**
     * Carries no listener: isExpanded, activateRealView and the callbacks stay as they are.
     */
    private void animationView(final View view, final int viewStartAnimationHeight, final int viewEndAnimationHeight, final DraggableView bgView,final int bgstartTranslateY,final int bgEndTranslateY) {
        final Animation anim = new ExpandTwoViewAnimation(view,viewStartAnimationHeight, viewEndAnimationHeight,bgView,bgstartTranslateY,bgEndTranslateY);
        view.startAnimation(anim);
    }

   /**
    * Runs for 250 ms and on each frame sets the window's layout height and the background
    * translation by linear interpolation between the given endpoints.
    */
   private static class ExpandTwoViewAnimation extends Animation {
        private final View _view;
        private final int _startHeight;
        private final int _finishHeight;
        private final DraggableView _draggableView;
        private final int _startTranslateY;
        private final int _finishTranslateY;

	public ExpandTwoViewAnimation(final View view, int viewStartAnimationHeight, final int viewEndAnimationHeight, DraggableView bgView,int bgstartTranslateY,int bgEndTranslateY) {
            _view = view;
            _startHeight = viewStartAnimationHeight;
            _finishHeight = viewEndAnimationHeight;
            _draggableView = bgView;
            _startTranslateY = bgstartTranslateY;
            _finishTranslateY = bgEndTranslateY;
            setDuration(250);
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            // Example: start 300, finish 800 and interpolatedTime 0.5 give 300 + 500 × 0.5 = 550;
            // the cast truncates any fraction.
            final int newHeight = (int)((_finishHeight - _startHeight) * interpolatedTime + _startHeight);
            _view.getLayoutParams().height = newHeight;
            _view.requestLayout();

            final int newTranslateY = (int)((_finishTranslateY - _startTranslateY) * interpolatedTime + _startTranslateY);
            _draggableView.setTranslateY(newTranslateY);
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true tells the framework that this animation changes the view's size.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

	/**
	 * Only the window view registers this class as click listener, so any tap on it starts the
	 * prebuilt expand animation.
	 */
	@Override
	public void onClick(View view) {
		AnimationScrollView.this.expandView();
	}
	
	private Animation.AnimationListener expandListener = new Animation.AnimationListener() {

		
	    	// Switching activateRealView here routes the following touch events to the expanded
	    	// handler before the next ACTION_DOWN.
	    	@Override
			public void onAnimationStart(final Animation animation) {
	            activateRealView = true;
	            if(AnimationScrollView.this.mScrollViewActionListener!=null){
	            	AnimationScrollView.this.mScrollViewActionListener.onExpandStart();
	            }
	        }

	        @Override
			public void onAnimationRepeat(final Animation animation) {
	        }

	        @Override
			public void onAnimationEnd(final Animation animation) {
	            isExpanded = true;
	            if(AnimationScrollView.this.mScrollViewActionListener!=null){
	            	AnimationScrollView.this.mScrollViewActionListener.onExpandEnd();
	            }
	        }
	};
	
	private Animation.AnimationListener collapsedListener = new Animation.AnimationListener() {

	    	@Override
			public void onAnimationStart(final Animation animation) {
	            if(AnimationScrollView.this.mScrollViewActionListener!=null){
	            	AnimationScrollView.this.mScrollViewActionListener.oncollapsedStart();
	            }
	        }

	        @Override
			public void onAnimationRepeat(final Animation animation) {
	        }

	        // activateRealView is not cleared here; the next ACTION_DOWN recomputes it from the
	        // window height.
	        @Override
			public void onAnimationEnd(final Animation animation) {
	        	 isExpanded = false;
		            if(AnimationScrollView.this.mScrollViewActionListener!=null){
		            	AnimationScrollView.this.mScrollViewActionListener.oncollapsedEnd();
		            }
	        }
	};
		

	/**
	 * Callbacks fire only from animations carrying expandListener or collapsedListener, so the
	 * spring-back and release animations built by animationView never trigger them.
	 */
	public static interface ScrollViewActionListener{
		public void onExpandStart();
		public void onExpandEnd();
		public void oncollapsedStart();
		public void oncollapsedEnd();
	}

	public ScrollViewActionListener getScrollViewActionListener() {
		return mScrollViewActionListener;
	}

	public void setScrollViewActionListener(
			ScrollViewActionListener mScrollViewActionListener) {
		this.mScrollViewActionListener = mScrollViewActionListener;
	}
}
