/*
 * Navigates away from the company review screen, either to the congratulations screen with the
 * review data or back by closing the screen. Both paths play the same exit animation and finish
 * the current activity, so the review screen leaves the back stack.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import android.content.Intent

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseRouter
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity

import java.util.ArrayList

class CompanyReviewRouter : BaseRouter(), CompanyReviewContract.Router{

    override fun goToCongratulation(view: CompanyReviewContract.View, blocks: ArrayList<BlockBean>, position: Int, values : ArrayList<ValueBean>, header : RycBean) {
        val intent = Intent(getActivity(view), CongratulationsActivity::class.java);
        // The blocks are put under the key "questions", not "blocks", so the receiving screen has
        // to read them by that name.
        intent.putExtra("questions", blocks);
        intent.putExtra("position", position);
        intent.putExtra("header", header);
        intent.putExtra("values", values);
        getActivity(view).startActivity(intent);
        // This runs after startActivity so that the no_animation and animation_leave_bottom
        // resources apply to this transition.
        getActivity(view).overridePendingTransition(R.anim.no_animation, R.anim.animation_leave_bottom);
        // The review screen is finished, so pressing back on the congratulations screen does not
        // return to it.
        getActivity(view).finish();
    }

    override fun goBack(view: CompanyReviewContract.View) {
        getActivity(view).overridePendingTransition(R.anim.no_animation, R.anim.animation_leave_bottom);
        getActivity(view).finish();
    }
}
