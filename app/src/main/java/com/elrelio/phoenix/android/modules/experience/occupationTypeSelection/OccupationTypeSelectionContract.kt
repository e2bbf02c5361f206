/*
 * Contract for the occupation type picker. The presenter owns the loaded list, the filter and the
 * selection; the view only shows errors and redraws when notified; the router leaves the screen
 * with an optional chosen bean.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import com.elrelio.phoenix.android.domain.bean.OccupationBean
import com.elrelio.phoenix.android.modules.core.BaseContract

import java.util.ArrayList

interface OccupationTypeSelectionContract {

    companion object {

        const val OCCUPATION_TYPE_RESULT = "occupation_type_result"
    }

    interface Router : BaseContract.Router {

        /**
         * View here means the nested contract View, because android.view.View is not imported.
         */
        fun goBack(view: View, experienceBean: OccupationBean?)

    }

    interface View : BaseContract.View {

        fun showNotExistingError()

        fun showServerError()

        fun showGenericError()

        fun showNoConnectionError()

        fun notifyOccupationTypesRetrieved()

        fun notifySelectionChanged(index: Int)

    }

    interface Presenter : BaseContract.Presenter {

        fun retrieveOccupationTypes()

        /**
         * The adapter indexes this list by row position, so its size must equal the count the view
         * last drew.
         */
        fun getOccupationTypes(): ArrayList<OccupationBean>

        fun goBack()

        fun setSelectedType(occupationBean: OccupationBean)

        fun isSelected(occupationBean: OccupationBean): Boolean

        fun setFilter(filter: String)

    }

}
