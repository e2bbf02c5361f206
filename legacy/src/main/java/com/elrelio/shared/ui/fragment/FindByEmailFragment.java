/*
 * Lets the user find a member from one text field. An address is looked up by mail, any other text
 * opens a name search, and an address with no member behind it can be invited by mail after a
 * confirmation. The field can also be filled from the address book, either through an activity
 * result or through an AddressBookPickEvent on the bus. Lookups and invitations run in AsyncTasks
 * whose results update the result row, the loading view and toasts. The found member is kept in
 * resultBean, so a tap on the row opens that profile.
 */
package com.elrelio.shared.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.elrelio.shared.R;
import com.elrelio.shared.bean.BaseBean;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.data.ImageManager;
import com.elrelio.shared.event.AddressBookPickEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.phone.AddressbookPickActivity;
import com.elrelio.shared.ui.phone.ProfileActivity;
import com.elrelio.shared.ui.phone.SearchListActivity;
import com.elrelio.shared.ui.tablet.AddressbookPickTabletFragment;
import com.elrelio.shared.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.shared.ui.view.AddContactButton;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.EventLogger;
import com.elrelio.shared.util.Log;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.StringUtils;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;

public class FindByEmailFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed with page events, profile and search launches, the add button and invitations, so all
     * of them are reported under the same screen name.
     */
    public final static String ANALYTICS_CONTEXT = "invite_by_email";
    /**
     * Request code for the phone address-book picker; onActivityResult only reads results carrying
     * it.
     */
    private static final int CONTACT_PICKER_RESULT = 1001;

    private Button inviteButton;
    private EditText inviteEditText;
    private View loading;
    private View resultItem;
    private TextView fullName;
    private TextView headline;
    private ImageView picture;
    private View alreadyInContact;
    private AddContactButton addContactButton;

    private Context context;
    private Button pickContactButton;

    /**
     * Set by setResultContent and read when the result row is tapped; it stays null until a lookup
     * finds someone, so a tap before then opens nothing.
     */
    private UserBean resultBean;

    @Override
    public void onResume() {
        super.onResume();
        // The fragment stays registered from resume to destroy; the unregister call tolerates
        // never having been registered, for example when the fragment is destroyed before it
        // resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException e) {
            // thrown when this fragment is not registered on the bus
        }
        super.onDestroy();
    }

    @Subscribe
    public void onAddressBookPick(AddressBookPickEvent event) {
        // Fills the field with the picked contact's first address; the lookup itself still waits
        // for the invite button.
        UserBean userBean = event.getUserBean();
        if (userBean != null) {
            inviteEditText.setText(userBean.getMail1());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are found once here and kept in fields; the result row's parts are looked up
        // inside resultItem rather than the root.
        View root = inflater.inflate(R.layout.fragment_find_by_mail, null, false);
        inviteButton = (Button) root.findViewById(R.id.invite_button);
        inviteEditText = (EditText) root.findViewById(R.id.invite_editText);
        loading = root.findViewById(R.id.loading);
        resultItem = root.findViewById(R.id.result_item);
        fullName = (TextView) resultItem.findViewById(R.id.fullname);
        headline = (TextView) resultItem.findViewById(R.id.headline);
        picture = (ImageView) resultItem.findViewById(R.id.picture);
        alreadyInContact = resultItem.findViewById(R.id.already_in_contact);
        addContactButton = (AddContactButton) resultItem.findViewById(R.id.add_to_contacts_Button);
        pickContactButton = (Button) root.findViewById(R.id.pick_contact_btn);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context is only set here, so the click handlers and task callbacks that use it depend on
        // the activity having been created first.
        context = getActivity();

        EventLogger.onPageEvent(getActivity(), ANALYTICS_CONTEXT);
        inviteButton.setOnClickListener(this);
        resultItem.setOnClickListener(this);

        // Show the pick contact button only when address book access is enabled
        if (context.getResources().getBoolean(R.bool.access_addressbook)) {
            pickContactButton.setVisibility(View.VISIBLE);
            // Only the visible button gets a listener, so a hidden one never reaches the picker
            // branch of onClick.
            pickContactButton.setOnClickListener(this);
        } else {
            pickContactButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. The field text is handled three ways: empty text
        // shows a toast, text StringUtils.isEmail rejects (such as a plain name) opens a name
        // search, and an address hides the keyboard and starts the mail lookup.
        if (v.getId() == inviteButton.getId()) {
            String inviteString = inviteEditText.getText().toString();

            if (StringUtils.isEmpty(inviteString)) {
                Toast.makeText(context, context.getString(R.string.signup_error_email_empty), Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isEmail(inviteString)) {
                searchByName(inviteString);
            } else {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inviteEditText.getWindowToken(), 0);

                findContactByMail();
            }
        } else if (v.getId() == resultItem.getId()) {
            startProfileActivity(resultBean);
        } else if (v.getId() == pickContactButton.getId()) {
            // Phones open the picker as an activity for result with CONTACT_PICKER_RESULT; tablets
            // slide in the picker fragment instead.
            if (!Utils.isTablet(context)) {
                Intent ite = new Intent(getActivity(), AddressbookPickActivity.class);
                if (getActivity() != null) {
                    getActivity().startActivityForResult(ite, CONTACT_PICKER_RESULT);
                }
            } else {
                new AddressbookPickTabletFragment().addSlide(getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks change nothing; only an OK result with the picker's request code and a
        // user bean extra sets the field.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case (CONTACT_PICKER_RESULT):
                    UserBean userBean = data.getParcelableExtra("extra_user_bean");
                    if (userBean != null) {
                        inviteEditText.setText(userBean.getMail1());
                    }
                    break;
            }
        }
    }

    public void startProfileActivity(UserBean userBean) {
        // A member without an id cannot be opened. Phones get a ProfileActivity with the bean and
        // analytics context as extras, and tablets slide in a ProfileFragment built from the same
        // two values.
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            if (!Utils.isTablet(context)) {
                Intent ite = new Intent(getActivity(), ProfileActivity.class);
                ite.putExtra("extra_user_bean", userBean);
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                startActivity(ite);
            } else {
                new BaseContainerSlidingFragment<ProfileFragment>(ProfileFragment.newInstance(userBean, ANALYTICS_CONTEXT)).addSlide(getActivity());
            }
        }
    }

    /**
     * Both paths reach the search screen with the query and this screen's analytics context:
     * tablets as a sliding fragment with them in its arguments, phones as an ACTION_SEARCH intent.
     */
    private void searchByName(String inviteString) {
        if (Utils.isTablet(context)) {
            // hide the keyboard
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inviteEditText.getWindowToken(), 0);

            SearchListFragment searchListFragment = new SearchListFragment();
            Bundle params = new Bundle();
            params.putString(SearchManager.QUERY, inviteString);
            params.putString("extra_context", ANALYTICS_CONTEXT);
            searchListFragment.setArguments(params);
            new BaseContainerSlidingFragment<SearchListFragment>(searchListFragment).addSlide(getActivity());
        } else {
            Intent ite = new Intent(getActivity(), SearchListActivity.class);
            ite.setAction(Intent.ACTION_SEARCH);
            ite.putExtra(SearchManager.QUERY, inviteString);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(ite);
        }
    }

    private void findContactByMail() {
        // Kept final so the background task and the later dialog callbacks can all use it.
        final String emails = inviteEditText.getText().toString();
        AsyncTask<Void, Void, ArrayList<? extends BaseBean>> task = new AsyncTask<Void, Void, ArrayList<? extends BaseBean>>() {
            // Left null when the search succeeds; otherwise it names the failure that
            // onPostExecute turns into a dialog or a toast.
            private ResultType resultType;

            @Override
            protected void onPreExecute() {
                // The previous result row is hidden while the lookup runs, so an old match is not
                // shown next to a new query.
                loading.setVisibility(View.VISIBLE);
                resultItem.setVisibility(View.INVISIBLE);
            }

            @Override
            protected ArrayList<? extends BaseBean> doInBackground(Void... params) {
                ArrayList<? extends BaseBean> result = null;
                Bundle bundle = new Bundle();
                // The address is captured on the UI thread when the search is launched.
                bundle.putString("emails", emails);
                // Fixed search options go with the address: partial user details, the
                // outgoing_contact_requests connection, and every language.
                bundle.putString("user_detail", "partial");
                bundle.putString("connection", "outgoing_contact_requests");
                bundle.putString("language", "all");
                try {
                    result = ContentManager.getInstance(context).postUserSearch(bundle, null);
                } catch (NoMoreDataException e) {
                    // A last page still carries rows, which are used as a normal result; every
                    // other failure leaves result null.
                    resultType = ResultType.NO_MORE_DATA;
                    result = e.getData();
                } catch (ApiException e) {
                    resultType = ResultType.API_ERROR;
                } catch (UnauthorizedException e) {
                    resultType = ResultType.UNAUTHORIZED;
                } catch (NoInternetConnectionException e) {
                    resultType = ResultType.NO_INTERNET;
                } catch (NoDataException e) {
                    resultType = ResultType.NO_DATA;
                }
                return result;
            }

            @Override
            protected void onPostExecute(ArrayList<? extends BaseBean> result) {
                loading.setVisibility(View.INVISIBLE);

                // A non-null result shows its first element; a null result
                // is handled according to the failure recorded in resultType
                if (result != null) {
                    // Si j'ai au moins un result
                    if (!result.isEmpty()) {
                        // Only the first match is shown, and the field is cleared; an empty list
                        // shows nothing and leaves both the row hidden and the text in place.
                        setResultContent((UserBean) result.get(0));
                        resultItem.setVisibility(View.VISIBLE);
                        inviteEditText.setText("");
                    }

                } else {
                    // A lookup that ends after the screen turned or closed offers nothing, as
                    // its activity is gone.
                    if (resultType == ResultType.NO_DATA && isAdded()) {
                        // The address searched is the one invited, so text typed later does not
                        // change what is sent.
                        final String inviteString = emails;
                        // No member found: offer to send an invitation by mail
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The address is put into the confirmation string with String.format and
                        // read as HTML, so the string resource must hold one format slot.
                        builder.setMessage(Html.fromHtml(String.format(context.getString(R.string.fast_invite_mail_confirmation), inviteString)));
                        builder.setPositiveButton(context.getString(R.string.send), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                inviteEditText.setText("");
                                // The invitation runs in its own task and reports success or
                                // failure by toast.
                                sendInvitationByMail(inviteString);
                            }
                        }).setNegativeButton(context.getString(R.string.message_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else if (resultType == ResultType.API_ERROR) {
                        Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
                    } else if (resultType == ResultType.UNAUTHORIZED) {
                        Toast.makeText(context, context.getString(R.string.error_unauthorized), Toast.LENGTH_SHORT).show();
                    } else if (resultType == ResultType.NO_INTERNET) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // From Honeycomb on, AsyncTask.execute runs tasks one after another, so the thread pool is
        // asked for explicitly to let this lookup run alongside other tasks; on older versions
        // execute already runs tasks in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void setResultContent(UserBean bean) {
        // Remembers the shown member so a tap on the row opens the same profile.
        resultBean = bean;

        fullName.setText(bean.getName());
        headline.setText(bean.getHeadline());

        // Distance chooses what the row shows: 2 or more shows the add button set up for this
        // bean, 0 hides both views, and any other value, such as 1, shows the already-in-contacts
        // mark.
        if (bean.getDistance() > 1) {
            alreadyInContact.setVisibility(View.GONE);
            addContactButton.setVisibility(View.VISIBLE);

            if (addContactButton != null) {
                addContactButton.setTag(bean);
                addContactButton.setAnalyticsContext(ANALYTICS_CONTEXT);
                addContactButton.refreshState(bean);
            }

        } else if (bean.getDistance() == 0) {
            alreadyInContact.setVisibility(View.GONE);
            addContactButton.setVisibility(View.GONE);
        } else {
            alreadyInContact.setVisibility(View.VISIBLE);
            addContactButton.setVisibility(View.GONE);
        }

        // The rounded picture is loaded through ImageManager for every result, whatever the
        // distance.
        ImageManager.getInstance(context).loadRounded(bean, picture);
    }

    private void sendInvitationByMail(final String inviteString) {
        AsyncTask<Void, Void, ArrayList<InviteResponse>> task = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {
            @Override
            protected ArrayList<InviteResponse> doInBackground(Void... voids) {
                ArrayList<InviteResponse> profiles = null;
                Bundle params = new Bundle();
                params.putString("emails", inviteString);
                params.putString("firstnames", "_");
                params.putString("lastnames", "_");
                try {
                    profiles = ContentManager.getInstance(getActivity()).addContact(params, null,
                            ANALYTICS_CONTEXT, 1, true);
                } catch (ApiException e) {
                    // Each failure is only logged, so profiles stays null and onPostExecute shows
                    // the failure toast.
                    Log.w("ELRELIO", "sendInvite ApiException", getActivity());
                } catch (UnauthorizedException e) {
                    Log.w("ELRELIO", "sendInvite UnauthorizedException", getActivity());
                } catch (NoInternetConnectionException e) {
                    Log.w("ELRELIO", "sendInvite NoInternetConnectionException", getActivity());
                }
                return profiles;
            }

            @Override
            protected void onPostExecute(ArrayList<InviteResponse> result) {
                // Any non-null answer counts as sent, even an empty list.
                if (result != null) {
                    //Si je reçois une réponse
                    Toast.makeText(context,  context.getString(R.string.fast_invite_mail_ok), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.fast_invite_mail_nok), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Started the same way as the lookup task, so from Honeycomb on it is not queued behind
        // other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
