/*
 * Shows the members registered to one face-to-face event as two paged lists, recruiters and
 * candidates, of which one at a time fills the shared list view. The first load (page 1) fetches
 * the whole event bean, whose embedded first pages seed both cached lists and pick the starting
 * list: recruiters if the user is an applicant, otherwise candidates. Later pages fetch only the
 * list in view and append to its cache. Each list keeps its own page number and more-data flag, so
 * a switch event from the header can swap the visible items without a fetch. Bus events carrying
 * this event's id close the screen on unsubscription or reset paging and reload everything on
 * update, and per-list state survives recreation through the saved instance bundle.
 */
package com.elrelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.squareup.otto.Subscribe;
import com.elrelio.android.R;
import com.elrelio.android.adapter.F2FRegisteredAdapter;
import com.elrelio.android.adapter.tablet.F2FRegisteredTabletAdapter;
import com.elrelio.android.ui.phone.F2FUnregisteredActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.android.ui.view.F2FRegisteredHeaderView;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.bean.request.f2f.ApplicantsRecruitersList;
import com.elrelio.core.bean.request.f2f.FaceToFaceBean;
import com.elrelio.core.data.ActionBarManager;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.F2FRegisteredSwitchEvent;
import com.elrelio.core.event.F2FSubscriptionEvent;
import com.elrelio.core.event.F2FSubscriptionUpdateEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.ElrelioUtils;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.List;

public class F2FRegisteredFragment extends BaseListFragment {

    private final static String ANALYTICS_CONTEXT = "f2f_profession_registered";

    /**
     * Loaded by getF2F on page 1 or restored from saved state; onGetDataFinished does nothing
     * while it is still null.
     */
    private FaceToFaceBean faceToFaceBean;

    /**
     * Read from the arguments in init; every fetch uses it, and bus events are matched against it.
     */
    private String faceToFaceId;
    private F2FRegisteredHeaderView headerViewList;
    
    /**
     * Paging state for the recruiter list. The page starts at 2 because page 1 of both lists
     * arrives inside the event bean, and onSubscriptionUpdate resets it to that value.
     */
    private boolean hasMoreDataRecruiter = true;
    private int pageRecruiter = 2;

    /**
     * The same pair for the candidate list. The base class's shared page and hasMoreData only
     * describe the visible list and are reloaded from one of these pairs on every switch.
     */
    private boolean hasMoreDataCandidate = true;
    private int pageCandidate = 2;

    /**
     * Which list is shown. getF2F chooses it from the user's role, and onSwitch changes it.
     */
    private int mode = F2FRegisteredHeaderView.MODE_CANDIDATE;

    /**
     * Every loaded row of each list across all pages, including a placeholder row when the list
     * came back empty. These caches refill itemsList on a switch and are what gets saved across
     * recreation.
     */
    ArrayList<ApplicantRecruiterBean> recruitersList = new ArrayList<ApplicantRecruiterBean>();
    ArrayList<ApplicantRecruiterBean> candidatesList = new ArrayList<ApplicantRecruiterBean>();

    /**
     * Only non-anonymous members and the current user, in list order. The profile slider is opened
     * on these lists, so positions must be looked up here, not in the bean lists.
     */
    private ArrayList<UserBean> recuitersUserList = new ArrayList<UserBean>();
    private ArrayList<UserBean> candidatesUserList = new ArrayList<UserBean>();
    
    /**
     * Bundle keys; the event bean is saved under the literal "extra_f2f_bean" instead.
     */
    private final String KEY_ITEMLIST_RECRUITER = "key_itemlist_recruiter";
    private final String KEY_ITEMLIST_CANDIDATE = "key_itemlist_candidate";
    private final String KEY_PAGE_RECRUITER = "key_page_recruiter";
    private final String KEY_PAGE_CANDIDATE = "key_page_candidate";
    private final String KEY_HAS_MORE_DATA_RECRUITER = "key_has_more_data_recruiter";
    private final String KEY_HAS_MORE_DATA_CANDIDATE = "key_has_more_data_candidate";
    private final String KEY_MODE = "key_mode";


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lists go into the bundle only when non-empty, so onCreate keeps its initial empty lists
        // when a key is missing. Paging state, the bean and the mode are always written.
        if (CollectionUtils.isNotEmpty(recruitersList)) {
            outState.putParcelableArrayList(KEY_ITEMLIST_RECRUITER, recruitersList);
        }
        if (CollectionUtils.isNotEmpty(candidatesList)) {
            outState.putParcelableArrayList(KEY_ITEMLIST_CANDIDATE, candidatesList);
        }

