/*
 * Holds the state of a job-filter screen and keeps a live count of matching jobs. Contract types
 * and experience levels arrive through two list subscribers, which also restore any selection
 * carried in the filters given to setFilters. Each toggle, select-all, location change or clear
 * writes the selected ids into the shared JobFiltersBean and calls refreshJobQuantity, whose
 * subscriber reports the total to the view. Location picking and returning the result go through
 * the router. setFilters must run before the list responses arrive for the restore to work, and
 * setQuery before both lists complete for the first count to be fetched automatically.
 */
package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceLevelBean;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.elrelio.phoenix.android.domain.bean.JobOfferBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.search.GetContractsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetExperienceLevelsUseCase;
import com.elrelio.phoenix.android.domain.usecase.search.GetJobsSearchUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.StringUtils;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import java.util.ArrayList;
import java.util.List;

public class JobFiltersPresenter extends BasePresenter implements JobFiltersContract.Presenter {

    public static final String TAG = "JobFiltersPresenter";

    public final GetContractsUseCase mGetContractsUseCase;
    public final GetExperienceLevelsUseCase mGetExperienceLevelsUseCase;
    public JobFiltersContract.View mView;
    public final JobFiltersContract.Router mRouter;
    public final GetJobsSearchUseCase mGetJobsSearchUseCase;
    public final AnalyticsManager mAnalyticsManager;
    /**
     * Null until GetContractsSubscriber.onNext stores the server list; select-all changes no
     * selection while it is null.
     */
    public List<ContractTypeBean> mContracts;
    /**
     * Compared against mContracts by size to set the all-selected flag, and changed by List
     * remove/add in toggleContract, so ContractTypeBean equality decides what counts as the same
     * entry.
     */
    public List<ContractTypeBean> mSelectedContracts;
    public List<ExperienceLevelBean> mExperiences;
    public List<ExperienceLevelBean> mSelectedExperiences;
    public final Logger mLogger;
    /**
     * Carries place, contract ids and experience ids; the id lists are written only inside
     * refreshJobQuantity, and this same object is what validateFilters hands to the router.
     */
    public JobFiltersBean mFilters;
    /**
     * Set by the onComplete of the matching list subscriber; together the two flags let whichever
     * list finishes second trigger the first count refresh.
     */
    public boolean mContractsRetrieved;
    public boolean mExperiencesRetrieved;
    /**
     * Search text passed unchanged to every count request; it is set only through setQuery.
     */
    public String mQuery;

    public JobFiltersPresenter(final GetContractsUseCase getContractsUseCase,
                        final GetExperienceLevelsUseCase getExperienceLevelsUseCase,
                        final GetJobsSearchUseCase getJobsSearchUseCase,
                        final JobFiltersContract.Router router,
                        final AnalyticsManager analyticsManager,
                        final Logger logger) {
        this.mGetContractsUseCase = getContractsUseCase;
        this.mGetExperienceLevelsUseCase = getExperienceLevelsUseCase;
        this.mGetJobsSearchUseCase = getJobsSearchUseCase;
        this.mRouter = router;
        this.mAnalyticsManager = analyticsManager;
        this.mLogger = logger;
        this.mSelectedContracts = new ArrayList<ContractTypeBean>();
        this.mSelectedExperiences = new ArrayList<ExperienceLevelBean>();
        this.mFilters = new JobFiltersBean();
        this.mContractsRetrieved = false;
        this.mExperiencesRetrieved = false;
    }

    @Override
    public void subscribe(final BaseContract.View view) {
        // The cast assumes the subscribing view implements JobFiltersContract.View; any other view
        // type throws ClassCastException here.
        this.mView = (JobFiltersContract.View) view;
    }

