/*
 * Closes the autocomplete activity: exitWithResult finishes it with RESULT_OK and the chosen
 * location stored under ACTIVITY_GOOGLE_LOCATION, and exitWithoutResult finishes it with
 * RESULT_CANCELED.
 */
package com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.domain.bean.GoogleLocationBean;
import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class AutoCompleteCityRouter extends BaseRouter implements AutoCompleteCityContract.Router {

  @Override
  public void exitWithResult(AutoCompleteCityContract.View view, GoogleLocationBean location) {
    final Intent resultIntent = new Intent();
    resultIntent.putExtra(AutoCompleteCityContract.ACTIVITY_GOOGLE_LOCATION, location);
    // The result is set before finish so that the calling activity receives it.
    getActivity(view).setResult(Activity.RESULT_OK, resultIntent);
    getActivity(view).finish();
  }

  @Override
  public void exitWithoutResult(AutoCompleteCityContract.View view) {
    getActivity(view).setResult(Activity.RESULT_CANCELED);
    getActivity(view).finish();
  }
}
