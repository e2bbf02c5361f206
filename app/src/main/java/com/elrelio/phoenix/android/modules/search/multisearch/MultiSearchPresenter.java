/*
 * Drives a search screen with three result lists (member profiles, companies and job offers), each
 * fetched page by page through its own search use case for the shared query in mQuery. For each
 * list an "available" count of -1 means no page has arrived yet. The first reply stores the server
 * total, and later pages are appended until the list size equals that total. Actions on results
 * (follow, bookmark, contact requests, messaging) run through use cases whose inner observers
 * report failures to the view, and several of them post EventBus events on success. Because the
 * presenter registers itself on the bus in subscribe, its @Subscribe handlers then update the
 * matching rows, so any screen posting the same events keeps these lists in step.
 */
package com.elrelio.phoenix.android.modules.search.multisearch;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.ConversationBean;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.domain.event.CompanyFollowedEvent;
import com.elrelio.phoenix.android.domain.event.CompanyUnfollowedEvent;
import com.elrelio.phoenix.android.domain.event.DcrAcceptedEvent;
import com.elrelio.phoenix.android.domain.event.DcrSentEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferRemovedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferSavedEvent;
import com.elrelio.phoenix.android.domain.event.JobOfferVisitedEvent;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.conversation.GetConversationFromParticipantsUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.BookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.job.DeleteBookmarkJobOfferUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.AcceptDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.network.SendDcrUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetCompaniesSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetProfilesSearchUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MultiSearchPresenter extends BasePresenter implements MultiSearchContract.Presenter {

    public static final String TAG = "MultiSearchPresenter";

    /**
     * Used both as the page size sent to the server and as the divisor that turns the loaded count
     * into the next page number, so the two always agree.
     */
    public static final int PROFILES_PER_PAGE = 10;
    public static final int COMPANIES_PER_PAGE = 10;
    public static final int JOBS_PER_PAGE = 10;

    public final MultiSearchContract.Router mRouter;
    public final GetJobsSearchUseCase mGetJobsSearchUseCase;
    public final GetCompaniesSearchUseCase mGetCompaniesSearchUseCase;
    public final GetProfilesSearchUseCase mGetProfilesSearchUseCase;
    public final FollowCompanyUseCase mFollowCompanyUseCase;
    public final UnfollowCompanyUseCase mUnfollowCompanyUseCase;
    public final BookmarkJobOfferUseCase mBookmarkJobOfferUseCase;
    public final DeleteBookmarkJobOfferUseCase mDeleteBookmarkJobOfferUseCase;
    public final GetConversationFromParticipantsUseCase mGetConversationUseCase;
    public final SendDcrUseCase mSendDcrUseCase;
    public final AcceptDcrUseCase mAcceptDcrUseCase;
    public final AnalyticsManager mAnalyticsManager;
    public final Logger mLogger;
    /**
     * Set in subscribe and cleared in unsubscribe; the asynchronous callbacks test it for null
     * because a reply can arrive after the screen has detached.
     */
    public MultiSearchContract.View mView;
    /**
     * Filters applied to every job search. setJobFilters replaces them wholesale and
     * selectJobFilters hands them to the router; the location inside them is optional.
     */
    public JobFiltersBean mJobFilters;
    /**
     * Last total reported by a job search reply. Unlike mJobsAvailable, invalidatePreviousSearch
     * and setJobFilters do not reset it to -1, so getTotalJobs keeps returning the previous total
     * until the next reply.
     */
    public int mTotalJobs;
    /**
     * Query shared by all three searches. While it is null the searchFor methods do nothing, and
     * an empty string gives zero results without a request.
     */
    public String mQuery;
    /**
     * Server total for profiles, or -1 before the first page of the current search; compared with
     * mProfiles.size() to decide whether more pages remain.
     */
    public int mProfilesAvailable;
    public List<UserBean> mProfiles;
    /**
     * Same -1 convention as mProfilesAvailable, applied to companies.
     */
    public int mCompaniesAvailable;
    public List<CompanyBean> mCompanies;
    /**
     * Same -1 convention as mProfilesAvailable, applied to job offers.
     */
    public int mJobsAvailable;
    public List<JobOfferBean> mJobs;

    /**
     * Analytics screen name from the last *SearchAppeared call. The search observers compare it
     * with a fixed name, so the first-page count is tracked only for the screen that is showing.
     */
    public String mScreenName;

    /**
     * Set true by the first successful job page and never set back to false here, not even by
     * invalidatePreviousSearch.
     */
    public boolean mJobReady = false;

    /**
     * Set true by the first successful profile page; nothing in this class clears it.
     */
    public boolean mProfileReady = false;

    /**
     * Set true by the first successful company page; nothing in this class clears it.
     */
    public boolean mCompanyReady = false;

    public MultiSearchPresenter(MultiSearchContract.Router router,
                                GetJobsSearchUseCase getJobsSearchUseCase,
                                GetCompaniesSearchUseCase getCompaniesSearchUseCase,
                                GetProfilesSearchUseCase getProfilesSearchUseCase,
                                FollowCompanyUseCase followCompanyUseCase,
                                UnfollowCompanyUseCase unfollowCompanyUseCase,
                                BookmarkJobOfferUseCase bookmarkJobOfferUseCase,
                                DeleteBookmarkJobOfferUseCase deleteBookmarkJobOfferUseCase,
                                GetConversationFromParticipantsUseCase getConversationUseCase,
                                SendDcrUseCase sendDcrUseCase,
                                AcceptDcrUseCase acceptDcrUseCase,
                                AnalyticsManager analyticsManager,
                                Logger logger) {
        mRouter = router;
        mGetJobsSearchUseCase = getJobsSearchUseCase;
        mGetCompaniesSearchUseCase = getCompaniesSearchUseCase;
        mGetProfilesSearchUseCase = getProfilesSearchUseCase;
        mFollowCompanyUseCase = followCompanyUseCase;
        mUnfollowCompanyUseCase = unfollowCompanyUseCase;
        mBookmarkJobOfferUseCase = bookmarkJobOfferUseCase;
        mDeleteBookmarkJobOfferUseCase = deleteBookmarkJobOfferUseCase;
        mGetConversationUseCase = getConversationUseCase;
        mSendDcrUseCase = sendDcrUseCase;
        mAcceptDcrUseCase = acceptDcrUseCase;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        // -1 marks each list as never searched, which is what the searchFor methods test before
        // asking for the first page.
        mJobsAvailable = -1;
        mProfilesAvailable = -1;
        mCompaniesAvailable = -1;
        mProfiles = new ArrayList<>();
        mJobs = new ArrayList<>();
        mCompanies = new ArrayList<>();
        mJobFilters = new JobFiltersBean();
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // Throws ClassCastException if a view of another contract is passed in.
        mView = (MultiSearchContract.View) view;
        // Registration lets the @Subscribe handlers below receive events, including those posted
        // by this presenter's own observers. Calling subscribe twice without unsubscribe makes
        // EventBus throw, because the same subscriber cannot be registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Only the view that subscribed can detach; a stale view calling unsubscribe leaves the
        // current view and the bus registration in place.
        if (mView.equals(view)) {
            mView = null;
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onJobOfferVisited(JobOfferVisitedEvent jobOfferVisitedEvent) {
        // Scans the whole list instead of stopping at the first hit, so every copy of the same job
        // id is marked visited and has its row redrawn.
        for (int i = 0; i < mJobs.size(); i++) {
            if (mJobs.get(i).getJobId().equals(jobOfferVisitedEvent.getId())) {
                mJobs.get(i).setVisited(true);
                if (mView != null) {
                    mView.notifyJobUpdated(i);
                }
            }
        }
    }

    @Subscribe
    public void onCompanyFollowed(CompanyFollowedEvent companyFollowedEvent) {
        // Flags every company with the posted id as followed. FollowCompanySubscriber.onComplete
        // posts this event, so a successful follow reaches this list through the bus and is not
        // set directly.
        for (int i = 0; i < mCompanies.size(); i++) {
            if (mCompanies.get(i).getUuid().equals(companyFollowedEvent.getId())) {
                mCompanies.get(i).setIsFollowed(true);
                if (mView != null) {
                    mView.notifyCompanyUpdated(i);
                }
            }
        }
    }

    @Subscribe
    public void onCompanyUnfollowed(CompanyUnfollowedEvent companyUnfollowedEvent) {
        // Counterpart of onCompanyFollowed, fed by UnfollowCompanySubscriber.onComplete; every
        // matching row is cleared and redrawn.
        for (int i = 0; i < mCompanies.size(); i++) {
            if (mCompanies.get(i).getUuid().equals(companyUnfollowedEvent.getId())) {
                mCompanies.get(i).setIsFollowed(false);
                if (mView != null) {
                    mView.notifyCompanyUpdated(i);
                }
            }
        }
    }

    @Subscribe
    public void onDcrAccepted(DcrAcceptedEvent dcrAcceptedEvent) {
        // An accepted request turns the profile into a contact by changing both the boolean flag
        // and the status string. onDcrSent only moves the status to PENDING_CONTACT.
        for (int i = 0; i < mProfiles.size(); i++) {
            if (mProfiles.get(i).getUuid().equals(dcrAcceptedEvent.getMemberId())) {
                mProfiles.get(i).setContact(true);
                mProfiles.get(i).setContactStatus("CONTACT");
                if (mView != null) {
                    mView.notifyContactUpdated(i);
                }
            }
        }
    }

    @Subscribe
    public void onDcrSent(DcrSentEvent dcrSentEvent) {
        // Posted by SendDcrSubscriber.onComplete after addContact succeeds; each matching profile
        // row is redrawn.
        for (int i = 0; i < mProfiles.size(); i++) {
            if (mProfiles.get(i).getUuid().equals(dcrSentEvent.getMemberId())) {
                mProfiles.get(i).setContactStatus("PENDING_CONTACT");
                if (mView != null) {
                    mView.notifyContactUpdated(i);
                }
            }
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        // Only forwards the screen to analytics; the *SearchAppeared methods handle the per-tab
        // name.
        mAnalyticsManager.setCurrentScreen(currentScreen);
    }

    @Override
    public int getJobsAvailable() {
        return mJobsAvailable;
    }

    @Override
    public int getProfilesAvailable() {
        return mProfilesAvailable;
    }

    @Override
    public int getCompaniesAvailable() {
        return mCompaniesAvailable;
    }

    @Override
    public List<JobOfferBean> getJobs() {
        return mJobs;
    }

    @Override
    public List<UserBean> getProfiles() {
        return mProfiles;
    }

    @Override
    public List<CompanyBean> getCompanies() {
        return mCompanies;
    }

    @Override
    public void searchForCompanies() {
        // Does nothing while no query is set. An empty query sends no request: the list is emptied
        // and the count set to 0, and the next test then finds 0 == size 0 and also reports all
        // companies loaded.
        if (mQuery != null) {
            if (mQuery.isEmpty()) {
                mCompaniesAvailable = 0;
                mCompanies.clear();
                mView.notifyCompaniesAvailable(true);
            }

            // -1 means no page yet, so page 1 is requested here. When every result is already held
            // only the view is told. A partly loaded list falls through both tests, and further
            // pages come from searchMoreCompanies.
            if (mCompaniesAvailable == -1) {
                mGetCompaniesSearchUseCase.executeInternet(new GetCompaniesSearchSubscriber(), new GetCompaniesSearchUseCase.Params(mQuery, 1, COMPANIES_PER_PAGE));
            } else if (mCompaniesAvailable == mCompanies.size()) {
                if (mView != null) {
                    mView.notifyAllCompaniesAvailable();
                }
            }
        }
    }

    @Override
    public void searchForJobs() {
        // Same flow as searchForCompanies, except the first page goes through searchMoreJobs so
        // the filters and location apply. With the list empty, that method computes page 1.
        if (mQuery != null) {
            if (mQuery.isEmpty()) {
                mJobsAvailable = 0;
                mJobs.clear();
                mView.notifyJobsAvailable(true);
            }

            if (mJobsAvailable == -1) {
                searchMoreJobs();
            } else if (mJobsAvailable == mJobs.size()) {
                if (mView != null) {
                    mView.notifyAllJobsAvailable();
                }
            }
        }
    }

    @Override
    public void searchForProfiles() {
        // Same flow for profiles. searchMoreProfiles computes page 1 here because every place that
        // sets the count to -1 also empties the list.
        if (mQuery != null) {
            if (mQuery.isEmpty()) {
                mProfilesAvailable = 0;
                mProfiles.clear();
                mView.notifyProfilesAvailable(true);
            }

            if (mProfilesAvailable == -1) {
                searchMoreProfiles();
            } else if (mProfilesAvailable == mProfiles.size()) {
                if (mView != null) {
                    mView.notifyAllProfilesAvailable();
                }
            }
        }
    }

    @Override
    public void invalidatePreviousSearch() {
        // Returns all three lists to the never-searched state, so the next searchFor call fetches
        // page 1 of each. The ready flags and mTotalJobs are left unchanged.
        mJobsAvailable = -1;
        mProfilesAvailable = -1;
        mCompaniesAvailable = -1;
        mProfiles.clear();
        mJobs.clear();
        mCompanies.clear();
    }

    @Override
    public void goToProfile(final String profileId) {
        // Routes first, then records two analytics events: the profile visit tagged with the
        // current screen name, and a search-result click tagged membre.
        mRouter.goToProfile(mView, profileId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.visitProfileEvent(mScreenName));
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSearchResultEvent("membre"));
    }

    @Override
    public void searchMoreProfiles() {
        // The next page is one past the number of full pages already held: 20 loaded profiles give
        // 20 / 10 + 1 = 3.
        final int page = (mProfiles.size() / PROFILES_PER_PAGE) + 1;
        mGetProfilesSearchUseCase.executeInternet(new GetProfilesSearchSubscriber(), new GetProfilesSearchUseCase.Params(mQuery, page, PROFILES_PER_PAGE));
    }

    @Override
    public void searchMoreCompanies() {
        final int page = (mCompanies.size() / COMPANIES_PER_PAGE) + 1;
        // Same page formula for companies. This is the path for every page after the first,
        // because searchForCompanies only ever asks for page 1.
        mGetCompaniesSearchUseCase.executeInternet(new GetCompaniesSearchSubscriber(), new GetCompaniesSearchUseCase.Params(mQuery, page, COMPANIES_PER_PAGE));
    }

    @Override
    public void searchMoreJobs() {
        // Latitude and longitude stay null unless the filters carry a location, so a search
        // without a place sends no coordinates. Contract and experience-level ids are passed from
        // the filters as they are.
        final int page = (mJobs.size() / JOBS_PER_PAGE) + 1;
        Double latitude = null;
        Double longitude = null;

        if (mJobFilters.getLatLng() != null) {
            latitude = mJobFilters.getLatLng().latitude;
            longitude = mJobFilters.getLatLng().longitude;
        }

        mGetJobsSearchUseCase.executeInternet(new GetJobsSearchSubscriber(), new GetJobsSearchUseCase.Params(
                mQuery,
                latitude,
                longitude,
                mJobFilters.getContractIds(),
                mJobFilters.getExperienceLevelIds(),
                page,
                JOBS_PER_PAGE));
    }

    @Override
    public void setQuery(final String query) {
        // Only stores the query. A new query takes effect after invalidatePreviousSearch and a
        // searchFor call, because any count other than -1 stops the first-page request.
        mQuery = query;
    }

    @Override
    public void goToCompany(final String companyId) {
        // Navigation happens before the search-result click is tracked with the entreprise tag.
        mRouter.goToCompany(mView, companyId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSearchResultEvent("entreprise"));
    }

    @Override
    public void unfollowCompany(final CompanyBean company) {
        // Unlike followCompany, no analytics event is sent. mCompanies changes only through
        // CompanyUnfollowedEvent once the request completes; on failure the observer marks the
        // company followed again.
        mUnfollowCompanyUseCase.executeInternet(new UnfollowCompanySubscriber(company), company.getUuid());
    }

    @Override
    public void followCompany(final CompanyBean company) {
        // The request and the analytics event are issued together, so the follow is tracked even
        // if the request later fails.
        mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(company), company.getUuid());
        mAnalyticsManager.trackEvent(AnalyticsEventManager.followCompanyEvent("recherche", mScreenName));
    }

    @Override
    public void goToJobOffer(final String jobId) {
        // Routes to the offer, then tracks a search-result click tagged offre_emploi.
        mRouter.goToJobOffer(mView, jobId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSearchResultEvent("offre_emploi"));
    }

    @Override
    public void toggleBookmarkJobOffer(final JobOfferBean jobOfferBean) {
        // The bean's current saved flag picks the direction. Only bookmarking is tracked, with the
        // job's department category turned into a string.
        if (jobOfferBean.isSaved()) {
            mDeleteBookmarkJobOfferUseCase.executeInternet(new DeleteBookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
        } else {
            mBookmarkJobOfferUseCase.executeInternet(new BookmarkJobOfferSubscriber(jobOfferBean), jobOfferBean.getJobId());
            mAnalyticsManager.trackEvent(AnalyticsEventManager.bookmarkJobOfferEvent("recherche", mScreenName, String.valueOf(jobOfferBean.getDepartmentCategory())));
        }
    }

    @Override
    public boolean areAllProfilesLoaded() {
        // False while the count is still -1, because a list size is never negative. True for an
        // empty query, where both values are 0.
        return mProfilesAvailable == mProfiles.size();
    }

    @Override
    public boolean areAllJobsLoaded() {
        return mJobsAvailable == mJobs.size();
    }

    @Override
    public boolean areAllCompaniesLoaded() {
        return mCompaniesAvailable == mCompanies.size();
    }

    @Override
    public void sendMessage(final UserBean profile) {
        // A one-member participant list asks the use case for the conversation with this profile;
        // GetConversationSubscriber then either opens it or starts a new one.
        final ArrayList<String> participants = new ArrayList<>();
        participants.add(profile.getUuid());
        mGetConversationUseCase.executeInternet(new GetConversationSubscriber(profile), participants);
    }

    @Override
    public void addContact(final String memberId) {
        // The profile's status changes only when SendDcrSubscriber posts DcrSentEvent on
        // completion; the analytics event is sent at once.
        mSendDcrUseCase.executeInternet(new SendDcrSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.sendAskContactEvent(mScreenName));
    }

    @Override
    public void acceptContact(final String memberId) {
        // The contact flag changes only through the DcrAcceptedEvent that AcceptDcrSubscriber
        // posts on completion; tracking happens immediately.
        mAcceptDcrUseCase.executeInternet(new AcceptDcrSubscriber(memberId), memberId);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.acceptAskContactEvent(mScreenName));
    }

    @Override
    public void selectJobFilters() {
        // Hands the current query and the current filters object to the router.
        mRouter.setJobFilters(mView, mQuery, mJobFilters);
    }

    @Override
    public int getTotalJobs() {
        return mTotalJobs;
    }

    @Override
    public void setJobFilters(JobFiltersBean filters) {
        // New filters discard the loaded jobs and re-run the job search. That fetches page 1 with
        // the new filters provided a query is set; with a null query nothing is requested.
        mJobFilters = filters;
        mJobsAvailable = -1;
        mJobs.clear();
        searchForJobs();
    }

    @Override
    public void profileSearchAppeared(String screenName) {
        // Records the screen name for later analytics. If a profile total is already known, the
        // screen view is tracked now with that count; otherwise GetProfilesSearchSubscriber tracks
        // it when the first page arrives.
        mScreenName = screenName;
        if (mProfilesAvailable != -1) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchPeopleScreen(screenName, mProfilesAvailable));
        }
    }

    @Override
    public void jobSearchAppeared(String screenName) {
        // Same rule as profileSearchAppeared, using the job total; before the first reply,
        // GetJobsSearchSubscriber does the tracking.
        mScreenName = screenName;
        if (mJobsAvailable != -1) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchJobScreen(screenName, mJobsAvailable));
        }
    }

    @Override
    public void companySearchAppeared(String screenName) {
        // Same rule as profileSearchAppeared, using the company total.
        mScreenName = screenName;
        if (mCompaniesAvailable != -1) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchCompanyScreen(screenName, mCompaniesAvailable));
        }
    }

    @Override
    public boolean isJobReady() {
        // True once any job page has loaded during this presenter's life.
        return mJobReady;
    }

    @Override
    public boolean isProfileReady() {
        return mProfileReady;
    }

    @Override
    public boolean isCompanyReady() {
        return mCompanyReady;
    }

    /**
     * Receives each profiles page. Every failure path leaves the list and count untouched, so the
     * next searchMoreProfiles or searchForProfiles call asks for the same page again.
     */
    public class GetProfilesSearchSubscriber extends InternetResourceObserver<ListBean<UserBean>> {

        @Override
        public void onError(Throwable e) {
            // The cause is wrapped in a new Exception so the log carries this message. The second
            // view argument is true only while no profile is loaded.
            mLogger.error(TAG, "Error getting profiles", new Exception("Error getting profiles", e));
            if (mView != null) {
                mView.showGenericError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onNext(ListBean<UserBean> multiSearchBean) {
            mProfileReady = true;
            // The screen count is tracked only on the first page of a search and only when the
            // profile search screen is showing. Later pages skip it because the count is no longer
            // -1.
            if (mProfilesAvailable == -1 && mScreenName.equals("recherche_personne")) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchPeopleScreen(mScreenName, multiSearchBean.getTotal()));
            }
            // Each reply overwrites the total and appends its page. With a total of 23, pages of
            // 10, 10 and 3 give sizes 10, 20 and 23, so the view hears that the list is complete
            // only after the third.
            mProfilesAvailable = multiSearchBean.getTotal();
            mProfiles.addAll(multiSearchBean.getList());
            if (mView != null) {
                mView.notifyProfilesAvailable(mProfiles.size() == mProfilesAvailable);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting profiles", new Exception("Error getting profiles", e));
            if (mView != null) {
                mView.showServerError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting profiles", new Exception("Error getting profiles", e));
            if (mView != null) {
                mView.showGenericError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(3, mProfiles.isEmpty());
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Same handling as GetProfilesSearchSubscriber, with 2 as the first argument of every view
     * error call and mJobs as the list.
     */
    public class GetJobsSearchSubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
            if (mView != null) {
                mView.showGenericError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onNext(ListBean<JobOfferBean> multiSearchBean) {
            mJobReady = true;
            if (mJobsAvailable == -1 && mScreenName.equals("recherche_emploi")) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchJobScreen(mScreenName, multiSearchBean.getTotal()));
            }
            // The total is stored twice: mTotalJobs survives resets and feeds getTotalJobs, while
            // mJobsAvailable drives paging.
            mTotalJobs = multiSearchBean.getTotal();
            mJobsAvailable = multiSearchBean.getTotal();
            mJobs.addAll(multiSearchBean.getList());
            if (mView != null) {
                mView.notifyJobsAvailable(mJobs.size() == mJobsAvailable);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
            if (mView != null) {
                mView.showServerError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
            if (mView != null) {
                mView.showGenericError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(2, mJobs.isEmpty());
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Same handling as GetProfilesSearchSubscriber, with 1 as the first view error argument and
     * mCompanies as the list.
     */
    public class GetCompaniesSearchSubscriber extends InternetResourceObserver<ListBean<CompanyBean>> {

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting companies", new Exception("Error getting companies", e));
            if (mView != null) {
                mView.showGenericError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onNext(ListBean<CompanyBean> multiSearchBean) {
            mCompanyReady = true;
            // First-page analytics fire only for the company search screen, matching the rule in
            // the profile observer.
            if (mCompaniesAvailable == -1 && mScreenName.equals("recherche_entreprise")) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchCompanyScreen(mScreenName, multiSearchBean.getTotal()));
            }
            mCompaniesAvailable = multiSearchBean.getTotal();
            mCompanies.addAll(multiSearchBean.getList());
            if (mView != null) {
                mView.notifyCompaniesAvailable(mCompanies.size() == mCompaniesAvailable);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting companies", new Exception("Error getting companies", e));
            if (mView != null) {
                mView.showServerError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting companies", new Exception("Error getting companies", e));
            if (mView != null) {
                mView.showGenericError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(1, mCompanies.isEmpty());
            }
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Tracks one follow request for a given company. Success posts CompanyFollowedEvent, so every
     * registered subscriber, this presenter included, marks it followed. Every failure runs
     * manageError before showing the error.
     */
    public class FollowCompanySubscriber extends InternetResourceObserver<Void> {
        public final CompanyBean mCompany;

        private FollowCompanySubscriber(final CompanyBean company) {
            mCompany = company;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", e));
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }

        /**
         * Puts the company back to not followed and redraws its row, located by indexOf in the
         * current list.
         */
        private void manageError() {
            mCompany.setIsFollowed(false);
            if (mView != null) {
                mView.notifyCompanyUpdated(mCompanies.indexOf(mCompany));
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // ignore
        }

        @Override
        public void onComplete() {
            // onNext receives only a Void, so completion is what signals success; the event
            // handler performs the list update.
            EventBus.getDefault().post(new CompanyFollowedEvent(mCompany.getUuid()));
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if (mView != null) {
                mView.showNoConnectionError(1, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", e));
            manageError();
            if (mView != null) {
                mView.showServerError(1, false);
            }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            if (mView != null) {
                mView.showNotExistingError(1, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", e));
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }
    }

    /**
     * Mirror of FollowCompanySubscriber: success posts CompanyUnfollowedEvent, and failures
     * restore the followed flag through manageError.
     */
    public class UnfollowCompanySubscriber extends InternetResourceObserver<Void> {
        public final CompanyBean mCompany;

        private UnfollowCompanySubscriber(final CompanyBean company) {
            mCompany = company;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", e));
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }

        private void manageError() {
            // Restores the followed state after a failed unfollow and redraws the row.
            mCompany.setIsFollowed(true);
            if (mView != null) {
                mView.notifyCompanyUpdated(mCompanies.indexOf(mCompany));
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // Ignore
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new CompanyUnfollowedEvent(mCompany.getUuid()));
        }

        @Override
        public void onNoConnectionError() {
            manageError();
            if (mView != null) {
                mView.showNoConnectionError(1, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", e));
            manageError();
            if (mView != null) {
                mView.showServerError(1, false);
            }
        }

        @Override
        public void onNotExistingError() {
            manageError();
            // A not-existing reply ends with the company marked not followed, overriding the
            // restore just done by manageError.
            mCompany.setIsFollowed(false);
            if (mView != null) {
                mView.showNotExistingError(1, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", e));
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }

        @Override
        public void onTimeoutError() {
            manageError();
            if (mView != null) {
                mView.showGenericError(1, false);
            }
        }
    }

    /**
     * Bookmarks one job offer. The list changes only on completion, and failures show an error
     * without touching the saved flag.
     */
    public class BookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

        public final JobOfferBean mJobOfferBean;

        public BookmarkJobOfferSubscriber(final JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // Nothing
        }

        @Override
        public void onComplete() {
            // Located with indexOf in the current list. If a newer search has removed the job, the
            // index is -1, so nothing is flagged or posted, but the view still refreshes.
            int index = mJobs.indexOf(mJobOfferBean);
            if (index >= 0) {
                mJobs.get(index).setSaved(true);
                EventBus.getDefault().post(new JobOfferSavedEvent(mJobs.get(index)));
            }
            if (mView != null) {
                mView.refreshJobs();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(2, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showServerError(2, false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(2, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error on bookmarking job offer", new Exception("Error on bookmarking job offer", e));
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

    }

    /**
     * Mirror of BookmarkJobOfferSubscriber that clears the saved flag and posts
     * JobOfferRemovedEvent.
     */
    public class DeleteBookmarkJobOfferSubscriber extends InternetResourceObserver<Void> {

        public final JobOfferBean mJobOfferBean;

        public DeleteBookmarkJobOfferSubscriber(final JobOfferBean jobOfferBean) {
            mJobOfferBean = jobOfferBean;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // Nothing
        }

        @Override
        public void onComplete() {
            // Same lookup as in the bookmark observer: a job no longer in mJobs is skipped, while
            // the refresh still runs.
            int index = mJobs.indexOf(mJobOfferBean);
            if (index >= 0) {
                mJobs.get(index).setSaved(false);
                EventBus.getDefault().post(new JobOfferRemovedEvent(mJobs.get(index)));
            }
            if (mView != null) {
                mView.refreshJobs();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(2, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showServerError(2, false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(2, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error on delete bookmark job offer", new Exception("Error on delete bookmark job offer", e));
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(2, false);
            }
        }

    }


    /**
     * Opens the existing conversation with one member, or starts a new one when the use case
     * reports that none exists.
     */
    public class GetConversationSubscriber extends InternetResourceObserver<ConversationBean> {

        public final UserBean mProfile;

        private GetConversationSubscriber(UserBean profile) {
            mProfile = profile;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showGenericError(0, false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(0, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showServerError(0, false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                // No conversation yet: start a new one with this member
                final ArrayList<String> userIds = new ArrayList<>();
                userIds.add(mProfile.getUuid());
                mRouter.startConversation(mView, userIds, mProfile.getFullName());
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error getting conversation", new Exception("Error getting conversation", e));

            if (mView != null) {
                mView.showGenericError(0, false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(0, false);
            }
        }

        @Override
        public void onNext(ConversationBean conversationBean) {
            if (mView != null) {
                // A found conversation is opened by its id, and only while a view is attached.
                mRouter.startConversation(mView, conversationBean.getId());
            }
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Sends a contact request for one member id. The profile list changes only through the
     * DcrSentEvent posted on completion, which reaches onDcrSent here and any other registered
     * subscriber.
     */
    public class SendDcrSubscriber extends InternetResourceObserver<Void> {

        public final String mMemberId;

        public SendDcrSubscriber(final String memberId) {
            mMemberId = memberId;
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                mView.showGenericError(3, false);
            }
            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
        }

        @Override
        public void onNext(Void aVoid) {
            //nothing
        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new DcrSentEvent(mMemberId));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(3, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
            if (mView != null) {
                mView.showServerError(3, false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(3, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error sending dcr to contact", new Exception("Error sending dcr to contact", e));
            if (mView != null) {
                mView.showGenericError(3, false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(3, false);
            }
        }
    }

    /**
     * Accepts a contact request. Completion posts DcrAcceptedEvent, which onDcrAccepted turns into
     * contact status on matching profiles. Errors use 3 as the first view argument, as the profile
     * search does.
     */
    public class AcceptDcrSubscriber extends InternetResourceObserver<Void> {

        public final String mMemberId;

        private AcceptDcrSubscriber(final String memberId) {
            mMemberId = memberId;
        }

        @Override
        public void onError(Throwable e) {
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", e));
            if (mView != null) {
                mView.showGenericError(3, false);
            }
        }

        @Override
        public void onNext(Void aVoid) {

        }

        @Override
        public void onComplete() {
            EventBus.getDefault().post(new DcrAcceptedEvent(mMemberId));
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(3, false);
            }
        }

        @Override
        public void onServerError(Throwable e) {
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", e));
            if (mView != null) {
                mView.showServerError(3, false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(3, false);
            }
        }

        @Override
        public void onRequestError(Throwable e) {
            mLogger.error(TAG, "Error accepting DCR",
                    new Exception("Error accepting DCR", e));
            if (mView != null) {
                mView.showGenericError(3, false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(3, false);
            }
        }
    }


}
