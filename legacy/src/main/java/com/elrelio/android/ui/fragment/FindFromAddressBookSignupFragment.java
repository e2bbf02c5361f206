/*
 * Runs one onboarding step that finds people the user may know and hands them to
 * AddContactFromAddressBookSignupFragment. There are two routes: the launch button imports device
 * contacts and keeps those the server marks addable, while saveScreen runs a strict company or
 * school search on the server. Both run on AsyncTask's thread pool and share one
 * OnBoardingFragment.ManagerButtons to hide and show the host's buttons, report errors and change
 * fragment. setManagerButtons must run before onActivityCreated, which dereferences the field at
 * once. A broadcast with the action "elrelio.addressbook.finished" swaps the spinner back for the
 * launch button.
 */
package com.elrelio.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.android.util.CommonOnBoarding;
import com.elrelio.android.util.OnBoardingUtils;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.SearchBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.search.SearchUserResponse;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.ui.view.LoaderDark;
import com.elrelio.core.util.FontLoader;
import com.elrelio.core.util.beanutils.UserBeanUtils;
import com.elrelio.core.util.common.CollectionUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations generates the subclass FindFromAddressBookSignupFragment_ from this class,
 * binding the views below and the click handler by name; showListOfUsers likewise instantiates the
 * generated AddContactFromAddressBookSignupFragment_.
 */
@EFragment(resName = "find_from_addressbook_sign_up_fragment")
public class FindFromAddressBookSignupFragment extends Fragment implements CommonOnBoarding {

    /**
     * Shown while an address-book import runs; hidden by onPostExecute in loadContacts or by
     * ServiceReceiver.
     */
    @ViewById
    LoaderDark spinnerValidation;
    @ViewById
    TextView title;
    @ViewById
    Button launchAddressBook;
    @ViewById
    ImageView bkg;
    @ViewById
    ImageView userPicture;

    private Context context;
    /**
     * Host button controller given through setManagerButtons; it is also passed on to the next
     * fragment so that fragment can drive the same flow.
     */
    private OnBoardingFragment.ManagerButtons managerButtons;

    /**
     * Created on the first onResume and reused after that; onDestroy unregisters it only if it was
     * created.
     */
    private ServiceReceiver receiver;

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.context = getActivity();

        // The step starts with no previous button and with next turned into a skip, which ends up
        // in saveScreen.
        this.updateWorkflowButton(managerButtons);

        final ElrelioApplication elrelioApplication = (ElrelioApplication) getActivity().getApplication();
        // If the application reports that no import is running, the launch button replaces the
        // spinner; otherwise the views stay as inflated until ServiceReceiver gets the finish
        // broadcast.
        if (!elrelioApplication.isAddressBookRunning()) {
            spinnerValidation.setVisibility(View.GONE);
            launchAddressBook.setVisibility(View.VISIBLE);
        }

        this.title.setTypeface(FontLoader.getInstance(this.context).getOpenSansRegular());

        EventLoggerElrelio.onPageEvent(context, "step3_ask_develop");

