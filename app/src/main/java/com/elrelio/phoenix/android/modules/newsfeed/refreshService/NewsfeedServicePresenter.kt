/*
 * Presenter behind the newsfeed refresh service. The service subscribes itself, asks for the
 * polling period and calls testIfNewNewsAvailable with a since-date, and the counter result is
 * pushed back to it through setNewCount. The service reference is the only shared state: it is set
 * on subscribe and cleared on a matching unsubscribe, and a result that arrives with no service
 * attached is dropped.
 */
package com.elrelio.phoenix.android.modules.newsfeed.refreshService

import com.elrelio.phoenix.android.domain.bean.news.NewsCountBean
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.newsfeed.GetNewsCounterUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen
import com.elrelio.phoenix.android.utils.remoteConfig.IConfig

class NewsfeedServicePresenter(
        private val mGetNewsCounterUseCase: GetNewsCounterUseCase,
        private val mConfig: IConfig,
        private val mLogger: Logger)
    : BasePresenter(), NewsfeedServiceContract.Presenter {
    private var mService: NewsfeedServiceContract.Service? = null

    override fun subscribe(view: BaseContract.View?) {
        // The cast requires the view to implement NewsfeedServiceContract.Service; a null view or
        // any other type makes it throw.
        mService = view as NewsfeedServiceContract.Service
    }

    override fun unsubscribe(view: BaseContract.View?) {
        // Only the currently attached service can detach itself, so an unsubscribe from a stale
        // view leaves the current one in place.
        if (view == mService) {
            mService = null
        }
    }

    override fun onViewAppeared(screen: CurrentScreen?) {
        // Do Nothing
    }

    override fun testIfNewNewsAvailable(noticeSinceDate: Long) {
        mGetNewsCounterUseCase.executeInternet(GetCounterSubscriber(), noticeSinceDate)
    }

    override fun getPeriod(): Long {
        val period = mConfig.getLong(KEY_REFRESH_NEWSFEED_PERIOD)

        // Non-positive config values fall back to the default: 0 or -5 yields DEFAULT_PERIOD of
        // 25000, while 60000 is returned as is.
        return if (period > 0) {
            period
        } else {
            DEFAULT_PERIOD
        }
    }

    inner class GetCounterSubscriber : InternetResourceObserver<NewsCountBean>() {
        override fun onNext(count: NewsCountBean) {
            mService?.setNewCount(count.total)
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Error getting news counter", Exception("Error getting news counter", e))
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "Error getting news counter", Exception("Error getting news counter", e))
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Error getting news counter", Exception("Error getting news counter", e))
        }

        override fun onComplete() {

        }

        override fun onNoConnectionError() {

        }

        override fun onTimeoutError() {

        }

        override fun onNotExistingError() {

        }
    }

    companion object {
        val TAG = NewsfeedServicePresenter::class.java.simpleName
        const val DEFAULT_PERIOD: Long = 1000 * 25 // 25 sec
        const val KEY_REFRESH_NEWSFEED_PERIOD = "check_newsfeed_period"
    }
}
