/*
 * Backs a create-or-edit form for one education entry. The view pushes each field change into the
 * shared mEducationBean and sets mHasBeenModified, while load, save, delete and suggestion
 * requests go to use cases whose results arrive in the inner subscriber classes. Those subscribers
 * replace the bean or clear the flag, show errors on the view when one is attached, and ask the
 * router to leave once a write completes. subscribe must run before getEducationInformation,
 * because subscribe resets mIsEdition, and that field picks update over create when saving. The
 * Icepick injector keeps the bean and the flag across state saving, but not mIsEdition.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSchoolsSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.autocomplete.GetSpecialitiesSuggestionUseCase;
import com.elrelio.phoenix.android.domain.usecase.profile.GetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.DeleteEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.SetEducationUseCase;
import com.elrelio.phoenix.android.domain.usecase.profileEdition.UpdateEducationUseCase;
import com.elrelio.phoenix.android.modules.core.BaseContract;
import com.elrelio.phoenix.android.modules.core.BasePresenter;
import com.elrelio.phoenix.android.utils.LocationUtils;
import com.elrelio.phoenix.android.utils.Logger;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager;
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

import icepick.State;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateEditEducationPresenter extends BasePresenter implements CreateEditEducationContract.Presenter {

    public static final String TAG = "CreateEditEducationPresenter";

    public CreateEditEducationContract.Router mRouter;
    /**
     * Set by subscribe and cleared by unsubscribe. Callbacks check it for null because results can
     * arrive after the view has detached.
     */
    public CreateEditEducationContract.View mView;
    public final Logger mLogger;
    public SetEducationUseCase mSetEducationUseCase;
    public GetSchoolsSuggestionUseCase mGetSchoolsUseCase;
    public GetSpecialitiesSuggestionUseCase mGetSpecialitiesSuggestionUseCase;
    public GetEducationUseCase mGetEducationUseCase;
    public UpdateEducationUseCase mUpdateEducationUseCase;
    public DeleteEducationUseCase mDeleteEducationUseCase;

    /**
     * getPlaceInfos reads this directly, so setGeocoder has to be called before any place lookup.
     */
    public Geocoder mGeocoder;

    public boolean mIsEdition;
    @State
    public boolean mHasBeenModified;
    @State
    public EducationBean mEducationBean;
    public final AnalyticsManager mAnalyticsManager;

    public CreateEditEducationPresenter(CreateEditEducationContract.Router router,
                                        SetEducationUseCase setEducationUseCase,
                                        GetSchoolsSuggestionUseCase getSchoolsSuggestionUseCase,
                                        GetSpecialitiesSuggestionUseCase getSpecialitiesSuggestionUseCase,
                                        GetEducationUseCase getEducationUseCase,
                                        UpdateEducationUseCase updateEducationUseCase,
                                        DeleteEducationUseCase deleteEducationUseCase,
                                        Logger logger,
                                        AnalyticsManager analyticsManager) {
        mRouter = router;
        mLogger = logger;
        mSetEducationUseCase = setEducationUseCase;
        mGetSchoolsUseCase = getSchoolsSuggestionUseCase;
        mGetSpecialitiesSuggestionUseCase = getSpecialitiesSuggestionUseCase;
        mGetEducationUseCase = getEducationUseCase;
        mUpdateEducationUseCase = updateEducationUseCase;
        mDeleteEducationUseCase = deleteEducationUseCase;
        mAnalyticsManager = analyticsManager;
        mHasBeenModified = false;
        // Starts with a blank bean so the update methods have something to write to before any
        // load. GetEducationSubscriber.onNext replaces it when an existing entry is edited.
        mEducationBean = new EducationBean("", "", "", 0, 0, 0, 0, false);
    }

    @Override
    public boolean hasBeenModified() {
        return mHasBeenModified;
    }

    @Override
    public void updateDescription(String updateDesc) {
        // Each update method writes only while a bean exists and then marks the form modified.
        // None compares with the old value, so setting the same text again still counts as a
        // change.
        if (mEducationBean != null) {
            mEducationBean.setDescription(updateDesc);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateSchoolName(String schoolName) {
        // School-level fields (name, city, country) are written only when a school is already
        // attached; otherwise the call is silently ignored.
        if (mEducationBean != null && mEducationBean.getSchool() != null) {
            mEducationBean.setSchoolName(schoolName);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateSchool(SchoolBean school) {
        if (mEducationBean != null) {
            mEducationBean.setSchool(school);
            // After attaching, the specialities and count are cleared on the school the bean
            // returns, so only the school itself is kept from the chosen suggestion.
            mEducationBean.getSchool().setSpecialities(null);
            mEducationBean.getSchool().setCount(null);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateCity(String city) {
        if (mEducationBean != null && mEducationBean.getSchool() != null) {
            mEducationBean.setSchoolCity(city);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateDiploma(String diploma) {
        if (mEducationBean != null) {
            mEducationBean.setDiploma(diploma);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateSpeciality(String speciality) {
        if (mEducationBean != null) {
            mEducationBean.setSpeciality(speciality);
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateStartMonth(String month) {
        if (mEducationBean != null) {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number:
            // "05" gives 5, but "May" throws. The other three date setters behave the same.
            mEducationBean.setBeginMonth(Integer.valueOf(month));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateStartYear(String year) {
        if (mEducationBean != null) {
            mEducationBean.setBeginYear(Integer.valueOf(year));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateEndMonth(String month) {
        if (mEducationBean != null) {
            mEducationBean.setEndMonth(Integer.valueOf(month));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateEndYear(String year) {
        if (mEducationBean != null) {
            mEducationBean.setEndYear(Integer.valueOf(year));
            mHasBeenModified = true;
        }
    }

    @Override
    public void updateCountry(String newCountry) {
        if (mEducationBean != null && mEducationBean.getSchool() != null && newCountry != null) {
            // The country name is turned into an ISO code by LocationUtils and lowercased before
            // storing. A null name leaves the bean and the flag untouched.
            mEducationBean.setSchoolCountry(LocationUtils.getIsoCodeFromCountry(newCountry).toLowerCase());
            mHasBeenModified = true;
        }
    }

    @Override
    public void setGeocoder(Geocoder geocoder) {
        mGeocoder = geocoder;
    }

    @Override
    public void exitWithoutChanges() {
        mRouter.exitWithoutChanges(mView);
    }

    @Override
    public void saveEducationAndExit(String userId, String educationId) {
        // Validation uses the stillIn value the user chose. For a finished entry, begin 2019/9
        // with end 2019/6 fails on the month, and begin 2020 with end 2019 fails on the year. A
        // finished entry with no end year (0) also fails whenever the begin year is positive.
        if(!mEducationBean.getStillIn() && (mEducationBean.getBeginYear() > mEducationBean.getEndYear() || (mEducationBean.getBeginYear() == mEducationBean.getEndYear() && mEducationBean.getBeginMonth() > mEducationBean.getEndMonth()))) {
            //A finished training can't start after it ends
            if(mView != null) {
                mView.showDateError();
            }
        } else {
            if(mEducationBean != null) {
                // Before sending, id and skills are cleared and stillIn is recomputed from the end
                // year alone. An end year of 0 sends stillIn true and any other end year sends
                // false, whatever updateStillInTraining had set.
                mEducationBean.setId(null);
                mEducationBean.setSkills(null);
                mEducationBean.setStillIn(false);
                if (mEducationBean.getEndYear() == 0)
                    mEducationBean.setStillIn(true);
            }
            // An update needs both ids, while a create needs only the user id. Both paths track an
            // analytics click before the request, and their subscribers leave the screen on
            // completion.
            if (mIsEdition) {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.clickEditProfilFormation());
                mUpdateEducationUseCase.executeInternet(new UpdateEducationSubscriber(), new UpdateEducationUseCase.Params(userId, educationId, mEducationBean));
            } else {
                mAnalyticsManager.trackEvent(AnalyticsEventManager.clickAddProfilFormation());
                mSetEducationUseCase.executeInternet(new SetEducationSubscriber(), new SetEducationUseCase.Params(userId, mEducationBean));
            }
        }
    }

    @Override
    public void deleteEducation(String userId, String educationId) {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteProfilFormation());
        // Only the ids are sent and the local bean is not touched. DeleteEducationSubscriber
        // routes away with exitAfterDelete when the request completes.
        mDeleteEducationUseCase.executeInternet(new DeleteEducationSubscriber(), new DeleteEducationUseCase.Params(userId, educationId));
    }

    @Override
    public void updateStillInTraining(boolean stillIn) {
        if(mEducationBean != null) {
            // This value only steers the date check in saveEducationAndExit, which then recomputes
            // stillIn from the end year.
            mEducationBean.setStillIn(stillIn);
            mHasBeenModified = true;
        }
    }

    @Override
    public ArrayList<SchoolBean> getSchoolSuggestion(String schoolName) {
        // The list is returned from the executeSync result to the caller, rather than delivered to
        // a subscriber like the other use cases.
        return mGetSchoolsUseCase.executeSync(schoolName).getList();
    }

    @Override
    public void getSpecialitySuggestion() {
        // Builds the query from the current school's name, city and country, so a school must
        // already be attached. The list reaches the view through
        // GetSpecialitiesSuggestionSubscriber.onNext.
        GetSpecialitiesSuggestionUseCase.Params params = new GetSpecialitiesSuggestionUseCase.Params(mEducationBean.getSchoolName(), mEducationBean.getSchoolCity(), mEducationBean.getSchool().getCountry());
        mGetSpecialitiesSuggestionUseCase.executeInternet(new GetSpecialitiesSuggestionSubscriber(), params);
    }

    @Override
    public void getEducationInformation(String userId, String eduId) {
        // Set before the id check, so even an empty id leaves the presenter in edit mode, and a
        // later save sends an update.
        mIsEdition = true;
        if(!eduId.isEmpty()) {
            mGetEducationUseCase.executeInternet(new GetEducationSubscriber(), new GetEducationUseCase.Params(userId, eduId));
        } else {
            mLogger.error(TAG, "eduId is empty", new Throwable("eduId is empty"));
        }
    }

    @Override
    public void subscribe(BaseContract.View view) {
        // The cast throws ClassCastException for any view that does not implement the contract
        // view. Resetting mIsEdition here means a create screen is assumed until
        // getEducationInformation runs.
        mView = (CreateEditEducationContract.View) view;
        mIsEdition = false;
    }

    @Override
    public void unsubscribe(BaseContract.View view) {
        // Only the currently attached view is detached, so a late unsubscribe from an earlier view
        // leaves a newer one in place.
        if(mView.equals(view)) {
            mView = null;
        }
    }

    @Override
    public void onViewAppeared(CurrentScreen screen) {
        mAnalyticsManager.setCurrentScreen(screen);
        // The screen is recorded before the event, which carries the screen name and a fixed
        // section label.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setEditProfileScreen(screen.getScreenName(), "formation"));
    }

    @Override
    public void getLocation() {
        if(mView != null){
            // Any exception from the router is logged and shown as a generic error instead of
            // propagating to the caller.
            try {
                mRouter.goToLocationGetter(mView);
            } catch(Exception e) {
                mLogger.error(TAG, "Error getting location", new Exception("Error getting location", e));
                mView.showGenericError(false);
            }
        }
    }

    @Override
    public void getPlaceInfos(Place place) {
        try {
            // Requests at most one address for the place's coordinates. A null or empty result
            // becomes an IOException, so it takes the same logging and error path as a geocoder
            // failure.
            List<Address> addresses = mGeocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                throw new IOException("No address found");
            }
            Address bestAddress = addresses.get(0);
            // The locality and country code are written on the bean itself, not through the school
            // setters, and the education is marked as modified.
            mEducationBean.setCity(bestAddress.getLocality());
            mEducationBean.setCountry(bestAddress.getCountryCode());
            mHasBeenModified = true;

        } catch (IOException e) {
            mLogger.error(TAG, "Failed to get place info", new Exception("Failed to get place info", e));
            if (mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Delivers the loaded education. Every error path here passes true to the view's error
     * methods, while the write subscribers pass false.
     */
    public class GetEducationSubscriber extends InternetResourceObserver<EducationBean> {

        @Override
        public void onNext(EducationBean education) {
            // Replaces the whole bean, dropping any edits made before the load arrived, and leaves
            // mHasBeenModified unchanged.
            mEducationBean = education;
            if(mView != null) {
                mView.onEducationRetrieved(education);
            }
        }

        @Override
        public void onError(Throwable e) {
            if(mView != null) {
                mView.showGenericError(true);
            }
            mLogger.error(TAG, "Failed to retrieve education", new Exception("Failed to retrieve education", e));
        }

        @Override
        public void onComplete() {
            //void
        }

        @Override
        public void onNoConnectionError() {
            // A missing connection is shown on the view but not logged.
            if(mView != null) {
                mView.showNoConnectionError(true);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Failed to retrieve education", new Exception("Failed to retrieve education", error));
            if(mView != null) {
                mView.showServerError(true);
            }
        }

        @Override
        public void onNotExistingError() {
            if(mView != null) {
                mView.showNotExistingError(true);
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Failed to retrieve education", new Exception("Failed to retrieve education", error));
            if(mView != null) {
                mView.showGenericError(true);
            }
        }

        @Override
        public void onTimeoutError() {
            // Timeouts reach the view as a generic error without a log entry, unlike server and
            // request errors.
            if(mView != null) {
                mView.showGenericError(true);
            }
        }
    }

    /**
     * Handles the outcome of the update request. onNext carries no data, so success is handled in
     * onComplete.
     */
    public class UpdateEducationSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            //void
        }

        @Override
        public void onError(Throwable e) {
            if(mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to update education", new Exception("Failed to update education", e));
        }

        @Override
        public void onComplete() {
            // The flag is cleared before navigating, so hasBeenModified reports no pending
            // changes. It is cleared even when no view is attached and no navigation happens.
            mHasBeenModified = false;
            if(mView != null) {
                mRouter.exitWithChanges(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if(mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Failed to update education", new Exception("Failed to update education", error));
            if(mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if(mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Failed to update education", new Exception("Failed to update education", error));
            if(mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if(mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Handles the create request the same way as UpdateEducationSubscriber: onComplete clears the
     * flag and exits with changes.
     */
    public class SetEducationSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            //void
        }

        @Override
        public void onError(Throwable e) {
            if(mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to set education", new Exception("Failed to set education", e));
        }

        @Override
        public void onComplete() {
            mHasBeenModified = false;
            if(mView != null) {
                mRouter.exitWithChanges(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if(mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Failed to set education", new Exception("Failed to set education", error));
            if(mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if(mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Failed to set education", new Exception("Failed to set education", error));
            if(mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if(mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Handles the delete request. On completion it clears the flag and calls exitAfterDelete
     * instead of exitWithChanges.
     */
    public class DeleteEducationSubscriber extends InternetResourceObserver<Void> {

        @Override
        public void onNext(Void aVoid) {
            //void
        }

        @Override
        public void onError(Throwable e) {
            if(mView != null) {
                mView.showGenericError(false);
            }
            mLogger.error(TAG, "Failed to delete education", new Exception("Failed to delete education", e));
        }

        @Override
        public void onComplete() {
            mHasBeenModified = false;
            if(mView != null) {
                mRouter.exitAfterDelete(mView);
            }
        }

        @Override
        public void onNoConnectionError() {
            if(mView != null) {
                mView.showNoConnectionError(false);
            }
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Failed to delete education", new Exception("Failed to delete education", error));
            if(mView != null) {
                mView.showServerError(false);
            }
        }

        @Override
        public void onNotExistingError() {
            if(mView != null) {
                mView.showNotExistingError(false);
            }
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Failed to delete education", new Exception("Failed to delete education", error));
            if(mView != null) {
                mView.showGenericError(false);
            }
        }

        @Override
        public void onTimeoutError() {
            if(mView != null) {
                mView.showGenericError(false);
            }
        }
    }

    /**
     * Suggestion failures are only logged or ignored and no error is shown, so the form stays
     * usable without suggestions.
     */
    public class GetSpecialitiesSuggestionSubscriber extends InternetResourceObserver<List<String>> {
        @Override
        public void onComplete() {
            //void
        }

        @Override
        public void onError(Throwable error) {
            mLogger.error(TAG, "Failed to retrieve specialities suggestion",
                    new Exception("Failed to retrieve specialities suggestion", error));
        }

        @Override
        public void onNoConnectionError() {
            //void
        }

        @Override
        public void onNext(List<String> specialitiesList) {
            if (mView != null) {
                // The list is handed to the view as received; the presenter keeps no copy of it.
                mView.onSpecialitiesRetrieved(specialitiesList);
            }
        }

        @Override
        public void onNotExistingError() {
            //void
        }

        @Override
        public void onServerError(Throwable error) {
            mLogger.error(TAG, "Failed to retrieve specialities suggestion",
                new Exception("Failed to retrieve specialities suggestion", error));
        }

        @Override
        public void onTimeoutError() {
            //void
        }

        @Override
        public void onRequestError(Throwable error) {
            mLogger.error(TAG, "Failed to retrieve specialities suggestion",
                    new Exception("Failed to retrieve specialities suggestion", error));
        }
    }
}
