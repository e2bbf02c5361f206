/*
 * Runs a three-page company review flow (start, review, preview) in a pager and passes the data
 * from its launching intent to an injected presenter. In onCreate, views are bound and Dagger
 * injection runs before the presenter is subscribed and given the intent data or the restored
 * state. Presenter results come back through the View methods, which either reach into a fragment
 * by its fixed page index or show a snackbar. The presenter saves and restores its own state
 * through the instance-state bundle.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.UserBean
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.ryc2.questions.PageIndicatorAdapter
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.PreviewFragment
import com.elrelio.phoenix.android.modules.ryc2.review.fragments.ReviewFragment
import com.elrelio.phoenix.android.utils.StringUtils
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen
import com.elrelio.phoenix.android.widget.NoSlidePager
import com.elrelio.phoenix.android.widget.TwoButtonsDialogFragment
import com.elrelio.phoenix.android.widget.ElrelioSnackbar
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Also serves Dagger fragment injection, so the start, review and preview fragments hosted here
 * get their dependencies from mSupportFragmentInjector.
 */
class CompanyReviewActivity : BaseActivity(), CompanyReviewContract.View, HasSupportFragmentInjector {

    /**
     * lateinit and only assigned by AndroidInjection.inject in onCreate, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: CompanyReviewContract.Presenter
    /**
     * Holds the three CompanyReviewAdapter pages, so indices 0, 1 and 2 are hard-wired into
     * goFirstScreen to goThirdScreen and the fragment callbacks below.
     */
    @BindView(R.id.pager)
    lateinit var mPager: NoSlidePager
    @BindView(R.id.cover_image)
    lateinit var mCover: ImageView
    /**
     * Anchor view for every error snackbar.
     */
    @BindView(R.id.main_layout)
    lateinit var mMainLayout: View
    @BindView(R.id.page_indicator)
    lateinit var mPageIndicator: RecyclerView
    @Inject
    lateinit var mSupportFragmentInjector: DispatchingAndroidInjector<Fragment>

    // life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_company_review)
        ButterKnife.bind(this)
        // Must run before the presenter is used below, because mPresenter only exists after
        // injection.
        AndroidInjection.inject(this@CompanyReviewActivity)
        mPresenter.subscribe(this@CompanyReviewActivity)

        val params = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Shifts the cover up by the status bar height plus 2 pixels, e.g. a 24 px status bar
        // gives a top margin of -26.
        params.setMargins(0, -statusBarHeight - 2, 0, 0)
        mCover.layoutParams = params

        // Intent blocks and position are applied only on first creation; after recreation the
        // presenter reloads what onSave stored, so the intent values are not applied again.
        if (savedInstanceState == null) {
            val blocks = intent.getParcelableArrayListExtra<BlockBean>(CompanyReviewActivity.Companion.EXTRA_QUESTIONS)
            val position = intent.getIntExtra(CompanyReviewActivity.Companion.EXTRA_POSITION, 0)
            // The questions extra is required (!! throws if absent), while a missing position
            // falls back to 0.
            mPresenter.setBlocksAndPosition(blocks!!, position)
        } else {
            mPresenter.onRestore(savedInstanceState)
        }

        // Values and header are read on every creation, including restores, and both extras are
        // required, since !! throws when either is missing.
        val values = intent.getParcelableArrayListExtra<ValueBean>(CompanyReviewActivity.Companion.EXTRA_VALUES)
        val header = intent.getParcelableExtra<RycBean>(CompanyReviewActivity.Companion.EXTRA_HEADER)
        mPresenter.setInfo(values!!, header!!)

        val adapter = CompanyReviewAdapter(supportFragmentManager)
        mPager.adapter = adapter

