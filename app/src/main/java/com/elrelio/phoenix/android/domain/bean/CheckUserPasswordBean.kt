/*
 * Carries one validity flag, read by Gson from the "valid" key, and passes it between Android
 * components as a Parcelable. The flag travels as a single byte: writeToParcel writes 1 or 0, and
 * the Parcel constructor reads any nonzero byte as true.
 */
package com.elrelio.phoenix.android.domain.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckUserPasswordBean : Parcelable {

    @SerializedName("valid")
    @JvmField
    var mIsValid: Boolean? = false

    constructor(parcel: Parcel) {
        mIsValid = parcel.readByte() != 0.toByte()
    }

    constructor(valid: Boolean) {
        mIsValid = valid
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Requires mIsValid to be non-null, since the !! throws NullPointerException for a null
        // flag, such as one Gson set from a JSON null.
        dest.writeByte(if (mIsValid!!) 1 else 0)
    }

    fun isValid(): Boolean {
        // Unwraps the nullable field to a plain Boolean, with the same non-null requirement as
        // writeToParcel.
        return mIsValid!!
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<CheckUserPasswordBean> = object : Parcelable.Creator<CheckUserPasswordBean> {
            override fun createFromParcel(parcel: Parcel): CheckUserPasswordBean {
                return CheckUserPasswordBean(parcel)
            }

            override fun newArray(size: Int): Array<CheckUserPasswordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
