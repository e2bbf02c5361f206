/*
 * Builds the first review screen, a stacked column of status choices created at runtime from the
 * presenter's status values, plus a Next button and a link to RespectDialog. onCreateView must
 * inject and bind before initStatusButtons runs, since that method reads mPresenter and adds views
 * to mStatusButtons. Each button carries its status id in its tag. A click stores the id in the
 * presenter, and refreshStatus then repaints every button, filling the one whose tag matches and
 * enabling Next. A status above zero already held by the presenter is repainted on creation, so
 * the choice survives recreation of the view.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.modules.core.BaseFragment
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewContract
import com.elrelio.phoenix.android.modules.ryc2.review.RespectDialog
import com.elrelio.phoenix.android.utils.ViewUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class StartFragment : BaseFragment() {

    @BindView(R.id.status_buttons)
    lateinit var mStatusButtons: LinearLayout

    @BindView(R.id.ryc_background)
    lateinit var mBackground: View

    @BindView(R.id.scroll_content)
    lateinit var mContentScroll: ConstraintLayout

    @BindView(R.id.next_button)
    lateinit var mNextButton: Button

    @Inject
    lateinit var mPresenter: CompanyReviewContract.Presenter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ryc_review_start, container, false)

        // Injection and binding must come before any use of mPresenter or the bound views, or the
        // lateinit fields would still be unset.
        AndroidSupportInjection.inject(this)
        mUnbinder = ButterKnife.bind(this, view)

        initStatusButtons()

        // Keep info selected
        if (mPresenter.getStatus() > 0) {
            // A status of zero or less counts as not yet chosen, so the buttons keep their empty
            // style.
            refreshStatus(mPresenter.getStatus())
        }

        // Margin with top
        val background = mBackground.getLayoutParams() as ViewGroup.MarginLayoutParams
        // The background is pulled up by both bar heights plus 2 px; for example, a 300 px
        // dimension with 56 px and 24 px bars gives a top margin of 218 px.
        background.topMargin = context!!.resources
                .getDimensionPixelSize(R.dimen.ryc_background) - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight - 2

        // ScrollContent with buttons full height
        val display = activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // The minimum height is the display height minus both bars; for example, 1920 − 56 − 24 =
        // 1840 px, so the scroll content fills the visible area even with few buttons.
        val height = size.y - (activity!! as BaseActivity).actionBarHeight - (activity!! as BaseActivity).statusBarHeight
        mContentScroll.setMinHeight(height)

        return view
    }

    private fun initStatusButtons() {
        val statusTypeface = Typeface.createFromAsset(context!!.assets, "fonts/SourceSansPro-SemiBold.ttf")
        var params: ViewGroup.MarginLayoutParams

        var i = 0
        val size = mPresenter.getStatusValues().size
        while (i < size) {
            val button = TextView(context)
            // Size
            button.setWidth(ViewUtils.getPixelFromDp(220f))
            button.setHeight(ViewUtils.getPixelFromDp(40f))
            // Text
            button.text = mPresenter.getStatusValues()[i].label
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            button.typeface = statusTypeface
            // The tag holds the status id that refreshStatus compares against; labels are never
            // compared.
            button.tag = mPresenter.getStatusValues()[i].id
            // Background and text color
            if (i == 0) {
                button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_top)
            } else if (i == mPresenter.getStatusValues().size - 1) {
                button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_bottom)
            } else {
                button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_middle)
            }
            button.gravity = Gravity.CENTER
            button.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))
            mStatusButtons.addView(button)
            // Top margin
            if (i > 0) {
                // The margin is set after addView because only then does the button hold the
                // LinearLayout's margin params; −1 dp overlaps each button onto the one above it.
                params = button.getLayoutParams() as ViewGroup.MarginLayoutParams
                params.topMargin = ViewUtils.getPixelFromDp(-1f)
            }
            // Listener
            val fi = i
            button.setOnClickListener { onStatusButtonClicked(mPresenter.getStatusValues()[fi].id) }
            i++
        }
    }

    private fun refreshStatus(status: Int) {
        // Next is enabled on every refresh, including the one from onCreateView for a saved
        // status.
        mNextButton.setEnabled(true)

        for (i in 0 until mStatusButtons.getChildCount()) {
            val button = mStatusButtons.getChildAt(i) as TextView

            // The tag is Any?, so == uses equals on the boxed Int id stored in initStatusButtons.
            if (button.tag == status) {
                // The shapes mirror initStatusButtons, so only the fill and text colour change
                // between the selected and unselected states.
                if (i == 0) {
                    button.setBackgroundResource(R.drawable.bg_rounded_filled_white_blue_top)
                } else if (i == mStatusButtons.getChildCount() - 1) {
                    button.setBackgroundResource(R.drawable.bg_rounded_filled_white_blue_bottom)
                } else {
                    button.setBackgroundResource(R.drawable.bg_rounded_filled_white_blue_middle)
                }
                button.setTextColor(ContextCompat.getColor(context!!, R.color.white))
            } else {
                if (i == 0) {
                    button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_top)
                } else if (i == mStatusButtons.getChildCount() - 1) {
                    button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_bottom)
                } else {
                    button.setBackgroundResource(R.drawable.bg_rounded_empty_white_blue_middle)
                }
                button.setTextColor(ContextCompat.getColor(context!!, R.color.wolverine))
            }
        }
    }

    private fun onStatusButtonClicked(status: Int) {
        // The presenter is updated first, so the stored status matches what is shown.
        mPresenter.setStatus(status)
        refreshStatus(status)
    }

    @OnClick(R.id.next_button)
    fun onNextClicked() {
        (activity as CompanyReviewActivity).goSecondScreen()
    }

    @OnClick(R.id.respect_convention)
    fun showRespectConvention() {
        // RespectDialog is started as an activity through an explicit Intent.
        val intent = Intent(context, RespectDialog::class.java)
        context!!.startActivity(intent)
    }
}
