/*
 * Runs the home screen: a pager of tab pages under a bottom tab bar, with a toolbar whose search
 * field, chat title and action button follow the selected page. onCreate binds views, injects and
 * subscribes the presenter, then takes the start page from the intent unless state was restored.
 * onPageSelected stores mSelectedPage and reconfigures the toolbar, and the back, search and count
 * handlers branch on that field. The presenter calls back through the view methods and is
 * unsubscribed in onDestroy.
 */
package com.elrelio.phoenix.android.modules.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.widget.NoSlidePager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import icepick.State;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeContract.View, ViewPager.OnPageChangeListener, HasSupportFragmentInjector {

	/**
	 * Intent extra carrying the page index to open, read both on creation and in onNewIntent.
	 */
	public static final String EXTRA_CONTEXT = "context";

	/**
	 * Marked with Icepick's State annotation, whose helper writes and reads it as an int under its
	 * own name.
	 */
	@State public int mSelectedPage = 0;

	/**
	 * Static, so it is shared by every instance: set once onCreate completes, cleared in
	 * onDestroy, read through isAlive.
	 */
	public static boolean mAlive;

	@BindView(R.id.bottom_tabs) public TabLayout mTabLayout;
	@BindView(R.id.viewpager) public NoSlidePager mViewPager;
	@BindView(R.id.home_profil_picture) public SimpleDraweeView mProfilePicture;
	@BindView(R.id.toolbar) public Toolbar mToolbar;
	@BindView(R.id.search_field) public TextView mSearchField;
	@BindView(R.id.title_messenger) public TextView mChatTitle;
	@BindView(R.id.action_button) public ImageButton mActionButton;

	@Inject public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
	@Inject public HomeContract.Presenter mPresenter;

	public NavigationAdapter mViewPagerAdapter;
	/**
	 * Held so onDestroy can remove the same listener that initNavBar registered.
	 */
	public TabLayout.OnTabSelectedListener mHomeTabSelectedListener;

	public static boolean isAlive() {
		return mAlive;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ButterKnife.bind(this);
		AndroidInjection.inject(this);
		// Must follow the injection above, which is what sets mPresenter.
		mPresenter.subscribe(this);

		mViewPagerAdapter = new NavigationAdapter(getSupportFragmentManager());
		if (mViewPager != null) {
			mViewPager.setAdapter(mViewPagerAdapter);
			// Keeps fragments of pages up to five positions away alive, so switching tabs does not
			// recreate them.
			mViewPager.setOffscreenPageLimit(5);

			mViewPager.addOnPageChangeListener(this);

			// Initial page comes from the intent unless restored from saved state
			if (savedInstanceState == null) {
				mSelectedPage = getIntent().getIntExtra(EXTRA_CONTEXT, mViewPager.getCurrentItem());
			}

			// setCurrentItem does not report a page that is already current, so this posted call
			// makes sure the toolbar matches the start page, e.g. page 0 on a fresh pager.
			mViewPager.post(() -> onPageSelected(mSelectedPage));

			mViewPager.setCurrentItem(mSelectedPage);
		}

		// If the lookup of this app's own package fails, the version check is skipped silently.
		try {
			long newVersion = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
			mPresenter.checkAppVersion(newVersion);
		} catch (PackageManager.NameNotFoundException e) {
		}

		setSupportActionBar(mToolbar);
		// Runs after the pager has its adapter, since setupWithViewPager makes the tabs from the
		// adapter's pages and initNavBar then looks them up by index.
		initNavBar();

		mAlive = true;
	}

	@Override public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Load new intent in view
		refreshAllTabs();
		// Without the extra the pager stays on its current item; the post mirrors onCreate so the
		// toolbar updates even when the page does not change.
		int selectedTab = intent.getIntExtra(EXTRA_CONTEXT, mViewPager.getCurrentItem());
		mViewPager.post(() -> onPageSelected(selectedTab));
		mViewPager.setCurrentItem(selectedTab);
	}

	/**
	 * Refreshes each page fragment already in the fragment manager, found by a tag built from the
	 * pager id and position; pages not yet created give null and are skipped. Any fragment found
	 * must be a HomeFragment or the cast throws.
	 */
	private void refreshAllTabs() {
		HomeFragment tabFragment;
		for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
			tabFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
			if (tabFragment != null) {
				tabFragment.refresh();
			}
		}
	}

	@Override public void onResume() {
		super.onResume();
		// Account data is fetched on every resume, so it is reloaded each time the screen comes
		// back to the foreground.
		mPresenter.fetchAccount();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		mAlive = false;
		mTabLayout.removeOnTabSelectedListener(mHomeTabSelectedListener);
		mPresenter.unsubscribe(this);
	}

	/**
	 * Back closes the activity only from the newsfeed. On conversations the page fragment sees
	 * back first and the pager returns to the newsfeed only when it returns true; a null fragment
	 * leaves back without effect. Any other page goes to the newsfeed.
	 */
	@Override public void onBackPressed() {
		if (mSelectedPage == NavigationAdapter.PAGE_NEWSFEED) {
			finish();
		} else if (mSelectedPage == NavigationAdapter.PAGE_CONVERSATIONS) {
			BaseFragment currentFragment = (BaseFragment) mViewPagerAdapter.getRegisteredFragment(mSelectedPage);
			if (currentFragment != null) {
				if (currentFragment.onBackPressed()) mViewPager.setCurrentItem(NavigationAdapter.PAGE_NEWSFEED);
			}
		} else {
			mViewPager.setCurrentItem(NavigationAdapter.PAGE_NEWSFEED);
		}
	}

	@Override public void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// The presenter reads its own entries from the same bundle the activity restores from.
		mPresenter.onRestore(state);
	}

	@Override public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		mPresenter.onSave(state);
	}

	private void initNavBar() {
		if (mTabLayout != null) {
			mTabLayout.setupWithViewPager(mViewPager);
			mTabLayout.setTabTextColors(getResources().getColor(R.color.jiren), getResources().getColor(R.color.saiyen_god));

			// Home tab
			TabLayout.Tab homeTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_NEWSFEED);
			// getTabAt is not null-checked, so the adapter must provide a page at each of the five
			// positions used here.
			homeTab.setCustomView(R.layout.item_navigation_bar);
			((ImageView) homeTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_home);
			((TextView)homeTab.getCustomView().findViewById(R.id.text)).setText(R.string.navigation_home_label);

			// My Network tab
			TabLayout.Tab networkTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_NETWORK);
			networkTab.setCustomView(R.layout.item_navigation_bar);
			((ImageView) networkTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_people);
			((TextView)networkTab.getCustomView().findViewById(R.id.text)).setText(R.string.navigation_network_label);

			// Job offers
			TabLayout.Tab jobTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_JOBS);
			jobTab.setCustomView(R.layout.item_navigation_bar);
			((ImageView) jobTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_jobs);
			((TextView) jobTab.getCustomView().findViewById(R.id.text)).setText(R.string.navigation_job_label);

			// Companies tab
			TabLayout.Tab companiesTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_COMPANIES);
			companiesTab.setCustomView(R.layout.item_navigation_bar);
			((ImageView) companiesTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_company);
			((TextView) companiesTab.getCustomView().findViewById(R.id.text)).setText(R.string.navigation_company_label);

			// Messenger tab
			TabLayout.Tab chatTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_CONVERSATIONS);
			chatTab.setCustomView(R.layout.item_navigation_bar);
			// The messenger icon picks its badge variant from the message count at setup;
			// updateCounts repaints it later.
			if (mPresenter.getMessageCount() > 0) {
				((ImageView) chatTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_messenger_notif);
			} else {
				((ImageView) chatTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_messenger);
			}
			((TextView)chatTab.getCustomView().findViewById(R.id.text)).setText(R.string.navigation_chat_label);

			// Only reselection is acted on: tapping the home tab while the newsfeed is already
			// shown scrolls it back to the top.
			mHomeTabSelectedListener = new TabLayout.OnTabSelectedListener() {
				@Override public void onTabSelected(TabLayout.Tab tab) {

				}

				@Override public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override public void onTabReselected(TabLayout.Tab tab) {
					if (tab.equals(mTabLayout.getTabAt(NavigationAdapter.PAGE_NEWSFEED))) {

						// The tag uses a literal position 0, so it matches PAGE_NEWSFEED only
						// while that constant is 0.
						NewsfeedFragment newsfeedFragment = (NewsfeedFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
						if (newsfeedFragment != null && newsfeedFragment.isResumed()) {
							newsfeedFragment.goToTop();
						}
					}
				}
			};
			mTabLayout.addOnTabSelectedListener(mHomeTabSelectedListener);
		}
	}

	@Override public void updateProfilePicture(String picture) {
		mProfilePicture.setImageURI(Uri.parse(picture));
	}

	@Override public void updatePicture(String picture) {
		mProfilePicture.setImageURI(picture);
	}

	/**
	 * Both repaints are posted to the views so they run on the main thread; the action button is
	 * left alone on the conversations page, where it is the new-conversation button.
	 */
	@Override public void updateCounts() {
		if (mSelectedPage != NavigationAdapter.PAGE_CONVERSATIONS) {
			mActionButton.post(() -> {
				if (mPresenter.getNotificationCount() > 0) {
					mActionButton.setImageResource(R.drawable.ic_notif_activ);
				} else {
					mActionButton.setImageResource(R.drawable.ic_notif);
				}
			});
		}

		mTabLayout.post(() -> {
			TabLayout.Tab chatTab = mTabLayout.getTabAt(NavigationAdapter.PAGE_CONVERSATIONS);
			if (mPresenter.getMessageCount() > 0) {
				((ImageView) chatTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_messenger_notif);
			} else {
				((ImageView) chatTab.getCustomView().findViewById(R.id.image)).setImageResource(R.drawable.tab_messenger);
			}
		});
	}

	@Override public void displayUpdatePopUp() {

		HomeDialogFragment fragment = new HomeDialogFragment();
		try {
			fragment.show(getSupportFragmentManager(), fragment.getTag());
		} catch (IllegalStateException e) {
			// The popup is skipped when the fragment manager can no longer show it
		}
	}

	@OnClick(R.id.home_profil_picture) public void navigateToProfile() {
		mPresenter.navigateToProfile(getString(R.string.analytics_home));
	}

	/**
	 * Runs for each page change and for the posted calls in onCreate and onNewIntent. For example,
	 * PAGE_JOBS hides the chat title, shows the search field with the job hint, sets the
	 * notification icon from the count and makes the button open the notification center.
	 */
	@Override public void onPageSelected(int position) {
		mSelectedPage = position;
		if (mSelectedPage == NavigationAdapter.PAGE_CONVERSATIONS) {
			mChatTitle.setVisibility(View.VISIBLE);
			mSearchField.setVisibility(View.GONE);
			mActionButton.setImageResource(R.drawable.ic_new_conversation);
			mActionButton.setOnClickListener((view) -> mPresenter.navigateToChatSearch());
		} else {
			mChatTitle.setVisibility(View.GONE);
			mSearchField.setVisibility(View.VISIBLE);

			if (mSelectedPage == NavigationAdapter.PAGE_NEWSFEED) {
				mSearchField.setText(R.string.global_search_hint);
			} else if (mSelectedPage == NavigationAdapter.PAGE_JOBS) {
				mSearchField.setText(R.string.search_job_hint);
			} else if (mSelectedPage == NavigationAdapter.PAGE_COMPANIES) {
				mSearchField.setText(R.string.search_company_hint);
			} else if (mSelectedPage == NavigationAdapter.PAGE_NETWORK) {
				mSearchField.setText(R.string.search_member_hint);
			}

			if (mPresenter.getNotificationCount() > 0) {
				mActionButton.setImageResource(R.drawable.ic_notif_activ);
			} else {
				mActionButton.setImageResource(R.drawable.ic_notif);
			}
			mActionButton.setOnClickListener((view) -> mPresenter.navigateToNotificationCenter());
		}
	}

	@OnClick(R.id.search_field) public void onSearchClicked() {

		// Stays null on conversations or any unlisted page; the search still opens, with the page
		// index passed alongside.
		String context = null;

		switch (mSelectedPage) {
			case NavigationAdapter.PAGE_NEWSFEED: context = getString(R.string.analytics_newsfeed); break;
			case NavigationAdapter.PAGE_JOBS: context = getString(R.string.analytics_home_job_offer); break;
			case NavigationAdapter.PAGE_COMPANIES: context = getString(R.string.analytics_home_company); break;
			case NavigationAdapter.PAGE_NETWORK: context = getString(R.string.analytics_home_network); break;
			default: break;
		}

		mPresenter.navigateToSearch(context, mSelectedPage);
	}

	@Override public AndroidInjector<Fragment> supportFragmentInjector() {
		return supportFragmentInjector;
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override public void onPageScrollStateChanged(int state) {}
}
