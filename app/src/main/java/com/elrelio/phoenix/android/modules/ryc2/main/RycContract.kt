package com.elrelio.phoenix.android.modules.ryc2.main

import android.graphics.Bitmap
import android.net.Uri

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.SummaryRycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseContract

/**
 * Ryc.
 */
interface RycContract {
    /**
     * The view side of the Ryc screen, which receives retrieved data and error states from the
     * presenter.
     */
    interface View : BaseContract.View {
        /**
         * Display Ryc informations.
         *
         * @param summaryRycBean informations to display
         */
        fun onCompanyInfoRetrieved(summaryRycBean: SummaryRycBean, positionList: ArrayList<Int>)

        /**
         * Show no connection Error.
         */
        fun showNoConnectionError()

        /**
         * Show network/server Error.
         */
        fun showServerError()

        /**
         * Show generic Error.
         */
        fun showGenericError()

        /**
         * Show not existing Error.
         */
        fun showNotExistingError()
    }

    /**
     * The presenter owns the block list, and RycAdapter reads rows and the item count through it.
     */
    interface Presenter : BaseContract.Presenter {
        /**
         * Retrieve Company informations.
         *
         * @param companyId Company identifier
         */
        fun getInformation(companyId: String)

        /**
         * Get the list of blocks.
         */
        fun getBlockList(): ArrayList<BlockBean>

        /**
         * Get number of blocks.
         */
        fun getBlockSize(): Int

        /**
         * Update a [BlockBean].
         *
         * @param blockBean updated [BlockBean]
         * @return position of the updated block
         */
        fun updateBlock(blockBean: BlockBean): Int

        /**
         * Get the Rycs overall.
         */
        fun getOverall(): Int?

        /**
         * Launch Tutorial.
         *
         * @param imgBitmap    [Bitmap] to display
         * @param requestCode  request code the tutorial's result comes back under
         */
        fun launchTuto(imgBitmap: Bitmap, requestCode: Int)

        /**
         * When block is clicked.
         *
         * @param blockList news [BlockBean] to update
         * @param position  block position
         */
        fun onBlockClicked(blockList: ArrayList<BlockBean>, position: Int)

        /**
         * Update privacy of the Ryc.
         *
         * @param isPublic Privacy select by the user
         */
        fun updatePrivacy(isPublic: Boolean)

        /**
         * Set the blocks height.
         *
         * @param height height to set
         */
        fun setBlockHeight(height: Int)

        /**
         * Update Rating Company value.
         *
         * @param value the new rating
         */
        fun updateRatingCompanyValue(value: Int)
    }

    /**
     * Navigation targets. Each one receives a View as its context argument.
     */
    interface Router : BaseContract.Router {
        /**
         * Go to questions activity.
         *
         * @param context  context
         * @param blocks   List of [BlockBean]
         * @param position block position
         * @param ryc      [RycBean]
         * @param question question to open, or null
         */
        fun goToQuestions(context: View?, blocks: ArrayList<BlockBean>, position: Int,
                          ratings: ArrayList<ValueBean>, ryc: RycBean, question: QuestionBean?)

        /**
         * Go to Review activity.
         *
         * @param context  context
         * @param blocks   List of [BlockBean]
         * @param position block position
         * @param ryc      [RycBean]
         */
        fun goToReview(context: View?, blocks: ArrayList<BlockBean>, position: Int,
                       ratings: ArrayList<ValueBean>, ryc: RycBean)

        /**
         * Launch Tutorial.
         *
         * @param context      context
         * @param background   [Uri] of the background image to display
         * @param ryc          [RycBean]
         * @param blocks       List of [BlockBean]
         * @param blockHeight  height of a block
         * @param requestCode  request code the tutorial's result comes back under
         */
        fun launchTuto(context: View?, background: Uri, ryc: RycBean?, blocks: ArrayList<BlockBean>,
                       blockHeight: Int, requestCode: Int)
    }
}
