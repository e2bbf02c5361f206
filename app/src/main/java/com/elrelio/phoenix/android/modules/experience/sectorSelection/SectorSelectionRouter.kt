/*
 * Closes the sector picker and returns its outcome to the caller. A picked sector is returned with
 * RESULT_OK under SECTOR_RESULT, and no selection returns RESULT_CANCELED.
 */
package com.elrelio.phoenix.android.modules.experience.sectorSelection

import android.app.Activity
import android.content.Intent
import com.elrelio.phoenix.android.domain.bean.CompanySectorBean
import com.elrelio.phoenix.android.modules.core.BaseRouter

class SectorSelectionRouter : BaseRouter(), SectorSelectionContract.Router {

    override fun goBack(view: SectorSelectionContract.View, bean: CompanySectorBean?) {
        val result = Intent()

        if (bean == null) {
            getActivity(view)!!.setResult(Activity.RESULT_CANCELED, result)
        } else {
            result.putExtra(SectorSelectionContract.SECTOR_RESULT, bean)
            getActivity(view)!!.setResult(Activity.RESULT_OK, result)
        }

        // The result must be set before finish, or the caller would not receive it.
        getActivity(view)!!.finish()
    }
}
