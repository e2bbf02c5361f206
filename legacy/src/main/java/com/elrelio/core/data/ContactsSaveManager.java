/*
 * Writes a member's name, e-mail addresses, phone numbers and headline into the phone's contacts,
 * as one raw contact for each chosen account. show either saves at once or first opens a dialog
 * over the account adapter, whose OK button hands the picked accounts to save. save disables the
 * tapped menu entry, runs insert once per account on a background thread, then re-enables the
 * entry and shows a toast. insert builds one batch of content provider operations for a single raw
 * contact and applies it.
 */
package com.elrelio.core.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.OperationApplicationException;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.Toast;

import com.elrelio.core.R;
import com.elrelio.core.adapter.AccountAdapter;
import com.elrelio.core.bean.AccountData;
import com.elrelio.core.bean.PhoneBean;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.util.common.StringUtils;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Saves a member into the phone's contacts. When the device has Google accounts, the member picks
 * in which of them (the account adapter's rows); without any, the contact is saved on the device.
 */
public final class ContactsSaveManager {

    /**
     * Only static methods are used, so no instance is ever made.
     */
    private ContactsSaveManager() {
    }

    /**
     * @param item        the menu entry that was tapped, disabled while the contact is written;
     *                    null from a long-click menu
     * @param showDone    tells the member when the contact has been saved
     */
    public static void show(final Activity activity, final MenuItem item, final UserBean userBean,
                            final AccountAdapter accountAdapter, final boolean showDone) {
        if (accountAdapter == null || accountAdapter.getCount() == 0) {
            // An empty list makes save write one contact with no account, which is kept on the
            // device.
            save(activity, item, userBean, new ArrayList<AccountData>(), showDone);
            return;
        }
        accountAdapter.cleanSelectedAccounts();
        new AlertDialog.Builder(activity)
                .setAdapter(accountAdapter, null)
                .setNegativeButton(activity.getString(R.string.close), null)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection is copied so the background loop walks its own list. With
                        // nothing ticked the list is empty, and the contact is saved on the device
                        // as if there were no accounts.
                        save(activity, item, userBean, new ArrayList<AccountData>(accountAdapter.getSelectedAccounts()), showDone);
                    }
                })
                .show();
    }

    private static void save(final Activity activity, final MenuItem item, final UserBean userBean,
                             final ArrayList<AccountData> accounts, final boolean showDone) {
        // The background task and the toasts use the application context; the task does not
        // capture the activity itself.
        final Context context = activity.getApplicationContext();
        if (item != null) {
            // Disabling the entry stops a second tap from starting a second save while this one
            // runs; onPostExecute enables it again whatever the result.
            item.setEnabled(false);
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    if (accounts.isEmpty()) {
                        insert(context, userBean, null, null);
                    } else {
                        for (AccountData account : accounts) {
                            // Each account gets its own batch. If one fails, the loop stops and
                            // reports failure, but contacts already written for earlier accounts
                            // are not removed here.
                            insert(context, userBean, account.getType(), account.getName());
                        }
                    }
                    return true;
                } catch (RemoteException | OperationApplicationException | SecurityException e) {
                    // Provider errors and a SecurityException are logged and turned into false, so
                    // onPostExecute shows the error toast.
                    VLog.e("ELRELIO", "ContactsSaveManager.save", e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (item != null) {
                    item.setEnabled(true);
                }
                if (!saved) {
                    Toast.makeText(context, context.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                } else if (showDone) {
                    // The done toast shows only on success and only when the caller asked for it;
                    // a failure always gets a toast.
                    Toast.makeText(context, context.getString(R.string.add_to_contact_done), Toast.LENGTH_SHORT).show();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static void insert(Context context, UserBean userBean, String accountType, String accountName)
            throws RemoteException, OperationApplicationException {
        final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Operation 0 creates the raw contact. A null type and name leave it without an account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                .build());
        // Back reference 0 fills RAW_CONTACT_ID with the id produced by operation 0, so every data
        // row here belongs to the raw contact made in this same batch.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, userBean.getFirstName())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, userBean.getLastName())
                .build());
        // Up to two e-mail rows are added; empty or null addresses are skipped.
        for (String mail : new String[] {userBean.getMail1(), userBean.getMail2()}) {
            if (StringUtils.isNotEmpty(mail)) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, mail)
                        .build());
            }
        }
        for (PhoneBean phone : userBean.getAllPhonesList()) {
            if (StringUtils.isEmpty(phone.getNumber())) {
                continue;
            }
            // MOBILE maps to mobile and FAX to work fax. Every other type, null included, becomes
            // work.
            final int type = phone.getType() == PhoneBean.Type.MOBILE ? ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    : phone.getType() == PhoneBean.Type.FAX ? ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
                    : ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getNumber())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type)
                    .build());
        }
        // The headline is stored as the organization title.
        if (StringUtils.isNotEmpty(userBean.getHeadline())) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, userBean.getHeadline())
                    .build());
        }
        // All operations go to the provider in a single call under the contacts authority; any
        // exception reaches save, which reports the failure.
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }
}
