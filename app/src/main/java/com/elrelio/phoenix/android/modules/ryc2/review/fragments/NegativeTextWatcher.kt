package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.text.Editable
import android.text.TextWatcher

class NegativeTextWatcher(val fragment: ReviewFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (fragment.mPresenter.hasBeenInitialized()) {
            if (fragment.mNegativeRunnable != null) {
                // Removing the earlier task is what makes this a debounce; for example, three
                // keystrokes 100 ms apart produce one setNegative call, 300 ms after the last one.
                fragment.mEditNegative.removeCallbacks(fragment.mNegativeRunnable)
            }
            // The runnable is kept on the fragment so the next edit can find and cancel it.
            fragment.mNegativeRunnable = object : Runnable {
                override fun run() {
                    fragment.mPresenter.setNegative(editable.toString())
                }
            }
            fragment.mEditNegative.postDelayed(fragment.mNegativeRunnable, 300)
        }
    }
}
