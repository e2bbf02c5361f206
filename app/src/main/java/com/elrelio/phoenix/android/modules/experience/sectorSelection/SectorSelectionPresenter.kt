package com.elrelio.phoenix.android.modules.experience.sectorSelection

import com.elrelio.phoenix.android.domain.bean.CompanySectorBean
import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.usecase.GetSectorsUseCase
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

class SectorSelectionPresenter(private val mGetSectorsUseCase: GetSectorsUseCase,
                               private val mRouter: SectorSelectionContract.Router,
                               private val mAnalyticsManager: AnalyticsManager,
                               private val mLogger: Logger) :
        BasePresenter(), SectorSelectionContract.Presenter {

    private var mView: SectorSelectionContract.View? = null
    /**
     * Full list from the last successful fetch; the filter never changes it.
     */
    private val mTypes: ArrayList<CompanySectorBean> = ArrayList()
    /**
     * Cleared and refilled in place, never replaced, because the adapter keeps reading this same
     * instance.
     */
    private val mFilteredTypes: ArrayList<CompanySectorBean> = ArrayList()
    /**
     * Null keeps every sector; an empty filter matches every sector too.
     */
    private var mFilter: String? = null
    private var mSelectedType: CompanySectorBean? = null

    override fun onViewAppeared(screen: CurrentScreen?) {

    }

    override fun subscribe(view: BaseContract.View?) {
        // Throws if the view is not a SectorSelectionContract.View.
        mView = view as SectorSelectionContract.View
    }

    override fun unsubscribe(view: BaseContract.View?) {
        // Detaches only the view that is attached, so a stale unsubscribe cannot drop a newer
        // view.
        if (mView == view) {
            mView = null
        }
    }

    override fun retrieveSectors() {
        mGetSectorsUseCase.executeInternet(GetSectorsSubscriber())
    }

    override fun getSectors(): ArrayList<CompanySectorBean> {
        return mFilteredTypes
    }


    inner class GetSectorsSubscriber : InternetResourceObserver<ListBean<CompanySectorBean>>() {

        /**
         * The filter is reapplied after each fetch, so text entered before data arrives still
         * applies.
         */
        override fun onNext(types: ListBean<CompanySectorBean>) {
            mTypes.clear()
            mTypes.addAll(types.list)
            filterList()
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Failed to get sectors", Exception("Failed to get sectors", e))
            mView?.showServerError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Failed to get sectors", Exception("Failed to get sectors", e))
            mView?.showGenericError()
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "Failed to get sectors", Exception("Failed to get sectors", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onComplete() {

        }
    }

    override fun setFilter(filter: String) {
        mFilter = filter
        filterList()
    }

    private fun filterList() {
        mFilteredTypes.clear()

        if (mFilter == null) {
            mFilteredTypes.addAll(mTypes)
        } else {
            for (type in mTypes) {
                // Case-insensitive substring match; every label must be non-null or this throws.
                if (type.label!!.contains(mFilter!!, true)) {
                    mFilteredTypes.add(type)
                }
            }
        }

        mView?.notifySectorsRetrieved()
    }

    override fun goBack() {
        // Requires an attached view; a null selection is returned as a cancel.
        mRouter.goBack(mView!!, mSelectedType)
    }

    override fun setSelectedSector(item: CompanySectorBean) {
        if (mSelectedType != null) {
            // Returns -1 when the current filter hides the old selection; no refresh is sent then.
            val oldIndex = mFilteredTypes.indexOf(mSelectedType!!)
            // Cleared before the notify so the old row rebinds without its tick.
            mSelectedType = null

            if (oldIndex >= 0) {
                mView?.notifySelectionChanged(oldIndex)
            }
        }

        mSelectedType = item

        val newIndex = mFilteredTypes.indexOf(mSelectedType!!)
        if (newIndex >= 0) {
            mView?.notifySelectionChanged(newIndex)
        }
    }

    override fun isSelected(item: CompanySectorBean): Boolean {
        // Relies on the bean's equals, the same check indexOf uses.
        return item == mSelectedType
    }

    companion object {
        private val TAG = SectorSelectionPresenter::class.java.simpleName
    }
}
