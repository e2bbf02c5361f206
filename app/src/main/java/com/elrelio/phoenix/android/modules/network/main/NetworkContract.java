package com.elrelio.phoenix.android.modules.network.main;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface NetworkContract {

    interface Router extends BaseContract.Router {

    }

    interface View extends BaseContract.View {

        /**
         * Called after a contacts-count request ends, whether it succeeded or failed.
         */
        void refresh();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * In charge of calling use case to get user account and update views
         */
        void retrieveContactsCount();
    }
}
