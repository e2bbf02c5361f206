/*
 * Downloads the user's contact list from the server into the local database, part by part, and
 * then keeps it current with incremental updates. startSync reads the last sync time and a
 * per-part status array from SettingsManager. With neither stored it downloads every part from 0,
 * with unfinished parts it fetches only those again, and otherwise it fetches the changes since
 * the last sync. Each part runs in its own AsyncTask, whose onPostExecute records the part's
 * outcome, saves the status array and then moves on to the next part, the update step or a retry
 * pass. The shared cursor nextContactListFile and the isSyncing flag link these steps, and results
 * reach listeners as bus events.
 */
package com.elrelio.core.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.elrelio.core.bean.LocationBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.event.ContactSyncDoneEvent;
import com.elrelio.core.event.ContactSyncProgressEvent;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.ContactsListHiddenException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NoMoreDataException;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.BusProvider;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;

/**
 * A singleton class to synchronise My Contacts list with Elrelio servers
 *
 */
public class ContactsSyncManager {

    /**
     * These values are stored in missingPackageIndex; contains and missingSize treat any slot not
     * equal to FINISH, including an untouched 0, as still to download.
     */
    public static final int MISSING = 1;
    public static final int FINISH = 2;
    /**
     * Used as a task result both when no last sync time is stored and when the server raises an
     * ApiException with this message; in either case the stored sync state is wiped and the sync
     * starts over.
     */
    public static final String CONFLICT = "CONFLICT";

    /**
     * Index of the part being fetched; downloadContacts, the download task's onPostExecute and
     * retry all read and advance it, and each part's outcome is recorded against this value.
     */
    private int nextContactListFile;
    private Context context;
    private AsyncTask<Void, Integer, String> taskDownload;
    private AsyncTask<Void, Void, String> taskUpdate;

    /**
     * Last value published by the download task, read by ContactSyncProgressEvent subscribers
     * through getContactsCountProgress.
     */
    private int contactsCountProgress = 0;
    private boolean isSyncing;
    private int[] missingPackageIndex;
    /**
     * Number of retry passes made so far; retry stops and reports once it reaches 3.
     */
    private int reTryLimit;

    private ContactsSyncManager(Context context) {
        this.context = context;
    }

    private static ContactsSyncManager instance;

    /**
     * Built from the first caller's application context, so later context arguments are ignored
     * and no activity is held by the singleton.
     */
    public static ContactsSyncManager getInstance(Context context) {
        if (instance == null)
            instance = new ContactsSyncManager(context.getApplicationContext());
        return instance;
    }

    /**
     * Start the synchronisation process, check if it necessary to sync the
     * whole list or the latest updates
     */
    public void startSync() {
        isSyncNeeded();
    }

    private void isSyncNeeded() {

        String lastSync = SettingsManager.getInstance(context).getLastContactsSyncTime();
        missingPackageIndex = SettingsManager.getInstance(context).getContactsMissingIndex();

        // Full sync: the one-slot array holds 0, which is not FINISH, so part 0 counts as missing
        // until a download marks it.
        if (lastSync == null && missingPackageIndex == null) { // full sync

            // initialize
            missingPackageIndex = new int[1];
            nextContactListFile = 0;

            downloadContacts(nextContactListFile, false, false);
        } else { // check the missing index package
            // Resume by walking every part from 0 in missing mode, so that downloadContacts skips
            // the parts already marked FINISH.
            if (missingSize() != 0) {
                nextContactListFile = 0;
                downloadContacts(nextContactListFile, true, false);
            } else { // if there is no missing part
                updateContacts();
            }
        }
    }

