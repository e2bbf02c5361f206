package com.elrelio.android.dashboard;

import static org.junit.Assert.assertNotNull;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.ui.phone.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboard with its blocks, filled from the member's data on the server, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void phoneDashboardShowsItsBlocks() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            assertNotNull(((HomeActivity) run.current).getSupportFragmentManager().findFragmentByTag(HomeActivity.PHONE_FRAGMENT_TRANSACTION));
            // Blocks: people you may know (coworkers not yet contacts), searches around her position, counters.
            run.text("Emma Garnier");
            run.text("Job offers for ");
            run.text("visits this week");
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletDashboardShowsItsBlocks() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            assertNotNull(((HomeActivity) run.current).getSupportFragmentManager().findFragmentByTag(HomeActivity.TABLET_FRAGMENT_TRANSACTION));
            // The navigation's member block: her name and the profile completion the server scored.
            run.text("Alice Martin");
            run.text("80%");
        }
    }
}
