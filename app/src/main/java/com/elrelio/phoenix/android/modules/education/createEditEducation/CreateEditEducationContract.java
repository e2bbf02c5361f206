/*
 * Declares how the create/edit education screen's view, presenter and router talk to each other.
 * The view pushes each form change to the presenter through its own update method. The presenter
 * loads an education and suggestions, then saves or deletes the record. The view receives results
 * and errors back, and the router leaves the screen in one of three ways or opens the location
 * picker. The two int constants are request codes for results returned to the screen.
 */
package com.elrelio.phoenix.android.modules.education.createEditEducation;

import android.location.Geocoder;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.elrelio.phoenix.android.domain.bean.EducationBean;
import com.elrelio.phoenix.android.domain.bean.SchoolBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

public interface CreateEditEducationContract {

    /**
     * Must stay distinct from EDUCATION_REQUEST_CODE so a returned result can be matched to the
     * request that produced it.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 102;
    int EDUCATION_REQUEST_CODE = 3;

    interface View extends BaseContract.View{
        void onEducationRetrieved(EducationBean education);
        void onSpecialitiesRetrieved(List<String> specialities);
        void showNoConnectionError(boolean displayErrorView);
        void showServerError(boolean displayErrorView);
        void showNotExistingError(boolean displayErrorView);
        void showDateError();
        void showGenericError(boolean displayErrorView);

    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Argument order is user id then education id, matching deleteEducation and
         * saveEducationAndExit.
         */
        void getEducationInformation(String userId,String educationId);
        void updateSchool(SchoolBean schoolBean);
        void updateCity(String city);
        void updateStartYear(String year);
        void updateStartMonth(String month);
        void updateSpeciality(String speciality);
        void updateStillInTraining(boolean stillInTraining);
        void updateEndYear(String year);
        void updateEndMonth(String month);
        void updateDescription(String description);
        void updateDiploma(String diploma);
        /**
         * Returns nothing; the View's onSpecialitiesRetrieved is the contract's way to deliver a
         * list of specialities.
         */
        void getSpecialitySuggestion();
        void exitWithoutChanges();
        void setGeocoder(Geocoder geocoder);
        void getPlaceInfos(Place place);
        void getLocation();
        void deleteEducation(String userId, String educationId);
        void saveEducationAndExit(String userId, String educationId);
        /**
         * Unlike speciality suggestions, school suggestions are returned directly to the caller
         * for the given query.
         */
        ArrayList<SchoolBean> getSchoolSuggestion(String query);
        void updateSchoolName(String SchoolName);
        void updateCountry(String country);
        /**
         * Lets the caller choose between exiting without changes and prompting or saving,
         * depending on whether the form differs from what was loaded.
         */
        boolean hasBeenModified();

    }

    interface Router extends BaseContract.Router {
        /**
         * Each exit variant takes the screen's View, so the router can act on that screen when
         * leaving it.
         */
        void exitWithoutChanges(View view);
        void exitWithChanges(View view);
        void exitAfterDelete(View view);
        /**
         * Declares Play services checked exceptions, so callers must handle an unavailable or
         * repairable Play services installation when opening the location picker.
         */
        void goToLocationGetter(View view) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException;
    }
}
