/*
 * Lets the user enter text to find a member. Text without the form of an email opens search
 * results. An email runs a background user search and shows the first match in a result row. When
 * that search ends with NO_DATA, a dialog offers to send an invitation email instead. The input
 * field can also be filled from an address book picker, through onActivityResult on phones or
 * through an AddressBookPickEvent from the Otto bus, which the fragment receives between onResume
 * and onDestroy. Views are bound in onCreateView and listeners are attached in onActivityCreated,
 * so onClick needs both to have run. Phones get new activities for search, profile and picker,
 * while tablets get sliding fragments.
 */
package com.elrelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.elrelio.android.R;
import com.elrelio.android.event.AddressBookPickEvent;
import com.elrelio.android.ui.phone.AddressbookPickActivity;
import com.elrelio.android.ui.phone.ProfileActivity;
import com.elrelio.android.ui.phone.SearchListActivity;
import com.elrelio.android.ui.tablet.AddressbookPickTabletFragment;
import com.elrelio.android.ui.tablet.slide.BaseContainerSlidingFragment;
import com.elrelio.android.ui.view.AddContactButton;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.BaseBean;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.image.ImageManager;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class FindByEmailFragment extends Fragment implements View.OnClickListener {

    /**
     * Tags analytics, the profile and search screens, the add button and the invite call as coming
     * from this screen.
     */
    public static final String ANALYTICS_CONTEXT = "invite_by_email";
    /**
     * Request code that onActivityResult checks for the phone address book picker.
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

    private Button pickContactButton;

    /**
     * The user last shown in the result row. Clicking the row opens this user's profile.
     */
    private UserBean resultBean;
    private Context context;

    @Override
    public void onResume() {
        super.onResume();
        // Registering lets onAddressBookPick fill the field from AddressBookPickEvent posts. The
        // tablet picker is opened as a slide, not for a result.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so that case is ignored.
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    @Subscribe
    @SuppressWarnings("UnusedDeclaration")
    public void onAddressBookPick(final AddressBookPickEvent event) {
        final UserBean userBean = event.getUserBean();
        // A pick without a user leaves the field unchanged. A user replaces any typed text with
        // that user's first mail address.
        if (userBean != null) {
            inviteEditText.setText(userBean.getMail1());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Views are only looked up here. Listeners are attached in onActivityCreated, once the
        // activity, and so context, exists.
        final View root = inflater.inflate(R.layout.fragment_find_by_mail, null, false);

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
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        EventLoggerElrelio.onPageEvent(getActivity(), ANALYTICS_CONTEXT);

        inviteButton.setOnClickListener(this);
        resultItem.setOnClickListener(this);

        // A resource flag decides whether the picker is offered. When the flag is false the button
        // is hidden and gets no listener, so its branch in onClick never runs.
        if (context.getResources().getBoolean(R.bool.access_addressbook)) {
            pickContactButton.setVisibility(View.VISIBLE);
            pickContactButton.setOnClickListener(this);
        } else {
            pickContactButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        // Dispatches by view id. Typed text that is empty shows an error, text not shaped like an
        // email, such as a name, goes to name search, and an email address hides the keyboard and
        // runs the lookup.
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
            // resultBean stays null until a lookup has shown a user, and startProfileActivity
            // ignores null.
            startProfileActivity(resultBean);
        } else if (v.getId() == pickContactButton.getId()) {
            // Phones open the picker activity and get the pick in onActivityResult. Tablets add a
            // slide, so their pick can only arrive through onAddressBookPick.
            if (!Utils.isTablet(context)) {
                final Intent ite = new Intent(getActivity(), AddressbookPickActivity.class);
                if (getActivity() != null) {
                    startActivityForResult(ite, CONTACT_PICKER_RESULT);
                }
            } else {
                new AddressbookPickTabletFragment().addSlide(getActivity());
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request code is used. A cancel or any other code
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CONTACT_PICKER_RESULT:
                    final UserBean userBean = (UserBean) data.getParcelableExtra("extra_user_bean");
                    if (userBean != null) {
                        inviteEditText.setText(userBean.getMail1());
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void startProfileActivity(final UserBean userBean) {
        // Needs a user with a non-empty id; otherwise nothing opens. Phones get ProfileActivity
        // with the user and the context as extras, and tablets get a ProfileFragment slide.
        if (userBean != null && !StringUtils.isEmpty(userBean.getId())) {
            if (!Utils.isTablet(context)) {
                Intent ite = new Intent(getActivity(), ProfileActivity.class);
                ite.putExtra("extra_user_bean", userBean);
                ite.putExtra("extra_context", ANALYTICS_CONTEXT);
                startActivity(ite);
            } else {
                final ProfileFragment profileFragment = ProfileFragment.newInstance(userBean, ANALYTICS_CONTEXT);
                new BaseContainerSlidingFragment<>(profileFragment).addSlide(getActivity());
            }
        }
    }

    private void searchByName(final String inviteString) {
        //Launch search results activity
        if (Utils.isTablet(context)) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inviteEditText.getWindowToken(), 0);
            final SearchListFragment searchListFragment = new SearchListFragment();
            Bundle params = new Bundle();
            params.putString("query", inviteString);
            params.putString("extra_context", ANALYTICS_CONTEXT);
            searchListFragment.setArguments(params);
            new BaseContainerSlidingFragment<>(searchListFragment).addSlide(getActivity());
        } else {
            Intent ite = new Intent(getActivity(), SearchListActivity.class);
            ite.setAction(Intent.ACTION_SEARCH);
            ite.putExtra("query", inviteString);
            ite.putExtra("extra_context", ANALYTICS_CONTEXT);
            startActivity(ite);
        }
    }

    private void findContactByMail() {
        // The text is read once, here. Clearing or editing the field later does not change what is
        // searched for or offered for invitation.
        final String emails = inviteEditText.getText().toString();
        AsyncTask<Void, Void, ArrayList<? extends BaseBean>> task = new AsyncTask<Void, Void, ArrayList<? extends BaseBean>>() {

            // Set in doInBackground only when an exception is caught, and read in onPostExecute.
            // It stays null after a normal return.
            private ResultType resultType;

            @Override
            protected void onPreExecute() {
                // Hides the previous result while the lookup runs.
                loading.setVisibility(View.VISIBLE);
                resultItem.setVisibility(View.INVISIBLE);
            }

            @Override
            protected ArrayList<? extends BaseBean> doInBackground(Void... params) {
                ArrayList<? extends BaseBean> results = null;

                Bundle parameters = new Bundle();
                // The field is read on the UI thread when the task is created, not at run time.
                parameters.putString("emails", emails);
                parameters.putString("user_detail", "partial");
                parameters.putString("connection", "outgoing_contact_requests");
                parameters.putString("language", "all");

                try {
                    // Each failure maps to a ResultType and leaves results null. The exception is
                    // NO_MORE_DATA, which still returns the data the exception carries.
                    results = ContentManager.getInstance(context).postUserSearch(parameters, null);
                } catch (NoMoreDataException e) {
                    resultType = ResultType.NO_MORE_DATA;
                    results = (ArrayList<? extends BaseBean>) e.getData();
                } catch (ApiException e) {
                    resultType = ResultType.API_ERROR;
                } catch (UnauthorizedException e) {
                    resultType = ResultType.UNAUTHORIZED;
                } catch (NoInternetConnectionException e) {
                    resultType = ResultType.NO_INTERNET;
                } catch (NoDataException e) {
                    resultType = ResultType.NO_DATA;
                }
                return results;
            }

            @Override
            protected void onPostExecute(final ArrayList<? extends BaseBean> result) {
                // The spinner is hidden on every outcome.
                loading.setVisibility(View.INVISIBLE);

                if (result != null) {
                    // Only the first match is shown, and a non-empty list clears the field. An
                    // empty list shows no message and leaves the result row invisible and the
                    // field unchanged.
                    if (!result.isEmpty()) {
                        setResultContent((UserBean) result.get(0));
                        resultItem.setVisibility(View.VISIBLE);
                        inviteEditText.setText("");
                    }
                } else {
                    // Reached when results are null. Only NO_DATA offers the invitation, and only
                    // while the fragment is added: a lookup that ends after the screen turned or
                    // closed has no activity to show it on. The text is captured before the dialog
                    // so the email can be sent even after the field is cleared.
                    if (resultType == ResultType.NO_DATA && isAdded()) {
                        final String inviteString = emails;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(Html.fromHtml(String.format(context.getString(R.string.fast_invite_mail_confirmation), inviteString)));
                        builder.setPositiveButton(context.getString(R.string.send), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                inviteEditText.setText("");
                                // Sending runs as its own background task and reports by toast.
                                sendInvitationByMail(inviteString);
                            }
                        })
                                .setNegativeButton(context.getString(R.string.message_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();

                        alert.show();

                    } else if (resultType == ResultType.API_ERROR) {
                        // Each remaining failure type gets its own toast. A null result with
                        // NO_MORE_DATA, or with no type set, matches no branch and shows nothing.
                        Toast.makeText(context, context.getString(R.string.error_connection_server), Toast.LENGTH_SHORT).show();
                    } else if (resultType == ResultType.UNAUTHORIZED) {
                        Toast.makeText(context, context.getString(R.string.error_unauthorized), Toast.LENGTH_SHORT).show();
                    } else if (resultType == ResultType.NO_INTERNET) {
                        Toast.makeText(context, context.getString(R.string.error_no_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // Since Honeycomb, execute() runs tasks one at a time on a shared serial executor. The
        // thread pool lets this lookup run without waiting behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

    private void setResultContent(final UserBean bean) {
        // Stored first, so a later click on the row opens this user.
        resultBean = bean;

        fullName.setText(bean.getName());
        headline.setText(bean.getHeadline());

        // The distance picks the action. Above 1 shows the add button with state from the bean, 0
        // hides both the button and the marker, and any other value, such as 1, shows the
        // already-in-contact marker. Example: distance 2 shows the add button.
        if (bean.getDistance() > 1) {
            alreadyInContact.setVisibility(View.GONE);
            addContactButton.setVisibility(View.VISIBLE);
            if (addContactButton != null) {
                // The bean goes on the tag and into refreshState, so the button acts for this
                // user.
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
        // The picture is loaded in all three cases.
        ImageManager.getInstance(context).loadRounded(bean, picture);
    }

    private void sendInvitationByMail(final String inviteString) {
        AsyncTask<Void, Void, ArrayList<InviteResponse>> task = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {
            @Override
            protected ArrayList<InviteResponse> doInBackground(final Void... voids) {
                // Stays null after any caught failure, and onPostExecute reports null as a failed
                // invitation.
                ArrayList<InviteResponse> addContact = null;
                final Bundle bundle = new Bundle();
                bundle.putString("emails", inviteString);
                bundle.putString("firstnames", "_");
                bundle.putString("lastnames", "_");
                try {
                    addContact = ContentManager.getInstance(getActivity()).addContact(bundle, null, ANALYTICS_CONTEXT, 1, true);
                } catch (ApiException e) {
                    // Failures are only logged here. The user learns of them through the failure
                    // toast.
                    VLog.w("ELRELIO", "sendInvite ApiException");
                } catch (UnauthorizedException e) {
                    VLog.w("ELRELIO", "sendInvite UnauthorizedException");
                } catch (NoInternetConnectionException e) {
                    VLog.w("ELRELIO", "sendInvite NoInternetConnectionException");
                }
                return addContact;
            }

            @Override
            protected void onPostExecute(final ArrayList<InviteResponse> result) {
                // Any non-null list counts as success, whatever it contains.
                if (result != null) {
                    Toast.makeText(context, context.getString(R.string.fast_invite_mail_ok), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.fast_invite_mail_nok), Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Uses the same executor choice as findContactByMail, so the send does not wait behind
        // other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
