/*
 * Sets the MVP contract for the company review screen. The presenter holds the review draft:
 * texts, status, overall score and recommendation flags, plus initialized and modified flags. The
 * view gets results back: publication authorization, the retrieved user, preview refreshes and
 * four error kinds. The router leaves the screen, either to a congratulation step or back.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import com.elrelio.phoenix.android.domain.bean.UserBean
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.modules.core.BaseContract
import java.util.ArrayList

interface CompanyReviewContract {

    interface View: BaseContract.View{
        fun notifyPublicationAuthorized(authorized: Boolean)
        fun onUserRetrieved(user: UserBean)
        fun updatePreview()
        fun showGenericError()
        fun showNoConnectionError()
        fun showServerError()
        fun showNotExistingError()
    }

    interface Presenter: BaseContract.Presenter {
        fun isAnonymous(): Boolean
        fun isStillInCompany(): Boolean
        fun getStatus(): Int
        fun setStatus(status: Int)
        fun getOverall(): Int
        fun getReviewTitle(): String?
        fun getReviewPositive(): String?
        fun getReviewNegative(): String?
        fun getReviewAdvices(): String?
        fun wouldRecommend(): Boolean?
        fun wouldTrust(): Boolean?
        fun getStatusValues(): ArrayList<ValueBean>
        /**
         * The activity passes its EXTRA_VALUES list as blocks and its EXTRA_HEADER bean as header.
         */
        fun setInfo(blocks: ArrayList<ValueBean>, header: RycBean)
        fun setTitle(title: String)
        fun setPositive(positive: String)
        fun setNegative(negative: String)
        fun setAdvices(advices: String)
        /**
         * The activity opens directly on the preview page when this is not blank.
         */
        fun getReviewId(): String?
        fun setInitialized()
        fun hasBeenInitialized(): Boolean
        /**
         * When true, back press asks for confirmation instead of closing at once.
         */
        fun hasBeenModified(): Boolean
        fun publish()
        fun delete()
        /**
         * The activity calls this only on first creation; on recreation it calls onRestore
         * instead.
         */
        fun setBlocksAndPosition(blocks: ArrayList<BlockBean>, position: Int)
        fun retrieveUser()
    }

    interface Router: BaseContract.Router {
        /**
         * Takes the same block list, position, values and header the activity reads from its
         * intent.
         */
        fun goToCongratulation(view: View, blocks: ArrayList<BlockBean>, position: Int, contextValues: ArrayList<ValueBean>, header: RycBean)
        fun goBack(view: View)
    }
}
