/*
 * Synchronizes the contact list from the server into the local database through a chain of
 * background tasks. startSync reads stored settings: with no sync time and no missing-part record
 * it downloads from part 0, with unfinished parts it fetches only those, and otherwise it asks for
 * contacts changed since the last sync time. Each download task, when it ends, marks its part
 * FINISH or still missing in missingPackageIndex, persists that array, and starts the next part,
 * the incremental update or a retry round. Progress and completion go out on the event bus, and
 * isSyncing is raised by download tasks and cleared when a task ends or is cancelled.
 */
package com.elrelio.shared.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.shared.bean.LocationBean;
import com.elrelio.shared.bean.UserBean;
import com.elrelio.shared.event.ContactSyncDoneEvent;
import com.elrelio.shared.event.ContactSyncProgressEvent;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.ContactsListHiddenException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NoMoreDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.util.BusProvider;
import com.elrelio.shared.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;

public class ContactsSyncManager {

	public static final String CONFLICT = "CONFLICT";
	public static final int MISSING = 1;
	public static final int FINISH = 2;
	public static final int TOBE = 0;

	/**
	 * Application context from getInstance, so the long-lived singleton does not keep the caller's
	 * own context.
	 */
	private Context context;
	private static ContactsSyncManager instance;
	/**
	 * Latest download and update tasks, kept so stopAllTasks can cancel them; each new task
	 * replaces the reference.
	 */
	private AsyncTask<Void, Integer, String> taskDownload;
	private AsyncTask<Void, Void, String> taskUpdate;
	/**
	 * Per-part status indexed by part number: TOBE (0, the default in a new int array), MISSING or
	 * FINISH. Both TOBE and MISSING count as still to download, and the array is persisted through
	 * SettingsManager after each download.
	 */
	private int[] missingPackageIndex;
	/**
	 * Index of the part being fetched; downloadContacts and onPostExecute advance it, retry and
	 * isSyncNeeded reset it to 0.
	 */
	private int nextContactListFile;
	/**
	 * Number of retry rounds since the last exhausted sequence; retry gives up once it reaches 3.
	 */
	private int reTryLimit;
	public static final int CONTACT_LIMIT = 40;
	/**
	 * Last value from onProgressUpdate, read by getContactsCountProgress.
	 */
	private int contactsCountProgress = 0;
	private boolean isSyncing;

	private ContactsSyncManager(Context context) {
		this.context = context;
	}

	/**
	 * Created on first call; later calls ignore their argument and return the same instance.
	 */
	public static ContactsSyncManager getInstance(Context appContext) {
		if (instance == null)
			instance = new ContactsSyncManager(appContext.getApplicationContext());

		return instance;
	}

	public void startSync() {
		isSyncNeeded();
	}

	private void isSyncNeeded() {
		String last = SettingsManager.getInstance(context)
		   .getLastContactsSyncTime();

		missingPackageIndex = SettingsManager.getInstance(context)
				  .getContactsMissingIndex();

		// First sync: a one-entry TOBE array and a plain download of part 0, which sends no file
		// parameter.
		if (last == null && missingPackageIndex == null) {
			missingPackageIndex = new int[1];
			nextContactListFile = 0;
			downloadContacts(nextContactListFile, false, false);
		} else if(missingSize() != 0) {
			nextContactListFile = 0;
			downloadContacts(nextContactListFile, true, false);
		} else {
			updateContacts();
		}
	}

