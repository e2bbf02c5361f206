/*
 * Holds the subscribed view until that same view unsubscribes, and forwards the screen given to
 * onViewAppeared to the AnalyticsManager.
 */
package com.elrelio.phoenix.android.modules.list.displayBenefits

import com.elrelio.phoenix.android.modules.core.BaseContract
import com.elrelio.phoenix.android.modules.core.BasePresenter
import com.elrelio.phoenix.android.utils.analytics.AnalyticsManager
import com.elrelio.phoenix.android.utils.analytics.CurrentScreen

/**
 * Presenter of the benefits screen: it reports the screen to analytics.
 */
class DisplayBenefitsPresenter(
    private val analyticsManager: AnalyticsManager
) : BasePresenter(), DisplayBenefitsContract.Presenter {

    private var view: DisplayBenefitsContract.View? = null

    override fun subscribe(view: BaseContract.View) {
        // The cast throws a ClassCastException for a view that is not this contract's view; a
        // later subscribe replaces the earlier view.
        this.view = view as DisplayBenefitsContract.View
    }

    override fun unsubscribe(view: BaseContract.View) {
        // Only the attached view may detach itself.
        if (this.view == view) {
            this.view = null
        }
    }

    override fun onViewAppeared(currentScreen: CurrentScreen) {
        analyticsManager.setCurrentScreen(currentScreen)
    }
}
