/*
 * Shows an onboarding list of people the user can add: either address-book matches or colleagues
 * and classmates found by search, under a header with a count-based title and an add-all button.
 * The list, its total count and the address-book flag arrive as arguments and are read in
 * onActivityCreated. Later pages come through getData and launchSearch, and only in the search
 * case. The add-all button either sends one batched invite for the listed members still in ASK or
 * FAILED state, or, when the list is empty, runs a first-page search and hands a new instance
 * holding its results to the onboarding manager.
 */
package com.elrelio.android.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.ContactsAdapterAddContactButton;
import com.elrelio.android.adapter.tablet.ContactsAdapterAddContactButtonTabletAdapter;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.OnBoardingUtils;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderLight;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.IMenuFactory;
import com.elrelio.core.util.common.CollectionUtils;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;

/**
 * Annotation processing generates the AddContactFromAddressBookSignupFragment_ subclass that
 * clickAddAllButton instantiates; the fragment is also a CommonOnBoarding step driven through the
 * manager buttons.
 */
@EFragment
public class AddContactFromAddressBookSignupFragment extends BaseListFragment implements CommonOnBoarding {

    /**
     * ONBOARD_NO_RESULTS is only tested for presence, not value; it marks an instance opened by
     * the add-all search after an empty address-book list.
     */
    public static final String ADDRESSBOOK_CONTACT = "addressbook_contact";
    public static final String LIST_PARAM = "list_param";
    public static final String NB_RESULT = "nb_result";
    public static final String ONBOARD_NO_RESULTS = "onboard_no_results";

    /**
     * True for address-book matches: it shows the add-all button, stops paging in getData and
     * selects the contact-titled strings.
     */
    private boolean addressBookContact;
    /**
     * Onboarding host used for error messages, retries and moving on; launchSearch, addAllMembers
     * and saveScreen dereference it, so setManagerButtons must run first.
     */
    private OnBoardingFragment.ManagerButtons managerButtons;
    /**
     * Total matches reported for the list, possibly more than the loaded items; it picks singular
     * or plural and is formatted into the title.
     */
    private int nbContactFound;

    private TextView title;
    private Button addAllButton;
    /**
     * Shown in place of the add-all button while either background task runs.
     */
    private LoaderLight spinnerLaunchClassmate;

    /*-------------------------------------------------------------------------------------------*\
    *  Life cycle methods
    \*-------------------------------------------------------------------------------------------*/

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Without arguments addressBookContact stays false, so only the colleagues/classmates page
        // event is logged.
        if (getArguments() != null) {
            addressBookContact = getArguments().getBoolean(ADDRESSBOOK_CONTACT, false);

            itemsList = getArguments().getParcelableArrayList(LIST_PARAM);
            // A missing NB_RESULT reads as 0, which falls into the plural title branch.
            nbContactFound = getArguments().getInt(NB_RESULT);

            Bundle params = new Bundle();
            // An empty onboarding school name is logged as "coworkers", any other as "classmates".
            params.putString("activity", TextUtils.isEmpty(OnBoardingUtils.getSchoolName(context)) ? "coworkers" : "classmates");
            String fromPage = ONBOARD_NO_RESULTS;
            if (!getArguments().containsKey(ONBOARD_NO_RESULTS)) {
                fromPage = "step3_ask_develop";
            }
            EventLoggerElrelio.onActionEvent(context, "onboard_find_coworkers_classmates", fromPage, params);
        }
        if (addressBookContact) {
            EventLoggerElrelio.onPageEvent(context, "onboard_contacts");
        } else {
            EventLoggerElrelio.onPageEvent(context, "onboard_find_coworkers_classmates");
        }