        // Init images
        ImageManager.getInstance(this.context).loadImageResource(R.drawable.img_adressschool_circle, userPicture);
        ImageManager.getInstance(this.context).loadImageResource(R.drawable.bkg_header_adressbook, bkg);
    }

    @Override
    public void onResume() {
        super.onResume();

        /* Refresh broadCastReceiver */
        if (receiver == null) {
            receiver = new ServiceReceiver();
        }
        // The action must match the one sent when the address-book import finishes, or
        // ServiceReceiver never fires.
        final IntentFilter mIntentFilter = new IntentFilter("elrelio.addressbook.finished");
        getActivity().registerReceiver(receiver, mIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Bound by name to the launchAddressBook view; the retry action of the import error message
     * also calls it to start a new import.
     */
    @Click
    void launchAddressBook() {
        loadContacts();
    }

    //---------------------------------------------------------------------------//
    //--                    Fetch school and company friends                   --//
    //---------------------------------------------------------------------------//
    private void loadClassmateCoworkers() {

        // Search started from saveScreen: one page of users from the same company, or the same
        // school if no company is stored.
        final AsyncTask<Void, Void, SearchBean> mLoadTask = new AsyncTask<Void, Void, SearchBean>() {

            @Override
            protected void onPreExecute() {

                launchAddressBook.setVisibility(View.GONE);
                // Next is hidden while the search runs; onPostExecute stops the host loader and
                // shows the launch button again.
                managerButtons.displayNextButton(Boolean.FALSE);
            }

            @Override
            protected SearchBean doInBackground(final Void... params) {
                // result stays null on every branch that ends in the error message, so
                // onPostExecute can tell a failure from an empty search.
                SearchBean result = null;
                String errorMsg;
                try {
                    return ContentManager.getInstance(context).getUserSearch(getSearchContactParams(), null, Boolean.FALSE);
                } catch (final ApiException e) {
                    errorMsg = context.getString(R.string.error_connection_server);
                } catch (final NoInternetConnectionException e) {
                    errorMsg = context.getString(R.string.error_no_connection);
                } catch (final NoMoreDataException e) {
                    // The last page still carries the results and their count; no data counts as an
                    // empty search, so the flow moves on to the next fragment instead of an error.
                    result = new SearchBean();
                    result.setResults((ArrayList<UserBean>) e.getData());
                    // Only the first element of the count array is used as the total.
                    result.setTotalCount(e.getCount()[0]);
                    return result;
                } catch (final UnauthorizedException e) {
                    errorMsg = context.getString(R.string.error_connection_server);
                } catch (final NoDataException e) {
                    // An empty bean has no results, so onPostExecute calls validateChangeFragment
                    // and the flow moves on.
                    return new SearchBean();
                }

                // The error's action forces a click on next, so the user can still leave the step
                // after a failed search.
                managerButtons.showErrorMessage(errorMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        managerButtons.forceClickNext();
                    }
                });

                return result;
            }

            @Override
            protected void onPostExecute(final SearchBean result) {
                // A null result means the error message is already shown; only the launch button
                // and loader are restored.
                if (result != null) {
                    if (CollectionUtils.isNotEmpty(result.getResults())) {
                        final Bundle bundle = new Bundle();
                        // nb_result holds the server's total, which can exceed the number of users
                        // carried, since the request asks for ten per page.
                        bundle.putInt("nb_result", result.getTotalCount());

                        showListOfUsers(result.getResults(), bundle);
                    } else {
                        managerButtons.validateChangeFragment();
                    }
                }

                launchAddressBook.setVisibility(View.VISIBLE);
                managerButtons.stopLoader();
            }
        };
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the query for page 1 with ten partial users. Company wins over school: with an empty
     * or null stored company name, the school name is sent with school_option "strict" instead.
     */
    private Bundle getSearchContactParams() {
        final Bundle params = new Bundle();
        params.putString("limit", "10");
        params.putString("page", "1");
        params.putString("user_detail", "partial");

        final String meCompany = OnBoardingUtils.getCompanyName(context);
        if (!TextUtils.isEmpty(meCompany)) {
            params.putString("company", meCompany);
            params.putString("company_option", "strict");
        } else {
            params.putString("school", OnBoardingUtils.getSchoolName(context));
            params.putString("school_option", "strict");
        }
        return params;
    }

    /**
     * The caller's bundle gains the user list under "list_param" before becoming the new
     * fragment's arguments.
     */
    private void showListOfUsers(final ArrayList<UserBean> results, final Bundle bundle) {

        bundle.putParcelableArrayList("list_param", results);

        final AddContactFromAddressBookSignupFragment addContactFromAddressBookSignupFragment = new AddContactFromAddressBookSignupFragment_();
        addContactFromAddressBookSignupFragment.setManagerButtons(managerButtons);
        addContactFromAddressBookSignupFragment.setArguments(bundle);
        managerButtons.validateChangeFragment(addContactFromAddressBookSignupFragment);
    }


    //---------------------------------------------------------------------------//
    //--                       AddressBook fetch                               --//
    //---------------------------------------------------------------------------//
    private void loadContacts() {

        // Import route: reads device contacts, posts them to the server and keeps the addable
        // users it returns.
        final AsyncTask<Void, Void, ArrayList<UserBean>> mLoadTask = new AsyncTask<Void, Void, ArrayList<UserBean>>() {

            @Override
            protected void onPreExecute() {

                launchAddressBook.setVisibility(View.GONE);
                spinnerValidation.setVisibility(View.VISIBLE);

                managerButtons.displayNextButton(false);

                EventLoggerElrelio.onActionEvent(context, "import_addressbook_started", "step3_ask_develop");
            }

            @Override
            protected ArrayList<UserBean> doInBackground(final Void... params) {

                // Contacts are read on the background thread, together with the network call.
                final ArrayList<UserBean> contacts = ContentManager.getInstance(context).getAddressBookContacts();
                ArrayList<UserBean> result = null;
                String errorMsg;

                if (CollectionUtils.isNotEmpty(contacts)) {

                    // Default message, used if the post returns null without throwing; each catch
                    // below replaces it.
                    errorMsg = context.getString(R.string.error_connection_server);

                    SearchUserResponse<UserBean> data = null;
                    try {
                        data = ContentManager.getInstance(context).postUserSearchFromAddressBook(UserBeanUtils.getRequestBodyFromContactList(contacts));
                    } catch (final NoInternetConnectionException e) {
                        errorMsg = context.getString(R.string.error_no_connection);
                    } catch (final UnauthorizedException | ApiException e) {
                        errorMsg = context.getString(R.string.error_connection_server);
                    }

                    // The error is shown only when no data came back. Retrying hides the error
                    // and runs the whole import again.
                    if (data == null) {
                        managerButtons.showErrorMessage(errorMsg, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                managerButtons.hideErrorMessage();
                                launchAddressBook();
                            }
                        });
                    } else {
                        result = data.getElrelioAddableContacts();
                    }
                } else {
                    // With no device contacts, an empty list still opens the list fragment with
                    // nb_result 0, unlike the company or school search, which skips ahead on empty
                    // results.
                    result = new ArrayList<>();
                }

                return result;
            }

            @Override
            protected void onPostExecute(final ArrayList<UserBean> result) {

                if (result != null) {
                    final Bundle bundle = new Bundle();
                    // Marks the list as coming from the address book rather than from the company
                    // or school search.
                    bundle.putBoolean("addressbook_contact", true);
                    bundle.putInt("nb_result", result.size());
                    showListOfUsers(result, bundle);
                }

                launchAddressBook.setVisibility(View.VISIBLE);
                spinnerValidation.setVisibility(View.GONE);
                // Next is shown again once the import ends, whether it succeeded or not.
                managerButtons.displayNextButton(true);
            }
        };
        mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //---------------------------------------------------------------------------//
    //--                 Inherited Methods From Interface                      --//
    //---------------------------------------------------------------------------//
    @Override
    public void setManagerButtons(final OnBoardingFragment.ManagerButtons managerButtons) {
        this.managerButtons = managerButtons;
    }

    /**
     * Called from onActivityCreated with the controller set through setManagerButtons.
     */
    private void updateWorkflowButton(final OnBoardingFragment.ManagerButtons onBoardingManagerButtons) {
        onBoardingManagerButtons.displayPreviousButton(Boolean.FALSE);
        onBoardingManagerButtons.displayNextButton(Boolean.TRUE);
        onBoardingManagerButtons.setNextButtonToSkip();
    }

    /**
     * Saving this step means running the company or school search; its result decides whether a
     * list of users is shown or the flow moves on.
     */
    @Override
    public void saveScreen() {
        loadClassmateCoworkers();
    }

    /**
     * This step has no inputs, so validation always passes.
     */
    @Override
    public boolean allFieldsAreValid() {
        return true;
    }

    @Override
    public boolean needDecrementBackStackIndex() {
        return true;
    }

    /**
     * loadClassmateCoworkers calls stopLoader on managerButtons when its search finishes.
     */
    @Override
    public boolean needLoader() {
        return true;
    }

    /**
     * Receiver to get import addressbook fragment response
     */
    private class ServiceReceiver extends BroadcastReceiver {

        /**
         * Restores the launch button when an import finishes, including one that was already
         * running when onActivityCreated found isAddressBookRunning true.
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            spinnerValidation.setVisibility(View.GONE);
            launchAddressBook.setVisibility(View.VISIBLE);
        }
    }
}
