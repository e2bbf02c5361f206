/*
 * Acts as either the confirm or the ignore button for a pending contact request, chosen by
 * isIgnoreBtn, and reads the UserBean from the clicked view's tag. Clicks only act when the
 * request is TO_CONFIRM: the confirm role calls the inherited confirm processing, and the ignore
 * role asks for confirmation first. refreshState enables or disables the related button by state,
 * then passes the state to AddContactButton. The in-progress, ignoring and done overrides act only
 * for their own role. An ignore marks the request, shows IGNORING, deletes the request in the
 * background and ends in DONE_IGNORE, or returns to TO_CONFIRM on failure.
 */
package com.elrelio.shared.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.Log;

public class ActionButtonPendingRequest extends AddContactButton {

    /**
     * The button toggled by setEnableRelatedButton; when null, toggling does nothing.
     */
    private AddContactButton relatedButton;

    /**
     * False until setIgnoreBtn(true), so a new instance behaves as the confirm button.
     */
    private boolean isIgnoreBtn;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the constructing thread's
     * looper; each message it handles redraws the adapter if one is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (contactsAdapter != null) {
                contactsAdapter.notifyDataSetChanged();
            }
        }
    };

    public ActionButtonPendingRequest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ActionButtonPendingRequest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButtonPendingRequest(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context ctx) {
        super.initView(ctx);
    }

    @Override
    public void onClick(View view) {
        // The view's tag must hold a UserBean; a null tag makes the click do nothing.
        final UserBean userBean = (UserBean) view.getTag();
        if (userBean != null) {
            // Clicks in any state other than TO_CONFIRM are ignored in both roles.
            if (!isIgnoreBtn && userBean.getAddContactState() == AddContactState.TO_CONFIRM) {
                processConfirmContactButton(userBean);
            } else if (isIgnoreBtn && userBean.getAddContactState() == AddContactState.TO_CONFIRM) {
                showIgnoreConfirmDialog(userBean);
            }
        }
    }

    private void showIgnoreConfirmDialog(final UserBean userBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.confirm_to_contact_ignore_msg));
        // Only OK starts the ignore; cancel has no listener and just dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                processIgnoreContactButton(userBean);
            }
        }).setNegativeButton(android.R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void refreshState(AddContactState addContactState) {
        // In-progress and finished states disable the related button, while TO_CONFIRM, TO_IGNORE
        // and FAILED enable it. Any other state leaves it unchanged, and super.refreshState runs
        // in every case.
        if (addContactState == AddContactState.IGNORING || addContactState == AddContactState.IN_PROGRESS
                || addContactState == AddContactState.DONE_CONFIRM || addContactState == AddContactState.DONE_IGNORE) {
            setEnableRelatedButton(false);
        } else if (addContactState == AddContactState.TO_CONFIRM || addContactState == AddContactState.TO_IGNORE
                || addContactState == AddContactState.FAILED) {
            setEnableRelatedButton(true);
        }
        super.refreshState(addContactState);
    }

    public void setIgnoreBtn(boolean isIgnoreBtn) {
        this.isIgnoreBtn = isIgnoreBtn;
    }

    @Override
    protected void setStateIgnoring() {
        // Only the ignore button shows the ignoring state; the confirm button leaves its look
        // unchanged.
        if (isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_in_progress));
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
            setClickable(false);
        }
    }

    @Override
    protected void setStateInProgress() {
        // Only the confirm button shows the in-progress state.
        if (!isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_in_progress));
            progressBar.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
            setClickable(false);
        }
    }

    @Override
    protected void setStateDoneConfirm() {
        // Only the confirm button shows the confirmed result.
        if (!isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_done));
            textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
            progressBar.setVisibility(View.GONE);
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
            imageView.setVisibility(View.VISIBLE);
            setClickable(false);
        }
    }

    /**
     * No role check: both buttons return to the clickable starting look, including after a failed
     * ignore.
     */
    @Override
    protected void setStateToConfirm() {
        textView.setText(context.getString(R.string.confirm_to_contact_ask));
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        initStatus();
        setClickable(true);
    }

    @Override
    protected void setStateDoneIgnore() {
        // Only the ignore button shows the ignored result.
        if (isIgnoreBtn) {
            textView.setText(context.getString(R.string.confirm_to_contact_done_ignored));
            textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
            progressBar.setVisibility(View.GONE);
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_ignored));
            v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
            imageView.setVisibility(View.VISIBLE);
            setClickable(false);
        }
    }

    public AddContactButton getRelatedButton() {
        return relatedButton;
    }

    public void setRelatedButton(AddContactButton relatedButton) {
        this.relatedButton = relatedButton;
    }

    public void setEnableRelatedButton(boolean enable) {
        if (relatedButton != null) {
            // The related button is enabled or disabled, not hidden.
            relatedButton.setEnabled(enable);
        }
    }

    private void processIgnoreContactButton(final UserBean userBean) {
        // isIgnore is set to true here, and doInBackground reads it to choose between deleting and
        // confirming, so this call takes the delete branch unless the bean changes in between.
        userBean.getRequestBean().setConfirm(true);
        userBean.getRequestBean().setIgnore(true);
        notifyStateChanged(userBean, AddContactState.IGNORING);

        // update ui
        if (contactsAdapter != null) {
            contactsAdapter.notifyDataSetChanged();
        } else {
            refreshState(userBean);
        }

        final AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                // Stays false when any of the three caught exceptions is thrown, so onPostExecute
                // takes the failure path.
                boolean result = false;
                try {
                    if (userBean.getRequestBean().isIgnore()) {
                        result = ContentManager.getInstance(context).deleteContactRequest(
                                userBean.getRequestBean().getId(), null, null, analyticsContext);
                    } else {
                        Bundle bundleParams = new Bundle();
                        // The confirm branch sends "value" = "accept" as the request parameter.
                        bundleParams.putString("value", "accept");
                        result = ContentManager.getInstance(context).confirmContactRequest(
                                userBean.getRequestBean().getId(), bundleParams, null, analyticsContext);
                    }
                } catch (final ApiException e) {
                    Log.w("ELRELIO", "ConfirmContact ApiException", context);
                } catch (final UnauthorizedException e) {
                    Log.w("ELRELIO", "ConfirmContact UnauthorizedException", context);
                } catch (final NoInternetConnectionException e) {
                    Log.w("ELRELIO", "ConfirmContact NoInternetConnectionException", context);
                }
                return result;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // doInBackground always returns a non-null Boolean, so unboxing here does not
                // fail.
                if (result) {
                    Log.w("ELRELIO", "DONE_IGNORE", context);
                    notifyStateChanged(userBean, AddContactState.DONE_IGNORE);
                } else {
                    // On failure the bean is reset to an unignored, confirmable request in
                    // TO_CONFIRM, so the user can try again.
                    userBean.getRequestBean().setConfirm(true);
                    userBean.getRequestBean().setIgnore(false);
                    notifyStateChanged(userBean, AddContactState.TO_CONFIRM);
                }

                // update ui
                if (contactsAdapter != null) {
                    contactsAdapter.notifyDataSetChanged();
                } else {
                    refreshState(userBean);
                }
            }
        };

        // From Honeycomb on, AsyncTask.execute runs tasks one at a time on a single background
        // thread, so the thread pool executor is used to let this request run alongside other
        // tasks; older versions use plain execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }

}
