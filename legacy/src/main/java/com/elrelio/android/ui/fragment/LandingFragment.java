/*
 * Shows a four-page welcome carousel with login and register buttons. onCreateView wires the views
 * and buttons. onActivityCreated then attaches a LandingPagerAdapter of LandingBackgroundFragment
 * pages, swaps in a custom scroller, and on a fresh start runs a Timer whose RemindTask advances
 * the pager once through every page. The shared fields page and timer link the timer thread to the
 * UI thread, and any touch or onPause cancels the timer. The current page index becomes a screen
 * name through getFromPage, which feeds the analytics events and the register intent extra.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.data.TaplyticsManager;
import com.elrelio.android.ui.phone.AccountActivity;
import com.elrelio.android.ui.phone.LoginActivity;
import com.elrelio.android.ui.phone.OnBoardingActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.account.CoreAccountManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.ViewPagerScroller;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.common.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LandingFragment extends Fragment implements View.OnClickListener {

    private Button loginButton;
    private Button registerButton;
    private ViewPager pager;
    private LandingPagerAdapter adapter;
    private CirclePageIndicator indicator;
    /**
     * Captured once in onCreate, so it is the activity the fragment was first created in; register
     * navigation and analytics calls use it.
     */
    private Context context;
    /**
     * Next pager index for RemindTask to show. It is only incremented and never reset, so
     * auto-advance runs once per fragment instance.
     */
    int page = 0;
    int currentIndex;
    /**
     * Created by pageSwitcher and cancelled by touch, onPause or the last RemindTask tick. A
     * cancelled Timer cannot be rescheduled, so auto-advance does not resume after a pause.
     */
    Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        View root = inflater.inflate(R.layout.fragment_landing, null, false);

        pager = (ViewPager) root.findViewById(R.id.viewpager);

        indicator = (CirclePageIndicator)root.findViewById(R.id.indicator);
        indicator.setFillColor(ContextCompat.getColor(context, R.color.kumquat));
        indicator.setPageColor(Color.WHITE);
        indicator.setStrokeColor(Color.TRANSPARENT);
        // The served ViewPagerIndicator (2.4.1) has no setExtraSpacing: the dots keep its own spacing.
        indicator.setRadius(Utils.convertDpToPx(getActivity(), 5));
        indicator.setCentered(true);

        loginButton = (Button) root.findViewById(R.id.landing_login_button);
        loginButton.setOnClickListener(this);

        registerButton = (Button) root.findViewById(R.id.register_button);
        registerButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        // A limit of 4 exceeds the three neighbours a four-page pager can have, so every page
        // stays alive once created.
        pager.setOffscreenPageLimit(4);
        // Uses the activity's fragment manager rather than a child manager, so the page fragments
        // belong to the activity.
        adapter = new LandingPagerAdapter(getActivity().getSupportFragmentManager());
        pager.setAdapter(adapter);

        indicator.setViewPager(pager);
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the pager stops auto-advance for good; returning false leaves the
                // event to the pager so swiping still works.
                if (timer != null) {
                    timer.cancel();
                }
                return false;
            }
        });

        // Must run after the adapter is set and before the timer starts, so that auto-advance
        // slides use the replaced scroller.
        setViewPagerScroller();

        // Registered on the indicator rather than the pager because setViewPager attaches the
        // indicator as the pager's listener.
        indicator.setOnPageChangeListener(onPageChangeListener);

        // Auto-advance starts only on a fresh creation; after recreation from saved state the user
        // sees a static carousel.
        if (savedInstanceState == null) {
            pageSwitcher(4);
        }

        getFeaturesForTaplytics();

        EventLoggerElrelio.onPageEvent(context, "welcome", null, getParamsForFlurry());
    }

    private Bundle getParamsForFlurry(){
        Bundle bundle = new Bundle();
        bundle.putString("screen", getFromPage());
        return bundle;
    }

    /**
     * Maps the pager's current item to an analytics screen name: 1, 2 and 3 give the matching
     * incentive names, and 0 or any other index falls back to the baseline name.
     */
    private String getFromPage(){
        String param = "welcome_baseline";
        if (pager.getCurrentItem() == 1){
            param = "welcome_incentive_1";
        } else if (pager.getCurrentItem() == 2){
            param = "welcome_incentive_2";
        } else if (pager.getCurrentItem() == 3) {
            param = "welcome_incentive_3";
        }

        return param;
    }

    /**
     * Runs ContentManager.initFeatures on the shared thread pool. Afterwards, on the UI thread,
     * TaplyticsManager is initialised with the application context, but only when the setting
     * allows it and it is not already loaded.
     */
    private void getFeaturesForTaplytics() {
        AsyncTask<Void, Void, Void> features = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... arg0) {
                ContentManager.getInstance(context).initFeatures();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (SettingsManager.getInstance(context).getMeTaplyticsEnabled() && !TaplyticsManager.isTaplyticsLoaded()) {
                    TaplyticsManager.init(context.getApplicationContext());
                }
            }
        };
        features.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            // Also reached when RemindTask calls setCurrentItem and the item changes, so
            // auto-advance counts as sliding too.
            currentIndex = index;

            // The persisted flag makes this first-slide branch fire once across app runs; the
            // logging below repeats on every selection.
            if (!(SettingsManager.getInstance(context).isWelcomeSlided())){
                EventLoggerElrelio.onActionEvent(context, "slided_welcome");
                SettingsManager.getInstance(context).setWelcomeSlided(true);
            }
            EventLoggerElrelio.onPageEvent(context, "welcome", null, getParamsForFlurry());
            EventLoggerElrelio.onActionEvent(context, "slided_welcome");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    public static class LandingBackgroundFragment extends Fragment
    {
        private Context context;
        private static String TAG_INDEX = "tag_index";
        private ImageView background;
        private ImageView logo;
        private TextView title1;
        private TextView title2;
        private TextView title3;

        /**
         * The page index travels in the arguments bundle, so it survives recreation by the
         * state-saving adapter.
         */
        static LandingBackgroundFragment newInstance(int pos) {
            LandingBackgroundFragment fragment = new LandingBackgroundFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(TAG_INDEX, pos);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The instance is kept across configuration changes, so context is taken again from
            // the current activity in onCreateView.
            setRetainInstance(true);

            context = getActivity();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            context = getActivity();
            View root = inflater.inflate(R.layout.fragment_landing_background, null, false);

            background = (ImageView) root.findViewById(R.id.background);
            logo = (ImageView) root.findViewById(R.id.logo);

            title1 = (TextView) root.findViewById(R.id.title1);
            title2 = (TextView) root.findViewById(R.id.title2);
            title3 = (TextView) root.findViewById(R.id.title3);

            // Each index from 0 to 3 reveals its own title views and background. Index 0 alone
            // shows the logo, which is loaded through ImageManager, and any other index leaves the
            // layout's default visibility.
            if (getArguments() != null) {
                title1.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());
                title2.setTypeface(FontLoader.getInstance(context).getOpenSansSemibold());
                title3.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());

                int index = getArguments().getInt(TAG_INDEX);
                if (index == 0) {
                    logo.setVisibility(View.VISIBLE);
                    title1.setVisibility(View.VISIBLE);
                    title1.setText(R.string.onboard_welcome_screen_welcome);
                    background.setImageResource(R.drawable.bkg_onboarding1);
                    ImageManager.getInstance(context).loadImageResource(R.drawable.logo_elrelio_onboarding, logo);
                } else if (index == 1) {
                    title2.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title2.setText(R.string.onboard_welcome_incentive_1_title);
                    title3.setText(R.string.onboard_welcome_incentive_1_subtitle);
                    background.setImageResource(R.drawable.bkg_onboarding2);
                } else if (index == 2) {
                    title2.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title2.setText(R.string.onboard_welcome_incentive_2_title);
                    title3.setText(R.string.onboard_welcome_incentive_2_subtitle);
                    background.setImageResource(R.drawable.bkg_onboarding3);
                } else if (index == 3) {
                    title2.setVisibility(View.VISIBLE);
                    title3.setVisibility(View.VISIBLE);
                    title2.setText(R.string.onboard_welcome_incentive_3_title);
                    title3.setText(R.string.onboard_welcome_incentive_3_subtitle);
                    background.setImageResource(R.drawable.bkg_onboarding4);
                }

            }

            return root;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Each of the four pages reaches this check, but the persisted flag lets only the
            // first one log the welcome page event.
            if (!SettingsManager.getInstance(context).isWelcomeViewed()) {
                EventLoggerElrelio.onPageEvent(context, "welcome");
                SettingsManager.getInstance(context).setWelcomeViewed(true);
            }
        }
    }

    /**
     * Builds all four page fragments up front and hands out those instances from getItem, so
     * getCount is always 4.
     */
    private class LandingPagerAdapter extends FragmentStatePagerAdapter {
        public LandingPagerAdapter(FragmentManager fm) {
            super(fm);

            // The fragments list is already created here, because Java runs field initialisers
            // before the rest of the constructor body, whatever their position in the class.
            fragments.add(LandingBackgroundFragment.newInstance(0));
            fragments.add(LandingBackgroundFragment.newInstance(1));
            fragments.add(LandingBackgroundFragment.newInstance(2));
            fragments.add(LandingBackgroundFragment.newInstance(3));
        }

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Ticks at a fixed rate with no initial delay. With seconds = 4, the ticks at 0, 4, 8 and 12 s
     * show pages 0 to 3, and the tick at 16 s finds page = 4 and cancels the timer.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }

    class RemindTask extends TimerTask {
        @Override
        public void run() {
            // Skips the tick when the fragment is detached, since there is no activity to post to.
            if (getActivity() != null) {
                // The TimerTask runs off the UI thread, so the page change is posted to it
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // page is read and changed only inside this UI-thread runnable, so the
                        // increment never races with the timer thread.
                        if (page > 3) {
                            timer.cancel();

                        } else {
                            pager.setCurrentItem(page++);
                        }

                    }
                });
            }
        }
    }

    /**
     * Replaces the ViewPager's private scroller with a custom one to control slide transitions
     */
    private void setViewPagerScroller() {
        // Writes ViewPager's private mScroller field by reflection. If the field is missing or not
        // writable, the exception is swallowed and the pager keeps its default scroller.
        Field mScroller;
        ViewPagerScroller scroller;
        try {
            mScroller = ViewPager.class.getDeclaredField("mScroller");

            mScroller.setAccessible(true);

            scroller = new ViewPagerScroller(pager.getContext());
            mScroller.set(pager, scroller);
        } catch (NoSuchFieldException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void onClick(View button) {

        if (button.getId() == registerButton.getId()) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), OnBoardingActivity.class);
                // Passes the screen name of the page on display, so the onboarding flow knows
                // which carousel page led to it.
                intent.putExtra("extra_context", getFromPage());
                context.startActivity(intent);
            }

        } else if (button.getId() == loginButton.getId()) {
            if(getActivity() != null) {
                Intent intent;
                // Login goes to the account screen when an account already exists, and to the
                // login screen otherwise.
                if (CoreAccountManager.getInstance(context).hasElrelioAccount()) {
                    intent = new Intent(getActivity(), AccountActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                }

                getActivity().startActivity(intent);

            }
        }

    }
}
