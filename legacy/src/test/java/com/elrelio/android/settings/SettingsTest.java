package com.elrelio.android.settings;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's settings: the signed-in member's name and address. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsTheSignedInMember() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            run.text("Alice Martin");
            run.text("alice.martin@example.com");
        }
    }
}
