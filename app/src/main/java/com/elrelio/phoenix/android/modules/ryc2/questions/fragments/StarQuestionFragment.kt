/*
 * Shows a five-star rating question and, once answered, a chart of how others answered.
 * initQuestion wires each star to onRateClicked with its 1-based position. fillAnsweredQuestion
 * paints a chosen rating, and resetQuestion restores the unanswered look; both finish in
 * updateResults, which decides whether the chart is shown. The star views, their descriptions and
 * the two secondary texts are lateinit, so they must be assigned before any of these methods run.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.widget.StarsChart

class StarQuestionFragment : QuestionFragment() {

    /**
     * Stars are numbered left to right and match the rate values 1 to 5 used below.
     */
    lateinit var mStar1: ImageView
    lateinit var mStar2: ImageView
    lateinit var mStar3: ImageView
    lateinit var mStar4: ImageView
    lateinit var mStar5: ImageView
    lateinit var mStar1Desc: TextView
    lateinit var mStar2Desc: TextView
    lateinit var mStar3Desc: TextView
    lateinit var mStar4Desc: TextView
    lateinit var mStar5Desc: TextView
    lateinit var mSecondaryTextHappy: TextView
    lateinit var mSecondaryTextUnhappy: TextView

    /**
     * Exposed as a plain Java field with no getter or setter; setUserVisibleHint runs it whenever
     * the fragment becomes visible.
     */
    @JvmField
    var mUpdateWhenVisible: Runnable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val mainView = inflater.inflate(R.layout.fragment_ryc_star_question,
                container,
                false)
        initQuestionFragment(mainView)

        return mainView
    }

    /**
     * Hides every star description, shows both secondary texts and draws all stars with
     * ic_star_jarvis. The chart is then shown or hidden from the current answerValue.
     */
    override fun resetQuestion() {
        mStar1Desc.visibility = View.GONE
        mStar2Desc.visibility = View.GONE
        mStar3Desc.visibility = View.GONE
        mStar4Desc.visibility = View.GONE
        mStar5Desc.visibility = View.GONE
        mStar1.setImageResource(R.drawable.ic_star_jarvis)
        mStar2.setImageResource(R.drawable.ic_star_jarvis)
        mStar3.setImageResource(R.drawable.ic_star_jarvis)
        mStar4.setImageResource(R.drawable.ic_star_jarvis)
        mStar5.setImageResource(R.drawable.ic_star_jarvis)
        mSecondaryTextHappy.visibility = View.VISIBLE
        mSecondaryTextUnhappy.visibility = View.VISIBLE
        updateResults()
    }

    /**
     * The first rate stars get ic_star_saiyen_blue and the rest ic_star_jarvis. For example, rate
     * 3 gives stars 1 to 3 blue and 4 to 5 plain, with only mStar3Desc visible. Any other rate
     * leaves doubleStar null, and the !! below throws NullPointerException before updateResults
     * runs.
     */
    override fun fillAnsweredQuestion(rate: Int) {
        var doubleStar: TextView? = null
        // An answered question hides both secondary texts; resetQuestion shows them again.
        mSecondaryTextHappy.visibility = View.GONE
        mSecondaryTextUnhappy.visibility = View.GONE
        if (rate == 1) {
            mStar1.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar2.setImageResource(R.drawable.ic_star_jarvis)
            mStar3.setImageResource(R.drawable.ic_star_jarvis)
            mStar4.setImageResource(R.drawable.ic_star_jarvis)
            mStar5.setImageResource(R.drawable.ic_star_jarvis)
            doubleStar = mStar1Desc
        } else if (rate == 2) {
            mStar1.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar2.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar3.setImageResource(R.drawable.ic_star_jarvis)
            mStar4.setImageResource(R.drawable.ic_star_jarvis)
            mStar5.setImageResource(R.drawable.ic_star_jarvis)
            doubleStar = mStar2Desc
        } else if (rate == 3) {
            mStar1.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar2.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar3.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar4.setImageResource(R.drawable.ic_star_jarvis)
            mStar5.setImageResource(R.drawable.ic_star_jarvis)
            doubleStar = mStar3Desc
        } else if (rate == 4) {
            mStar1.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar2.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar3.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar4.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar5.setImageResource(R.drawable.ic_star_jarvis)
            doubleStar = mStar4Desc
        } else if (rate == 5) {
            mStar1.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar2.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar3.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar4.setImageResource(R.drawable.ic_star_saiyen_blue)
            mStar5.setImageResource(R.drawable.ic_star_saiyen_blue)
            doubleStar = mStar5Desc
        }
        // Kotlin's assert only fires when JVM assertions are enabled, so the !! below is what
        // actually stops a missing description.
        assert(doubleStar != null)
        // All descriptions are hidden first so exactly one stays visible, even if an earlier
        // rating showed another.
        mStar1Desc.visibility = View.GONE
        mStar2Desc.visibility = View.GONE
        mStar3Desc.visibility = View.GONE
        mStar4Desc.visibility = View.GONE
        mStar5Desc.visibility = View.GONE
        doubleStar!!.visibility = View.VISIBLE
        updateResults()
    }


    override fun initQuestion() {
        mStar1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRateClicked(1)
            }
        })
        mStar2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRateClicked(2)
            }
        })
        mStar3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRateClicked(3)
            }
        })
        mStar4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRateClicked(4)
            }
        })
        mStar5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onRateClicked(5)
            }
        })

    }

    /**
     * A negative answerValue hides the chart and its title at once. Otherwise the size check is
     * posted to mChart, so the measurements are read later on the UI thread rather than during
     * this call.
     */
    private fun updateResults() {
        if (mQuestionBean!!.answerValue >= 0) {
            mChart.post(object : Runnable {
                override fun run() {
                    // The chart is shown only if it fits. INVISIBLE, unlike GONE, keeps the views'
                    // layout space.
                    if (getAvailableSpaceForChart() >= getChartHeight()) {
                        mChart.visibility = View.VISIBLE
                        mChartTitle.visibility = View.VISIBLE
                        (mChart as StarsChart).update(mQuestionBean!!.answers,
                                mQuestionBean!!.answerValue)
                    } else {
                        mChart.visibility = View.INVISIBLE
                        mChartTitle.visibility = View.INVISIBLE
                    }
                }
            })
        } else {
            mChart.visibility = View.INVISIBLE
            mChartTitle.visibility = View.INVISIBLE
        }

    }

    /**
     * The Runnable is not cleared after it runs, so it runs again every time the fragment is
     * hinted visible. Nothing runs while mUpdateWhenVisible is null.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (mUpdateWhenVisible != null) {
                mUpdateWhenVisible!!.run()
            }
        }
    }

}
