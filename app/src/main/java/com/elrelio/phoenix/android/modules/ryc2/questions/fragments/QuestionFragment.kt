/*
 * Base class for single-question screens: a subclass passes its inflated view to
 * initQuestionFragment, which injects the presenter, binds views, takes the question at the
 * argument index from the presenter's list and renders it. Subclasses supply the three abstract
 * rendering hooks, and the base picks between filling and resetting from the question's
 * answerValue, both at setup and when showAnswer delivers an update. Rate taps go to the
 * presenter, and two measuring methods report chart and free heights.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsContract

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

abstract class QuestionFragment : BaseFragment() {

    companion object {
        const val EXTRA_QUESTION = "question"
        const val EXTRA_TITLE = "title"
    }

    var mQuestionBean: QuestionBean? = null
    @BindView(R.id.test_view) lateinit var mTestView: View
    @BindView(R.id.label_ryc2_question_fragment_title) lateinit var mTitle: TextView
    @BindView(R.id.label_ryc2_question_question) lateinit var mQuestion: TextView
    @BindView(R.id.cl_ryc2_question_fragment_cover_bottom) lateinit var mCoverBottom: View
    @BindView(R.id.ll_ryc2_question_fragment_slide_ups_chart) lateinit var mChart: View
    @BindView(R.id.tv_ryc2_question_fragment_slide_ups_chart_title) lateinit var mChartTitle: View
    @Inject lateinit var mPresenter: QuestionsContract.Presenter

    fun initQuestionFragment(view: View) {
        // Injection and binding must come first, because mPresenter and every bound view are used
        // below.
        AndroidSupportInjection.inject(this)
        mUnbinder = ButterKnife.bind(this, view)

        mTitle.text = arguments?.getString(EXTRA_TITLE)
        // getInt gives 0 when the key is absent; the index is null only when arguments is null,
        // and then the !! below throws.
        val questionIndex = arguments?.getInt(EXTRA_QUESTION)
        mQuestionBean = mPresenter.getQuestions()[questionIndex!!]
        mQuestion.text = mQuestionBean!!.label
        initQuestion()
        // A negative answerValue marks an unanswered question, e.g. 3 fills the answer while -1
        // resets.
        if (mQuestionBean!!.answerValue >= 0) {
            fillAnsweredQuestion(mQuestionBean!!.answerValue)
        } else {
            resetQuestion()
        }
        val params = mCoverBottom.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = context!!.resources.getDimensionPixelSize(R.dimen.ryc_background) -
                (activity as BaseActivity).actionBarHeight - (activity as BaseActivity).statusBarHeight - 2
    }

    abstract fun initQuestion()

    abstract fun fillAnsweredQuestion(value: Int)

    abstract fun resetQuestion()

    /**
     * Tapping the stored value again deletes the answer; any other value replaces it.
     */
    fun onRateClicked(value: Int) {
        mPresenter.onRateClicked()

        if (mQuestionBean!!.answerValue == null || value != mQuestionBean!!.answerValue) {
            mPresenter.answerQuestion(mQuestionBean!!, value)
        } else {
            mPresenter.deleteAnswer(mQuestionBean!!)
        }
    }

    fun showAnswer(question: QuestionBean) {
        // Only the fragment whose question matches reacts, so updates for other questions are
        // ignored.
        if (mQuestionBean == question) {
            if (question.answerValue >= 0) {
                fillAnsweredQuestion(question.answerValue)
            } else {
                resetQuestion()
            }
        }
    }

    fun getChartHeight(): Int {
        // Heights are 0 until layout has run.
        return mChart.height + mChartTitle.height + (mChart.layoutParams as ConstraintLayout.LayoutParams).topMargin
    }

    fun getAvailableSpaceForChart(): Int {
        return mTestView.height
    }
}
