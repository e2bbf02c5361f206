/*
 * Runs the logged-in onboarding pager with previous and next buttons and a tab indicator. Page 2
 * is treated as the last page: the next button reads "go" there, and pressing it asks the
 * presenter to go home instead of advancing. The activity also exposes the fragment injector that
 * Dagger fills, so the pager's fragments can be injected. Lifecycle callbacks forward saved state,
 * analytics screen changes and unsubscription to the presenter.
 */
package com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class FirstLoggedInActivity extends BaseActivity implements FirstLoggedInContract.View, HasSupportFragmentInjector {

    @Inject
    public FirstLoggedInContract.Presenter mPresenter;
    /**
     * Filled by AndroidInjection in onCreate and returned from supportFragmentInjector().
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Created in onCreate and sent to the presenter on every onResume.
     */
    public CurrentScreen mCurrentScreen;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.previousButton)
    public TextView mPreviousButton;

    @BindView(R.id.nextButton)
    public TextView mNextButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection comes before super.onCreate, which restores the pager fragments after a
        // recreation: they read the fragment injector filled here through supportFragmentInjector
        // when they attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        ButterKnife.bind(this);
        // Needs the presenter injected above and the views bound on the previous line.
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_onboarding_logged), null);


        FirstLoggedInAdapter mSectionsPagerAdapter = new FirstLoggedInAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // ViewPager keeps up to three pages on each side of the current one, so nearby pages are
        // not recreated while swiping between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                // Position is the leftmost visible page while scrolling. Swiping forward from 1 to
                // 2 keeps position 1, and the label switches to "go" only when page 2 settles.
                // Swiping back from 2 reports position 1 at once, so the label returns to "next"
                // as soon as the scroll starts.
                if (position == 2) {
                    mNextButton.setText(getString(R.string.welcome_flagship_go));
                } else {
                    mNextButton.setText(getString(R.string.welcome_flagship_next));
                }
                // The previous button gets a separate color on page 0, where goLastScreen does
                // nothing.
                if (position == 0) {
                    mPreviousButton.setTextColor(getResources().getColor(R.color.jarvis));
                } else {
                    mPreviousButton.setTextColor(getResources().getColor(R.color.saiyen_blue));
                }
            }

            @Override
            public void onPageSelected(final int position) {
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });

        // The true flag makes the tabs rebuild when the pager's adapter changes.
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @OnClick(R.id.previousButton)
    public void goLastScreen() {
        // Guard that keeps the target index from reaching -1 on the first page.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(getPreviousItem(), true);
        }
    }

    @OnClick(R.id.nextButton)
    public void goNextScreen() {
        // On the last page the presenter takes over; from page 1, for example, the pager moves to
        // page 2.
        if (mViewPager.getCurrentItem() == 2) {
            mPresenter.goToHome();
        } else {
            mViewPager.setCurrentItem(getNextItem(), true);
        }
    }

    private int getNextItem() {
        // No upper bound is checked here; goNextScreen only calls this below page 2.
        return mViewPager.getCurrentItem() + 1;
    }

    private int getPreviousItem() {
        // Callers must ensure the current item is above 0, as goLastScreen does.
        return mViewPager.getCurrentItem() - 1;
    }
}
