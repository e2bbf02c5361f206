/*
 * Shows the new password form and forwards its input to the presenter. onCreateView injects, binds
 * the views, subscribes the presenter and reads the token argument. The send button or the
 * keyboard's send action clears the error line and passes both fields and the token to
 * resetPassword, and the presenter answers through the show, enable and disable methods. On
 * success, a delayed runnable asks the presenter to open login, and onDestroyView unsubscribes and
 * cancels that runnable. Each onResume reports the screen to analytics while the fragment is
 * attached.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordResetFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The form that sets a new password with the reset token of the mail's link (argument "token").
 * Once the password is set, a message shows and login opens as it ends.
 */
public class PasswordResetFragment extends BaseFragment implements PasswordResetContract.View {

    public static final String ARGUMENT_TOKEN = "token";

    /**
     * Both the message duration and the delay before login opens.
     */
    public static final int MESSAGE_DURATION = 4000;

    @BindView(R.id.password_reset_cl)
    public CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.password_reset_password)
    public AppCompatEditText mPasswordEt;

    @BindView(R.id.password_reset_confirmation)
    public AppCompatEditText mConfirmationEt;

    @BindView(R.id.password_reset_error)
    public TextView mErrorTv;

    @BindView(R.id.password_reset_send_btn)
    public Button mSendBtn;

    @Inject
    public PasswordResetContract.Presenter mPresenter;

    /**
     * Created with the looper of the thread that constructs the fragment, which is the thread the
     * delayed redirect then runs on.
     */
    public final Handler mHandler = new Handler();

    /**
     * Holds the redirect posted by showPasswordHasBeenReset so that onDestroyView can remove it;
     * null until the first success.
     */
    public Runnable mRunnable;

    /**
     * Null when there are no arguments or no token argument; it is passed unchanged to the
     * presenter.
     */
    public String mToken;

    /**
     * The router builds the form through this method, which stores the token under ARGUMENT_TOKEN
     * where onCreateView reads it back.
     */
    public static PasswordResetFragment newInstance(final String token) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_TOKEN, token);
        final PasswordResetFragment fragment = new PasswordResetFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        final View view = inflater.inflate(R.layout.fragment_password_reset, container, false);
        // Injection must happen before subscribe below, since mPresenter is null until then.
        AndroidSupportInjection.inject(this);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.subscribe(this);

        // Arguments survive recreation of the fragment, so the token is read again after a
        // restore.
        if (getArguments() != null) {
            mToken = getArguments().getString(ARGUMENT_TOKEN);
        }

        mConfirmationEt.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the send action submits; any other editor action is ignored here.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSendButtonClicked();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the submit.
            return false;
        });

        ViewUtils.setupUI(view, getActivity());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter, whose request callbacks check for a view before
        // touching it.
        mPresenter.unsubscribe(this);
        // A pending redirect must not run once the views are unbound.
        if (mRunnable != null) {
            // Removing the callback in the same method that unsubscribes means the redirect can
            // only run while the presenter still holds this view.
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSave(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // savedInstanceState is null on a first creation, so the presenter receives null in that
        // case.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null while the fragment is detached, and then no screen is reported.
        if (getActivity() != null) {
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_password_reset), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    @OnClick(R.id.password_reset_send_btn)
    public void onSendButtonClicked() {
        // INVISIBLE rather than GONE keeps the error line's space, so the fields do not shift when
        // it shows or hides.
        mErrorTv.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            ViewUtils.hideSoftKeyboard(getActivity());
        }
        // The fields are sent as typed, without trimming, so spaces count toward the rules check
        // and the match check.
        mPresenter.resetPassword(mPasswordEt.getText().toString(), mConfirmationEt.getText().toString(), mToken);
    }

    @Override
    public void showPasswordNotValid() {
        mErrorTv.setText(R.string.password_reset_password_invalid_error);
        mErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordsDoNotMatch() {
        mErrorTv.setText(R.string.password_reset_passwords_do_not_match_error);
        mErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordHasBeenReset() {
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.password_reset_done_message, MESSAGE_DURATION, true).show();
        // The runnable goes through the presenter, which passes its current view to the router, so
        // login opens from whatever view is subscribed when the delay ends.
        mRunnable = () -> mPresenter.redirectToLogin();
        // Uses the same 4000 ms as the snackbar duration above.
        mHandler.postDelayed(mRunnable, MESSAGE_DURATION);
    }

    @Override
    public void disableSendButton() {
        // Called before the request is sent; success leaves the button disabled until login opens,
        // and every failure re-enables it.
        mSendBtn.setEnabled(false);
    }

    @Override
    public void enableSendButton() {
        mSendBtn.setEnabled(true);
    }

    @Override
    public void showGenericError() {
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mCoordinatorLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }
}
