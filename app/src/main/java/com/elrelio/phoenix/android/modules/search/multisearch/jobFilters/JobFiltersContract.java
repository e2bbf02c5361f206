package com.elrelio.phoenix.android.modules.search.multisearch.jobFilters;

import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.ExperienceLevelBean;
import com.elrelio.phoenix.android.domain.bean.JobFiltersBean;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import java.util.List;
import com.elrelio.phoenix.android.modules.core.BaseContract;

/**
 * MVP contract for the job search filters screen: place, contract types and experience levels,
 * with the number of job offers that the current filters find.
 */
public interface JobFiltersContract {

    interface View extends BaseContract.View {

        /**
         * The contract types or their selection changed.
         */
        void refreshContracts();

        void refreshExperiences();

        /**
         * @param total      number of job offers that the current filters find
         * @param hasFilters false when no filter is set
         */
        void refreshJobsQuantity(int total, boolean hasFilters);

        void setAllContractsSelected(boolean allSelected);

        void setAllExperiencesSelected(boolean allSelected);

        /**
         * @param location the chosen place's name, empty when none
         */
        void setLocation(String location);

        /**
         * @param fallback true when the screen's lists could not load: the error view replaces
         *                 them; false for a short message
         */
        void showGenericError(boolean fallback);

        void showNoConnectionError(boolean fallback);

        void showServerError(boolean fallback);

        void showNotExistingError(boolean fallback);
    }

    interface Presenter extends BaseContract.Presenter {
        void clearAll();
        void selectAllContracts();
        void selectAllExperience();
        void getLocation();
        void setLocation(Place place);
        void retrieveContracts();
        List<ContractTypeBean> getContracts();
        void toggleContract(ContractTypeBean contractType);
        List<ContractTypeBean> getSelectedContracts();
        void retrieveExperience();
        List<ExperienceLevelBean> getExperiences();
        void toggleExperience(ExperienceLevelBean experienceLevel);
        List<ExperienceLevelBean> getSelectedExperiences();
        void setQuery(String query);
        void validateFilters();
        void setFilters(JobFiltersBean filters);
        void clearLocation();
    }

    interface Router extends BaseContract.Router {
        void goToLocationGetter(View view) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException;
        void validate(View view, JobFiltersBean filters);
    }
}
