/*
 * Shows a one-tap invite button for a UserBean, which it reads from its own view tag, and sends
 * one email invitation after the user confirms in a dialog. Confirming calls send, which sets the
 * bean to IN_PROGRESS, posts an AddContactButtonChangeEvent on the bus and redraws. The request
 * then runs on an AsyncTask, and the result is written back into the same bean's AddContactState:
 * FAILED from the background catch blocks, DONE in onPostExecute. The bean's state is the only
 * status record, and refreshState turns it into text, colours, icon, background and clickability.
 * When a contacts adapter is set, redraws go through the adapter's notifyDataSetChanged instead of
 * through refreshState.
 */
package com.elrelio.shared.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrelio.shared.R;
import com.elrelio.shared.adapter.BaseContactsAdapter;
import com.elrelio.shared.bean.AddContactState;
import com.elrelio.shared.bean.InviteResponse;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.event.AddContactButtonChangeEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;

public class InviteContactButton extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from construction and used for strings, resources, the confirmation dialog, the toasts
     * and the ContentManager lookup.
     */
    private Context context;

    private View rootView;
    private TextView textView;
    /**
     * Visible only in the IN_PROGRESS state and hidden in every other state that refreshState
     * handles.
     */
    private ElrelioSpinnerButton progressBar;
    private ImageView imageView;

    /**
     * Null unless setContactsAdapter is called; while null, the button redraws itself through
     * refreshState after each state change.
     */
    private BaseContactsAdapter contactsAdapter;

    /**
     * Passed unchanged to ContentManager.addContact when the background request runs, so it is
     * null if setAnalyticsContext was never called.
     */
    private String analyticsContext;

    public InviteContactButton(Context context) {
        super(context);
        initView(context);
    }

    public InviteContactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InviteContactButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors end here, so every instance has its child views cached and listens to
     * its own clicks.
     */
    private void initView(final Context context) {
        this.context = context;

        rootView = inflate(context, R.layout.button_invite_contact, this);
        textView = (TextView) rootView.findViewById(R.id.textView);
        progressBar = (ElrelioSpinnerButton) rootView.findViewById(R.id.progressBar);
        imageView = (ImageView) rootView.findViewById(R.id.imageView);

        // This is the same yellow background that initStatus restores when the state returns to
        // ASK.
        rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_yellow));

        setOnClickListener(this);
    }

    /**
     * A null user leaves the view unchanged. Only ASK and FAILED keep the button clickable, and
     * these are the only two states that send accepts.
     */
    public void refreshState(UserBean user) {
        if (user != null) {
            switch (user.getAddContactState()) {
                case ASK:
                    textView.setText(context.getString(R.string.fast_invite_launch));
                    progressBar.setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    // ASK needs this reset because IN_PROGRESS, DONE, ALREADY_SEND and FAILED
                    // replace the background and text colour, and the other ASK lines don't touch
                    // either one.
                    this.initStatus();
                    setClickable(true);
                    break;
                case IN_PROGRESS:
                    textView.setText(context.getString(R.string.add_to_contact_in_progress));
                    progressBar.setVisibility(VISIBLE);
                    imageView.setVisibility(GONE);
                    textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
                    rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
                    setClickable(false);
                    break;
                case DONE:
                    textView.setText(context.getString(R.string.add_to_contact_done));
                    progressBar.setVisibility(GONE);
                    imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
                    imageView.setVisibility(VISIBLE);
                    textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
                    rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
                    setClickable(false);
                    break;
                // ALREADY_SEND looks the same as DONE (icon, colour, background) and differs only
                // in its text.
                case ALREADY_SEND:
                    textView.setText(context.getString(R.string.add_to_contact_already_send));
                    progressBar.setVisibility(GONE);
                    imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_btn_action_done));
                    imageView.setVisibility(VISIBLE);
                    textView.setTextColor(context.getResources().getColor(R.color.btn_request_processing_done));
                    rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bgk_failure_success));
                    setClickable(false);
                    break;
                // FAILED stays clickable, so the user can confirm again and send will retry, since
                // it accepts FAILED.
                case FAILED:
                    textView.setText(context.getString(R.string.add_to_contact_failed));
                    textView.setTextColor(context.getResources().getColor(R.color.btn_request_failed));
                    progressBar.setVisibility(GONE);
                    rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_red));
                    imageView.setVisibility(GONE);
                    setClickable(true);
                    break;

                // Any other state leaves the current look and clickability as they are.
                default:
                    break;
            }
        }
    }

    /**
     * The listener is registered on this button, so v is this view. Its tag must already hold a
     * non-null UserBean, because the mail address is read to build the message.
     */
    public void onClick(View v) {
        final UserBean userBean = (UserBean) v.getTag();

        // Ask for send invitation confirmation
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The localized string is a format pattern. The bean's first mail address goes into it,
        // and the result is parsed as HTML so markup in the pattern is rendered.
        builder.setMessage(Html.fromHtml(String.format(context.getString(R.string.fast_invite_mail_confirmation), userBean.getMail1())));
        builder.setPositiveButton(context.getString(R.string.send), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog closes before send starts. Cancelling only closes it and leaves the
                // bean's state unchanged.
                dialog.cancel();

                send(userBean);
            }
        }).setNegativeButton(context.getString(R.string.message_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Does nothing unless the state is ASK or FAILED. A second confirmation while IN_PROGRESS,
     * DONE or ALREADY_SEND therefore sends nothing.
     */
    private void send(final UserBean userBean) {
        if (userBean.getAddContactState() == AddContactState.ASK
                || userBean.getAddContactState() == AddContactState.FAILED) {

            // Change state
            userBean.setAddContactState(AddContactState.IN_PROGRESS);
            // The state is changed before posting, so subscribers receive the bean already marked
            // IN_PROGRESS. Only this start is posted; the outcome is not.
            BusProvider.getInstance().post(new AddContactButtonChangeEvent(userBean));

            if (contactsAdapter != null) {
                contactsAdapter.notifyDataSetChanged();
            } else {
                refreshState(userBean);
            }

            AsyncTask<Void, Void, ArrayList<InviteResponse>> task = new AsyncTask<Void, Void, ArrayList<InviteResponse>>() {

                @Override
                protected ArrayList<InviteResponse> doInBackground(Void... params) {
                    Bundle bundle = new Bundle();
                    // Only the email is real data. First and last name are always the placeholder
                    // "_".
                    bundle.putString("email", userBean.getMail1());
                    bundle.putString("firstname", "_");
                    bundle.putString("lastname", "_");

                    ArrayList<InviteResponse> response = null;

                    // Each of the three caught exceptions leaves response null and marks the bean
                    // FAILED from the background thread.
                    try {
                        response = ContentManager.getInstance(context).addContact(
                                bundle, null, analyticsContext,
                                1, true
                        );
                    } catch (ApiException apiException) {
                        Log.w("ELRELIO", "sendInvite ApiException", context);
                        userBean.setAddContactState(AddContactState.FAILED);
                    } catch (UnauthorizedException unauthorizedException) {
                        Log.w("ELRELIO", "sendInvite UnauthorizedException", context);
                        userBean.setAddContactState(AddContactState.FAILED);
                    } catch (NoInternetConnectionException noInternetConnectionException) {
                        Log.w("ELRELIO", "sendInvite NoInternetConnectionException", context);
                        userBean.setAddContactState(AddContactState.FAILED);
                    }

                    return response;
                }

                @Override
                protected void onPostExecute(ArrayList<InviteResponse> response) {
                    // A non-null response counts as success. If addContact returns null without
                    // throwing, no catch runs, so the bean stays IN_PROGRESS and the failure toast
                    // is shown.
                    if (response != null) {
                        userBean.setAddContactState(AddContactState.DONE);
                    }
                    if (contactsAdapter != null) {
                        contactsAdapter.notifyDataSetChanged();
                    } else {
                        refreshState(userBean);
                    }
                    // The toast depends only on whether a response arrived, not on the bean's
                    // state.
                    if (response != null) {
                        Toast.makeText(context, context.getString(R.string.fast_invite_mail_ok), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, context.getString(R.string.fast_invite_mail_nok), Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // From Honeycomb on, a plain execute() runs tasks one after another. The thread pool
            // lets this request run alongside other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    /**
     * A press is ignored only when the parent view is already pressed, so pressing a containing
     * row doesn't also highlight this button. Releasing a press always reaches the superclass.
     */
    @Override
    public void setPressed(boolean pressed) {
        if (pressed && getParent() instanceof View && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }

    /**
     * Resets only the background and text colour. Text, spinner, icon and clickability are left as
     * they are.
     */
    public void initStatus() {
        rootView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bkg_btn_yellow));
        textView.setTextColor(context.getResources().getColor(R.color.btn_request_init));
    }

    public BaseContactsAdapter getContactsAdapter() {
        return contactsAdapter;
    }

    public void setContactsAdapter(BaseContactsAdapter contactsAdapter) {
        this.contactsAdapter = contactsAdapter;
    }
    
    /**
     * The value is read when the background request runs, not when the dialog is confirmed.
     */
    public void setAnalyticsContext(String s) {
        this.analyticsContext = s;
    }
}
