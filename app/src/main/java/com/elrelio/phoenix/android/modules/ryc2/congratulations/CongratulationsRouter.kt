/*
 * Turns the presenter's navigation requests into Android screen changes. Each method packs the
 * block list, position, header and status values into an Intent under the same four keys. It then
 * starts the target activity (the questions screen or the company review), sets a bottom-entry
 * transition and finishes the current activity.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations

import android.content.Intent
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseRouter
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity

class CongratulationsRouter() : BaseRouter(), CongratulationsContract.Router {

    override fun goToNextBlock(view: CongratulationsContract.View?, blockList: java.util.ArrayList<BlockBean>, position: Int, statusValues:ArrayList<ValueBean>, header: RycBean) {
        val intent = Intent(getActivity(view), QuestionsActivity::class.java)
        intent.putExtra("questions", blockList)
        intent.putExtra("position", position)
        intent.putExtra("header", header)
        intent.putExtra("values", statusValues)
        getActivity(view)?.startActivity(intent)
        // overridePendingTransition applies to the startActivity call just made, so it has to come
        // after that call.
        getActivity(view).overridePendingTransition(R.anim.animation_enter_bottom, R.anim.no_animation)
        // Finishing removes this screen from the back stack, so pressing Back on the next screen
        // does not come back here.
        getActivity(view)?.finish()
    }

    override fun goToReview(view: CongratulationsContract.View?,blockList: java.util.ArrayList<BlockBean>, position: Int, statusValues:ArrayList<ValueBean>, header: RycBean) {
        val intent = Intent(getActivity(view), CompanyReviewActivity::class.java)
        intent.putExtra("questions", blockList)
        // Here the position is the presenter's REVIEW index, which is -1 when the list has no
        // REVIEW block.
        intent.putExtra("position", position)
        intent.putExtra("header", header)
        intent.putExtra("values", statusValues)
        getActivity(view).startActivity(intent)
        getActivity(view).overridePendingTransition(R.anim.animation_enter_bottom, R.anim.no_animation)
        getActivity(view)?.finish()
    }

}
