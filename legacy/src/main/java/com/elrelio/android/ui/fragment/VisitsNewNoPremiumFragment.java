/*
 * Shows a visits screen for users without premium: three recent-visitor cards, a grid of further
 * visitors and a stats header in a scroll view, with a premium sales footer pinned to the bottom
 * of the screen. Visit data is loaded by an AsyncTask, or restored from saved state, and then
 * applied by setData. Every data change is followed by a one-shot layout pass that measures the
 * header content and derives the scroll threshold used by onScrollChanged. Billing starts in
 * onActivityCreated, and inAppBillingSetupFinished decides whether the buy button starts a
 * purchase or asks for a premium mail.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.os.AsyncTaskCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.VisitMoreGridViewAdapter;
import com.elrelio.android.ui.phone.BillingSuccessNewVisitsActivity;
import com.elrelio.android.ui.view.VisitPremiumFooterView;
import com.elrelio.android.ui.view.VisitStatsHeaderView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.VisitBean;
import com.elrelio.core.bean.VisitsBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.OnActivityResultEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.ObservableScrollView;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.billing.IabResult;
import com.elrelio.core.util.billing.Purchase;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Acts as its own scroll listener and as the click listener for retry, more-infos, more-members
 * and the empty-view feature button; the visitor cards get their own listeners.
 */
