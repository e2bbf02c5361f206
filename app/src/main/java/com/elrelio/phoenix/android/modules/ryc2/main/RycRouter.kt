/*
 * Opens the screens that follow the main RYC view: a tutorial overlay, the question flow and the
 * company review. Each method builds an explicit Intent for its target activity, packs the header,
 * blocks and related state as extras under string keys, starts it through the view's host activity
 * and replaces the default transition. Only the tutorial is started for a result, returned to the
 * caller under the given request code.
 */
package com.elrelio.phoenix.android.modules.ryc2.main

import android.content.Intent
import android.net.Uri

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseRouter
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity

import java.util.ArrayList

class RycRouter : BaseRouter(), RycContract.Router {
    /**
     * The background URI and block height go to the tutorial so it can lay itself over the current
     * screen.
     */
    override fun launchTuto(v: RycContract.View?, uri: Uri, header: RycBean?, blockList: ArrayList<BlockBean>, blockHeight: Int, requestCode: Int) {
        val intent = Intent(getActivity(v), TutorialActivity::class.java)
        intent.putExtra("background", uri)
        intent.putExtra("header", header)
        intent.putExtra("blocks", blockList)
        intent.putExtra("block_height", blockHeight)
        startActivityForResult(v, intent, requestCode)
        // Android applies a pending transition only right after the start call, so this must stay
        // next to it; no_animation on both sides shows the tutorial instantly.
        getActivity(v).overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    override fun goToQuestions(v: RycContract.View?, blocks: ArrayList<BlockBean>, position: Int, statusValues: ArrayList<ValueBean>, header: RycBean, question: QuestionBean?) {
        val intent = Intent(getActivity(v), QuestionsActivity::class.java)
        intent.putExtra("questions", blocks)
        intent.putExtra("position", position)
        intent.putExtra("header", header)
        intent.putExtra("values", statusValues)
        // The question extra is put only when given, so the receiver finds no "question" key
        // instead of a null value.
        if (question != null) {
            intent.putExtra("question", question)
        }
        getActivity(v)?.startActivity(intent)
        getActivity(v).overridePendingTransition(R.anim.animation_enter_bottom, R.anim.no_animation)
    }

    /**
     * Sends the same keys as goToQuestions minus the single question.
     */
    override fun goToReview(v: RycContract.View?, blocks: ArrayList<BlockBean>, position: Int, statusValues: ArrayList<ValueBean>, header: RycBean) {
        val intent = Intent(getActivity(v), CompanyReviewActivity::class.java)
        intent.putExtra("questions", blocks)
        intent.putExtra("position", position)
        intent.putExtra("header", header)
        intent.putExtra("values", statusValues)
        getActivity(v).startActivity(intent)
        getActivity(v).overridePendingTransition(R.anim.animation_enter_bottom, R.anim.no_animation)
    }
}
