/*
 * Lists face-to-face (F2F) sessions for a department under a header fragment placed in a
 * FrameLayout with a generated id. Page 1 loads the welcome screen, which supplies the categories,
 * the user's own F2Fs in myF2fs and the suggestions that fill the list. Later pages load the plain
 * F2F list for the current department. After each load the department, categories and myF2fs are
 * posted on the bus as F2FCategoriesEvent. Department-change and subscription events restart
 * loading from page 1. The page analytics event needs myF2fs, so a request made before it is known
 * is deferred through needLogEvent.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.ListF2FAdapter;
import com.elrelio.android.adapter.tablet.ListF2FTabletAdapter;
import com.elrelio.android.ui.phone.F2FUnregisteredActivity;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.request.f2f.CategoryBean;
import com.elrelio.core.bean.request.f2f.F2FList;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.bean.request.f2f.WelcomeScreenBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.F2FCategoriesEvent;
import com.elrelio.core.event.F2FChangeDepartmentEvent;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class F2FFragment extends BaseListFragment implements AbsTabsFragment.OnPageSelectedChangeListener {

    /**
     * The tablet welcome request sends this key with the value "4" in place of the pagination
     * parameters.
     */
    private static final String NB_REGISTERED_F2F = "nbRegisteredF2F";
    private static final String ID = "id";
    protected final static String ANALYTICS_CONTEXT = "f2f_welcome";
    /**
     * Starts from the last department saved in settings. It is replaced by the welcome screen's
     * selected category and by department-change events, and every request uses it.
     */
    private String department;
    /**
     * Stays null until a welcome screen has loaded. logPageEvent uses that null to decide whether
     * to defer logging.
     */
    private F2FList myF2fs;

    private F2FWelcomeHeaderFragment_ f2FNotRegisteredHeaderFragment;
    private List<CategoryBean> categoryBeans;
    /**
     * Container id for the header fragment. It is saved in onSaveInstanceState so that after a
     * restore the restored child fragment can be found again by the same id.
     */
    private int sliderId;
    private boolean needLogEvent;

    @Override
    protected void init() {
        // Uses sliderId, which onActivityCreated sets before it calls super.onActivityCreated.
        FrameLayout mSliderFrameLayout = new FrameLayout(context);
        mSliderFrameLayout.setId(sliderId);
        headerView = mSliderFrameLayout;
        department = SettingsManager.getInstance(context).getMeLatestDepartmentId();

        // The list is shown and the loading view hidden right away, without waiting for data.
        listView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(ID, sliderId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The previous analytics context is read from the activity's intent first, falling back to
        // the fragment arguments.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if (analyticsPrevContext == null){
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        // A fresh start gets a new view id. A restore reuses the saved id so it matches the
        // container of the restored header fragment.
        if (savedInstanceState == null) {
            sliderId = Utils.generateViewId();
        } else {
            sliderId = savedInstanceState.getInt(ID);
        }
        super.onActivityCreated(savedInstanceState);

        // The header fragment is added only on a fresh start. Otherwise it is looked up in the
        // child fragment manager by its container id.
        if (savedInstanceState == null && headerView != null) {

            f2FNotRegisteredHeaderFragment = new F2FWelcomeHeaderFragment_();
            FragmentManager currentSupportFm = getChildFragmentManager();
            currentSupportFm.beginTransaction().add(sliderId, f2FNotRegisteredHeaderFragment).commit();

        } else {

            f2FNotRegisteredHeaderFragment = (F2FWelcomeHeaderFragment_) getChildFragmentManager().findFragmentById(sliderId);
        }
    }

    @Override
    protected  IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        return Utils.isTablet(context) ? new ListF2FTabletAdapter(context, itemsList) : new ListF2FAdapter(context,itemsList);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(BaseListFragment.RefreshMode mode) {
        try {

            // Page 1 always reloads the whole welcome screen. Pages after it fetch only more F2Fs
            // for the department.
            if(page == 1){
                return getFullWelcomeScreenDatas();
            }else{
                F2FList listOfF2F = ContentManager.getInstance(context).getListOfF2F(department, null, getBundleForPagination());

                if (listOfF2F != null) {
                    return listOfF2F.getData();
                }
            }

        } catch (ApiException ex) {
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        }
        catch (UnauthorizedException ex) {
            emptyString = disconnectedString;
            hasMoreData = false;
            expectionType = ResultType.UNAUTHORIZED;
        }
        catch (NoInternetConnectionException ex) {
            emptyString = context.getString(R.string.error_no_connection);
            hasMoreData = false;
            expectionType = ResultType.NO_INTERNET;
        }
        catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreData = false;
            emptyString = getEmptyResultString();
        } catch (NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreData = false;
            F2FList callF2f = (F2FList) e.getCommonRequest();
            return callF2f.getData();
        }
        // Fallback for every caught failure other than NO_MORE_DATA, and for a null list.
        return new ArrayList<>();
    }

    private  ArrayList<FaceToFaceBean> getFullWelcomeScreenDatas() throws ApiException, UnauthorizedException, NoInternetConnectionException, NoDataException{

        // On tablets the pagination bundle is replaced entirely, so only nbRegisteredF2F=4 is
        // sent.
        Bundle params = getBundleForPagination();
        if(Utils.isTablet(context)){
            params = new Bundle();
            params.putString(NB_REGISTERED_F2F,"4");
        }

        WelcomeScreenBean f2FWelcomeScreen = ContentManager.getInstance(context).getF2FWelcomeScreen(department, params);
        if(f2FWelcomeScreen != null) {
            if (f2FWelcomeScreen.getCategories() != null) {
                // Later pages and events use the department the server marks as selected.
                department = f2FWelcomeScreen.getCategories().getSelectedCategoryId();
                categoryBeans = f2FWelcomeScreen.getCategories().getData();
            }

            myF2fs = f2FWelcomeScreen.getMinef2f();
            // A deferred page event is logged here, once myF2fs is known.
            if (needLogEvent) {
                logPageEvent();
                needLogEvent = false;
            }

            // Only suggestions go into the list. The categories and myF2fs reach listeners through
            // the event posted in onGetDataFinished.
            if(f2FWelcomeScreen.getSuggestionf2f() != null){
                return f2FWelcomeScreen.getSuggestionf2f().getData();
            }
        }

        return new ArrayList<>();
    }


    @Subscribe
    public void onF2FChangeDepartment(F2FChangeDepartmentEvent event) {
        // Switching department resets paging to page 1 and re-enables it before a full refresh.
        department = event.getDepartement();
        page = 1;
        hasMoreData = true;
        requestData(RefreshMode.REFRESH_ALL);
    }

    /**
     * New subscription must Refresh the current fragment
     */
    @Subscribe
    public void onSubscription(F2FSubscriptionEvent event) {
        updateWelcomeScreen();
    }

    /**
     * Like a department change, but it also empties the adapter and puts the header into its
     * loading state. The header fragment must already exist.
     */
    private void updateWelcomeScreen(){
        page = 1;
        hasMoreData = true;
        adapter.clear();
        f2FNotRegisteredHeaderFragment.loading();
        requestData(RefreshMode.REFRESH_ALL);
    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {
        // Posted after every load, including later pages and failed ones, so categoryBeans and
        // myF2fs can still be null.
        BusProvider.getInstance().post(new F2FCategoriesEvent(department, categoryBeans,myF2fs));
    }

    @Override
    protected String getEmptyResultString() {
        return context.getString(R.string.jobs_suggestions_no_suggestions);
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(context, F2FUnregisteredActivity.class);
        // Position 0 is the header view, so rows are shifted by one. For example, tapping position
        // 1 opens itemsList index 0.
        FaceToFaceBean faceToFaceBean = (FaceToFaceBean) itemsList.get(position - 1);
        intent.putExtra("f2f_bean_id", faceToFaceBean.getId());
        intent.putExtra("f2f_bean_title", faceToFaceBean.getLabel());
        intent.putExtra("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
        intent.putExtra("extra_context", ANALYTICS_CONTEXT);
        getActivity().startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events such as department changes are received only once the fragment is registered
        // here.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when unregistering an object that was never
            // registered. It is ignored so that super.onDestroy still runs.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onPageSelected() {
        logPageEvent();
    }

    private void logPageEvent() {
        if (myF2fs != null) {
            Bundle registrationParameters = new Bundle();
            // The user counts as "Registered" if myF2fs has at least one entry, and as
            // "Unregistered" otherwise.
            if (CollectionUtils.isNotEmpty(myF2fs.getData())) {
                registrationParameters.putString("registration_status", "Registered");
            } else {
                registrationParameters.putString("registration_status", "Unregistered");
            }

            EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext, registrationParameters);
        } else {
            // No welcome data yet, so the event is logged later, by getFullWelcomeScreenDatas.
            needLogEvent = true;
        }
    }
}
