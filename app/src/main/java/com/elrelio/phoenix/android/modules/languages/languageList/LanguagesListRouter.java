/*
 * Handles the screen's navigation: it opens the language editing screen for a result, or finishes
 * the screen with a result code for the caller.
 */
package com.elrelio.phoenix.android.modules.languages.languageList;

import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;

public class LanguagesListRouter extends BaseRouter implements LanguagesListContract.Router {

    @Override
    public void modifyLanguages(LanguagesListContract.View view, String memberId) {
        Intent createLanguageIntent = new Intent(getActivity(view), LanguageCreationActivity.class);
        createLanguageIntent.putExtra(LanguagesListContract.EXTRA_USER_ID, memberId);
        // Started for a result so the activity's onActivityResult can match EDIT_LANGUAGES_REQUEST
        // and store the code for goBack.
        getActivity(view).startActivityForResult(createLanguageIntent, LanguagesListContract.EDIT_LANGUAGES_REQUEST);
    }

    @Override
    public void goBack(LanguagesListContract.View view, int result) {
        // The result carries an empty Intent, so the caller receives only the code.
        Intent intent = new Intent();
        getActivity(view).setResult(result, intent);
        getActivity(view).finish();
    }
}
