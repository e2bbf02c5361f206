/*
 * Defines how the languages list screen's view, presenter and router talk to each other, plus the
 * request code and extra key they share.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import com.elrelio.phoenix.android.domain.bean.LanguageBean;
import com.elrelio.phoenix.android.modules.core.BaseContract;

import java.util.List;

public interface LanguagesListContract {

    /**
     * Request code the router uses to start the editing screen and the activity uses to recognise
     * its result.
     */
    int EDIT_LANGUAGES_REQUEST = 715;

    /**
     * Intent extra key for the member id. The activity reads it, and the router writes it when
     * opening the editing screen.
     */
    String EXTRA_USER_ID = "userid";

    interface Router extends BaseContract.Router {

        void goBack(View view, int result);

        void modifyLanguages(View view, String memberId);
    }

    interface Presenter extends BaseContract.Presenter {

        void retrieveAllLanguages(String memberId);

        void goBack(int result);

        void modify();

        List<LanguageBean> getLanguages();

        int getLanguagesCount();
    }

    interface View extends BaseContract.View {

        void onLanguagesRetrieved();

        void showGenericError();

        void showNoConnectionError();

        void showServerError();

        void showNotExistingError();
    }
}
