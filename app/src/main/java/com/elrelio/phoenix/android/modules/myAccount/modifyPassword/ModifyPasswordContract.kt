/*
 * Declares the three roles of the modify-password screen. The presenter drives the flow, the
 * router switches fragments or leaves the screen, and the view shows server errors and per-rule
 * password feedback.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword

import com.elrelio.phoenix.android.modules.core.BaseContract

interface ModifyPasswordContract {

    interface Router : BaseContract.Router {

        /**
         * Router methods accept a nullable view because the presenter passes its current view,
         * which is null after unsubscribe.
         */
        fun newPasswordFragment(view: View?)

        fun goToMyAccount(view: View?, passwordUpdated: Boolean)

        fun goToCheckPasswordFragment(view: View?)

        fun addModifyPasswordFragment(view: View?)

        fun showPasswordRecoveryScreen(view: View?)
    }

    interface View : BaseContract.View {

        fun showGenericError()

        fun showServerError()

        fun showNotExistingError()

        fun showNoConnectionError()

        fun showErrorMessageOfWrongPassword()

        fun showMinimumCharactersMet()

        fun showMinimumDigitMet()

        fun showMinimumMajCharMet()

        fun showMinimumMinCharMet()

        /**
         * Called at the start of every live check, so feedback from earlier text is cleared before
         * the rule callbacks for the new text are shown.
         */
        fun resetPasswordRequirementError()
    }

    interface Presenter : BaseContract.Presenter {

        fun goToCheckPasswordFragment()

        fun checkPasswordRealTime(password: String)

        fun updatePassword(newPassword: String)

        fun addModifyPasswordFragment()

        fun isPasswordValid(): Boolean

        fun backToMyAccount()
    }
}
