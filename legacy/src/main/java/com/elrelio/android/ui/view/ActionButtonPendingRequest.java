/*
 * Two-button variant of AddContactButton for answering a pending contact request: one instance
 * acts as the confirm button and one, flagged with setIgnoreBtn(true), as the ignore button, each
 * linked to the other through setRelatedButton. Clicks act only while the tagged UserBean is in
 * TO_CONFIRM; confirm goes straight to the inherited confirm flow, while ignore first asks in a
 * dialog and then runs its own delete request. refreshState disables the partner button while a
 * request runs or after it ends, and the overridden state setters draw progress and done states
 * only on the button that matches the action.
 */
package com.elrelio.android.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.core.bean.AddContactState;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.VLog;

public class ActionButtonPendingRequest extends AddContactButton {

    /*
     * Attributes
     */
    private AddContactButton relatedButton;
    /**
     * True for the ignore button of the pair; it picks which click path runs and which state
     * setters draw anything. It defaults to false, so an instance is a confirm button until
     * setIgnoreBtn(true) is called.
     */
    private boolean isIgnoreBtn;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (contactsAdapter != null)
                contactsAdapter.notifyDataSetChanged();
        }
    };

    /*
     * Constructor
     */
    public ActionButtonPendingRequest(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public ActionButtonPendingRequest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButtonPendingRequest(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {

        super.initView(context);
    }

    @Override
    public void onClick(final View v) {

        // The tag must be a UserBean, and the cast fails on any other type; with no tag, or a
        // state other than TO_CONFIRM, the click does nothing. This override does not call super,
        // so the base class's analytics click logging is not done here.
        final UserBean userBean = (UserBean) v.getTag();

        // if user clic on this button who means confirm and not ignore
        if (userBean != null && !isIgnoreBtn
                && userBean.getAddContactState() == AddContactState.TO_CONFIRM) {

            // The inherited flow reads getRequestBean() without a null check, so a TO_CONFIRM user
            // handled here must carry a request bean.
            processConfirmContactButton(userBean);
        }
        // if user clic on this button who means confirm and ignore
        else if (userBean != null && isIgnoreBtn
                && userBean.getAddContactState() == AddContactState.TO_CONFIRM) {

            // display pop up confirm clic on ignor
            showIgnoreConfirmDialog(userBean);
        }
    }

    /*
     * display pop up confirm clic on ignor
     */
    private void showIgnoreConfirmDialog(final UserBean userBean) {
        // Cancel only closes the dialog and leaves the state at TO_CONFIRM; OK starts the ignore
        // request.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(
                context.getString(R.string.confirm_to_contact_ignore_msg))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                processIgnoreContactButton(userBean);
                            }
                        }).setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
     * (non-Javadoc)
     * @see com.elrelio.android.ui.view.AddContactButton#refreshState(com.elrelio
     * .core.bean.AddContactState)
     */
    @Override
    public void refreshState(final AddContactState addContactState) {

        // The partner is disabled while a request runs or after it ends, so the same request
        // cannot be confirmed and ignored at once; e.g. IGNORING on the ignore button greys out
        // the confirm button. States in neither list, such as ASK or DONE, leave the partner as it
        // was.
        if (addContactState == AddContactState.IGNORING
                || addContactState == AddContactState.IN_PROGRESS
                || addContactState == AddContactState.DONE_CONFIRM
                || addContactState == AddContactState.DONE_IGNORE) {
            setEnableRelatedButton(false);
        } else if (addContactState == AddContactState.TO_CONFIRM
                || addContactState == AddContactState.TO_IGNORE
                || addContactState == AddContactState.FAILED) {
            setEnableRelatedButton(true);
        }
        // The partner is updated before the base dispatch; the setter overrides below then draw
        // only the states that belong to this button.
        super.refreshState(addContactState);
    }

    public void setIgnoreBtn(final boolean isIgnoreBtn) {
        this.isIgnoreBtn = isIgnoreBtn;
    }

    /*
     * (non-Javadoc)
     * @see com.elrelio.android.ui.view.AddContactButton#setStateIgnoring()
     */
    @Override
    protected void setStateIgnoring() {

        // Only the ignore button shows progress for an ignore; the confirm button keeps its
        // current look, having been disabled as the partner by refreshState.
        if (isIgnoreBtn) {
            textView.setText(context
                    .getString(R.string.confirm_to_contact_in_progress));
            progressBar.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.btn_request_processing_done));
            v.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.kumquat_grey_button));
            setClickable(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrelio.android.ui.view.AddContactButton#setStateInProgress()
     */
    @Override
    protected void setStateInProgress() {

        // Mirror of setStateIgnoring: only the confirm button shows progress for a confirm.
        if (!isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_in_progress));
            progressBar.setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.btn_request_processing_done));
            v.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.kumquat_grey_button));
            setClickable(false);
        }

    }

    /*
     * (non-Javadoc)
     * @see com.elrelio.android.ui.view.AddContactButton#setStateDoneConfirm()
     */
    @Override
    protected void setStateDoneConfirm() {

        if (!isIgnoreBtn) {
            textView.setText(context
                    .getString(R.string.confirm_to_contact_done));
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.btn_request_processing_done));
            progressBar.setVisibility(View.GONE);
            v.setBackgroundDrawable(null);
            setClickable(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.elrelio.android.ui.view.AddContactButton#setStateToConfirm()
     */
    @Override
    protected void setStateToConfirm() {
        // Applies to both buttons; unlike the base version it does not call initStatus or hide the
        // image, so the background and text colour stay as they were.
        textView.setText(context.getString(R.string.confirm_to_contact_ask));
        progressBar.setVisibility(View.GONE);
        setClickable(true);
    }

    /**
     * Only the ignore button shows the "ignored" state; the confirm button
     * is left unchanged.
     */
    @Override
    protected void setStateDoneIgnore() {

        if (isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_done_ignored));
            textView.setTextColor(ContextCompat.getColor(context,
                    R.color.btn_request_processing_done));
            progressBar.setVisibility(View.GONE);
            v.setBackgroundDrawable(null);
            setClickable(false);
        }
    }

    /*
     * related button (ie confirm btn if this is the cancel, or cancel btn if
     * this is the confirm)
     */
    public AddContactButton getRelatedButton() {
        return relatedButton;
    }

    public void setRelatedButton(AddContactButton relatedButton) {
        this.relatedButton = relatedButton;
    }

    public void setEnableRelatedButton(boolean enable) {

        // With no partner set, the call does nothing.
        if (this.relatedButton != null)
            this.relatedButton.setEnabled(enable);
    }

    /*
     * Private Methods
     */
    private void processIgnoreContactButton(final UserBean userBean) {

        // ignore=true is what sends doInBackground to the delete call below.
        userBean.getRequestBean().setConfirm(true);
        userBean.getRequestBean().setIgnore(true);

        // The bean gets IGNORING and a bus event is posted before any network work, so the row
        // greys out at once; with no adapter this button is redrawn directly.
        notifyStateChanged(userBean, AddContactState.IGNORING);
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
                    // This is true unless the bean's flag was cleared before the task ran; the
                    // accept branch sends only value=accept, with no contact_card or message as in
                    // the base flow.
                    if (userBean.getRequestBean().isIgnore()) {
                        rc = ContentManager.getInstance(context)
                                .deleteContactRequest(userBean.getRequestBean().getId(), null, null, analyticsContext);
                    } else {
                        Bundle args = new Bundle();
                        args.putString("value", "accept");
                        rc = ContentManager.getInstance(context)
                                .confirmContactRequest(userBean.getRequestBean().getId(), args, null, analyticsContext);
                    }
                } catch (final ApiException e) {
                    // Each of the three caught failures is logged and mapped to false, which rolls
                    // the request back in onPostExecute.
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
                // Success ends in DONE_IGNORE without calling confirmContactDoneListener, which
                // the base confirm flow calls on success.
                if (res) {
                    VLog.w("ELRELIO", "DONE_IGNORE");
                    notifyStateChanged(userBean, AddContactState.DONE_IGNORE);
                } else {
                    // On failure the ignore flag is cleared and the state returns to TO_CONFIRM
                    // rather than FAILED, so refreshState re-enables the partner and the user can
                    // retry either action.
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(false);
                    notifyStateChanged(userBean, AddContactState.TO_CONFIRM);
                }

                if (contactsAdapter != null)
                    contactsAdapter.notifyDataSetChanged();
                else
                    refreshState(userBean);
            }
        };

        // From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool lets
        // requests from several buttons run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            asyncTask.execute();
        }
    }
}
