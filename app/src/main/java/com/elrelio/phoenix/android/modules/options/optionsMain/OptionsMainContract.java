/*
 * Declares the options screen's view, presenter and router roles. The presenter turns a tapped row
 * id into one router call, and each router method takes the view to navigate from.
 */
package com.elrelio.phoenix.android.modules.options.optionsMain;

import com.elrelio.phoenix.android.modules.core.BaseContract;

public interface OptionsMainContract
{

    //region VISIBILITY 'PUBLIC'

    interface View extends BaseContract.View{}

    interface Presenter extends BaseContract.Presenter
    {
        /**
         * Receives the row id stored as the tag on the list row, not its display text.
         */
        void onItemClicked(String item);

        void goToSurvey();
    }

    interface Router extends BaseContract.Router
    {
        void showNotifications(View view);

        void showHelp(View view);

        void showRate(View view);

        void showAbout(View view);

        void showCGU(View view);

        void showPrivacy(View view);

        void showCPU(View view);
        
        void showFirstScreen(View view);

        void goToMyAccount(View view);

        void goToSurvey(View view);
    }

    //endregion

}
