/*
 * Signs a user in. login() checks the fields, locks them and queues a LoginRequest tagged with
 * this fragment, so onStop can cancel it by that tag. The request's two listeners and the session
 * task reach the fragment only through weak references, and they touch the views only while it
 * still has an activity. On success, LoginListener starts AsyncSession, which checks the session
 * off the main thread before the account and dashboard steps. On failure, LoginErrorListener
 * unlocks the fields and shows a message. The context field is set in onActivityCreated, and every
 * later step reads it from there.
 */
package com.elrelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.elrelio.android.R;
import com.elrelio.android.event.OnLoginSuccessEvent;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.PasswordRecoveryActivity;
import com.elrelio.android.ui.tablet.popin.PasswordRecoveryPopinFragment;
import com.elrelio.android.util.analytics.EventLoggerElrelio;
import com.elrelio.core.account.CoreAccountManager;
import com.elrelio.core.bean.request.login.LoginBean;
import com.elrelio.core.data.SessionManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.network.base.ElrelioErrorListener;
import com.elrelio.core.network.base.VolleyManager;
import com.elrelio.core.network.login.LoginRequest;
import com.elrelio.core.ui.fragment.PasswordRecoveryFragment;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.Utils;

import java.lang.ref.WeakReference;

/**
 * Sign-in with e-mail and password. LoginRequest stores the member's token and settings; then the
 * session is checked, the device account created, OnLoginSuccessEvent posted (the landing and login
 * screens close on it) and HomeActivity opens the dashboard. A refused password shows
 * login_error_auth under the fields.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Used both as the analytics page name and as the page argument passed to LoginRequest.
     */
    private static final String PAGE = "login";

    /** Optional arguments: the e-mail and password that the fields start with (AccountActivity). */
    public static final String EXTRA_MAIL = "extra_mail";
    public static final String EXTRA_PASSWORD = "extra_password";

    /**
     * Null until onActivityCreated runs; AsyncSession checks it before starting the session check.
     */
    private Context context;
    private EditText mailEditText;
    private EditText passwordEditText;
    private Button loginButton;
    private TextView forgottenPasswordTextView;
    private TextView errorTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, since the fragment manager adds the
        // root view itself.
        final View root = inflater.inflate(R.layout.fragment_login, container, false);
        mailEditText = (EditText) root.findViewById(R.id.login_email_editText);
        passwordEditText = (EditText) root.findViewById(R.id.login_password_editText);
        loginButton = (Button) root.findViewById(R.id.login_button);
        forgottenPasswordTextView = (TextView) root.findViewById(R.id.login_forgotten_password);
        errorTextView = (TextView) root.findViewById(R.id.login_error_text);

        loginButton.setOnClickListener(this);
        forgottenPasswordTextView.setOnClickListener(this);
        passwordEditText.setOnEditorActionListener(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        EventLoggerElrelio.onPageEvent(context, PAGE);
        // Arguments fill the fields only on first creation, so a recreated screen keeps the text
        // restored from saved state instead of resetting it to the arguments.
        if (getArguments() != null && savedInstanceState == null) {
            mailEditText.setText(getArguments().getString(EXTRA_MAIL));
            passwordEditText.setText(getArguments().getString(EXTRA_PASSWORD));
        }
    }

    @Override
    public void onStop() {
        // A request still in flight answers nobody once the screen is gone.
        VolleyManager.cancelRequest(context, this);
        // Unlocks the fields and restores the idle label whatever state a cancelled attempt left
        // them in, so the screen is usable when it comes back.
        enableFields(true);
        loginButton.setText(R.string.login_connect);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener and are told apart by their view ids.
        if (v.getId() == loginButton.getId()) {
            login();
        } else if (v.getId() == forgottenPasswordTextView.getId()) {
            // Tablets show password recovery as a popin in this fragment's child fragment manager;
            // phones open a separate activity.
            if (Utils.isTablet(context)) {
                new PasswordRecoveryPopinFragment(new PasswordRecoveryFragment()).show(getChildFragmentManager(), "dialog");
            } else {
                startActivity(new Intent(context, PasswordRecoveryActivity.class));
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both Done and Go on the keyboard submit; any other action returns false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            login();
            return true;
        }
        return false;
    }

    private void login() {
        final String mail = mailEditText.getText().toString().trim();
        final String password = passwordEditText.getText().toString();

        // An invalid e-mail or an empty password shows the same message_field_empty error, and no
        // request is queued.
        if (!StringUtils.isEmail(mail) || TextUtils.isEmpty(password)) {
            showError(R.string.message_field_empty);
            return;
        }

        Utils.hideKeyboard(passwordEditText, context);
        errorTextView.setVisibility(View.GONE);
        // Locking the fields and the button stops a second tap from queueing another request while
        // this one runs.
        enableFields(false);
        loginButton.setText(R.string.login_connecting);

        final LoginRequest loginRequest = new LoginRequest(context, mail, password, PAGE,
                new LoginListener(this, mail, password), new LoginErrorListener(this));
        // The fragment is the request tag; onStop cancels by this same tag.
        VolleyManager.addRequestToQueue(context, loginRequest, this);
    }

    /**
     * The button is locked along with both fields, so no new attempt can start while they are
     * disabled.
     */
    private void enableFields(boolean enable) {
        mailEditText.setEnabled(enable);
        passwordEditText.setEnabled(enable);
        loginButton.setEnabled(enable);
    }

    private void showError(int message) {
        errorTextView.setText(message);
        errorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The session check runs off the main thread; the account is then created and the dashboard
     * opened on the main thread.
     */
    private static class AsyncSession extends AsyncTask<Void, Void, Boolean> {

        /**
         * A weak reference lets the fragment be collected while the task runs; get() then returns
         * null and the task does nothing.
         */
        private final WeakReference<LoginFragment> mFragmentWeakReference;
        private final String mMail;
        private final String mPassword;

        AsyncSession(WeakReference<LoginFragment> fragmentWeakReference, String mail, String password) {
            mFragmentWeakReference = fragmentWeakReference;
            mMail = mail;
            mPassword = password;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Returns false when the fragment is gone or its context is unset, so onPostExecute
            // skips account creation and navigation.
            final LoginFragment fragment = mFragmentWeakReference.get();
            if (fragment != null && fragment.context != null) {
                SessionManager.getInstance(fragment.context).checkSession();
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            final LoginFragment fragment = mFragmentWeakReference.get();
            // The activity is checked again because the fragment may have been detached while the
            // session check ran.
            if (result && fragment != null && fragment.getActivity() != null) {
                final Context context = fragment.getActivity();
                // Reads the token that LoginRequest stored, so the device account is created with
                // the token of this sign-in.
                final String tokenId = SettingsManager.getInstance(context).getMeTokenId();
                CoreAccountManager.getInstance(context).createAccount(mMail, mPassword, tokenId);

                fragment.loginButton.setText(R.string.login_connected);
                BusProvider.getInstance().post(new OnLoginSuccessEvent());

                final Intent intent = new Intent(context, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivity,
                // and the login activity is then finished as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            }
        }
    }

    private static class LoginListener implements Response.Listener<LoginBean> {

        private final WeakReference<LoginFragment> mFragmentWeakReference;
        private final String mMail;
        private final String mPassword;

        /**
         * The same weak reference is handed on to AsyncSession, so the whole success path holds
         * the fragment only weakly.
         */
        LoginListener(LoginFragment fragment, String mail, String password) {
            mFragmentWeakReference = new WeakReference<LoginFragment>(fragment);
            mMail = mail;
            mPassword = password;
        }

        /**
         * Runs on the main thread; the session check goes to the thread pool so it can run in
         * parallel with other AsyncTasks.
         */
        @Override
        public void onResponse(LoginBean response) {
            // LoginRequest has stored the token and the member's settings before this runs.
            new AsyncSession(mFragmentWeakReference, mMail, mPassword).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * A 401 is a refused e-mail or password; the fields come back for another try.
     */
    private static class LoginErrorListener implements ElrelioErrorListener {

        private final WeakReference<LoginFragment> mFragmentWeakReference;

        LoginErrorListener(LoginFragment fragment) {
            mFragmentWeakReference = new WeakReference<LoginFragment>(fragment);
        }

        /**
         * Restores the same idle state as onStop before showing the message, and does nothing once
         * the fragment has lost its activity.
         */
        private void showErrorMessage(int message) {
            final LoginFragment fragment = mFragmentWeakReference.get();
            if (fragment != null && fragment.getActivity() != null) {
                fragment.enableFields(true);
                fragment.loginButton.setText(R.string.login_connect);
                fragment.showError(message);
            }
        }

        @Override
        public void onGeneralError() {
        }

        @Override
        public void onUnauthorizedError() {
            showErrorMessage(R.string.login_error_auth);
        }

        @Override
        public void onNoConnectionError() {
            showErrorMessage(R.string.error_no_connection_login);
        }

        /**
         * A missing response body and an API error show the same error_connection_server message.
         */
        @Override
        public void onNoDataError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onAPIError() {
            showErrorMessage(R.string.error_connection_server);
        }

        @Override
        public void onNoMoreData() {
        }
    }
}
