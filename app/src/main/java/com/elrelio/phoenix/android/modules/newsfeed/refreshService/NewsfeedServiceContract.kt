/*
 * Contract for the newsfeed refresh feature: the presenter checks for new items and supplies the
 * polling period, and the service receives the new-item total.
 */
package com.elrelio.phoenix.android.modules.newsfeed.refreshService

import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedContract

interface NewsfeedServiceContract {
    interface Presenter : BaseContract.Presenter {
        fun testIfNewNewsAvailable(noticeSinceDate: Long)
        fun getPeriod(): Long
    }

    interface Service : BaseContract.View, NewsfeedContract.Service {
        fun setNewCount(total: Int)
    }
}
