package com.elrelio.phoenix.android.modules.ryc2.congratulations

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseContract

/**
 * Screen shown after a rating block is completed; it sends the user either to the next unchecked
 * block or to the review block.
 */
interface CongratulationsContract {

    /**
     * Router
     */
    interface Router : BaseContract.Router {
        /**
         * Go to next category
         */
        fun goToNextBlock(view: CongratulationsContract.View?, blockList: java.util.ArrayList<BlockBean>, position: Int, statusValues:ArrayList<ValueBean>, header: RycBean)

        /**
         * Go to company review
         */
        fun goToReview(view: CongratulationsContract.View?, blockList: java.util.ArrayList<BlockBean>, position: Int, statusValues:ArrayList<ValueBean>, header: RycBean)
    }


    /**
     * View
     */
    interface View : BaseContract.View {
    }

    /**
     * Presenter
     */
    interface Presenter : BaseContract.Presenter {

        /**
         * Go to next rateable category
         */
        fun goToNextBlock()

        /**
         * Go to review
         */
        fun goToReview()

        /**
         * Set informations
         */
        fun setInformations(position: Int, blockList: java.util.ArrayList<BlockBean>, statusValues: java.util.ArrayList<ValueBean>, header: RycBean)

        /**
         * Get next rateable block position
         */
        fun getNextRatableCategory(): Pair<Int?, Boolean?>

        /**
         * Find next rateable category
         */
        fun findNextRatableCategory()
    }
}
