/*
 * Ends the language screen by setting a result on the view's activity and finishing it. cancel
 * reports RESULT_CANCELED and exit reports RESULT_OK, each with an empty Intent that carries no
 * data. The activity is obtained from the view through getActivity.
 */
package com.elrelio.phoenix.android.modules.languages.languageCreation;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class LanguageCreationRouter extends BaseRouter implements LanguageCreationContract.Router {


    // CONSTRUCTOR
    public LanguageCreationRouter() {
    }

    public void cancel(LanguageCreationContract.View view) {
        final Intent intent = new Intent();
        getActivity(view).setResult(Activity.RESULT_CANCELED, intent);
        getActivity(view).finish();
    }

    @Override
    public void exit(final LanguageCreationContract.View view) {
        final Intent intent = new Intent();
        getActivity(view).setResult(Activity.RESULT_OK, intent);
        getActivity(view).finish();
    }

}
