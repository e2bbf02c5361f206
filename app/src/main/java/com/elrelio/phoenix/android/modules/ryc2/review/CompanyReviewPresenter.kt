/*
 * Presenter for editing, publishing and deleting one company review, held inside a list of blocks
 * at a selected position. The host must call setBlocksAndPosition and setInfo before any other
 * getter, setter or action, because the lateinit fields they fill are read directly and the review
 * at the position is dereferenced with !!. Setters change that review in place and refresh the
 * attached view. After setInitialized, each setter also marks the screen as modified. publish and
 * delete run internet use cases whose inner observers update the block, log errors and route
 * through mRouter only while a view is attached.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import com.elrelio.phoenix.android.domain.bean.AccountBean
import com.elrelio.phoenix.android.domain.bean.UserBean
import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.QuestionBean
import com.elrelio.phoenix.android.domain.bean.ryc.ReviewBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase
import com.elrelio.phoenix.android.domain.usecase.company.DeleteReviewUseCase
import com.elrelio.phoenix.android.domain.usecase.company.PostNewReviewUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.StringUtils
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

import icepick.State

import io.reactivex.observers.ResourceObserver

import java.util.ArrayList

/**
 * The review at mPosition is changed in place, so the caller's list and the router's next screen
 * see the edits.
 */
