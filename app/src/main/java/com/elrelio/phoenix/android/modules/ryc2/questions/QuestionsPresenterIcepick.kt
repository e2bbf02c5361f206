/*
 * Saves and restores four fields of a QuestionsPresenter in an Android Bundle, each under its own
 * field name. This lets its block list, values, position and modified flag survive state
 * recreation. Both save and restore use the same keys through the shared helper H.
 */
package com.elrelio.phoenix.android.modules.ryc2.questions

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

class `QuestionsPresenter$$Icepick`<T : QuestionsPresenter> : Injector.Object<T>() {
    companion object {
        @JvmField
        val BUNDLERS: Map<String, Bundler<*>> = HashMap()
        @JvmField
        val H = Injector.Helper("com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsPresenter\$\$Icepick.", BUNDLERS)

    }
    override fun restore(target: T, state: Bundle?) {
        // A null Bundle means nothing was saved, so neither this class's fields nor the parent's
        // are touched.
        if ((state == null)) return
        target.mModified = H.getBoolean(state, "mModified")
        target.mBlockList = H.getParcelableArrayList(state, "mBlockList")
        target.mValues = H.getParcelableArrayList(state, "mValues")
        target.mPosition = H.getInt(state, "mPosition")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        // Parent state is written first here and restored last in restore, mirroring the order.
        super.save(target, state)
        H.putBoolean(state, "mModified", target.mModified)
        H.putParcelableArrayList(state, "mBlockList", target.mBlockList)
        H.putParcelableArrayList(state, "mValues", target.mValues)
        H.putInt(state, "mPosition", target.mPosition)
    }


}
