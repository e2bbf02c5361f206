/*
 * Drives the companies home screen: it fetches a CompaniesBean through the home use case, keeps it
 * in mCompaniesBean, and answers the view's list and count queries from that cache, with empty
 * lists or zero before the first load. Each request runs through a use case's executeInternet with
 * one of the inner InternetResourceObserver subscribers. These write results back into the
 * presenter's fields and notify mView only while a view is subscribed. Choosing a sector
 * re-fetches and swaps only the tops. Follow and unfollow requests carry the tapped position and
 * restore it into mPosition before notifying, so a later updateFollowCompany targets that item.
 * subscribe must come before any call that routes or updates the view.
 */
package com.elrelio.phoenix.android.modules.company.homeCompany;

import com.elrelio.phoenix.android.domain.bean.CompaniesBean;
import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanyTopBean;
import com.elrelio.phoenix.android.domain.bean.SectorBean;
import com.elrelio.phoenix.android.domain.bean.TopBean;
import com.elrelio.phoenix.android.domain.bean.news.NewsBean;
import com.elrelio.phoenix.android.domain.bean.news.PublicationBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.company.FollowCompanyUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompaniesHomeUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.GetCompanyInformationTopUseCase;
import com.elrelio.phoenix.android.domain.usecase.company.UnfollowCompanyUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEvent;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class CompaniesPresenter extends BasePresenter implements CompaniesContract.Presenter {

    /**
     * Tag passed to every mLogger.error call in this class.
     */
    public static final String TAG = "CompaniesPresenter";

    /**
     * Each use case is started with executeInternet and a fresh subscriber; its outcome arrives on
     * one of the inner subscriber classes below.
     */
    public final GetCompanyInformationTopUseCase mGetCompanyInformationTopUseCase;
    public final FollowCompanyUseCase mFollowCompanyUseCase;
    public final UnfollowCompanyUseCase mUnfollowCompanyUseCase;
    public final GetCompaniesHomeUseCase mGetCompaniesHomeUseCase;
    public final CompaniesContract.Router mRouter;
    public final Logger mLogger;
    public final AnalyticsManager mAnalyticsManager;

    /**
     * Set by subscribe and cleared by unsubscribe; subscriber callbacks check it for null, while
     * routing methods, unsubscribe and getMoreInfoFromTopCompany expect a subscribed view.
     */
    public CompaniesContract.View mView;
    /**
     * Set to the first fetched sector after a full load and replaced by setNewSector; read by
     * isSectorSelected and handed to the sector picker.
     */
    public SectorBean mSelectedSector;
    /**
     * Last full home response; null until GetCompanyHomeSubscriber.onNext runs. The getters allow
     * for that, but addLastItem, updateFollowCompany, getMoreInfoFromTopCompany and the sector
     * subscriber need it loaded.
     */
    public CompaniesBean mCompaniesBean;
    /**
     * Index into the to-follow list for the follow change in progress; written by updateFollow and
     * written again by the follow subscribers when they complete.
     */
    public int mPosition;
    /**
     * Publication whose actor company is updated by updateFollowCompanyFromlastNews; it must be
     * set through setPublication first.
     */
    public PublicationBean mPublication;
    /**
     * Copied by each follow subscriber when it is built, so the completion callback knows which
     * view method to call.
     */
    public boolean mIsUpdateFromLastNews;
    /**
     * Sector sent with the full home fetch; it stays null unless setSectorId was called, and is
     * passed on as is.
     */
    public Integer mSectorId;

    public CompaniesPresenter(
            final GetCompanyInformationTopUseCase getCompanyInformationTopUseCase,
            final FollowCompanyUseCase followCompanyUseCase,
            final UnfollowCompanyUseCase unfollowCompanyUseCase,
            final GetCompaniesHomeUseCase getCompaniesHomeUseCase,
            final CompaniesContract.Router router,
            final Logger logger,
            final AnalyticsManager analyticsManager) {
        mGetCompanyInformationTopUseCase = getCompanyInformationTopUseCase;
        mFollowCompanyUseCase = followCompanyUseCase;
        mUnfollowCompanyUseCase = unfollowCompanyUseCase;
        mGetCompaniesHomeUseCase = getCompaniesHomeUseCase;
        mRouter = router;
        mLogger = logger;
        mAnalyticsManager = analyticsManager;
    }

    @Override
    public void updateFollowCompanyFromlastNews(final boolean isFollowed) {
        // Throws NullPointerException if setPublication has not supplied a publication.
        mPublication.getActorCompany().setIsFollowed(isFollowed);
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        mView = (CompaniesContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears mView only when the same view leaves, so a newer view that subscribed in between
        // is kept; mView must be non-null here.
        if (mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        // The screen is set before the two events are tracked, in this order.
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setCompanyScreen(currentScreen.getScreenName(), "", ""));
        mAnalyticsManager.trackEvent(new AnalyticsEvent("home_company"));
    }

    @Override
    public void getSectorActivity() {
        // The result replaces the whole cache and resets the selected sector.
        mGetCompaniesHomeUseCase.executeInternet(new GetCompanyHomeSubscriber(), new GetCompaniesHomeUseCase.Params(mSectorId));
    }

    @Override
    public int getSectorCountDisplayed() {
        // Size of the fetched sector list; getTotalSector returns the count the response reports,
        // and the two can differ.
        if (mCompaniesBean != null && mCompaniesBean.getSectors() != null) {
            return mCompaniesBean.getSectors().getList().size();
        }
        return 0;
    }

    @Override
    public int getTotalSector() {
        if (mCompaniesBean != null && mCompaniesBean.getSectors() != null) {
            return mCompaniesBean.getSectors().getTotal();
        }
        return 0;
    }

    @Override
    public void setNewSector(SectorBean sectorBean) {
        // Stored before the request, so isSectorSelected reflects the tap at once; sectorBean must
        // be non-null because its label and id are read.
        mSelectedSector = sectorBean;
        mAnalyticsManager.trackEvent(AnalyticsEventManager.companySectorSelectedEvent(sectorBean.getLabel()));
        // Uses the sector subscriber, which replaces only the tops and keeps the rest of the
        // cache.
        mGetCompaniesHomeUseCase.executeInternet(new GetCompanyHomeSectorSubscriber(), new GetCompaniesHomeUseCase.Params(sectorBean.getId()));
    }

    @Override
    public void displayAllSector() {
        // Passes the current selection to the sector picker, which is opened for a result.
        mRouter.goToAllCompaniesSectors(mView, mSelectedSector);
    }

    @Override
    public void setSectorId(Integer sectorId) {
        mSectorId = sectorId;
    }

    @Override
    public int getTotalTopCount() {
        // Counts like this one return 0 when nothing is loaded or the section is absent.
        if (mCompaniesBean != null && mCompaniesBean.getTops() != null) {
            return mCompaniesBean.getTops().getList().size();
        }
        return 0;
    }

    @Override
    public int getCompanyToFollowTotal() {
        if (mCompaniesBean != null && mCompaniesBean.getToFollow() != null) {
            return mCompaniesBean.getToFollow().getList().size();
        }
        return 0;
    }

    /**
     * The position and the news flag are stored in fields and also captured by the subscriber, which
     * restores the position and reports with its own flag when its request completes.
     */
    @Override
    public void updateFollow(final Boolean isFollowed, final String idCompany, final int position, boolean isUpdateFromLastNews) {
        mIsUpdateFromLastNews = isUpdateFromLastNews;
        mPosition = position;
        // isFollowed is the current state, so true sends an unfollow and false a follow; a null
        // Boolean throws on unboxing.
        if (isFollowed) {
            mUnfollowCompanyUseCase.executeInternet(new UnfollowCompanySubscriber(), idCompany);
        } else {
            mFollowCompanyUseCase.executeInternet(new FollowCompanySubscriber(), idCompany);
        }
    }

    @Override
    public void goToCompanyPageReview(String companyId) {
        // The review event is tracked before navigation.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.seeCompanyReviewEvent());
        mRouter.goToCompanyPageReview(mView, companyId);
    }

    @Override
    public List<SectorBean> getSector() {
        // Before the first load, or when the response lacks sectors, a new empty list is returned
        // instead of null; the other list getters follow the same rule.
        if (mCompaniesBean != null && mCompaniesBean.getSectors() != null) {
            return mCompaniesBean.getSectors().getList();
        }
        return new ArrayList<>();
    }

    @Override
    public List<TopBean> getTopCompany() {
        if (mCompaniesBean != null && mCompaniesBean.getTops() != null) {
            return mCompaniesBean.getTops().getList();
        }
        return new ArrayList<>();
    }

    @Override
    public List<CompanyBean> getCompanyToFollow() {
        if (mCompaniesBean != null && mCompaniesBean.getToFollow() != null) {
            return mCompaniesBean.getToFollow().getList();
        }
        return new ArrayList<>();
    }

    @Override
    public List<NewsBean> getNews() {
        if (mCompaniesBean != null && mCompaniesBean.getNews() != null) {
            return mCompaniesBean.getNews().getList();
        }
        return new ArrayList<>();
    }

    @Override
    public List<CompanyBean> getCompanyToRate() {
        if (mCompaniesBean != null && mCompaniesBean.getToRate() != null) {
            return mCompaniesBean.getToRate().getList();
        }
        return new ArrayList<>();
    }

    @Override
    public void goToRateCompany(final String idCompany) {
        mRouter.goToRateCompany(mView, idCompany);
    }

    @Override
    public void goToCompanyPageNews(String companyId) {
        mRouter.goToCompanyNews(mView, companyId);
    }

    @Override
    public int getCompanyToRateCount() {
        if (mCompaniesBean != null && mCompaniesBean.getToRate() != null) {
            return mCompaniesBean.getToRate().getList().size();
        }
        return 0;
    }

    @Override
    public boolean isSectorSelected(SectorBean sectorBean) {
        // sectorBean must be non-null; mSelectedSector may be null here, for example when the
        // fetched list had no sectors.
        return sectorBean.equals(mSelectedSector);
    }

    @Override
    public void addLastItem(final String label) {
        // Builds the entry from the label alone and inserts it at the index equal to the displayed
        // count, after the last fetched sector: with 5 sectors it goes in at index 5. This needs a
        // loaded cache that has sectors.
        final SectorBean sectorBean = new SectorBean(label);
        mCompaniesBean.getSectors().add(getSectorCountDisplayed(), sectorBean);
    }

    @Override
    public void updateFollowCompany(final boolean isFollowed) {
        // Relies on mPosition from updateFollow, which the follow subscribers restore on
        // completion; needs a loaded cache and an index inside the to-follow list.
        mCompaniesBean.getToFollow().getList().get(mPosition).setIsFollowed(isFollowed);
    }

    /**
     * topPosition selects the top list and companyPosition the company inside it; both are passed
     * on in that order to CompanyTopSubscriber and updateInformations.
     */
    @Override
    public void getMoreInfoFromTopCompany(final String idCompany, final int companyPosition, final int topPosition) {
        // An entry already loaded is shown straight from the cache with no request; this needs
        // loaded tops and valid indices.
        if (mCompaniesBean.getTops().getList().get(topPosition).getCompanyTopBean().get(companyPosition).isLoaded()) {
            mView.updateInformations(topPosition, companyPosition);
        } else {
            mGetCompanyInformationTopUseCase.executeInternet(new CompanyTopSubscriber(topPosition, companyPosition), idCompany);
        }
    }

    @Override
    public void goToCompanyPageAbout(String companyId) {
        mRouter.goToCompanyPageAbout(mView, companyId);
    }

    @Override
    public int getNewsCount() {
        if (mCompaniesBean != null && mCompaniesBean.getNews() != null) {
            return mCompaniesBean.getNews().getList().size();
        }
        return 0;
    }

    @Override
    public void setPublication(PublicationBean publicationBean) {
        // Must come before updateFollowCompanyFromlastNews, which dereferences it.
        mPublication = publicationBean;
    }

    /**
     * Handles the full home fetch: on success it replaces the whole cache and tells the view that
     * every section changed. Each failure first calls notifyRefreshed and then shows an error with
     * true, where the other subscribers pass false.
     */
    public class GetCompanyHomeSubscriber extends InternetResourceObserver<CompaniesBean> {
        @Override
        public void onNext(CompaniesBean companiesBean) {
            // Stored even when no view is subscribed, so getters called later still see the data.
            mCompaniesBean = companiesBean;
            // The first sector in the fetched list becomes the selected one; with no sectors
            // nothing is selected.
            mSelectedSector = getSectorCountDisplayed() > 0 ? getSector().get(0) : null;
            if (mView != null) {
                // Each section callback is followed by notifyRefreshed once all have run.
                mView.onSectorListRetrieve();
                mView.onTopCompaniesListRetrieve();
                mView.onMaybeNextCompaniesListRetrieve();
                mView.onNewsRetrieve();
                mView.onCompanyToRateRetrieved();
                mView.notifyRefreshed();
            }
        }

        @Override
        public void onServerError(final Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showServerError(true);
            }
        }

        /**
         * Connection, timeout and not-existing failures are shown without logging; only the paths
         * that carry a Throwable log.
         */
        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showNoConnectionError(true);
            }
        }


        @Override
        public void onError(final Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showGenericError(true);
            }
        }

        /**
         * A timeout is shown as a generic error, like a request error or any other error.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showGenericError(true);
            }
        }

        @Override
        public void onRequestError(final Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showGenericError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.notifyRefreshed();
                mView.showNotExistingError(true);
            }
        }

        /**
         * Nothing to do here; onNext has already updated the view.
         */
        @Override
        public void onComplete() {
        }
    }

    /**
     * Handles a sector change: it keeps the cached sectors, news and other lists and swaps only
     * the tops, then tells the view in onComplete instead of onNext. Errors show with false and do
     * not call notifyRefreshed.
     */
    public class GetCompanyHomeSectorSubscriber extends InternetResourceObserver<CompaniesBean> {
        @Override
        public void onNext(CompaniesBean companiesBean) {
            // Needs mCompaniesBean loaded, so setNewSector only works after a successful full
            // load.
            mCompaniesBean.setTops(companiesBean.getTops());
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.onTopCompaniesListRetrieve();
            }
        }

        /**
         * A failure leaves the previous tops in the cache.
         */
        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onRequestError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }
    }

    /**
     * Fetches details for one company within a top list and writes them into that cached entry,
     * marking it loaded so later requests for it are skipped.
     */
    public class CompanyTopSubscriber extends InternetResourceObserver<CompanyTopBean> {

        public final int mTopPosition;
        public final int mCompanyPosition;
        /**
         * Captured by the field initializer when getMoreInfoFromTopCompany builds the subscriber,
         * which happens before the request starts.
         */
        private final List<TopBean> mTops = getTopCompany();

        /**
         * Private, so only the enclosing presenter creates it.
         */
        private CompanyTopSubscriber(final int topPosition, final int companyPosition) {
            mTopPosition = topPosition;
            mCompanyPosition = companyPosition;
        }

        @Override
        public void onNext(CompanyTopBean companyTopBean) {
            // The indices are resolved against the tops captured when the request started; a
            // sector change in between replaces the tops, so the response then updates only the
            // old list.
            mTops.get(mTopPosition).getCompanyTopBean().get(mCompanyPosition).getRatingBean().setDistributionList(companyTopBean.getRatingBean().getDistributionList());
            mTops.get(mTopPosition).getCompanyTopBean().get(mCompanyPosition).setReviews(companyTopBean.getReviewBean());
            // Marked loaded only after both copies, so the next getMoreInfoFromTopCompany for this
            // entry shows it from the cache.
            mTops.get(mTopPosition).getCompanyTopBean().get(mCompanyPosition).setLoaded(true);
        }

        @Override
        public void onComplete() {
            // Reference comparison: the view redraws only if getTopCompany still returns the same
            // list object captured at construction. A response written into tops that have since
            // been replaced leaves the view alone.
            if (mView != null && mTops == getTopCompany()) {
                mView.updateInformations(mTopPosition, mCompanyPosition);
            }
        }

        /**
         * On any failure the entry stays unloaded, so asking for it again sends a new request.
         */
        @Override
        public void onServerError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onRequestError(Throwable t) {
            mLogger.error(TAG, "Error getting company home info", new Exception("Error getting company home info", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }
    }

    /**
     * Field initializers run when updateFollow builds the subscriber, after it has set mPosition
     * and mIsUpdateFromLastNews, so each request keeps its own copy. For example, tapping follow
     * at position 2 and then at 5 gives two subscribers holding 2 and 5.
     */
    public class FollowCompanySubscriber extends InternetResourceObserver<Void> {
        private final int mFollowPosition = mPosition;
        private final boolean mFromLastNews = mIsUpdateFromLastNews;

        /**
         * The response has no body; success is handled in onComplete.
         */
        @Override
        public void onNext(Void aVoid) {
        }

        /**
         * On failure mPosition is left as the last updateFollow set it, and no follow update
         * reaches the view.
         */
        @Override
        public void onServerError(final Throwable t) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", t));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onError(final Throwable t) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable t) {
            mLogger.error(TAG, "Error to follow company", new Exception("Error to follow company", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        /**
         * Restores this request's position before notifying, so the view's follow callback lines
         * up with the item that was tapped; true is the new followed state. Nothing happens when
         * no view is subscribed.
         */
        @Override
        public void onComplete() {
            if (mView != null) {
                mPosition = mFollowPosition;
                if (mFromLastNews) {
                    mView.onFollowUpdateByLastNews(true);
                } else {
                    mView.onFollowUpdate(true);
                }
            }
        }
    }

    /**
     * Mirror of FollowCompanySubscriber, used when updateFollow is told the company is currently
     * followed.
     */
    public class UnfollowCompanySubscriber extends InternetResourceObserver<Void> {
        private final int mFollowPosition = mPosition;
        private final boolean mFromLastNews = mIsUpdateFromLastNews;

        @Override
        public void onNext(Void aVoid) {
        }

        @Override
        public void onServerError(final Throwable t) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", t));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onError(final Throwable t) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable t) {
            mLogger.error(TAG, "Error to unfollow company", new Exception("Error to unfollow company", t));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        /**
         * Same as the follow case, but reports false, the new unfollowed state, on whichever
         * callback the captured flag selects.
         */
        @Override
        public void onComplete() {
            if (mView != null) {
                mPosition = mFollowPosition;
                if (mFromLastNews) {
                    mView.onFollowUpdateByLastNews(false);
                } else {
                    mView.onFollowUpdate(false);
                }
            }
        }
    }

}
