/*
 * Describes the company being rated and the rater: company uuid, name and logo URL, rater id, a
 * privacy level, an overall score and whether the rater still works there. Gson fills it from
 * JSON. The two public constructors set only the company uuid and the rater id, and leave the
 * other fields at their defaults. The private parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.elrelio.phoenix.android.domain.bean.ryc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RycBean : Parcelable {

    companion object CREATOR : Parcelable.Creator<RycBean> {
        override fun createFromParcel(parcel: Parcel): RycBean {
            return RycBean(parcel)
        }

        override fun newArray(size: Int): Array<RycBean?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("uuid")
    private var mUuid: String? = ""
    @SerializedName("name")
    private var mName: String? = ""
    @SerializedName("logoUrl")
    private var mLogoUrl: String? = ""
    @SerializedName("raterId")
    private var mRaterId: String? = ""
    @SerializedName("privacy")
    private var mPrivacy: Int? = 0

    @SerializedName("overall")
    private var mOverall: Int = 0

    @SerializedName("stillInCompany")
    private var mStillInCompany: Boolean = false

    /**
     * Both this getter and writeToParcel throw if mPrivacy has been set to null.
     */
    var privacy: Int
        get() = mPrivacy!!
        set(privacy) {
            this.mPrivacy = privacy
        }

    /**
     * These String getters assert non-null, so a JSON null or a null parcel string makes them
     * throw.
     */
    val companyId: String
        get() = mUuid!!

    val companyName: String
        get() = mName!!

    val companyLogoUrl: String
        get() = mLogoUrl!!

    val raterId: String
        get() = mRaterId!!

    val overall: Int
        get() = mOverall

    val isStillInCompany: Boolean
        get() = mStillInCompany

    private constructor(parcel: Parcel) {
        this.mUuid = parcel.readString()
        this.mName = parcel.readString()
        this.mLogoUrl = parcel.readString()
        this.mRaterId = parcel.readString()
        this.mPrivacy = parcel.readInt()
        this.mOverall = parcel.readInt()
        // The boolean travels as a byte, 1 for true and 0 for false.
        this.mStillInCompany = parcel.readByte().toInt() > 0
    }

    constructor(uuidCompany: String) {
        mUuid = uuidCompany
        mRaterId = ""
    }

    constructor(uuidCompany: String, raterId: String) {
        mUuid = uuidCompany
        mRaterId = raterId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mUuid)
        dest.writeString(mName)
        dest.writeString(mLogoUrl)
        dest.writeString(mRaterId)
        dest.writeInt(mPrivacy!!)
        dest.writeInt(mOverall)
        dest.writeByte(if (mStillInCompany) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }
}
