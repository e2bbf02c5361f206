package com.elrelio.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.DBManager;
import com.elrelio.core.util.common.VLog;

import java.util.ArrayList;

/**
 * Reads the device's address book into the local addressbook table, off the main thread. While
 * it runs, ElrelioApplication.isAddressBookRunning() is true (the address-book screens wait on
 * it); when it ends it broadcasts ACTION_FINISHED.
 */
public class AddressbookService extends IntentService {

    public static final String ACTION_FINISHED = "elrelio.addressbook.finished";

    public AddressbookService() {
        super("AddressbookService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set at once, so that a screen opened right after startService already waits.
        ((ElrelioApplication) getApplication()).setAddressBookRunning(true);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final ElrelioApplication application = (ElrelioApplication) getApplication();
        application.setAddressBookRunning(true);
        try {
            final ArrayList<UserBean> contacts = ContentManager.getInstance(this).getAddressBookContacts();
            DBManager.getInstance(this).deleteAllAddressbook();
            DBManager.getInstance(this).insertAddressBook(contacts);
            VLog.d("AddressbookService", "Address book read: " + contacts.size() + " contacts");
        } catch (RuntimeException e) {
            // No readable address book (no permission, no provider): the screens find it empty.
            VLog.w("AddressbookService", "Address book not read: " + e.getMessage());
        } finally {
            application.setAddressBookRunning(false);
            sendBroadcast(new Intent(ACTION_FINISHED));
        }
    }
}
