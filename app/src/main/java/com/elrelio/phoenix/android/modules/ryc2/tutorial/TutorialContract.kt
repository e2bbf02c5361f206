/*
 * Declares the presenter, view and router roles of the tutorial screen. The presenter keeps a
 * header, a block list and a display type set by its show methods. getTypeToShow returns one of
 * the four type constants, or null, and the list adapter compares it by value to decide which
 * blocks are visible.
 */
package com.elrelio.phoenix.android.modules.ryc2.tutorial

import com.elrelio.phoenix.android.domain.bean.ryc.BlockBean
import com.elrelio.phoenix.android.domain.bean.ryc.RycBean
import com.elrelio.phoenix.android.modules.core.BaseContract

/**
 * Contract for tuto feature
 */
interface TutorialContract {

    interface Presenter : BaseContract.Presenter {

        fun saveTutoHasBeenPlayed()

        fun setInfo(header: RycBean, blocks: ArrayList<BlockBean>)

        fun showReview()

        fun showOthers()

        fun showFirst100()

        fun showNone()

        fun getHeader(): RycBean?

        fun getBlockList(): ArrayList<BlockBean>

        /**
         * @return one code of type below
         */
        fun getTypeToShow(): String?

        companion object {
            const val TYPE_REVIEW = "review"
            const val TYPE_OTHERS = "others"
            // The adapter compares against the constant, not a literal, so the stored spelling
            // must only match itself.
            const val TYPE_FIRST_100 = "fisrt_100"
            const val TYPE_NONE = "none"
        }
    }

    interface View : BaseContract.View {

        fun showNoteTuto()
    }

    interface Router : BaseContract.Router
}
