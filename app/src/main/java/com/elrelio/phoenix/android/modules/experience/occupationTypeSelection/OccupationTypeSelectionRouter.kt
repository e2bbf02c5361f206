/*
 * Closes the occupation type screen. It returns the chosen OccupationBean under the
 * "occupation_type_result" extra with RESULT_OK, or an empty intent with RESULT_CANCELED when
 * nothing was chosen.
 */
package com.elrelio.phoenix.android.modules.experience.occupationTypeSelection

import android.app.Activity
import android.content.Intent

import com.elrelio.phoenix.android.domain.bean.OccupationBean
import com.elrelio.phoenix.android.modules.core.BaseRouter

class OccupationTypeSelectionRouter : BaseRouter(), OccupationTypeSelectionContract.Router {

    override fun goBack(view: OccupationTypeSelectionContract.View, bean: OccupationBean?) {
        val result = Intent()

        if (bean != null) {
            result.putExtra("occupation_type_result", bean)
            getActivity(view)!!.setResult(Activity.RESULT_OK, result)
        } else {
            getActivity(view)!!.setResult(Activity.RESULT_CANCELED, result)
        }
        // The activity is finished in both cases; getActivity must give a non-null activity for
        // this view each time.
        getActivity(view)!!.finish()
    }
}
