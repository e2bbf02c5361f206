/*
 * Loads a company's rating summary and keeps its supported question blocks, then sends the user to
 * question screens, the review screen or a tutorial. getInformation starts GetRycUseCase, and
 * GetCompanyInformationSubscriber.onNext fills the shared state: mHeader, mBlockList and
 * mStatusValues. The routing methods read that state with !! and a lateinit field, so they need
 * one successful load before they are called. launchTuto runs a chain: it checks whether the
 * tutorial was played, then gets a cached file, writes the screenshot into it and hands the file
 * to the router.
 */
package com.elrelio.phoenix.android.modules.ryc2.main

import android.graphics.Bitmap
import android.net.Uri

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.domain.bean.ryc.SummaryRycBean
import com.elrelio.phoenix.android.domain.bean.ryc.ValueBean
import com.elrelio.phoenix.android.domain.usecase.InternetResourceObserver
import com.elrelio.phoenix.android.domain.usecase.company.GetRycUseCase
import com.elrelio.phoenix.android.domain.usecase.company.HasRycTutoBeenPlayedUseCase
import com.elrelio.phoenix.android.domain.usecase.files.GetCachedFileUseCase
import com.elrelio.phoenix.android.domain.usecase.rater.UpdatePrivacyUseCase
import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.Logger
import com.elrelio.phoenix.android.utils.analytics.AnalyticsEventManager
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

import io.reactivex.observers.ResourceObserver

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * Holds one view at a time, and the nested observers write the results of async use cases back
 * into this presenter's fields.
 */
