package com.elrelio.phoenix.android.notification;

import static org.junit.Assert.assertEquals;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.notification.NotificationCenterActivity;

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
}
