package com.elrelio.phoenix.android.modules.myAccount.deleteAccount

import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean
import com.elrelio.phoenix.android.modules.core.BaseContract

// contract interface for mvp pattern implementation
interface DeleteAccountContract {

    /**
     * Implemented by the activity, which forwards screen specific calls to the fragment currently
     * shown.
     */
    interface View : BaseContract.View {
        // shared error actions
        fun showNotExistingError()

        fun showGenericError()

        fun showServerError()

        fun showNoConnectionError()

        // delete account actions
        fun onReasonKeyListRetrieved(listBean: ListBean<ReasonOfDeleteAccountBean>)

        fun showErrorMessageOfWrongPassword()
    }

    /**
     * One presenter serves the activity and every fragment of the flow, grouped below by the
     * screen that calls each method.
     */
    interface Presenter : BaseContract.Presenter {
        // delete account password fragment actions
        fun addDeleteAccountPasswordFragment()

        fun goToDeleteAccountReasonFragment()

        fun backToMyAccount()

        // delete account reason fragment actions
        fun getReasonKeyOfDeleteAccount()

        fun deleteAccount()

        fun goToDeleteAccountPasswordFragment()

        // delete account disable fragment actions
        fun goToDisableAccount(reason: String, comment: String)

        fun redirectToMyAccount()

        fun logout()

        // common actions between two fragments ( disable account and delete account )
        fun onDeleteAccountConfirmationPopUpDisplayed()
    }

    /**
     * Every navigation call takes the view so the router can act on the hosting screen.
     */
    interface Router : BaseContract.Router {
        fun showPasswordRecoveryScreen(view: View?)

        fun redirectToMyAccount(view: View?, fromDeleteAccount: Boolean)

        fun goToReasonScreen(view: View?)

        fun goToDeleteAccountPasswordFragment(view: View?)

        fun goToDeleteAccountReasonFragment(view: View?)

        fun goToDisableAccountScreen(view: View?)

        fun goToLoginScreen(view: View?)

        fun addDeleteAccountPasswordFragment(view: View?)
    }
}
