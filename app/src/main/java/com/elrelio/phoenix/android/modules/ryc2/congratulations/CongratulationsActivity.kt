/*
 * Shows the result screen for the rating block at a given position and offers the next step.
 * onCreate reads the block list, ratings, header and position from the launching intent and hands
 * them to the presenter. It asks the presenter to find the next ratable category, then picks
 * artwork and texts from the current block's completion. The presenter's next-category pair
 * decides which of the next, review or home buttons appears. Taps go to the presenter or close the
 * screen, and the presenter is subscribed in onCreate and unsubscribed in onDestroy.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RatingBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.modules.core.BaseActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

class CongratulationsActivity : BaseActivity(), CongratulationsContract.View {

    @Inject
    lateinit var mPresenter: CongratulationsContract.Presenter

    @BindView(R.id.ryc_congratulations_commission_animation_lav)
    lateinit var mAnimation: LottieAnimationView

    @BindView(R.id.ryc_congratulations_commission_image_iv)
    lateinit var mImage: ImageView

    @BindView(R.id.ryc_congratulations_commission_title_tv)
    lateinit var mTitle: TextView

    @BindView(R.id.ryc_congratulations_commission_description_tv)
    lateinit var mSubTitle: TextView

    @BindView(R.id.ryc_congratulations_commission_next_btn)
    lateinit var mNextQuestion: Button

    @BindView(R.id.ryc_congratulations_commission_go_to_commission_btn)
    lateinit var mReviewButton: Button

    @BindView(R.id.ryc_congratulations_commission_home_btn)
    lateinit var mHomeButton: Button

    @BindView(R.id.ryc_congratulations_commission_back_link)
    lateinit var mBackLink: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)

        // Views are bound and the presenter injected before subscribe, because mPresenter is
        // lateinit and would throw if read first.
        ButterKnife.bind(this)
        AndroidInjection.inject(this)
        mPresenter.subscribe(this)

        // Extras are read under the companion keys; position defaults to 0 when absent.
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        val questions = intent.getParcelableArrayListExtra<BlockBean>(EXTRA_QUESTIONS)
        val values = intent.getParcelableArrayListExtra<RatingBean>(EXTRA_VALUES)
        val header = intent.getParcelableExtra<RycBean>(EXTRA_HEADER)

        // A missing questions, values or header extra throws here through the !! assertions.
        mPresenter.setInformations(position, questions!!, values!!, header!!)
        mPresenter.findNextRatableCategory()

        // Reads the question list again and takes the block at the same position; a position
        // outside the list throws IndexOutOfBoundsException.
        val block = intent.getParcelableArrayListExtra<BlockBean>(EXTRA_QUESTIONS)!![intent.getIntExtra(EXTRA_POSITION, 0)]
        // Completion 100 shows the Lottie animation with the full texts; 0 shows the creative
        // image with the empty texts; any other value, e.g. 40, shows the nice image with the
        // semi-fill texts.
        if (block.completion == 100) {
            mAnimation.visibility = View.VISIBLE
            mImage.visibility = View.INVISIBLE
            mTitle.text = resources.getString(R.string.ryc_congratulations_title_label)
            mSubTitle.text = resources.getString(R.string.ryc_congratulations_description)
        } else if (block.completion == 0) {
            mAnimation.visibility = View.INVISIBLE
            mImage.visibility = View.VISIBLE
            mImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.creative))
            mTitle.text = resources.getString(R.string.ryc_congratulations_title_empty)
            mSubTitle.text = resources.getString(R.string.ryc_congratulations_description_empty)
        } else {
            mAnimation.visibility = View.INVISIBLE
            mImage.visibility = View.VISIBLE
            mImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.nice))
            mTitle.text = resources.getString(R.string.ryc_congratulations_title_semi_fill)
            mSubTitle.text = resources.getString(R.string.ryc_congratulations_description_semi_fill)
        }

        // A non-null first shows the next-question button. Otherwise, second true shows home and
        // hides the back link, second false shows the review button, and both null falls back to
        // the same home layout as true.
        if (mPresenter.getNextRatableCategory().first != null) {
            mNextQuestion.visibility = View.VISIBLE
        } else if (mPresenter.getNextRatableCategory().second != null) {
            if (mPresenter.getNextRatableCategory().second == true) {
                mHomeButton.visibility = View.VISIBLE
                mBackLink.visibility = View.INVISIBLE
            } else {
                mReviewButton.visibility = View.VISIBLE
            }
        } else {
            mHomeButton.visibility = View.VISIBLE
            mBackLink.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter is released after the superclass teardown has run.
        mPresenter.unsubscribe(this)
    }

    @OnClick(R.id.ryc_congratulations_commission_next_btn)
    fun goToNextQuestion() {
        mPresenter.goToNextBlock()
    }

    @OnClick(R.id.ryc_congratulations_commission_go_to_commission_btn)
    fun goToReview() {
        mPresenter.goToReview()
    }

    /**
     * Both the back link and the home button just close this activity.
     */
    @OnClick(R.id.ryc_congratulations_commission_back_link, R.id.ryc_congratulations_commission_home_btn)
    fun backToHomeRyc() {
        finish()
    }

    /**
     * Intent extra keys: a caller must supply questions, values and header under these names, or
     * onCreate throws.
     */
    companion object {
        internal const val EXTRA_QUESTIONS = "questions"
        internal const val EXTRA_VALUES = "values"
        internal const val EXTRA_POSITION = "position"
        internal const val EXTRA_HEADER = "header"
    }
}
