/*
 * A click listener that dismisses the given two-button dialog fragment on any click and ignores
 * the clicked view.
 */
package com.elrelio.phoenix.android.modules.ryc2.review.fragments

import android.view.View

import com.elrelio.phoenix.android.widget.TwoButtonsDialogFragment

class DismissDialogClickListener(val exitDialogFragment: TwoButtonsDialogFragment) : View.OnClickListener {

    override fun onClick(v:View?) {
        exitDialogFragment.dismiss()
    }

}
