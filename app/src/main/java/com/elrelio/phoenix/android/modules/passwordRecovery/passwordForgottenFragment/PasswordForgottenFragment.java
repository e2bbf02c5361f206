/*
 * Renders the forgot-password form and forwards user input to the injected presenter, which calls
 * back the show and enable methods with the outcome. The presenter is attached in onCreateView
 * after injection and view binding, and detached in onDestroyView, so callbacks that arrive later
 * skip the view. On success a snackbar shows and, after MESSAGE_DURATION, the presenter is asked
 * to redirect to login. After an invalid email the send button is made clickable again after the
 * same delay. Delayed work shares one Handler and the mRunnable field, and each onResume asks the
 * presenter to retry a redirect the router postponed while state was saved.
 */
package com.elrelio.phoenix.android.modules.passwordRecovery.passwordForgottenFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseFragment;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class PasswordForgottenFragment extends BaseFragment implements PasswordForgottenContract.View {

    /**
     * Milliseconds; used both as the success snackbar's duration and as the delay before the
     * redirect or re-enable, so the redirect fires as the message ends.
     */
    public final int MESSAGE_DURATION = 4000;
    @BindView(R.id.forgot_password_cl)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.forgot_password_back)
    public ImageView mBack;

    @BindView(R.id.forgot_password_email)
    public AppCompatEditText mEmailEt;

    @BindView(R.id.password_forgotten_send_btn)
    public Button mSendBtn;

    @BindView(R.id.forgotten_text_input_error)
    public TextView mTextInputError;

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public final Handler mHandler = new Handler();

    /**
     * The pending delayed task that onDestroyView cancels.
     */
    public Runnable mRunnable;


    @Inject
    public PasswordForgottenContract.Presenter mPresenter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching makes later use-case callbacks skip their view updates.
        mPresenter.unsubscribe(this);
        if (mRunnable != null) {
            // Cancels a pending redirect or re-enable so it cannot run after the view is
            // destroyed.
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
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        final View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Injection must come before subscribe, since mPresenter is null until then.
        AndroidSupportInjection.inject(this);
        // Binding must come before the argument handling below, which writes into mEmailEt.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.subscribe(this);

        // Optional arguments: "email" pre-fills the field, and a true "expired_token" shows an
        // error snackbar anchored on the send button.
        if (getArguments() != null) {
            mEmailEt.setText(getArguments().getString("email"));
            if (Boolean.valueOf(getArguments().getBoolean("expired_token"))) {
                final Snackbar snackbar = ElrelioSnackbar.make(mSendBtn, R.string.password_recovery_form_confirm_password_invalid_error, ElrelioSnackbar.LENGTH_SHORT, true);
                snackbar.show();
            }
        }

        // The keyboard's send action takes the same path as a button tap and then hides the
        // keyboard; returning false leaves the event unconsumed.
        mEmailEt.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSendButtonClicked();
                closeKeyboard();
            }
            return false;
        });

        ViewUtils.setupUI(view, getActivity());

        return view;
    }

    private void closeKeyboard() {
        if (getActivity() != null) {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs the focused view's window token, so nothing happens
            // without focus.
            if (imm != null && getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @OnClick(R.id.forgot_password_back)
    public void onBackPressedClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.password_forgotten_send_btn)
    public void onSendButtonClicked() {
        // Clears the error before every attempt; INVISIBLE rather than GONE keeps the layout from
        // shifting.
        mTextInputError.setVisibility(View.INVISIBLE);
        mPresenter.retrievePasswordWithEmail(mEmailEt.getText().toString());
    }

    @Override
    public void enableSendButton() {
        // Only clickability changes, not the enabled state; the presenter disables after every
        // submit.
        mSendBtn.setClickable(true);
    }

    @Override
    public void disableSendButton() {
        mSendBtn.setClickable(false);
    }

    @Override
    public void showEmailHasBeenSent(final String email) {
        final Snackbar snack = ElrelioSnackbar.make(mCoordinatorLayout, getResources().getString(R.string.forgotten_password_link_sent_message, email), MESSAGE_DURATION, true);
        snack.show();

        // After MESSAGE_DURATION the presenter redirects with fromResume false, so the router
        // navigates unless state is saved, in which case it waits for the next onResume.
        mRunnable = () -> mPresenter.redirectToLogin(false);
        mHandler.postDelayed(mRunnable, MESSAGE_DURATION);
    }

    @Override
    public void showEmailNotValid() {
        mTextInputError.setVisibility(View.VISIBLE);

        // Example: an invalid email shows the error, the presenter then disables the button, and
        // 4000 ms later this task makes it clickable again; the null check covers views unbound in
        // between.
        mRunnable = () -> {
            if (mSendBtn != null) {
                mSendBtn.setClickable(true);
            }
        };
        mHandler.postDelayed(mRunnable, MESSAGE_DURATION);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the router finish a redirect it deferred while state was saved; the presenter also
        // makes the send button clickable here.
        mPresenter.redirectToLogin(true);
        if (getActivity() != null) {
            final CurrentScreen currentScreen = new CurrentScreen(getActivity(), getString(R.string.analytics_password_forgotten), null);
            mPresenter.onViewAppeared(currentScreen);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void showGenericError() {
        final Snackbar snack = ElrelioSnackbar.make(mCoordinatorLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT);
        snack.show();
    }

    @Override
    public void showNotExistingError() {
        final Snackbar snack = ElrelioSnackbar.make(mCoordinatorLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT);
        snack.show();
    }

    @Override
    public void showNoConnectionError() {
        final Snackbar snack = ElrelioSnackbar.make(mCoordinatorLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT);
        snack.show();
    }

    @Override
    public void showServerError() {
        final Snackbar snack = ElrelioSnackbar.make(mCoordinatorLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT);
        snack.show();
    }

}