class CompanyReviewPresenter(private val mPostNewReviewUseCase: PostNewReviewUseCase, private val mDeleteReviewUseCase: DeleteReviewUseCase,
                             private val mGetAccountUseCase: GetAccountUseCase, private val mRouter: CompanyReviewContract.Router,
                             private val mAnalyticsManager: AnalyticsManager, private val mLogger: Logger) : BasePresenter(), CompanyReviewContract.Presenter {

    /**
     * Icepick saves and restores this with instance state. It is filled by setInfo and passed on
     * to the congratulation screen.
     */
    @State
    lateinit var mValues: ArrayList<ValueBean>
    private lateinit var mHeader: RycBean
    @State
    lateinit var mBlockList: ArrayList<BlockBean>
    @JvmField
    @State
    var mPosition: Int = 0
    /**
     * Set only by the setters, and only to the current mInitialized value, so edits made before
     * setInitialized do not count.
     */
    private var mModified: Boolean = false
    private var mInitialized: Boolean = false

    // regular screen attributes
    private var mView: CompanyReviewContract.View? = null
    /**
     * Null until onViewAppeared runs. It is passed to the comment analytics event on a successful
     * publish.
     */
    private var mScreenName: String? = null
    /**
     * Cache filled by GetAccountSubscriber, so retrieveUser fetches the account at most once while
     * it succeeds.
     */
    var mUser: UserBean? = null


    /**
     * Throws ClassCastException if the view is not a CompanyReviewContract.View.
     */
    override fun subscribe(view: BaseContract.View) {
        mView = view as CompanyReviewContract.View
    }

    /**
     * Clears only when the same view leaves, so a late unsubscribe from an old view does not
     * detach a newer one.
     */
    override fun unsubscribe(view: BaseContract.View) {
        if (mView == view) {
            mView = null
        }
    }

    /**
     * A form has been initiated
     */
    override fun setInitialized() {
        mInitialized = true
    }

    /**
     * Screen has been modified // Reponse saisie
     */
    override fun hasBeenModified(): Boolean {
        return mModified
    }

    /**
     * Screen not being empty anymore // "Modifier mon commentaire"
     */
    override fun hasBeenInitialized(): Boolean {
        return mInitialized
    }

    override fun onViewAppeared(currentScreen: CurrentScreen) {
        mAnalyticsManager.setCurrentScreen(currentScreen)
        mScreenName = currentScreen.screenName
        mAnalyticsManager.trackEvent(AnalyticsEventManager.setCompanyScreen(mScreenName, "", ""))
    }

    /**
     * Guarantees a ReviewBean at the position, so the review!! reads elsewhere do not fail on a
     * block with no review yet. An out-of-range position throws here.
     */
    override fun setBlocksAndPosition(blocks: ArrayList<BlockBean>, mPosition: Int) {
        this.mPosition = mPosition
        this.mBlockList = blocks

        if (this.mBlockList[this.mPosition].review == null) {
            this.mBlockList[this.mPosition].setReview(ReviewBean())
        }
    }

    override fun setInfo(values: ArrayList<ValueBean>, header: RycBean) {
        this.mValues = values
        this.mHeader = header
    }

    override fun setStatus(status: Int) {
        mModified = mInitialized
        mBlockList[mPosition].review!!.status = status
    }

    /**
     * Publication is authorized only when title and positive are both non-blank. For example,
     * title "Good" with an empty positive gives false.
     */
    override fun setTitle(text: String) {
        mModified = mInitialized
        mBlockList[mPosition].review!!.title = text
        mView?.notifyPublicationAuthorized(
                !StringUtils.isBlank(mBlockList[mPosition].review!!.title)
                        && !StringUtils.isBlank(mBlockList[mPosition].review!!.positive))
        mView?.updatePreview()
    }

    override fun setPositive(text: String) {
        mModified = mInitialized
        mBlockList[mPosition].review!!.positive = text
        mView?.notifyPublicationAuthorized(
                !StringUtils.isBlank(mBlockList[mPosition].review!!.title)
                        && !StringUtils.isBlank(mBlockList[mPosition].review!!.positive))
        mView?.updatePreview()
    }

    /**
     * Negative and advices do not affect authorization. They only refresh the preview.
     */
    override fun setNegative(text: String) {
        mModified = mInitialized
        mBlockList[mPosition].review!!.negative = text
        mView?.updatePreview()
    }

    override fun setAdvices(text: String) {
        mModified = mInitialized
        mBlockList[mPosition].review!!.advices = text
        mView?.updatePreview()
    }

    override fun getStatus(): Int {
        return mBlockList[mPosition].review!!.status
    }

    override fun getReviewTitle(): String? {
        return mBlockList[mPosition].review!!.title
    }

    override fun getReviewPositive(): String? {
        return mBlockList[mPosition].review!!.positive
    }

    override fun getReviewNegative(): String? {
        return mBlockList[mPosition].review!!.negative
    }

    override fun getReviewAdvices(): String? {
        return mBlockList[mPosition].review!!.advices
    }

    override fun getReviewId(): String? {
        return mBlockList[mPosition].review!!.id
    }

    override fun getStatusValues(): ArrayList<ValueBean> {
        return mValues
    }

    override fun isStillInCompany(): Boolean {
        return mHeader.isStillInCompany
    }

    /**
     * The result arrives in PublishSubscriber. On success, the review id and the block's
     * completion are set there.
     */
    override fun publish() {
        val params = PostNewReviewUseCase.Params(mHeader.companyId, mHeader.raterId, mBlockList[mPosition].review!!)
        mPostNewReviewUseCase.executeInternet(PublishSubscriber(), params)
    }

    /**
     * Only privacy value 0 counts as anonymous. Every other value returns false.
     */
    override fun isAnonymous(): Boolean {
        return mHeader.privacy == 0
    }

    /**
     * With a cached user, the view is answered at once. Otherwise the answer comes later through
     * GetAccountSubscriber.onNext.
     */
    override fun retrieveUser() {
        if (mUser == null) {
            mGetAccountUseCase.execute(GetAccountSubscriber())
        } else {
            mView?.onUserRetrieved(mUser!!)
        }
    }

    /**
     * Throws NullPointerException if there is no "GENERAL" block or it has no question "21".
     */
    override fun getOverall(): Int {
        val general = getGeneralBlock()!!

        return getQuestion(general, "21")!!.answerValue
    }

    /**
     * Maps the answer to three states: -1 gives null, 0 gives false, and any other value, such as
     * 1 or 4, gives true.
     */
    override fun wouldTrust(): Boolean? {
        val general = getGeneralBlock()!!

        val trust = getQuestion(general, "23")!!.answerValue

        if (trust == -1) {
            return null
        } else if (trust == 0) {
            return false
        }

        return true
    }

    /**
     * Same mapping as wouldTrust, applied to question "22".
     */
    override fun wouldRecommend(): Boolean? {
        val general = getGeneralBlock()!!

        val recommend = getQuestion(general, "22")!!.answerValue

        if (recommend == -1) {
            return null
        } else if (recommend == 0) {
            return false
        }

        return true
    }

    /**
     * Linear scan that returns the first question with a matching id, or null if none matches. A
     * null questionList throws.
     */
    private fun getQuestion(block: BlockBean, id: String): QuestionBean? {
        for (q in block.questionList!!) {
            if (q.id == id) {
                return q
            }
        }

        return null
    }

    /**
     * Returns the first block whose id is exactly "GENERAL", or null.
     */
    private fun getGeneralBlock(): BlockBean? {
        for (b in mBlockList) {
            if (b.id == "GENERAL") {
                return b
            }
        }

        return null
    }

    override fun delete() {
        // Requires a non-null review id. A review that has never been published has none, so this
        // throws.
        mDeleteReviewUseCase.executeInternet(DeleteSubscriber(), DeleteReviewUseCase.Params(mBlockList[mPosition].review!!.id!!, mHeader.companyId))
    }

    /**
     * Completion is 80 if either negative or advices is blank, and 100 only when both are filled.
     * For example, negative "Slow" with empty advices gives 80. Title and positive are not
     * checked. The block is also marked as checked.
     */
    private fun refreshCompletion() {
        if (StringUtils.isBlank(mBlockList[mPosition].review!!.negative) || StringUtils.isBlank(mBlockList[mPosition].review!!.advices)) {
            mBlockList[mPosition].completion = 80
        } else {
            mBlockList[mPosition].completion = 100
        }

        mBlockList[mPosition].isChecked = true
    }

    /**
     * Runs on a successful publish. It updates the shared block before routing, so the
     * congratulation screen receives the finished state.
     */
    private inner class PublishSubscriber : InternetResourceObserver<ReviewBean>() {

        override fun onNext(review: ReviewBean) {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.commentCompanyEvent(mScreenName))

            // Keeps an existing id when a review is edited again. A new review adopts the id
            // returned by the server.
            if (StringUtils.isBlank(mBlockList[mPosition].review!!.id)) {
                mBlockList[mPosition].review!!.id = review.id!!
            }

            refreshCompletion()

            // Without a view, the block is still updated but no navigation or second event
            // happens.
            if (mView != null) {
                // Logs a second event under the fixed screen name "accueil_ryc", in addition to
                // the one logged under mScreenName.
                mAnalyticsManager.trackEvent(AnalyticsEventManager.commentCompanyEvent("accueil_ryc"))
                mRouter.goToCongratulation(mView!!, mBlockList, mPosition, mValues, mHeader)
            }
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Error saving review", Exception("Error saving review", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "Error saving review", Exception("Error saving review", e))
            mView?.showGenericError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Error saving review", Exception("Error saving review", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onComplete() {
        }
    }

    /**
     * The result type is Void, so navigation happens in onComplete rather than onNext.
     */
    private inner class DeleteSubscriber : InternetResourceObserver<Void>() {

        override fun onComplete() {
            if (mView != null) {
                mRouter.goBack(mView!!)
            }
        }

        override fun onNoConnectionError() {
            mView?.showNoConnectionError()
        }

        override fun onServerError(e: Throwable) {
            mLogger.error(TAG, "Error deleting review", Exception("Error deleting review", e))
            mView?.showServerError()
        }

        override fun onNotExistingError() {
            mView?.showNotExistingError()
        }

        override fun onRequestError(e: Throwable) {
            mLogger.error(TAG, "Error deleting review", Exception("Error deleting review", e))
            mView?.showGenericError()
        }

        override fun onError(e: Throwable) {
            mLogger.error(TAG, "Error deleting review", Exception("Error deleting review", e))
            mView?.showGenericError()
        }

        override fun onTimeoutError() {
            mView?.showGenericError()
        }

        override fun onNext(t: Void) {
            // nothing to do
        }
    }

    private inner class GetAccountSubscriber : ResourceObserver<AccountBean>() {

        /**
         * Builds the user from the account with null as the fourth argument and caches it before
         * notifying any attached view.
         */
        override fun onNext(t: AccountBean) {
            mUser = UserBean(t.uuid,
                    t.firstName,
                    t.lastName,
                    null,
                    t.picture)
            if (mView != null) {
                mView!!.onUserRetrieved(mUser!!)
            }
        }

        override fun onError(e: Throwable) {
            TODO("not implemented")
        }

        override fun onComplete() {
            // nothing to do
        }
    }

    companion object {

        /**
         * Simple class name, passed as the tag to the logger in both error observers.
         */
        val TAG: String = CompanyReviewPresenter::class.java.simpleName
    }
}
