/*
 * Read-only news count that Gson fills from the JSON key total.
 */
package com.elrelio.phoenix.android.domain.bean.news

import com.google.gson.annotations.SerializedName

class NewsCountBean {

    @SerializedName("total")
    private var mTotal: Int = 0

    val total: Int
        get() = mTotal
}
