/*
 * Shows the editable fields of a company review and keeps a CompanyReviewContract.Presenter in
 * sync with them. onCreateView injects the presenter, binds views, sizes the layout from the
 * display and bar heights, then calls initFields, and only after that marks the presenter
 * initialized. initFields attaches a TextWatcher to each field before filling it with the
 * presenter's stored value. Title edits reach the presenter only while hasBeenInitialized is true,
 * and only after a 300 ms pause. The owning CompanyReviewActivity drives screen changes and
 * preview enabling.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ReviewFragment : BaseFragment() {

    /* #################################
    // Properties
    ################################# */

    @BindView(R.id.content_scroll)
    lateinit var mContentScroll: ConstraintLayout
    @BindView(R.id.background)
    lateinit var mBackground: View
    @BindView(R.id.anonymous_warning)
    lateinit var mAnonymousWarning: View
    @BindView(R.id.edittext_title)
    lateinit var mEditTitle: AppCompatEditText
    @BindView(R.id.edittext_positive)
    lateinit var mEditPositive: AppCompatEditText
    @BindView(R.id.edittext_negative)
    lateinit var mEditNegative: AppCompatEditText
    @BindView(R.id.edittext_advices)
    lateinit var mEditAdvices: AppCompatEditText
    @BindView(R.id.preview)
    lateinit var mPreviewButton: Button

    /**
     * Set by AndroidSupportInjection.inject in onCreateView, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var mPresenter: CompanyReviewContract.Presenter

    lateinit var mTitleWatcher: TextWatcher
    lateinit var mPositiveWatcher: TextWatcher
    lateinit var mNegativeWatcher: TextWatcher
    lateinit var mAdvicesWatcher: TextWatcher

    /**
     * Holds the pending title push so the next edit can cancel it; stays null until the first edit
     * made after initialization.
     */
    var mTitleRunnable: Runnable? = null
    var mPositiveRunnable: Runnable? = null
    var mNegativeRunnable: Runnable? = null
    var mAdvicesRunnable: Runnable? = null

    /* #################################
    // Inherited functions
    ################################# */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ryc_review_fields, container, false)

        // Must run before initFields, which reads the presenter right away.
        AndroidSupportInjection.inject(this)

        // Bind the views
        mUnbinder = ButterKnife.bind(this, view)

        // Set the background's top margin
        (mBackground.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (context!!.resources.getDimensionPixelSize(R.dimen.ryc_background) - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight - 2)
        // Fix a minimum height to the content
        val size = Point()
        activity!!.windowManager.defaultDisplay.getSize(size)
        // On a 1920 px tall display with the same bars, the minimum height is 1920 - 168 - 72 =
        // 1680 px.
        mContentScroll.minHeight = size.y - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight

        // Init content's fields
        initFields()

        // Now we're ready to display info into views ( without triggering any listeners )
        mPresenter.setInitialized()

        return view
    }

    private fun initFields() {
        /**
         * ANONYMOUS
         */
        if (mPresenter.isAnonymous()) mAnonymousWarning.visibility = View.VISIBLE
        else mAnonymousWarning.visibility = View.GONE

        /**
         * TITLE
         */

        mTitleWatcher = (object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Debounces title edits: each change cancels the previous pending push and posts a new
            // one. Typing at 0, 100 and 250 ms sends only one push, at about 550 ms. The text is
            // read from the Editable when the push runs, so it holds the latest content.
            override fun afterTextChanged(editable: Editable) {
                // Edits made before setInitialized, such as the initial setText below, are skipped
                // only if the presenter returns false here until then.
                if (mPresenter.hasBeenInitialized()) {
                    if (mTitleRunnable != null)
                        mEditTitle.removeCallbacks(mTitleRunnable)

                    mTitleRunnable = object : Runnable {
                        override fun run() {
                            mPresenter.setTitle(editable.toString())
                        }
                    }
                    mEditTitle.postDelayed(mTitleRunnable, 300L)
                }
            }
        })

        /**
         * POSITIVE
         */
        mPositiveWatcher = PositiveTextWatcher(this)

        /**
         * Negative
         */
        mNegativeWatcher = NegativeTextWatcher(this)

        /**
         * ADVICES
         */
        mAdvicesWatcher = AdvicesTextWatcher(this)

        // The watcher is attached before setText, so the initial fill goes through
        // afterTextChanged and relies on the initialization check.
        mEditTitle.addTextChangedListener(mTitleWatcher)
        // A null title leaves the field as inflated.
        mPresenter.getReviewTitle()?.let {
            mEditTitle.setText(it)
        }

        mEditPositive.addTextChangedListener(mPositiveWatcher)
        mPresenter.getReviewPositive()?.let {
            mEditPositive.setText(it)
        }

        mEditNegative.addTextChangedListener(mNegativeWatcher)
        mPresenter.getReviewNegative()?.let {
            mEditNegative.setText(it)
        }

        mEditAdvices.addTextChangedListener(mAdvicesWatcher)
        mPresenter.getReviewAdvices()?.let {
            mEditAdvices.setText(it)
        }
    }

    /**
     * Detaches the watchers before the views go away, so edits during teardown reach no watcher.
     */
    override fun onDestroyView() {
        mEditTitle.removeTextChangedListener(mTitleWatcher)
        mEditPositive.removeTextChangedListener(mPositiveWatcher)
        mEditNegative.removeTextChangedListener(mNegativeWatcher)
        mEditAdvices.removeTextChangedListener(mAdvicesWatcher)

        super.onDestroyView()
    }

    /* #################################
    // Views management
    ################################# */

    @OnClick(R.id.preview)
    fun onPublishButtonClicked() {
        (activity as CompanyReviewActivity).goThirdScreen()
    }

    /**
     * Despite its name, this handler sends the user to the first screen.
     */
    @OnClick(R.id.next)
    fun onNextClicked() {
        (activity as CompanyReviewActivity).goFirstScreen()
    }

    /**
     * The preview button is disabled while the presenter reports publication as not authorized.
     */
    fun notifyPublicationAuthorized(authorized: Boolean) {
        mPreviewButton.isEnabled = authorized
    }
}