class RycPresenter(
        private val mUpdatePrivacyUseCase: UpdatePrivacyUseCase,
        private val mGetRycUseCase: GetRycUseCase,
        private val mGetCachedFileUseCase: GetCachedFileUseCase,
        private val mHasRycTutoBeenPlayedUseCase: HasRycTutoBeenPlayedUseCase,
        val mRouter: RycContract.Router,
        val mAnalyticsManager: AnalyticsManager,
        val mLogger: Logger
) : BasePresenter(), RycContract.Presenter {


    /**
     * Stays null until the first successful load, and getOverall returns null until then.
     */
    var mHeader: RycBean? = null
    private var mView: RycContract.View? = null
    private var mBlockList: ArrayList<BlockBean> = ArrayList()
    /**
     * Set only in GetCompanyInformationSubscriber.onNext; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mStatusValues: ArrayList<ValueBean>
    private var mScreenName: String? = null
    /**
     * Passed to the tutorial route and stays 0 until the view calls setBlockHeight.
     */
    private var mBlockHeight: Int = 0

    override fun setBlockHeight(height: Int) {
        mBlockHeight = height
    }

    override fun subscribe(view: BaseContract.View) {
        // Throws ClassCastException if the view does not implement RycContract.View.
        this.mView = view as RycContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Clears the reference only for the view now held, so a late unsubscribe from an earlier
        // view does not detach a newer one.
        if (mView == view) mView = null
    }

    override fun getBlockSize(): Int = mBlockList.size

    /**
     * Returns the list object itself; a reload replaces mBlockList, so a reference taken before it
     * no longer follows the presenter.
     */
    override fun getBlockList(): ArrayList<BlockBean> = mBlockList

    override fun onViewAppeared(screen: CurrentScreen) {

    }

    override fun getInformation(companyId: String) {
        mGetRycUseCase.executeInternet(GetCompanyInformationSubscriber(), companyId)
    }

    override fun updateRatingCompanyValue(value: Int) {
        mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyRyc2())
        // The loop keeps the last GENERAL match; the value stays -1 when there is no GENERAL
        // block.
        var generalBlockIndex = -1
        for (i in 0 until mBlockList.size) {
            if (mBlockList[i].id == "GENERAL") {
                generalBlockIndex = i
            }
        }
        // Without a GENERAL block only the analytics event is tracked and there is no navigation.
        if (generalBlockIndex >= 0) {
            // The GENERAL block's first question is preset; the clone keeps the stored question's
            // answerValue unchanged while the copy carries the new rating.
            val generalQuestionBean = mBlockList[generalBlockIndex].questionList!![0].clone()
            generalQuestionBean.answerValue = value
            mRouter.goToQuestions(mView, mBlockList, generalBlockIndex, mStatusValues, mHeader!!, generalQuestionBean)
        }

    }

    override fun updatePrivacy(postOnMur: Boolean) {
        // true maps to 0 and false to 1; the same value is written to mHeader.privacy once the
        // request completes.
        val privateValue = if (postOnMur) 0 else 1
        mUpdatePrivacyUseCase.executeInternet(PrivacyUpdateSubscriber(privateValue), UpdatePrivacyUseCase.Params(mHeader!!.raterId, privateValue))
    }

    override fun onBlockClicked(blockList: ArrayList<BlockBean>, index: Int) {
        // REVIEW opens the review screen; every other id opens the question flow with no preset
        // question.
        if (blockList[index].id == "REVIEW") {
            mRouter.goToReview(mView, blockList, index, mStatusValues, mHeader!!)
        } else {
            mRouter.goToQuestions(mView, blockList, index, mStatusValues, mHeader!!, null)
        }

        // Ids not listed here track no event, but navigation above has already happened.
        if (blockList[index].id == "GENERAL") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyGeneralRyc2())
        } else if (blockList[index].id == "REVIEW") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyReviewRyc2())
            mAnalyticsManager.trackEvent(AnalyticsEventManager.clickPublishEvent(""))
        } else if (blockList[index].id == "WORKING_CONDITIONS") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyWorkingRyc2())
        } else if (blockList[index].id == "COMPANY_CULTURE") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyCultureRyc2())
        } else if (blockList[index].id == "CAREER") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyCareerRyc2())
        } else if (blockList[index].id == "COMPANY_MANAGEMENT") {
            mAnalyticsManager.trackEvent(AnalyticsEventManager.rateCompanyManagementRyc2())
        }

    }

    /**
     * Swaps in the block whose id matches, at the same position, and returns that position or -1.
     * For example, with [GENERAL, CAREER] and a CAREER block, index 1 is replaced and 1 is
     * returned; returning inside the loop ends the iteration right after the list changes.
     */
    override fun updateBlock(block: BlockBean): Int {
        for (blockBean in mBlockList) {
            if (blockBean.id == block.id) {
                val index = mBlockList.indexOf(blockBean)
                mBlockList.removeAt(index)
                mBlockList.add(index, block)
                return index
            }
        }
        return -1
    }

    /**
     * Adds each answered question's own answer to its statistics: total goes up by one and one
     * repartition bucket goes up by one. A negative answerValue is skipped as unanswered, and a
     * null one throws at the !!.
     */
    private fun updateBlocksRepartition() {
        for (blockBean in mBlockList) {
            if (blockBean.questionList != null) {
                for (questionBean in blockBean.questionList!!) {
                    if (questionBean.answerValue!! >= 0) {
                        questionBean.answers.total += 1
                        // These two types are 1-based, so answer 3 lands in repartition[2]; other
                        // types use the answer itself as the index, so answer 0 lands in
                        // repartition[0].
                        if (questionBean.type == "SCALE_1TO5" || questionBean.type == "GAUGE") {
                            questionBean.answers.repartition[questionBean.answerValue!! - 1] += 1
                        } else {
                            questionBean.answers.repartition[questionBean.answerValue!!] += 1
                        }
                    }
                }
            }
        }
    }

    override fun launchTuto(bitmap: Bitmap, requestCode: Int) {
        mHasRycTutoBeenPlayedUseCase.execute(TutoSubscriber(bitmap, requestCode))
    }

    /**
     * Builds a new list with only the ids in SUPPORTED_TYPES, in their original order, and
     * replaces the field with it.
     */
    private fun filterBlock() {
        val list = ArrayList<BlockBean>()

        for (blockBean in mBlockList) {
            if (BlockBean.SUPPORTED_TYPES.contains(blockBean.id)) {
                list.add(blockBean)
            }
        }
        mBlockList = list
    }

    override fun getOverall(): Int? {
        return if (mHeader != null) {
            mHeader!!.overall
        } else {
            null
        }
    }

    inner class GetCompanyInformationSubscriber : InternetResourceObserver<SummaryRycBean>() {

        /**
         * setPositionCategoryNotEmpty must run before mBlockList is replaced, because it compares
         * the previous list with the incoming one. Repartition runs before filtering, so blocks
         * that are dropped afterwards are counted as well.
         */
        override fun onNext(t: SummaryRycBean) {
            mHeader = t.rycBean
            val blocksToUpdate = setPositionCategoryNotEmpty(t)
            mBlockList = t.blockList
            updateBlocksRepartition()
            filterBlock()
            mStatusValues = t.statusValues
            mView?.onCompanyInfoRetrieved(t, blocksToUpdate)
        }

        override fun onError(e: Throwable) {
                // Logs the cause and shows the generic error; timeouts and missing connections
                // below show errors without logging.
                mLogger.error(TAG, "Get company information error", Exception("Get company information error", e))
                mView?.apply { showGenericError() }
        }

        override fun onNoConnectionError() {
            mView?.apply { showNoConnectionError() }
        }

        override fun onServerError(e: Throwable) {
                mLogger.error(TAG, "Get company information error", Exception("Get company information error", e))
                mView?.apply { showServerError() }
        }

        override fun onNotExistingError() {
            mView?.apply { showNotExistingError() }
        }

        override fun onRequestError(e: Throwable) {
                mLogger.error(TAG, "Get company information error", Exception("Get company information error", e))
                mView?.apply { showGenericError() }
        }

        override fun onTimeoutError() {
            mView?.apply { showGenericError() }
        }

        override fun onComplete() {

        }
    }

    /**
     * value is the privacy flag sent with the request and kept so it can be stored on completion.
     */
    inner class PrivacyUpdateSubscriber(val value: Int) : InternetResourceObserver<Void>() {
        override fun onNext(t: Void) {}

        override fun onError(e: Throwable) {
                mLogger.error(TAG, "update privacy error", Exception("update privacy error", e))
                mView?.apply { showGenericError() }
        }

        override fun onComplete() {
            // The header changes only after the request completes, so a failed update leaves the
            // previous privacy value.
            mHeader!!.privacy = value
        }

        override fun onNoConnectionError() {
            mView?.apply { showNoConnectionError() }
        }

        override fun onServerError(e: Throwable) {
                mLogger.error(TAG, "update privacy error", Exception("update privacy error", e))
                mView?.apply { showServerError() }
        }

        override fun onNotExistingError() {
            mView?.apply { showNotExistingError() }
        }

        override fun onRequestError(e: Throwable) {
                mLogger.error(TAG, "update privacy error", Exception("update privacy error", e))
                mView?.apply { showGenericError() }
        }

        override fun onTimeoutError() {
            mView?.apply { showGenericError() }
        }
    }

    /**
     * Returns the filtered positions whose isChecked flag differs between the held list and the
     * incoming one. On the first load mBlockList is empty, so the result is empty. For example,
     * previous [A checked, B unchecked] against incoming [A checked, B checked] gives [1].
     */
    fun setPositionCategoryNotEmpty(summaryRycBean: SummaryRycBean): ArrayList<Int> {
        val blocksToUpdate = ArrayList<Int>()
        if (mBlockList.isNotEmpty()) {
            val incomingList = summaryRycBean.blockList.filter { BlockBean.SUPPORTED_TYPES.contains(it.id) }
            for (i in incomingList.indices) {
                // Indexes mBlockList by the positions of the incoming list, skipping positions the
                // previous list does not hold. Both lists are filtered to supported types, so
                // positions are compared after that filtering.
                if (i < mBlockList.size && mBlockList[i].isChecked != incomingList[i].isChecked) {
                    blocksToUpdate.add(i)
                }
            }
        }
        return blocksToUpdate
    }

    /**
     * Writes the screenshot into the cached file, then opens the tutorial with that file's Uri.
     */
    inner class GetCachedFileSubscriber(private val bitmap: Bitmap, private val requestCode: Int) : ResourceObserver<File>() {
        override fun onNext(t: File) {
            val f = t
            // Opening the stream this way overwrites any earlier content of the cached file.
            val out = FileOutputStream(f)
            // JPEG at quality 85 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.flush()
            out.close()

            // Without an attached view the file is still written, but no tutorial is launched.
            mView?.let {
                mRouter.launchTuto(it, Uri.fromFile(f), mHeader, mBlockList, mBlockHeight, requestCode)
            }
        }

        override fun onError(e: Throwable) {
                mLogger.error(TAG, "Error retrieving temp file", Exception("Error retrieving temp file", e))
        }

        override fun onComplete() {}
    }

    /**
     * Continues the tutorial chain only when the use case reports false; true ends it with no
     * action.
     */
    inner class TutoSubscriber(private val bitmap: Bitmap, private val requestCode: Int) : ResourceObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            if (!t) {
                // The same fixed file name is used on each launch, so each run reuses one cached
                // file.
                mGetCachedFileUseCase.execute(GetCachedFileSubscriber(bitmap, requestCode), "ryc_tuto_background")
            }
        }

        override fun onError(e: Throwable) {
                mLogger.error(TAG, "Error getting if tuto displayed", Exception("Error getting if tuto displayed", e))
        }

        override fun onComplete() {}
    }

    companion object {

        /**
         * Used as the log tag for every error logged by this presenter and its observers.
         */
        private val TAG = RycPresenter::class.java.simpleName
    }

}
