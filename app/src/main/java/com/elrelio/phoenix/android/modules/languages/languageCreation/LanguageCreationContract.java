/*
 * Declares the View, Presenter and Router interfaces that the language screen's activity,
 * presenter and navigation implement, plus the intent extra key for the user id.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface LanguageCreationContract {

    // Extras
    String EXTRA_USER_ID = "userid";

    interface View extends BaseContract.View {
        void onLanguagesRetrieved();

        void displaySaveButtonOnRemoveLanguages();

        void displaySaveButtonOnLevelUpdated();

        /**
         * The activity treats this flag as a fullscreen switch: true shows the error view, false a
         * snackbar.
         */
        void showGenericError(boolean fromRetrieveRequest);

        void showNoConnectionError(boolean fromRetrieveRequest);

        void showServerError(boolean fromRetrieveRequest);

        void showNotExistingError(boolean fromRetrieveRequest);

        void notifyKnownLanguagesRetrieved(List<LanguageBean> knownLanguages);
    }

    interface Presenter extends BaseContract.Presenter {
        void retrieveAllLanguages(final String userId);

        void retrieveAllKnownLanguages();

        List<LanguageBean> getLanguages();

        /**
         * Returns whether the name was accepted; the activity changes the list only on true and
         * then reads the new entry at index 0.
         */
        boolean addLanguage(String name);

        void removeLanguage(int position);

        int getLanguagesCount();

        void levelUpdated();

        boolean getHasModified();

        void setHasModified(boolean state);

        void save();

        void cancel();
    }

    interface Router extends BaseContract.Router {
        void exit(View v);
        void cancel(View v);
    }
}
