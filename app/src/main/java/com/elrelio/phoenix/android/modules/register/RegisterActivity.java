/*
 * Runs the multi-step sign-up flow. The activity shows one step fragment at a time in its content
 * container, and the injected presenter decides which step appears and which errors are shown. The
 * presenter is subscribed in onCreate and unsubscribed in onDestroy. It receives the save and
 * restore bundles and a screen report on each resume, and it calls back into the View methods
 * here. Those methods either show a snackbar and re-enable the current step's next button, or pass
 * a field error to the current fragment only when that fragment is the step that owns the field. A
 * back press is turned into a presenter navigation call chosen by the type of the current step.
 */
package com.elrelio.phoenix.android.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.core.BaseActivity;
import com.elrelio.phoenix.android.modules.register.fragments.MoreFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoFullNameFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserInfoMailPasswordFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationLookingForFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationStudentFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserSituationWorkingAtFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserValidationPhoneNumberFragment;
import com.elrelio.phoenix.android.modules.register.fragments.RegisterUserVerificationCodeNumberFragment;
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;
import com.elrelio.phoenix.android.widget.ElrelioSnackbar;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Acts as the view side of RegisterContract for the presenter. It also serves as the fragment
 * injector host, so that step fragments placed in its container can be injected.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View, HasSupportFragmentInjector {

    /**
     * Set by AndroidInjection.inject in onCreate and null until then, so no presenter call may run
     * before that step.
     */
    @Inject
    public RegisterContract.Presenter mPresenter;

    /**
     * Root view used as the anchor for the snackbars of the four generic error methods.
     */
    @BindView(R.id.main)
    public View mMainView;

    /**
     * Step title shown above the fragments; in this class it is changed only through setHeader.
     */
    @BindView(R.id.header)
    public TextView mHeader;

    /**
     * Analytics descriptor for this screen, built once in onCreate and passed to the presenter on
     * every onResume.
     */
    public CurrentScreen mCurrentScreen;

    /**
     * Returned by supportFragmentInjector(), so fragments hosted here find their injector through
     * the HasSupportFragmentInjector lookup.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up R.id.main and R.id.header
        // in it.
        setContentView(R.layout.activity_register);

        // Fills mPresenter and supportFragmentInjector. Every presenter call below depends on this
        // having already run.
        AndroidInjection.inject(this);

        ButterKnife.bind(this);

        // Needs the activity context and a string resource, so it can only be built here and not
        // at field declaration.
        mCurrentScreen = new CurrentScreen(this, getString(R.string.analytics_register), null);

        // Keeps the soft keyboard hidden when the activity first shows, even if the first step has
        // a focused input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Attaches this view to the presenter, which is why the View callbacks below can arrive at
        // any time after this point. It is paired with unsubscribe in onDestroy.
        mPresenter.subscribe(this);

        // Only a fresh start adds the first step. After recreation the fragment manager restores
        // the current step itself, and adding it again would put a second fragment into the
        // container.
        if (savedInstanceState == null) {
            mPresenter.addRegisterFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches this view so the presenter stops calling into an activity that is being
        // destroyed.
        mPresenter.unsubscribe(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Called only when saved state exists, and after onCreate, so the presenter is already
        // subscribed when it reads the bundle.
        mPresenter.onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the presenter write its flow state into the same bundle that onRestore later
        // receives.
        mPresenter.onSave(outState);
    }

    @Override
    public void onBackPressed() {
        // The back target depends on the type of the step currently in the content container, not
        // on the fragment back stack.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);

        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            // The mail/password step is the first step, so back leaves the flow for the welcome
            // screen instead of going to an earlier step.
            mPresenter.goToWelcome();
        }else if (fragment instanceof RegisterUserInfoFullNameFragment) {
            mPresenter.backToMailPassword();
        } else if (fragment instanceof RegisterUserValidationPhoneNumberFragment) {
            mPresenter.backToFullName();
        } else if (fragment instanceof RegisterUserVerificationCodeNumberFragment) {
            mPresenter.backToPhoneNumber();
        } else if (fragment instanceof RegisterUserSituationFragment) {
            // The situation step goes back to the full-name step, just as the phone-number step
            // does.
            mPresenter.backToFullName();
        }else if (fragment instanceof RegisterUserSituationStudentFragment) {
            mPresenter.backToSituation();
        }else if (fragment instanceof RegisterUserSituationLookingForFragment) {
            mPresenter.backToSituation();
        }else if (fragment instanceof RegisterUserSituationWorkingAtFragment) {
            mPresenter.backToSituation();
        }else if (fragment instanceof MoreFragment) {
            mPresenter.backToPhoneNumber();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first one, so the presenter is told each time the
        // screen returns to the foreground.
        mPresenter.onViewAppeared(mCurrentScreen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns the injector set in onCreate. A fragment that asked before injection ran would
        // receive null.
        return supportFragmentInjector;
    }

    //ERRORS
    @Override
    public void showServerError() {
        ElrelioSnackbar.make(mMainView, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT, true).show();
        // After the message, the next button of the step in the container is re-enabled so the
        // user can submit again. Nothing is re-enabled when the container is empty.
        final RegisterFragment currentFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(currentFragment != null){
            currentFragment.enableNextButton();
        }
    }

    @Override
    public void showGenericError() {
        // Same snackbar-then-re-enable pattern as showServerError, with the generic error text.
        ElrelioSnackbar.make(mMainView, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT, true).show();
        final RegisterFragment currentFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(currentFragment != null){
            currentFragment.enableNextButton();
        }
    }

    @Override
    public void showNoConnectionError() {
        // Same pattern, used when there is no network connection.
        ElrelioSnackbar.make(mMainView, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT, true).show();
        final RegisterFragment currentFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(currentFragment != null){
            currentFragment.enableNextButton();
        }
    }

    @Override
    public void showNotExistingError() {
        // Same pattern, with the not-existing error text.
        ElrelioSnackbar.make(mMainView, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT, true).show();
        final RegisterFragment currentFragment = (RegisterFragment) getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(currentFragment != null){
            currentFragment.enableNextButton();
        }
    }


    @Override
    public void showEmailEmpty() {
        // Field errors go to the step only while the mail/password step is on screen. If the user
        // has already moved to another step, for example before a slow check returns, the call is
        // dropped without any effect.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
        ((RegisterUserInfoMailPasswordFragment) fragment).showEmailEmpty();
        }
    }


    @Override
    public void showEmailNotValid() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showEmailNotValid();
        }
    }



    @Override
    public void resetPasswordRequirementError() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).resetPasswordRequirementError();
        }
    }

    @Override
    public void showPasswordEmpty() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showPasswordEmpty();
        }
    }

    @Override
    public void showPasswordNotValid() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showPasswordNotValid();
        }
    }


    @Override
    public void showEmailAlreadyExist() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showEmailAlreadyExist();
        }
    }


    @Override
    public void showMinimumCharactersMet() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showMinimumCharactersMet();
        }
    }

    @Override
    public void showMinimumDigitMet() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showMinimumDigitMet();
        }
    }

    @Override
    public void showMinimumMajCharMet() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showMinimumMajCharMet();
        }
    }

    @Override
    public void showMinimumMinCharMet() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoMailPasswordFragment) {
            ((RegisterUserInfoMailPasswordFragment) fragment).showMinimumMinCharMet();
        }
    }

    
    @Override
    public void firstNameEmpty() {
        // The full-name callbacks from here down reach RegisterUserInfoFullNameFragment only while
        // it is the current step; otherwise they are ignored.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).firstNameEmpty();
        }
    }

    @Override
    public void firstNameError() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).firstNameError();
        }
    }

    @Override
    public void lastNameEmpty() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).lastNameEmpty();
        }
    }

    @Override
    public void lastNameError() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).lastNameError();
        }
    }

    @Override
    public void birthdayEmpty() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).birthdayEmpty();
        }
    }

    @Override
    public void cityEmpty() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).cityEmpty();
        }
    }

    @Override
    public void birthdayNotLegal() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).birthdayNotLegal();
        }
    }

    @Override
    public void showGeocoderError() {
        // Geocoder failures are shown on the full-name step, the same step that reports cityEmpty.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserInfoFullNameFragment) {
            ((RegisterUserInfoFullNameFragment) fragment).showGeocoderError();
        }
    }

    @Override
    public void onPhoneError(@StringRes final int error) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserValidationPhoneNumberFragment) {
            ((RegisterUserValidationPhoneNumberFragment) fragment).onPhoneError(error);
        }
    }


    @Override
    public void showInvalidCode() {
        // Code errors reach only the verification-code step and are dropped when any other step is
        // showing.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserVerificationCodeNumberFragment) {
            ((RegisterUserVerificationCodeNumberFragment) fragment).showInvalidCode();
        }
    }

    @Override
    public void showValidationCodeEmptyInput() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.elrelio.android.R.id.content);
        if(fragment instanceof RegisterUserVerificationCodeNumberFragment) {
            ((RegisterUserVerificationCodeNumberFragment) fragment).showValidationCodeEmptyInput();
        }
    }

    /**
     * The visibility is passed straight to setVisibility, so it takes View.VISIBLE, View.INVISIBLE
     * or View.GONE. A title of 0 or below keeps the current text: setHeader(View.GONE, 0) hides
     * the header without changing its text, while setHeader(View.VISIBLE, id) shows it with the
     * new title.
     */
    public void setHeader(final int visibility, @StringRes final int title) {
        mHeader.setVisibility(visibility);
        if (title > 0)
            mHeader.setText(title);
    }
}
