/*
 * Shows the members who visited the user's profile as a pull-to-refresh list. For users who are
 * not premium, it also locks the list and overlays a premium banner with a three-page slider and a
 * buy or email button. sendRequest fetches a VisitsBean through ContentManager and keeps it in a
 * field. That bean is saved and restored under KEY_VISITS, and onGetDataFinished reads its counts
 * to set the header title and decide whether to fade the banner in. init builds the empty view and
 * header, then calls updateUI, which picks the locked or unlocked state. A successful purchase of
 * the available product runs updateUI again. Bus events are registered in onResume and
 * unregistered in onDestroy.
 */
package com.elrelio.shared.ui.fragment;

import com.elrelio.android.ui.fragment.BasePullToRefreshListFragment;
import com.elrelio.android.ui.fragment.PremiumSliderItemFragment;
import com.elrelio.android.ui.fragment.ProfileEditFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButtonVisit;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.android.ui.phone.ProfileEditActivity;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.core.util.analytics.EventLogger;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.shared.util.Log;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.orange.OrangeUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class VisitsListFragment extends BasePullToRefreshListFragment
		implements View.OnClickListener {

	/**
	 * Bundle key for visitsBean, written in onSaveInstanceState and read back in
	 * onActivityCreated.
	 */
	public static final String KEY_VISITS = "key_visits";

	/**
	 * metrics and screenSize are filled in init and handed to the list adapter in initAdapter, so
	 * initAdapter relies on init having run first.
	 */
	private DisplayMetrics metrics;
	private int screenSize;
	/**
	 * Last visits response, or one rebuilt from a NoMoreDataException; while it is null,
	 * onGetDataFinished changes nothing.
	 */
	private VisitsBean visitsBean;
	private TextView titleTextView;
	/**
	 * Non-null only while the non-premium banner exists; updateUI sets it to null once the user is
	 * premium, which makes the fade and banner checks skip it.
	 */
	private View premiumBannerView;
	private Button buyButton;
	private TextView becomePremiumTextView;
	private ImageView starImageView;

	/**
	 * The previous screen name is stored under "extra_context" and later sent with the page
	 * analytics event in onActivityCreated.
	 */
	public static VisitsListFragment newInstance(String prevContext) {
		VisitsListFragment f = new VisitsListFragment();
		Bundle args = new Bundle();
		args.putString("extra_context", prevContext);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		// The saved bean is restored before super.onActivityCreated so the title can be rebuilt
		// from it below; on a ClassCastException visitsBean keeps its earlier value.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(KEY_VISITS)) {
			try {
				visitsBean = (VisitsBean) savedInstanceState
						.getParcelable(KEY_VISITS);
			} catch (ClassCastException e) {
			}
		}

		super.onActivityCreated(savedInstanceState);

		String analyticsPrevContext = null;
		if (getArguments() != null) {
			analyticsPrevContext = getArguments().getString(
					"extra_context");
		}

		EventLogger.onPageEvent(context, "visits_list", analyticsPrevContext);

		// When items are already held, onGetDataFinished is called directly so the title and
		// banner are set without a new request.
		if (itemsList != null && !itemsList.isEmpty()) {
			onGetDataFinished(itemsList);
		}
	}

	protected IMenuFactory initLongClickMenuFactory() {
		return new ContactMenuFactory((AppCompatActivity) getActivity(),
				getAnalyticsContext());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void onResume() {
		super.onResume();
		// Registration happens on each resume so this fragment receives OnActivityResultEvent and
		// AddContactButtonChangeEvent posts.
		BusProvider.getInstance().register(this);
		ActionBarManager.getInstance(context).setTitle(
				context.getString(R.string.titlebar_visit_list));
	}

	public void onDestroy() {
		// unregister throws IllegalArgumentException when the fragment is not registered; it is
		// swallowed so super.onDestroy still runs.
		try {
			BusProvider.getInstance().unregister(this);
		} catch (IllegalArgumentException e) {
		}
		super.onDestroy();
	}

	@Subscribe
	public void onActivityResultForNestedFragment(OnActivityResultEvent event) {
		Log.d("ELRELIO",
				getClass() + ".onActivityResultForNestedFragment event.getRequestCode() = " + event.getRequestCode(),
				context);
		onActivityResult(event.getRequestCode(), event.getResultCode(),
				event.getData());
	}

	@Subscribe
	public void onAddContactButtonChange(AddContactButtonChangeEvent event) {
		// Scans the list for the first user whose id matches the event's user, copies that user's
		// add-contact state and refreshes the adapter; if no id matches, nothing changes.
		for (int i = 0; i < itemsList.size(); i++) {
			userBean = (UserBean) itemsList.get(i);

			if (userBean.getId().equals(event.getUserBean().getId())) {
				userBean.setAddContactState(event.getUserBean()
						.getAddContactState());

				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	protected void init() {
		Log.d("ELRELIO", "VisitListFragment.init()", context);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		// Keeps only the size bits of screenLayout, so screenSize holds one of the
		// SCREENLAYOUT_SIZE_* constants.
		screenSize = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		pullToRefresh = true;
		isLongClickable = true;

		// Empty view for no visits; its feature button routes to this fragment's onClick, which
		// opens profile editing.
		emptyResultNoDataView = inflater.inflate(
				R.layout.list_item_empty_icon_key_btn, null, false);
		((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image))
				.setImageResource(R.drawable.ic_empty_view);
		((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1))
				.setText(R.string.error_visits_no_visits);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton))
				.setText(R.string.error_visits_no_visits_detail);
		((Button) emptyResultNoDataView.findViewById(R.id.featureButton))
				.setOnClickListener(this);

		View v = View.inflate(context, R.layout.list_item_header, null);
		titleTextView = (TextView) v.findViewById(R.id.title_textView);
		// The header is placed in a list, so its title needs AbsListView layout params rather than
		// the ones from the inflated layout.
		titleTextView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		headerView = v;

		updateUI();
	}

	private void updateUI() {
		Log.d("ELRELIO", "VisitListFragment.updateUI()", context);
		
		// Non-premium users get a locked list and a banner. With billing enabled, the button is
		// set later by inAppBillingSetupFinished; otherwise it asks for a premium email right
		// away.
		if (!SettingsManager.getInstance(context).getMeIsPremium()) {
			disableScroll();

			buildPremiumBanner();

			if (context.getResources().getBoolean(R.bool.billing_enabled)) {
				initInAppBilling();
			} else {
				buyButton.setText(context
						.getString(R.string.visits_not_premium_receive_information_email));
				buyButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								askForPremiumMail();
							}
						});
			}
		} else {
			// Premium users lose the banner, and the list is refreshed and unlocked only when an
			// adapter already exists.
			if (premiumBannerView != null) {
				premiumBannerView.setVisibility(View.GONE);
				premiumBannerView = null;
			}

			if (adapter != null) {
				adapter.notifyDataSetChanged();
				enableScroll();
			}
		}
	}

	/**
	 * The listener returns true for every touch, so the list consumes all events and neither
	 * scrolls nor reacts to taps; the second listener replaces the first.
	 */
	private void disableScroll() {
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
	}

	/**
	 * Listeners returning false let the list handle touches normally again, which undoes
	 * disableScroll.
	 */
	private void enableScroll() {
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		listView.setVerticalScrollBarEnabled(true);
		listView.setOnTouchListener(
				new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
	}

	/**
	 * Does nothing when the fragment is not attached to an activity, so the banner fields stay
	 * unset. The banner is inflated against rootView for its layout params, added explicitly and
	 * kept GONE until fadeInPremiumBanner.
	 */
	private void buildPremiumBanner() {
		Log.d("ELRELIO", "VisitListFragment.buildPremiumBanner()", context);
		
		if (getActivity() != null) {			
			premiumBannerView = getActivity().getLayoutInflater().inflate(
					R.layout.item_premium_banner, rootView, false);
			becomePremiumTextView = (TextView) premiumBannerView
					.findViewById(R.id.becomePremium_textView);
			starImageView = (ImageView) premiumBannerView
					.findViewById(R.id.star);
			buyButton = (Button) premiumBannerView
					.findViewById(R.id.buy_button);

			// A size of 3 matches the three slide fragments the adapter creates; a larger size
			// would make getItem index past the list.
			PremiumInfoPagerAdapter adapter = new PremiumInfoPagerAdapter(
					getActivity().getSupportFragmentManager(), 3);

			FrameLayout pagerContainer = ((FrameLayout) premiumBannerView
					.findViewById(R.id.viewpager_container));

			// The pager is built in code and given a generated id, because FragmentPagerAdapter
			// tags its fragments by the container id.
			ViewPager pager = new ViewPager(getActivity());
			pager.setId(Utils.generateViewId());
			pagerContainer.addView(pager);

			pager.setAdapter(adapter);

			CirclePageIndicator indicator = (CirclePageIndicator) premiumBannerView
					.findViewById(R.id.indicator);
			indicator.setViewPager(pager);
			indicator.setPageColor(Color.TRANSPARENT);
			indicator.setFillColor(Color.WHITE);
			indicator.setStrokeColor(Color.WHITE);
			// Each page selection logs one analytics action; scroll callbacks do nothing.
			indicator
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int position) {
							EventLogger
									.onActionEvent(context,
											"slided_visits_list_limitation_premium_slider");
						}

						@Override
						public void onPageScrolled(int position,
								float positionOffset, int positionOffsetPixels) {
						}

						@Override
						public void onPageScrollStateChanged(int state) {
							
						}
					});

			rootView.addView(premiumBannerView);
			premiumBannerView.setVisibility(View.GONE);
		}

	}

	/**
	 * A failure is only logged. A success for availableProductName forces the adapter to refresh
	 * and reruns updateUI, which removes the banner if the settings now report premium.
	 */
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		super.onIabPurchaseFinished(result, info);

		Log.d("ELRELIO", "VisitListFragment.onIabPurchaseFinished()", context);
		
		if (result.isFailure()) {
			Log.e("ELRELIO", "Error purchasing: " + result, context);
		} else if (info.getSku().equals(availableProductName)) {
			((ContactsAdapterAddContactButtonVisit) adapter)
					.setForceRefresh(true);
			updateUI();
		}
	}

	/**
	 * With product details, the text shows the price, OrangeUtils may adjust the text and star for
	 * that price, and the button starts the purchase flow; without them, both fall back to the
	 * email request.
	 */
	protected void inAppBillingSetupFinished() {
		if (productDetails != null) {
			becomePremiumTextView.setText(String.format(
					context.getString(R.string.visits_not_premium_become_member_price),
					productDetails.getPrice()));
			OrangeUtils.switchOrangePrice(context, becomePremiumTextView, starImageView, productDetails.getPrice());
			
			buyButton
					.setText(context
							.getString(R.string.visits_not_premium_subscribe));
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					launchPurchaseFlow();
				}
			});
		} else {
			becomePremiumTextView
					.setText(context.getString(R.string.visits_not_premium_become_member));
			buyButton
					.setText(context
							.getString(R.string.visits_not_premium_receive_information_email));

			buyButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							askForPremiumMail();
						}
					});
		}
	}

	/**
	 * Waits 1 s, then fades the banner from alpha 0 to 1 over 5 s. Because the banner was added as
	 * GONE, it is made VISIBLE when the animation starts and again when it ends.
	 */
	private void fadeInPremiumBanner() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setStartOffset(1000);
		alphaAnimation.setDuration(5000);

		alphaAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						if (premiumBannerView != null) {
							premiumBannerView.setVisibility(View.VISIBLE);
						}
					}

					public void onAnimationRepeat(Animation animation) {
					}

					public void onAnimationStart(Animation animation) {
						if (premiumBannerView != null) {
							premiumBannerView.setVisibility(View.VISIBLE);
						}
					}
				});

		if (premiumBannerView != null) {
			premiumBannerView.startAnimation(alphaAnimation);
		}
	}

	@Override
	protected ArrayAdapter<? extends BaseBean> initAdapter() {
		ContactsAdapterAddContactButtonVisit adapt = new ContactsAdapterAddContactButtonVisit(
				getActivity(), R.layout.list_item_member_visit,
				itemsList, metrics, screenSize);
		adapt.setAnalyticsContext(getAnalyticsContext());
		return adapt;
	}

	@Override
	protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
		if (visitsBean != null) {
			if (SettingsManager.getInstance(context).getMeIsPremium()) {
				if (titleTextView != null
						&& visitsBean.getCountSinceLastCall() > 0) {
					titleTextView
							.setText(new StringBuilder()
									.append(visitsBean.getCountSinceLastCall())
									.append(" ")
									.append(context
											.getResources()
											.getQuantityString(
													R.plurals.visits_new_visits_count,
													visitsBean.getCountSinceLastCall()))
									.toString());
				} else if (titleTextView != null
						&& visitsBean.getCountSinceLastCall() == 0) {
					titleTextView.setText(context.getResources().getString(
							R.string.visits_new_visits_count_zero));
				}
			} else {
				if (titleTextView != null) {
					try {
						titleTextView
								.setText(context
										.getString(R.string.visits_not_premium_last_visits));
					} catch (NullPointerException e) {
					}
				}
			}

			// The banner fades in only when it exists, an adapter is set and the list holds at
			// most 10 items.
			if (premiumBannerView != null && adapter != null
					&& itemsList.size() <= 10) {
				fadeInPremiumBanner();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row id, not the position, is cast to int and used as the index into itemsList.
		startProfileActivity((UserBean) itemsList.get((int) id));
	}

	@Override
	protected String getAnalyticsContext() {
		return "visits_list";
	}

	@Override
	protected ArrayList<? extends BaseBean> sendRequest(Bundle params)
			throws NoMoreDataException, ApiException, UnauthorizedException,
			NoInternetConnectionException, NoDataException {
		// Every request asks the server to reset the visit counter.
		params.putString("resetCounter", "true");
		visitsBean = ContentManager.getInstance(getActivity()).getVisits(
				params);

		// Keeps the whole response in visitsBean so its counts can be read in onGetDataFinished,
		// and returns only the visit list.
		return visitsBean.getVisits();
	}

	@Override
	protected ArrayList<? extends BaseBean> updateAfterNoMoreData(
			NoMoreDataException e) {
		// Rebuilds visitsBean from the exception's count array, where index 0 is the total and
		// index 1 is the count since the last call, and returns the data carried by the exception.
		Log.w("ELRELIO", "No more data for visits", context);

		visitsBean = new VisitsBean();
		visitsBean.setTotalCount(e.getCount()[0]);
		visitsBean.setCountSinceLastCall(e.getCount()[1]);

		return e.getData();
	}

	@Override
	protected String getEmptyResultString() {
		return context.getString(R.string.result_empty_visits);
	}

	@Override
	public void onClick(View v) {
		// Opens profile editing for the local user: as a sliding panel on tablets, otherwise as
		// ProfileEditActivity with the user in "extra_user_bean".
		if (Utils.isTablet(context)) {
			new BaseContainerSlidingFragment<ProfileEditFragment>(
					ProfileEditFragment.newInstance(ContentManager
							.getInstance(context).getLocalMe())).addSlide(getActivity());
		} else {
			Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
			intent.putExtra("extra_user_bean", ContentManager
					.getInstance(getActivity()).getLocalMe());
			startActivity(intent);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saving visitsBean lets onActivityCreated restore the counts after recreation without a
		// new request.
		outState.putParcelable(KEY_VISITS, visitsBean);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Holds the three premium slide fragments, created eagerly in order, for the banner's pager.
	 */
	private class PremiumInfoPagerAdapter extends FragmentPagerAdapter {

		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		private final int mSize;

		public PremiumInfoPagerAdapter(FragmentManager fm, int size) {
			super(fm);
			mSize = size;

			fragments.add(PremiumSliderItemFragment
					.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_1));
			fragments.add(PremiumSliderItemFragment
					.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_2));
			fragments.add(PremiumSliderItemFragment
					.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_3));
		}

		@Override
		public String getPageTitle(int position) {
			// Pages have no titles; the circle indicator shows position instead.
			return "";
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			// The count comes from the size passed in, not from the fragment list, so the two must
			// agree.
			return mSize;
		}
	}

}
