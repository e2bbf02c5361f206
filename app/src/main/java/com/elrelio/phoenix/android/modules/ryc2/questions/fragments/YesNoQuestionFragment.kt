/*
 * Shows a yes/no question as two side-by-side text buttons and, once an answer exists, a
 * YesNoChart of the answers. A yes click passes 1 and a no click passes 0 to onRateClicked.
 * fillAnsweredQuestion and resetQuestion restyle the buttons, filling the chosen one with white
 * text, and both then call updateResults to show or hide the chart.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.widget.YesNoChart

class YesNoQuestionFragment : QuestionFragment() {

    /**
     * Both buttons are lateinit, so initQuestion, resetQuestion and fillAnsweredQuestion throw if
     * they run before the buttons are assigned.
     */
    lateinit var mYesButton: TextView
    lateinit var mNoButton: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ryc_yes_no_question, container, false)
        initQuestionFragment(view)

        return view
    }

    override fun resetQuestion() {
        mYesButton.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_left)
        // context!! throws when the fragment is not attached, so these style methods must run
        // while it is attached.
        mYesButton.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))

        mNoButton.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_right)
        mNoButton.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))

        updateResults()
    }

    /**
     * Only 1 and 0 change the styles; any other value, such as -1, leaves both buttons as they
     * were but still refreshes the chart.
     */
    override fun fillAnsweredQuestion(answerValue: Int) {
        if (answerValue == 1) { // yes
            mYesButton.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_left)
            mYesButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))

            mNoButton.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_right)
            mNoButton.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))
        }
        else if (answerValue == 0) { // no
            mYesButton.setBackgroundResource(R.drawable.rounded_white_background_bluelagoon_left)
            mYesButton.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))

            mNoButton.setBackgroundResource(R.drawable.rounded_filled_background_bluelagoon_right)
            mNoButton.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }

        updateResults()
    }

    private fun updateResults() {
        // display chart if enough space is available
        if (mQuestionBean!!.answerValue >= 0) {
            // post defers the check to a later pass of the UI thread, so the available space and
            // chart height are read after layout rather than before it.
            mChart.post {
                if (getAvailableSpaceForChart() >= getChartHeight()) {
                    mChart.visibility = View.VISIBLE
                    mChartTitle.visibility = View.VISIBLE
                    (mChart as YesNoChart).update(mQuestionBean!!.answers, mQuestionBean!!.answerValue)
                } else {
                    // INVISIBLE, unlike GONE, keeps the chart's space in the layout.
                    mChart.visibility = View.INVISIBLE
                    mChartTitle.visibility = View.INVISIBLE
                }
            }
        }
        else {
            mChart.visibility = View.INVISIBLE
            mChartTitle.visibility = View.INVISIBLE
        }
    }

    override fun initQuestion() {
        mYesButton.setOnClickListener { onRateClicked(1) }
        mNoButton.setOnClickListener { onRateClicked(0) }
    }

}
