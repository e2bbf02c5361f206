/*
 * Checks the notification settings screen against the member's notificationSettings array in the
 * backend store. Switches are looked up by label once they are shown and enabled, and setting()
 * reads a stored value by its id after each change. One test flips two switches and expects the
 * store to follow. The other stops the backend first and expects the switch to revert on screen
 * while the stored value stays unchanged.
 */
package com.elrelio.phoenix.android.options;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.options.notificationSettings.NotificationSettingsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification settings, opened from the settings: read from the backend, a change kept there. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void theSettingsAreReadAndAChangeIsSaved() {
        try (AppRun run = Settings.open("alice.martin@example.com", "Alice-2024!")) {
            run.clickText("Notifications").awaitScreen(NotificationSettingsActivity.class);

            // Alice's settings as the backend holds them: visits off, the others on.
            assertTrue(row(run, "New messages").isChecked());
            assertTrue(row(run, "Contact requests").isChecked());
            SwitchCompat visits = row(run, "Profile visits");
            assertFalse(visits.isChecked());
            // The error fallback stays hidden, so the settings loaded from the backend.
            assertFalse(run.current.findViewById(R.id.error_fallback).isShown());

            // Each tap is followed by a settle, so the save has run before the store is read.
            visits.performClick();
            run.settle();
            assertTrue(setting("visits"));
            row(run, "New messages").performClick();
            run.settle();
            assertFalse(setting("messages"));
        }
    }

    @Test
    public void aChangeThatCannotBeSavedIsUndoneOnScreen() {
        try (AppRun run = Settings.open("alice.martin@example.com", "Alice-2024!")) {
            run.clickText("Notifications").awaitScreen(NotificationSettingsActivity.class);
            SwitchCompat visits = row(run, "Profile visits");
            // The backend goes out of reach before the change.
            Backend.stop();
            visits.performClick();
            run.settle();
            // The switch is looked up again and must be back to unchecked, while the store still
            // holds false.
            assertFalse(row(run, "Profile visits").isChecked());
            assertFalse(setting("visits"));
        }
    }

    private static SwitchCompat row(AppRun run, String label) {
        // Requiring the switch to be shown and enabled, not only labelled, makes the lookup wait
        // until the row can be tapped.
        return run.await(SwitchCompat.class, v -> v.isShown() && v.isEnabled() && label.equals(v.getText().toString()));
    }

    /** The value of one of Alice's notification settings on the backend. */
    private static boolean setting(String id) {
        // The member's array is scanned in order, and the first entry whose id matches gives the
        // value.
        for (JsonElement e : Backend.store().member("m-alice").getAsJsonArray("notificationSettings")) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) return o.get("value").getAsBoolean();
        }
        // An id absent from the array fails the test instead of reading as false.
        throw new AssertionError("no setting " + id);
    }
}
