/*
 * A welcome carousel of four fixed slides shown in a parallax pager with a circle page indicator,
 * and it logs an analytics event each time the user moves to a new slide. The pager is built in
 * code in onCreateView and wired up in onActivityCreated. onViewStateRestored then re-selects the
 * saved page while analytics logging is switched off. The registered flag comes from
 * F2FCategoriesEvent posts received over the event bus, is saved with the instance state, and sets
 * the registration status attached to each slide event.
 */
package com.elrelio.android.ui.fragment.block.phone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.andraskindler.parallaxviewpager.ParallaxViewPager;
import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.F2FSliderPagerAdapter;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.F2FSliderBean;
import com.elrelio.core.event.F2FCategoriesEvent;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class F2FWelcomeSliderFragment extends Fragment {

    private final String REGISTERED = "registered";
    private static final String ID = "id";
    private static final String CURRENT_ITEM = "current_item";
    protected ParallaxViewPager pager;
    protected CirclePageIndicator indicator;
    private boolean registered;
    /**
     * View id for the pager. The pager is created in code, so it has no id from the layout, and
     * Android saves and restores a view's state only when the view has an id.
     */
    private int sliderId;
    /**
     * Last selected page. It stays -1 until a page is selected or a saved value is restored.
     */
    private int currentItem = -1;
    /**
     * Set to true while onViewStateRestored moves the pager itself, so that those moves are not
     * logged as user slides.
     */
    private boolean blockFlurryEvent;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On a fresh start a new id is generated. On recreation the saved id is reused, so the
        // pager keeps the same id across rotations and process restarts.
        if (savedInstanceState == null) {
            sliderId = Utils.generateViewId();
        } else {
            sliderId = savedInstanceState.getInt(ID);
            registered = savedInstanceState.getBoolean(REGISTERED);
            currentItem = savedInstanceState.getInt(CURRENT_ITEM);
        }

        pager.setId(sliderId);
        // getData needs getResources(), so it must run while the fragment is attached.
        pager.setAdapter(new F2FSliderPagerAdapter(getChildFragmentManager(), getData()));
        try {
            pager.setBackgroundResource(R.drawable.bkg_f2f_welcome_slider);
        } catch (OutOfMemoryError e) { // not a big deal, we just won't set bkg
        }

        pager.setOverlapPercentage(0.85f);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {

                                                  if (!blockFlurryEvent) {
                                                      Bundle param = new Bundle();
                                                      // Reports "Registered" only after onDataReceived has
                                                      // seen a non-empty F2F list; before any event
                                                      // arrives this reports "Unregistered".
                                                      param.putString("registration_status", registered ? "Registered" : "Unregistered");
                                                      EventLoggerElrelio.onSlideEvent(getActivity(), "f2f_welcome_slider", param);
                                                  }

                                                  // Updated even while logging is blocked, so the
                                                  // delayed re-selection below also stores the
                                                  // restored page here.
                                                  currentItem = position;
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }

        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager is built here, before onActivityCreated uses it, and added to the layout's
        // frame container.
        View v = inflater.inflate(R.layout.f2f_welcome_slider_fragment, null, false);
        FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.viewpagerf2f);
        pager = new ParallaxViewPager(getActivity());
        indicator = (CirclePageIndicator) v.findViewById(R.id.indicator);
        frameLayout.addView(pager);
        return v;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onActivityCreated, so currentItem already holds the saved value. On a fresh
        // start it is still -1, which is not 0, so this path runs as well.
        final int oldSelected = currentItem;
        if (oldSelected != 0 && pager != null) {
            // Jumps to page 0 at once, then 50 ms later to the saved page, both without animation.
            // Logging stays blocked until the second jump is done, so neither jump counts as a
            // user slide.
            blockFlurryEvent = true;
            pager.setCurrentItem(0, false);
            pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(oldSelected, false);
                    blockFlurryEvent = false;
                }
            }, 50);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events are received from the first onResume until onDestroy.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(REGISTERED, registered);
        outState.putInt(ID, sliderId);
        outState.putInt(CURRENT_ITEM, currentItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the four slides from string and drawable resources. The fourth slide has a title and
     * picture but no subtitle.
     */
    private List<F2FSliderBean> getData() {
        F2FSliderBean data1 = new F2FSliderBean();
        data1.setTitle(getResources().getString(R.string.f2f_welcome_slider_title_1));
        data1.setSubTitle(getResources().getString(R.string.f2f_welcome_slider_subtitle_1));
        data1.setPictureId(R.drawable.item1_f2f_slider);
        F2FSliderBean data2 = new F2FSliderBean();
        data2.setTitle(getResources().getString(R.string.f2f_welcome_slider_title_2));
        data2.setSubTitle(getResources().getString(R.string.f2f_welcome_slider_subtitle_2));
        data2.setPictureId(R.drawable.item2_f2f_slider);
        F2FSliderBean data3 = new F2FSliderBean();
        data3.setTitle(getResources().getString(R.string.f2f_welcome_slider_title_3));
        data3.setSubTitle(getResources().getString(R.string.f2f_welcome_slider_subtitle_3));
        data3.setPictureId(R.drawable.item3_f2f_slider);
        F2FSliderBean data4 = new F2FSliderBean();
        data4.setTitle(getResources().getString(R.string.f2f_welcome_slider_title_4));
        data4.setPictureId(R.drawable.item4_f2f_slider);
        List<F2FSliderBean> dataList = new ArrayList<>();
        dataList.add(data1);
        dataList.add(data2);
        dataList.add(data3);
        dataList.add(data4);

        return dataList;

    }

    @Subscribe
    public void onDataReceived(F2FCategoriesEvent f2FCategoriesEvent) {
        // True only when the event carries an F2F list whose data is non-empty, for example three
        // items gives true, and a null list or an empty one gives false.
        boolean data = f2FCategoriesEvent.getMyF2Fs() != null ? CollectionUtils.isNotEmpty(f2FCategoriesEvent.getMyF2Fs().getData()) : false;
        registered = data;
    }

}
