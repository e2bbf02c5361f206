/*
 * Declares the contact screen's parts. Router actions take the view to act on, while the matching
 * Presenter actions take no arguments and supply their own subscribed view.
 */
package com.elrelio.phoenix.android.modules.contact.contactContainer;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface ContactContract {

    interface Router extends BaseContract.Router {
        void addContactFragment(View view);
        void goToEditProfile(View view);
    }

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void addContactFragment();
        void goToEditProfile();
    }

}
