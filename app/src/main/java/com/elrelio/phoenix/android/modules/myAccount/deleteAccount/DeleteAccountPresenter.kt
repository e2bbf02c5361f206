/*
 * Runs the delete-account flow and a separate logout flow for a view that attaches through
 * subscribe and detaches through unsubscribe. The delete path checks the password, loads the
 * deletion reasons, and stores the reason and comment picked by the user. It then calls the delete
 * service and, once that completes, removes the local account, clears recent search suggestions
 * and routes to login. The logout path reads the stored account, logs out with its token, and
 * removes the local account whatever the logout result. goToDisableAccount must run before
 * deleteAccount, or the request carries the initial reason and comment.
 */
package com.elrelio.phoenix.android.modules.myAccount.deleteAccount

import android.provider.SearchRecentSuggestions

import com.elrelio.phoenix.android.domain.bean.AccountBean
import com.elrelio.phoenix.android.domain.bean.CheckUserPasswordBean
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.ReasonOfDeleteAccountBean
import com.elrelio.phoenix.android.domain.usecase.CheckPasswordUseCase
import com.elrelio.phoenix.android.domain.usecase.GetReasonOfDeleteAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.LogoutUseCase
import com.elrelio.phoenix.android.domain.usecase.account.DeleteAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.account.RemoveAccountUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.modules.myAccount.CheckPasswordFragment
import com.elrelio.phoenix.android.modules.myAccount.ForgotPasswordDialogFragment
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

import io.reactivex.annotations.NonNull
import io.reactivex.observers.ResourceObserver

/**
 * One instance serves as the presenter for the check-password fragment, the forgot-password dialog
 * and the delete-account screens, so they all share its view reference and stored reason and
 * comment.
 */