    /**
     * Get the updates since lastSync
     */
    private void updateContacts() {

        // Fetches the contacts changed since the stored timestamp, sending the stored file name
        // when one exists, and merges them into the database with the update flag set.
        taskUpdate = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                ArrayList<UserBean> contactsRawList = new ArrayList<>();
                long startTime = System.currentTimeMillis();
                try {
                    // Without a timestamp there is nothing to compare against, so the CONFLICT
                    // path rebuilds the list from scratch.
                    if (SettingsManager.getInstance(context).getLastContactsSyncTime() == null){
                        return CONFLICT;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("user_detail", "full");
                    bundle.putString("timestamp", SettingsManager.getInstance(context).getLastContactsSyncTime()); // update
                    if (SettingsManager.getInstance(context).getContactListFileName() != null){
                        bundle.putString("file", SettingsManager.getInstance(context).getContactListFileName());
                    }
                    contactsRawList.addAll(ContentManager.getInstance(context).getUpdatedContacts(bundle, null, this));
                } catch (ApiException e) {
                    VLog.d("ELRELIO_C", "ApiException getUpdatedContacts:" + e.getMessage());
                    if (CONFLICT.equals(e.getMessage())){
                        return CONFLICT;
                    }
                    VLog.e("ELRELIO_C", "ApiException getUpdatedContacts", e);
                    return "connection_error";

                } catch (UnauthorizedException e) {
                    VLog.e("ELRELIO_C", "UnauthorizedException getUpdatedContacts", e);
                    return "auth_error";
                } catch (NoInternetConnectionException e) {
                    VLog.e("ELRELIO_C", "NoInternetConnectionException getUpdatedContacts", e);
                    return "no_internet_connection_error";
                } catch (NoMoreDataException e) {
                    // Keeps the contacts this exception carries and stores them like a normal
                    // result.
                    contactsRawList.addAll((Collection<? extends UserBean>) e.getData());
                } catch (NoDataException e1) {
                    // No changes: success is reported and the database is not touched.
                    return APIManager.NO_ERROR;
                }
                // add the country coordinates to each contact location
                ArrayList<LocationBean> countryList = new ArrayList<>();
                // If the country reference cannot be parsed, the list stays empty and the contacts
                // keep the coordinates they arrived with.
                try {
                    countryList = ContentManager.getInstance(context).getCountriesRef();
                } catch (JSONException e) {
                    VLog.e("ELRELIO", "updateContacts > getCountriesRef" , e);
                }
                // Linear lookup by country code: the first matching country supplies latitude and
                // longitude, and a contact with no match is left unchanged.
                for (int i = 0; i < contactsRawList.size(); i++) {
                    for (int y = 0; y < countryList.size(); y++) {
                        if (countryList.get(y).getCountryCode().equals(contactsRawList.get(i).getLocation().getCountryCode())) {
                            contactsRawList.get(i).getLocation().setLatitude(countryList.get(y).getLatitude());
                            contactsRawList.get(i).getLocation().setLongitude(countryList.get(y).getLongitude());
                            break;
                        }
                    }
                }

                long endTime = System.currentTimeMillis();
                if (isCancelled()) {
                    return null;
                }
                // Keyed by id, so a contact returned twice is stored once, and the later entry
                // wins.
                HashMap<String, UserBean> m = new HashMap<String, UserBean>();

                for (int i = 0; i < contactsRawList.size(); i++) {
                    m.put(contactsRawList.get(i).getId(), contactsRawList.get(i));
                }
                DBManager.getInstance(context).insertContacts(m, true);
                return APIManager.NO_ERROR;

            }

            @Override
            protected void onCancelled() {
                isSyncing = false;
            }

            @Override
            protected void onPostExecute(String result) {
                // A null result comes from cancellation and leaves both the settings and the
                // listeners untouched.
                if (result != null) {
                    isSyncing = false;
                    // Clears every stored sync setting and all local contacts, then restarts; with
                    // no last sync time and no missing index, startSync runs a full download.
                    if(CONFLICT.equals(result)){
                        SettingsManager.getInstance(context).deleteLastContactsSyncTime();
                        SettingsManager.getInstance(context).deleteContactListFile();
                        SettingsManager.getInstance(context).deleteContactListFileName();
                        SettingsManager.getInstance(context).deleteContactsMissingIndex();
                        SettingsManager.getInstance(context).deleteContactsReadyDisplay();

                        DBManager.getInstance(context).deleteAllContacts();
                        startSync();
                    }
                    if (result.equals(APIManager.NO_ERROR)) {
                        SettingsManager.getInstance(context).setContactsReadyDisplay(true);
                    }
                    // Posted for every non-null result, so listeners also receive CONFLICT after
                    // the restart has been started.
                    BusProvider.getInstance().post(new ContactSyncDoneEvent(result));
                }
            }


        };