public class VisitsNewNoPremiumFragment extends BillingFragment
        implements ObservableScrollView.ScrollViewListener,
        View.OnClickListener {

    // Bean
    private VisitsBean visitsBean ;

    // Context
    private Context context ;

    // Views
    private ObservableScrollView mScrollView;
    /**
     * Sales footer, placed so that only its top strip shows at the screen bottom; onScrollChanged
     * moves it through translationY and translationViews.
     */
    private VisitPremiumFooterView visitPremiumFooterView;
    private View headerContainer;
    protected Button retryButton;
    protected TextView retryTextView;
    private GridView gridview;

    private View lastContact1;
    private View lastContact2;
    private View lastContact3;
    private View viewMembersMore;
    private View moreInfos;

    protected View emptyResultErrorView;
    protected View emptyResultNoDataView;
    private View loadingView;
    private Button buyButton;
    /**
     * Spacer whose top margin is set to the measured header height in recomputeViewHeight, so it
     * starts where the header content ends.
     */
    private View fakeFooterView;
    protected VisitStatsHeaderView visitStatsHeaderView;

    // Strings literals
    protected String emptyString = "";
    protected String disconnectedString = "";
    /**
     * Written by the background thread in request() and read later in onPostExecute; it is reset
     * to INIT before each load, and INIT means success.
     */
    protected ResultType expectionType = ResultType.INIT;

    // Grid view;
    private VisitMoreGridViewAdapter adapter;

    // Window size
    private int windowContentHeight;
    /**
     * Scroll distance up to which the footer is translated along with the scroll; it is valid only
     * after recomputeViewHeight's layout callback has run.
     */
    private int thredhold;

    // Header size
    private int headerContainerHeight;

    /**
     * Shared fade used after every load; the listener set in onActivityCreated hides loadingView
     * when the fade ends.
     */
    AlphaAnimation fadeOut = new AlphaAnimation(1f,0.0f);


    /**
     * The caller's screen name is stored under "extra_context", and onActivityCreated reads it
     * back as the analytics previous context.
     */
    public static VisitsNewNoPremiumFragment newInstance(String prevContext) {

        VisitsNewNoPremiumFragment f = new VisitsNewNoPremiumFragment();
        Bundle args = new Bundle();
        args.putString("extra_context" , prevContext);
        f.setArguments(args);
        return f;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity() ;
        // Measured once per fragment instance; onCreateView uses it to place the footer, and
        // thredhold() uses it again.
        windowContentHeight = Utils.windowContentHeight(getActivity());


    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_new_visit, null , false) ;
        mScrollView = (ObservableScrollView)root.findViewById(R.id.scrollView) ;
        visitPremiumFooterView = (VisitPremiumFooterView)root.findViewById(R.id.footer) ;
        buyButton = (Button) root.findViewById(R.id.buy_button) ;

        headerContainer = root.findViewById(R.id.header_container) ;
        fakeFooterView = root.findViewById(R.id.fake_footer) ;

        loadingView = root.findViewById(R.id.loading) ;

        emptyResultErrorView = root.findViewById(R.id.retry_view);
        retryTextView = (TextView) emptyResultErrorView.findViewById(R.id.retryTextview);
        retryButton = (Button) emptyResultErrorView.findViewById(R.id.retryButton);
        emptyString = getString(R.string.error_connection_server);
        disconnectedString = getString(R.string.message_disconnected);

        lastContact1 = root.findViewById(R.id.last_contact_1) ;
        lastContact2 = root.findViewById(R.id.last_contact_2) ;
        lastContact3 = root.findViewById(R.id.last_contact_3) ;


        viewMembersMore = root.findViewById(R.id.view_new_visit_members_more) ;

        gridview = (GridView) root.findViewById(R.id.visit_more_gridview);
        visitStatsHeaderView = (VisitStatsHeaderView) root.findViewById(R.id.visitStatsHeader) ;

        moreInfos = root.findViewById(R.id.moreInfos) ;

        // The footer's top margin is the window content height minus the premium header height.
        // For example, a window of 1000 px and a header dimen of 100 px puts the footer top at 900
        // px, leaving only its header strip visible.
        ViewGroup.MarginLayoutParams mlp =
                (ViewGroup.MarginLayoutParams)visitPremiumFooterView.getLayoutParams();

        mlp.topMargin = windowContentHeight -
                context.getResources().getDimensionPixelSize(R.dimen.visit_premium_header_height);

        visitPremiumFooterView.setLayoutParams(mlp);

        emptyResultNoDataView = root.findViewById(R.id.empty_view);

        ((ImageView) emptyResultNoDataView.findViewById(R.id.empty_image))
                .setImageResource(R.drawable.ic_empty_view);


        ((TextView) emptyResultNoDataView.findViewById(R.id.empty_message_key1))
                .setText(R.string.error_visits_no_visits);

        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton))
                .setText(R.string.error_visits_no_visits_detail);
        ((Button) emptyResultNoDataView.findViewById(R.id.featureButton)).setOnClickListener(this);

        // The first measurement pass, made before any data is present; setData repeats it once the
        // content size changes.
        recomputeViewHeight();

        return root ;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This stays null when no arguments were supplied, and null is then passed through as the
        // previous context.
        String analyticsPrevContext = null;
        if (getArguments() != null) {
            analyticsPrevContext = getArguments().getString("extra_context");
        }

        Bundle bundle = new Bundle();
        bundle.putString("screen", "new_3.2");

        EventLoggerElrelio.onPageEvent(context ,"visits_list", analyticsPrevContext , bundle);

        // The listener is registered before the scroll is reset, so the footer translation follows
        // the scroll from its first movement.
        mScrollView.addCallbacks(this);
        resetScrollView();

        // The adapter is created here, after the views exist; setData calls updateData on it, so
        // setData relies on this running first.
        adapter = new VisitMoreGridViewAdapter(context, mScrollView);
        gridview.setAdapter(adapter);

        retryButton.setOnClickListener(this);
        moreInfos.setOnClickListener(this);
        viewMembersMore.setOnClickListener(this);


        // When the fade ends, loading is taken out of layout entirely (GONE), not just made
        // transparent.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loadingView.setVisibility(View.GONE);
            }
        });
        fadeOut.setDuration(500);


        // Premium users skip this block, and their buy button keeps its layout defaults.
        // Otherwise, if the billing_enabled resource is false, the button asks for a premium mail
        // instead of starting billing.
        if(!SettingsManager.getInstance(context).getMeIsPremium()){
            // Manage billing

            if (context.getResources().getBoolean(R.bool.billing_enabled)) {
                initInAppBilling();
            } else {
                buyButton.setText(context.getString( R.string.visits_not_premium_receive_information_email));
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        askForPremiumMail();
                    }
                });
            }

        }


        // A fresh start always loads from the network. A restore reuses the bean saved by
        // onSaveInstanceState under the same key, and falls back to a load only if nothing was
        // saved.
        if(savedInstanceState == null ){
            request();
        } else {
            visitsBean = savedInstanceState.getParcelable("extra_visits_ean") ;
            if(visitsBean == null){
                request();
            } else {
                setData();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only when data has loaded; a missing bean makes the restore path call request()
        // again.
        super.onSaveInstanceState(outState);
        if(visitsBean != null){
            outState.putParcelable("extra_visits_ean",visitsBean);
        }
    }

    /**
     * Loads visits off the main thread and routes the outcome through expectionType: INIT leads to
     * setData, an error type leads to the retry view, and NO_DATA leads to the empty view.
     */
    private void request(){
        AsyncTask<Void, Void, VisitsBean> task = new AsyncTask<Void, Void, VisitsBean>() {

            @Override
            protected void onPreExecute() {

                // The reset is needed because the field keeps the previous attempt's error;
                // without it, a successful retry would still show the old error view.
                expectionType = ResultType.INIT;
                loadingView.setVisibility(View.VISIBLE);
                emptyResultErrorView.setVisibility(View.GONE);
                emptyResultNoDataView.setVisibility(View.GONE);


            }

            // Each caught exception type maps to one ResultType, and null is returned.
            // NoMoreDataException is the exception that still produces data.
            @Override
            protected VisitsBean doInBackground(Void... params) {
                VisitsBean tmp ;
                try {
                    tmp = sendRequest();
                    return tmp ;
                } catch (ApiException e) {
                    expectionType = ResultType.API_ERROR;
                } catch (UnauthorizedException e) {
                    expectionType = ResultType.UNAUTHORIZED;
                } catch (NoInternetConnectionException e) {
                    expectionType = ResultType.NO_INTERNET;
                } catch (NoDataException e) {
                    expectionType = ResultType.NO_DATA;
                } catch (NoMoreDataException e) {
                    // Partial data arrives inside the exception. expectionType stays INIT here, so
                    // onPostExecute treats the result as a success and calls setData.
                    tmp = new VisitsBean();
                    tmp.setVisits( (ArrayList)e.getData());
                    // The counts are copied only when exactly three are present, in the order
                    // total, since last call, evolution; any other length leaves the new bean's
                    // counts untouched.
                    if(e.getCount().length == 3){
                        tmp.setTotalCount(e.getCount()[0]);
                        tmp.setCountSinceLastCall(e.getCount()[1]);
                        tmp.setEvolution(e.getCount()[2]);
                    }
                    return tmp ;
                }

                // Reached only after an error type has been recorded.
                return null ;
            }


            // The result is stored before branching, so on error visitsBean becomes null and
            // nothing is saved on rotation.
            @Override
            protected void onPostExecute(VisitsBean result) {

                visitsBean = result ;
                emptyResultErrorView.setVisibility(View.GONE) ;

                // The fade runs on both success and error, so the loading view is always hidden
                // once it ends.
                loadingView.startAnimation(fadeOut);

                // NO_MORE_DATA is also accepted here, but in this class the partial-data path
                // leaves the type at INIT.
                if (expectionType == ResultType.INIT || expectionType == ResultType.NO_MORE_DATA) {
                    setData();
                } else {


                    // Errors hide the whole scroll view. setData makes it visible again on the
                    // next successful load.
                    mScrollView.setVisibility(View.GONE) ;
                    emptyResultErrorView.setVisibility(View.VISIBLE) ;
                    if (expectionType == ResultType.API_ERROR) {
                        retryTextView.setText(context.getString(R.string.error_connection_server));
                    } else if (expectionType == ResultType.NO_INTERNET) {
                        retryTextView.setText(context.getString(R.string.error_no_connection));
                    } else if (expectionType == ResultType.UNAUTHORIZED) {
                        retryTextView.setText(context.getString(R.string.message_disconnected));
                        retryButton.setText(context.getString(R.string.error_retry_disconnected));
                    } else if (expectionType == ResultType.NO_DATA) {
                        // NO_DATA swaps the retry view just shown for the no-data view, which has
                        // no retry button.
                        emptyResultErrorView.setVisibility(View.GONE) ;
                        emptyResultNoDataView.setVisibility(View.VISIBLE) ;
                    }
                }

            }
        };

        // Runs on the parallel executor, so this load does not queue behind other AsyncTasks in
        // the app.
        AsyncTaskCompat.executeParallel( task);


    }

    /**
     * Protected so the request can be changed in a subclass. The "resetCounter" flag is passed
     * through to ContentManager.getVisits unchanged.
     */
    protected VisitsBean sendRequest() throws NoMoreDataException, ApiException, UnauthorizedException,
            NoInternetConnectionException, NoDataException {
        Bundle params = new Bundle();
        params.putString("resetCounter", "true");
        return ContentManager.getInstance(getActivity()).getVisits(params);
    }


    /**
     * Fills the three cards, the overflow grid and the stats header from visitsBean; a null bean
     * or an empty list shows the no-data view.
     */
    private void setData(){
        if(visitsBean != null) {
            mScrollView.setVisibility(View.VISIBLE);

            ArrayList<VisitBean> visits = (ArrayList<VisitBean>) visitsBean.getVisits();

            // Set 3 last users
            if (CollectionUtils.isNotEmpty(visits) && visits.size() >= 3) {
                setUserView(lastContact1, visits.get(0));
                setUserView(lastContact2, visits.get(1));
                setUserView(lastContact3, visits.get(2));
            } else if (CollectionUtils.isNotEmpty(visits) && visits.size() == 2) {
                setUserView(lastContact1, visits.get(0));
                setUserView(lastContact2, visits.get(1));
                lastContact3.setVisibility(View.INVISIBLE);
            } else if (CollectionUtils.isNotEmpty(visits) && visits.size() == 1) {
                setUserView(lastContact1, visits.get(0));
                lastContact2.setVisibility(View.INVISIBLE);
                lastContact3.setVisibility(View.INVISIBLE);
            } else {
                // Reached for a null or empty list. The scroll view was made visible just above,
                // so the no-data view shows together with it.
                emptyResultNoDataView.setVisibility(View.VISIBLE);
            }

            // View more member
            if (CollectionUtils.isNotEmpty(visits) && visits.size() <= 4) {
                viewMembersMore.setVisibility(View.INVISIBLE);
            } else if (CollectionUtils.isNotEmpty(visits) && visits.size() > 4) {
                // The grid gets a copy, so the bean's list keeps every visitor for saving and for
                // the header. With 5 visits the grid shows indices 3 and 4; with 7 it shows
                // indices 3 to 6.
                ArrayList<VisitBean> visitsClone = (ArrayList<VisitBean>) visits.clone();
                visitsClone.remove(0);
                visitsClone.remove(0);
                visitsClone.remove(0);
                // At exactly six visits a fourth item is also dropped, so the grid shows indices 4
                // and 5, two items, the same count as with five.
                if (visits.size() == 6) {
                    visitsClone.remove(0);
                }

                // An empty list matches neither branch, so the grid and the more-members button
                // stay as they were.
                adapter.updateData(visitsClone);
            }
            // The whole bean is passed on, including the counts copied from NoMoreDataException.
            visitStatsHeaderView.setData(visitsBean);

            // The header height changes once cards, grid and stats are filled, so the threshold
            // and spacer are measured again.
            recomputeViewHeight();

        } else {
            // Reached from onPostExecute with a null result, for example when sendRequest returns
            // null without throwing.
            emptyResultNoDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the footer pinned to the screen bottom until the scroll passes thredhold; after that
     * it scrolls with the content, and the overshoot is forwarded to translationViews.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int scrollY = mScrollView.getScrollY(); //for verticalScrollView

        // With a threshold of 600 and a scrollY of 450, the translation is 450, so the footer
        // stays fixed on screen. At a scrollY of 800 the translation stops at 600.
        visitPremiumFooterView.setTranslationY(Math.min(scrollY,thredhold));
        if(scrollY > thredhold){
            // The overshoot past the threshold, 200 in the 800 example, drives the footer's inner
            // view movement.
            visitPremiumFooterView.translationViews(Math.max(0,scrollY - thredhold));
        }

        // Returning to the top resets the inner views, in case the last scroll event reported a
        // position above the threshold.
        if(y == 0) {
            visitPremiumFooterView.translationViews(0);
        }
    }

    /**
     * The header content height minus the footer's top margin from onCreateView. With a header of
     * 1500, a window of 1000 and a dimen of 100, this gives 1500 - 900 = 600, the scroll at which
     * the footer top meets the content end.
     */
    private int thredhold(){
       return (headerContainerHeight  - windowContentHeight) +
               context.getResources().getDimensionPixelSize(R.dimen.visit_premium_header_height);
    }

    /**
     * Defers measurement until the next global layout, when getHeight() returns the real height
     * instead of 0.
     */
    private void recomputeViewHeight(){
        ViewTreeObserver vto = headerContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                // This value is needed before thredhold() runs, since that method reads the field.
                headerContainerHeight = headerContainer.getHeight();//height is ready
                thredhold = thredhold() ;

                // The spacer starts right after the header content, so the footer area can be
                // scrolled into view below it.
                ViewGroup.MarginLayoutParams mlp =
                        (ViewGroup.MarginLayoutParams)fakeFooterView.getLayoutParams();
                mlp.topMargin = headerContainerHeight;
                fakeFooterView.setLayoutParams(mlp);
                resetScrollView();
                // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
                // deprecated name. Removing the listener keeps later layouts from resetting the
                // scroll again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    headerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    headerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Posted, so the scroll happens after pending layout work; calling it directly could act on
     * stale sizes.
     */
    private void resetScrollView(){
        if(mScrollView != null) {
            // The null check covers calls from the layout callback when onCreateView has not
            // assigned the scroll view.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }


    /**
     * Passes the current visits to the success screen under the same key used for saved state;
     * this may be null if no load has succeeded.
     */
    @Override
    protected Intent getBillingSuccessActivity() {
        Intent intent = new Intent(context, BillingSuccessNewVisitsActivity.class);
        intent.putExtra("extra_visits_ean", visitsBean);
        return intent;
    }

    @Override
    protected void launchPurchaseFlow() {
        super.launchPurchaseFlow();

        EventLoggerElrelio.onActionEvent(context, "tl_inapp_purchase_started");

    }

    /**
     * The super call runs first so BillingFragment handles the result before this screen reacts.
     */
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        super.onIabPurchaseFinished(result, info);

        VLog.d("ELRELIO","VisitListFragment.onIabPurchaseFinished()");

        if (result.isFailure()) {
            // Oh noes, there was a problem.
            VLog.e("ELRELIO", "Error purchasing: " + result);

        }
        else if (info.getSku().equals(availableProductName)) {
            // A successful purchase closes the hosting activity rather than updating this screen.
            // The sku check means only the product this fragment offers triggers it.
            EventLoggerElrelio.onActionEvent(context, "tl_inapp_purchase_store_succeeded");
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    /**
     * Called when billing setup completes. A non-null productDetails gives a priced subtitle and a
     * purchase button; otherwise the screen falls back to the mail request.
     */
    @Override
    protected void inAppBillingSetupFinished(){

        // The product's price is inserted into the subtitle through the string resource's format
        // placeholder.
        if (productDetails != null) {

            visitPremiumFooterView.setDescription(
                    String.format(context.getString( R.string.visits_not_premium_message_subtitle),
                            productDetails.getPrice()));
            buyButton.setText(context.getString(R.string.visits_not_premium_subscribe));
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchPurchaseFlow();
                }
            });
        } else {
            visitPremiumFooterView.setDescription(
                    context.getString( R.string.visits_not_premium_message_subtitle_fallback));
            buyButton.setText(context.getString(R.string.visits_not_premium_receive_information_email));
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    askForPremiumMail();
                }
            });

        }
    }

    /**
     * Fills one visitor card from the bean and wires its click; the card must contain the
     * fullname, headline, mutual_contact, update_time and picture views.
     */
    protected void setUserView(View contactView, VisitBean user){
        TextView name = (TextView) contactView.findViewById(R.id.fullname);
        TextView headline = (TextView) contactView.findViewById(R.id.headline);
        TextView mutualContact = (TextView) contactView.findViewById(R.id.mutual_contact);
        TextView visitDate = (TextView) contactView.findViewById(R.id.update_time);
        ImageView imageView = (ImageView) contactView.findViewById(R.id.picture);

        name.setText(user.getDisplayRuleName(context));
        headline.setText(user.getDisplayRuleHeadline(context));
        visitDate.setText(
                DateUtils.getInstance().formatVisitsDateForNonPremiumUser(context,
                        user.getLastUpdate()));




        contactView.setOnClickListener(this);


        // A distance of 1 means an existing contact, and that check comes first, so the
        // mutual-contact count is ignored for it.
        if (user.getDistance() == 1) {
            mutualContact.setText(R.string.profile_already_my_contact);
        } else if (user.getMutualContacts() == 0) {
            // The view is hidden (GONE) and not made visible again in this method, so a reused
            // card keeps that state.
            mutualContact.setVisibility(View.GONE);
        } else if (user.getMutualContacts() == 1) {
            mutualContact.setText(String.format(context.getString(R.string.one_common_contact),
                    user.getMutualContacts()));
        } else {
            mutualContact.setText(String.format(context.getString(R.string.profile_header_mutual),
                    user.getMutualContacts()));
        }

        // The image is loaded after the texts are set; the card's view is passed in as the target.
        ImageManager.getInstance(context).loadRounded(user, imageView);
        // This listener replaces the one set above. Contacts open their profile, and other
        // visitors scroll the page toward the premium footer.
        contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user.getDistance() == 1) {
                    LaunchScreens.profile(context,user,getAnalyticsContext());
                } else {
                    startAutoScroll();
                }

            }
        });



    }

    /**
     * Called through the Otto bus while registered, from onResume; it forwards the nested activity
     * result to this fragment's onActivityResult, where BillingFragment can see it.
     */
    @Subscribe
    public void onActivityResultForNestedFragment(OnActivityResultEvent event) {
        VLog.d("ELRELIO",getClass() + ".onActivityResultForNestedFragment " +
                "event.getRequestCode() = " + event.getRequestCode());
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Null is passed as the analytics context to every LaunchScreens call made here.
     */
    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    /**
     * Dispatches by view id. The feature button is matched through its resource id, since no field
     * holds it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == retryButton.getId()) {
            request();
        } else if(v.getId() == moreInfos.getId()){

            EventLoggerElrelio.onClickEvent(context,
                    "visits_list_premium_informations");
            LaunchScreens.settingsSubscribe(context, getAnalyticsContext());

        } else if (v.getId() == R.id.featureButton) {
            // Opens profile editing for the locally stored user, the action the no-data message
            // suggests.
            LaunchScreens.profileEdit(context, ContentManager.getInstance(getActivity()).getLocalMe(),
                    getAnalyticsContext());

        } else if ( v.getId() == viewMembersMore.getId()){
            startAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume so nested activity results reach
        // onActivityResultForNestedFragment.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(context.getString(R.string.titlebar_visit_list));
    }

    @Override
    public void onDestroy() {
        // Unregistering a subscriber that is not registered makes Otto throw
        // IllegalArgumentException, which is ignored here.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }

    /**
     * Length of the auto-scroll in milliseconds, read by the CountDownTimer in startAutoScroll.
     */
    private final static long duration = 500;
    // Scrolls down by 4 pixels per elapsed millisecond
    private void startAutoScroll(){

        // Skipped once the footer is fully on screen, so repeated taps do not scroll past it.
        if(!visitPremiumFooterView.isFullyViewed()) {

            // The start position is captured once, so each tick sets an absolute offset from it
            // instead of adding to the last step.
            final int currentScrollY = mScrollView.getScrollY();

            try {
                new CountDownTimer(duration, 5) {

                    public void onTick(long millisUntilFinished) {
                        // The elapsed time is duration minus millisUntilFinished. After 250 ms the
                        // scroll is the start plus 1000 px, and at most about 2000 px past the
                        // start at 500 ms.
                        mScrollView.scrollTo(0, (int) (currentScrollY + (duration - millisUntilFinished) * 4)) ;

                    }

                    public void onFinish() {
                    }

                }.start();
            } catch ( Exception e ) {

            }

        }



    }
}
