/*
 * Shows a block of questionnaire questions as swipeable pages, with a dot-style page indicator and
 * previous, next and finish buttons. On first launch the blocks and the starting position come
 * from the intent; on recreation the presenter restores its own state from the saved bundle. The
 * presenter then supplies the question list and block title, and QuestionsAdapter turns them into
 * QuestionFragment pages. The indicator adapter and this activity both listen to the pager, and
 * onPageSelected keeps the button visibility in step with the current page. Views must be bound
 * and the presenter injected and subscribed before any presenter call.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.ryc2.questions.fragments.QuestionFragment
import com.elrelio.phoenix.android.widget.ElrelioSnackbar

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.ArrayList

import javax.inject.Inject

class QuestionsActivity : BaseActivity(), QuestionsContract.View,
        ViewPager.OnPageChangeListener, HasSupportFragmentInjector {

    /**
     * Intent extra keys read in onCreate; callers must use the same keys when starting this
     * screen.
     */
    companion object {
        const val EXTRA_QUESTIONS: String = "questions"
        const val EXTRA_POSITION: String = "position"
        const val EXTRA_HEADER: String = "header"
        const val EXTRA_VALUES: String = "values"
        const val EXTRA_QUESTION: String = "question"
    }

    @BindView(R.id.coverImage) lateinit var mCover: ImageView
    @BindView(R.id.mainLayout) lateinit var mMainLayout: View
    @BindView(R.id.pageIndicator) lateinit var mPageIndicator: RecyclerView
    @BindView(R.id.pager) lateinit var mPager: ViewPager
    @BindView(R.id.previousButton) lateinit var mPreviousButton: Button
    @BindView(R.id.nextButton) lateinit var mNextButton: Button
    @BindView(R.id.finishButton) lateinit var mFinishButton: Button

    @Inject lateinit var mSupportFragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var mPresenter: QuestionsContract.Presenter

    /**
     * Set once in onCreate from the presenter's question count; onPageSelected uses it to spot the
     * last page, and zero means the pager and indicator never get adapters.
     */
    private var mPageCount: Int = 0

    /* -----------------------------------------------------------------------------------------------------
        ANDROID
    -------------------------------------------------------------------------------------------------------- */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return mSupportFragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        ButterKnife.bind(this)
        AndroidInjection.inject(this)

        mPresenter.subscribe(this)

        // Pull the cover up under the status bar
        val params = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT)
        // Shifts the cover up by the status bar height plus two more pixels, so a 24-pixel bar
        // gives a top margin of -26.
        params.setMargins(0, -getStatusBarHeight() - 2, 0, 0)
        mCover.layoutParams = params

        // Blocks are read from the intent only on first creation; after recreation the presenter's
        // saved state wins, so the original position is not forced again.
        if (savedInstanceState == null) {
             // The !! throws if the caller omits the questions extra.
             val blocks: ArrayList<BlockBean> = this.intent.getParcelableArrayListExtra<BlockBean>(EXTRA_QUESTIONS)!!
             val initPosition = this.intent.getIntExtra(EXTRA_POSITION, 0)
             mPresenter.setBlocksAndPosition(blocks, initPosition)
        } else {
            mPresenter.onRestore(savedInstanceState)
        }

        mPageCount = mPresenter.getQuestions().size

        // With no questions, both the indicator and the pager are left without adapters.
        if (mPageCount > 0) {
            initPositionView(mPageCount)
            val title: String = getString(mPresenter.getBlockTitle())
            initPager(title)
        }

        // Unlike the blocks, header and values are read from the intent on every creation,
        // including after recreation, and both are required.
        val header: RycBean = this.intent.getParcelableExtra<RycBean>(EXTRA_HEADER)!!
        val values: ArrayList<ValueBean> = this.intent.getParcelableArrayListExtra<ValueBean>(EXTRA_VALUES)!!
        mPresenter.setInfo(header, values)

        // Optional extra: when present, the pager jumps to that question and replays its stored
        // answer value.
        val question: QuestionBean? = this.intent.getParcelableExtra(EXTRA_QUESTION)
        question?.let {
            val index = mPresenter.getQuestionIndex(it)
            // A negative index means the presenter did not find the question, so nothing is
            // replayed.
            if (index >= 0) {
                // Posted so it runs after the pager has its adapter and has been laid out.
                mPager.post {
                    mPager.currentItem = index
                    val fragment = (mPager.adapter as FragmentStatePagerAdapter).getItem(index) as QuestionFragment
                    fragment.onRateClicked(it.answerValue)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPresenter.onSave(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe(this)
        (mPageIndicator.adapter as? ViewPager.OnPageChangeListener)?.let { mPager.removeOnPageChangeListener(it) }
        mPager.removeOnPageChangeListener(this)
    }

    override fun onBackPressed() {
        finish()
        // Called right after finish so the closing screen uses the bottom exit animation.
        overridePendingTransition(R.anim.no_animation, R.anim.animation_leave_bottom)
    }

    @OnClick(R.id.finishButton)
    fun onFinishButton() {
        mPresenter.goToCongratulation()
    }

    /* -----------------------------------------------------------------------------------------------------
        POSITION VIEW
    -------------------------------------------------------------------------------------------------------- */
    private fun initPositionView(totalElement: Int) {
        mPageIndicator.setHasFixedSize(true)
        mPageIndicator.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // initPager casts this adapter to ViewPager.OnPageChangeListener, so PageIndicatorAdapter
        // must implement it, or initPager throws a ClassCastException.
        mPageIndicator.adapter = PageIndicatorAdapter(totalElement)
    }

    /* -----------------------------------------------------------------------------------------------------
        PAGER
    -------------------------------------------------------------------------------------------------------- */
    private fun initPager(title: String) {
        // The adapter gets the presenter and the resolved title string to build each page.
        val adapter: QuestionsAdapter = QuestionsAdapter(supportFragmentManager, mPresenter, title)
        mPager.adapter = adapter
        // Requires initPositionView to have run first. The indicator is registered before this
        // activity, so it hears each page change first.
        mPager.addOnPageChangeListener(mPageIndicator.adapter as ViewPager.OnPageChangeListener)
        mPager.addOnPageChangeListener(this)

        // Registering a listener does not report the page already showing, so the buttons are set
        // here by hand for the starting page.
        mPager.post { onPageSelected(mPager.currentItem) }
    }

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    /**
     * With three pages, position 0 hides previous and shows next, and position 2 shows previous
     * and swaps next for finish. With a single page, position 0 hides both previous and next and
     * shows only finish.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            mPreviousButton.visibility = View.GONE
        } else {
            mPreviousButton.visibility = View.VISIBLE
        }

        if (position == mPageCount - 1) {
            mNextButton.visibility = View.GONE
            mFinishButton.visibility = View.VISIBLE
        } else {
            mNextButton.visibility = View.VISIBLE
            mFinishButton.visibility = View.GONE
        }
    }

    @OnClick(R.id.nextButton)
    fun onNextButtonClicked() {
        // Next is hidden on the last page, so this only moves within range.
        mPager.currentItem = mPager.currentItem + 1
    }

    @OnClick(R.id.previousButton)
    fun onPreviousButtonClicked() {
        // Previous is hidden on page 0, so the index never drops below zero from this button.
        mPager.currentItem = mPager.currentItem - 1
    }

    /* -----------------------------------------------------------------------------------------------------
        MVP
     -------------------------------------------------------------------------------------------------------- */
    override fun showGenericError() {
        // All error snackbars anchor to the main layout and show for a short time.
        ElrelioSnackbar.make(mMainLayout,
                R.string.generic_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNoConnectionError() {
        ElrelioSnackbar.make(mMainLayout,
                R.string.no_connection_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showServerError() {
        ElrelioSnackbar.make(mMainLayout,
                R.string.server_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNotExistingError() {
        ElrelioSnackbar.make(mMainLayout,
                R.string.not_existing_error_message,
                ElrelioSnackbar.LENGTH_SHORT).show()
    }

    /**
     * Passes the answered question to the fragment that the adapter's getItem returns for every
     * page index, so each page can decide whether it applies.
     */
    override fun showAnswer(question: QuestionBean) {
        for (i in 0 until mPager.adapter!!.count) {
            val fragment: QuestionFragment = (mPager.adapter as FragmentStatePagerAdapter).getItem(i) as QuestionFragment
            fragment.showAnswer(question)
        }
    }
}
