/*
 * Connects the account screen to navigation: view actions go to the router with the currently
 * attached view, password and delete-account taps are also tracked as analytics events, and
 * account fetches run through the use case. subscribe sets the view reference and unsubscribe
 * clears it, so routing after detachment receives null. Fetch results arrive through the inner
 * observer, which shows the first name on the view or logs the error.
 */
package com.elrelio.phoenix.android.modules.myAccount

import com.elrelio.phoenix.android.domain.bean.AccountBean
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen
import io.reactivex.observers.ResourceObserver

/**
 * Account page presenter
 */
class MyAccountPresenter internal constructor(val mGetAccountUseCase: GetAccountUseCase,
                                              val mRouter: MyAccountContract.Router,
                                              val mAnalyticsManager: AnalyticsManager,
                                              val mLogger: Logger) : BasePresenter(), MyAccountContract.Presenter {

    //View
    private var mView: MyAccountContract.View? = null
    //TAG
    private var TAG = MyAccountPresenter::class.java.simpleName


    /**
     * The cast is unchecked, so a view that does not implement MyAccountContract.View throws
     * ClassCastException here.
     */
    override fun subscribe(view: BaseContract.View) {
        mView = view as MyAccountContract.View
    }

    /**
     * Clears the reference only when the detaching view is the one held, so a late unsubscribe
     * from an old instance keeps a newer subscribed view.
     */
    override fun unsubscribe(view: BaseContract.View) {
        if (mView == view) {
            mView = null
        }
    }

    override fun goToOption() {
        mRouter.goToOption(mView)
    }

    override fun goToModifyPassword(requestCode: Int) {
        mRouter.goToModifyPassword(mView, requestCode)
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickUpdatePassword())
    }

    override fun onViewAppeared(currentScreen: CurrentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen)
    }

    override fun goToFirstScreenOfDeleteAccount(requestCode: Int) {
        mRouter.goToFirstScreenOfDeleteAccount(mView, requestCode)
        mAnalyticsManager.trackEvent(AnalyticsEventManager.clickDeleteMyAccount())
    }

    override fun getAccountInformation() {
        // A new observer is created on each call because a ResourceObserver can be subscribed only
        // once.
        mGetAccountUseCase.execute(GetAccountSubscriber())
    }

    inner class GetAccountSubscriber : ResourceObserver<AccountBean>() {
        override fun onNext(accountBean: AccountBean) {
            // The null check on mView drops a result that arrives after unsubscribe.
            mView?.displayMessage(accountBean.firstName)
        }

        override fun onError(e: Throwable) {
            // Errors are only logged, and the view gets no message.
            mLogger.error(TAG, "Get account error", Exception("Get account error", e))
        }

        override fun onComplete() {

        }
    }
}
