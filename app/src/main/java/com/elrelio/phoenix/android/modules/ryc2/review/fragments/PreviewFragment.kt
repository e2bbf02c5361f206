/*
 * Shows a read-only preview of the company review being written, taking every value from the
 * injected presenter and binding it into the layout's views. onCreateView inflates the layout,
 * injects the presenter, binds the views, sizes the background and scroll area from the screen and
 * bar heights, loads a bold font, and then calls fillPreview. fillPreview asks the presenter for
 * the user, fills the rating, freshness, delete, trust and recommend rows, and finishes with
 * updatePreview for the text sections. onUserRetrieved fills the author row from a UserBean. The
 * public click methods forward to the activity or the presenter, and deletion waits for a
 * confirmation dialog.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.drawee.view.SimpleDraweeView
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.UserBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract
import com.elrelio.phoenix.android.utils.AnonymAvatarUtils
import com.elrelio.phoenix.android.utils.CustomTypefaceSpan
import com.elrelio.phoenix.android.utils.StringUtils
import com.elrelio.phoenix.android.widget.TwoButtonsDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class PreviewFragment : BaseFragment() {
    /**
     * Set by AndroidSupportInjection in onCreateView; any presenter call made before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: CompanyReviewContract.Presenter

    @BindView(R.id.ratingBar)
    lateinit var mRatingBar: MaterialRatingBar
    @BindView(R.id.user_avatar)
    lateinit var mUserAvatar: SimpleDraweeView
    @BindView(R.id.user_name)
    lateinit var mUserName: TextView
    @BindView(R.id.freshness)
    lateinit var mReviewFreshness: TextView
    @BindView(R.id.in_company)
    lateinit var mInCompany: TextView
    @BindView(R.id.review_title)
    lateinit var mTitle: TextView
    @BindView(R.id.negative_arrow)
    lateinit var mNegativeArrow: View
    @BindView(R.id.advice_title)
    lateinit var mAdviceTitle: TextView
    @BindView(R.id.report)
    lateinit var mReport: View
    @BindView(R.id.response)
    lateinit var mResponse: View

    /**
     * Not bound by ButterKnife; it is assigned in onCreateView before fillPreview uses it in the
     * yes/no spans.
     */
    lateinit var mBoldFont: Typeface
    @BindView(R.id.positive)
    lateinit var mPositive: TextView
    @BindView(R.id.negative)
    lateinit var mNegative: TextView
    @BindView(R.id.advice_layout)
    lateinit var mAdviceLayout: View
    @BindView(R.id.questions)
    lateinit var mRecommend: TextView
    @BindView(R.id.recommendes_toi)
    lateinit var mTrust: TextView

    /**
     * Despite its id, this view receives the review's advice text in updatePreview.
     */
    @BindView(R.id.trust_labels_layout)
    lateinit var mAdvices: TextView
    @BindView(R.id.delete_button)
    lateinit var mDeleteButton: Button
    @BindView(R.id.content_scroll)
    lateinit var mContentScroll: ConstraintLayout
    @BindView(R.id.background)
    lateinit var mBackground: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_ryc_review_preview, container, false)
        // Injection must come before fillPreview, which reads mPresenter.
        AndroidSupportInjection.inject(this)
        // Every bound view is used in the steps below, so binding has to happen before them.
        mUnbinder = ButterKnife.bind(this, rootView)

        (mBackground.layoutParams as MarginLayoutParams).topMargin = context!!.resources.getDimensionPixelSize(R.dimen.ryc_background) - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight - 2


        // Sets the content's minimum height to the screen height minus the action bar and status
        // bar. For example, 1920 - 168 - 72 gives 1680 px, so the preview fills at least the
        // visible area.
        val display = this.activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        mContentScroll.minHeight = size.y - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight

        // The font is loaded from the app assets each time the view is created.
        mBoldFont = Typeface.createFromAsset(context!!.assets, "fonts/SourceSansPro-SemiBold.ttf")

        fillPreview()
        return rootView
    }

    private fun fillPreview() {
        // Report and response actions are hidden in the preview.
        mReport.visibility = View.GONE
        mResponse.visibility = View.GONE
        // Only requests the user here; the avatar and name are set later by onUserRetrieved.
        mPresenter.retrieveUser()
        mRatingBar.rating = mPresenter.getOverall().toFloat()

        // Freshness
        mReviewFreshness.setText(R.string.review_preview_freshness_label)
        // Freshness always shows the fixed preview label; only the in-company marker depends on
        // the presenter.
        mInCompany.visibility = if (mPresenter.isStillInCompany()) View.VISIBLE else View.GONE

        // The delete button stays visible only when the presenter has a non-blank review id.
        if (StringUtils.isBlank(mPresenter.getReviewId())) {
            mDeleteButton.visibility = View.GONE
        }

        val yes = getString(R.string.company_page_review_section_yes_label)
        val no = getString(R.string.company_page_review_section_no_label)

        // wouldTrust is tri-state: null hides the row, and true or false shows the label followed
        // by the yes or no word.
        if (mPresenter.wouldTrust() == null) {
            mTrust.visibility = View.GONE
        } else {
            val wouldTrust = mPresenter.wouldTrust()!!
            if (wouldTrust) {
                mTrust.visibility = View.VISIBLE
                val labelFull = getString(R.string.company_page_review_section_would_trust_label) + " " + yes
                val builder = SpannableStringBuilder(labelFull)
                // The span bolds only the answer word, located with indexOf. For example, "Trust"
                // + " " + "Yes" is "Trust Yes", so the span runs from 6 to 9.
                builder.setSpan(CustomTypefaceSpan("", mBoldFont), labelFull.indexOf(yes), labelFull.indexOf(yes) + yes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTrust.setText(builder)
            } else {
                mTrust.visibility = View.VISIBLE
                val labelFull = getString(R.string.company_page_review_section_would_trust_label) + " " + no
                val builder = SpannableStringBuilder(labelFull)
                builder.setSpan(CustomTypefaceSpan("", mBoldFont), labelFull.indexOf(no), labelFull.indexOf(no) + no.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTrust.setText(builder)
            }
        }

        // Same tri-state handling as the trust row, using the recommend label.
        if (mPresenter.wouldRecommend() == null) {
            mRecommend.visibility = View.GONE
        } else {
            val wouldRecommend = mPresenter.wouldRecommend()!!
            if (wouldRecommend) {
                mRecommend.visibility = View.VISIBLE
                val labelFull = getString(R.string.company_page_review_section_would_recommend_label) + " " + yes
                val builder = SpannableStringBuilder(labelFull)
                builder.setSpan(CustomTypefaceSpan("", mBoldFont), labelFull.indexOf(yes), labelFull.indexOf(yes) + yes.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mRecommend.setText(builder)
            } else {
                mRecommend.visibility = View.VISIBLE
                val labelFull = getString(R.string.company_page_review_section_would_recommend_label) + " " + no
                val builder = SpannableStringBuilder(labelFull)
                builder.setSpan(CustomTypefaceSpan("", mBoldFont), labelFull.indexOf(no), labelFull.indexOf(no) + no.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mRecommend.setText(builder)
            }
        }
        // Must run after the trust and recommend visibilities are set, because updatePreview reads
        // them to decide whether the advice layout is shown.
        updatePreview()
    }

    fun onUserRetrieved(user: UserBean) {
        // Fill user details
        if (mPresenter.isAnonymous()) {
            // Avatar and background resources are chosen from user.uuid; the !! throws if no
            // avatar resource is returned.
            val rdAvatarId = AnonymAvatarUtils.getRandomAvatarResource(user.uuid)
            mUserAvatar.setActualImageResource(rdAvatarId!!)
            mUserAvatar.setBackgroundResource(AnonymAvatarUtils.getRandomBackgroundResource(user.uuid))
            mUserName.text = getString(R.string.company_page_review_section_anonymous_label)
        } else {
            mUserAvatar.setImageURI(user.avatarUrl)
            mUserName.text = user.fullName
        }
    }

    /**
     * Assumes the host is a CompanyReviewActivity; any other host throws ClassCastException on the
     * cast.
     */
    fun onPreviousButtonClicked() {
        (activity as CompanyReviewActivity).goSecondScreen()
    }

    fun onPublishButtonClicked() {
        mPresenter.publish()
    }

    fun onDeleteButtonClicked() {
        val dialog = TwoButtonsDialogFragment()
        dialog.isCancelable = true
        // The presenter's delete runs only when the user confirms in the dialog.
        dialog.setYesButton(R.string.ryc_review_delete_dialog_delete_button_label, View.OnClickListener { mPresenter.delete() })
        dialog.setNoButton(R.string.ryc_review_cancel_delete_dialog_cancel_button_label, DismissDialogClickListener(dialog))
        dialog.setTitle(R.string.ryc_review_delete_dialog_title)
        dialog.setMessage(R.string.ryc_review_delete_dialog_message)
        // Shown through the child fragment manager so that it is tied to this fragment.
        dialog.show(childFragmentManager, dialog.tag)
    }

    /**
     * Public and re-runnable, so the text sections can be refreshed. If a lateinit view or
     * presenter is not set yet, the exception is swallowed and no update happens.
     */
    fun updatePreview() {
        try {
            mTitle.text = getString(R.string.company_page_review_section_review_title_label, mPresenter.getReviewTitle())
            mPositive.text = mPresenter.getReviewPositive()
            // A blank negative text hides both the arrow and the text together.
            if (StringUtils.isBlank(mPresenter.getReviewNegative())) {
                mNegativeArrow.visibility = View.GONE
                mNegative.visibility = View.GONE
            } else {
                mNegativeArrow.visibility = View.VISIBLE
                mNegative.visibility = View.VISIBLE
                mNegative.text = mPresenter.getReviewNegative()
            }

            // A blank advice text hides both its title and its body.
            if (StringUtils.isBlank(mPresenter.getReviewAdvices())) {
                mAdviceTitle.visibility = View.GONE
                mAdvices.visibility = View.GONE
            } else {
                mAdviceTitle.visibility = View.VISIBLE
                mAdvices.visibility = View.VISIBLE
                mAdvices.text = mPresenter.getReviewAdvices()
            }

            // The whole advice block is hidden only when the recommend, trust and advice rows are
            // all gone. The advice title is not checked because it is always hidden together with
            // mAdvices.
            if (mRecommend.visibility == View.GONE && mTrust.visibility == View.GONE && mAdvices.visibility == View.GONE) {
                mAdviceLayout.visibility = View.GONE
            } else {
                mAdviceLayout.visibility = View.VISIBLE
            }
        } catch (ex: UninitializedPropertyAccessException) {
            // Views not bound yet; nothing to update
        }

    }
}