	private void updateContacts() {
		taskUpdate = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... arg0) {
				ArrayList<UserBean> contacts = new ArrayList<UserBean>();
				long startTime = System.currentTimeMillis();
				try {
					String timeStamp = SettingsManager.getInstance(context).getLastContactsSyncTime();

					// Without a stored time the update cannot run; CONFLICT makes onPostExecute
					// wipe stored state and restart the sync.
					if(timeStamp == null)
						return CONFLICT;

					Bundle params = new Bundle();
					params.putString("user_detail", "full");
					params.putString("timestamp", SettingsManager.getInstance(context).getLastContactsSyncTime());

					if(SettingsManager.getInstance(context).getContactListFileName() != null)
						params.putString("file", SettingsManager.getInstance(context).getContactListFileName());

					ArrayList<UserBean> temp = ContentManager.getInstance(context).getUpdatedContacts(params, null, this);
					contacts.addAll(temp);
				} catch (ApiException e) {
					Log.d("ELRELIO_C", "ApiException getUpdatedContacts:" + e.getMessage(), context);

					// The server signals a conflict through the exception message; only that
					// message leads to a reset, other API errors become CONNECTION_ERROR.
					if (CONFLICT.equals(e.getMessage()))
						return CONFLICT;
					else {
						Log.e("ELRELIO_C", "ApiException getUpdatedContacts", e, context);
						return APIManager.CONNECTION_ERROR;
					}
				} catch (UnauthorizedException e) {
					Log.e("ELRELIO_C", "UnauthorizedException getUpdatedContacts", e, context);
					return APIManager.AUTH_ERROR;
				} catch (NoInternetConnectionException e) {
					Log.e("ELRELIO_C", "NoInternetConnectionException getUpdatedContacts", e, context);
					return APIManager.NO_INTERNET_CONNECTION_ERROR;
				} catch (NoMoreDataException e) {
					// The last page arrives inside the exception; its data is merged and
					// processing continues.
					contacts.addAll((Collection<? extends UserBean>) e.getData());
				} catch (NoDataException e) {
					// Nothing changed since the timestamp: report success without touching the
					// database.
					return APIManager.NO_ERROR;
				}

				// geolocation
				ArrayList<LocationBean> countries = new ArrayList<LocationBean>();
				try {
					countries = ContentManager.getInstance(context).getCountriesRef();
				} catch (JSONException e) {
					Log.e("ELRELIO", "updateContacts > getCountriesRef", e, context);
				}

				// Copies latitude and longitude from the first country whose code matches the
				// contact's; contacts without a match keep their location as is, and a failed
				// country load leaves the list empty so no contact changes.
				for (int i = 0; i < contacts.size(); i++) {
					for (int y = 0; y < countries.size(); y++) {
						if (countries.get(y).getCountryCode()
								.equals(contacts.get(i).getLocation().getCountryCode())) {
							contacts.get(i).getLocation().setLatitude(countries.get(y).getLatitude());
							contacts.get(i).getLocation().setLongitude(countries.get(y).getLongitude());
							break;
						}
					}
				}

				long endTime = System.currentTimeMillis();

				// Checked before the database write so a cancelled task stores nothing; the null
				// result also makes onPostExecute do nothing.
				if (isCancelled())
					return null;

				// remove duplicated
				HashMap<String, UserBean> uniqueList = new HashMap<String, UserBean>();

				// Keyed by id, so a later entry with the same id replaces the earlier one; ids a,
				// b, a leave two entries, holding the second a.
				for (int i = 0; i < contacts.size(); i++) {
					UserBean old = uniqueList.put(contacts.get(i).getId(), contacts.get(i));
				}

				// Passes true here where the full download passes false.
				DBManager.getInstance(context).insertContacts(uniqueList, true);
				return APIManager.NO_ERROR;
			}

			@Override
			protected void onCancelled() {
				isSyncing = false;
			}

