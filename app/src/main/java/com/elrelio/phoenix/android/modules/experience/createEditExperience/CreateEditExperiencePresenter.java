/*
 * Keeps the state of a work experience while the user creates or edits it, and turns each view
 * input into a change on that bean. Most input setters also raise mHasBeenModified. Edit mode
 * starts with getExperienceInformation, which fetches the stored bean asynchronously and replaces
 * mExperienceBean; create mode keeps the blank bean built in the constructor. The company is held
 * apart in mCompany and gets its uuid by matching the last suggestion list. saveExperienceAndExit
 * checks the dates, attaches mCompany to the bean, and then calls the update or set use case
 * according to mIsEdition. The inner subscribers report each outcome to the view, when one is
 * attached, and on success ask the router to close the screen.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetCompaniesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetExperienceUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateExperienceUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import java.util.ArrayList;

public class CreateEditExperiencePresenter extends BasePresenter implements CreateEditExperienceContract.Presenter {

    public static final String TAG = CreateEditExperiencePresenter.class.getSimpleName();
    public final CreateEditExperienceContract.Router mRouter;
    public final Logger mLogger;
    public final SetExperienceUseCase mSetExperienceUseCase;
    public final GetCompaniesSuggestionUseCase mGetCompaniesUseCase;
    public final GetExperienceUseCase mGetExperienceUseCase;
    public final UpdateExperienceUseCase mUpdateExperienceUseCase;
    public final DeleteExperienceUseCase mDeleteExperienceUseCase;
    public final GetPositionsSuggestionsUseCase mGetPositionsSuggestionsUseCase;
    public final AnalyticsManager mAnalyticsManager;

    public CreateEditExperienceContract.View mView;

    /**
     * Icepick saves and restores this field with the screen state; it starts as a blank bean, and
     * an end year of 0 here means no end date when saving.
     */
    @State
    public ExperienceBean mExperienceBean;
    /**
     * The company the user is typing; it is not part of the saved state and only becomes the
     * bean's company inside saveExperienceAndExit.
     */
    public CompanyBean mCompany;

    /**
     * Last list returned by getCompaniesSuggestion; it stays null until the first query, and
     * updateEnterpriseText matches typed names against it.
     */
    public ArrayList<CompanyBean> mCompanyBeanList;

    /**
     * Picks update over create when saving; getExperienceInformation sets it and subscribe clears
     * it, so subscribe must run first.
     */
    public boolean mIsEdition;
    @State
    public boolean mHasBeenModified;

    /**
     * Starts in create mode: a bean with empty strings and zero numbers and a blank company, a
     * separate mCompany with a null uuid, and the modified flag off.
     */
    public CreateEditExperiencePresenter(CreateEditExperienceContract.Router router,
                                         SetExperienceUseCase setExperienceUseCase,
                                         GetCompaniesSuggestionUseCase getCompanies,
                                         GetExperienceUseCase getExperienceUseCase,
                                         UpdateExperienceUseCase updateExperienceUseCase,
                                         DeleteExperienceUseCase deleteExperienceUseCase,
                                         GetPositionsSuggestionsUseCase getPositionsSuggestionsUseCase,
                                         Logger logger,
                                         AnalyticsManager analyticsManager) {
        mRouter = router;
        mLogger = logger;
        mSetExperienceUseCase = setExperienceUseCase;
        mGetCompaniesUseCase = getCompanies;
        mGetExperienceUseCase = getExperienceUseCase;
        mUpdateExperienceUseCase = updateExperienceUseCase;
        mDeleteExperienceUseCase = deleteExperienceUseCase;
        mGetPositionsSuggestionsUseCase = getPositionsSuggestionsUseCase;
        mAnalyticsManager = analyticsManager;
        mHasBeenModified = false;
        mExperienceBean = new ExperienceBean("", "", 0, 0, 0, 0);
        mExperienceBean.setCompany(new CompanyBean("", ""));
        mCompany = new CompanyBean(null, "");
    }

    @Override
    public boolean hasBeenModified() {
        return mHasBeenModified;
    }

    @Override
    public void initHasBeenModified() {
        mHasBeenModified = false;
    }

    /**
     * Each update method below changes the bean only when it is non-null and then marks the form
     * modified; with a null bean the input is dropped without notice.
     */
    @Override
    public void updateFunctionText(final String function) {
        if (mExperienceBean != null) {
            mExperienceBean.setTitle(function);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateDescriptionText(final String description) {
        if (mExperienceBean != null) {
            mExperienceBean.setDescription(description);
            mHasBeenModified = true;
        }
    }

    /**
     * The typed name goes to mCompany, not the bean. If the last suggestion list holds an entry
     * equal to mCompany (by CompanyBean equality), that entry's uuid is copied; otherwise the uuid
     * is reset to null, so an edited name does not keep the uuid of an earlier match.
     */
    @Override
    public void updateEnterpriseText(final String enterprise) {
        if (mExperienceBean != null) {
            mCompany.setName(enterprise);
            String uuid = mCompanyBeanList != null && mCompanyBeanList.contains(mCompany) ?
                    mCompanyBeanList.get(mCompanyBeanList.indexOf(mCompany)).getUuid() : null;
            mCompany.setUuid(uuid);
            mHasBeenModified = true;
        }
    }

    /**
     * Unlike the other setters, this does not check the bean and does not set mHasBeenModified.
     */
    @Override
    public void updateCompanyUuid(final String uuid) {
        mCompany.setUuid(uuid);
    }

    /**
     * Calls the use case synchronously, so the caller waits for the result, and returns its list
     * as is without storing it.
     */
    @Override
    public ArrayList<JobSuggestionsBean> getPositionsSuggestion(String functionText) {
        final ListBean<JobSuggestionsBean> jobListBean = mGetPositionsSuggestionsUseCase.executeSync(functionText);

        return jobListBean.getList();
    }

    /**
     * Opens the occupation type picker through the router for a result, using the currently
     * attached view.
     */
    @Override
    public void setOccupationType() {
        mRouter.goToOccupationTypeSelection(mView);
    }

    @Override
    public void setSector() {
        mRouter.goToSectorSelection(mView);
    }

    @Override
    public void setOccupationType(final OccupationBean occupationBean) {
        if (mExperienceBean != null) {
            mExperienceBean.setOccupation(occupationBean);
            mHasBeenModified = true;
        }
    }

    /**
     * Any NullPointerException, whether from a null bean or thrown inside getOccupationLabel,
     * gives an empty label instead.
     */
    @Override
    public String getOccupationTypeLabel() {
        try {
            return mExperienceBean.getOccupationLabel();
        } catch (NullPointerException e) {
            return "";
        }
    }

    @Override
    public void setSector(final CompanySectorBean sectorBean) {
        if (mExperienceBean != null) {
            mExperienceBean.setSector(sectorBean);
            mHasBeenModified = true;
        }
    }

    @Override
    public String getSectorLabel() {
        try {
            return mExperienceBean.getSectorLabel();
        } catch (NullPointerException e) {
            return "";
        }
    }


    /**
     * Integer.valueOf parses the text, so "03" gives 3; empty or non-numeric text throws
     * NumberFormatException, which this method does not catch. The other three date setters parse
     * the same way.
     */
    @Override
    public void updateStartMonth(final String month) {
        if (mExperienceBean != null) {
            mExperienceBean.setBeginMonth(Integer.valueOf(month));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateStartYear(final String year) {
        if (mExperienceBean != null) {
            mExperienceBean.setBeginYear(Integer.valueOf(year));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateEndMonth(final String month) {
        if (mExperienceBean != null) {
            mExperienceBean.setEndMonth(Integer.valueOf(month));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateEndYear(final String year) {
        if (mExperienceBean != null) {
            mExperienceBean.setEndYear(Integer.valueOf(year));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateStillInPosition(boolean isChecked) {
        if (mExperienceBean != null) {
            mExperienceBean.setIsStillInPosition(isChecked);
            mHasBeenModified = true;
        }
    }

    /**
     * Stores the list for later name matching. If mCompany already equals an entry, that entry's
     * uuid is copied; with no match the current uuid is kept, unlike updateEnterpriseText. The
     * modified flag is not touched.
     */
    @Override
    public ArrayList<CompanyBean> getCompaniesSuggestion(final String query) {
        final ListBean<CompanyBean> companiesBeanList = mGetCompaniesUseCase.executeSync(query);
        mCompanyBeanList = companiesBeanList.getList();

        if (mCompanyBeanList.contains(mCompany)) {
            mCompany.setUuid(mCompanyBeanList.get(mCompanyBeanList.indexOf(mCompany)).getUuid());
        }
        return mCompanyBeanList;
    }

    @Override
    public void updateIsManager(boolean isChecked) {
        if (mExperienceBean != null) {
            mExperienceBean.setIsManager(isChecked);
            mHasBeenModified = true;
        }
    }

    /**
     * The edit flag is set before the request, so a later save takes the update path even if the
     * fetch fails.
     */
    @Override
    public void getExperienceInformation(String idMember, String uuidExperience) {
        mIsEdition = true;
        mGetExperienceUseCase.executeInternet(new GetExperienceSubscriber(), new GetExperienceUseCase.Params(idMember, uuidExperience));
    }

    /**
     * Logs the analytics event first; on success DeleteExperienceSubscriber closes the screen with
     * the delete result.
     */
    @Override
    public void deleteExperience(final String idMember, final String uuidExperience) {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteProfilExperience());
        mDeleteExperienceUseCase.executeInternet(new DeleteExperienceSubscriber(), new DeleteExperienceUseCase.Params(idMember, uuidExperience));
    }

    @Override
    public void exitWithoutChanges() {
        mRouter.exitWithoutChanges(mView);
    }

    @Override
    public void saveExperienceAndExit(String idMember, String uuidExperience) {
        // Dates are checked only when the position has ended and an end year is set. For example,
        // start 2019/5 and end 2019/3 fails (same year, later month), start 2020 and end 2019
        // fails, and an end year of 0 skips the check.
        if (!mExperienceBean.isStillInPosition() && mExperienceBean.getEndYear() != 0
                && (mExperienceBean.getBeginYear() > mExperienceBean.getEndYear()
                || (mExperienceBean.getBeginYear() == mExperienceBean.getEndYear()
                && mExperienceBean.getBeginMonth() > mExperienceBean.getEndMonth()))) {
            if (mView != null) {
                mView.showDateError();
            }
        } else {
            // Before sending, the bean's uuid, recommendations and skills are cleared, and its
            // company is replaced with mCompany, which holds the typed name and the matched uuid.
            if (mExperienceBean != null) {
                mExperienceBean.setUuid(null);
                mExperienceBean.setRecommendations(null);
                mExperienceBean.setSkills(null);
                mExperienceBean.setCompany(mCompany);

                // A missing end year is sent as still in position; for example, a start of 2019
                // with no end becomes ongoing.
                if (mExperienceBean.getEndYear() == 0) {
                    mExperienceBean.setIsStillInPosition(true);
                }
            }
            // mCompany is the same object now attached to the bean, so clearing these fields also
            // removes them from the request body.
            if (mCompany != null) {
                mCompany.setFollowers(null);
                mCompany.setIsFollowed(null);
                mCompany.setJobs(null);
                mCompany.setLogoUrl(null);
            }
            // The experience uuid is used only in edit mode; the create request sends just the
            // member id and the bean.
            if (mIsEdition) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditProfilExperience());
                mUpdateExperienceUseCase.executeInternet(new UpdateExperienceSubscriber(), new UpdateExperienceUseCase.Params(idMember, uuidExperience, mExperienceBean));
            } else {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.clickAddProfilExperience());
                mSetExperienceUseCase.executeInternet(new SetExperienceSubscriber(), new SetExperienceUseCase.Params(idMember, mExperienceBean));
            }
        }
    }

    /**
     * Resets edit mode on every attach, so any getExperienceInformation call must come after this.
     */
    @Override
    public void subscribe(BaseContract.View view) {
        mView = (CreateEditExperienceContract.View) view;
        mIsEdition = false;
    }

    /**
     * Detaches only when the given view is the one attached, so an older view that unsubscribes
     * late does not clear a newer one.
     */
    @Override
    public void unsubscribe(BaseContract.View view) {
        if (mView.equals(view)) {
            mView = null;
        }

    }

    /**
     * Sets the analytics screen first, then sends the edit-profile event with the screen name and
     * a fixed section label.
     */
    @Override
    public void onViewAppeared(CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(screen.getScreenName(), "experience_professionnelle"));
    }

    /**
     * Handles the fetch for edit mode. It passes true to every view error method, where the three
     * write subscribers pass false.
     */
    public class GetExperienceSubscriber extends InternetResourceObserver<ExperienceBean> {

        @Override
        public void onNext(ExperienceBean experienceBean) {
            // Replaces the whole bean, so any edits made before the response arrives are lost.
            mExperienceBean = experienceBean;
            if (mView != null) {
                mView.onExperienceRetrieved(experienceBean);
            }
        }

        /**
         * onError, onServerError and onRequestError log the failure, while the no-connection and
         * timeout cases only update the view.
         */
        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Failed to retrieve experience", new Exception("Failed to retrieve experience", throwable));
        }

        /**
         * Nothing to do here; the fetched bean is already handled in onNext.
         */
        @Override
        public void onComplete() {

        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Failed to retrieve experience", new Exception("Failed to retrieve experience", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Failed to retrieve experience", new Exception("Failed to retrieve experience", throwable));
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
     * Handles the create call: onNext carries no value, and onComplete clears the modified flag
     * and then exits with changes if a view is attached.
     */
    public class SetExperienceSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to set experience", new Exception("Failed to set experience", throwable));
        }

        @Override
        public void onComplete() {
            // The flag is cleared even when no view is attached, so it no longer reports unsaved
            // edits.
            mHasBeenModified = false;
            if (mView != null) {
                mRouter.exitWithChanges(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Failed to set experience", new Exception("Failed to set experience", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Failed to set experience", new Exception("Failed to set experience", throwable));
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
        public void onNext(Void v) {}
    }

    /**
     * Same flow as SetExperienceSubscriber, but for the update call; only the logged messages
     * differ.
     */
    public class UpdateExperienceSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to update experience", new Exception("Failed to update experience", throwable));
        }

        @Override
        public void onComplete() {
            mHasBeenModified = false;
            if (mView != null) {
                mRouter.exitWithChanges(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Failed to update experience", new Exception("Failed to update experience", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Failed to update experience", new Exception("Failed to update experience", throwable));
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
        public void onNext(Void v) {}
    }

    /**
     * Same error handling as the other write subscribers, but success closes the screen through
     * exitAfterDelete instead of exitWithChanges.
     */
    public class DeleteExperienceSubscriber extends InternetResourceObserver<Void> {
        @Override
        public void onError(Throwable throwable) {
            if (mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to delete experience", new Exception("Failed to delete experience", throwable));
        }

        @Override
        public void onComplete() {
            mHasBeenModified = false;
            if (mView != null) {
                mRouter.exitAfterDelete(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable throwable) {
            mLogger.error(TAG, "Failed to delete experience", new Exception("Failed to delete experience", throwable));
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
        public void onRequestError(Throwable throwable) {
            mLogger.error(TAG, "Failed to delete experience", new Exception("Failed to delete experience", throwable));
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
        public void onNext(Void v) {}
    }
}
