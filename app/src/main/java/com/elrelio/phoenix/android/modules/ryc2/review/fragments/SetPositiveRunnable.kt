package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.text.Editable

// Delayed push of the positive text to the presenter
class SetPositiveRunnable(
    val watcher: PositiveTextWatcher,
    val editable: Editable
) : Runnable {

    /**
     * Reads the Editable when it runs, so it sends the text current at that moment, not at
     * scheduling.
     */
    override fun run() {
        watcher.fragment.mPresenter.setPositive(editable.toString())
    }
}
