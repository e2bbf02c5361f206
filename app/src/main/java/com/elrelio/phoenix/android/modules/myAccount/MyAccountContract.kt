package com.elrelio.phoenix.android.modules.myAccount

import com.elrelio.phoenix.android.modules.core.BaseContract

/**
 * My account Contract
 */
interface MyAccountContract {

    /**
     * View interface declaring all the methods implemented by the view
     * The view implements the methods by filling the layout with the data
     * the presenter provides
     *
     */
    interface View : BaseContract.View {
        /**
         * Shows the delete-cancelled message; the name can be null when the account has none.
         */
        fun displayMessage(firstName: String?)
    }

    /**
     * Interface declaring all methods which can be called by the view to the
     * Presenter
     *
     */
    interface Presenter : BaseContract.Presenter {

        /**
         * Request codes are chosen by the view so it can recognise the result in its own
         * onActivityResult.
         */
        fun goToModifyPassword(requestCode: Int)

        fun goToFirstScreenOfDeleteAccount(requestCode: Int)
        fun goToOption()
        fun getAccountInformation()
    }

    /**
     * Interface declaring all methods which can be called by the presenter to the
     * Router and implemented by the concrete router
     */
    interface Router : BaseContract.Router {

        /**
         * The view is nullable because the presenter passes whatever it holds, which is null after
         * unsubscribe.
         */
        fun goToOption(view: MyAccountContract.View?)
        fun goToFirstScreenOfDeleteAccount(view: MyAccountContract.View?, requestCode: Int)
        fun goToModifyPassword(view: MyAccountContract.View?, requestCode: Int)
    }
}
