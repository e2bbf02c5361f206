/*
 * Models one block of a company review: an id naming its kind, an optional written review, its
 * questions, a checked flag and a completion value. Gson fills the fields from JSON. The CREATOR
 * rebuilds a block from a parcel in the same order that writeToParcel writes it, so the two must
 * change together. The id picks the title string resource shown for the block.
 */
package com.elrelio.phoenix.android.domain.bean.ryc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elrelio.phoenix.android.R

/**
 * Stores the data about a block of a company review.
 */
class BlockBean : Parcelable {
    companion object CREATOR : Parcelable.Creator<BlockBean> {
        override fun createFromParcel(parcel: Parcel): BlockBean? {
            // Read in the order writeToParcel writes: id, review, questions, checked, completion.
            val block = BlockBean()
            block.mId = parcel.readString()
            block.mReview = parcel.readParcelable(ReviewBean::class.java.classLoader)
            block.mQuestionsList = parcel.createTypedArrayList(QuestionBean.CREATOR)
            block.mIsChecked = parcel.readInt() != 0
            // readValue pairs with writeValue, so a null completion survives the round trip.
            block.mCompletion = parcel.readValue(Int::class.java.classLoader) as Int?
            return block
        }

        override fun newArray(size: Int): Array<BlockBean?> {
            return arrayOfNulls(size)
        }

        const val GENERAL = "GENERAL"
        const val REVIEW = "REVIEW"
        const val WORKING_CONDITIONS = "WORKING_CONDITIONS"
        const val COMPANY_CULTURE = "COMPANY_CULTURE"
        const val COMPANY_MANAGEMENT = "COMPANY_MANAGEMENT"
        const val CAREER = "CAREER"

        /**
         * Lists the six block ids that title maps to a label.
         */
        val SUPPORTED_TYPES: ArrayList<String> = arrayListOf(GENERAL, REVIEW, WORKING_CONDITIONS, COMPANY_CULTURE, COMPANY_MANAGEMENT, CAREER)
    }

    @SerializedName("id")
    private var mId: String? = ""

    @SerializedName("review")
    private var mReview: ReviewBean? = null

    @SerializedName("questions")
    private var mQuestionsList: ArrayList<QuestionBean>? = null

    @SerializedName("checked")
    private var mIsChecked: Boolean = false

    @SerializedName("completion")
    private var mCompletion: Int? = null

    /**
     * Throws if mId is null, which a JSON null or a parcel holding a null string leaves behind.
     */
    val id: String
        get() = mId!!

    /**
     * mCompletion starts null, so reading completion before a setter call or a JSON value throws.
     */
    var completion: Int
        get() = mCompletion!!
        set(completion) {
            this.mCompletion = completion
        }

    constructor() {
        // For Parcelable implementation
    }

    constructor(id: String) {
        this.mId = id
    }

    /**
     * Leaves the id empty, so title yields 0 for this block.
     */
    constructor(questions: ArrayList<QuestionBean>) {
        this.mQuestionsList = questions
    }

    val questionList: ArrayList<QuestionBean>?
        get() = mQuestionsList

    val review: ReviewBean?
        get() = mReview

    fun setReview(reviewBean: ReviewBean) {
        this.mReview = reviewBean
    }

    var isChecked: Boolean
        get() = mIsChecked
        set(isChecked) {
            mIsChecked = isChecked
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The screens of the rating hand the blocks to each other in intents: everything is kept.
        dest.writeString(mId)
        // writeParcelable also stores the class name, which lets readParcelable with ReviewBean's
        // class loader rebuild either a null or a non-null review.
        dest.writeParcelable(mReview, flags)
        dest.writeTypedList(mQuestionsList)
        dest.writeInt(if (mIsChecked) 1 else 0)
        dest.writeValue(mCompletion)
    }

    /**
     * Returns 0, not a resource, for any id other than the six constants, such as the empty
     * default.
     */
    val title: Int
        get() = when (mId) {
            BlockBean.REVIEW -> R.string.ryc_block_label_review
            BlockBean.WORKING_CONDITIONS -> R.string.ryc_block_label_working_conditions
            BlockBean.COMPANY_MANAGEMENT -> R.string.ryc_block_label_company_management
            BlockBean.COMPANY_CULTURE -> R.string.ryc_block_label_company_culture
            BlockBean.GENERAL -> R.string.ryc_block_label_general
            BlockBean.CAREER -> R.string.ryc_block_label_career
            else -> 0
        }
}
