/*
 * Represents a delete-account reason, made of a string key and a flag saying whether a comment is
 * needed, filled by Gson from "key" and "needComment". Parceling writes the flag as one byte first
 * and the key string second. The Parcel constructor reads them back in that same order. The
 * accessors unwrap the nullable fields with !!, so both fields must be non-null when read or
 * parceled.
 */
package com.elrelio.phoenix.android.domain.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReasonOfDeleteAccountBean : Parcelable {

    @SerializedName("key")
    @JvmField
    var mKey: String? = ""

    @SerializedName("needComment")
    @JvmField
    var mNeedComment: Boolean? = false

    constructor(key: String, comment: String)

    constructor(parcel: Parcel) {
        // The flag is read first because writeToParcel writes it before the key. Any nonzero byte
        // means true.
        mNeedComment = parcel.readByte() != 0.toByte()
        // readString returns null if a null key was written, and the key getter would then throw.
        mKey = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Throws NullPointerException when mNeedComment is null, for example after a JSON null.
        dest.writeByte(if (mNeedComment!!) 1 else 0)
        dest.writeString(mKey)
    }

    fun needComment(): Boolean {
        return mNeedComment!!
    }

    /**
     * Exposes the key as non-null, throwing if mKey is null.
     */
    val key: String
        get() = mKey!!

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonOfDeleteAccountBean> = object : Parcelable.Creator<ReasonOfDeleteAccountBean> {
            override fun createFromParcel(parcel: Parcel): ReasonOfDeleteAccountBean {
                return ReasonOfDeleteAccountBean(parcel)
            }

            override fun newArray(size: Int): Array<ReasonOfDeleteAccountBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
