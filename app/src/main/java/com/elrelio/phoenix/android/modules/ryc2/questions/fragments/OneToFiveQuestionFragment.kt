/*
 * Shows a question answered on a one-to-five scale and marks the chosen rating on screen.
 * onCreateView inflates the layout and passes it to initQuestionFragment, and initQuestion wires
 * the five buttons to onRateClicked with values 1 to 5. fillAnsweredQuestion highlights the chosen
 * button, shows only its description and moves a shared background image under it, while
 * resetQuestion clears all of this. Both end in updateResults, which shows the results chart only
 * for a nonnegative answerValue that fits in the space available.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.widget.OneToFiveChart

class OneToFiveQuestionFragment : QuestionFragment() {

    /**
     * These lateinit views are read without checks by initQuestion, fillAnsweredQuestion and
     * resetQuestion, so they must be assigned before any of those run.
     */
    lateinit var mRateOne: Button
    lateinit var mRateTwo: Button
    lateinit var mRateThree: Button
    lateinit var mRateFour: Button
    lateinit var mRateFive: Button
    /**
     * One image serves all five buttons; its visibility records whether it has been placed under a
     * button since the last reset.
     */
    lateinit var mRateBackground: ImageView

    lateinit var mRateOneDesc: TextView
    lateinit var mRateTwoDesc: TextView
    lateinit var mRateThreeDesc: TextView
    lateinit var mRateFourDesc: TextView
    lateinit var mRateFiveDesc: TextView

    lateinit var mSecondaryTextHappy: TextView
    lateinit var mSecondaryTextUnhappy: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ryc_one_to_five_question, container, false)
        initQuestionFragment(view)
        return view
    }

    override fun fillAnsweredQuestion(rating: Int) {
        // Ratings 1 to 5 each pick a button and description pair; any other value leaves both
        // null, and the !! calls below then throw NullPointerException whether or not asserts are
        // enabled.
        val selectedRate : Button?
        val selectedRateDescription : TextView?
        when(rating){
            1 -> {
                selectedRate = mRateOne
                selectedRateDescription = mRateOneDesc
            }
            2 -> {
                selectedRate = mRateTwo
                selectedRateDescription = mRateTwoDesc
            }
            3 -> {
                selectedRate = mRateThree
                selectedRateDescription =  mRateThreeDesc
            }
            4 -> {
                selectedRate = mRateFour
                selectedRateDescription =  mRateFourDesc
            }
            5 -> {
                selectedRate = mRateFive
                selectedRateDescription =  mRateFiveDesc
            }
            else -> {
                selectedRate = null
                selectedRateDescription = null
            }
        }

        assert(selectedRate != null)
        assert(selectedRateDescription != null)

        // Every button is set back to the default color first, so exactly one ends up white.
        mRateOne.setTextColor(resources.getColor(R.color.wolverine))
        mRateTwo.setTextColor(resources.getColor(R.color.wolverine))
        mRateThree.setTextColor(resources.getColor(R.color.wolverine))
        mRateFour.setTextColor(resources.getColor(R.color.wolverine))
        mRateFive.setTextColor(resources.getColor(R.color.wolverine))
        selectedRate!!.setTextColor(resources.getColor(R.color.white))

        // Hiding all descriptions before showing the selected one keeps at most one visible.
        mRateOneDesc.setVisibility(View.GONE)
        mRateTwoDesc.setVisibility(View.GONE)
        mRateThreeDesc.setVisibility(View.GONE)
        mRateFourDesc.setVisibility(View.GONE)
        mRateFiveDesc.setVisibility(View.GONE)

        selectedRateDescription!!.setVisibility(View.VISIBLE)

        // First selection: pin the background under the button; afterwards slide it over
        if (mRateBackground.getVisibility() != View.VISIBLE) {
            // The background's start and end are tied to the selected button's edges, so layout
            // places it exactly under that button.
            val set = ConstraintSet()
            set.clone(mRateBackground.getParent() as ConstraintLayout)
            set.connect(R.id.rate_background, ConstraintSet.END, selectedRate!!.getId(), ConstraintSet.END, 0)
            set.connect(R.id.rate_background, ConstraintSet.START, selectedRate!!.getId(), ConstraintSet.START, 0)
            set.applyTo(mRateBackground.getParent() as ConstraintLayout)
            mRateBackground.setVisibility(View.VISIBLE)
        } else {
            // translationX is an offset from the background's laid-out position, so setting it to
            // the difference in left edges does not build up across taps; pinned under a button at
            // left 200, choosing one at 600 gives 400, and returning gives 0.
            val xTranslation = (selectedRate!!.getLeft() - mRateBackground.getLeft()).toFloat()
            val backgroundAnimation = ObjectAnimator.ofFloat(mRateBackground, "translationX", xTranslation)
            backgroundAnimation.setDuration(200)
            backgroundAnimation.start()
        }

        // Both secondary texts stay hidden once a rating is shown and come back on reset.
        mSecondaryTextHappy.setVisibility(View.GONE)
        mSecondaryTextUnhappy.setVisibility(View.GONE)

        updateResults()
    }

    override fun initQuestion() {
        mRateOne.setOnClickListener {
            onRateClicked(1)
        }

        mRateTwo.setOnClickListener {
            onRateClicked(2)
        }

        mRateThree.setOnClickListener {
            onRateClicked(3)
        }

        mRateFour.setOnClickListener {
            onRateClicked(4)
        }

        mRateFive.setOnClickListener {
            onRateClicked(5)
        }
    }

    override fun resetQuestion() {
        // Hiding the background sends the next fillAnsweredQuestion through the re-pinning branch.
        mRateBackground.setVisibility(View.GONE)
        val xTranslation = 0f
        // The offset is returned to 0 almost at once, so the re-pinned background sits under its
        // new button without an old shift.
        val backgroundAnimation = ObjectAnimator.ofFloat(mRateBackground, "translationX", xTranslation)
        backgroundAnimation.setDuration(1)
        backgroundAnimation.start()

        mRateOneDesc.setVisibility(View.GONE)
        mRateTwoDesc.setVisibility(View.GONE)
        mRateThreeDesc.setVisibility(View.GONE)
        mRateFourDesc.setVisibility(View.GONE)
        mRateFiveDesc.setVisibility(View.GONE)


        mRateOne.setTextColor(resources.getColor(R.color.wolverine))
        mRateTwo.setTextColor(resources.getColor(R.color.wolverine))
        mRateThree.setTextColor(resources.getColor(R.color.wolverine))
        mRateFour.setTextColor(resources.getColor(R.color.wolverine))
        mRateFive.setTextColor(resources.getColor(R.color.wolverine))


        mSecondaryTextHappy.setVisibility(View.VISIBLE)
        mSecondaryTextUnhappy.setVisibility(View.VISIBLE)

        updateResults()
    }

    private fun updateResults() {
        // A negative answerValue means there is no answer to chart, so the chart and its title are
        // hidden.
        if (mQuestionBean!!.answerValue >= 0) {
            // post runs this after the pending layout, so the space and height compared reflect
            // the current layout; INVISIBLE keeps the chart's space reserved.
            mChart.post {
                if (getAvailableSpaceForChart() >= getChartHeight()) {
                    mChart.setVisibility(View.VISIBLE)
                    mChartTitle.setVisibility(View.VISIBLE)
                    (mChart as OneToFiveChart).update(mQuestionBean!!.answers, mQuestionBean!!.answerValue)
                } else {
                    mChart.setVisibility(View.INVISIBLE)
                    mChartTitle.setVisibility(View.INVISIBLE)
                }
            }
        } else {
            mChart.setVisibility(View.INVISIBLE)
            mChartTitle.setVisibility(View.INVISIBLE)
        }
    }
}
