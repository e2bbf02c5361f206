/*
 * Defines the View, Router and Presenter roles for the screen that creates, edits or deletes one
 * experience. The presenter holds the form state through one update or set method per field. It
 * loads, saves and deletes by profile id and experience id, and it gives company and position
 * suggestions as lists. Each Router method takes a View, so navigation always runs against a
 * specific view instance. The presenter factory in this package builds the Presenter from a Router
 * and the experience use cases, and the activity's click handlers are wired by its view binding.
 */
package com.elrelio.phoenix.android.modules.experience.createEditExperience;

import com.elrelio.phoenix.android.domain.bean.CompanyBean;
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.OccupationBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;

public interface CreateEditExperienceContract {

    /**
     * Two fixed int request codes with different values, shared by all users of this contract.
     */
    int OCCUPATION_REQUEST_CODE = 1507;

    int SECTOR_REQUEST_CODE = 2911;

    /**
     * Each show…Error method takes a boolean, so the same call both shows and hides that error
     * state.
     */
    interface View extends BaseContract.View {

        void onExperienceRetrieved(ExperienceBean experienceContent);

        void showDateError();

        void showNoConnectionError(boolean show);

        void showServerError(boolean show);

        void showGenericError(boolean display);

        void showNotExistingError(boolean display);
    }


    /**
     * Each navigation method needs the View to act on. The router itself holds no view reference
     * in this contract.
     */
    interface Router extends BaseContract.Router {

        void goToOccupationTypeSelection(View view);

        void goToSectorSelection(View view);

        void exitWithChanges(View view);

        void exitWithoutChanges(View view);

        void exitAfterDelete(View view);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * Returns a list rather than using a callback, so the caller receives the suggestions
         * directly from the call.
         */
        ArrayList<CompanyBean> getCompaniesSuggestion(String name);

        String getOccupationTypeLabel();

        String getSectorLabel();

        /**
         * The no-argument setSector and setOccupationType sit beside overloads that take a bean.
         * Both forms must be implemented.
         */
        void setSector();

        void setOccupationType();

        void deleteExperience(String profileId, String experienceId);

        /**
         * The second parameter takes the experience id, matching the id arguments of the save and
         * delete methods.
         */
        void getExperienceInformation(String profileId, String experiencedId);

        void setSector(CompanySectorBean companySectorBean);

        void setOccupationType(OccupationBean occupationBean);

        void updateFunctionText(String function);

        void updateEnterpriseText(String enterprise);

        void updateStartMonth(String month);

        void updateStartYear(String year);

        void updateDescriptionText(String description);

        void updateStillInPosition(boolean isStillWorking);

        void updateEndMonth(String month);

        void updateEndYear(String year);

        void updateIsManager(boolean isManager);

        void updateCompanyUuid(String uuid);

        ArrayList<JobSuggestionsBean> getPositionsSuggestion(String functionText);

        /**
         * Save and delete take the same profile id and experience id pair that
         * getExperienceInformation uses to load the experience.
         */
        void saveExperienceAndExit(String profileId, String experienceId);

        void exitWithoutChanges();

        /**
         * hasBeenModified and initHasBeenModified are declared as a pair: one reports whether the
         * form has changed, and the other resets that tracking.
         */
        boolean hasBeenModified();

        void initHasBeenModified();
    }
}
