/*
 * Shows the list of profile visitors to a user who may not be premium, and covers it with an
 * upsell banner while the account is not premium. The base list fragment calls init, then
 * initAdapter, sendRequest and onGetDataFinished; the VisitsBean kept from the last request
 * supplies the counter shown in the header. updateUI decides between the locked state and the
 * unlocked state from the premium flag in SettingsManager. In the locked state the list cannot
 * scroll, and the banner fades in once data arrives. The banner offers either an in-app purchase
 * or an e-mail request. A successful purchase of the expected SKU runs updateUI again, and Otto
 * bus events keep each row's add-contact state in sync.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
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
import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButtonVisit;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.util.ContactMenuFactory;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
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
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;
import com.elrelio.orange.OrangeUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class VisitsOldListNoPremiumFragment extends BasePullToRefreshListFragment implements View.OnClickListener {

    /**
     * Bundle key for saving visitsBean in onSaveInstanceState and reading it back in
     * onActivityCreated.
     */
    public static final String KEY_VISITS = "key_visits";

    /**
     * Latest visits response, used for the header counter. It is set by sendRequest, rebuilt by
     * updateAfterNoMoreData and restored from saved state, and stays null until one of these runs.
     */
    private VisitsBean visitsBean;

    private TextView titleTextView;

    /**
     * Display metrics and the masked screen-size class are filled in init and handed to the row
     * adapter in initAdapter, so init has to run before the adapter is built.
     */
    private DisplayMetrics metrics;

    private int screenSize;

    /**
     * Upsell banner added to rootView. It is null while the user is premium or before
     * buildPremiumBanner has run with an attached activity.
     */
    private View premiumBannerView;

    private Button buyButton;

    private TextView becomePremiumTextView;

    private ImageView starImageView;

    // **********************************************************************
    // LIFECYCLE
    // **********************************************************************

    public static VisitsOldListNoPremiumFragment newInstance(String prevContext) {
        // The caller's context is stored under "extra_context"; onActivityCreated reads it back as
        // the previous screen for the page analytics event.
        final VisitsOldListNoPremiumFragment fragment = new VisitsOldListNoPremiumFragment();

        final Bundle args = new Bundle();
        args.putString("extra_context", prevContext);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // The saved bean is restored before the superclass setup runs, so the counter data is
        // already in place. A parcelable of another type is dropped, and the bean then stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VISITS)) {
            try {
                this.visitsBean = (VisitsBean) savedInstanceState.getParcelable(KEY_VISITS);
            } catch (ClassCastException ignored) {
            }
        }

        super.onActivityCreated(savedInstanceState);

        String analyticsPrevContext = null;

        if (null != this.getArguments()) {
            analyticsPrevContext = this.getArguments().getString("extra_context");
        }

        final Bundle bundle = new Bundle();
        bundle.putString("screen", "old_3.2");

        EventLoggerElrelio.onPageEvent(context, "visits_list", analyticsPrevContext, bundle);

        // When items already exist, for example after a restore, the header text and banner are
        // rebuilt at once instead of waiting for a new request.
        if (null != this.itemsList && !this.itemsList.isEmpty()) {
            this.onGetDataFinished(this.itemsList);
        }
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        // Long-pressing a row opens the contact menu. This assumes the hosting activity is an
        // AppCompatActivity.
        return new ContactMenuFactory((AppCompatActivity)this.getActivity(), this.getAnalyticsContext());
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered here and unregistered in onDestroy, so add-contact and
        // activity-result events reach the fragment only from its first resume on.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_visit_list));
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when unregistering an object that was never
            // registered, for example when the fragment is destroyed before reaching onResume. The
            // exception is swallowed.
            BusProvider.getInstance().unregister(this);
        } catch (final IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    @Subscribe
    public void onActivityResultForNestedFragment(final OnActivityResultEvent event) {
        VLog.d("ELRELIO", this.getClass() + ".onActivityResultForNestedFragment event.getRequestCode() = " + event.getRequestCode());
        // Activity results that arrive as bus events are passed into this fragment's normal
        // onActivityResult handling.
        this.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    // **********************************************************************
    // EVENTS
    // **********************************************************************

    @Subscribe
    public void onAddContactButtonChange(final AddContactButtonChangeEvent event) {
        // Finds the row whose user id matches the event's user, copies the new add-contact state
        // onto it and redraws. Only the first match is updated, and nothing changes when no row
        // matches. Every item must be a UserBean for the cast to succeed, and the inherited
        // userBean field is left pointing at the last row checked.
        for (int i = 0; i < this.itemsList.size(); ++i) {
            this.userBean = (UserBean) this.itemsList.get(i);

            if (this.userBean.getId().equals(event.getUserBean().getId())) {
                this.userBean.setAddContactState(event.getUserBean().getAddContactState());
                this.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // **********************************************************************
    // INIT
    // **********************************************************************

    @SuppressWarnings("deprecation")
    @Override
    protected void init() {
        VLog.d("ELRELIO", "VisitListFragment.init()");
        // Check screen size
        final WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        this.metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(this.metrics);
        // Masking screenLayout leaves only the size class. On a large-screen device, for example,
        // this gives Configuration.SCREENLAYOUT_SIZE_LARGE (3).
        this.screenSize = this.context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Enable pull to refresh
        this.pullToRefresh = true;

        // Allow long click items for more options
        this.isLongClickable = true;

        // Layout of the empty view
        this.emptyResultNoDataView = this.inflater.inflate(R.layout.list_item_empty_icon_key_btn, null, false);
        ((ImageView) this.emptyResultNoDataView.findViewById(R.id.empty_image))
                .setImageResource(R.drawable.ic_empty_view);
        ((TextView) this.emptyResultNoDataView.findViewById(R.id.empty_message_key1))
                .setText(R.string.error_visits_no_visits);

        // The empty-state button uses this fragment's onClick, which opens profile editing.
        final Button button = (Button) this.emptyResultNoDataView.findViewById(R.id.featureButton);
        button.setText(R.string.error_visits_no_visits_detail);
        button.setOnClickListener(this);

        // Populate the header view
        final View v = View.inflate(this.context, R.layout.list_item_header, null);
        this.titleTextView = (TextView) v.findViewById(R.id.title_textView);
        // List-view layout params are set because the inflated header goes into an AbsListView,
        // and it spans the full row width.
        this.titleTextView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        this.headerView = v;
        // The locked or unlocked state is applied as soon as the list and header exist.
        this.updateUI();
    }

    // **********************************************************************
    // PRIVATE METHODS
    // **********************************************************************

    private void updateUI() {
        VLog.d("ELRELIO", "VisitListFragment.updateUI()");
        // Not premium: the list is frozen and the banner is built. With billing enabled,
        // initInAppBilling leads to inAppBillingSetupFinished, which fills in the price and the
        // buy action. Otherwise the button only asks for premium information by e-mail.
        if (!SettingsManager.getInstance(this.context).getMeIsPremium()) {
            this.disableScroll();
            this.buildPremiumBanner();
            if (this.context.getResources().getBoolean(R.bool.billing_enabled)) {
                this.initInAppBilling();
            } else {
                this.buyButton
                        .setText(this.context.getString(R.string.visits_not_premium_receive_information_email));
                this.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        VisitsOldListNoPremiumFragment.this.askForPremiumMail();
                    }
                });
            }

        } else {
            // Premium: the banner is hidden and dropped, so fadeInPremiumBanner and
            // onGetDataFinished skip it. Scrolling comes back only when an adapter already exists.
            if (null != this.premiumBannerView) {
                this.premiumBannerView.setVisibility(View.GONE);
                this.premiumBannerView = null;
            }
            if (null != this.adapter) {
                this.adapter.notifyDataSetChanged();
                this.enableScroll();
            }
        }
    }

    private void disableScroll() {
        // A touch listener that returns true consumes every touch event before the list sees it.
        // As a result the list can be neither scrolled nor tapped, and the scrollbar is hidden as
        // well.
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return true;
            }
        });
        this.listView.setVerticalScrollBarEnabled(false);
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return true;
            }
        });
    }

    private void enableScroll() {
        // Returning false lets touch events go on to the list's own handling again, which restores
        // scrolling and item clicks.
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return false;
            }
        });
        this.listView.setVerticalScrollBarEnabled(true);
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return false;
            }
        });
    }

    private void buildPremiumBanner() {
        VLog.d("ELRELIO", "VisitListFragment.buildPremiumBanner()");

        if (null != this.getActivity()) {
            // The banner is inflated with rootView for its layout params but not attached here; it
            // is added explicitly further down. Nothing is built when the fragment has no
            // activity.
            this.premiumBannerView = this.getActivity().getLayoutInflater()
                    .inflate(R.layout.item_premium_banner, this.rootView, false);

            // Bottom part
            this.becomePremiumTextView = (TextView) this.premiumBannerView.findViewById(R.id.becomePremium_textView);
            this.starImageView = (ImageView) this.premiumBannerView.findViewById(R.id.star);
            this.buyButton = (Button) this.premiumBannerView.findViewById(R.id.buy_button);

            // Background
            final ImageView premiunBkg = (ImageView) this.premiumBannerView.findViewById(R.id.premiun_bkg);
            ImageManager.getInstance(this.context).loadImageResource(R.drawable.bkg_premium_slider, premiunBkg);

            // Title
            ((TextView) this.premiumBannerView.findViewById(R.id.becomePremium_title))
                    .setTypeface(FontLoader.getInstance(this.context).getMuseo());

            // Three slides are requested, matching the three fragments the pager adapter creates.
            final PremiumInfoPagerAdapter adapter = new PremiumInfoPagerAdapter(
                    this.getActivity().getSupportFragmentManager(), 3);

            final FrameLayout pagerContainer = (FrameLayout) this.premiumBannerView
                    .findViewById(R.id.viewpager_container);

            final ViewPager pager = new ViewPager(this.getActivity());
            // A ViewPager made in code needs a unique id, because FragmentPagerAdapter builds the
            // tags of its fragments from the pager's id.
            pager.setId(Utils.generateViewId());

            pagerContainer.addView(pager);
            pager.setAdapter(adapter);

            final CirclePageIndicator indicator = (CirclePageIndicator) this.premiumBannerView
                    .findViewById(R.id.indicator);

            indicator.setViewPager(pager);

            // Change the indicators look and feel
            indicator.setPageColor(Color.TRANSPARENT);
            indicator.setFillColor(Color.WHITE);
            indicator.setStrokeColor(Color.WHITE);

            // The listener is given to the indicator that is bound to the pager. An analytics
            // event is logged each time a slide becomes selected.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int position) {
                    EventLoggerElrelio.onActionEvent(VisitsOldListNoPremiumFragment.this.context,
                            "slided_visits_list_limitation_premium_slider");
                }

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                    // Empty Body
                }

                @Override
                public void onPageScrollStateChanged(final int state) {
                    // Empty Body
                }
            });

            // The banner stays GONE after being added and becomes visible only through
            // fadeInPremiumBanner once data has loaded.
            this.rootView.addView(this.premiumBannerView);

            // Hidden until the data has been loaded
            this.premiumBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void launchPurchaseFlow() {
        // The purchase start is logged only after the superclass has launched the flow.
        super.launchPurchaseFlow();
        // Log event
        EventLoggerElrelio.onActionEvent(this.context, "tl_inapp_purchase_started");
    }

    @Override
    public void onIabPurchaseFinished(final IabResult result, final Purchase info) {
        super.onIabPurchaseFinished(result, info);

        VLog.d("ELRELIO", "VisitListFragment.onIabPurchaseFinished()");
        // A failed purchase is only logged. A success counts only when its SKU equals
        // availableProductName; the adapter is then forced to refresh, and updateUI rebuilds the
        // screen from the SettingsManager premium flag.
        if (result.isFailure()) {
            VLog.e("ELRELIO", "Error purchasing: " + result);
        } else if (info.getSku().equals(this.availableProductName)) {
            EventLoggerElrelio.onActionEvent(this.context, "tl_inapp_purchase_store_succeeded");

            ((ContactsAdapterAddContactButtonVisit) this.adapter).setForceRefresh(true);
            this.updateUI();
        }
    }

    @Override
    protected void inAppBillingSetupFinished() {
        // This relies on buildPremiumBanner having set becomePremiumTextView, starImageView and
        // buyButton; updateUI builds the banner before starting billing. With product details, the
        // price goes into the subtitle and the button starts the purchase. Without them, the
        // fallback text and the e-mail request are used.
        if (null != this.productDetails) {
            this.becomePremiumTextView.setText(String.format(
                    this.context.getString(R.string.visits_not_premium_message_subtitle),
                    this.productDetails.getPrice()));
            // OrangeUtils gets the same price along with the subtitle and star views, and may
            // change how they look.
            OrangeUtils
                    .switchOrangePrice(this.context, this.becomePremiumTextView, this.starImageView,
                            this.productDetails.getPrice());
            this.buyButton.setText(this.context.getString(R.string.visits_not_premium_subscribe));
            this.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    VisitsOldListNoPremiumFragment.this.launchPurchaseFlow();
                }
            });
        } else {
            this.becomePremiumTextView
                    .setText(this.context.getString(R.string.visits_not_premium_message_subtitle_fallback));
            this.buyButton.setText(this.context.getString(R.string.visits_not_premium_receive_information_email));
            this.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    VisitsOldListNoPremiumFragment.this.askForPremiumMail();
                }
            });
        }
    }

    private void fadeInPremiumBanner() {
        // Fades from fully transparent to opaque. It starts after a 1000 ms delay and runs for
        // 5000 ms, so the banner is fully shown about 6 s after the call.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setStartOffset(1000);
        alphaAnimation.setDuration(5000);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // The banner is GONE until this point, and a GONE view draws nothing, so it must
                // be made visible for the fade to show. Each callback checks for null because
                // updateUI may have dropped the banner in the meantime.
                if (null != VisitsOldListNoPremiumFragment.this.premiumBannerView) {
                    VisitsOldListNoPremiumFragment.this.premiumBannerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                // Empty body
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                if (null != VisitsOldListNoPremiumFragment.this.premiumBannerView) {
                    VisitsOldListNoPremiumFragment.this.premiumBannerView.setVisibility(View.VISIBLE);
                }
            }
        });

        if (null != this.premiumBannerView) {
            this.premiumBannerView.startAnimation(alphaAnimation);
        }

    }

    // **********************************************************************
    // ABSTRACT METHODS
    // **********************************************************************

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Rows use metrics and screenSize from init, and the adapter receives the same analytics
        // context as the fragment.
        final ContactsAdapterAddContactButtonVisit adapter = new ContactsAdapterAddContactButtonVisit(
                this.getActivity(), R.layout.list_item_member_visit, this.itemsList, this.metrics, this.screenSize);
        adapter.setAnalyticsContext(this.getAnalyticsContext());

        return adapter;
    }

    @Override
    // Display the counter of visit
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {
        // Nothing happens until a visits response exists. For a premium user with
        // countSinceLastCall 3, the header shows "3 " followed by the plural string for a quantity
        // of 3. A count of 0 shows the zero string, and a negative count leaves the header
        // unchanged. A non-premium user always sees the fixed last-visits title.
        if (null != this.visitsBean) {
            if (SettingsManager.getInstance(this.context).getMeIsPremium()) {
                if ((null != this.titleTextView) && (this.visitsBean.getCountSinceLastCall() > 0)) {
                    this.titleTextView.setText(this.visitsBean.getCountSinceLastCall() + " "
                            + this.context.getResources().getQuantityString(R.plurals.visits_new_visits_count,
                            this.visitsBean.getCountSinceLastCall()));
                } else if ((null != this.titleTextView) && (this.visitsBean.getCountSinceLastCall() == 0)) {
                    this.titleTextView.setText(this.context.getResources().getString(
                            R.string.visits_new_visits_count_zero));
                }
            } else {
                if (null != this.titleTextView) {
                    try {
                        this.titleTextView.setText(this.context.getString(R.string.visits_not_premium_last_visits));
                    } catch (final NullPointerException ignored) {
                    }
                }
            }

            // The banner fades in only when it exists, the adapter is built, and the list holds at
            // most LIMIT items.
            if ((null != this.premiumBannerView) && (this.adapter != null) && (this.itemsList.size() <= LIMIT)) {
                this.fadeInPremiumBanner();
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The row id serves as the index into itemsList. An ArrayAdapter returns the item's own
        // index as its id, so a header row in front does not shift it.
        this.startProfileActivity((UserBean) this.itemsList.get((int) id));
    }

    @Override
    protected String getAnalyticsContext() {
        return "visits_list";
    }

    @Override
    protected ArrayList<? extends BaseBean> sendRequest(final Bundle params) throws NoMoreDataException, ApiException,
            UnauthorizedException, NoInternetConnectionException, NoDataException {
        // Every request asks the server to reset the new-visits counter. The whole response is
        // kept for the header, and only its visits list is handed to the base class.
        params.putString("resetCounter", "true");
        this.visitsBean = ContentManager.getInstance(this.getActivity()).getVisits(params);
        return this.visitsBean.getVisits();
    }

    @Override
    protected ArrayList<? extends BaseBean> updateAfterNoMoreData(final NoMoreDataException e) {
        VLog.w("ELRELIO", "No more data for visits");
        // When there is no more data, a bean is rebuilt from the exception's counts: index 0 is
        // the total and index 1 is the count since the last call. For example, counts {12, 3} give
        // a total of 12 and a header counter of 3, and the exception's data becomes the list.
        this.visitsBean = new VisitsBean();
        this.visitsBean.setTotalCount(e.getCount()[0]);
        this.visitsBean.setCountSinceLastCall(e.getCount()[1]);
        return e.getData();
    }

    @Override
    protected String getEmptyResultString() {
        return this.context.getString(R.string.result_empty_visits);
    }

    @Override
    public void onClick(final View v) {
        // Tablets open profile editing as a sliding panel over the current activity; phones launch
        // it as its own screen, with this list's analytics context.
        if (Utils.isTablet(this.context)) {
            new BaseContainerSlidingFragment<>(ProfileEditFragment.newInstance(ContentManager.getInstance(this.context)
                    .getLocalMe())).addSlide(this.getActivity());
        }
        else {
            LaunchScreens.profileEdit(this.context, ContentManager.getInstance(this.getActivity()).getLocalMe(),
                    this.getAnalyticsContext());
        }
    }

    // **********************************************************************
    // SAVE INSTANCE
    // **********************************************************************

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The bean is saved even when it is null; onActivityCreated then restores null.
        outState.putParcelable(KEY_VISITS, this.visitsBean);
        super.onSaveInstanceState(outState);
    }

    // **********************************************************************
    // ADAPTERS
    // **********************************************************************

    private class PremiumInfoPagerAdapter extends FragmentPagerAdapter {
        /**
         * All three slide fragments are created up front, and getItem only indexes into this list.
         */
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();

        private final int mSize;

        public PremiumInfoPagerAdapter(final FragmentManager fm, final int size) {
            super(fm);
            // The page count comes from the caller, not from the list size, so a size above three
            // would make getItem fail.
            this.mSize = size;

            this.fragments.add(PremiumSliderItemFragment.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_1));
            this.fragments.add(PremiumSliderItemFragment.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_2));
            this.fragments.add(PremiumSliderItemFragment.newInstance(PremiumSliderItemFragment.FLAG_SLIDE_3));

        }

        @Override
        public String getPageTitle(final int position) {
            // Slides have no titles; the circle indicator shows the position instead.
            return "";
        }

        @Override
        public Fragment getItem(final int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.mSize;
        }

    }

}
