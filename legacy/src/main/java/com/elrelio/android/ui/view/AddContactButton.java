/*
 * A compound LinearLayout button that sends, confirms or ignores a contact request for the
 * UserBean stored in its tag, and draws itself from that bean's AddContactState. A click in ASK,
 * TO_CONFIRM or FAILED starts an AsyncTask: an add request when the bean has no request bean,
 * otherwise a confirm or delete of that request. Each transition is written onto the bean and
 * posted on the event bus as an AddContactButtonChangeEvent. The view is then redrawn through the
 * list adapter if one is set, or else by calling refreshState directly. refreshState maps each
 * state to a setter for text, colour, background, progress and clickability, which subclasses may
 * override.
 */
package com.elrelio.android.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.android.adapter.BaseContactsAdapter;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.InviteResponse;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.AddContactButtonChangeEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.ui.view.LoaderDarkSmall;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

public class AddContactButton extends LinearLayout implements View.OnClickListener {

    /*
     * Attributes
     */
    private Drawable bkgButton;
    protected TextView textView = null;
    protected ImageView imageView = null;
    protected LoaderDarkSmall progressBar = null;
    protected Context context;
    /**
     * Result of View.inflate with this as root, which returns the root itself, so v is this layout
     * and its background is the button's background.
     */
    protected View v;
    /**
     * Last state passed to refreshState.
     */
    protected AddContactState addContactState;
    /**
     * When set, redraws after a state change go through notifyDataSetChanged on it instead of a
     * direct refreshState on this button.
     */
    protected BaseContactsAdapter contactsAdapter;
    /**
     * When non-null, each click is logged with it and it is passed to every ContentManager request
     * made here.
     */
    protected String analyticsContext = null;
    protected onAddContactDoneListener addContactDonelistener;
    protected onConfirmContactDoneListener confirmContactDoneListener;

    /**
     * Called with the view's context after a confirm or ignore request succeeds in
     * processConfirmContactButton.
     */
    public interface onConfirmContactDoneListener {
        void onConfirmContactDone(Context v);
    }

    /**
     * Called after an add request returns a response list without a caught exception; it is not
     * called on failure.
     */
    public interface onAddContactDoneListener {
        void onAddContactDone(Context v);
    }

    /*
     * Constructors
     */
    public AddContactButton(Context context) {
        super(context);

        // Every constructor ends here; initView is overridable and runs inside the constructor
        // chain, so a subclass override runs before that subclass's own field initializers.
        initView(context);
    }

    public AddContactButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public AddContactButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Binds the child views and makes this view its own click listener; every state setter uses
     * the fields set here, so it must run before any refreshState.
     */
    protected void initView(Context context) {
        this.context = context;

        v = View.inflate(context, R.layout.button_add_contact, this);
        textView = (TextView) v.findViewById(R.id.textView);
        progressBar = (LoaderDarkSmall) v.findViewById(R.id.progressBar);
        imageView = (ImageView) v.findViewById(R.id.imageView);

        try {
            // Loading the drawable can throw OutOfMemoryError; it is swallowed and bkgButton stays
            // null, so the next line clears the background instead of crashing. initStatus later
            // restores this same drawable.
            bkgButton = context.getResources().getDrawable(R.drawable.kumquat_orange_button);
        } catch (OutOfMemoryError e) {
            //nothing to do
        }
        v.setBackgroundDrawable(bkgButton);

        setOnClickListener(this);
    }

    /**
     * Records the state and calls the matching setter; a state with no case falls to default and
     * changes nothing, and a null state makes the switch throw.
     */
    public void refreshState(final AddContactState addContactState) {

        this.addContactState = addContactState;
        switch (addContactState) {
            case ASK:
                setStateAsk();
                break;

            case IN_PROGRESS:
                setStateInProgress();
                break;

            case DONE:
                setStateDone();
                break;

            case FAILED:
                setStateFailed();
                break;

            case ALREADY_SEND:
                setStateAlreadySend();
                break;

            case TO_CONFIRM:
                setStateToConfirm();
                break;

            case DONE_CONFIRM:
                setStateDoneConfirm();
                break;

            case DONE_IGNORE:
                setStateDoneIgnore();
                break;

            case IGNORING:
                setStateIgnoring();
                break;

            case TO_IGNORE:
                setStateToIgnore();
                break;

            default:
                break;
        }
    }

