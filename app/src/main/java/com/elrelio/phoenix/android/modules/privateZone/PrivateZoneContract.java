package com.elrelio.phoenix.android.modules.privateZone;

import com.elrelio.phoenix.android.domain.bean.ContractTypeBean;
import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.domain.bean.JobSuggestionsBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneEmailBean;
import com.elrelio.phoenix.android.domain.bean.PrivateZoneJobInterestedInBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Private zone contract
 */
public interface PrivateZoneContract {

    /**
     * Server-side codes for prior notice durations and salary ranges; the strings must match
     * exactly what the backend sends and expects.
     */
    String NONE = "NONE";
    String UNKNOWN = "UNKNOWN";
    String TWO_MONTHS = "TWO_MONTHS";
    String ONE_MONTH = "ONE_MONTH";
    String THREE_MONTHS = "THREE_MONTHS";
    String MORE_THAN_THREE_MONTHS = "MORE_THAN_THREE_MONTHS";
    /**
     * Salary bands are not declared in ascending order, so any list built for display must set its
     * own order rather than follow this one.
     */
    String FROM_30_TO_40_K_EUR = "FROM_30_TO_40_K_EUR";
    String FROM_50_TO_60_K_EUR = "FROM_50_TO_60_K_EUR";
    String FROM_60_TO_70_K_EUR = "FROM_60_TO_70_K_EUR";
    String FROM_40_TO_50_K_EUR = "FROM_40_TO_50_K_EUR";
    String FROM_70_TO_80_K_EUR = "FROM_70_TO_80_K_EUR";
    String FROM_80_TO_90_K_EUR = "FROM_80_TO_90_K_EUR";
    String MORE_THAN_90_K_EUR = "MORE_THAN_90_K_EUR";
    String LESS_THAN_30_K_EUR = "LESS_THAN_30_K_EUR";
    String NEGOTIABLE = "NEGOTIABLE";

    /**
     * Screen side of the private zone; each show*Error flag toggles that error state on or off.
     */
    interface View extends BaseContract.View {

        void onPrivateZoneInfoRetrieve();

        void showGenericError(boolean isShowing);

        void showServerError(boolean isShowing);

        void showNoConnectionError(boolean isShowing);

        void showNotExistingError(boolean isShowing);
    }

    /**
     * Holds the private zone data; adapters read their lists straight from it on every bind, so
     * the lists it returns must stay the live backing data.
     */
    interface Presenter extends BaseContract.Presenter {

        /**
         * First load of private zone information
         */
        void getPrivateZoneInformations();

        /**
         * get private zone emails
         *
         * @return emails related with private zone
         */
        List<PrivateZoneEmailBean> getEmails();


        /**
         * get private zone mail which is currently selected
         *
         * @return mail selected
         */
        PrivateZoneEmailBean getAllowedEmailContact();

        /**
         * get validated email list
         *
         * @return mail list
         */
        List<PrivateZoneEmailBean> getValidEmails();

        /**
         * set the email authorization to be contacted in private zone
         *
         * @param bean            email concerned
         * @param userInteraction false when the change only comes from binding data
         */
        void allowContactByEmail(PrivateZoneEmailBean bean, boolean userInteraction);

        /**
         * set the authorization to be contacted by phone
         *
         * @param allowContact authorization
         */
        void allowContactByPhone(boolean allowContact, boolean userInteraction);

        /**
         * get the authorization to be contacted in private zone
         */
        boolean getAllowContactByPhone();

        /**
         * set the handicap status
         */
        void changeStatusHandicap(boolean status);

        /**
         * retrieve handicap status
         */
        boolean hasDisability();

        /**
         * if phone number has been modified
         *
         * @return true if number has been modified
         */
        boolean hasBeenModified();

        /**
         * save the phone number setup in private zone
         *
         * @param phoneNumber MSISDN from user phone
         */
        void setPhoneNumber(String phoneNumber);

        /**
         * get the private zone phone number
         */
        String getMobilePhoneNumber();

        /**
         * get the private zone jobs of interest
         *
         * @return PrivateZoneJobInterestedInBean list
         */
        List<PrivateZoneJobInterestedInBean> getJobsInterestedIn();

        /**
         * remove a job from the jobs of interest
         *
         * @param job private zone job
         * @return position of the removed job
         */
        int removeJob(PrivateZoneJobInterestedInBean job);

        /**
         * Getting job suggestions from a text
         *
         * @param text job position for autocompletion
         * @return List of jobs bean
         */
        ArrayList<JobSuggestionsBean> getPrivateZonePositionsSuggestion(String text);

        /**
         * create a new job
         *
         * @param name job position name
         * @return boolean newly added or existed
         */
        boolean addNewJob(String name);

        /**
         * set the salary with guiding list
         *
         * @param position on the guiding list
         */
        void setSalaryExpectation(int position);

        /**
         * get the salary converted into a list for the guiding list
         *
         * @return String the salary
         */
        String getSalaryExpectation();

        /**
         * get the list of salary for the guiding list
         *
         * @return List<String> salary options
         */
        List<String> getSalaryExpectations();

        /**
         * set the notice period duration with guiding list
         *
         * @param position on the guiding list
         */
        void setPriorNoticeDuration(int position);

        /**
         * get the notice period duration converted into a list for the guiding list
         *
         * @return String prior notice duration
         */
        String getPriorNoticeDuration();

        /**
         * get the list of notice period duration for the guiding list
         *
         * @return List<String> duration options
         */
        List<String> getPriorNoticeDurations();

        /**
         * get all possible types of contract
         *
         * @return List<ContractTypeBean> possible types of contract
         */
        List<ContractTypeBean> getAllTypesOfContract();

        /**
         * get the types of contract selected
         *
         * @return List<Integer> types of contract selected
         */
        List<Integer> getSelectedTypesOfContract();

        /**
         * add a type of contract to the selection
         *
         * @param position on the type of contract guiding list
         */
        void addSelectedContractType(int position);

        /**
         * remove a type of contract to the selection
         *
         * @param position on the type of contract guiding list
         */
        void removeSelectedContractType(int position);

        /**
         * get mobilities data
         */
        List<GoogleLocationBean> getMobilities();

        /**
         * add to mobility list
         *
         * @param town mobility input
         */
        void addMobility(GoogleLocationBean town);

        /**
         * remove from mobility list
         *
         * @param town mobility input
         */
        void removeMobility(GoogleLocationBean town);

        /**
         * Save all private information and exit
         */
        void savePrivateZoneInformationAndExit();

        /**
         * go to auto-complete city
         */
        void goToAutoCompleteCity();
    }


    /**
     * Navigation for the private zone screen.
     */
    interface Router extends BaseContract.Router {

        /**
         * go back
         *
         * @param view
         */
        void goBack(View view);

        /**
         * Opens the city autocomplete screen from which a mobility is chosen.
         */
        void goToAutoCompleteCity(View view);

    }


}
