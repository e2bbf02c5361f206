/*
 * Runs the delete-account flow as one screen whose content container holds one step at a time:
 * password check, then reason, then disable account. The activity stays thin. The injected
 * presenter chooses which fragment to show, and the activity forwards presenter results to
 * whichever fragment is currently in the container. The activity also serves as the injector host
 * for those fragments and hands the same presenter to the password and forgot-password fragments
 * through casts. The presenter must be subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDisableAccountFragment
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountReasonFragment
import com.elrelio.phoenix.android.utils.ViewUtils
import com.elrelio.phoenix.android.widget.ElrelioSnackbar

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class DeleteAccountActivity : BaseActivity(), DeleteAccountContract.View,
    CheckPasswordFragment.CheckPasswordActivity,
    ForgotPasswordDialogFragment.ForgotPasswordActivity,
    HasSupportFragmentInjector {
    override fun getPresenter(): CheckPasswordFragment.CheckPasswordPresenter {
        // The cast succeeds only if the injected presenter also implements this interface;
        // otherwise a ClassCastException is thrown when the fragment asks for it.
        return mPresenter as CheckPasswordFragment.CheckPasswordPresenter
    }

    override fun getPresenterForForgotPassword(): ForgotPasswordDialogFragment.ForgotPasswordPresenter {
        return mPresenter as ForgotPasswordDialogFragment.ForgotPasswordPresenter
    }

    @BindView(R.id.activity_delete_account_frameLayout_layout)
    lateinit var mLayout: ConstraintLayout

    @BindView(R.id.content)
    lateinit var mFragment: FrameLayout

    @Inject
    lateinit var mPresenter: DeleteAccountContract.Presenter

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<androidx.fragment.app.Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before ButterKnife.bind, or the bound views would not be
        // found.
        setContentView(R.layout.activity_delete_account)

        // Injection has to come before mPresenter is touched below, since the lateinit field is
        // empty until then.
        AndroidInjection.inject(this)
        ButterKnife.bind(this)

        mPresenter.subscribe(this)

        ViewUtils.setupUI(mLayout, this)

        // hide keyboard when activity created
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // On recreation the fragment manager restores the step that was showing, so the first step
        // is added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            mPresenter.addDeleteAccountPasswordFragment()
        }
    }

    // steps back through the delete account screens, leaving to MyAccount from the first one
    override fun onBackPressed() {
        // super.onBackPressed is never called, so every back press goes to the presenter,
        // including the one that leaves the flow.
        val fragment = supportFragmentManager.findFragmentById(com.elrelio.android.R.id.content)
        if (fragment is DeleteAccountReasonFragment) {
            mPresenter.goToDeleteAccountPasswordFragment()
        } else if (fragment is DeleteAccountDisableAccountFragment) {
            mPresenter.goToDeleteAccountReasonFragment()
        } else {
            mPresenter.backToMyAccount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so the presenter stops calling back into a destroyed activity.
        mPresenter.unsubscribe(this)
    }

    /**************************************************/
    /***** Shared view contract implementation  *******/
    /**************************************************/

    override fun showNotExistingError() {
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT)
            .show()
    }

    override fun showGenericError() {
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT)
            .show()
    }

    override fun showServerError() {
        ElrelioSnackbar.make(mLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT)
            .show()
    }

    override fun showNoConnectionError() {
        ElrelioSnackbar.make(
            mLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT
        ).show()
    }

    /****************************************************************/
    /******** Delete Account view contract implementation  **********/
    /****************************************************************/
    override fun supportFragmentInjector(): AndroidInjector<androidx.fragment.app.Fragment> {
        // Returning the injected dispatcher lets the fragments declared in
        // DeleteAccountFragmentsModule get their members injected from this activity's graph.
        return supportFragmentInjector
    }

    override fun showErrorMessageOfWrongPassword() {
        // If another step is on screen, the wrong-password result is dropped without any message.
        val fragment = supportFragmentManager.findFragmentById(com.elrelio.android.R.id.content)
        if (fragment is CheckPasswordFragment) {
            fragment.showErrorMessageOfWrongPassword()
        }
    }

    override fun onReasonKeyListRetrieved(listBean: ListBean<ReasonOfDeleteAccountBean>) {
        // The reason list is delivered only while the reason step is showing; otherwise it is
        // discarded.
        val fragment = supportFragmentManager.findFragmentById(com.elrelio.android.R.id.content)
        if (fragment is DeleteAccountReasonFragment) {
            fragment.onReasonKeyListRetrieved(listBean)
        }
    }
}