    @Override
    public void unsubscribe(final BaseContract.View view) {
        // Clears the view only if it is the one currently held, so an unsubscribe from an older
        // view does not detach a newer one.
        if (mView.equals(view)) {
            this.mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // Sends the screen name with a fixed 0 as the second argument of the event.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setSearchJobScreen(screen.getScreenName(), 0));
    }

    @Override
    public void clearAll() {
        // A fresh bean drops the stored place as well as the id lists, while mQuery survives
        // because it lives outside the bean.
        mFilters = new JobFiltersBean();

        mView.setLocation("");

        mSelectedContracts.clear();
        mView.refreshContracts();

        mSelectedExperiences.clear();
        mView.refreshExperiences();

        // With both selections empty the id helpers return null, and with no place stored the
        // coordinates are 0, so this count filters only by the query.
        refreshJobQuantity();
    }

    @Override
    public void selectAllContracts() {
        if (mContracts != null) {
            if (mSelectedContracts.size() == mContracts.size()) {
                mSelectedContracts.clear();
                mView.refreshContracts();
                mView.setAllContractsSelected(false);
            } else {
                mSelectedContracts.clear();
                mSelectedContracts.addAll(mContracts);
                mView.refreshContracts();
                mView.setAllContractsSelected(true);
            }
        }
        // Runs even when mContracts is still null, so the count is fetched again with the
        // unchanged selection.
        refreshJobQuantity();
    }

    @Override
    public void selectAllExperience() {
        if (mExperiences != null) {
            if (mSelectedExperiences.size() == mExperiences.size()) {
                mSelectedExperiences.clear();
                mView.refreshExperiences();
                mView.setAllExperiencesSelected(false);
            } else {
                mSelectedExperiences.clear();
                mSelectedExperiences.addAll(mExperiences);
                mView.refreshExperiences();
                mView.setAllExperiencesSelected(true);
            }
        }

        refreshJobQuantity();
    }

    @Override
    public void getLocation() {
        if (mView != null) {
            // Failures from the router, such as the Play services exceptions declared by
            // JobFiltersRouter, are logged and otherwise swallowed, so the screen stays open
            // without a picker.
            try {
                mRouter.goToLocationGetter(mView);
            } catch (final Exception e) {
                mLogger.error(TAG, "Error getting location", new Exception("Error getting location", e));
            }
        }
    }

    @Override
    public void setLocation(final Place place) {
        // The place name is stored as a string together with its coordinates, which getLatitude
        // and getLongitude read for every later count.
        mFilters.setPlace(place.getName().toString(), place.getLatLng());

        mView.setLocation(place.getName().toString());

        refreshJobQuantity();
    }

    @Override
    public void retrieveContracts() {
        // The subscriber's onNext fills mContracts and restores stored selections; its onComplete
        // may start the first count.
        mGetContractsUseCase.executeInternet(new GetContractsSubscriber());
    }

    @Override
    public List<ContractTypeBean> getContracts() {
        return mContracts;
    }

    @Override
    public void toggleContract(final ContractTypeBean contractType) {
        // List.remove returns false when the contract was not selected, so this one call deselects
        // a selected entry or selects an unselected one.
        if (!mSelectedContracts.remove(contractType)) {
            mSelectedContracts.add(contractType);
        }

        // Compares only sizes, so selecting 3 of 3 known contracts sets the all-selected flag and
        // deselecting one of them clears it.
        if (mSelectedContracts.size() == mContracts.size()) {
            mView.setAllContractsSelected(true);
        } else {
            mView.setAllContractsSelected(false);
        }

        refreshJobQuantity();
    }

    /**
     * Copies the current selections into mFilters before querying, which keeps the bean in step
     * with what validateFilters later returns. The request carries the query, the coordinates (0
     * when no place is set) and the two id lists (null when nothing is selected), followed by the
     * fixed arguments 1 and 0; the response goes to GetJobQuantitySubscriber.
     */
    public void refreshJobQuantity() {
        mFilters.setContractIds(getSelectedContractsIds());
        mFilters.setExperienceLevelIds(getSelectedExperiencesIds());
        mGetJobsSearchUseCase.executeInternet(new GetJobQuantitySubscriber(), new GetJobsSearchUseCase.Params(
                mQuery,
                getLatitude(), getLongitude(),
                mFilters.getContractIds(), mFilters.getExperienceLevelIds(),
                1, 0));
    }

    @Override
    public List<ContractTypeBean> getSelectedContracts() {
        return mSelectedContracts;
    }

    @Override
    public void retrieveExperience() {
        mGetExperienceLevelsUseCase.executeInternet(new GetExperiencesSubscriber());
    }

    @Override
    public List<ExperienceLevelBean> getExperiences() {
        return mExperiences;
    }

    @Override
    public void toggleExperience(final ExperienceLevelBean experienceLevel) {
        // Same remove-or-add toggle as toggleContract.
        if (!mSelectedExperiences.remove(experienceLevel)) {
            mSelectedExperiences.add(experienceLevel);
        }

        if (mSelectedExperiences.size() == mExperiences.size()) {
            mView.setAllExperiencesSelected(true);
        } else {
            mView.setAllExperiencesSelected(false);
        }

        refreshJobQuantity();
    }

    @Override
    public List<ExperienceLevelBean> getSelectedExperiences() {
        return mSelectedExperiences;
    }

    @Override
    public void setQuery(final String query) {
        this.mQuery = query;
    }

    @Override
    public void validateFilters() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickSeeFilteredJobOfferEvent());
        // The router receives the same mFilters object, with the ids last written by
        // refreshJobQuantity.
        mRouter.validate(mView, mFilters);
    }

    @Override
    public void setFilters(final JobFiltersBean filters) {
        // Replaces the bean wholesale; selections stored in its id lists are not applied here but
        // later in the list subscribers' onNext, so this call must come before those responses.
        this.mFilters = filters;

        // A null place name leaves the location field as it is rather than blanking it.
        if (this.mFilters.getPlaceName() != null) {
            mView.setLocation(this.mFilters.getPlaceName());
        }
    }

    @Override
    public void clearLocation() {
        // Clearing both place name and coordinates makes the next count send latitude and
        // longitude 0.
        mFilters.setPlace(null, null);
        mView.setLocation("");

        refreshJobQuantity();
    }

    /**
     * Returns 0 when no coordinates are stored; getLongitude follows the same rule.
     */
    private double getLatitude() {
        if (mFilters.getLatLng() != null) {
            return mFilters.getLatLng().latitude;
        }
        return 0;
    }

    private double getLongitude() {
        if (mFilters.getLatLng() != null) {
            return mFilters.getLatLng().longitude;
        }
        return 0;
    }

    /**
     * An empty selection yields null rather than an empty list, which is what the count request
     * receives in place of contract ids; with contracts 3 and 7 selected the result is ["3", "7"],
     * in selection order.
     */
    private List<String> getSelectedContractsIds() {
        if (mSelectedContracts.isEmpty()) {
            return null;
        } else {
            List<String> ids = new ArrayList<String>();
            for (ContractTypeBean contractType : mSelectedContracts) {
                ids.add(String.valueOf(contractType.getId()));
            }
            return ids;
        }
    }

    /**
     * Same conversion as getSelectedContractsIds for experience levels, again null when nothing is
     * selected.
     */
    private List<String> getSelectedExperiencesIds() {
        if (mSelectedExperiences.isEmpty()) {
            return null;
        } else {
            List<String> ids = new ArrayList<String>();
            for (ExperienceLevelBean experienceLevel : mSelectedExperiences) {
                ids.add(String.valueOf(experienceLevel.getId()));
            }
            return ids;
        }
    }

    /**
     * Receives the contract list; callbacks that carry a throwable log it, and every callback that
     * touches the view first checks that one is attached.
     */
    public class GetContractsSubscriber extends InternetResourceObserver<ListBean<ContractTypeBean>> {
        @Override
        public void onNext(final ListBean<ContractTypeBean> listBean) {
            // The list from the response replaces any earlier one, and the matching below adds
            // entries from it to the existing selection.
            mContracts = listBean.getList();

            if (mFilters.getContractIds() != null && !mFilters.getContractIds().isEmpty()) {
                // Each stored id is parsed with Integer.valueOf, so stored ids must be numeric
                // strings; an id with no matching contract selects nothing, e.g. stored ["2", "9"]
                // against contracts 1, 2, 3 selects only contract 2.
                for (String id : mFilters.getContractIds()) {
                    int contractId = Integer.valueOf(id);
                    for (ContractTypeBean contract : mContracts) {
                        if (contract.getId() == contractId) {
                            mSelectedContracts.add(contract);
                        }
                    }
                }
            }

            if (mView != null) {
                mView.refreshContracts();
                // The flag is computed after restoring, so restoring every stored id of a 3-entry
                // list shows all contracts as selected.
                mView.setAllContractsSelected(mSelectedContracts.size() == mContracts.size());
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error getting contracts", new Exception("Error getting contracts", e));
            if (mView != null) {
                // List-loading failures pass true to the view's error methods, where the count
                // subscriber passes false.
                mView.showGenericError(true);
            }
        }

        @Override
        public void onComplete() {
            // Whichever list subscriber completes second sees the other flag already set and
            // fetches the count, provided a query that StringUtils.isBlank does not treat as blank
            // was set by then.
            mContractsRetrieved = true;
            if (mExperiencesRetrieved && !StringUtils.isBlank(mQuery)) {
                refreshJobQuantity();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting contracts", new Exception("Error getting contracts", e));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error getting contracts", new Exception("Error getting contracts", e));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }
    }

    /**
     * Receives the experience level list with the same restore, logging and view-check rules as
     * GetContractsSubscriber.
     */
    public class GetExperiencesSubscriber extends InternetResourceObserver<ListBean<ExperienceLevelBean>> {
        @Override
        public void onNext(final ListBean<ExperienceLevelBean> listBean) {
            mExperiences = listBean.getList();

            if (mFilters.getExperienceLevelIds() != null && !mFilters.getExperienceLevelIds().isEmpty()) {
                for (String id : mFilters.getExperienceLevelIds()) {
                    // Same numeric-id matching as for contracts, against experience level ids.
                    int expId = Integer.valueOf(id);
                    for (ExperienceLevelBean exp : mExperiences) {
                        if (exp.getId() == expId) {
                            mSelectedExperiences.add(exp);
                        }
                    }
                }
            }

            if (mView != null) {
                mView.refreshExperiences();
                mView.setAllExperiencesSelected(mSelectedExperiences.size() == mExperiences.size());
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error getting experience levels", new Exception("Error getting experience levels", e));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onComplete() {
            mExperiencesRetrieved = true;
            if (mContractsRetrieved && !StringUtils.isBlank(mQuery)) {
                refreshJobQuantity();
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting experience levels", new Exception("Error getting experience levels", e));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error getting experience levels", new Exception("Error getting experience levels", e));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }
    }

    /**
     * Handles the result of every count request started by refreshJobQuantity; each callback skips
     * the view while none is attached.
     */
    public class GetJobQuantitySubscriber extends InternetResourceObserver<ListBean<JobOfferBean>> {

        @Override
        public void onNext(final ListBean<JobOfferBean> listBean) {
            if (mView != null) {
                // Passes the response total and whether the bean holds any filter, as reported by
                // JobFiltersBean.isEmpty.
                mView.refreshJobsQuantity(listBean.getTotal(), !mFilters.isEmpty());
            }
        }

        @Override
        public void onError(final Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
            if (mView != null) {
                // Count failures pass false to the view's error methods.
                mView.showGenericError(false);
            }
        }

        /**
         * Nothing to do on completion; the count is delivered entirely in onNext.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(final Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(final Throwable e) {
            mLogger.error(TAG, "Error getting jobs", new Exception("Error getting jobs", e));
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
    }
}
