/*
 * Declares the view, presenter and router roles of the sector picker screen, plus the key under
 * which the chosen sector is returned.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection

import com.elrelio.phoenix.android.domain.bean.CompanySectorBean
import com.elrelio.phoenix.android.modules.core.BaseContract

interface SectorSelectionContract {
    interface View : BaseContract.View {
        fun notifySelectionChanged(position: Int)
        fun notifySectorsRetrieved()

        fun showGenericError()
        fun showNoConnectionError()
        fun showNotExistingError()
        fun showServerError()
    }

    interface Presenter : BaseContract.Presenter {
        fun getSectors(): ArrayList<CompanySectorBean>
        fun retrieveSectors()
        fun setFilter(filter: String)

        fun goBack()

        fun setSelectedSector(sector: CompanySectorBean)
        fun isSelected(sector: CompanySectorBean): Boolean
    }

    interface Router : BaseContract.Router {
        /**
         * A null selection means nothing was picked, and the router then returns a cancelled
         * result with no extra.
         */
        fun goBack(view: SectorSelectionContract.View, selection: CompanySectorBean?)
    }

    companion object {

        /**
         * The router uses this as the Intent extra key when it returns a picked sector with
         * RESULT_OK.
         */
        const val SECTOR_RESULT = "occupation_type_result"
    }
}
