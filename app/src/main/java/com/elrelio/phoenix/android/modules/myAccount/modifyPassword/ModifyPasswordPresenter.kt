/*
 * Runs the modify-password flow and a logout path for the screen's fragments. The server checks
 * the current password first, and only a valid answer opens the new-password step. The stored
 * current password is then sent along with the new one. Text typed as the new password is
 * validated live: each rule met is forwarded to the view, and the overall result is kept for
 * isPasswordValid. Logout chains an account lookup, a server logout and local account removal,
 * then shows the password recovery screen.
 */
package com.elrelio.phoenix.android.modules.myAccount.modifyPassword

import android.provider.SearchRecentSuggestions

import com.elrelio.phoenix.android.domain.bean.AccountBean
import com.elrelio.phoenix.android.domain.bean.CheckUserPasswordBean
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.profile.UpdatePasswordUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.StringUtils
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

import io.reactivex.observers.ResourceObserver

class ModifyPasswordPresenter(val mUpdatePasswordUseCase: UpdatePasswordUseCase,
                              val mCheckUserPasswordUseCase: CheckPasswordUseCase,
                              val mGetAccountUseCase: GetAccountUseCase,
                              val mLogoutUseCase: LogoutUseCase,
                              val mRemoveAccountUseCase: RemoveAccountUseCase,
                              val mSuggestions: SearchRecentSuggestions,
                              val mRouter: ModifyPasswordContract.Router,
                              val mAnalyticsManager: AnalyticsManager,
                              val mLogger :Logger) : BasePresenter(),
        CheckPasswordFragment.CheckPasswordPresenter,
        ForgotPasswordDialogFragment.ForgotPasswordPresenter,
        ModifyPasswordContract.Presenter {

    private val TAG = ModifyPasswordPresenter::class.java.simpleName
    /**
     * Set by subscribe and cleared by unsubscribe. Every callback uses it null-safely, so view
     * updates are skipped and router calls receive null when no view is attached.
     */
    private var mView: ModifyPasswordContract.View? = null
    /**
     * Holds the password entered at the check step. updatePassword sends it as the current
     * password and throws through the !! if submit never ran.
     */
    private var mCurrentPassword: String? = null
    /**
     * Result of the last live check. It stays false until checkPasswordRealTime has run on
     * acceptable text.
     */
    private var mPasswordValid: Boolean = false
    private var mRealTime: Boolean = false

    /**
     * Passed to StringUtils.isPasswordValid. Each callback only forwards a met rule to the view
     * and does nothing when no view is attached.
     */
    private val mPasswordValidator = object : StringUtils.PasswordValidator {

        override fun onMinimumCharactersMet() {
            mView?.showMinimumCharactersMet()
        }

        override fun onMinimumDigitMet() {
            mView?.showMinimumDigitMet()
        }

        override fun onMinimumMajCharMet() {
            mView?.showMinimumMajCharMet()
        }

        override fun onMinimumMinCharMet() {
            mView?.showMinimumMinCharMet()
        }
    }

    override fun subscribe(view: BaseContract.View) {
        // The cast is unchecked here: a view that does not implement ModifyPasswordContract.View
        // raises ClassCastException.
        mView = view as ModifyPasswordContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Only the attached view is cleared, so a late unsubscribe from an old view does not
        // detach a newer one.
        if (mView == view) {
            mView = null
        }
    }

    override fun onViewAppeared(currentScreen: CurrentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen)
    }

    override fun addModifyPasswordFragment() {
        mRouter.addModifyPasswordFragment(mView)
    }

    override fun goToCheckPasswordFragment() {
        mRouter.goToCheckPasswordFragment(mView)
    }

    /**
     * Declared outside ModifyPasswordContract, so it serves one of the fragment presenter
     * interfaces. The password is saved before the request so the later update can send it as the
     * current password. The click is tracked whatever the server answers.
     */
    override fun onSubmitClicked(password: String?) {
        mCurrentPassword = password
        mCheckUserPasswordUseCase.executeInternet(CheckUserPasswordSubscriber(), password)
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickValidatePasswordUpdate())
    }

    /**
     * Starts the chain GetAccountSubscriber, then LogoutSubscriber, then RemoveAccountSubscriber.
     * The stored account supplies the login token for the server logout.
     */
    override fun logout() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.disconnectEvent())
        mGetAccountUseCase.execute(GetAccountSubscriber())
    }

    override fun isPasswordValid(): Boolean {
        return mPasswordValid
    }

    /**
     * Clears rule feedback, assumes the text is valid, then downgrades. An empty string sets false
     * and returns before the validator runs, so no rule callbacks fire. Any other text is judged
     * by StringUtils, which may report met rules through mPasswordValidator.
     */
    override fun checkPasswordRealTime(password: String) {
        mRealTime = true
        mView?.resetPasswordRequirementError()

        mPasswordValid = true
        if (password.isEmpty()) {
            mPasswordValid = false
            return
        }

        if (!StringUtils.isPasswordValid(password, mPasswordValidator)) {
            mPasswordValid = false
            return
        }
    }

    override fun updatePassword(newPassword: String) {
        // Requires that onSubmitClicked stored the current password. Navigation back to my account
        // happens only when this request completes.
        mUpdatePasswordUseCase.executeInternet(UpdatePasswordSubscriber(),
                UpdatePasswordUseCase.Params(mCurrentPassword!!, newPassword))

        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickPasswordUpdated())
    }

    override fun backToMyAccount() {
        mRouter.goToMyAccount(mView, false)
    }

    /**
     * Every ending, whether success or any kind of error, removes the local account. The user is
     * therefore signed out locally even when the server logout fails. Errors that carry a
     * throwable are logged first.
     */
    inner class LogoutSubscriber : InternetResourceObserver<Void>() {

        override fun onNext(aVoid: Void) {

        }

        override fun onComplete() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onNoConnectionError() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onNotExistingError() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onTimeoutError() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }
    }

    inner class GetAccountSubscriber : ResourceObserver<AccountBean>() {

        override fun onNext(accountBean: AccountBean) {
            // The login token from the stored account is what the server logout request needs.
            mLogoutUseCase.executeInternet(LogoutSubscriber(), accountBean.getLoginToken())
        }

        /**
         * A failure ends the chain here: neither the server logout nor the account removal
         * happens.
         */
        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Get account error", Exception("Get account error", e))
        }

        override fun onComplete() {

        }
    }

    inner class RemoveAccountSubscriber : ResourceObserver<Boolean>() {

        /**
         * A false result leaves the user on the current screen with nothing shown. A true result
         * clears the recent search history, then routes to password recovery.
         */
        override fun onNext(success: Boolean) {
            if (success) {
                mSuggestions.clearHistory()
                mRouter.showPasswordRecoveryScreen(mView)
            }
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Remove account error", Exception("Remove account error", e))
        }

        override fun onComplete() {

        }
    }

    /**
     * Turns the server's answer into navigation or a message. A valid password opens the
     * new-password fragment, and an invalid one shows the wrong-password error.
     */
    inner class CheckUserPasswordSubscriber : InternetResourceObserver<CheckUserPasswordBean>() {

        override fun onNext(checkUserPasswordBean: CheckUserPasswordBean) {
            if (checkUserPasswordBean.isValid()) {
                mRouter.newPasswordFragment(mView)
            } else {
                mView?.showErrorMessageOfWrongPassword()
            }
        }

        override fun onComplete() {

        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "check password error", Exception("check password error", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        /**
         * Request errors, timeouts and unexpected errors all show the generic message. Only
         * server, request and unexpected errors are logged.
         */
        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "check password error", Exception("check password error", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "check password error", Exception("check password error", e))
            mView?.showGenericError()
        }
    }

    inner class UpdatePasswordSubscriber : InternetResourceObserver<Void>() {

        override fun onNext(aVoid: Void) {

        }

        /**
         * Success is signalled by completion, not by onNext. passwordUpdated is true here, unlike
         * backToMyAccount, which passes false.
         */
        override fun onComplete() {
            mRouter.goToMyAccount(mView, true)
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "update password error", Exception("update password error", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        /**
         * Errors map to view messages the same way as in the password check, so both steps give
         * matching feedback.
         */
        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "update password error", Exception("update password error", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "update password error", Exception("update password error", e))
            mView?.showGenericError()
        }
    }
}
