/*
 * Saves the presenter's block list, value list and position into a Bundle and restores them, so
 * they survive when the screen is recreated. Both methods use the field names as keys, so a key
 * renamed in one method must also be renamed in the other.
 */
package com.elrelio.phoenix.android.modules.ryc2.review

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

// Icepick finds this class by name: it must stay "CompanyReviewPresenter$$Icepick"
open class `CompanyReviewPresenter$$Icepick`<T : CompanyReviewPresenter> : Injector.Object<T>() {
	companion object {
		@JvmField
		val BUNDLERS: Map<String, Bundler<*>> = HashMap()
		@JvmField
		val H = Injector.Helper("com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewPresenter\$\$Icepick.", BUNDLERS)
	}

	override fun restore(`object`: T, state: Bundle?) {
		// A null state means nothing was saved, so the fields keep their current values and the
		// superclass restore is skipped as well.
		if (state == null) return
		`object`.mBlockList = H.getParcelableArrayList(state, "mBlockList")
		`object`.mValues = H.getParcelableArrayList(state, "mValues")
		`object`.mPosition = H.getInt(state, "mPosition")
		super.restore(`object`, state)
	}

	override fun save(`object`: T, state: Bundle) {
		super.save(`object`, state)
		H.putParcelableArrayList(state, "mBlockList", `object`.mBlockList)
		H.putParcelableArrayList(state, "mValues", `object`.mValues)
		H.putInt(state, "mPosition", `object`.mPosition)
	}
}
