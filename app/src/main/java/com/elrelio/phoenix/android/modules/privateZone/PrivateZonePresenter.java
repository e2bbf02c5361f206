/*
 * Holds an editable copy of the user's private-zone profile for one view, loads it over the
 * network and sends it back on save. The profile covers contact preferences, phone number,
 * disability, wanted jobs, contract types, mobility cities, salary and notice period.
 * getPrivateZoneInformations starts the load, and its subscriber fills mPrivateZoneInformation and
 * the option lists before notifying the view, so getters that dereference those fields must not
 * run earlier. Edit methods change the shared bean in place and set mHasBeenModified, and a
 * successful save clears the flag and routes back. subscribe sets mView and unsubscribe clears it,
 * and every callback checks mView before using it.
 */
package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.domain.bean.CompletePrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.ListBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneEmailBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneInformationBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneJobInterestedInBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPositionsSuggestionsUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.SetPrivateZoneInformationUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

public class PrivateZonePresenter extends BasePresenter implements PrivateZoneContract.Presenter {
    public static final String TAG = "PrivateZonePresenter";

    public final PrivateZoneContract.Router mRouter;

    public final AnalyticsManager mAnalyticsManager;

    public final Logger mLogger;

    public final GetPositionsSuggestionsUseCase mGetPrivateZonePositionsSuggestionUseCase;

    public final GetPrivateZoneInformationUseCase mGetPrivateZoneInformationUseCase;

    public final SetPrivateZoneInformationUseCase mSetPrivateZoneInformationUseCase;

    /**
     * Null before subscribe and after unsubscribe, so async callbacks check it before touching the
     * view.
     */
    public PrivateZoneContract.View mView;

    /**
     * Edits change this bean in place, and savePrivateZoneInformationAndExit sends it as it
     * stands.
     */
    @State
    public PrivateZoneInformationBean mPrivateZoneInformation;

    @State
    public ArrayList<PrivateZoneEmailBean> mEmails;

    @State
    public ArrayList<ContractTypeBean> mTypesOfContract;

    @State
    public ArrayList<String> mPriorNoticeDurations;

    @State
    public ArrayList<String> mSalaryExpectations;

    /**
     * Set true only by edits that actually change something, and false only by the constructor and
     * a successful save; hasBeenModified exposes it.
     */
    @State
    public boolean mHasBeenModified;

    public PrivateZonePresenter(PrivateZoneContract.Router router,
                                GetPrivateZoneInformationUseCase getPrivateZoneInformationUseCase,
                                GetPositionsSuggestionsUseCase getPrivateZonePositionsSuggestionUseCase,
                                SetPrivateZoneInformationUseCase setPrivateZoneInformationUseCase,
                                AnalyticsManager analyticsManager,
                                Logger logger) {
        mRouter = router;
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mGetPrivateZonePositionsSuggestionUseCase = getPrivateZonePositionsSuggestionUseCase;
        mGetPrivateZoneInformationUseCase = getPrivateZoneInformationUseCase;
        mSetPrivateZoneInformationUseCase = setPrivateZoneInformationUseCase;
        mHasBeenModified = false;
    }

    @Override
    public void subscribe(final BaseContract.View v) {
        // The cast throws ClassCastException if the view does not implement
        // PrivateZoneContract.View.
        mView = (PrivateZoneContract.View) v;
    }

    @Override
    public void unsubscribe(final BaseContract.View v) {
        // Only the view that is currently attached is detached, so a late unsubscribe from an
        // older view leaves a newer one in place.
        if (mView.equals(v)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(final CurrentScreen currentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen);
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(currentScreen.getScreenName(), ""));
    }

