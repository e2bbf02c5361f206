/*
 * Holds the full sector list loaded by the use case, a filtered list that the adapter reads
 * directly, the current filter text and the selected sector. Calling retrieveSectors starts a
 * network load, and its onNext replaces the full list and refilters it. setFilter refilters the
 * stored list without reloading it. Each refilter ends by telling the view to redraw. The
 * selection is kept as an object, so it survives filter changes, and goBack hands it to the
 * router.
 */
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

    /**
     * Callbacks use ?. so results that arrive with no view attached are still stored and are shown
     * after the next redraw, but goBack requires a subscribed view.
     */
    private var mView: SectorSelectionContract.View? = null
    private val mSectors: ArrayList<CompanySectorBean> = ArrayList()
    /**
     * getSectors returns this same instance, so it is cleared and refilled rather than replaced,
     * and the adapter always sees the current contents.
     */
    private val mFilteredSectors: ArrayList<CompanySectorBean> = ArrayList()
    /**
     * A null filter means no filtering, which is the state until setFilter is first called.
     */
    private var mFilter: String? = null
    private var mSelectedSector: CompanySectorBean? = null

    override fun onViewAppeared(screen: CurrentScreen?) {

    }

    override fun subscribe(view: BaseContract.View?) {
        // Unsubscribe clears the view only when it is the same one that subscribed, so a newer
        // view that subscribed first is not dropped.
        mView = view as SectorSelectionContract.View
    }

    override fun unsubscribe(view: BaseContract.View?) {
        if (mView == view) {
            mView = null
        }
    }

    override fun retrieveSectors() {
        mGetSectorsUseCase.executeInternet(GetSectorsSubscriber())
    }

    override fun getSectors(): ArrayList<CompanySectorBean> {
        return mFilteredSectors
    }


    inner class GetSectorsSubscriber : InternetResourceObserver<ListBean<CompanySectorBean>>() {

        override fun onNext(sectors: ListBean<CompanySectorBean>) {
            mSectors.clear()
            // The loaded list replaces the old one, so repeated loads never duplicate entries.
            mSectors.addAll(sectors.list)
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

        /**
         * Timeouts are shown as a generic error without being logged, while server and request
         * failures are logged.
         */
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
        mFilteredSectors.clear()

        // An empty string filter also keeps every sector, because every label contains an empty
        // string.
        if (mFilter == null) {
            mFilteredSectors.addAll(mSectors)
        } else {
            for (sector in mSectors) {
                // The match is a case-insensitive substring test, so the filter "tech" keeps a
                // label such as "Biotech".
                if (sector.label!!.contains(mFilter!!, true)) {
                    mFilteredSectors.add(sector)
                }
            }
        }

        mView?.notifySectorsRetrieved()
    }

    override fun goBack() {
        mRouter.goBack(mView!!, mSelectedSector)
    }

    override fun setSelectedSector(item: CompanySectorBean) {
        if (mSelectedSector != null) {
            // The old sector is looked up in the filtered list, and it may be absent from that
            // list when a filter hides it. In that case indexOf returns -1 and no redraw is
            // requested.
            val oldIndex = mFilteredSectors.indexOf(mSelectedSector!!)
            mSelectedSector = null

            if (oldIndex >= 0) {
                mView?.notifySelectionChanged(oldIndex)
            }
        }

        mSelectedSector = item

        // Re-selecting the already selected sector notifies the same index twice. Finding nothing
        // clears any other row's check.
        val newIndex = mFilteredSectors.indexOf(mSelectedSector!!)
        if (newIndex >= 0) {
            mView?.notifySelectionChanged(newIndex)
        }
    }

    override fun isSelected(item: CompanySectorBean): Boolean {
        // This uses equals, the same comparison indexOf uses above, so check marks and notified
        // indices agree.
        return item == mSelectedSector
    }

    companion object {
        private val TAG = SectorSelectionPresenter::class.java.simpleName
    }
}
