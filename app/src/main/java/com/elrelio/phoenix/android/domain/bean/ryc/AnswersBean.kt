/*
 * Tallies answers to one question as a total plus a per-option repartition list, both filled by
 * Gson. updateAnswers moves one answer from one option to another. The parcel carries only a
 * marker int, so a bean rebuilt from a parcel starts with total 0 and an empty repartition.
 */
package com.elrelio.phoenix.android.domain.bean.ryc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AnswersBean : Parcelable {
    companion object CREATOR : Parcelable.Creator<AnswersBean> {
        override fun createFromParcel(parcel: Parcel): AnswersBean? {
            return if (parcel.readInt() != 0) AnswersBean() else null
        }

        override fun newArray(size: Int): Array<AnswersBean?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("total")
    private var mTotal: Int = 0

    @SerializedName("repartition")
    val repartition: ArrayList<Int> = ArrayList()

    var total: Int
        get() = mTotal
        set(total) {
            this.mTotal = total
        }

    /**
     * For BOOLEAN, the indexes address repartition directly; for other types they are one-based. A
     * previous index below range adds one to total, a current index below range subtracts one, and
     * indexes past the end are ignored. Example, non-BOOLEAN, previous 0, current 3: total rises
     * by one and repartition[2] by one.
     */
    fun updateAnswers(previousIndex: Int, currentIndex: Int, type: String) {
        if (type == "BOOLEAN") {
            if (previousIndex < 0) {
                mTotal += 1
            } else if (previousIndex < repartition.size) {
                repartition[previousIndex] = repartition[previousIndex] - 1
            }

            if (currentIndex < 0) {
                mTotal += -1
            } else if (currentIndex < repartition.size) {
                repartition[currentIndex] = repartition[currentIndex] + 1
            }
        } else {
            if (previousIndex - 1 < 0) {
                mTotal += 1
            } else if (previousIndex - 1 < repartition.size) {
                repartition[previousIndex - 1] = repartition[previousIndex - 1] - 1
            }

            if (currentIndex - 1 < 0) {
                mTotal += -1
            } else if (currentIndex - 1 < repartition.size) {
                repartition[currentIndex - 1] = repartition[currentIndex - 1] + 1
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