			@Override
			protected void onPostExecute(String result) {

				// Null means the task was cancelled, so no event is posted.
				if (result != null) {
					isSyncing = false;
					// Clears the stored sync time, list-file values, missing-part record and ready
					// flag, deletes all stored contacts and restarts with startSync; the CONFLICT
					// result is still posted afterwards.
					if (CONFLICT.equals(result)) {
						SettingsManager.getInstance(context)
								.deleteLastContactsSyncTime();
						SettingsManager.getInstance(context)
								.deleteContactListFile();
						SettingsManager.getInstance(context)
								.deleteContactListFileName();
						SettingsManager.getInstance(context)
								.deleteContactsMissingIndex();
						SettingsManager.getInstance(context)
								.deleteContactsReadyDisplay();
						DBManager.getInstance(context).deleteAllContacts();

						startSync();
					}
					if(result.equals(APIManager.NO_ERROR))
						SettingsManager.getInstance(context).setContactsReadyDisplay(true);
					BusProvider.getInstance().post(new ContactSyncDoneEvent(result));
				}

			}
		};

		// From API 11 plain execute() runs tasks one at a time, so the thread pool executor is
		// requested explicitly; older versions use execute().
		if (Build.VERSION.SDK_INT >= 11) {
			taskUpdate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else
			taskUpdate.execute();
	}

	/**
	 * In plain mode the given part is fetched at once. In missing mode a FINISH part is skipped by
	 * advancing nextContactListFile: while the new index is below the getContactListFile() count
	 * it recurses, and on reaching the count it runs the update if nothing is missing or a retry
	 * round otherwise. With count 3 and status [FINISH, FINISH, MISSING], parts 0 and 1 are
	 * skipped and part 2 is fetched.
	 */
	private void downloadContacts(int listFileIndex, boolean isMissingPackage, boolean containsMissingOption) {
		if (!isMissingPackage) {
			downloadThread(listFileIndex, isMissingPackage, containsMissingOption);
		} else {
			if (contains(listFileIndex))
				downloadThread(listFileIndex, isMissingPackage, containsMissingOption);
			else {
				nextContactListFile++;
				if (nextContactListFile + 1 <= SettingsManager.getInstance(
						context).getContactListFile())
					downloadContacts(nextContactListFile, isMissingPackage, containsMissingOption);
				else if (nextContactListFile == SettingsManager.getInstance(
						context).getContactListFile() && missingSize() == 0)
					updateContacts();
				else if (nextContactListFile == SettingsManager.getInstance(
						context).getContactListFile() && missingSize() != 0)
					retry("");
			}
		}
	}

	/**
	 * Fetches one part in the background, adds coordinates, removes duplicate ids and writes it to
	 * the database, then on the main thread records the outcome and chains to the next step.
	 */
	private void downloadThread(final int listFileIndex, final boolean isMissingPackage, final boolean containsMissingOption) {

		isSyncing = true;

		taskDownload = new AsyncTask<Void, Integer, String>() {

			@Override
			protected void onPreExecute() {
				isSyncing = true;
			}

			@Override
			protected String doInBackground(Void... arg0) {

				ArrayList<UserBean> contacts = new ArrayList<UserBean>();
				long startTime = System.currentTimeMillis();

				try {
					Bundle params = new Bundle();
					params.putString("user_detail", "full");

					// During a retry round each part still to download waits ten seconds first;
					// cancel(true) interrupts this sleep and the next check ends the task.
					if (contains(listFileIndex) && containsMissingOption)
						waitTenSecMilliSeconds(10000);

					if (isCancelled())
						return null;

					// Part 0 (and -1) sends no file parameter; part n asks for the stored list
					// file name plus ".part" and n.
					if (listFileIndex != -1 && listFileIndex != 0)
						params.putString("file", SettingsManager.getInstance(context)
								.getContactListFileName() + ".part" + listFileIndex);

					ArrayList<UserBean> temp = ContentManager.getInstance(context).getContacts(null, params, null, this);
					contacts.addAll(temp);
					// Rough running total: a part's size times its number plus one, so 40 contacts
					// from part 2 give 120.
					publishProgress(temp.size() * (listFileIndex + 1));

				} catch (ApiException e) {
					Log.e("ELRELIO_C", "getContacts", e, context);
					return APIManager.CONNECTION_ERROR;
				} catch (UnauthorizedException e) {
					return APIManager.AUTH_ERROR;
				} catch (NoInternetConnectionException e) {
					return APIManager.NO_INTERNET_CONNECTION_ERROR;
				} catch (NoMoreDataException e) {
					contacts.addAll((Collection<? extends UserBean>) e.getData());
					// On the last page the progress jumps to the count from getMeContactCount.
					publishProgress(SettingsManager.getInstance(context).getMeContactCount());
				} catch (NoDataException e) {
					return APIManager.NO_ERROR;
				} catch (ContactsListHiddenException e1) {
				}
				// geolocation
				ArrayList<LocationBean> countries = new ArrayList<LocationBean>();
				try {
					countries = ContentManager.getInstance(context).getCountriesRef();
				} catch (JSONException e) {
					Log.e("ELRELIO", "updateContacts > getCountriesRef", e, context);
				}

				for (int i = 0; i < contacts.size(); i++) {
					for (int y = 0; y < countries.size(); y++) {
						if (countries.get(y).getCountryCode()
								.equals(contacts.get(i).getLocation().getCountryCode())) {
							contacts.get(i).getLocation().setLatitude(countries.get(y).getLatitude());
							contacts.get(i).getLocation().setLongitude(countries.get(y).getLongitude());
							break;
						}
					}
				}

				long endTime = System.currentTimeMillis();

				if (isCancelled())
					return null;

				// remove duplicated
				HashMap<String, UserBean> uniqueList = new HashMap<String, UserBean>();

				for (int i = 0; i < contacts.size(); i++) {
					UserBean old = uniqueList.put(contacts.get(i).getId(),
							contacts.get(i));

					// Only logged; the later entry is the one kept.
					if (old != null)
						Log.d("ELRELIO_C",
								"duplicated : " + old.getLastName(), context);
				}

				DBManager.getInstance(context).insertContacts(uniqueList, false);
				return APIManager.NO_ERROR;
			}

			@Override
			protected void onCancelled() {
				isSyncing = false;
			}

			@Override
			protected void onProgressUpdate(Integer... values) {

				// Runs on the main thread; stores the count and posts an event without payload, so
				// listeners read the value through getContactsCountProgress.
				contactsCountProgress = values[0];
				BusProvider.getInstance().post(new ContactSyncProgressEvent());
			}

			@Override
			protected void onPostExecute(String result) {
				// Cleared before chaining; a following download sets it again, but the update task
				// does not.
				isSyncing = false;

				if (result != null) {

					// No connection ends the whole sequence at once, without a retry round.
					if (result.equals(APIManager.NO_INTERNET_CONNECTION_ERROR)) {
						SettingsManager.getInstance(context)
								.setContactsReadyDisplay(false);
						BusProvider.getInstance().post(
								new ContactSyncDoneEvent(
										APIManager.NO_INTERNET_CONNECTION_ERROR));
					} else {

						// On success the array is first reloaded from settings and then the part
						// is marked FINISH; if the stored record is null nothing is marked. Any
						// other result leaves the part not FINISH (a FINISH part becomes MISSING),
						// so missingSize still counts it.
						if (result.equals(APIManager.NO_ERROR)) {

							// get the last missing list saved
							missingPackageIndex = SettingsManager.getInstance(
									context).getContactsMissingIndex();

							remove(nextContactListFile); // remove it from list
						} else if (!contains(nextContactListFile))
							add(nextContactListFile); // add it to the list

						// Saved after every part so a later startSync can resume from it.
						if (missingPackageIndex != null)
							SettingsManager.getInstance(context)
									.setContactsMissingIndex(
											missingPackageIndex);

						nextContactListFile++;

						// Continues while parts remain below the getContactListFile() count; past
						// the last part it runs the update when every part is FINISH and a retry
						// round otherwise.
						if (nextContactListFile <= SettingsManager.getInstance(context).getContactListFile() - 1)
							downloadContacts(nextContactListFile, isMissingPackage, false);
						else if (nextContactListFile > SettingsManager.getInstance(context).getContactListFile() - 1 && missingSize() == 0)
							updateContacts();
						else if (nextContactListFile > SettingsManager.getInstance(context).getContactListFile() - 1 && missingSize() != 0)
							retry(result);
					}
				}
			}
		};

		if (Build.VERSION.SDK_INT >= 11) {
			taskDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else
			taskDownload.execute();

	}

	public boolean isSyncing() {
		return isSyncing;
	}

	// -------------------------------------------------
	// List Methods
	// -------------------------------------------------
	private void waitTenSecMilliSeconds(long milliSeconds) {
		// Restores the interrupt status that cancel(true) raises; the caller then checks
		// isCancelled.
		try {
			Thread.sleep(milliSeconds);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
		}
	}

	/**
	 * Marks a part MISSING; a null array or an index outside it is ignored, and remove below does
	 * the same with FINISH.
	 */
	private void add(int index) {
		if (missingPackageIndex != null && index > -1 && missingPackageIndex.length > index)
			missingPackageIndex[index] = MISSING;
	}

	private void remove(int index) {
		if (missingPackageIndex != null && index > -1 && missingPackageIndex.length > index)

			missingPackageIndex[index] = FINISH;
	}

	/**
	 * True for TOBE or MISSING entries inside the array; false for FINISH, out-of-range indexes or
	 * a null array.
	 */
	private boolean contains(int index) {
		if (missingPackageIndex != null && index > -1 && missingPackageIndex.length > index && missingPackageIndex[index] != FINISH)
			return true;
		else
			return false;
	}

	/**
	 * Counts TOBE and MISSING entries, 0 for a null array; [FINISH, MISSING, TOBE] gives 2.
	 */
	public int missingSize() {
		int count = 0;
		if (missingPackageIndex != null) {
			for (int i = 0; i < missingPackageIndex.length; i++) {
				if (missingPackageIndex[i] != FINISH)
					count++;
			}
		}
		return count;
	}

	/**
	 * Three retry rounds are allowed; on the fourth call the counter resets, the ready flag is
	 * cleared and the last result (empty when called from downloadContacts) is posted. Otherwise
	 * the walk restarts at part 0 in missing mode with the ten-second wait.
	 */
	private void retry(String result) {
		if (reTryLimit == 3) {
			reTryLimit = 0; // reset limit
			isSyncing = false;
			SettingsManager.getInstance(context).setContactsReadyDisplay(false);
			BusProvider.getInstance().post(new ContactSyncDoneEvent(result));
		} else {
			reTryLimit++;
			nextContactListFile = 0;
			downloadContacts(nextContactListFile, true, true);
		}
	}
	/**
	 * cancel(true) interrupts running tasks; AsyncTask then calls onCancelled instead of
	 * onPostExecute, which clears isSyncing, so no further part or update is chained.
	 */
	public void stopAllTasks() {
		contactsCountProgress = 0; 
		if (taskDownload != null)
			taskDownload.cancel(true);
		if (taskUpdate != null)
			taskUpdate.cancel(true);
	}

	public int getContactsCountProgress() {
		return contactsCountProgress;
	}
}
