package com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments

import android.view.View
import android.view.ViewTreeObserver

/**
 * Global layout listener registered on the root view together with the next button
 */
class HideNextBtnOnKeyboardOpensListener(private val view: View,
                                         private val nextBtnBox: View?)
    : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This is called after every layout pass of the observed root view's tree.
     */
    override fun onGlobalLayout() {

    }
}
