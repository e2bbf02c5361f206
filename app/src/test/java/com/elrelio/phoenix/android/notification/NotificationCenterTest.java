/*
 * Drives the app under Robolectric from sign-in to the notification list, and checks it against
 * the backend store, which the tests read and change directly. Each test opens its own AppRun in
 * try-with-resources, signs in to home and taps the action button to reach the list. One test
 * opens the list a second time to see the read state that the first visit left on the backend.
 * Another adds a notification to the store before signing in, so that the list loads it along with
 * the others.
 */
package com.elrelio.phoenix.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The notification list, opened from home's notification button. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Test
    public void theListShowsTheMembersNotificationsFromTheBackend() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.action_button);
            // Tapping home's action button must have made the notification list the current
            // screen.
            assertEquals(NotificationCenterActivity.class, run.current.getClass());
            run.text("Bob Durand likes your post");
            run.text("Carol Petit wants to join your network");
        }
    }

    @Test
    public void openingTheListMarksTheNewOnesRead() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            // Home is kept so that the second visit can start from it once the list is finished.
            Activity home = run.current;
            run.click(R.id.action_button);
            // Two unread notifications are expected on this first opening, and this opening is
            // what marks them read.
            run.text("2 new notifications");
            // The backend has them read now, so the list opened again has none new.
            for (JsonElement n : Backend.store().list("notifications")) {
                // Each entry of the store's notifications list is checked, not only this member's,
                // so every stored notification must be read after the visit.
                assertTrue(n.getAsJsonObject().get("read").getAsBoolean());
            }
            run.current.finish();
            // run.current is set back to home by hand so that the next click goes to home's action
            // button.
            run.current = home;
            run.click(R.id.action_button);
            // The counter now shows none new, while the older notification is still listed.
            run.text("No new notifications");
            run.text("Bob Durand likes your post");
        }
    }

    /** On a phone a notification that the app cannot open yet says so in a dialog as wide as the others. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneANotificationNotOpenedYetSaysSoInAWideDialog() {
        try (AppRun run = new AppRun()) {
            // The job notification is stored before signing in, so the list loaded after sign-in
            // includes it.
            Backend.store().list("notifications").add(new JsonParser().parse("{\"id\": \"notif-9\", \"member\": \"m-alice\", \"type\": \"job\", "
                    + "\"actor\": \"Norvel Systems\", \"text\": \"Norvel Systems has a job for you\", \"imageUrl\": \"\", "
                    + "\"target\": {\"id\": \"job-1\", \"type\": \"job\"}, \"read\": false, \"date\": 1712400000000}"));
            run.signInToHome("alice.martin@example.com", "Alice-2024!").click(R.id.action_button);
            run.clickText("Norvel Systems has a job for you");
            // The dialog's content is taken as the parent of its yes button.
            View content = (View) ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).getParent();
            // On a 360dp-wide window the content must be wider than 180dp; comparing against half
            // the decor view holds at any density.
            assertTrue(content.getWidth() > run.current.getWindow().getDecorView().getWidth() / 2);
            // Exactly the message and the OK label are expected, in this order.
            assertEquals(Arrays.asList("This notification cannot be opened in the app yet.", "OK"), AppRun.textsOf(content));
        }
    }
}
