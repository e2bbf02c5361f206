/*
 * Ends the country selector activity, returning the picked calling code as an int extra under
 * "country_code" with RESULT_OK, or RESULT_CANCELED with no data when the user leaves without
 * choosing.
 */
package com.elrelio.phoenix.android.modules.register.countrySelector;

import android.app.Activity;
import android.content.Intent;

import com.elrelio.phoenix.android.modules.core.BaseRouter;

public class CountrySelectorRouter extends BaseRouter implements CountrySelectorContract.Router {
    @Override
    public void exitWithCountryCode(CountrySelectorContract.View view, int countryCode) {
        final Intent intent = new Intent();
        intent.putExtra("country_code", countryCode);

        // The result has to be set before finish for the calling activity to receive it.
        getActivity(view).setResult(Activity.RESULT_OK, intent);
        getActivity(view).finish();
    }

    @Override
    public void exitWithoutResult(CountrySelectorContract.View view) {
        getActivity(view).setResult(Activity.RESULT_CANCELED);
        getActivity(view).finish();
    }

}
