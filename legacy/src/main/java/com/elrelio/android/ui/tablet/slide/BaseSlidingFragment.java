/*
 * Base for right-docked panels stacked on a tablet screen, each wrapping a subclass view in a
 * SlidingLayer that opens after its first layout. addSlide commits the fragment with a back stack
 * entry and pushes its tag onto NavigationFragment's shared list, so the top panel's tag is always
 * last. Panels use that list to reach the panel below (size-2) and the one two below (size-3).
 * Opening a panel shifts the panel below left by the margin and hides the one two below; closing
 * pops the tag, shifts the panel below back and shows the one two below again. Clicks reach
 * subclasses only while the panel is ready, and updateUI runs once after opening.
 */
package com.elrelio.android.ui.tablet.slide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.slidinglayer.SlidingLayer;
import com.elrelio.android.R;
import com.elrelio.android.ui.tablet.NavigationFragment;

public abstract class BaseSlidingFragment extends Fragment implements SlidingLayer.OnInteractListener, View.OnClickListener {

    private FragmentManager fragmentManager;

    private SlidingLayer slidingLayer;
    /**
     * Argument key; false drops the left margin so the layer fills the container's width, absent
     * or true uses the margin dimension.
     */
    public static final String IS_LAYER_MARGIN  = "is_layer_margin";
    /**
     * Argument key; false opens the layer at once without animation.
     */
    public static final String IS_ANIMATE_OPEN  = "is_animate_open";
    private int slidingLayerWidth;
    private int slidingLayerMarginWidth;
    private int containerWidth;
    /**
     * Tag used both for the fragment transaction and for this panel's entry in
     * NavigationFragment's list.
     */
    private String fragmentTransactionTag;

    protected FragmentActivity context;

    /**
     * Subclasses set this while loading; drawViewsOnReady skips updateUI until it is false and
     * drawViewsOnReady is called again.
     */
    protected boolean isGettingData = false;
    /**
     * Set after the first updateUI, so the subclass UI is drawn only once per instance.
     */
    private boolean isViewShown     = false;
    protected boolean isOpened      = false;

    /**
     * Gates onClick: true after the open finishes and after a narrow animation ends, false while
     * narrowing.
     */
    private boolean isReadyToAction = false;

    /**
     * Each animation sets its own flag and clears the other, so a repeated enlarge or narrow does
     * nothing until the opposite one has run; both start false, so the first call of either runs.
     */
    private boolean isEnlargeDone   = false;
    private boolean isNarrowDone    = false;

