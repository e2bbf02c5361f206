/*
 * Moves from the questions screen to the congratulations screen. It packs the blocks, current
 * position, header and answer values into Intent extras under fixed string keys, then replaces the
 * current activity.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.content.Intent

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseRouter
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity

class QuestionsRouter : BaseRouter(), QuestionsContract.Router {
    override fun goToCongratulation(view: QuestionsContract.View, blocks: ArrayList<BlockBean>, position: Int, values: ArrayList<ValueBean>, header: RycBean) {
        val intent = Intent(getActivity(view), CongratulationsActivity::class.java)
        // The receiving screen must read these exact key names to get the data back.
        intent.putExtra("questions", blocks)
        intent.putExtra("position", position)
        intent.putExtra("header", header)
        intent.putExtra("values", values)
        getActivity(view).startActivity(intent)
        // The transition must be set right after startActivity to apply to this switch. Finish
        // then drops the questions screen, so Back does not return to it.
        getActivity(view).overridePendingTransition(R.anim.no_animation, R.anim.animation_leave_bottom)
        getActivity(view).finish()
    }


}
