/*
 * Shows the account screen and forwards its button taps to an injected presenter, which navigates
 * through a router and reports back through displayMessage. The presenter is attached to this
 * activity in onCreate and detached in onDestroy. Results from the password and delete-account
 * screens come back through onActivityResult, matched by the two request codes below.
 */
package com.elrelio.phoenix.android.modules.myAccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.widget.ElrelioSnackbar
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * MyAccountActivity : my account screen activity
 */
class MyAccountActivity : BaseActivity(), MyAccountContract.View {

    /**
     * Request codes passed to the presenter when child screens are launched, then matched again in
     * onActivityResult, so the two must stay distinct for each result to reach its own branch.
     */
    companion object {
        const val REQUEST_NEW_PASSWORD = 3111
        const val REQUEST_DELETE_ACCOUNT = 27282
    }

    //Views
    lateinit var mLayout: ConstraintLayout
    //Presenter
    @Inject
    lateinit var mPresenter: MyAccountContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_account)
        ButterKnife.bind(this)
        // Injection must come before the subscribe call below, because mPresenter is lateinit and
        // reading it earlier would throw.
        AndroidInjection.inject(this)
        /*
         * Subscribe the view on init
         */
        mPresenter.subscribe(this)
    }

    @OnClick(R.id.button_modify_password)
    fun goToModifyPassword() {
        mPresenter.goToModifyPassword(REQUEST_NEW_PASSWORD)
    }

    /**
     * Both the top back image and the system back key go to the options screen through the
     * presenter, and super is not called, so the default back behaviour does not run.
     */
    @OnClick(R.id.imageView_top_back)
    override fun onBackPressed() {
        mPresenter.goToOption()
    }

    @OnClick(R.id.button_delete_account)
    fun goToFirstScreenOfDeleteAccount() {
        mPresenter.goToFirstScreenOfDeleteAccount(REQUEST_DELETE_ACCOUNT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unknown request codes go to the base activity's handling, while known codes with a
        // non-OK result are ignored.
        when (requestCode) {
            REQUEST_NEW_PASSWORD -> if (resultCode == Activity.RESULT_OK) {
                ElrelioSnackbar.make(mLayout, R.string.new_password_confirmation_label,
                        ElrelioSnackbar.LENGTH_SHORT).show()
            }
            // A successful delete-account result starts an account fetch, and the presenter passes
            // the fetched first name back to displayMessage.
            REQUEST_DELETE_ACCOUNT -> if (resultCode == Activity.RESULT_OK) {
                mPresenter.getAccountInformation()

            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //Unsubscribe the view on destroy
        mPresenter.unsubscribe(this)
    }

    /**
     * Formats delete_account_cancel with the first name, which may be null as it comes from the
     * account bean.
     */
    override fun displayMessage(firstName: String?) {
        ElrelioSnackbar.make(mLayout, resources.getString(R.string.delete_account_cancel, firstName),
                ElrelioSnackbar.LENGTH_SHORT).show()
    }
}
