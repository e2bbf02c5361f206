/*
 * Wraps a subclass's content view in a SlidingLayer sized to the container width minus a margin,
 * and opens it after the layer's first layout pass. Sliding fragments are stacked through tags
 * kept in NavigationFragment's list: addSlide adds this fragment to a container in a back-stacked
 * transaction and pushes its tag. When a layer starts opening, the fragment tagged below it shifts
 * left and then hides the one below itself. When it starts closing, its tag is popped, the new
 * last entry slides back and the one before it is shown again. Subclasses supply the content view,
 * updateUI (run once after opening) and click handling.
 */
package com.elrelio.shared.ui.tablet.slide;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.slidinglayer.SlidingLayer;
import com.elrelio.shared.R;
import com.elrelio.shared.ui.tablet.NavigationFragment;

public abstract class BaseSlidingFragment extends Fragment implements SlidingLayer.OnInteractListener,
        View.OnClickListener {

    /**
     * Returned as this fragment's root view; other instances reach it through getSlidingLayer to
     * change its visibility.
     */
    private SlidingLayer slidingLayer;

    /**
     * Subclasses set this while loading; drawViewsOnReady skips updateUI as long as it is true.
     */
    protected boolean isGettingData = false;
    /**
     * Makes updateUI run at most once per instance.
     */
    private boolean isViewShown = false;

    protected boolean isOpened = false;
    /**
     * Gates onClick: true after opening and after a narrow animation ends, false while narrowing.
     */
    private boolean isReadyToAction = false;
    /**
     * The enlarge and narrow flags clear each other when their animations end, so a repeated
     * enlarge or narrow is skipped until the opposite one has run.
     */
    private boolean isEnlargeDone = false;
    private boolean isNarrowDone = false;

    protected FragmentActivity context;
    private FragmentManager fragmentManager;

    private int slidingLayerMarginWidth;
    private int slidingLayerWidth;
    private int containerWidth;

    private boolean isAnimateOpen = true;

    /**
     * Both argument keys default to true when the key is absent.
     */
    public static final String IS_LAYER_MARGIN = "is_layer_margin";
    public static final String IS_ANIMATE_OPEN = "is_animate_open";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getBoolean(IS_LAYER_MARGIN, true)) {
                slidingLayerMarginWidth = getActivity().getResources().getDimensionPixelSize(
                        R.dimen.sliding_layer_margin_with);
            } else {
                slidingLayerMarginWidth = 0;
            }
            // Read only when arguments exist; otherwise the field keeps its initial true.
            isAnimateOpen = args.getBoolean(IS_ANIMATE_OPEN, true);
        } else {
            slidingLayerMarginWidth = getActivity().getResources().getDimensionPixelSize(
                    R.dimen.sliding_layer_margin_with);
        }

        // The container's current width, in pixels; it is 0 if the container has not been laid out
        // yet. Example: a 1000 px container with a 120 px margin gives an 880 px wide layer.
        containerWidth = container.getWidth();
        slidingLayerWidth = containerWidth - slidingLayerMarginWidth;

        // Use a `SlidingLayer` to pull out the fragment.
        slidingLayer = new SlidingLayer(getActivity());

        final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(slidingLayerWidth,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        slidingLayer.setLayoutParams(rlParams);
        slidingLayer.setShadowWidthRes(R.dimen.sliding_layer_shadow_width);
        slidingLayer.setShadowDrawable(R.drawable.sidebar_shadow);
        // stick to the right edge
        slidingLayer.setStickTo(-1);
        // Tapping does not close the layer; closing goes through closeLayer, as in onBackPressed.
        slidingLayer.setCloseOnTapEnabled(false);
        // Calls the abstract two-argument overload, so the subclass's content becomes the layer's
        // only child added here.
        slidingLayer.addView(onCreateView(inflater, container));
        slidingLayer.setOnInteractListener(this);

        // Opening waits for the first global layout so the layer has been measured; the listener
        // removes itself so the open happens only once.
        slidingLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                openSlide(isAnimateOpen);
                slidingLayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Dragging stays off until onOpened turns it on, so the user cannot drag the layer while
        // it is opening.
        slidingLayer.setSlidingEnabled(false);
        return slidingLayer;
    }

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

    public void onBackPressed() {
        // Animated close; this fragment leaves the back stack later, in onClosed, not here.
        slidingLayer.closeLayer(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tag helpers below use fragmentManager, so they need this method to have run first.
        context = getActivity();
        fragmentManager = context.getSupportFragmentManager();
    }

    public void addSlide(FragmentActivity context) {
        // With no container id given, the fixed id 498797979 is used.
        addSlide(context, 498797979);
    }

    public void addSlide(FragmentActivity context, int viewId) {
        // With no tag given, the current time in milliseconds becomes the tag.
        addSlide(context, viewId, String.valueOf(System.currentTimeMillis()));
    }

    public void addSlide(FragmentActivity context, String tag) {
        addSlide(context, 498797979, tag);
    }

    private String fragmentTransactionTag;

    public void addSlide(FragmentActivity context, int viewId, String tag) {
        // A null activity means no transaction and no tag pushed.
        if (context == null) return;
        final FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        fragmentTransactionTag = tag;

        fragmentTransaction.add(viewId, this, fragmentTransactionTag);
        // Putting the add on the back stack is what lets popBackStack in onClosed remove this
        // fragment.
        fragmentTransaction.addToBackStack(null);
        // commit is scheduled rather than run at once, so the tag below is pushed before this
        // fragment's view exists.
        fragmentTransaction.commit();

        NavigationFragment.addSlidingFragmentTransaction(fragmentTransactionTag);
    }

    protected void openSlide(boolean isAnimate) {
        // Opening an already open layer does nothing, including no extra onOpened call.
        if (!slidingLayer.isOpened()) {
            slidingLayer.openLayer(isAnimate);
            // An animated open runs onOpened when the animation ends. Without an animation that
            // callback is not relied on, so onOpened is called here.
            if (!isAnimate) {
                onOpened();
            }
        }
    }

    @Override
    public void onOpen() {
        // The layer has started opening; the fragment directly below is asked to shift left.
        enlargeMinus1Fragment();
    }

    @Override
    public void onClose() {
        // Runs only while the layer still reports itself open, so the stack is unwound once per
        // close.
        if (slidingLayer.isOpened()) {
            NavigationFragment.popSlidingFragmentTransaction();
            narrowMinus1Fragment();
            showMinus2Fragment();
        }
    }

    @Override
    public void onOpened() {
        // Dragging is enabled only once fully open, matching the setSlidingEnabled(false) in
        // onCreateView.
        slidingLayer.setSlidingEnabled(true);
        isReadyToAction = true;
        isOpened = true;
        drawViewsOnReady();
    }

    @Override
    public void onClosed() {
        // Pops the latest back stack entry, which is this fragment's add when it is on top.
        fragmentManager.popBackStack();
    }

    private void hideMinus2Fragment() {
        // Needs at least three tags. With [A, B, C] and C opening, B runs this at the end of its
        // enlarge and hides A (index size - 3).
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 2) {
            String previousFragmentTag = (String) NavigationFragment.getSlidingLayerFragmentTransactionList().get(
                    NavigationFragment.getSlidingLayerFragmentTransactionList().size() - 3);
            Fragment previousFragment = fragmentManager.findFragmentByTag(previousFragmentTag);

            // Every tagged fragment is cast to BaseSlidingFragment. The layer is made invisible as
            // well as the fragment being hidden.
            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).getSlidingLayer().setVisibility(View.INVISIBLE);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.hide(previousFragment);
                ft.commit();
            }
        }
    }

    private void showMinus2Fragment() {
        // After C's tag is popped from [A, B, C], the list is [A, B] and A (index size - 2) is
        // shown again.
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 1) {
            String previousFragmentTag = (String) NavigationFragment.getSlidingLayerFragmentTransactionList().get(
                    NavigationFragment.getSlidingLayerFragmentTransactionList().size() - 2);
            Fragment previousFragment = fragmentManager.findFragmentByTag(previousFragmentTag);

            if (previousFragment != null) {
                ((BaseSlidingFragment) previousFragment).getSlidingLayer().setVisibility(View.VISIBLE);
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(previousFragment);
                ft.commit();
            }
        }
    }

    private void narrowMinus1Fragment() {
        // After the pop, the last tag (B in the example) is narrowed; this fragment itself is
        // skipped.
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 0) {
            String previousFragmentTag = (String) NavigationFragment.getSlidingLayerFragmentTransactionList().get(
                    NavigationFragment.getSlidingLayerFragmentTransactionList().size() - 1);
            Fragment previousFragment = fragmentManager.findFragmentByTag(previousFragmentTag);

            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).narrowCurrentFragment();
            }
        }
    }

    private void enlargeMinus1Fragment() {
        // With [A, B, C] while C opens, B (index size - 2) is enlarged.
        if (NavigationFragment.getSlidingLayerFragmentTransactionList().size() > 1) {
            String previousFragmentTag = (String) NavigationFragment.getSlidingLayerFragmentTransactionList().get(
                    NavigationFragment.getSlidingLayerFragmentTransactionList().size() - 2);
            Fragment previousFragment = fragmentManager.findFragmentByTag(previousFragmentTag);

            if (previousFragment != null && previousFragment != this) {
                ((BaseSlidingFragment) previousFragment).enlargeCurrentFragment();
            }
        }
    }

    public void enlargeCurrentFragment() {
        // Dragging is turned off even when the enlarge has already been done.
        slidingLayer.setSlidingEnabled(false);
        if (isEnlargeDone) return;
        // The parent frame is animated, not the layer, so everything in that container moves.
        final FrameLayout tmpView = (FrameLayout) slidingLayer.getParent();
        // Both coordinate types are 0 (Animation.ABSOLUTE), so the frame moves from x = 0 to x =
        // -margin over 200 ms and fillAfter keeps it there. Example: a 120 px margin shifts it 120
        // px left.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -slidingLayerMarginWidth, 0, 0, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the fragment two below waits until this one has finished moving.
                hideMinus2Fragment();
                isEnlargeDone = true;
                isNarrowDone = false;
            }
        });
        tmpView.startAnimation(animation);
    }

    public void narrowCurrentFragment() {
        // Unlike enlarge, the flag is checked before dragging is turned off, so a skipped narrow
        // leaves dragging as it was.
        if (isNarrowDone) return;
        slidingLayer.setSlidingEnabled(false);
        isReadyToAction = false;
        final FrameLayout tmpView = (FrameLayout) slidingLayer.getParent();
        // Moves the frame from x = -margin back to x = 0 over 80 ms, undoing the enlarge shift.
        TranslateAnimation animation = new TranslateAnimation(0, -slidingLayerMarginWidth, 0, 0, 0, 0, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(80);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                slidingLayer.setSlidingEnabled(true);
                isReadyToAction = true;
                isNarrowDone = true;
                isEnlargeDone = false;
            }
        });
        tmpView.startAnimation(animation);
    }

    public SlidingLayer getSlidingLayer() {
        return slidingLayer;
    }

    @Override
    public void onClick(View v) {
        // Clicks before opening or during a narrow animation are dropped.
        if (isReadyToAction()) {
            onReadyToActionClick(v);
        }
    }

    protected void drawViewsOnReady() {
        // If isGettingData is true when onOpened runs, updateUI is skipped and runs only on a
        // later call made after the flag is cleared.
        if (!isGettingData && isOpened && !isViewShown) {
            updateUI();
            isViewShown = true;
        }
    }

    public boolean isReadyToAction() {
        return isReadyToAction;
    }

    public void setReadyToAction(boolean isActived) {
        this.isReadyToAction = isActived;
    }

    /**
     * Supplies the content placed inside the sliding layer.
     */
    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void updateUI();

    protected abstract void onReadyToActionClick(View v);
}
