/*
 * Carries the written part of a review: title, positive and negative points, advice, an id and an
 * integer status, each with a getter and setter. Gson fills the fields by their JSON keys, and the
 * no-argument constructor leaves every string empty and status 0. The parcel constructor reads the
 * five strings and the status in exactly the order writeToParcel writes them.
 */
package com.elrelio.phoenix.android.domain.bean.ryc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReviewBean : Parcelable {
    companion object CREATOR : Parcelable.Creator<ReviewBean> {
        override fun createFromParcel(parcel: Parcel): ReviewBean {
            return ReviewBean(parcel)
        }

        override fun newArray(size: Int): Array<ReviewBean?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("id")
    private var mId: String = ""

    @SerializedName("title")
    private var mTitle: String = ""

    @SerializedName("positive")
    private var mPositive: String = ""

    @SerializedName("negative")
    private var mNegative: String = ""

    @SerializedName("advice")
    private var mAdvice: String = ""

    @SerializedName("status")
    private var mStatus: Int = 0

    var status: Int
        get() = mStatus
        set(status) {
            this.mStatus = status
        }

    var title: String
        get() = mTitle
        set(title) {
            this.mTitle = title
        }

    var positive: String
        get() = mPositive
        set(positive) {
            this.mPositive = positive
        }

    var negative: String
        get() = mNegative
        set(negative) {
            this.mNegative = negative
        }

    /**
     * Reads and writes mAdvice, the field for the JSON key advice.
     */
    var advices: String
        get() = mAdvice
        set(advices) {
            this.mAdvice = advices
        }

    var id: String
        get() = mId
        set(id) {
            this.mId = id
        }

    constructor() {
        // For Parcelable implementation
    }

    /**
     * Each readString is asserted non-null, so a parcel that holds a null string here throws
     * instead of yielding a bean.
     */
    constructor(parcel: Parcel) : this() {
        this.mId = parcel.readString()!!
        this.mTitle = parcel.readString()!!
        this.mPositive = parcel.readString()!!
        this.mNegative = parcel.readString()!!
        this.mAdvice = parcel.readString()!!
        this.mStatus = parcel.readInt()
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six values; any new field must go at the same position in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mId)
        dest.writeString(mTitle)
        dest.writeString(mPositive)
        dest.writeString(mNegative)
        dest.writeString(mAdvice)
        dest.writeInt(mStatus)
    }
}
