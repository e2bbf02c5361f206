/*
 * Runs a forward-only walkthrough over a two-column grid of blocks, in this order: a rating step,
 * then reviews, then others, then the first 100. After the last step it records that the tutorial
 * was played and closes. The activity reads a background Uri, a header and a block list from its
 * launching intent and hands the header and blocks to the injected presenter. Before each
 * notifyDataSetChanged, the presenter's showNone, showReview, showOthers or showFirst100 sets
 * which blocks the adapter shows. Each public hide method hides its own step's views and then
 * calls the next private show method, so the steps cannot be skipped or reordered.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.elrelio.phoenix.android.R
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.modules.core.BaseActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class TutorialActivity : BaseActivity(), TutorialContract.View {

    @BindView(R.id.rycBackground)
    lateinit var mBackground: ImageView

    @BindView(R.id.rycBackgroundTint)
    lateinit var mBackgroundTint: View

    @BindView(R.id.rycRecyclerView)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.rycDescription)
    lateinit var mDescription: TextView

    @BindView(R.id.rycNote)
    lateinit var mRycNote: View

    @BindView(R.id.rycClickableRating)
    lateinit var mRating: MaterialRatingBar

    @BindView(R.id.rycNoteHelp)
    lateinit var mRycNoteHelp: TextView

    @BindView(R.id.rycNoteNext)
    lateinit var mRycNoteNext: Button

    @BindView(R.id.rycReviewHelp)
    lateinit var mRycReviewHelp: TextView

    @BindView(R.id.rycReviewNext)
    lateinit var mRycReviewNext: Button

    @BindView(R.id.rycOthersHelp)
    lateinit var mRycOthersHelp: TextView

    @BindView(R.id.rycOthersOffset)
    lateinit var mRycOthersOffset: View

    @BindView(R.id.rycOthersNext)
    lateinit var mRycOthersNext: Button

    @BindView(R.id.ryc100Help)
    lateinit var mRyc100Help: TextView

    @BindView(R.id.ryc100Offset)
    lateinit var mRyc100Offset: View

    @BindView(R.id.ryc100Next)
    lateinit var mRyc100Next: Button

    @Inject
    lateinit var mPresenter: TutorialContract.Presenter

    private var mBlockHeight = 0
    private lateinit var mAdapter: TutorialAdapter

    // region LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ryc_tutorial)
        // Views are bound first so that every later line in this method can use them.
        ButterKnife.bind(this)
        // Injection must come before any use of mPresenter, because it is lateinit and would throw
        // if read before this point.
        AndroidInjection.inject(this)
        mPresenter.subscribe(this)
        mBackground.setImageURI(intent.getParcelableExtra(EXTRA_BACKGROUND))
        mBlockHeight = intent.getIntExtra(EXTRA_BLOCK_HEIGHT, 0)
        // Both `!!` throw if the extra is missing, so whoever launches this activity must supply
        // EXTRA_HEADER and EXTRA_BLOCKS.
        mPresenter.setInfo(intent.getParcelableExtra<RycBean>(EXTRA_HEADER)!!, intent.getParcelableArrayListExtra<BlockBean>(EXTRA_BLOCKS)!!)

        // Extend the background behind the status and navigation bars
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Negative margins equal to the bar heights pull the image past the top and bottom screen
        // edges; the same params object is shared by the image and its tint.
        params.setMargins(0, -getStatusBarHeight(), 0, -getNavigationBarHeight())
        mBackground.layoutParams = params
        mBackgroundTint.layoutParams = params

        // Configure View and Adapters
        mPresenter.showNone()
        mRecyclerView.setHasFixedSize(false)
        // Two columns with vertical scrolling disabled, so the grid stays still while the help
        // texts point at parts of it.
        mRecyclerView.layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter takes its content from the presenter, which is why each step change below is
        // followed by notifyDataSetChanged.
        mAdapter = TutorialAdapter(this, mPresenter)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unsubscribe(this)
    }

    // endregion

    // region View

    override fun showNoteTuto() {

        // Show the header and give note
        mDescription.text = resources.getString(R.string.ryc_global_note, mPresenter.getHeader()!!.companyName)
        mRycNote.visibility = View.VISIBLE

        // A header overall above zero counts as an existing rating and is shown as is; zero or
        // below plays the fill-up animation instead.
        if (mPresenter.getHeader()!!.overall.toFloat() > 0)
        {
            // Show the rating with the existing note
            mRating.rating = mPresenter.getHeader()!!.overall.toFloat()
            mRycNoteHelp.text = getString(R.string.ryc_tuto_existing_note_label, mPresenter.getHeader()!!.companyName)
        }
        else
        {
            // Animate note
            mRating.postDelayed({ mRating.rating = 1.0f }, 500)
            // Together with the 500 ms post above, this fills one star every 100 ms and reaches 5
            // stars 900 ms after the method runs.
            mRating.postDelayed({ mRating.rating = 2.0f }, 600)
            mRating.postDelayed({ mRating.rating = 3.0f }, 700)
            mRating.postDelayed({ mRating.rating = 4.0f }, 800)
            mRating.postDelayed({ mRating.rating = 5.0f }, 900)
            mRycNoteHelp.text = getString(R.string.ryc_tuto_not_existing_note_label, mPresenter.getHeader()!!.companyName)
        }
        mRycNoteHelp.visibility = View.VISIBLE
        mRycNoteNext.visibility = View.VISIBLE
    }

    fun hideNoteTuto() {
        // INVISIBLE rather than GONE keeps the rating area's space, so the layout around it does
        // not shift between steps.
        mRycNote.visibility = View.INVISIBLE
        mRycNoteHelp.visibility = View.GONE
        mRycNoteNext.visibility = View.GONE
        showReviewTuto()
    }

    private fun showReviewTuto() {

        // Show reviews
        mPresenter.showReview()
        // Without this refresh the grid would keep showing the previous presenter mode.
        mAdapter.notifyDataSetChanged()

        // Show review tuto text
        mRycReviewHelp.text = getString(R.string.ryc_tuto_review_label, mPresenter.getHeader()!!.companyName)
        mRycReviewHelp.visibility = View.VISIBLE
        mRycReviewNext.visibility = View.VISIBLE
    }

    fun hideReviewTuto() {

        // Hide reviews
        mPresenter.showNone()
        mAdapter.notifyDataSetChanged()
        mRycReviewHelp.visibility = View.GONE
        mRycReviewNext.visibility = View.GONE
        showOthersTuto()
    }

    private fun showOthersTuto() {

        // Show others
        mPresenter.showOthers()
        mAdapter.notifyDataSetChanged()

        // Show others tuto text
        mRycOthersHelp.visibility = View.VISIBLE
        mRycOthersNext.visibility = View.VISIBLE
        mRycOthersOffset.visibility = View.VISIBLE
    }

    fun hideOthersTuto() {

        // Hide others
        mPresenter.showNone()
        mAdapter.notifyDataSetChanged()
        mRycOthersHelp.visibility = View.GONE
        mRycOthersNext.visibility = View.GONE
        mRycOthersOffset.visibility = View.GONE
        show100Tuto()
    }

    private fun show100Tuto() {

        // Show first 100
        mPresenter.showFirst100()
        mAdapter.notifyDataSetChanged()

        // Show first 100 tuto text
        if (mPresenter.getBlockList()[0].isChecked)
            mRyc100Help.text = getString(R.string.ryc_tuto_first_100_complete_label)
        else
            mRyc100Help.text = getString(R.string.ryc_tuto_first_100_label)
        mRyc100Help.visibility = View.VISIBLE
        mRyc100Offset.visibility = View.VISIBLE
        mRyc100Next.visibility = View.VISIBLE
    }

    fun hide100Tuto() {

        // Hide first 100
        mPresenter.showNone()
        mAdapter.notifyDataSetChanged()
        mRyc100Help.visibility = View.GONE
        mRyc100Next.visibility = View.GONE
        mRyc100Offset.visibility = View.GONE
        exitTuto()
    }

    private fun exitTuto() {
        // The played flag is saved before finish so it is stored even though the activity is
        // closing.
        mPresenter.saveTutoHasBeenPlayed()
        finish()
        // no_animation is used for both enter and exit, so leaving the tutorial shows no
        // transition.
        overridePendingTransition(R.anim.no_animation, R.anim.no_animation)
    }

    /**
     * Empty on purpose: back does nothing, so the only way out shown here is through hide100Tuto
     * and exitTuto.
     */
    override fun onBackPressed() { }

    // endregion

    companion object {
        /**
         * Intent extra keys: a Uri for the background image, an Int block height (default 0), a
         * RycBean header and a BlockBean list.
         */
        const val EXTRA_BACKGROUND = "background"
        const val EXTRA_BLOCK_HEIGHT = "block_height"
        const val EXTRA_HEADER = "header"
        const val EXTRA_BLOCKS = "blocks"
    }
}
