/*
 * Fills the Indicator holder's view field from its item view when ButterKnife binds it, and drops
 * the holder reference on unbind.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.view.View

import butterknife.Unbinder
import butterknife.internal.Utils

import com.elrelio.phoenix.android.R

// ButterKnife finds this binding by the holder's class name plus "_ViewBinding".
class `PageIndicatorAdapter$Indicator_ViewBinding`(target: PageIndicatorAdapter.Indicator, view: View) : Unbinder {
    @JvmField
    var target: PageIndicatorAdapter.Indicator? = null

    init {
        this.target = target

        target.mIndicator = Utils.findRequiredView(view, R.id.indicator, "field 'mIndicator'")
    }

    override fun unbind() {
        // A second unbind throws, since the reference is already null.
        this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
