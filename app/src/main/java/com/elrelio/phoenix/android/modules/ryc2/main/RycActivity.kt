/*
 * Shows a company's rating screen: a rating bar, an anonymity switch, the logo, name and
 * description, and a two-column grid backed by the presenter. The activity subscribes to the
 * injected presenter in onCreate and asks for the company's information on each resume. The
 * presenter answers through onCompanyInfoRetrieved, which binds the views, refreshes the grid and
 * then captures the screen so the presenter can launch a tutorial over it. Changes the user makes
 * to the switch or the rating bar go to the presenter. The tutorial's result sets a flag so that
 * the next resume skips reloading.
 */
package com.elrelio.phoenix.android.modules.ryc2.main

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged

import com.facebook.drawee.view.SimpleDraweeView
import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.SummaryRycBean
import com.elrelio.phoenix.android.modules.core.BaseActivity
import com.elrelio.phoenix.android.widget.ElrelioSnackbar
import com.elrelio.phoenix.android.widget.ratingBar.ElrelioRatingBar

import dagger.android.AndroidInjection
import javax.inject.Inject

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RycActivity : BaseActivity(), RycContract.View {

    companion object {
        const val EXTRA_COMPANY_ID = "companyId"
        const val NUMBER_OF_COLUMN = 2
        /**
         * Passed to launchTuto and matched in onActivityResult to recognise the tutorial's return.
         */
        const val REQUEST_TUTORIAL = 1982
    }

    @BindView(R.id.ryc_anonymous)
    lateinit var mAnonymous: SwitchCompat

    @BindView(R.id.ryc_company_rating)
    lateinit var mRating: ElrelioRatingBar

    @BindView(R.id.ryc_company_logo)
    lateinit var mLogo: SimpleDraweeView

    @BindView(R.id.ryc_company_name)
    lateinit var mCompanyName: TextView

    @BindView(R.id.ryc_company_description)
    lateinit var mDescription: TextView

    @BindView(R.id.ryc_layout)
    lateinit var mLayout: ConstraintLayout

    @BindView(R.id.ryc_list)
    lateinit var mRecyclerView: RecyclerView

    @Inject
    lateinit var mPresenter: RycContract.Presenter

    private lateinit var mAdapter: RycAdapter

    // Set when returning from the tutorial so onResume does not reload the data
    private var mDoNotRelaunch: Boolean = false

    // Set while the switch is updated from loaded data so the change is not reported back
    private var mBindingCompany: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ryc)

        // Binding must follow setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this)

        // Injection must come before the presenter is used on the next lines.
        AndroidInjection.inject(this)

        mPresenter.subscribe(this)

        // The adapter receives the presenter, so it can only be built after injection.
        mAdapter = RycAdapter(this, mPresenter)

        mRecyclerView.setHasFixedSize(false)
        mRecyclerView.layoutManager = GridLayoutManager(this, NUMBER_OF_COLUMN)
        mRecyclerView.adapter = mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()

        // Returning from the tutorial also calls onResume, and the flag is cleared here so that
        // only this one resume skips the reload.
        if (mDoNotRelaunch) {
            mDoNotRelaunch = false
        } else {
            val overall = mPresenter.getOverall()

            if (overall != null) {
                overall.toInt()
                // The listener is detached while the rating is set in code, so
                // updateRatingCompanyValue is not called with the value just loaded.
                val listener = mRating.onRatingChangeListener
                mRating.onRatingChangeListener = null
                mRating.rating = overall.toFloat()
                mRating.onRatingChangeListener = listener
            }

            val companyId = intent.getStringExtra(EXTRA_COMPANY_ID)
            // The !! throws if the intent lacks EXTRA_COMPANY_ID, so every caller must supply it.
            mPresenter.getInformation(companyId!!)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    @OnCheckedChanged(R.id.ryc_anonymous)
    fun anonymousListener() {
        // Only user toggles reach the presenter, because onCompanyInfoRetrieved raises
        // mBindingCompany while it sets the switch.
        if (!mBindingCompany) {
            mPresenter.updatePrivacy(mAnonymous.isChecked)
        }
    }

    override fun onCompanyInfoRetrieved(summaryRycBean: SummaryRycBean,
                                        positionList: ArrayList<Int>) {
        // The listener is removed before binding, so setting the rating below is not reported, and
        // it is reinstalled at the end of this method.
        if (mRating.onRatingChangeListener != null) {
            mRating.onRatingChangeListener = null
        }

        mCompanyName.text = summaryRycBean.rycBean.companyName
        mBindingCompany = true
        // The switch is checked only when privacy is 0. For example, a privacy of 1 leaves it
        // unchecked.
        mAnonymous.isChecked = summaryRycBean.rycBean.privacy == 0
        mBindingCompany = false

        mLogo.setImageURI(summaryRycBean.rycBean.companyLogoUrl)
        mDescription.text = resources.getString(R.string.ryc_global_note, summaryRycBean.rycBean.companyName)

        val overall = mPresenter.getOverall()

        // The !! requires the presenter to hold an overall rating by the time the information
        // arrives.
        mRating.rating = overall!!.toFloat()

        // When there are checked positions, the adapter applies them. Otherwise the whole grid is
        // redrawn.
        if (!positionList.isEmpty()) {
            mAdapter.updateChecked(positionList)
        } else {
            mAdapter.notifyDataSetChanged()
        }

        // Capture the screen as the background of the tutorial
        mLayout.postDelayed({
            // Runs 150 ms after posting, so the capture shows the views as bound above.
            val window = window
            val view = window.decorView
            val root = view.rootView
            // The drawing cache is enabled only while it is read and is disabled afterward.
            root.isDrawingCacheEnabled = true
            val background = Bitmap.createBitmap(root.drawingCache)
            root.isDrawingCacheEnabled = false
            mPresenter.launchTuto(background, REQUEST_TUTORIAL)
        }, 150)

        // Installed last, so only later user changes reach the presenter. The rating is truncated,
        // so 3.5 is sent as 3.
        mRating.onRatingChangeListener = object : MaterialRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: MaterialRatingBar, rating: Float) {
                mPresenter.updateRatingCompanyValue(rating.toInt())
            }
        }
    }

    override fun showGenericError() {
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNoConnectionError() {
        ElrelioSnackbar.make(mLayout, R.string.no_connection_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showNotExistingError() {
        ElrelioSnackbar.make(mLayout, R.string.generic_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun showServerError() {
        ElrelioSnackbar.make(mLayout, R.string.server_error_message, ElrelioSnackbar.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // For the tutorial only the flag is set, and resultCode and data are ignored. Any other
        // request goes to super.
        if (requestCode == REQUEST_TUTORIAL) {
            mDoNotRelaunch = true
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
