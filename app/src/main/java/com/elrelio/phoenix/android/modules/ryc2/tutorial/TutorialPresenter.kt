/*
 * Holds the tutorial screen's state: the header and block list passed to setInfo, and a display
 * type string set by the show methods, which the list adapter reads back on each bind. A view
 * attaches with subscribe and detaches with unsubscribe, and setInfo asks an attached view to show
 * the note tutorial. saveTutoHasBeenPlayed runs the use case with an observer that only logs
 * errors.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.usecase.company.SetRycTutoDisplayedUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

import io.reactivex.observers.ResourceObserver

/**
 * Implementation of [TutorialContract.Presenter] for tutorial feature
 *
 * @property [mSetRycTutoDisplayedUseCase] usecase to set if tuto has been displayed
 * @property [mAnalyticsManager] manager to set analitics
 * @property [mLogger] to log
 */
class TutorialPresenter(
        private val mSetRycTutoDisplayedUseCase: SetRycTutoDisplayedUseCase,
        private val mAnalyticsManager: AnalyticsManager,
        private val mLogger: Logger
) : BasePresenter(), TutorialContract.Presenter {

    private var mView: TutorialContract.View? = null
    /**
     * Stays null until a show method runs, and with a null type the adapter hides every block.
     */
    private var mShow: String? = null

    private lateinit var mHeader: RycBean
    /**
     * Must be set through setInfo before getBlockList, which throws on an uninitialized lateinit.
     */
    private lateinit var mBlocks: ArrayList<BlockBean>

    override fun unsubscribe(view: BaseContract.View?) {
        // Only the attached view clears the reference, so a late unsubscribe from an old view
        // leaves a newer one attached.
        if (mView == view) {
            mView = null
        }
    }

    override fun onViewAppeared(currentScreen: CurrentScreen?) {
        TODO("not implemented")
    }

    override fun subscribe(view: BaseContract.View?) {
        // A null view passes the nullable cast; any other type throws ClassCastException.
        mView = view as TutorialContract.View?
    }

    override fun saveTutoHasBeenPlayed() {
        mSetRycTutoDisplayedUseCase.execute(SetRycTutoSubscriber())
    }

    override fun setInfo(header: RycBean, blocks: ArrayList<BlockBean>) {
        mHeader = header
        mBlocks = blocks
        // With no view attached the data is still stored, but no note tutorial is shown.
        if (mView != null) {
            mView?.showNoteTuto()
        }
    }

    /**
     * Reading before setInfo returns null, as the lateinit field is not yet set.
     */
    override fun getHeader(): RycBean? = if (::mHeader.isInitialized) mHeader else null

    override fun getBlockList(): ArrayList<BlockBean> = mBlocks


    override fun showReview() {
        mShow = TutorialContract.Presenter.TYPE_REVIEW
    }

    override fun showOthers() {
        mShow = TutorialContract.Presenter.TYPE_OTHERS
    }

    override fun showFirst100() {
        mShow = TutorialContract.Presenter.TYPE_FIRST_100
    }

    override fun showNone() {
        mShow = TutorialContract.Presenter.TYPE_NONE
    }

    override fun getTypeToShow(): String? = mShow

    /**
     * [ResourceObserver] wrapper for set tuto
     */
    private inner class SetRycTutoSubscriber : ResourceObserver<Void>() {

        override fun onNext(t: Void) {
            // Nothing
        }

        override fun onError(e: Throwable) {
            // The cause is wrapped in a new exception carrying the same message before it is
            // logged under TAG.
            mLogger.error(TAG, "Error setting tutorial displayed", Exception("Error setting tutorial displayed", e))
        }

        override fun onComplete() {
            // Nothing
        }

    }

    companion object
    {
        // The class's simple name, used as the log tag for the observer's errors.
        private var TAG: String = TutorialPresenter::class.java.simpleName
    }
}