    private boolean isAnimateOpen = true;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null){

            if (args.getBoolean(IS_LAYER_MARGIN, true)){
                slidingLayerMarginWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.sliding_layer_margin_with);
            }else{
                slidingLayerMarginWidth = 0;
            }

            isAnimateOpen = args.getBoolean(IS_ANIMATE_OPEN, true) ;
        } else {
            slidingLayerMarginWidth = getActivity().getResources().getDimensionPixelSize(R.dimen.sliding_layer_margin_with);
        }
        // Container must already be laid out for this width to be non-zero.
        containerWidth = container.getWidth();

        // Example: a 1280 px container with a 200 px margin gives a 1080 px layer; with the margin
        // off it is 1280 px.
        slidingLayerWidth = containerWidth - slidingLayerMarginWidth;

        slidingLayer = new SlidingLayer(getActivity());
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(slidingLayerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Right-aligned, so the margin strip on the left shows the panel underneath.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        slidingLayer.setLayoutParams(rlp);

        slidingLayer.setShadowWidthRes(R.dimen.sliding_layer_shadow_width);
        slidingLayer.setShadowDrawable(R.drawable.sidebar_shadow);

        // stick the layer to the right edge
        slidingLayer.setStickTo(SlidingLayer.STICK_TO_RIGHT);

        slidingLayer.setCloseOnTapEnabled(false);

        slidingLayer.addView(onCreateView(inflater, container));

        slidingLayer.setOnInteractListener(this);

        // The layer cannot open before it has a size, so opening waits for the first layout; the
        // listener removes itself so later layouts do not call openSlide again.
        slidingLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                openSlide(isAnimateOpen);
                slidingLayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Dragging stays off until onOpened enables it, so the user cannot drag the layer while it
        // opens.
        slidingLayer.setSlidingEnabled(false);

        return slidingLayer;
    }

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void onReadyToActionClick(View v);

    protected abstract void updateUI();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Animated close; the layer's onClose and onClosed callbacks then pop the tag and the back
     * stack entry.
     */
    public void onBackPressed()
    {
        slidingLayer.closeLayer(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // context and fragmentManager are only set here, and onClosed and every neighbour lookup
        // use fragmentManager.
        context = getActivity();
        fragmentManager = context.getSupportFragmentManager();
    }

    public BaseSlidingFragment()
    {}

    /**
     * Uses a fixed container id and a time-based tag.
     */
    public void addSlide(FragmentActivity context) {
        addSlide(context, 498797979);
    }

    public void addSlide(FragmentActivity context, int id) {
        // Default tag is the current time in milliseconds as a string.
        addSlide(context, id, String.valueOf(System.currentTimeMillis()));
    }

    public void addSlide(FragmentActivity context, String fragmentTransactionTag) {
        addSlide(context, 498797979, fragmentTransactionTag);
    }

    /**
     * A null context adds nothing and records no tag.
     */
    public void addSlide(FragmentActivity context, int id, String fragmentTransactionTag) {
        if (context != null)
        {
            FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
            this.fragmentTransactionTag = fragmentTransactionTag;
            fragmentTransaction.add(id, this, this.fragmentTransactionTag);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // The tag is pushed while the commit is still pending, so when this panel opens its
            // own tag is already last in the list.
            NavigationFragment.addSlidingFragmentTransaction(this.fragmentTransactionTag);
        }
    }

    protected void openSlide(boolean isAnimateOpen)
    {
        // An already open layer is left as it is.
        if (slidingLayer.isOpened() == false){
            slidingLayer.openLayer(isAnimateOpen);

            // The layer calls onOpened only at the end of an animated open, so an instant open
            // calls it here.
            if (!isAnimateOpen) {
                onOpened();
            }
        }
    }

    @Override
    public void onOpen() {
        // This panel is last in the list, so the panel below it, at size-2, is shifted left to
        // make room.
        enlargeMinus1Fragment();
    }

    @Override
    public void onClose() {
        // Only a layer that is still open pops its tag; with tags [A,B,C] and C closing, C is
        // popped, B (now last) is narrowed back and A (size-2) is shown again.
        if (slidingLayer.isOpened()) {
            NavigationFragment.popSlidingFragmentTransaction();
            narrowMinus1Fragment();
            showMinus2Fragment();
        }
    }

    @Override
    public void onOpened() {
        slidingLayer.setSlidingEnabled(true);
        isReadyToAction = true;
        isOpened = true;

        drawViewsOnReady();
    }

    @Override
    public void onClosed() {
        // Pops the back stack entry added by addSlide, which removes this fragment.
        fragmentManager.popBackStack();
    }

    private void hideMinus2Fragment() {
        // Index size-3 needs at least three tags; with [A,B,C] and C opening, A is hidden.
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 2) {
            String previousFragmentTag = NavigationFragment.getSlidingLayerFragmentTransactionList().get(NavigationFragment.getSlidingLayerFragmentTransactionList().size()-3);
            Fragment previousFragment  = fragmentManager.findFragmentByTag(previousFragmentTag);
            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).getSlidingLayer().setVisibility(View.INVISIBLE);
                FragmentTransaction ft = fragmentManager.beginTransaction();
        	    ft.hide(previousFragment);
            	ft.commit();
            }
        }
    }

    private void showMinus2Fragment() {
        // Runs after the top tag was popped; with [A,B] left, A at size-2 is shown.
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 1)
        {
            String previousFragmentTag = NavigationFragment.getSlidingLayerFragmentTransactionList().get(NavigationFragment.getSlidingLayerFragmentTransactionList().size()-2);
            Fragment previousFragment  = fragmentManager.findFragmentByTag(previousFragmentTag);
            if (previousFragment != null) {
                ((BaseSlidingFragment) previousFragment).getSlidingLayer().setVisibility(View.VISIBLE);
                FragmentTransaction ft = fragmentManager.beginTransaction();
        	    ft.show(previousFragment);
            	ft.commit();
            }
        }
    }

    private void narrowMinus1Fragment() {
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 0)
        {
            // After the pop the last tag is the panel that was below the closing one.
            String previousFragmentTag = NavigationFragment.getSlidingLayerFragmentTransactionList().get(NavigationFragment.getSlidingLayerFragmentTransactionList().size()-1);
            Fragment previousFragment = fragmentManager.findFragmentByTag(previousFragmentTag);
            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).narrowCurrentFragment();
            }
        }
    }

    private void enlargeMinus1Fragment() {
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 1) {
            // size-2 because the opening panel's own tag is last.
            String previousFragmentTag = NavigationFragment.getSlidingLayerFragmentTransactionList().get(NavigationFragment.getSlidingLayerFragmentTransactionList().size()-2);
            Fragment previousFragment  = fragmentManager.findFragmentByTag(previousFragmentTag);
            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).enlargeCurrentFragment();
            }
        }
    }

    public void enlargeCurrentFragment() {
        // Dragging is turned off even when the panel is already enlarged.
        slidingLayer.setSlidingEnabled(false);

        if (!isEnlargeDone) {

            View layerParent = (View) slidingLayer.getParent();

            // Moves the layer's parent left by the margin width, e.g. 0 to -200 px for a 200 px
            // margin, over 200 ms; fill-after keeps it shifted when the animation ends.
            Animation animation  = new TranslateAnimation(
                    Animation.ABSOLUTE,
                    0f,
                    Animation.ABSOLUTE,
                    (float)-this.slidingLayerMarginWidth,
                    Animation.ABSOLUTE,
                    0,
                    Animation.ABSOLUTE,
                    0);

            animation.setFillAfter(true);
            animation.setDuration(200);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The panel two below is hidden only after this panel has finished shifting.
                    hideMinus2Fragment();

                        isEnlargeDone = true;
                        isNarrowDone = false;
                }
            });

            layerParent.startAnimation(animation);
        }
    }

    public void narrowCurrentFragment() {
        if (!isNarrowDone) {
            slidingLayer.setSlidingEnabled(false);
            // Clicks are blocked for the 80 ms it takes to slide back from -margin to 0.
            isReadyToAction = false;

            View layerParent = (View) slidingLayer.getParent();
            Animation animation  = new TranslateAnimation(
                    Animation.ABSOLUTE,
                    -this.slidingLayerMarginWidth,
                    Animation.ABSOLUTE,
                    0,
                    Animation.ABSOLUTE,
                    0,
                    Animation.ABSOLUTE,
                    0);

            animation.setFillAfter(true);
            animation.setDuration(80);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) { }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dragging and clicks come back only once the panel is back in place.
                    slidingLayer.setSlidingEnabled(true);
                    isReadyToAction = true;
                    isNarrowDone = true;
                    isEnlargeDone = false;
                }
            });
            layerParent.startAnimation(animation);
        }
    }


    public SlidingLayer getSlidingLayer() {
        return slidingLayer;
    }

    public boolean isReadyToAction() {
        return isReadyToAction;
    }

    public void setReadyToAction(boolean isActived) {
        this.isReadyToAction = isActived;
    }

    @Override
    public void onClick(View v) {
        // Clicks before the layer finishes opening, or while the panel is narrowing, are dropped.
        if (isReadyToAction())
        {
            onReadyToActionClick(v);
        }
    }

    protected void drawViewsOnReady()
    {
        // updateUI runs only when the panel is open, no data is loading and the UI has not been
        // drawn yet; a subclass that clears isGettingData must call this again to draw.
        if (!isGettingData && isOpened && !isViewShown) {
            updateUI();
            isViewShown = true;
        }
    }
}
