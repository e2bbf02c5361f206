/*
 * Exercises the push client inside Robolectric. setUp starts a local PushServer, points the static
 * YNPClient.serverBaseURL at it, makes the device look push-capable, runs any queued YNPService
 * work and signs Alice in against the local Backend. register() makes NotificationsFactory send
 * its registration request, and push() plays the device's push service by broadcasting a C2DM
 * intent and running whatever services that starts, so the server and notification state can be
 * checked as soon as it returns. The static server URL and the backend are shared across the JVM
 * and are reset in tearDown.
 */
package com.elrelio.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.elrelio.android.R;
import com.elrelio.android.ui.ElrelioApplication;
import com.elrelio.android.util.NotificationsFactory;
import com.elrelio.backend.Backend;
import com.elrelio.backend.PushServer;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.elrelio.core.util.common.CryptoUtils;

import fr.seldavia.ynp.androidlib.YNPClient;
import fr.seldavia.ynp.androidlib.id.YNPIDManager;
import fr.seldavia.ynp.androidlib.service.YNPService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push client as the earlier version's application (the manifest's ElrelioApplication) sets
 * it up: a signed-in member's device is registered with the push stand-in server, its app info
 * and notification settings sent; pushed messages arrive through C2DMBroadcastReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ElrelioApplication);
        server = new PushServer(app.getString(R.string.ynp_api_key), app.getString(R.string.ynp_shared_secret)).start();
        // serverBaseURL is a static field, so every push client call in this JVM reaches the local
        // server until tearDown sets it back to null.
        YNPClient.serverBaseURL = server.getBaseURL();
        // a device with Google's push service and an Android id
        PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        // A package named com.google.android.gsf on the device is what makes it look as if
        // Google's push service is installed.
        shadowOf(app.getPackageManager()).installPackage(gsf);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Idling the main looper first lets posted start-up work queue its services;
        // runStartedServices then runs them, and the first test expects YNPIDManager to be
        // initialized once setUp has finished.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();

        // a member signs in against the replacement backend
        Backend.start();
        SettingsManager settings = SettingsManager.getInstance(app);
        // The custom environment with Backend.hostAndPort() sends the login below, and later API
        // calls, to the local backend.
        settings.setEnvironment(Constants.ENVIRONMENT_CUSTOM);
        settings.setConfCustomServer(Backend.hostAndPort());
        Bundle params = new Bundle();
        params.putString("username", "alice.martin@example.com");
        // The password is handed to login already hashed with SHA-256.
        params.putString("password", CryptoUtils.getSHA256Hash("Alice-2024!"));
        params.putString("platform", "android");
        ContentManager.getInstance(app).login(params);
    }

    @After
    public void tearDown() {
        // The push server and backend are stopped and the static URL cleared, so a later test
        // cannot reach a server that is no longer running.
        server.stop();
        Backend.stop();
        YNPClient.serverBaseURL = null;
    }

    /** Runs the services started so far, as the system would; C2DM's own service is not on this device. */
    private void runStartedServices() {
        Intent next;
        // getNextStartedService removes each intent from the queue as it returns it, so the loop
        // ends once the queue is empty; intents for any other component, such as C2DM's REGISTER
        // request, are dropped.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(YNPService.class.getName())) {
                // A new service is built for each intent and onHandleIntent is called directly on
                // the test thread, so its work, including calls to the push server, is done before
                // the loop moves on.
                YNPService service = Robolectric.buildService(YNPService.class, next).create().get();
                service.onHandleIntent(next);
            }
        }
    }

    /** What the device's push service does: an ordered broadcast to the application's C2DM receiver. */
    private void push(Intent intent) {
        // The package and the category naming the app limit the broadcast to this application's
        // receiver.
        intent.setPackage(app.getPackageName());
        intent.addCategory(app.getPackageName());
        app.sendOrderedBroadcast(intent, null);
        // The broadcast is only delivered when the main looper idles; the receiver may start
        // YNPService, which runStartedServices then runs.
        shadowOf(Looper.getMainLooper()).idle();
        runStartedServices();
    }

    /** The application registers in production only (BaseActivity.onStart); the backend stays the local one. */
    private Intent register() {
        SettingsManager settings = SettingsManager.getInstance(app);
        // The environment is switched to production only for the register call; the finally block
        // restores the custom one even if register throws, so later calls still reach the local
        // backend.
        settings.setEnvironment(Constants.ENVIRONMENT_PROD);
        try {
            NotificationsFactory.register(app);
        } finally {
            settings.setEnvironment(Constants.ENVIRONMENT_CUSTOM);
        }
        // The REGISTER request is taken off the queue before runStartedServices runs, which would
        // otherwise discard it.
        Intent request = shadowOf(app).getNextStartedService();
        runStartedServices();
        return request;
    }

    @Test
    public void registersTheDeviceWithItsAppInfoAndNotificationSettings() {
        assertTrue(YNPIDManager.isInitialized());
        Intent request = register();
        assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
        assertEquals(app.getString(R.string.ynp_gcm_sender_id), request.getStringExtra("sender"));

        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        registration.putExtra("registration_id", "REG-TOKEN-1");
        push(registration);

        // One registration id gives exactly one device on the server.
        assertEquals(1, server.getDeviceIds().size());
        String phoneID = server.getDeviceIds().get(0);
        // The server keys the device by YNPIDManager's full id.
        assertEquals(YNPIDManager.getFullID(app), phoneID);
        assertEquals("REG-TOKEN-1", server.getDevice(phoneID).get("token"));
        assertEquals("android", server.getDevice(phoneID).get("platform"));
        // assertEquals on lists also checks order: the six message kinds must arrive in this
        // sequence under "prefs".
        assertEquals(Arrays.asList(NotificationsFactory.DKS_MESSAGE, NotificationsFactory.DKS_CONTACT_REQUEST,
                NotificationsFactory.DKS_CONTACT_REQUEST_ACCEPT, NotificationsFactory.DKS_SKILL_CONFIRMATION,
                NotificationsFactory.DKS_SKILL_SUGGESTION, NotificationsFactory.DKS_VISIT),
                server.getDiscriminatorKeys(phoneID, "prefs"));
    }

    @Test
    public void showsAPushedMessageAndHidesAYidnOne() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String me = SettingsManager.getInstance(app).getMeGraphId();

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("type", NotificationsFactory.DKS_MESSAGE);
        message.putExtra("recipient", me);
        message.putExtra("message", "Bob sent you a message");
        push(message);

        // Exactly one notification is shown, titled with the app name and carrying the pushed
        // text.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());
        assertEquals("Bob sent you a message", shadowOf(shown).getContentText().toString());
        assertNotNull(shown.contentIntent);

        // cancelAll clears the earlier notification, so the count after the "yidn" push starts
        // from zero.
        manager.cancelAll();
        Intent yidn = new Intent("com.google.android.c2dm.intent.RECEIVE");
        yidn.putExtra("yidn", "77");
        yidn.putExtra("type", NotificationsFactory.DKS_MESSAGE);
        yidn.putExtra("recipient", me);
        yidn.putExtra("message", "hidden");
        push(yidn);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // a message for another member shows nothing of it
        Intent other = new Intent("com.google.android.c2dm.intent.RECEIVE");
        other.putExtra("type", NotificationsFactory.DKS_MESSAGE);
        other.putExtra("recipient", "someone-else");
        other.putExtra("message", "Not yours");
        push(other);
        // This passes when no notification is shown, or when none of those shown carries content
        // text.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            assertEquals(null, shadowOf(notification).getContentText());
        }
    }

    @Test
    public void sendsANewRegistrationIdAtOnceAndKeepsTheDeviceOnce() {
        register();
        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        registration.putExtra("registration_id", "REG-TOKEN-1");
        push(registration);

        // the push service hands out a new id: it reaches the server although the app info was just sent
        Intent renewed = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        renewed.putExtra("registration_id", "REG-TOKEN-2");
        push(renewed);
        // The second id updates the same device rather than adding one: the count stays 1 and its
        // token becomes REG-TOKEN-2.
        assertEquals(1, server.getDeviceIds().size());
        assertEquals("REG-TOKEN-2", server.getDevice(server.getDeviceIds().get(0)).get("token"));
    }
}
