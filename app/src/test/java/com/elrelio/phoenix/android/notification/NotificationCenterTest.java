package com.elrelio.phoenix.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, opened from home's notification button. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterTest {

    @Test
    public void theListShowsTheMembersNotificationsFromTheBackend() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.action_button);
            assertEquals(NotificationCenterActivity.class, run.current.getClass());
            run.text("Bob Durand likes your post");
            run.text("Carol Petit wants to join your network");
        }
    }

    @Test
    public void openingTheListMarksTheNewOnesRead() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            Activity home = run.current;
            run.click(R.id.action_button);
            run.text("2 new notifications");
            // The backend has them read now, so the list opened again has none new.
            for (JsonElement n : Backend.store().list("notifications")) {
                assertTrue(n.getAsJsonObject().get("read").getAsBoolean());
            }
            run.current.finish();
            run.current = home;
            run.click(R.id.action_button);
            run.text("No new notifications");
            run.text("Bob Durand likes your post");
        }
    }
}