    public void refreshState(final UserBean userBean) {
        // A null bean is ignored; otherwise the bean's stored state drives the redraw, which is
        // how the async callbacks update the view when there is no adapter.
        if (userBean != null) {
            refreshState(userBean.getAddContactState());
        }
    }

    @Override
    public void onClick(final View v) {

        // Logged on every click before the tag and state are checked, so clicks that then do
        // nothing are counted too.
        if (analyticsContext != null) {
            EventLoggerElrelio.onClickEvent(context, analyticsContext);
        }

        final UserBean userBean = (UserBean) v.getTag();

        if (userBean != null) {
            // Only these three states react, so a button already in progress or finished ignores
            // taps; FAILED is included so a failed request can be retried.
            if (userBean.getAddContactState() == AddContactState.ASK
                    || userBean.getAddContactState() == AddContactState.TO_CONFIRM
                    || userBean.getAddContactState() == AddContactState.FAILED) {
                // With no request bean there is no pending request to answer, so a new add request
                // is sent; otherwise the existing request is confirmed or ignored.
                if (userBean.getRequestBean() == null) {
                    processAddContactButton(userBean);
                } else {
                    processConfirmContactButton(userBean);
                }
            }

        }


    }

    private void processAddContactButton(final UserBean userBean) {
        // The delete-suggestion control is hidden and IN_PROGRESS is set before the request, so
        // the row shows progress at once.
        userBean.setShowDeleteSuggestionButton(false);

        notifyStateChanged(userBean, AddContactState.IN_PROGRESS);
        if (this.contactsAdapter != null) {
            this.contactsAdapter.notifyDataSetChanged();
        } else {
            refreshState(userBean);
        }



        AsyncTask<Void, Void, ArrayList<InviteResponse>> asyncTask = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {


            @Override
            protected ArrayList<InviteResponse> doInBackground(
                    final Void... params) {

                ArrayList<InviteResponse> inviteResponses = null;
                Bundle arguments = new Bundle();
                arguments.putString("id", userBean.getId());

                try {
                    inviteResponses =
                            ContentManager.getInstance(context)
                                    .addContact(
                                            arguments,
                                            null,
                                            analyticsContext,
                                            1, false);
                    // Any response typed "Conflict" gives ALREADY_SEND; e.g. a list whose second
                    // entry is "Conflict" stops the loop there, while an empty list leaves the
                    // flag false and gives DONE.
                    boolean isConflicted = false;
                    for (int i = 0; i < inviteResponses.size(); i++) {
                        InviteResponse response = inviteResponses.get(i);
                        if ((response.getType()).equals("Conflict")) {
                            isConflicted = true;
                            break;
                        }
                    }
                    // The state is written straight onto the bean on the background thread; its
                    // bus event is posted later from onPostExecute on the UI thread.
                    if (isConflicted) {
                        userBean.setAddContactState(AddContactState.ALREADY_SEND);
                    } else {
                        userBean.setAddContactState(AddContactState.DONE);
                    }

                } catch (final ApiException e) {
                    // Each caught failure marks the bean FAILED, which makes the button clickable
                    // again, and the null result skips the done listener.
                    VLog.w("ELRELIO", "AddContact ApiException");
                    userBean.setAddContactState(AddContactState.FAILED);
                    inviteResponses = null;
                } catch (final UnauthorizedException e) {
                    VLog.w("ELRELIO", "AddContact UnauthorizedException");
                    userBean.setAddContactState(AddContactState.FAILED);
                    inviteResponses = null;
                } catch (final NoInternetConnectionException e) {
                    VLog.w("ELRELIO", "AddContact NoInternetConnectionException");
                    userBean.setAddContactState(AddContactState.FAILED);
                    inviteResponses = null;
                }

                return inviteResponses;
            }

            @Override
            protected void onPostExecute(final ArrayList<InviteResponse> result) {


                // Posted for every outcome, carrying whatever state doInBackground left on the
                // bean.
                BusProvider.getInstance().post(
                        new AddContactButtonChangeEvent(userBean));

                // A null result means one of the caught failures happened.
                if (result != null && AddContactButton.this.addContactDonelistener != null) {
                    AddContactButton.this.addContactDonelistener.onAddContactDone(AddContactButton.this.getContext());
                }

                if (AddContactButton.this.contactsAdapter != null) {
                    AddContactButton.this.contactsAdapter.notifyDataSetChanged();
                } else {
                    refreshState(userBean);
                }
            }

        };




        // From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool lets
        // requests from several buttons run in parallel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {


            asyncTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            asyncTask.execute();
        }

    }

    protected void processConfirmContactButton(final UserBean userBean) {
        // The request bean must be non-null, which the base onClick checks but other callers must
        // ensure. confirm=true is what onPostExecute relies on to pick DONE_CONFIRM or
        // DONE_IGNORE.
        userBean.getRequestBean().setConfirm(true);
        // The ignore flag, set before this call, decides both the progress state shown and whether
        // doInBackground deletes or accepts the request.
        if (userBean.getRequestBean().isIgnore()) {
            notifyStateChanged(userBean, AddContactState.IGNORING);
        } else {
            notifyStateChanged(userBean, AddContactState.IN_PROGRESS);
        }

        if (this.contactsAdapter != null) {
            this.contactsAdapter.notifyDataSetChanged();
        } else {
            refreshState(userBean);
        }
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(final Void... params) {

                Boolean rc = true;

                try {
                    if (userBean.getRequestBean().isIgnore()) {
                        rc = ContentManager.getInstance(context).deleteContactRequest(userBean.getRequestBean().getId(),
                                null,
                                null,
                                analyticsContext);
                    } else {
                        Bundle args = new Bundle();
                        args.putString("value", "accept");
                        // An accept always sends value=accept and contact_card=BUSINESS, plus the
                        // request's message only when it is non-null and non-empty; e.g. a message
                        // "" is left out.
                        args.putString("contact_card", "BUSINESS");

                        if (userBean.getRequestBean().getMessage() != null && !userBean.getRequestBean().getMessage().equals("")) {
                            args.putString("message", userBean.getRequestBean().getMessage());
                        }

                        rc = ContentManager.getInstance(context)
                                .confirmContactRequest(userBean.getRequestBean().getId(), args, null, analyticsContext);
                    }
                } catch (final ApiException e) {
                    VLog.w("ELRELIO", "ConfirmContact ApiException");
                    rc = false;
                } catch (final UnauthorizedException e) {
                    VLog.w("ELRELIO", "ConfirmContact UnauthorizedException");
                    rc = false;
                } catch (final NoInternetConnectionException e) {
                    VLog.w("ELRELIO", "ConfirmContact NoInternetConnectionException");
                    rc = false;
                }

                return rc;
            }

            @Override
            protected void onPostExecute(final Boolean res) {
                VLog.w("ELRELIO", "onPostExecute" + userBean.getRequestBean().isConfirm());
                // confirm is true from the start of this method, so success gives DONE_CONFIRM
                // when ignore is false and DONE_IGNORE when it is true, and the confirm listener
                // fires in either case.
                if (res) {
                    if (userBean.getRequestBean().isConfirm() && !userBean.getRequestBean().isIgnore()) {
                        notifyStateChanged(userBean, AddContactState.DONE_CONFIRM);
                    } else if(userBean.getRequestBean().isConfirm() && userBean.getRequestBean().isIgnore()) {
                        VLog.w("ELRELIO", "DONE_IGNORE");
                        notifyStateChanged(userBean, AddContactState.DONE_IGNORE);
                    }

                    if (confirmContactDoneListener != null) {
                        confirmContactDoneListener.onConfirmContactDone(getContext());
                    }
                } else {
                    // Any failure becomes FAILED, which onClick accepts, so tapping again retries
                    // with the same flags.
                    notifyStateChanged(userBean, AddContactState.FAILED);
                }
                if (contactsAdapter != null) {
                    contactsAdapter.notifyDataSetChanged();
                } else {
                    refreshState(userBean);
                }
            }
        };
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {


            asyncTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            asyncTask.execute();
        }
    }

    protected void notifyStateChanged(final UserBean userBean,
                                      final AddContactState addContactState) {
        // The state is written on the shared bean and broadcast so other views of the same user
        // can refresh; this button is not redrawn here, which is why callers follow with an
        // adapter notify or refreshState.
        userBean.setAddContactState(addContactState);
        BusProvider.getInstance().post(
                new AddContactButtonChangeEvent(userBean));
    }

    @Override
    public void setPressed(final boolean pressed) {
        // If the parent is pressed, do not set to pressed.
        if (pressed && (getParent() instanceof View)
                && ((View) getParent()).isPressed()) {
            return;
        }

        super.setPressed(pressed);
    }

    /**
     * Restores the default look, the background loaded in initView with white text, after states
     * that grey out or clear the background; in this class only the ASK and TO_CONFIRM setters
     * call it.
     */
    public void initStatus() {
        v.setBackgroundDrawable(bkgButton);
        textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
    }

    protected void setStateAsk() {
        textView.setText(context.getString(R.string.add));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        initStatus();
        setClickable(true);
    }

    /**
     * Busy states, this one and IGNORING, grey the button, show the loader and turn clickability
     * off.
     */
    protected void setStateInProgress() {
        textView.setText(context.getString(R.string.add_to_contact_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_grey_button));
        setClickable(false);
    }

    protected void setStateIgnoring() {
        textView.setText(context.getString(R.string.confirm_to_contact_in_progress));
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_grey_button));
        setClickable(false);
    }

    /**
     * Finished states remove the background entirely and stay unclickable, so the label reads as
     * plain text.
     */
    protected void setStateDone() {
        textView.setText(context.getString(R.string.add_to_contact_done));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(null);
        setClickable(false);
    }

    /**
     * FAILED is the one outcome state that stays clickable, with a red background, so the user can
     * retry.
     */
    protected void setStateFailed() {
        textView.setText(context.getString(R.string.add_to_contact_failed));
        textView.setTextColor(ContextCompat.getColor(context, R.color.holo_white));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_red_button));
        setClickable(true);
    }

    protected void setStateAlreadySend() {
        textView.setText(context.getString(R.string.add_to_contact_already_send));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        v.setBackgroundDrawable(null);
        setClickable(false);
    }

    protected void setStateToConfirm() {
        textView.setText(context.getString(R.string.confirm_to_contact_ask));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        initStatus();
        setClickable(true);
    }

    /**
     * This state is clickable but styled grey with the default text colour, though the base
     * onClick does not react to TO_IGNORE.
     */
    protected void setStateToIgnore() {
        textView.setText(context.getString(R.string.confirm_to_contact_ignore));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.kumquat_grey_button));
        textView.setTextColor(ContextCompat.getColor(context, R.color.default_text));
        setClickable(true);
    }

    protected void setStateDoneConfirm() {
        textView.setText(context.getString(R.string.confirm_to_contact_done));
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(null);
        imageView.setVisibility(View.GONE);
        setClickable(false);
    }

    protected void setStateDoneIgnore() {
        textView.setText(context.getString(R.string.confirm_to_contact_done_ignored));
        textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
        progressBar.setVisibility(View.GONE);
        v.setBackgroundDrawable(null);
        imageView.setVisibility(View.GONE);
        setClickable(false);
    }

    public BaseContactsAdapter getContactsAdapter() {
        return this.contactsAdapter;
    }

    public void setContactsAdapter(final BaseContactsAdapter contactsAdapter) {
        this.contactsAdapter = contactsAdapter;
    }

    public void setAnalyticsContext(final String analyticsContext) {
        this.analyticsContext = analyticsContext;
    }

    public onAddContactDoneListener getAddContactDonelistener() {
        return addContactDonelistener;
    }

    public void setAddContactDonelistener(onAddContactDoneListener addContactDonelistener) {
        this.addContactDonelistener = addContactDonelistener;
    }

    public onConfirmContactDoneListener getConfirmContactDoneListener() {
        return confirmContactDoneListener;
    }

    public void setConfirmContactDoneListener(onConfirmContactDoneListener confirmContactDoneListener) {
        this.confirmContactDoneListener = confirmContactDoneListener;
    }
}
