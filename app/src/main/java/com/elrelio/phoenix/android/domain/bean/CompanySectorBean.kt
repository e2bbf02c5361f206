/*
 * Holds a company sector's id, label and category, which Gson fills from keys of the same names,
 * and makes them parcelable. The fields are private and exposed only through read-only getters.
 * writeToParcel writes id, label, then category. The Parcel constructor reads them back in that
 * order, so the two must change together or values land in the wrong fields.
 */
package com.elrelio.phoenix.android.domain.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanySectorBean(
        @SerializedName("id") private val mId: String?,
        @SerializedName("label") private val mLabel: String?,
        @SerializedName("category") private val mCategory: String?
) : Parcelable {

    /**
     * Reads the strings in writeToParcel's order. Any of them may come back null, because null
     * strings survive the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mId)
        parcel.writeString(mLabel)
        parcel.writeString(mCategory)
    }

    val id: String?
        get() = mId

    val label: String?
        get() = mLabel

    val category: String?
        get() = mCategory

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java callers a static CREATOR field, which the Parcelable
     * mechanism expects.
     */
    companion object CREATOR : Parcelable.Creator<CompanySectorBean> {
        override fun createFromParcel(parcel: Parcel): CompanySectorBean {
            return CompanySectorBean(parcel)
        }

        override fun newArray(size: Int): Array<CompanySectorBean?> {
            return arrayOfNulls(size)
        }
    }

}
