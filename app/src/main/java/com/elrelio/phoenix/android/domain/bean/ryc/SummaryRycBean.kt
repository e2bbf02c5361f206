/*
 * Bundles a whole review summary: the RycBean header, the list of blocks and a list of status
 * values, filled by Gson from the JSON keys header, blocks and statusValues. The parcel holds the
 * header, then the block count followed by each block, then the status count followed by each
 * value. createFromParcel reads them back in that order.
 */
package com.elrelio.phoenix.android.domain.bean.ryc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SummaryRycBean(
        @SerializedName("header")
        private var mHeader: RycBean,
        @SerializedName("blocks")
        private var mBlockList: ArrayList<BlockBean>,
        @SerializedName("statusValues")
        private var mStatusValues: ArrayList<ValueBean> = ArrayList()) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SummaryRycBean> {
        override fun createFromParcel(parcel: Parcel): SummaryRycBean {
            val company = parcel.readParcelable<RycBean>(SummaryRycBean::class.java.classLoader)
            val blockCount = parcel.readInt()
            val blocks = ArrayList<BlockBean>(blockCount)
            for (i in 0 until blockCount) {
                // Blocks are written by calling their writeToParcel directly, with no class name,
                // so they must be read with BlockBean.createFromParcel rather than readParcelable.
                blocks.add(i, BlockBean.createFromParcel(parcel) as BlockBean)
            }
            val statusCount = parcel.readInt()
            val statusValues = ArrayList<ValueBean>(statusCount)
            for (i in 0 until statusCount) {
                statusValues.add(i, parcel.readParcelable<ValueBean>(SummaryRycBean::class.java.classLoader)!!)
            }
            // Throws if the header in the parcel was null.
            return SummaryRycBean(company!!, blocks, statusValues)
        }

        override fun newArray(size: Int): Array<SummaryRycBean?> {
            return arrayOfNulls(size)
        }
    }

    val rycBean: RycBean
        get() = mHeader

    val blockList: ArrayList<BlockBean>
        get() = mBlockList

    val statusValues: ArrayList<ValueBean>
        get() = mStatusValues

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(mHeader, flags)
        dest.writeInt(mBlockList.size)
        mBlockList.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(mStatusValues.size)
        mStatusValues.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}
