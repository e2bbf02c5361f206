/*
 * Backs a searchable single-choice list of occupation types. It requests the types through the use
 * case, keeps the full list and a filtered copy, and reports the choice to the router when the
 * user leaves. The inner subscriber fills mTypes, and filterList rebuilds mFilteredTypes from the
 * current filter and tells the view to redraw. The view reads rows and selection state back
 * through getOccupationTypes and isSelected. A view must be subscribed before goBack is called.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import com.elrelio.phoenix.android.domain.bean.ListBean
import com.elrelio.phoenix.android.domain.bean.OccupationBean
import com.elrelio.phoenix.android.domain.usecase.GetOccupationTypesUseCase
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

class OccupationTypeSelectionPresenter(
    private val mGetOccupationTypesUseCase: GetOccupationTypesUseCase,
    private val mRouter: OccupationTypeSelectionContract.Router,
    private val mAnalyticsManager: AnalyticsManager,
    private val mLogger: Logger
) : BasePresenter(), OccupationTypeSelectionContract.Presenter {

    /**
     * Null between unsubscribe and the next subscribe; every callback reaches the view with ?., so
     * results arriving then still update the lists but nothing is redrawn.
     */
    private var mView: OccupationTypeSelectionContract.View? = null
    /**
     * Null until setFilter is first called, which means no filtering at all.
     */
    private var mFilter: String? = null
    /**
     * Null means nothing chosen, which goBack passes on to the router as a cancel.
     */
    private var mSelectedType: OccupationBean? = null
    private val mTypes = arrayListOf<OccupationBean>()
    /**
     * The same instance is returned by getOccupationTypes, so the view sees it change in place.
     */
    private val mFilteredTypes = arrayListOf<OccupationBean>()

    override fun subscribe(view: BaseContract.View?) {
        // The view must be non-null and implement the contract, otherwise this cast throws.
        mView = view as OccupationTypeSelectionContract.View
    }

    override fun unsubscribe(view: BaseContract.View?) {
        // Clears the reference only when the leaving view is the current one, so a late
        // unsubscribe from an old view cannot detach a newer one.
        if (mView == view) {
            mView = null
        }
    }

    override fun onViewAppeared(screen: CurrentScreen?) {
    }

    override fun retrieveOccupationTypes() {
        // Results and failures come back through GetOccupationTypesSubscriber below.
        mGetOccupationTypesUseCase.executeInternet(GetOccupationTypesSubscriber())
    }

    override fun getOccupationTypes(): ArrayList<OccupationBean> {
        return mFilteredTypes
    }

    override fun setFilter(filter: String) {
        mFilter = filter
        filterList()
    }

    override fun isSelected(item: OccupationBean): Boolean {
        return item == mSelectedType
    }

    /**
     * Rebuilds the visible list from mTypes. With a filter, it keeps labels that contain it,
     * ignoring case, so "eng" keeps "Engineer", and an empty filter keeps everything. With no
     * filter set yet, it copies all items.
     */
    private fun filterList() {
        mFilteredTypes.clear()
        mFilter?.let {
            mTypes.filterTo(mFilteredTypes) {
                // Every label must be non-null whenever a filter is set, or this throws.
                it.label!!.contains(mFilter!!, true)
            }
        } ?: mFilteredTypes.addAll(mTypes)
        mView?.notifyOccupationTypesRetrieved()
    }

    override fun goBack() {
        mRouter.goBack(mView!!, mSelectedType)
    }

    override fun setSelectedType(item: OccupationBean) {
        // The old selection is cleared before its row is notified, so that when the row rebinds,
        // isSelected already returns false for it.
        mSelectedType?.apply {
            val index = mFilteredTypes.indexOf(this)
            mSelectedType = null
            if (index >= 0) {
                mView?.notifySelectionChanged(index)
            }
        }
        mSelectedType = item
        // The index is -1 when the item is hidden by the filter, and then no row is notified. For
        // example, an old choice at row 2 and a new one at row 5 give notifySelectionChanged(2),
        // then notifySelectionChanged(5).
        val index = mFilteredTypes.indexOf(item)
        if (index >= 0) {
            mView?.notifySelectionChanged(index)
        }
    }

    inner class GetOccupationTypesSubscriber : InternetResourceObserver<ListBean<OccupationBean>>() {
        override fun onNext(types: ListBean<OccupationBean>) {
            // Replaces the full list, then reapplies the current filter so text already typed
            // still applies to the new data.
            mTypes.clear()
            mTypes.addAll(types.list)
            filterList()
        }

        override fun onTimeoutError() {
            // Timeouts share the generic error screen.
            mView?.showGenericError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onRequestError(e: Throwable) {
            // Wrapping the cause keeps the original stack trace in the logged exception.
            mLogger.error(TAG, "Failed to get occupation types", Exception("Failed to get occupation types", e))
            mView?.showGenericError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Failed to get occupation types", Exception("Failed to get occupation types", e))
            mView?.showServerError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Failed to get occupation types", Exception("Failed to get occupation types", e))
            mView?.showGenericError()
        }

        override fun onComplete() {}
    }

    companion object {
        private val TAG = OccupationTypeSelectionPresenter::class.java.simpleName
    }
}
