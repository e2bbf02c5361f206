package com.elrelio.android.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.core.data.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings' notifications: the profile visit notifications turned off are kept, and shown off
 * when the screen is opened again (outside production they stay on the device: only the production
 * environment sends them to the push service).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void keepsANotificationTurnedOff() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            run.click(R.id.notifications_button);
            CheckBox visits = run.await(CheckBox.class, v -> v.getId() == R.id.notif_visit_checkbox && v.isShown());
            assertTrue(visits.isChecked());
            visits.performClick();
            run.back();

            run.click(R.id.notifications_button);
            assertFalse(run.await(CheckBox.class, v -> v.getId() == R.id.notif_visit_checkbox && v.isShown()).isChecked());
            assertTrue(run.await(CheckBox.class, v -> v.getId() == R.id.notif_message_checkbox && v.isShown()).isChecked());
            assertFalse(SettingsManager.getInstance(RuntimeEnvironment.getApplication()).hasNotificationVisit());
        }
    }
}