        // The fields that init, initAdapter and setTextTitle read are filled before the superclass
        // call.
        super.onActivityCreated(savedInstanceState);
    }

    /*-------------------------------------------------------------------------------------------*\
    *  SuperClass implementation
    \*-------------------------------------------------------------------------------------------*/


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Assigned before delegating so the inherited onCreateView sees the onboarding layout.
        layoutResourceId = R.layout.fragment_list_onboarding;
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void init() {
        headerView = inflater.inflate(R.layout.add_contact_from_addressbook_sign_up_fragment, null);
        title = (TextView) headerView.findViewById(R.id.title);
        addAllButton = (Button) headerView.findViewById(R.id.addAllButton);
        // Only address-book lists keep the button; search-result lists, including ones opened by
        // add-all, hide it.
        if (!addressBookContact) {
            addAllButton.setVisibility(View.GONE);
        }
        spinnerLaunchClassmate = (LoaderLight) headerView.findViewById(R.id.spinnerLaunchClassmate);
        // Depends on itemsList and nbContactFound already read from the arguments.
        setTextTitle(nbContactFound);
        addAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddAllButton();
            }
        });
        // Inherited empty-result views are dropped; an empty list is reported through the title
        // and button text from setTextTitle instead.
        emptyResultErrorView = null;
        emptyResultErrorFooterView = null;
        title.setTypeface(FontLoader.getInstance(context).getOpenSansRegular());


    }

    @Override
    protected IMenuFactory initLongClickMenuFactory() {
        return null;
    }

    @Override
    protected ArrayAdapter<? extends BaseBean> initAdapter() {
        // Both branches use the same row layout over itemsList.
        if(Utils.isTablet(context)) {
            adapter = new ContactsAdapterAddContactButtonTabletAdapter(context, R.layout.list_item_member_add_contact_button, itemsList);
        } else {
            adapter = new ContactsAdapterAddContactButton(context, R.layout.list_item_member_add_contact_button, itemsList);
        }

        // Both adapters are treated as ContactsAdapterAddContactButton so they share the page name
        // logged in onActivityCreated.
        if(addressBookContact){
            ((ContactsAdapterAddContactButton) adapter).setAnalyticsContext("onboard_contacts");
        }else{
            ((ContactsAdapterAddContactButton) adapter).setAnalyticsContext("onboard_find_coworkers_classmates");
        }
        return adapter;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {

    }

    public int getFooterLayout(){
        return R.layout.item_loading_view_onboarding;
    }

    /**
     * Address-book lists arrive whole in the arguments, so paging is switched off and an empty
     * page returned. Search lists also take page 1 from the arguments; only page 2 and later call
     * launchSearch, and a failed search (null) yields an empty list. Example: page 3 requests
     * page=3, limit=10.
     */
    protected ArrayList<? extends BaseBean> getData(final RefreshMode mode) {
        if (addressBookContact) {
            hasMoreData = false;
        } else if (page > 1) {
            SearchBean searchBean = launchSearch(false);
            if (searchBean != null) {
                return searchBean.getResults();
            }

        }
        return new ArrayList<>();

    }

    /**
     * Runs the colleague/classmate search for the current page, setting hasMoreData and
     * expectionType as it goes. It returns the server bean on success and an empty SearchBean for
     * NoMoreData or NoData; only NoData stops paging. After an API, connection or authorization
     * failure it shows an error with a retry and returns null. comeFromAddAll chooses the retry:
     * rerun the add-all search, or re-request list data.
     */
    private SearchBean launchSearch(final boolean comeFromAddAll) {
        SearchBean bean = null;
        String errorValue;
        try {
            // Raised before the call so a successful search leaves paging on; only the failure
            // branches and NoData lower it.
            hasMoreData = true;
            return ContentManager
                    .getInstance(context)
                    .getUserSearch(getSearchContactParams(), null, false);
        } catch (final ApiException e) {
            errorValue = context.getString(R.string.error_connection_server);
            expectionType = ResultType.API_ERROR;
            hasMoreData = false;
        } catch (final NoInternetConnectionException e) {
            errorValue = context.getString(R.string.error_no_connection);
            expectionType = ResultType.NO_INTERNET;
            hasMoreData = false;
        } catch (NoMoreDataException e){
            return new SearchBean();
        }catch (UnauthorizedException e) {
            hasMoreData = false;
            expectionType = ResultType.API_ERROR;
            errorValue = context.getString(R.string.error_connection_server);
        } catch (NoDataException e) {
            hasMoreData = false;
            return new SearchBean();
        }
        // The retry hides the message and repeats the same entry point; clickAddAllButton resets
        // page to 1 itself.
        managerButtons.showErrorMessage(errorValue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerButtons.hideErrorMessage();
                if (comeFromAddAll) {
                    clickAddAllButton();
                } else {
                    requestData(RefreshMode.UNTIL);
                }
            }
        });
        return bean;
    }

    @Override
    protected void onGetDataFinished(final ArrayList<? extends BaseBean> result) {

    }

    /**
     * Picks a TypeResult only when the list has items and the title is still blank; otherwise,
     * whether the list is empty or the title already holds text, the not-found texts below are
     * used.
     */
    private void setTextTitle(final int nbContactFound) {
        TypeResult typeResult;
        String companyName = OnBoardingUtils.getCompanyName(context);

        //case there are results and no title is set yet
        if (CollectionUtils.isNotEmpty(itemsList) && TextUtils.isEmpty(title.getText().toString())) {

            //the list is not empty, so the first user gives the gender for the singular title
            UserBean firstUser = (UserBean) itemsList.get(0);
            // Example: search list, company name set, nbContactFound 1, first user a woman gives
            // ONE_COLLEAGUE_FEMALE; any count other than 1 gives a MULTIPLE_* value.
            if (addressBookContact) {
                if (nbContactFound == 1) {
                    if (firstUser.isWoman()) {
                        typeResult = TypeResult.ONE_CONTACT_FEMALE;
                    } else {
                        typeResult = TypeResult.ONE_CONTACT_MALE;
                    }
                } else {
                    typeResult = TypeResult.MULTIPLE_CONTACTS;
                }
            } else {
                // A company name selects colleague wording; an empty one falls back to classmate
                // wording.
                if (!TextUtils.isEmpty(companyName)) {

                    if (nbContactFound == 1) {
                        if (firstUser.isWoman()) {
                            typeResult = TypeResult.ONE_COLLEAGUE_FEMALE;
                        } else {
                            typeResult = TypeResult.ONE_COLLEAGUE_MALE;
                        }
                    } else {
                        typeResult = TypeResult.MULTIPLE_COLLEAGUES;
                    }

                } else {
                    if (nbContactFound == 1) {
                        if (firstUser.isWoman()) {
                            typeResult = TypeResult.ONE_CLASSMATE_FEMALE;
                        } else {
                            typeResult = TypeResult.ONE_CLASSMATE_MALE;
                        }
                    } else {
                        typeResult = TypeResult.MULTIPLE_CLASSMATES;
                    }
                }
            }
            // The count is passed as a format argument; for example 7 fills the plural contacts
            // title.
            title.setText(context.getResources().getString(typeResult.getStringId(), nbContactFound));
        } else {
            //case no result for address book or + Colleagues or +Classmates
            if (addressBookContact) {
                // For an empty address-book list both title and button text change; clicking the
                // button then takes the search path in clickAddAllButton, because the list is
                // empty.
                if (!TextUtils.isEmpty(companyName)) {
                    title.setText(context.getResources().getString(R.string.onboard_addressbook_contacts_not_found_colleagues_text));
                    addAllButton.setText(context.getResources().getString(R.string.onboard_addressbook_contacts_not_found_colleagues_btn));
                } else {
                    title.setText(context.getResources().getString(R.string.onboard_addressbook_contacts_not_found_classmates_text));
                    addAllButton.setText(context.getResources().getString(R.string.onboard_addressbook_contacts_not_found_classmates_btn));
                }
            } else {
                // Search lists keep their button hidden, so only the title changes.
                title.setText(context.getResources().getString(R.string.onboard_colleagues_classmates_not_found));

            }
        }
    }


    /**
     * Builds the request for the current page: 10 per page, partial user detail, strictly filtered
     * by the onboarding company name when set, else by school name. Example: page 2 with a company
     * gives limit=10, page=2, company=name, company_option=strict.
     */
    private Bundle getSearchContactParams() {
        Bundle params = new Bundle();
        params.putString("limit", "10");
        params.putString("page", String.valueOf(page));
        params.putString("user_detail", "partial");

        String meCompany = OnBoardingUtils.getCompanyName(context);
        if (!TextUtils.isEmpty(meCompany)) {
            params.putString("company", meCompany);
            params.putString("company_option", "strict");
        } else {
            params.putString("school", OnBoardingUtils.getSchoolName(context));
            params.putString("school_option", "strict");
        }

        return params;
    }

    @Override
    protected String getEmptyResultString() {
        return null;
    }

    @Override
    protected String getAnalyticsContext() {
        return null;
    }

    /*-------------------------------------------------------------------------------------------*\
    *  Private methods
    \*-------------------------------------------------------------------------------------------*/

    /**
     * If the list is not empty, adds all members on click on the Add All Button. Else launches a
     * search and shows its results in a new instance of this fragment.
     */
    private void clickAddAllButton() {
        // A filled list means invite its members; an empty list means the address-book step found
        // nothing, and the relabelled button searches colleagues or classmates instead.
        if (CollectionUtils.isNotEmpty(itemsList)) {
            addAllMembers();
        } else {
            new AsyncTask<Void, Void, SearchBean>() {
                @Override
                protected void onPreExecute() {
                    spinnerLaunchClassmate.setVisibility(View.VISIBLE);
                    addAllButton.setVisibility(View.GONE);
                }

                @Override
                protected SearchBean doInBackground(final Void... params) {
                    // Resets paging on the worker thread because getSearchContactParams reads
                    // page; the new instance starts from page 1 results.
                    page = 1;
                    return launchSearch(true);
                }

                @Override
                protected void onPostExecute(final SearchBean baseBeans) {
                    // The button comes back whatever the search outcome.
                    spinnerLaunchClassmate.setVisibility(View.GONE);

                    addAllButton.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();

                    // Null means the search failed and its error is already shown; any other bean,
                    // including the empty one from NoData or NoMoreData, opens a new instance.
                    if (baseBeans != null) {
                        bundle.putInt(NB_RESULT, baseBeans.getTotalCount());

                        bundle.putParcelableArrayList(LIST_PARAM, baseBeans.getResults());
                        // The new instance runs in search mode, so its add-all button is hidden
                        // and ONBOARD_NO_RESULTS sets its analytics origin.
                        bundle.putBoolean(ADDRESSBOOK_CONTACT, false);
                        bundle.putBoolean(ONBOARD_NO_RESULTS, true);

                        AddContactFromAddressBookSignupFragment_ addContactFromAddressBookSignupFragment_ = new AddContactFromAddressBookSignupFragment_();
                        // Handed over before the change because the new instance uses the manager
                        // for errors and navigation; the call also resets the next button to skip.
                        addContactFromAddressBookSignupFragment_.setManagerButtons(managerButtons);
                        addContactFromAddressBookSignupFragment_.setArguments(bundle);

                        managerButtons.validateChangeFragment(addContactFromAddressBookSignupFragment_);
                    }

                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }


    /**
     * Sends one invite request for every listed member still addable, updates each user's state
     * from the responses, and advances onboarding only if all went through. Otherwise it shows an
     * error whose retry calls this method again, resending members left in ASK or FAILED.
     */
    private void addAllMembers() {
        AsyncTask<Void, Void, ResultType> task = new AsyncTask<Void, Void, ResultType>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                addAllButton.setVisibility(View.GONE);
                spinnerLaunchClassmate.setVisibility(View.VISIBLE);
            }

            @Override
            protected ResultType doInBackground(Void... voids) {

                StringBuilder ids = new StringBuilder();
                boolean isFirst = true;
                boolean isNotAllSent = false;
                // Raw cast of the shared list; any non-UserBean item throws ClassCastException
                // during iteration.
                ArrayList<UserBean> userBeans = (ArrayList<UserBean>) (ArrayList) itemsList;
                for (UserBean userBean : userBeans) {

                    // Address-book beans are skipped; only members in ASK or FAILED state are
                    // collected.
                    if (!userBean.isAddressBookBean()) {
                        if (userBean.getAddContactState() == AddContactState.ASK || userBean
                                .getAddContactState() == AddContactState.FAILED) {

                            // Example: member ids 12 (ASK), 15 (DONE) and 20 (FAILED) build
                            // "12,20".
                            if (!isFirst) {
                                ids.append(",");
                            } else {
                                isFirst = false;
                            }
                            ids.append(userBean.getMemberId());
                        }
                    }
                }

                // Nothing left to send counts as ALL_SENT, so onboarding advances.
                if (StringUtils.isEmpty(ids.toString())) {
                    return ResultType.ALL_SENT;
                } else {
                    Bundle params = new Bundle();
                    params.putString("id", ids.toString());

                    // For "12,20" the count is 2 and is passed along with the ids.
                    int count = ids.toString().split(",").length;
                    try {
                        ArrayList<InviteResponse> inviteResponses = ContentManager.getInstance(context).addContact(params, null, "", count, false);
                        for (InviteResponse inviteResponse : inviteResponses) {
                            for (UserBean userBean : userBeans) {
                                VLog.d("ELRELIO", inviteResponse.getType());
                                // Responses are matched on getId against each user; users with no
                                // matching response keep their state.
                                if (inviteResponse.getId().equals(userBean.getId())) {
                                    // Conflict becomes ALREADY_SEND and Created becomes DONE; any
                                    // other type returns the user to ASK and sets NOT_ALL_SENT,
                                    // which blocks advancing.
                                    if ("Conflict".equals(inviteResponse.getType())) {
                                        userBean.setAddContactState(AddContactState.ALREADY_SEND);
                                    } else if ("Created".equals(inviteResponse.getType())) {
                                        userBean.setAddContactState(AddContactState.DONE);
                                    } else {
                                        userBean.setAddContactState(AddContactState.ASK);
                                        isNotAllSent = true;
                                    }
                                }
                            }
                        }

                    } catch (ApiException e) {
                        VLog.w("ELRELIO", "sendInvite ApiException");
                        return ResultType.API_ERROR;
                    } catch (UnauthorizedException e) {
                        VLog.w("ELRELIO", "sendInvite UnauthorizedException");
                        return ResultType.UNAUTHORIZED;
                    } catch (NoInternetConnectionException e) {
                        VLog.w("ELRELIO", "sendInvite NoInternetConnectionException");
                        return ResultType.NO_INTERNET;
                    }
                    return isNotAllSent ? ResultType.NOT_ALL_SENT : ResultType.ALL_SENT;
                }
            }

            @Override
            protected void onPostExecute(ResultType resultType) {

                // On ALL_SENT the spinner and button are left as onPreExecute set them, since the
                // step moves on.
                if (ResultType.ALL_SENT == resultType) {
                    managerButtons.validateChangeFragment();
                } else {
                    // NO_INTERNET and NOT_ALL_SENT get the no-connection message; API_ERROR and
                    // UNAUTHORIZED get the server error.
                    String errorMsg = context.getString(R.string.error_no_connection_login);
                    if (ResultType.API_ERROR == resultType || ResultType.UNAUTHORIZED == resultType) {
                        errorMsg = context.getString(R.string.error_connection_server);
                    }
                    managerButtons.showErrorMessage(errorMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addAllMembers();
                        }
                    });

                    addAllButton.setVisibility(View.VISIBLE);
                    spinnerLaunchClassmate.setVisibility(View.GONE);
                }

            }
        };

        // The thread-pool executor runs this in parallel instead of queueing it on AsyncTask's
        // serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /*-------------------------------------------------------------------------------------------*\
    *  Since this fragment implements CommonOnBoarding, we override the unused methods
    \*-------------------------------------------------------------------------------------------*/

    public void setManagerButtons(OnBoardingFragment.ManagerButtons managerButtons) {
        // Each call also reconfigures the host: the next button is relabelled as skip and shown,
        // and the progress bar is hidden.
        this.managerButtons = managerButtons;
        this.managerButtons.setNextButtonToSkip();
        this.managerButtons.displayNextButton(true);
        managerButtons.hideProgressBar();
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return false;
    }

    @Override
    public boolean allFieldsAreValid() {
        return true;
    }

    @Override
    public void saveScreen() {
        // Moves to the next step without saving anything; allFieldsAreValid never blocks it.
        managerButtons.validateChangeFragment();
    }

    @Override
    public boolean needLoader() {
        return false;
    }

    /*-------------------------------------------------------------------------------------------*\
    *  Enums
    \*-------------------------------------------------------------------------------------------*/

    public enum TypeResult {
        /**
         * Title strings for setTextTitle, each formatted with nbContactFound; singular forms have
         * a female variant and the other variant, used whenever isWoman is false.
         */
        MULTIPLE_CONTACTS(R.string.onboard_adressbook_results_title_contacts),
        MULTIPLE_COLLEAGUES(R.string.onboard_adressbook_results_title_colleagues),
        MULTIPLE_CLASSMATES(R.string.onboard_adressbook_results_title_classmates),
        ONE_CONTACT_FEMALE(R.string.onboard_adressbook_results_title_contacts_sing_f),
        ONE_COLLEAGUE_FEMALE(R.string.onboard_adressbook_results_title_colleagues_sing_f),
        ONE_CLASSMATE_FEMALE(R.string.onboard_adressbook_results_title_classmates_sing_f),
        ONE_CONTACT_MALE(R.string.onboard_adressbook_results_title_contacts_sing),
        ONE_COLLEAGUE_MALE(R.string.onboard_adressbook_results_title_colleagues_sing),
        ONE_CLASSMATE_MALE(R.string.onboard_adressbook_results_title_classmates_sing);


        private int stringId;

        TypeResult(int stringId) {
            this.stringId = stringId;
        }

        public int getStringId() {
            return stringId;
        }
    }
}
