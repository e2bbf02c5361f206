/*
 * Declares the MVP roles of the questions screen. The View shows a question's answer and one of
 * four kinds of error. The Presenter owns the question list, records or removes answers, and asks
 * the Router to move on to the congratulation screen.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseContract

interface QuestionsContract {

    companion object {
        const val EXTRA_BLOCK = "block"
    }

    interface Router: BaseContract.Router {

        /**
         * Receives the block list, the current position, the status values and the survey bean,
         * so the next screen can carry on from there.
         */
        fun goToCongratulation(view: QuestionsContract.View,
                               blocks: ArrayList<BlockBean>,
                               position: Int,
                               statusValues: ArrayList<ValueBean>,
                               ryc: RycBean)
    }

    interface Presenter: BaseContract.Presenter {
        fun onRateClicked()
        fun getQuestions(): ArrayList<QuestionBean>
        fun getBlockTitle(): Int
        fun answerQuestion(question: QuestionBean, answer: Int)
        fun deleteAnswer(question: QuestionBean)
        /**
         * Gives a question's position in the getQuestions list, the same index QuestionsAdapter
         * stores in each page's arguments.
         */
        fun getQuestionIndex(question: QuestionBean): Int
        fun setBlocksAndPosition(blocks: ArrayList<BlockBean>, currentPosition: Int)
        fun setInfo(ryc: RycBean, statusValues: ArrayList<ValueBean>)
        /**
         * Takes no arguments, unlike the router call. The blocks, position, survey bean and status
         * values that call takes match what setBlocksAndPosition and setInfo receive.
         */
        fun goToCongratulation()
    }

    interface View: BaseContract.View {
        fun showAnswer(question: QuestionBean)
        fun showNoConnectionError()
        fun showGenericError()
        fun showNotExistingError()
        fun showServerError()
    }
}
