/*
 * Applies the same 300 ms debounce to the positive field, except that the posted task is a
 * SetPositiveRunnable built from this watcher and the edited text.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.text.Editable
import android.text.TextWatcher

class PositiveTextWatcher(val fragment: ReviewFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // Nothing is scheduled until the presenter is initialized.
        if (fragment.mPresenter.hasBeenInitialized()) {
            if (fragment.mPositiveRunnable != null) {
                fragment.mEditPositive.removeCallbacks(fragment.mPositiveRunnable)
            }
            fragment.mPositiveRunnable = SetPositiveRunnable(this, editable)
            // The delay restarts on every edit because any earlier task was removed above.
            fragment.mEditPositive.postDelayed(fragment.mPositiveRunnable, 300)
        }
    }
}