        outState.putInt(KEY_PAGE_CANDIDATE, pageCandidate);
        outState.putBoolean(KEY_HAS_MORE_DATA_CANDIDATE, hasMoreDataCandidate);

        outState.putInt(KEY_PAGE_RECRUITER, pageRecruiter);
        outState.putBoolean(KEY_HAS_MORE_DATA_RECRUITER, hasMoreDataRecruiter);
        outState.putParcelable("extra_f2f_bean", faceToFaceBean);

        outState.putInt(KEY_MODE, mode);

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The previous analytics context comes from the hosting activity's intent first and falls
        // back to the fragment arguments.
        analyticsPrevContext = getActivity().getIntent().getStringExtra("extra_context");
        if(analyticsPrevContext == null){
            analyticsPrevContext = getArguments().getString("extra_context");
        }
        
        // Every value is restored before super.onCreate runs, so anything the base class sets up
        // there already sees the saved lists and mode.
        if (savedInstanceState != null) {
            
            if (savedInstanceState.containsKey(KEY_ITEMLIST_CANDIDATE)) {
                candidatesList = savedInstanceState.getParcelableArrayList(KEY_ITEMLIST_CANDIDATE);
            }
            if (savedInstanceState.containsKey(KEY_ITEMLIST_RECRUITER)) {
                recruitersList = savedInstanceState.getParcelableArrayList(KEY_ITEMLIST_RECRUITER);
            }
            
            if (savedInstanceState.containsKey(KEY_PAGE_CANDIDATE)) {
                pageCandidate = savedInstanceState.getInt(KEY_PAGE_CANDIDATE);
            }
            if (savedInstanceState.containsKey(KEY_HAS_MORE_DATA_CANDIDATE)) {
                hasMoreDataCandidate = savedInstanceState.getBoolean(KEY_HAS_MORE_DATA_CANDIDATE);
            }
            
            if (savedInstanceState.containsKey(KEY_PAGE_RECRUITER)) {
                pageRecruiter = savedInstanceState.getInt(KEY_PAGE_RECRUITER);
            }
            if (savedInstanceState.containsKey(KEY_HAS_MORE_DATA_RECRUITER)) {
                hasMoreDataRecruiter = savedInstanceState.getBoolean(KEY_HAS_MORE_DATA_RECRUITER);
            }
            
            if (savedInstanceState.containsKey("extra_f2f_bean")) {
                faceToFaceBean = savedInstanceState.getParcelable("extra_f2f_bean");
            }
            if (savedInstanceState.containsKey(KEY_MODE)) {
                mode = savedInstanceState.getInt(KEY_MODE);
            }
            // The slider member lists are not saved, so they are rebuilt from the restored bean
            // lists.
            updateRecuitersAndCandidatesUserList();

        } 
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The header is also kept under its concrete type, because the mode, count and event data
        // are set on it later.
        headerView = new F2FRegisteredHeaderView(context);
        headerViewList = (F2FRegisteredHeaderView) headerView;
        headerViewList.setMode(mode);
        faceToFaceId = getArguments().getString("f2f_bean_id");
    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both adapters share the base class's itemsList and start with the current mode, which
        // after a restore is the saved one.
        return Utils.isTablet(context) ? new F2FRegisteredTabletAdapter(context, itemsList, mode) : new F2FRegisteredAdapter(context, itemsList, mode);
    }

    @Override
    protected ArrayList<? extends BaseBean> getData(RefreshMode mode) {
        // Page 1 means a fresh load or a full refresh, so the whole event is fetched; any later
        // page loads only the list the header currently shows. The RefreshMode parameter shadows
        // the mode field and is not consulted.
        if (page == 1) {
            return (ArrayList<? extends BaseBean>) getF2F();
        } else {
            return (headerViewList.getMode() == F2FRegisteredHeaderView.MODE_CANDIDATE) ? getF2FCandicates() : getF2FRecuiters();   
        }

    }

    @Override
    protected void onGetDataFinished(ArrayList<? extends BaseBean> result) {

        if (faceToFaceBean != null) {

            //if current user has been unregistered, redirect to F2FUnregisteredActivity
            if (!faceToFaceBean.isRecruiter() && !faceToFaceBean.isApplicant()) {
                // The unregistered screen gets the event id, title, department label and this
                // screen's analytics context. The hosting activity is finished only if the
                // fragment is still attached.
                final Intent intent = new Intent(context, F2FUnregisteredActivity.class);
                intent.putExtra("f2f_bean_id", faceToFaceBean.getId());
                intent.putExtra("f2f_bean_title", faceToFaceBean.getLabel());
                intent.putExtra("f2f_bean_department", faceToFaceBean.getCategory().getLabel());
                intent.putExtra("extra_context", ANALYTICS_CONTEXT);
                context.startActivity(intent);
                if(getActivity()!=null)
                	getActivity().finish();
            }

            // The adapter and header are told the mode picked in getF2F, since the first load may
            // have changed it from the default candidate mode.
            if (adapter != null) {
                ((F2FRegisteredAdapter) adapter).setViewMode(mode);
                ((F2FRegisteredAdapter) adapter).setFaceToFaceBean(faceToFaceBean);
            }
            headerViewList.setData(faceToFaceBean);
            headerViewList.setMode(mode);
            // The header shows the event's total count for the visible list, taken from the bean
            // rather than from the number of rows loaded so far.
            if (headerViewList.getMode() == F2FRegisteredHeaderView.MODE_CANDIDATE) {
                headerViewList.setCount(faceToFaceBean.getApplicants().getCount());
            } else  if (headerViewList.getMode() == F2FRegisteredHeaderView.MODE_RECRUITER) {
                headerViewList.setCount(faceToFaceBean.getRecruiters().getCount());
            }
            
            // Rebuilt after every load, so slider positions include rows added by the latest page.
            updateRecuitersAndCandidatesUserList();

        }
    }

    @Override
    protected String getAnalyticsContext() {
        return ANALYTICS_CONTEXT;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter view, whose position already counts the header row.
        final ApplicantRecruiterBean item = (ApplicantRecruiterBean) parent.getItemAtPosition(position);
        //if its me or user is not anonymous, we can access the user card
        if (ElrelioUtils.isMe(context, item.getMember()) || !item.isAnonymous()) {

            // Example: rows A, anonymous B and C give the slider list [A, C], so tapping C opens
            // the slider at index 1, not at its row position 2.
            if (mode == F2FRegisteredHeaderView.MODE_CANDIDATE) {
                // The slider lists hold the current user's entry even when anonymous, so indexOf()
                // finds every entry that can be tapped.
                LaunchScreens.profileSliderF2FRegisteredCandidates(context, candidatesUserList, candidatesUserList.indexOf(item.getMember()), page, faceToFaceId, getAnalyticsContext());
            } else {
                LaunchScreens.profileSliderF2FRegisteredRecuiters(context, recuitersUserList, recuitersUserList.indexOf(item.getMember()), page, faceToFaceId, getAnalyticsContext());
            }
        }

    }

    private List<ApplicantRecruiterBean> getF2F() {
        try {
            // One call returns the event with the first page of recruiters and of applicants
            // embedded, and their hasMoreData flags seed the per-list flags.
            faceToFaceBean = ContentManager.getInstance(context).getF2F(faceToFaceId, null);

            hasMoreDataRecruiter = faceToFaceBean.getRecruiters().hasMoreData();

            hasMoreDataCandidate = faceToFaceBean.getApplicants().hasMoreData();

            // An empty list gets one placeholder of its empty type, so each cache holds at least
            // one row, which also makes onSaveInstanceState write it.
            if (CollectionUtils.isEmpty(faceToFaceBean.getRecruiters().getData())) {
                faceToFaceBean.getRecruiters().getData().add(new ApplicantRecruiterBean(ApplicantRecruiterBean.TYPE_EMPTY_RECRUITER));
            }
            if (CollectionUtils.isEmpty(faceToFaceBean.getApplicants().getData())) {
                faceToFaceBean.getApplicants().getData().add(new ApplicantRecruiterBean(ApplicantRecruiterBean.TYPE_EMPTY_CANDIDATE));
            }

            // These assignments replace the caches, dropping any pages loaded before a full
            // refresh.
            recruitersList = faceToFaceBean.getRecruiters().getData();
            candidatesList = faceToFaceBean.getApplicants().getData();

            if (faceToFaceBean != null) {
                final Bundle flurryParams = new Bundle();
                // Anyone who is not an applicant is logged as a recruiter.
                flurryParams.putString("registration_status", faceToFaceBean.isApplicant() ? "Applicant" : "Recruiter");
                EventLoggerElrelio.onPageEvent(context, ANALYTICS_CONTEXT, analyticsPrevContext, flurryParams);
            }
            
            if (faceToFaceBean != null) {
                
                //Depending if you are recruiter or candidate, display the corresponding list 
                if (!(faceToFaceBean.isApplicant() ? hasMoreDataRecruiter : hasMoreDataCandidate)) {
                    expectionType = ResultType.NO_MORE_DATA;
                }

                // The base hasMoreData follows the chosen list only; the other list's flag waits
                // in its own field until a switch.
                if (faceToFaceBean.isApplicant()) {
                    mode = F2FRegisteredHeaderView.MODE_RECRUITER;
                    hasMoreData = hasMoreDataRecruiter;
                    return recruitersList;
                } else {
                    mode = F2FRegisteredHeaderView.MODE_CANDIDATE;
                    hasMoreData = hasMoreDataCandidate;
                    return candidatesList;
                }

            } 
        } catch (final ApiException e) {
            // On a failure the base state shows the error text and stops paging. The bean field
            // keeps whatever value it had before, so onGetDataFinished works on that earlier bean,
            // if there is one.
            expectionType = ResultType.API_ERROR;
            emptyString = context.getString(R.string.error_connection_server);
            hasMoreData = false;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreData = false;
            emptyString = disconnectedString;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
            emptyString = context.getString(R.string.error_no_connection);

        } 

        return new ArrayList<ApplicantRecruiterBean>();
    }

    private ArrayList<? extends BaseBean> getF2FRecuiters() {
        try {
            // The page being loaded is recorded so that a switch back to recruiters resumes from
            // it.
            pageRecruiter = page;
            final List<ApplicantRecruiterBean> list = ContentManager.getInstance(context)
                    .getF2FRecruiters(faceToFaceId, getBundleForPagination()).getData();
            // Appended to the cache as well as returned, so the cache holds every page for a later
            // switch or save.
            recruitersList.addAll(list);
            return (ArrayList<? extends BaseBean>) list;
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
            emptyString = context.getString(R.string.error_connection_server);
            hasMoreDataRecruiter = false;
            hasMoreData = hasMoreDataRecruiter;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreDataRecruiter = false;
            hasMoreData = hasMoreDataRecruiter;
            emptyString = disconnectedString;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreDataRecruiter = false;
            hasMoreData = hasMoreDataRecruiter;
            emptyString = context.getString(R.string.error_no_connection);
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreDataRecruiter = false;
            hasMoreData = hasMoreDataRecruiter;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreDataRecruiter = false;
            hasMoreData = hasMoreDataRecruiter;
            final List<ApplicantRecruiterBean> list = ((ApplicantsRecruitersList) e.getCommonRequest()).getData();
            recruitersList.addAll(list);
            return (ArrayList<? extends BaseBean>) list;
        }

        return new ArrayList<BaseBean>();
    }


    /**
     * Works like getF2FRecuiters, but for the candidate list with its own page, flag and cache.
     */
    private ArrayList<? extends BaseBean> getF2FCandicates() {
        try {
            pageCandidate = page;

            final List<ApplicantRecruiterBean> list = ContentManager.getInstance(context)
                    .getF2FCandidates(faceToFaceId, getBundleForPagination()).getData();
            candidatesList.addAll(list);
            return (ArrayList<? extends BaseBean>) list;
        } catch (final ApiException e) {
            expectionType = ResultType.API_ERROR;
            emptyString = context.getString(R.string.error_connection_server);
            hasMoreDataCandidate = false;
            hasMoreData = hasMoreDataCandidate;
        } catch (final UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
            hasMoreDataCandidate = false;
            hasMoreData = hasMoreDataCandidate;
            emptyString = disconnectedString;
        } catch (final NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
            hasMoreDataCandidate = false;
            hasMoreData = hasMoreDataCandidate;
            emptyString = context.getString(R.string.error_no_connection);
        } catch (final NoDataException e) {
            expectionType = ResultType.NO_DATA;
            hasMoreDataCandidate = false;
            hasMoreData = hasMoreDataCandidate;
        } catch (final NoMoreDataException e) {
            expectionType = ResultType.NO_MORE_DATA;
            hasMoreDataCandidate = false;
            hasMoreData = hasMoreDataCandidate;
            final List<ApplicantRecruiterBean> list = ((ApplicantsRecruitersList) e.getCommonRequest()).getData();
            candidatesList.addAll(list);
            return (ArrayList<? extends BaseBean>) list;
        }

        return new ArrayList<BaseBean>();

    }

    @Override
    protected String getEmptyResultString() {
        return null;
    }
    
    @Override
    public void onResume() {
        // Bus events are received only while registered, from onResume until onDestroy.
        BusProvider.getInstance().register(this);
        ActionBarManager.getInstance(context).setTitle(getString(R.string.titlebar_my_f2f));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            // Otto throws IllegalArgumentException when unregistering an object that is not
            // registered, for example if the fragment is destroyed before it ever resumed, so that
            // case is ignored.
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
        }
        super.onDestroy();
    }
    

    @Subscribe
    public void onSwitch(F2FRegisteredSwitchEvent event) {
        // The shared page stays 2 only if the event's mode matches neither list. Each branch
        // restores that list's page and flag and refills the shared items from its cache, without
        // a network call.
        page = 2;
        itemsList.clear();
        if (event.getMode() == F2FRegisteredHeaderView.MODE_CANDIDATE) {
            page = pageCandidate;
            hasMoreData = hasMoreDataCandidate;
            mode = F2FRegisteredHeaderView.MODE_CANDIDATE;
            ((F2FRegisteredAdapter)adapter).setViewMode(mode);
            itemsList.addAll(candidatesList);
            headerViewList.setCount(faceToFaceBean.getApplicants().getCount());
        } else if (event.getMode() == F2FRegisteredHeaderView.MODE_RECRUITER) {
            page = pageRecruiter;
            hasMoreData = hasMoreDataRecruiter;
            mode = F2FRegisteredHeaderView.MODE_RECRUITER;
            ((F2FRegisteredAdapter)adapter).setViewMode(mode);
            itemsList.addAll(recruitersList);
            headerViewList.setCount(faceToFaceBean.getRecruiters().getCount());
        }
        
        try {
            // The footer is taken off and put back only when the chosen list has more pages,
            // because the two lists can differ; a null pointer from the removal is ignored.
            listView.removeFooterView(footerView);
        } catch (NullPointerException e) {
        }
        
        if (hasMoreData && footerView != null) {
            // Added with no data and as not selectable, so tapping the footer does not reach
            // onItemClick.
            listView.addFooterView(footerView, null, false);
        }
        adapter.notifyDataSetChanged();


    }

    @Subscribe
    public void onSubscription(F2FSubscriptionEvent event) {
        // Only an unsubscription from this same event closes the screen: on tablets by popping all
        // sliding fragments and their back stack, on phones by finishing the activity. Events for
        // other ids are ignored.
        if (!event.isSubscription() && event.getId().equals(faceToFaceId)) {
            if (Utils.isTablet(context)) {
                NavigationFragment.popAllSlidingFragmentTransactionAndBackStack(((FragmentActivity) context).getSupportFragmentManager());      
            } else {
                getActivity().finish();
            }
        }
    }
    @Subscribe
    public void onSubscriptionUpdate(F2FSubscriptionUpdateEvent event) {
        // A subscription change for this event resets both lists to their initial paging state and
        // sets page to 1, so the refresh goes through getF2F and reloads the bean, both lists and
        // the mode.
        if (event.getFaceToFaceId().equals(faceToFaceId)) {
            page = 1;
            pageRecruiter = 2;
            pageCandidate = 2;
            hasMoreDataCandidate = true;
            hasMoreDataRecruiter = true;
            hasMoreData = true;
            
            requestData(RefreshMode.REFRESH_ALL);
            
        }
    }

    /**
     * Rebuilds the slider member lists from the bean lists, skipping anonymous entries other than
     * the current user's. An empty source list leaves its slider list unchanged rather than
     * clearing it.
     */
    private void updateRecuitersAndCandidatesUserList() {
        if (CollectionUtils.isNotEmpty(recruitersList)) {
            recuitersUserList.clear();
            // Example: recruiters A, the current user marked anonymous, and anonymous B give the
            // slider list [A, current user].
            for (int i = 0; i < recruitersList.size(); i++) {
                if (!recruitersList.get(i).isAnonymous() || ElrelioUtils.isMe(getActivity(), recruitersList.get(i).getMember())) {
                    recuitersUserList.add(recruitersList.get(i).getMember());
                }
            }
        }
        if (CollectionUtils.isNotEmpty(candidatesList)) {
            candidatesUserList.clear();
            for (int i = 0; i < candidatesList.size(); i++) {
                if (!candidatesList.get(i).isAnonymous() || ElrelioUtils.isMe(getActivity(), candidatesList.get(i).getMember())) {
                    candidatesUserList.add(candidatesList.get(i).getMember());
                }
            }
        }
    }
    
}
