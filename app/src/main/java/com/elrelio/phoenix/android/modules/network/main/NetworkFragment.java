/*
 * Shows the network screen, which is either a tab strip over a two-page pager or an error view,
 * chosen by whether the stored contacts count is negative. onCreateView injects dependencies,
 * binds views, subscribes to the presenter, installs a NetworkAdapter on the child fragment
 * manager and styles the tabs. Tapping the error view hides it and the pager group and asks the
 * presenter to fetch the count again. The presenter answers with refresh, which either shows the
 * error again or rebuilds the pager so page 1 is chosen anew. Lifecycle callbacks pass saved state
 * and visibility on to the presenter.
 */
package com.elrelio.phoenix.android.modules.network.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.ElrelioApplication;
import com.elrelio.phoenix.android.modules.home.HomeFragment;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioErrorView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class NetworkFragment extends HomeFragment implements NetworkContract.View {

    @BindView(R.id.network_tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.network_pager)
    public ViewPager mNetworkPager;

    @BindView(R.id.network_group)
    public Group mNetworkGroup;

    @BindView(R.id.network_error)
    public ElrelioErrorView mErrorView;

    @Inject
    public NetworkContract.Presenter mPresenter;

    @Inject
    public Logger mLogger;

    /**
     * This is the child fragment manager, set in onCreateView. It owns the pager pages, so
     * setUserVisibleHint and refresh look pages up in it by tag.
     */
    public FragmentManager mFragmentManager;

    /**
     * Built in onActivityCreated and null before that, so visibility hints that arrive earlier
     * report no screen.
     */
    public CurrentScreen mCurrentScreen;
    /**
     * Set false on each bind and true in onDestroyView. It is only read for the log message when
     * the posted tab callback finds no tab layout.
     */
    public boolean mUnbinded;
    /**
     * Kept so that refresh can remove this listener before initTabLayout registers a new one.
     */
    public NetworkTabSelectedListener mTabSelectedListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches this view, so presenter callbacks that arrive after the view is gone skip
        // refresh.
        mPresenter.unsubscribe(this);
        mUnbinded = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCurrentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_home_network), null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports only when the fragment is resumed, shown, and already has its analytics screen.
        if (isResumed() && isVisibleToUser && mCurrentScreen != null) {
            mPresenter.onViewAppeared(mCurrentScreen);

            // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so
            // the page on the current item is found this way and given the same hint.
            final Fragment currentPagerFragment = mFragmentManager
                    .findFragmentByTag("android:switcher:" + R.id.network_pager + ":" + mNetworkPager.getCurrentItem());
            if (currentPagerFragment != null) {
                currentPagerFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before subscribe below, because mPresenter is null until injection.
        AndroidSupportInjection.inject(this);
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_main_network, container, false);
        // Binding fills the @BindView fields that the rest of this method uses, and the returned
        // unbinder is kept for clearing them later.
        mUnbinder = ButterKnife.bind(this, view);
        mUnbinded = false;

        mPresenter.subscribe(this);

        mFragmentManager = getChildFragmentManager();
        final NetworkAdapter networkAdapter = new NetworkAdapter(mFragmentManager);
        mNetworkPager.setAdapter(networkAdapter);

        initTabLayout();

        mErrorView.setOnClickListener(
                v -> {
                    mNetworkGroup.setVisibility(View.GONE);
                    mErrorView.setVisibility(View.GONE);

                    mPresenter.retrieveContactsCount();
                }
        );
        // A negative count means no usable count yet: only the error view is shown, and the user
        // must tap it to trigger a fetch.
        if (ElrelioApplication.getContactsCount() >= 0) {
            mNetworkGroup.setVisibility(View.VISIBLE);
        } else {
            mErrorView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Links the tabs to the pager and gives each tab a styled TextView. It starts in the jiren
     * colour, and the listener switches it to vision when selected. refresh calls this again after
     * installing a new adapter so the new tabs get the same styling.
     */
    private void initTabLayout() {
        final TypedValue letterSpacing = new TypedValue();
        // Resolves the letter spacing dimension into a TypedValue and reads it as a float.
        getContext().getResources().getValue(R.dimen.general_letter_spacing, letterSpacing, true);
        float spacing = letterSpacing.getFloat();

        mTabLayout.setupWithViewPager(mNetworkPager);
        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-SemiBold.ttf");
        final TextView suggestionTab = new TextView(getContext());
        if (mTabLayout.getTabAt(0) != null) {
            //noinspection ConstantConditions
            mTabLayout.getTabAt(0).setCustomView(suggestionTab);
        }
        suggestionTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        suggestionTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        suggestionTab.setGravity(Gravity.CENTER);
        suggestionTab.setTextSize(16);
        suggestionTab.setTypeface(typeface, Typeface.NORMAL);
        suggestionTab.setTextColor(getResources().getColor(R.color.jiren));
        suggestionTab.setText(R.string.network_suggestions_tab_title_label);
        suggestionTab.setLetterSpacing(spacing);

        final TextView networkTab = new TextView(getContext());
        if (mTabLayout.getTabAt(1) != null) {
            //noinspection ConstantConditions
            mTabLayout.getTabAt(1).setCustomView(networkTab);
        }
        networkTab.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        networkTab.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        networkTab.setGravity(Gravity.CENTER);
        networkTab.setTextSize(16);
        networkTab.setTypeface(typeface, Typeface.NORMAL);
        networkTab.setTextColor(getResources().getColor(R.color.jiren));
        networkTab.setText(R.string.network_contacts_tab_title_label);
        networkTab.setLetterSpacing(spacing);

        // A new listener is made on each call, and refresh removes the previous one first so only
        // one colours the tabs.
        mTabSelectedListener = new NetworkTabSelectedListener();
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
        // Posted so the tab already selected gets the vision colour once the layout has run. If
        // the views were unbound before the post runs, the null tab layout is logged with the
        // unbind flag.
        mTabLayout.post(
                () -> {
                    if (mTabLayout != null) {
                        mTabSelectedListener.onTabSelected(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()));
                    } else {
                        mLogger.error(NetworkFragment.class.getSimpleName(),
                                "Tab Layout null : unbinded = " + String.valueOf(mUnbinded),
                                new Throwable());
                    }
                }
        );
    }

    /**
     * The presenter calls this after each authentication attempt, whether it succeeded or failed.
     * The outcome is not passed in; it is reread from the application-wide contacts count.
     */
    @Override
    public void refresh() {
        if (ElrelioApplication.getContactsCount() >= 0) {
            mNetworkGroup.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);

            // Removed here because initTabLayout below adds a fresh listener.
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
            final NetworkAdapter networkAdapter = new NetworkAdapter(mFragmentManager);
            // The old pages are removed so the new adapter creates them again rather than reusing
            // them by tag.
            mNetworkPager.setAdapter(null);
            // Removes every pager page in one synchronous commit, so the new adapter finds no page
            // under its tags and builds both again. Allowing state loss lets this run even after
            // state has been saved.
            final FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mFragmentManager.getFragments()) {
                if (fragment.getTag() != null
                        && fragment.getTag().startsWith("android:switcher:" + R.id.network_pager + ":")) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
            // getItem runs again for each position, so page 1 now reflects the updated count.
            mNetworkPager.setAdapter(networkAdapter);
            initTabLayout();
        } else {
            mNetworkGroup.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recolours a tab's custom TextView on selection changes; a tab without a custom view is left
     * as it is.
     */
    public class NetworkTabSelectedListener implements TabLayout.OnTabSelectedListener {

        /**
         * Private constructor, so instances are only made inside NetworkFragment, by
         * initTabLayout.
         */
        private NetworkTabSelectedListener() {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            final TextView tabTitle = (TextView) tab.getCustomView();
            if (tabTitle != null) {
                tabTitle.setTextColor(getResources().getColor(R.color.vision));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            final TextView tabTitle = (TextView) tab.getCustomView();
            if (tabTitle != null) {
                tabTitle.setTextColor(getResources().getColor(R.color.jiren));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