class DeleteAccountPresenter (val mDeleteAccountUseCase: DeleteAccountUseCase,
                              val mGetReasonOfDeleteAccountUseCase: GetReasonOfDeleteAccountUseCase,
                              val mCheckUserPasswordUseCase: CheckPasswordUseCase,
                              val mGetAccountUseCase: GetAccountUseCase,
                              val mLogoutUseCase: LogoutUseCase,
                              val mRemoveAccountUseCase: RemoveAccountUseCase,
                              val mSuggestions: SearchRecentSuggestions,
                              val mRouter: DeleteAccountContract.Router,
                              val mAnalyticsManager: AnalyticsManager,
                              val mLogger: Logger): BasePresenter(),
                                                                  CheckPasswordFragment.CheckPasswordPresenter,
                                                                  ForgotPasswordDialogFragment.ForgotPasswordPresenter,
                                                                  DeleteAccountContract.Presenter {

    // --------------------------------------------         ATTRIBUTES         -----------------------------------------

    private var mView: DeleteAccountContract.View? = null

    /**
     * Log tag passed to every mLogger.error call in the subscribers below.
     */
    private var TAG = DeleteAccountPresenter::class.java.simpleName

    /**
     * Written by goToDisableAccount and read by deleteAccount when it builds the request
     * parameters.
     */
    private var mReason:String = ""

    /**
     * Filled alongside mReason in goToDisableAccount and sent with it in
     * DeleteAccountUseCase.Params.
     */
    private var mComment:String = ""

    // --------------------------------------------         INIT & DESTROY         --------------------------------------

    override fun subscribe(view: BaseContract.View) {
        // Unchecked cast: a view that does not implement DeleteAccountContract.View throws
        // ClassCastException here.
        mView = view as DeleteAccountContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Clears the reference only for the view that is currently held, so a late unsubscribe
        // from a replaced view leaves the newer one attached.
        if(mView == view)
            mView = null
    }

    override fun onViewAppeared(currentScreen: CurrentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen)
    }

    override fun addDeleteAccountPasswordFragment() {
        // mView is passed as is and may be null if no view is subscribed.
        mRouter.addDeleteAccountPasswordFragment(mView)
    }

    // --------------------------------------------------         EVENT         ----------------------------------------

    override fun onSubmitClicked(password: String?) {
        // The password is forwarded even when null; CheckUserPasswordSubscriber decides between
        // the reason screen and the wrong-password message.
        mCheckUserPasswordUseCase.executeInternet(CheckUserPasswordSubscriber(), password)
        // The event is tracked as soon as the request starts, before the password result is known.
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickValidatePassword())
    }

    override fun logout() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.disconnectEvent())
        // Starts the chain GetAccountSubscriber, then LogoutSubscriber, then
        // RemoveAccountSubscriber.
        mGetAccountUseCase.execute(GetAccountSubscriber())
    }

    override fun goToDeleteAccountPasswordFragment() {
        mRouter.goToDeleteAccountPasswordFragment(mView)
    }

    override fun goToDeleteAccountReasonFragment() {
        mRouter.goToDeleteAccountReasonFragment(mView)
    }

    override fun getReasonKeyOfDeleteAccount() {
        // The list reaches the view through onReasonKeyListRetrieved in
        // GetReasonOfDeleteAccountSubscriber.
        mGetReasonOfDeleteAccountUseCase.executeInternet(GetReasonOfDeleteAccountSubscriber())
    }

    override fun redirectToMyAccount() {
        // Passes true, where backToMyAccount passes false, and also records the confirmation
        // pop-in "No" answer.
        mRouter.redirectToMyAccount(mView,true)
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteAccountConfirmationPopinNo())
    }

    override fun goToDisableAccount(reason: String, comment: String) {
        // Kept in fields because deleteAccount is called later, from the confirmation pop-in,
        // without arguments.
        mReason = reason
        mComment = comment
        mRouter.goToDisableAccountScreen(mView)
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickReasonNextButton())
    }

    override fun onDeleteAccountConfirmationPopUpDisplayed() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteAccountConfirmation())
    }

    override fun deleteAccount() {
        // Params are built from whatever reason and comment are stored at this moment.
        mDeleteAccountUseCase.executeInternet(DeleteAccountSubscriber(), DeleteAccountUseCase.Params(mReason, mComment))
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteAccountConfirmationPopinYes())
    }

    override fun backToMyAccount() {
        mRouter.redirectToMyAccount(mView, false)
    }

    // --------------------------------------------         SUBSCRIBER         --------------------------------------

    /**
     * Get the list of reasons for deleting the account.
     */
    inner class GetReasonOfDeleteAccountSubscriber : InternetResourceObserver<ListBean<ReasonOfDeleteAccountBean>>() {

        override fun onNext(listBean: ListBean<ReasonOfDeleteAccountBean>) {
            mView?.onReasonKeyListRetrieved(listBean)
        }

        override fun onError(e: Throwable) {
            // Only onError, onServerError and onRequestError are logged; the connection,
            // not-existing and timeout cases just show a message.
            mLogger.error(TAG, "get delete reason error", Exception("get delete reason error", e))
            mView?.showGenericError()
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "get delete reason error", Exception("get delete reason error", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "get delete reason error", Exception("get delete reason error", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            // A timeout falls back to the generic error message, as onError does.
            mView?.showGenericError()
        }

        override fun onComplete() {
        }
    }

    /**
     * Get if the user has entered the good password
     */
    inner class CheckUserPasswordSubscriber : InternetResourceObserver<CheckUserPasswordBean>() {

        override fun onNext(checkUserPasswordBean: CheckUserPasswordBean) {

            // A valid password moves on to the reason screen; an invalid one keeps the user on
            // this screen with an error.
            if(checkUserPasswordBean.isValid()){
                if(mView != null){
                    // Navigation is skipped if the view detached while the check was running.
                    mRouter.goToReasonScreen(mView)
                }
            }else{
                mView?.showErrorMessageOfWrongPassword()
            }
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "check password error", Exception("check password error", e))
            mView?.showGenericError()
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

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "check password error", Exception("check password error", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onComplete() {
        }
    }

    /**
     * Calls the delete account service, then removes the local account once it completes.
     */
    inner class DeleteAccountSubscriber : InternetResourceObserver<Void>() {

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "delete account error", Exception("delete account error", e))
            mView?.showGenericError()
        }

        /**
         * Nothing arrives as a Void item; the work is done in onComplete.
         */
        override fun onNext(t: Void) {
        }

        override fun onComplete() {
            // The local account is removed only after the server stream completes, so any error
            // path leaves it in place.
            mRemoveAccountUseCase.execute(RemoveAfterDeleteAccountSubscriber())
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "delete account error", Exception("delete account error", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "delete account error", Exception("delete account error", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

    }

    /***
     * Subscriber on user account, logs out with its login token
     */
    inner class GetAccountSubscriber : ResourceObserver<AccountBean>() {

        override fun onNext(accountBean: AccountBean) {
            // The token from the stored account is what the logout service receives.
            mLogoutUseCase.executeInternet(LogoutSubscriber(), accountBean.loginToken)
        }

        override fun onError(e: Throwable) {
            // A failure here is only logged, so neither the logout call nor the local removal
            // happens.
            mLogger.error(TAG, "Get account error", Exception("Get account error", e))
        }

        override fun onComplete() {
        }
    }

    /***
     * Subscriber on logout service
     */
    inner class LogoutSubscriber : InternetResourceObserver<Void>() {

        override fun onNext(aVoid: Void) {
        }

        override fun onError(@NonNull e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            // Every logout outcome, success or failure, goes on to remove the local account, so
            // the user is signed out locally even when the server call fails.
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onComplete() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onNoConnectionError() {
            // Without a connection the server logout is skipped silently, and local removal still
            // runs.
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onServerError(@NonNull e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onNotExistingError() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onRequestError(@NonNull e: Throwable) {
            mLogger.error(TAG, "Logout error", Exception("Logout error", e))
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

        override fun onTimeoutError() {
            mRemoveAccountUseCase.execute(RemoveAccountSubscriber())
        }

    }

    /**
     * Subscriber for remove account (after logout).
     */
    inner class RemoveAccountSubscriber : ResourceObserver<Boolean>() {

        override fun onNext(removed: Boolean) {
            // When removal reports false, history is kept and no navigation happens.
            if (removed) {
                mSuggestions.clearHistory()
                // After logout the router is sent to the screen named showPasswordRecoveryScreen,
                // with the possibly null view.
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
     * Subscriber for remove account (after delete account from server).
     */
    inner class RemoveAfterDeleteAccountSubscriber : ResourceObserver<Boolean>() {

        override fun onNext(removed: Boolean) {
            // Same guard as RemoveAccountSubscriber, but the account was already deleted on the
            // server, so the user is sent to login.
            if (removed) {
                mSuggestions.clearHistory()
                mRouter.goToLoginScreen(mView)
            }
        }

        override fun onError(e: Throwable) {
            // The view gets no message here: the server deletion has already succeeded and only
            // the local removal failed.
            mLogger.error(TAG, "Remove account error", Exception("Remove account error", e))
        }

        override fun onComplete() {
        }
    }

}
