/*
 * Handles the password-recovery form. The click handler checks the address and then calls send().
 * send() runs the server call on the thread-pool executor, turning each outcome into a message
 * string id. The result step shows that message and updates the button. On success it also closes
 * the screen: a popin is closed through the bus, and an activity is finished. The context field is
 * set in onActivityCreated, so neither path works before that.
 */
package com.elrelio.core.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrelio.core.R;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.event.CloseBasePopinDialogFragmentEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.BadRequestException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.ui.view.BaseProgressButton;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

/**
 * Asks the server to mail a new password to the address typed (PUT /password). On a phone the
 * screen has its own button; in the tablet popin the popin's send button calls send().
 */
public class PasswordRecoveryFragment extends Fragment {

    /**
     * This is the Bundle key that ContentManager.passwordRecovery reads the address from.
     */
    private static final String PARAM_EMAIL = "email";

    /**
     * Null until onActivityCreated; the click handler, send() and both AsyncTask steps dereference
     * it.
     */
    private Context context;
    private EditText emailEditText;
    private BaseProgressButton recoveryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_password_recovery, container, false);
        emailEditText = (EditText) root.findViewById(R.id.password_recovery_email_editText);
        recoveryButton = (BaseProgressButton) root.findViewById(R.id.password_recovery_button);
        if (recoveryButton != null) {
            // The popin has its own send button, so the layout may leave this one out.
            recoveryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validity is checked on the untrimmed text, while send() trims it before
                    // sending.
                    if (allFieldsIsValid()) {
                        send();
                    } else {
                        Toast.makeText(context, context.getString(R.string.message_field_empty), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
    }

    public boolean allFieldsIsValid() {
        // Returns false when the layout has no email field, and also when the text is not accepted
        // by StringUtils.isEmail.
        return emailEditText != null && StringUtils.isEmail(emailEditText.getText().toString());
    }

    public void send() {
        // Requires onCreateView to have run, because emailEditText is dereferenced without a
        // check.
        final String email = emailEditText.getText().toString().trim();
        Utils.hideKeyboard(emailEditText, context);
        if (recoveryButton != null) {
            recoveryButton.refreshState(BaseProgressButton.ProgressState.IN_PROGRESS);
        }
        // The result is the string resource id of the message to show, so the background step and
        // the UI step share one value.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                final Bundle params = new Bundle();
                params.putString(PARAM_EMAIL, email);
                try {
                    ContentManager.getInstance(context).passwordRecovery(params);
                    // Reaching this return means the call raised none of the caught exceptions. A
                    // BadRequestException is shown as an unknown address.
                    return R.string.password_recovery_sent;
                } catch (BadRequestException e) {
                    return R.string.password_recovery_unknown_email;
                } catch (NoInternetConnectionException e) {
                    return R.string.error_no_connection;
                } catch (ApiException e) {
                    return R.string.error_connection_server;
                }
            }

            @Override
            protected void onPostExecute(Integer message) {
                // Success is recognised only by comparing the returned resource id with
                // password_recovery_sent.
                final boolean sent = message == R.string.password_recovery_sent;
                Toast.makeText(context, context.getString(message), Toast.LENGTH_LONG).show();
                if (recoveryButton != null) {
                    // DONE marks success, while TRY lets the user tap again after any failure.
                    recoveryButton.refreshState(sent ? BaseProgressButton.ProgressState.DONE : BaseProgressButton.ProgressState.TRY);
                }
                if (sent) {
                    // A tablet shows this form in a popin, which is closed through the bus. A
                    // phone finishes the hosting activity unless the fragment is already detached.
                    if (Utils.isTablet(context)) {
                        BusProvider.getInstance().post(new CloseBasePopinDialogFragmentEvent());
                    } else if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
