/*
 * Decides where the rating flow goes after a block is finished. setInformations must run first,
 * because it fills the lateinit block list, header and values and finds the REVIEW block.
 * findNextRatableCategory then scans for the next unchecked block, and getNextRatableCategory
 * returns what that scan found. goToNextBlock and goToReview hand the stored state to the router.
 */
package com.elrelio.phoenix.android.modules.ryc2.congratulations

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

class CongratulationsPresenter(val mRouter: CongratulationsContract.Router, val mAnalyticsManager: AnalyticsManager, val mLogger: Logger) : BasePresenter(), CongratulationsContract.Presenter {

    private var mView: CongratulationsContract.View? = null
    private var TAG = CongratulationsPresenter::class.java.simpleName

    private lateinit var mBlockList: java.util.ArrayList<BlockBean>
    private lateinit var mHeader: RycBean
    private var mIndex: Int = 0
    private var mNextIndex: Int? = null
    private lateinit var mStatusValues: java.util.ArrayList<ValueBean>
    private var mNextRatableCategory: Pair<Int?, Boolean?> = Pair(null, null)
    /**
     * Stays -1 when the list has no REVIEW block, and goToReview then passes that -1 on.
     */
    private var mReviewIndex: Int = -1

    override fun subscribe(view: BaseContract.View) {
        this.mView = view as CongratulationsContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Only the view that is currently held clears the reference, so an unsubscribe from an
        // older view leaves a newer one attached.
        if (mView == view) {
            mView = null
        }
    }

    override fun goToNextBlock() {

        var categoryName = ""
        // The label is for the block just finished (mIndex), not the block being opened next; an
        // id that matches no branch logs an empty name.
        when(mBlockList[mIndex].id){
            "GENERAL" -> categoryName ="avis general"
            "COMPANY_MANAGEMENT" -> categoryName = "gestion entreprise"
            "COMPANY_CULTURE" -> categoryName = "culture entreprise"
            "WORKING_CONDITIONS" -> categoryName = "conditions travail"
            "CAREER" -> categoryName = "carriere"
            "REVIEW" -> categoryName = "rediger avis"
        }


        this.mAnalyticsManager.trackEvent(AnalyticsEventManager.clickRateNextSectorEvent(categoryName))


        // findNextRatableCategory must have set mNextIndex first; if it is still null, the !!
        // throws a NullPointerException.
        this.mRouter.goToNextBlock(this.mView, mBlockList, this.mNextIndex!!, this.mStatusValues, this.mHeader)
    }

    override fun goToReview() {
        this.mRouter.goToReview(this.mView, mBlockList, this.mReviewIndex, this.mStatusValues, this.mHeader)
    }

    override fun setInformations(position: Int, blockList: java.util.ArrayList<BlockBean>, statusValues: java.util.ArrayList<ValueBean>, header: RycBean) {
        this.mIndex = position
        this.mBlockList = blockList
        this.mHeader = header

        // Every block is tested, so if there are several REVIEW blocks, the last assignment wins.
        blockList.forEach {
            if(it.id ==  "REVIEW"){
                mReviewIndex = blockList.indexOf(it)
            }
        }

        this.mStatusValues = statusValues
    }

    override fun getNextRatableCategory(): Pair<Int?, Boolean?> {
        return this.mNextRatableCategory
    }

    /**
     * Walks the list in a circle, starting after mIndex and skipping checked blocks, until it
     * reaches an unchecked block that is not REVIEW or comes back to mIndex. Example: [A checked,
     * B checked, REVIEW, C unchecked] with mIndex 0 gives 1 checked, then 2 REVIEW (so isChecked
     * becomes C's false), then 3 unchecked, and the result is (3, false). If no block is
     * unchecked, mNextIndex keeps its earlier value, which is null at first.
     */
    override fun findNextRatableCategory() {
        var scanning = true
        var index = (mIndex +1) % this.mBlockList.size
        var isChecked:Boolean? = null

        while(scanning) {
            // A full lap is done, so the loop stops even when no target was found.
            if (index == mIndex) {
                scanning = false
                continue
            }
            if(mBlockList[index].id ==  "REVIEW"){
                index += 1
                index %= mBlockList.size
                // The Boolean is the flag of the block right after REVIEW and is set only when the
                // scan passes REVIEW; the next pass then tests that block in the usual way.
                isChecked = mBlockList[index].isChecked
            } else{
                if (mBlockList[index].isChecked) {
                    index += 1
                    index %= mBlockList.size
                } else {
                    mNextIndex = index
                    scanning = false
                }
            }
        }
        mNextRatableCategory = Pair(mNextIndex, isChecked)
    }

    override fun onViewAppeared(screen: CurrentScreen) {

    }
}
