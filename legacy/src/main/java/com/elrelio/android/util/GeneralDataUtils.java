/*
 * Fetches the signed-in user's career and education in the background when either stored list is
 * empty, saves both to the local database, then announces a profile update on the event bus; it
 * also shows a sign-out confirmation. Both steps run inside one AsyncTask in that order, so
 * listeners of ProfileUpdatedEvent see the database after any insert has finished.
 */
package com.elrelio.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.android.R;
import com.elrelio.android.ui.BaseActivity;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.event.ProfileUpdatedEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;

import org.json.JSONException;

public class GeneralDataUtils {

	public static void requestProfileDetails(final Context context) {
		// doInBackground runs off the main thread, then onPostExecute runs on the main thread and
		// posts the event even when nothing was fetched or the request failed.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
            	// If both lists already hold data, no request is made; if either one is empty,
            	// both are fetched and both are inserted.
            	if (DBManager.getInstance(context).getProfileCareerCompany().isEmpty()
                        || DBManager.getInstance(context).getProfileEducation().isEmpty()) {
                    final Bundle params = new Bundle();

                    params.putString("user_detail", "none");
                    params.putString("connections", "career|education");
                    params.putString("_limit_career", "all");
                    params.putString("_limit_education", "all");
                    try {
                        // The params ask only for the career and education connections, with no
                        // limit on either. If getProfile throws, the exception is swallowed and
                        // both inserts are skipped.
                        UserBean userBean = ContentManager.getInstance(context).getProfile(SettingsManager.getInstance(context).getMeGraphId(), params, null);
						DBManager.getInstance(context).insertProfileCareer(
								userBean.getCareer(), true);
						DBManager.getInstance(context).insertProfileEducation(
								userBean.getEducation());
					} catch (ApiException | UnauthorizedException
							| NoInternetConnectionException | JSONException e) {
						// Do nothing
					}
                }
            	return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                BusProvider.getInstance().post(new ProfileUpdatedEvent());
            }
        };
        // From Honeycomb on, execute() would queue this task behind others on one serial thread;
        // the thread pool lets it run alongside them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            task.execute(new Void[0]);
        }
	}

	/**
	 * Asks for confirmation, then signs out through the hosting activity, which must be a
	 * BaseActivity (the phone settings screen and the tablet settings menu).
	 */
	public static void logout(final Context context) {
		// The dialog is not cancelable, so only its two buttons close it; OK closes the dialog
		// before the activity signs out.
		new AlertDialog.Builder(context)
		.setMessage(context.getString(R.string.settings_logout_confirm))
		.setCancelable(false)
		.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
				((BaseActivity) context).logout();
			}
		})
		.setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.cancel();
			}
		}).show();
	}

}
