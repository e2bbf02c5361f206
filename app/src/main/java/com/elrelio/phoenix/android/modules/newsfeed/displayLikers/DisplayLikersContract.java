/*
 * Declares the likers screen's roles: the presenter loads and keeps the likers and handles profile
 * taps, the router opens a profile from a view, and the view gets one success callback plus one
 * method per error kind.
 */
package com.elrelio.phoenix.android.modules.newsfeed.displayLikers;

import androidx.annotation.NonNull;

import com.elrelio.phoenix.android.domain.bean.UserBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.ArrayList;

public interface DisplayLikersContract {
    //region Presenter :

    interface Presenter extends BaseContract.Presenter {

        void retrieveLikers(@NonNull final String newsId);

        void goToProfile(@NonNull final String userId);

        ArrayList<UserBean> getLikers();
    }
    //endregion

    //region Router :

    interface Router extends BaseContract.Router {

        /**
         * View here is the nested screen interface below, not an Android widget view.
         */
        void goToProfile(@NonNull View view, @NonNull final String userId);
    }

    //endregion

    //region view :
    interface View extends BaseContract.View {

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();

        void onLikersRetrieved();
    }
    //endregion
}
