/*
 * Drives the rating screen for one block of survey questions. The caller supplies the blocks, the
 * current position, the header and the values; after that, each answer or deletion is applied to
 * the question at once, shown in the view, and sent through a use case. A single in-progress flag
 * allows only one request at a time, and taps made while a request runs are dropped. The inner
 * subscribers either roll the question back and show an error, or on completion recompute the
 * block's completion percentage. setBlocksAndPosition and setInfo must run before the question and
 * answer methods, because those read the lateinit fields.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import com.elrelio.phoenix.android.domain.bean.ryc.AnswerBean
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.company.DeleteAnswerUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostSurveyAnswerUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen
import icepick.State

class QuestionsPresenter(internal val postSurveyAnswerUseCase: PostSurveyAnswerUseCase,
                         internal val deleteAnswerUseCase: DeleteAnswerUseCase,
                         internal val router: QuestionsContract.Router,
                         val mAnalyticsManager: AnalyticsManager,
                         internal val logger: Logger) : BasePresenter(), QuestionsContract.Presenter {
    /**
     * Held only between subscribe and unsubscribe. Calls that reach it through ?. are skipped once
     * it is cleared, so late request results are not shown.
     */
    private var mView: QuestionsContract.View? = null
    lateinit private var mHeader: RycBean
    @State
    lateinit var mValues: ArrayList<ValueBean>
    @State
    lateinit var mBlockList: ArrayList<BlockBean>
    /**
     * Index into mBlockList that selects the current block for every question and completion
     * lookup.
     */
    @State
    @JvmField
    var mPosition: Int = 0
    /**
     * Set when a request starts and cleared by refreshCompletion or by any error callback, so a
     * second answer or delete cannot start before the first ends.
     */
    private var mInProgress = false

    override fun subscribe(view: BaseContract.View) {
        mView = view as QuestionsContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Clears the view only if it is the one that subscribed, so an older view unsubscribing
        // late does not detach a newer one.
        if (view == mView) {
            mView = null
        }
    }

    override fun onViewAppeared(screen: CurrentScreen) {
        TODO("not implemented")
    }

    /**
     * Set to true after each successful answer or delete; it is not read in this class.
     */
    @State
    @JvmField
    var mModified: Boolean = false

    override fun setBlocksAndPosition(blocks: ArrayList<BlockBean>, mPosition: Int) {
        // The parameter shadows the field, hence the explicit this.
        this.mPosition = mPosition
        mBlockList = blocks
    }

    /**
     * Throws if the current block's questionList is null.
     */
    override fun getQuestions(): ArrayList<QuestionBean> = mBlockList[mPosition].questionList!!

    override fun setInfo(header: RycBean, values: ArrayList<ValueBean>) {
        mHeader = header
        mValues = values
    }

    override fun onRateClicked() {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyEvent("ryc_notation_categories"))
    }

    override fun getBlockTitle(): Int {
        return mBlockList[mPosition].title
    }

    override fun goToCongratulation() {
        // Needs a subscribed view because of the !!. It passes the same block list, now holding
        // the updated completion values.
        router.goToCongratulation(mView!!, mBlockList, mPosition, mValues, mHeader)
    }

    /**
     * Recomputes the completion percentage of the current block and marks it checked when fully rated
     */
    private fun refreshCompletion() {
        var rated = 0
        // Counts questions with a value of 0 or above; -1 means unanswered.
        for (questionBean in mBlockList[mPosition].questionList!!) {
            if (questionBean.answerValue >= 0) {
                rated++
            }
        }

        // Integer percentage that truncates toward zero. For example, 3 of 4 rated gives 300 / 4 =
        // 75, and 2 of 3 gives 200 / 3 = 66. The question list must not be empty.
        mBlockList[mPosition].completion = rated * 100 / mBlockList[mPosition].questionList!!.size
        mBlockList[mPosition].isChecked = mBlockList[mPosition].completion == 100

        mModified = true
        // Releases the in-progress guard on success; the error callbacks release it themselves.
        mInProgress = false

    }

    override fun getQuestionIndex(questionBean: QuestionBean): Int {
        // Matches by id rather than by object identity, and returns -1 when no question has that
        // id.
        for (question in mBlockList[mPosition].questionList!!) {
            if (question.id == questionBean.id) {
                return mBlockList[mPosition].questionList!!.indexOf(question)
            }
        }
        return -1
    }

    override fun answerQuestion(questionBean: QuestionBean, answer: Int) {
        // Taps made while a request runs are ignored, not queued.
        if (!mInProgress) {
            mInProgress = true
            // Kept so that a failed request can restore the old value.
            val previous = questionBean.answerValue!!
            // updateAnswers is given both the old and the new value before answerValue is
            // overwritten. The request then sends questionBean.answer as it stands after this
            // update.
            questionBean.updateAnswers(previous, answer)
            questionBean.answerValue = (answer)

            mView?.showAnswer(questionBean)
            postSurveyAnswerUseCase.executeInternet(
                    AnswerSurveySubscriber(questionBean, previous),
                    PostSurveyAnswerUseCase.Params(mHeader.companyId,
                            questionBean.id, mHeader.raterId, questionBean.answer))
        }
    }

    override fun deleteAnswer(questionBean: QuestionBean) {

        if (!mInProgress) {
            mInProgress = true
            val previous = questionBean.answerValue
            // Captured before answerId is cleared, because the delete request and any rollback
            // need it.
            val previousAnswerId = questionBean.answerId
            // -1 marks the question as unanswered, which refreshCompletion does not count because
            // it counts only values of 0 and above.
            questionBean.updateAnswers(previous, -1)
            questionBean.answerId = null
            questionBean.answerValue = -1

            mView?.showAnswer(questionBean)
            deleteAnswerUseCase.executeInternet(
                    DeleteAnswerSubscriber(questionBean, previous, previousAnswerId),
                    DeleteAnswerUseCase.Params(mHeader.companyId, questionBean.id,
                            previousAnswerId, mHeader.raterId))
        }
    }

    /**
     * Remembers the value from before the change so that every failure path can undo it.
     */
    inner class AnswerSurveySubscriber(private val question: QuestionBean, private val previousAnswer: Int) : InternetResourceObserver<AnswerBean>() {

        override fun onNext(surveyAnswerBean: AnswerBean) {
            // Stores the returned id only when the question had none yet, so a later update keeps
            // the id it already holds.
            if (question.answerId == null) {
                question.answerId = surveyAnswerBean.id
            }
        }

        /**
         * Each failure callback restores the previous value, redraws the question, shows a message
         * for its kind of error and releases the guard. Only some of them log.
         */
        override fun onError(e: Throwable) {
            logger.error(TAG, "Error rating", Exception("Error rating", e))
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showGenericError()
            mInProgress = false
        }

        /**
         * The completion refresh happens only here, on success, after onNext has stored any id.
         */
        override fun onComplete() {
            refreshCompletion()
        }

        override fun onNoConnectionError() {
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showNoConnectionError()
            mInProgress = false
        }

        override fun onServerError(e: Throwable) {
            logger.error(TAG, "Error rating", Exception("Error rating", e))
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showServerError()
            mInProgress = false
        }

        override fun onNotExistingError() {
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showNotExistingError()
            mInProgress = false
        }

        override fun onRequestError(e: Throwable) {
            logger.error(TAG, "Error rating", Exception("Error rating", e))
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showGenericError()
            mInProgress = false
        }

        override fun onTimeoutError() {
            resetAnswer(question, previousAnswer)
            mView?.showAnswer(question)
            mView?.showGenericError()
            mInProgress = false
        }

        /**
         * Uses the same order as answerQuestion: updateAnswers receives the current and the
         * restored value before answerValue changes.
         */
        private fun resetAnswer(bean: QuestionBean, previous: Int) {
            bean.updateAnswers(bean.answerValue, previous)
            bean.answerValue = (previous)
        }

    }

    inner class DeleteAnswerSubscriber(private val questionBean: QuestionBean, private val previousAnswerValue: Int, private val previousAnswerId: String) : InternetResourceObserver<Void>() {

        /**
         * The Void response carries nothing to apply.
         */
        override fun onNext(t: Void) {
            // No op
        }

        override fun onError(e: Throwable) {
            logger.error(TAG, "Error deleting answer", Exception("Error deleting answer", e))
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showGenericError()
            mInProgress = false
        }

        /**
         * A successful delete leaves the value at -1, so the recount no longer includes this
         * question.
         */
        override fun onComplete() {
            refreshCompletion()
        }

        override fun onNoConnectionError() {
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showNoConnectionError()
            mInProgress = false
        }

        override fun onServerError(e: Throwable) {
            logger.error(TAG, "Error deleting answer", Exception("Error deleting answer", e))
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showServerError()
            mInProgress = false
        }

        override fun onNotExistingError() {
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showNotExistingError()
            mInProgress = false
        }

        override fun onRequestError(e: Throwable) {
            logger.error(TAG, "Error deleting answer", Exception("Error deleting answer", e))
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showGenericError()
            mInProgress = false
        }

        override fun onTimeoutError() {
            resetAnswer(questionBean, previousAnswerId, previousAnswerValue)
            mView?.showAnswer(questionBean)
            mView?.showGenericError()
            mInProgress = false
        }

        /**
         * Also restores answerId, which deleteAnswer set to null before sending the request.
         */
        private fun resetAnswer(bean: QuestionBean, previousAnswerId: String, previousValue: Int) {
            bean.updateAnswers(bean.answerValue, previousValue)
            bean.answerValue = (previousValue)
            bean.answerId = previousAnswerId
        }

    }

    /**
     * Tag passed to every logger.error call in both subscribers.
     */
    private val TAG = QuestionsPresenter::class.java.simpleName
}