    @Override
    public void savePrivateZoneInformationAndExit() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditPrivateZone());
        // Sends the bean whether or not mHasBeenModified is set, and leaving the screen happens
        // only in the subscriber's onComplete, not here.
        mSetPrivateZoneInformationUseCase.executeInternet(new SetPrivateZoneInformationSubscriber(), mPrivateZoneInformation);
    }

    @Override
    public void getPrivateZoneInformations() {
        mGetPrivateZoneInformationUseCase.executeInternet(new GetPrivateZoneInformationsSubscriber(), null);
    }

    @Override
    public void allowContactByEmail(final PrivateZoneEmailBean privateZoneEmail, final boolean userInteraction) {
        // Calls with userInteraction false leave both the bean and the flag unchanged, so pushing
        // loaded values into widgets does not mark the profile modified.
        if (userInteraction && (mPrivateZoneInformation != null)) {
            if (privateZoneEmail != null) {
                mPrivateZoneInformation.setAllowContactByEmail(privateZoneEmail.getValue());
            }
            else {
                // A null email is stored as the "NO" marker, which getAllowedEmailContact maps
                // back to null.
                mPrivateZoneInformation.setAllowContactByEmail("NO");
            }
            mHasBeenModified = true;
        }
    }

    @Override
    public void allowContactByPhone(final boolean allowContactByPhone, final boolean userInteraction) {
        if (userInteraction && (mPrivateZoneInformation != null)) {
            mPrivateZoneInformation.setAllowContactByPhone(allowContactByPhone);
            mHasBeenModified = true;
        }
    }

    @Override
    public void setPhoneNumber(final String phoneNumber) {
        if (mPrivateZoneInformation != null) {
            mPrivateZoneInformation.setMobilePhoneNumber(phoneNumber);
            mHasBeenModified = true;
        }
    }

    @Override
    public boolean hasBeenModified() {
        return mHasBeenModified;
    }

    @Override
    public PrivateZoneEmailBean getAllowedEmailContact() {
        // Reverses the "NO" marker: a stored "NO" returns null, and any other value, say an
        // address, returns a new bean wrapping it; this dereferences the bean, so it throws before
        // the load finishes.
        return mPrivateZoneInformation.getAllowContactByEmail().equals("NO") ? null : new PrivateZoneEmailBean(mPrivateZoneInformation.getAllowContactByEmail());
    }

    @Override
    public boolean getAllowContactByPhone() {
        return mPrivateZoneInformation.getAllowContactByPhone();
    }

    @Override
    public String getMobilePhoneNumber() {
        return mPrivateZoneInformation.getMobilePhoneNumber();
    }

    @Override
    public List<PrivateZoneEmailBean> getEmails() {
        return mEmails;
    }

    @Override
    public ArrayList<JobSuggestionsBean> getPrivateZonePositionsSuggestion(final String query) {
        // Returns the use case's list directly, and the query is passed through unchanged.
        ListBean<JobSuggestionsBean> jobSuggestionList = mGetPrivateZonePositionsSuggestionUseCase.executeSync(query);
        return jobSuggestionList.getList();
    }

    @Override
    public void changeStatusHandicap(final boolean hasDisability) {
        if (mPrivateZoneInformation != null) {
            mPrivateZoneInformation.setHasDisability(hasDisability);
            mHasBeenModified = true;
        }
    }

    @Override
    public List<PrivateZoneJobInterestedInBean> getJobsInterestedIn() {
        return mPrivateZoneInformation.getJobTitlesInterestedIn();
    }

    @Override
    public List<ContractTypeBean> getAllTypesOfContract() {
        return mTypesOfContract;
    }

    @Override
    public List<Integer> getSelectedTypesOfContract() {
        return mPrivateZoneInformation.getAcceptedContractTypes();
    }

    @Override
    public void removeSelectedContractType(int indexOfContractType) {
        // indexOf autoboxes the int and searches by value, then remove(int) removes by position;
        // for accepted types [3, 5], passing 5 finds position 1 and removes it, whereas remove(5)
        // would have meant position 5.
        int index = mPrivateZoneInformation.getAcceptedContractTypes().indexOf(indexOfContractType);
        if (index > -1) {
            mPrivateZoneInformation.getAcceptedContractTypes().remove(index);
            mHasBeenModified = true;
        }
    }

    @Override
    public void addSelectedContractType(int indexOfContractType) {
        // contains also autoboxes, so a type id already present is skipped and the flag stays
        // unchanged.
        if (mPrivateZoneInformation != null && !mPrivateZoneInformation.getAcceptedContractTypes().contains(indexOfContractType)) {
            mPrivateZoneInformation.getAcceptedContractTypes().add(indexOfContractType);
            mHasBeenModified = true;
        }
    }

    @Override
    public int removeJob(final PrivateZoneJobInterestedInBean job) {
        // The job must already be in the list; indexOf returns -1 otherwise, and remove(-1)
        // throws. This change sets the modified flag.
        int index = getJobsInterestedIn().indexOf(job);
        getJobsInterestedIn().remove(index);
        mHasBeenModified = true;
        return index;
    }

    @Override
    public List<PrivateZoneEmailBean> getValidEmails() {
        List<PrivateZoneEmailBean> emails = new ArrayList<>();
        for(PrivateZoneEmailBean email : getEmails()) {
            if (email.getEmail() != null && !email.getEmail().isEmpty()) {
                emails.add(email);
            }
        }
        return emails;
    }

    @Override
    public void addMobility(final GoogleLocationBean autoCompleteCity) {
        // Duplicates are found through GoogleLocationBean equality, and a duplicate or null city
        // leaves the flag unchanged.
        if (autoCompleteCity != null && !getMobilities().contains(autoCompleteCity)) {
            mPrivateZoneInformation.addMobility(autoCompleteCity);
            mHasBeenModified = true;
        }
    }

    @Override
    public void goToAutoCompleteCity() {
        // The router needs the view to reach its activity, so the call is skipped while no view is
        // attached.
        if (mView != null) {
            mRouter.goToAutoCompleteCity(mView);
        }
    }

    @Override
    public void removeMobility(final GoogleLocationBean selectedItem) {
        // Like addMobility, a removal sets the modified flag.
        if (getMobilities().remove(selectedItem)) {
            mHasBeenModified = true;
        }
    }

    @Override
    public List<String> getSalaryExpectations() {
        return mSalaryExpectations;
    }

    @Override
    public boolean hasDisability() {
        return mPrivateZoneInformation.hasDisability();
    }

    @Override
    public boolean addNewJob(String jobName) {
        if (mPrivateZoneInformation != null) {
            // The new job has a null first field, so contains finds duplicates only through
            // PrivateZoneJobInterestedInBean equality on whatever that compares.
            PrivateZoneJobInterestedInBean job = new PrivateZoneJobInterestedInBean(null, jobName);
            // Returns true only when the job was added, and false when nothing is loaded or the
            // job is already listed.
            if (!getJobsInterestedIn().contains(job)) {
                getJobsInterestedIn().add(job);
                mHasBeenModified = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSalaryExpectation() {
        return mPrivateZoneInformation.getSalaryExpectation();
    }

    @Override
    public void setSalaryExpectation(final int selectedSalaryExpectation) {
        // Works as a toggle, where picking the current value clears it to "NONE"; with options
        // ["A", "B"] and current "B", index 1 gives "NONE" and index 0 gives "A". An index outside
        // the list throws IndexOutOfBoundsException.
        if (mSalaryExpectations.get(selectedSalaryExpectation).equals(mPrivateZoneInformation.getSalaryExpectation())) {
            mPrivateZoneInformation.setSalaryExpectation("NONE");
        }
        else {
            mPrivateZoneInformation.setSalaryExpectation(mSalaryExpectations.get(selectedSalaryExpectation));
        }
        // The flag is set even when the toggle clears the value.
        mHasBeenModified = true;
    }

    @Override
    public List<String> getPriorNoticeDurations() {
        return mPriorNoticeDurations;
    }

    @Override
    public String getPriorNoticeDuration() {
        return mPrivateZoneInformation.getPriorNoticeDuration();
    }

    @Override
    public void setPriorNoticeDuration(final int selectedPriorNoticeDuration) {
        // Unlike the salary, re-selecting the current duration keeps it rather than clearing it.
        mPrivateZoneInformation.setPriorNoticeDuration(mPriorNoticeDurations.get(selectedPriorNoticeDuration));
        mHasBeenModified = true;
    }

    @Override
    public List<GoogleLocationBean> getMobilities() {
        return mPrivateZoneInformation.getMobilities();
    }

    /**
     * Receives the load result; each failure path reports to the view with true, while the save
     * subscriber passes false for the same kinds of failure.
     */
    public class GetPrivateZoneInformationsSubscriber extends InternetResourceObserver<CompletePrivateZoneInformationBean> {

        @Override
        public void onNext(final CompletePrivateZoneInformationBean completePrivateZoneInformationBean) {
            // The bean reference is replaced, but mHasBeenModified is not reset, so a flag left
            // from earlier edits survives a reload.
            mPrivateZoneInformation = completePrivateZoneInformationBean.getPrivateZoneInformation();

            // Copied into fresh ArrayLists because the @State fields are ArrayList, the type their
            // bundle save and restore use.
            mEmails = new ArrayList<>();
            mEmails.addAll(completePrivateZoneInformationBean.getEmails());

            mTypesOfContract = new ArrayList<>();
            mTypesOfContract.addAll(completePrivateZoneInformationBean.getTypesOfContract());

            mPriorNoticeDurations = new ArrayList<>();
            mPriorNoticeDurations.addAll(completePrivateZoneInformationBean.getPriorNoticeDurationValues());

            mSalaryExpectations = new ArrayList<>();
            mSalaryExpectations.addAll(completePrivateZoneInformationBean.getSalaryExpectationValues());

            if (mView != null) {
                // The view is told only after every list is filled, so it can read all getters
                // from this callback.
                mView.onPrivateZoneInfoRetrieve();
            }
        }

        @Override
        public void onError(final Throwable error) {
            if (mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Error retrieve private zone informations", new Exception("Error retrieve private zone informations", error));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onRequestError(final Throwable exception) {
            mLogger.error(TAG, "Error retrieve private zone informations", new Exception("Error retrieve private zone informations", exception));
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onServerError(final Throwable exception) {
            mLogger.error(TAG, "Error retrieve private zone informations", new Exception("Error retrieve private zone informations", exception));
            if (mView != null) {
                mView.showServerError(true);
            }
        }

        /**
         * Timeouts and missing connections are not logged, unlike the request, server and generic
         * errors.
         */
        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(true);
            }
        }
    }

    /**
     * Receives the save result: the Void onNext carries nothing, and success is acted on in
     * onComplete.
     */
    public class SetPrivateZoneInformationSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(final Void aVoid) {
        }

        @Override
        public void onError(final Throwable error) {
            mLogger.error(TAG, "Error saving private zone information", new Exception("Error saving private zone information", error));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onComplete() {
            // Cleared before navigating, so hasBeenModified reports false once the save has gone
            // through, even with no view attached.
            mHasBeenModified = false;
            if (mView != null) {
                mRouter.goBack(mView);
            }
        }

        @Override
        public void onRequestError(final Throwable exception) {
            mLogger.error(TAG, "Error saving private zone information", new Exception("Error saving private zone information", exception));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onServerError(final Throwable exception) {
            mLogger.error(TAG, "Error saving private zone information", new Exception("Error saving private zone information", exception));
            if (mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if (mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onNoConnectionError() {
            if (mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if (mView != null) {
                mView.showNotExistingError(false);
            }
        }
    }
}