        // From Honeycomb on, execute() runs tasks one at a time; the thread pool lets this task
        // run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            taskUpdate.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            taskUpdate.execute();
        }
    }

    /**
     * Get the contacts list, part by part. The missing parts (when the first
     * sync failed).
     *
     * @param part
     *            is the part (file) index
     * @param isMissingPackage
     *            does this work for missing parts?
     */

    private void downloadContacts(int part, boolean isMissingPackage, boolean waitTenSec) {
        // A full sync downloads each part it reaches, while missing mode downloads only parts not
        // yet FINISH and skips the others without starting a task.
        if (!isMissingPackage) {
            downloadThread(part, isMissingPackage, waitTenSec);
        } else {
            if (contains(part)) {
                downloadThread(part, isMissingPackage, waitTenSec);
            } else {
                // Skip a finished part. With getContactListFile() at 3, skipping part 1 moves to
                // 2, and because 2 + 1 <= 3 the method calls itself again. Skipping part 2 moves
                // to 3, which equals the count, so the pass ends in an update if nothing is
                // missing or in a retry otherwise.
                nextContactListFile++;
                if (nextContactListFile + 1 <= SettingsManager.getInstance(context).getContactListFile()) {
                    downloadContacts(nextContactListFile, isMissingPackage, waitTenSec);
                } else if (nextContactListFile == SettingsManager.getInstance(context).getContactListFile() && missingSize() == 0) {
                    updateContacts();
                } else if (nextContactListFile == SettingsManager.getInstance(context).getContactListFile() && missingSize() != 0) {
                    // The empty payload is what listeners receive if this retry reaches the limit.
                    retry("");
                }

            }
        }

    }

    /**
     * Do the download and manage consistency of each part
     *
     * @param part
     *            is the part index
     * @param isMissingPackage
     *            does this work for missing parts?
     */

    private void downloadThread(final int part, final boolean isMissingPackage, final boolean waitTenSec) {
        // Set before the task is queued, so isSyncing() reports true at once rather than only
        // after onPreExecute.
        isSyncing = true;
        taskDownload = new AsyncTask<Void, Integer, String>() {

            @Override
            protected void onPreExecute() {
                isSyncing = true;
            }

            @Override
            protected String doInBackground(Void... params) {
                // Returned only for UnauthorizedException; every other path returns its own
                // result.
                String result = "auth_error";
                ArrayList<UserBean> contactsRawList = new ArrayList<>();
                long startTime = System.currentTimeMillis();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_detail", "full");

                    // wait before retrying a missing part
                    if (contains(part) && waitTenSec) {
                        waitTenSecMilliSeconds(10000);
                    }
                    // Checked after the pause because stopAllTasks interrupts the sleep, which
                    // then ends early with the task already cancelled.
                    if (isCancelled()) {
                        return null;
                    }

                    // Part 0 or -1 is requested with no file parameter; later parts use the stored
                    // file name plus a suffix, so part 2 of the name abc becomes abc.part2.
                    if (part == -1 || part == 0) { // first part
                        contactsRawList.addAll(ContentManager.getInstance(context).getContacts(null, bundle, null, this));
                    } else {
                        bundle.putString("file", SettingsManager.getInstance(context).getContactListFileName() + ".part" + String.valueOf(part));
                        contactsRawList.addAll(ContentManager.getInstance(context).getContacts(null, bundle, null, this));
                    }
                    // A running estimate that assumes parts of equal size: 500 contacts in part 2
                    // publishes 1500.
                    publishProgress(contactsRawList.size() * (part + 1));

                } catch (ApiException e) {
                    VLog.e("ELRELIO_C", "getContacts", e);
                    return "connection_error";
                } catch (UnauthorizedException e) {
                    return result;
                } catch (NoInternetConnectionException e) {
                    return "no_internet_connection_error";
                } catch (NoMoreDataException e) {
                    contactsRawList.addAll((Collection<? extends UserBean>) e.getData());
                    // On the final chunk the progress jumps to the stored contact count.
                    publishProgress(SettingsManager.getInstance(context).getMeContactCount());
                } catch (NoDataException e1) {
                    // An empty part counts as success and writes nothing.
                    return APIManager.NO_ERROR;
                } catch (ContactsListHiddenException e){
                    // go on with the contacts received so far
                }
                // add the country coordinates to each contact location
                ArrayList<LocationBean> countryList = new ArrayList<>();
                try {
                    countryList = ContentManager.getInstance(context).getCountriesRef();
                } catch (JSONException e) {
                    VLog.e("ELRELIO", "updateContacts > getCountriesRef" , e);
                }
                for (int i = 0; i < contactsRawList.size(); i++) {
                    for (int y = 0; y < countryList.size(); y++) {
                        if (countryList.get(y).getCountryCode().equals(contactsRawList.get(i).getLocation().getCountryCode())) {
                            contactsRawList.get(i).getLocation().setLatitude(countryList.get(y).getLatitude());
                            contactsRawList.get(i).getLocation().setLongitude(countryList.get(y).getLongitude());
                            break;
                        }
                    }
                }
                long endTime = System.currentTimeMillis();
                if (isCancelled()) {
                    return null;
                }

                // Duplicate ids within one part collapse to the last occurrence; the earlier ones
                // are only logged.
                HashMap<String, UserBean> contactsDistinct = new HashMap<String, UserBean>();
                for (int i = 0; i < contactsRawList.size(); i++) {
                    UserBean duplicatedContact = contactsDistinct.put(contactsRawList.get(i).getId(), contactsRawList.get(i));
                    if (duplicatedContact!= null){
                        VLog.d("ELRELIO_C", "duplicated : " + duplicatedContact.getLastName());
                    }
                }

                // Inserted without the update flag that updateContacts passes.
                DBManager.getInstance(context).insertContacts(contactsDistinct, false);
                return APIManager.NO_ERROR;

            }

            @Override
            protected void onCancelled() {
                isSyncing = false;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                contactsCountProgress = progress[0];
                BusProvider.getInstance().post(new ContactSyncProgressEvent());
            }

            @Override
            protected void onPostExecute(String result) {
                // Cleared first because each part runs as its own task, and the next task in the
                // chain sets the flag again.
                isSyncing = false;
                if (result != null) {
                    // A lost connection ends the whole chain at once, with no marking of the part
                    // and no retry.
                    if (result.equals("no_internet_connection_error")) {
                        SettingsManager.getInstance(context).setContactsReadyDisplay(false);
                        BusProvider.getInstance().post(new ContactSyncDoneEvent("no_internet_connection_error"));
                    } else {
                        if (result.equals(APIManager.NO_ERROR)) {
                            // On success the array is reloaded from settings before the part is
                            // marked FINISH, so the stored copy is the base; if nothing is stored,
                            // the array becomes null and no part is tracked.
                            missingPackageIndex = SettingsManager.getInstance(context).getContactsMissingIndex();
                            remove(nextContactListFile);
                        } else {
                            // Any other error marks the part MISSING for a later pass; indexes
                            // outside the array are ignored.
                            if (!contains(nextContactListFile)) {
                                add(nextContactListFile);
                            }
                        }
                        // Saved after each part, so an interrupted sync resumes from this state on
                        // the next startSync.
                        if (missingPackageIndex != null) {
                            SettingsManager.getInstance(context).setContactsMissingIndex(missingPackageIndex);
                        }

                        nextContactListFile++;

                        // With a count of 3 the chain runs through part 2; after it the cursor is
                        // 3, so the pass ends in an update if no part is unfinished, or else in a
                        // retry that carries this part's result.
                        if (nextContactListFile <= SettingsManager.getInstance((context)).getContactListFile() - 1) {
                            downloadContacts(nextContactListFile, isMissingPackage, false);
                        } else if (nextContactListFile > SettingsManager.getInstance((context)).getContactListFile() - 1 && missingSize() == 0) {
                            updateContacts();
                        } else if (nextContactListFile > SettingsManager.getInstance((context)).getContactListFile() - 1 && missingSize() != 0) {
                            retry(result);
                        }
                    }
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            taskDownload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            taskDownload.execute();
        }

    }

    /**
     * Check if a get contacts call is running
     *
     * @return is something downloading in ContactsSyncManager?
     */
    public boolean isSyncing() {
        return isSyncing;
    }

    /**
     *
     * @param millisec wait number a specific time
     */
    private void waitTenSecMilliSeconds(long millisec){
        // Sleeps for the time passed in, whatever the name says; cancel(true) interrupts the
        // sleep, and the interrupt flag is set again so the thread still sees it.
        try {
            Thread.sleep(millisec);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        }
    }

    /**
     * Add the missing part (getting failed) to its index
     *
     * @param index
     *            of the missing part
     */
    private void add(int index) {
        // A null array and any index outside it are ignored, so a part beyond the array's length
        // is never recorded.
        if (missingPackageIndex != null) {
            if (index > -1 && missingPackageIndex.length > index)
                missingPackageIndex[index] = MISSING;
        }
    }

    /**
     * Remove the missing part (getting failed) from its index
     *
     * @param index
     *            of the missing part
     */
    private void remove(int index) {
        // Uses the same bounds rules as add; marking a part FINISH is what makes contains and
        // missingSize skip it.
        if (missingPackageIndex != null) {
            if (index > -1 && missingPackageIndex.length > index)
                missingPackageIndex[index] = FINISH;
        }
    }

    /**
     * Check if a part is missing
     *
     * @param index
     *            of the potential missing part
     * @return is the part already downloaded before?
     */
    private synchronized boolean contains(int index) {
        // True for MISSING and for a slot never set (0); false for FINISH, an index out of range
        // or a null array.
        return missingPackageIndex != null && (index > -1 && missingPackageIndex.length > index)
                && missingPackageIndex[index] != FINISH;
    }

    /**
     * Calculate missing parts
     *
     * @return the remaining parts' count
     */
    public int missingSize() {
        // Counts the slots that are not FINISH: [FINISH, MISSING, 0] gives 2, and a null array
        // gives 0.
        int count = 0;
        if (missingPackageIndex != null) {
            for (int i = 0; i < missingPackageIndex.length; i++) {
                if (missingPackageIndex[i] != FINISH) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Download the missing parts again, or give up after three retries and
     * report the error
     */
    private void retry(String payload) {
        // The first three calls each start another pass from part 0 with the pause; the fourth
        // resets the counter, marks the contacts not ready and reports the payload.
        if (reTryLimit == 3) {
            reTryLimit = 0;
            isSyncing = false;
            SettingsManager.getInstance(context).setContactsReadyDisplay(false);
            BusProvider.getInstance().post(new ContactSyncDoneEvent(payload));
        } else {
            reTryLimit++;
            nextContactListFile = 0;
            downloadContacts(nextContactListFile, true, true);
        }
    }

    /**
     *  stop downloading and cancel all
     */
    public void stopAllTasks() {
        // Cancelling with interruption makes each task run its onCancelled, which clears
        // isSyncing; the missing-part state kept in settings is left for the next startSync.
        contactsCountProgress = 0;
        if (taskDownload != null) {
            taskDownload.cancel(true);
        }
        if (taskUpdate != null) {
            taskUpdate.cancel(true);
        }

    }

    /**
     * Calculate the progress
     *
     * @return the separated contacts progress index
     */
    public int getContactsCountProgress() {
        return contactsCountProgress;
    }

}
