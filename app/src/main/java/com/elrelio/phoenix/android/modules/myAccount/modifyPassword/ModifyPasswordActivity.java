/*
 * Hosts the two password change steps in one activity, and lets the steps and the forgot password
 * dialog reach the same presenter through getPresenter and getPresenterForForgotPassword. onCreate
 * injects, binds and subscribes, and on a fresh start only it asks the presenter to add the first
 * step; onDestroy unsubscribes. Calls meant for a step look up the fragment in the content
 * container and are dropped when another step is shown. The back key never finishes the activity
 * itself: the presenter decides where to go.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment;
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment;
import com.elrelio.phoenix.android.utils.ViewUtils;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts the password change: the current password check, then the new password, swapped in the
 * content container; calls for a step are forwarded to the step shown. One presenter serves both
 * steps and the forgot password dialog.
 */
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.View,
        CheckPasswordFragment.CheckPasswordActivity,
        ForgotPasswordDialogFragment.ForgotPasswordActivity,
        HasSupportFragmentInjector {

    @BindView(R.id.main_layout)
    public ConstraintLayout mLayout;

    /**
     * Uses com.elrelio.android.R, the same class the findFragmentById lookups below use.
     */
    @BindView(com.elrelio.android.R.id.content)
    public FrameLayout mFragment;

    @Inject
    public ModifyPasswordContract.Presenter mPresenter;

    /**
     * Returned by supportFragmentInjector, so the steps and dialog injected with
     * AndroidSupportInjection get their dependencies from this activity.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public CurrentScreen mCurrentScreen;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        // Injection must run before the presenter is used below.
        AndroidInjection.inject(this);
        // Binding needs the layout set above; subscribe follows so the views exist once the
        // presenter holds this view.
        ButterKnife.bind(this);
        mPresenter.subscribe(this);

        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_modify_password), null);

        ViewUtils.setupUI(mLayout, this);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // After a recreation the fragment manager brings the shown step back by itself.
        if (savedInstanceState == null) {
            mPresenter.addModifyPasswordFragment();
        }
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter gets the bundle after the framework has restored the views.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter adds its own state to the bundle after the activity and its fragments have
        // saved theirs.
        mPresenter.onSave(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in onCreate.
        mPresenter.unsubscribe(this);
    }

    /**
     * From the new password step back to the check; from the check back to my account.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never pops a step or finishes the activity
        // on its own.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if (fragment instanceof NewPasswordFragment) {
            mPresenter.goToCheckPasswordFragment();
        } else {
            mPresenter.backToMyAccount();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injector set by AndroidInjection.inject in onCreate; before that call it is
        // null.
        return supportFragmentInjector;
    }

    /**
     * The presenter also serves the check step, as ModifyPasswordPresenter implements it.
     */
    @Override
    public CheckPasswordFragment.CheckPasswordPresenter getPresenter() {
        return (CheckPasswordFragment.CheckPasswordPresenter) mPresenter;
    }

    @Override
    public ForgotPasswordDialogFragment.ForgotPasswordPresenter getPresenterForForgotPassword() {
        // The same cast as getPresenter: a presenter that does not implement
        // ForgotPasswordPresenter throws a ClassCastException here.
        return (ForgotPasswordDialogFragment.ForgotPasswordPresenter) mPresenter;
    }

    @Override
    public void showGenericError() {
        // Snackbars attach to the main layout, so they show whichever step is in the container.
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNotExistingError() {
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNoConnectionError() {
        ElrelioSnackbar.make(mLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessageOfWrongPassword() {
        // The wrong password message belongs to the check step only; on the new password step it
        // is dropped.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if (fragment instanceof CheckPasswordFragment) {
            ((CheckPasswordFragment) fragment).showErrorMessageOfWrongPassword();
        }
    }

    @Override
    public void showMinimumCharactersMet() {
        // The four rule marks and their reset all go through getNewPasswordFragment, so they do
        // nothing unless the new password step is shown.
        final NewPasswordFragment fragment = getNewPasswordFragment();
        if (fragment != null) {
            fragment.showMinimumCharactersMet();
        }
    }

    @Override
    public void showMinimumDigitMet() {
        final NewPasswordFragment fragment = getNewPasswordFragment();
        if (fragment != null) {
            fragment.showMinimumDigitMet();
        }
    }

    @Override
    public void showMinimumMajCharMet() {
        final NewPasswordFragment fragment = getNewPasswordFragment();
        if (fragment != null) {
            fragment.showMinimumMajCharMet();
        }
    }

    @Override
    public void showMinimumMinCharMet() {
        final NewPasswordFragment fragment = getNewPasswordFragment();
        if (fragment != null) {
            fragment.showMinimumMinCharMet();
        }
    }

    @Override
    public void resetPasswordRequirementError() {
        final NewPasswordFragment fragment = getNewPasswordFragment();
        if (fragment != null) {
            fragment.resetPasswordRequirementError();
        }
    }

    /**
     * The new password step when it is the one shown, else null: the rule marks are dropped.
     */
    private NewPasswordFragment getNewPasswordFragment() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        // getContext() is null once a fragment is detached, so a fragment that is still found here
        // but no longer attached gets no marks.
        if (fragment instanceof NewPasswordFragment && fragment.getContext() != null) {
            return (NewPasswordFragment) fragment;
        }
        return null;
    }
}
