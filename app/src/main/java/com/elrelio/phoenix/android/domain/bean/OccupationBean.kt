/*
 * Describes an occupation by id, label and category, which Gson fills from matching JSON keys, and
 * lets it cross component boundaries as a Parcelable. Values are held in private constructor
 * fields behind read-only getters. Serialization is three strings in a fixed order (id, label,
 * category), written by writeToParcel and consumed in that order by the Parcel constructor.
 */
package com.elrelio.phoenix.android.domain.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OccupationBean(
        @SerializedName("id") private val mId: String?,
        @SerializedName("label") private val mLabel: String?,
        @SerializedName("category") private val mCategory: String?) : Parcelable {

    /**
     * The order here must match writeToParcel. With id and label swapped, a round trip would
     * return each value in the other's field.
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
     * The companion is named CREATOR so that it becomes the static field used to rebuild instances
     * and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OccupationBean> {
        override fun createFromParcel(parcel: Parcel): OccupationBean {
            return OccupationBean(parcel)
        }

        override fun newArray(size: Int): Array<OccupationBean?> {
            return arrayOfNulls(size)
        }
    }
}
