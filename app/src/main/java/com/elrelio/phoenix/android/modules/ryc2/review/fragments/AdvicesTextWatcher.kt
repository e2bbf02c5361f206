/*
 * Debounces edits to the advices field: each change cancels the task pending on mEditAdvices and
 * posts a new one, so setAdvices receives the text only after typing pauses for 300 ms.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.text.Editable
import android.text.TextWatcher

class AdvicesTextWatcher(val fragment: ReviewFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Edits made before the presenter is initialized are dropped and nothing is posted.
        if (fragment.mPresenter.hasBeenInitialized()) {
            if (fragment.mAdvicesRunnable != null) {
                fragment.mEditAdvices.removeCallbacks(fragment.mAdvicesRunnable)
            }
            fragment.mAdvicesRunnable = object : Runnable {
                override fun run() {
                    fragment.mPresenter.setAdvices(editable.toString())
                }
            }
            fragment.mEditAdvices.postDelayed(fragment.mAdvicesRunnable, 300)
        }
    }
}
