/*
 * Groups the options container's view, presenter and router types; the presenter's showMain is
 * carried out by the router's showMain, given the view.
 */
package com.elrelio.phoenix.android.modules.options.optionsContainer;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface OptionsContainerContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter {
        void showMain();
    }

    interface Router extends BaseContract.Router {
        void showMain(final OptionsContainerContract.View pView);

    }

}
