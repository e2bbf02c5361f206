/*
 * Detects the soft keyboard opening and closing by comparing the visible window frame with the
 * root view height on every global layout pass. attachToActivity must run first to set the root
 * view and register the listener, and detachFromActivity unregisters it. The stored open state
 * makes each callback fire only on a transition.
 */
package com.elrelio.phoenix.android.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity

/**
 * A class to listen to keyboard opening and closing
 */
class KeyboardListener(private var mOnOpens: Runnable, private var onCloses: Runnable) {

    private var mRootView: View? = null
    private var mLogger = Logger()
    private var mOpened = false

    private var mKeyboardDetectorListener: ViewTreeObserver.OnGlobalLayoutListener =
    object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (mRootView == null) return

            val rect = Rect()
            mRootView!!.getWindowVisibleDisplayFrame(rect)

            val height = mRootView!!.rootView.height

            // The keyboard is considered open when it hides more than 15% of the root view height
            val heightDiff = height - rect.bottom

            // Example: a root height of 2000 with a visible bottom of 1200 gives a difference of
            // 800, which is above 300, so the open callback runs once. Returning to a bottom of
            // 2000 gives 0, and the close callback fires.
            if (!mOpened && heightDiff > height * 0.15) {
                mOpened = true

                mLogger.debug(TAG, "Keyboard opens")
                mOnOpens.run()
            } else if (mOpened && heightDiff <= height * 0.15) {
                mOpened = false

                mLogger.debug(TAG, "Keyboard closes")
                onCloses.run()
            }
        }
    }

    fun attachToActivity(activity: AppCompatActivity) {
        val content = activity.findViewById<View>(android.R.id.content) as ViewGroup

        mRootView = content.getChildAt(0)

        mRootView?.viewTreeObserver?.addOnGlobalLayoutListener(mKeyboardDetectorListener)
    }

    fun detachFromActivity() {
        mRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(mKeyboardDetectorListener)
    }

    companion object {
        private val TAG = KeyboardListener::class.java.simpleName
    }
}
