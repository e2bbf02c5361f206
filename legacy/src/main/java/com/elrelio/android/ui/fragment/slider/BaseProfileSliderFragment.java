/*
 * Shows a fixed list of user profiles, one per pager page, taken from the fragment arguments on
 * first creation or from saved state after recreation. Each selected page posts a
 * ProfileSliderChangedEvent with that user on the bus, and the slide analytics event is logged for
 * every selection after the first. No further pages are fetched: getData yields an empty list and
 * more data is off by default. init must fill bean before calling super.init, because the parent
 * builds the adapter from bean through initPagerAdapter. A profile tooltip and blinking swipe
 * arrows may be laid over the pager container.
 */
package com.elrelio.android.ui.fragment.slider;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BasePagerUnLimitedAdapter;
import com.elrelio.android.adapter.ProfileSliderPagerAdapter;
import com.elrelio.android.event.ProfileSliderChangedEvent;
import com.elrelio.android.ui.view.ToolTipView;
import com.elrelio.android.ui.view.animation.ZoomOutPageTransformer;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.BusProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseProfileSliderFragment extends BaseSliderUnLimitedFragment<UserBean> {

    protected String beanId;
    /**
     * Skips analytics for the first selection, which is the one made by selectCurrentItem rather
     * than by the user.
     */
    protected boolean isFirstLoad = true;
    /**
     * Index of the profile to show first, read from TAG_CURRENT_ITEM with 0 as the default.
     */
    public int currentItem;
    public static final String
            TAG_BEAN_ID = "tag_bean_id",
            TAG_CURRENT_ITEM = "tag_current_item";

    /**
     * Static and keyed by the runtime class name, so each subclass shows the swipe arrows at most
     * once while the process keeps this class loaded.
     */
    private static Map<String, Boolean> tutorialArrowsShowing = new HashMap<String, Boolean>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init, which reads it to decide whether to center-lock the pager's
        // children.
        disableViewPagerPartial = true;
        // page is read here only from arguments; on recreation super.init restores page from the
        // saved state itself.
        if (savedInstanceState == null && getArguments() != null) {
            bean = getArguments().getParcelableArrayList(TAG_BLOCK_BEAN);
            page = getArguments().getInt(TAG_PAGE);
        } else if (savedInstanceState != null) {
            bean = savedInstanceState.getParcelableArrayList(TAG_BLOCK_BEAN);
        }
        analyticsContext = "profile";
        super.init(savedInstanceState);
        disableRequestAtStart = true;
        withoutBackground = true;
        if (getArguments() != null) {
            currentItem = getArguments().getInt(TAG_CURRENT_ITEM, 0);
            beanId = getArguments().getString(TAG_BEAN_ID);
        }
        // Deferred until the pager is laid out.
        if (savedInstanceState == null) {
            pager.post(new Runnable() {
                @Override
                public void run() {
                    selectCurrentItem();
                }
               });
        }
        // The true argument draws pages in reverse order so the zoom transform overlaps correctly.
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
    }

    /**
     * Selects currentItem to post its ProfileSliderChangedEvent. setCurrentItem on a pager already
     * at that item does not fire onPageSelected, so the item is then reported by hand.
     */
    protected void selectCurrentItem() {
        if (pager.getCurrentItem() == currentItem) {
            onPageSelected(currentItem);
        } else {
            pager.setCurrentItem(currentItem);
        }
    }

    @Override
    protected void manageTooltip() {
        // Replaces the parent's slider tooltip: nothing is shown while the general tooltip setting
        // is on, and the arrows are added whether or not the profile tooltip is.
        if (!(Boolean) SettingsManager.getInstance(context).isShowToolTip()) {
            if ((Boolean) SettingsManager.getInstance(context).showProfileToolTip()) {
                toolTipView = new ToolTipView(getActivity(), R.layout.profile_tutorial, "TOOLTIP_PROFILE");
                RelativeLayout swipeProfileToolTip = (RelativeLayout) toolTipView.findViewById(R.id.tooltipSwipeProfile);
                swipeProfileToolTip.setVisibility(View.VISIBLE);
                pagerContainer.addView(toolTipView);
            }
            manageArrows();
        }
    }

    private void manageArrows() {
        String className = getClass().getName();
        if (!tutorialArrowsShowing.containsKey(className)) {
            LayoutInflater tutoInflater = LayoutInflater.from(getActivity());
            View tutoArrows = tutoInflater.inflate(R.layout.profile_tutorial_arrows, null);
            final ImageView icLeft = (ImageView) tutoArrows.findViewById(R.id.icSwipeLeft);
            final ImageView icRight = (ImageView) tutoArrows.findViewById(R.id.icSwipeRight);
            addFadeAnimation(icLeft);
            addFadeAnimation(icRight);
            pagerContainer.addView(tutoArrows);
        }
        // Recorded even when the arrows were already shown, so later instances of the same class
        // skip them.
        tutorialArrowsShowing.put(className, true);
    }

    private void addFadeAnimation(final ImageView imageView) {
        final AlphaAnimation blinkanimation;
        // Fades from opaque to transparent over 500 ms. A repeat count of 2 with REVERSE gives
        // three runs (out, in, out), so the arrow blinks for 1500 ms. The blink starts 3000 ms
        // after this call.
        blinkanimation = new AlphaAnimation(1, 0);
        blinkanimation.setDuration(500);
        blinkanimation.setInterpolator(new LinearInterpolator());
        blinkanimation.setRepeatCount(2);
        blinkanimation.setRepeatMode(Animation.REVERSE);
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.startAnimation(blinkanimation);
            }
        }, 3000);

        blinkanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The last run ends transparent, and hiding the view keeps it from reappearing
                // when the animation is cleared.
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onPostExecuteRequestDataNext() {
        // Posted so that it runs after the parent has recentered the pager, and then reports the
        // current page again with its possibly new user.
        pager.post(new Runnable() {
            @Override
            public void run() {
                onPageSelected(pager.getCurrentItem());
            }
        });
    }

    @Override
    protected ArrayList<UserBean> getData() {
        // This slider never loads more users, so a next-page request appends nothing.
        return new ArrayList<UserBean>();
    }

    @Override
    protected void onGetDataFailed() {
     // no error management
    }

    @Override
    public BasePagerUnLimitedAdapter initPagerAdapter(FragmentManager fm) {
        return new ProfileSliderPagerAdapter(fm, (ArrayList<UserBean>) bean, analyticsPrevContext);
    }

    @Override
    public int getSliderFragmentLayoutRes() {
        return R.layout.fragment_empty_viewpager;
    }

    @Override
    protected void onEmptyButtonClick() {
        // no data
    }

    @Override
    public boolean getDefaultHasMoreData() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike the parent, which logs once per load, analytics is logged on every selection
        // except the very first.
        if (!isFirstLoad) {
            EventLoggerElrelio.onSlideEvent(context, getAnalyticsContext(), analyticsPrevContext);
        }
        isFirstLoad = false;
        if (!isLoading && (position == adapter.getCount() - 1) && adapter.isHasMoreData()) {
            requestDataNext();
        }
        currentSelectedPage = position;
        // A position at or beyond bean.size() posts nothing, since no user exists for it.
        if (position < bean.size()) {
            BusProvider.getInstance().post(new ProfileSliderChangedEvent((UserBean) bean.get(position)));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the list under the key that init reads back on recreation.
        outState.putParcelableArrayList(BaseSliderUnLimitedFragment.TAG_BLOCK_BEAN, (ArrayList<? extends Parcelable>) bean);
        super.onSaveInstanceState(outState);
    }
}