        mPageIndicator.setHasFixedSize(true)
        mPageIndicator.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // One indicator item per pager page, i.e. 3.
        mPageIndicator.adapter = PageIndicatorAdapter(adapter.count)
        // The indicator adapter must also be a page-change listener, or this cast throws
        // ClassCastException.
        mPager.addOnPageChangeListener(mPageIndicator.adapter as ViewPager.OnPageChangeListener)
        // Only on first creation: when the presenter already has a non-blank review id, the screen
        // opens directly on the preview page (index 2); otherwise it stays on page 0.
        if (savedInstanceState == null) {
            if (!StringUtils.isBlank(mPresenter.getReviewId())) {
                mPager.setCurrentItem(2, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe(this@CompanyReviewActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its state into outState, which onRestore reads in the next
        // onCreate.
        mPresenter.onSave(outState)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics every time the activity resumes.
        mPresenter.onViewAppeared(CurrentScreen(this@CompanyReviewActivity, getString(R.string.analytics_review_ryc), null))
    }

    override fun onBackPressed() {
        // Unsaved changes trigger a confirmation dialog; continuing closes with the same
        // leave-bottom animation as the unmodified path, and cancelling just dismisses the dialog.
        if (mPresenter.hasBeenModified()) {
            val dialogFragment: TwoButtonsDialogFragment = TwoButtonsDialogFragment()
            dialogFragment.setCancelable(true)
            dialogFragment.setYesButton(R.string.ryc_review_close_dialog_continue_button_label,
                    View.OnClickListener {
                        finish()
                        overridePendingTransition(
                                R.anim.no_animation,
                                R.anim.animation_leave_bottom)
                    })

            dialogFragment.setNoButton(R.string.ryc_review_close_dialog_cancel_button_label,
                    View.OnClickListener { dialogFragment.dismiss() })
            dialogFragment.setTitle(R.string.ryc_review_close_dialog_title)
            dialogFragment.setMessage(R.string.ryc_review_close_dialog_message)
            dialogFragment.show(supportFragmentManager, dialogFragment.getTag())
        } else {
            finish()
            overridePendingTransition(
                    R.anim.no_animation,
                    R.anim.animation_leave_bottom)
        }
    }

    // dagger injection

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = mSupportFragmentInjector

    // methods

    fun goFirstScreen() {
        mPager.setCurrentItem(0, true)
    }

    fun goSecondScreen() {
        mPager.setCurrentItem(1, true)
    }

    fun goThirdScreen() {
        mPager.setCurrentItem(2, true)
    }

    /**
     * getItem returns the instance the adapter keeps in its list, which is the live fragment once
     * instantiateItem has run. Index 1 must stay the ReviewFragment, or the cast fails.
     */
    override fun notifyPublicationAuthorized(authorized: Boolean) {
        (((mPager.adapter as FragmentStatePagerAdapter).getItem(1) as ReviewFragment)).notifyPublicationAuthorized(authorized)
    }

    /**
     * Index 2 must stay the PreviewFragment for this cast to succeed.
     */
    override fun onUserRetrieved(user: UserBean) {
        (((mPager.adapter as FragmentStatePagerAdapter).getItem(2) as PreviewFragment)).onUserRetrieved(user)
    }

    override fun updatePreview() {
        (((mPager.adapter as FragmentStatePagerAdapter).getItem(2) as PreviewFragment)).updatePreview()
    }

    /**
     * The four error methods differ only in the message string shown.
     */
    override fun showGenericError() {
        ElrelioSnackbar.make(mMainLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNoConnectionError() {
        ElrelioSnackbar.make(mMainLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showServerError() {
        ElrelioSnackbar.make(mMainLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNotExistingError() {
        ElrelioSnackbar.make(mMainLayout, R.string.not_existing_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    /**
     * Intent keys a caller must fill: questions as a BlockBean list, values as a ValueBean list,
     * header as a RycBean, and an optional position.
     */
    companion object {
        const val EXTRA_QUESTIONS = "questions"
        const val EXTRA_VALUES = "values"
        const val EXTRA_HEADER = "header"
        const val EXTRA_POSITION = "position"
    }

}
