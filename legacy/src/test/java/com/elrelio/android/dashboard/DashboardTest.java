package com.elrelio.android.dashboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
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
    @Config(qualifiers = "xlarge-land-hdpi") // an mdpi tablet takes the light layout (fragment_dashboard_home_ldpi)
    public void tabletDashboardShowsItsBlocks() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            assertNotNull(((HomeActivity) run.current).getSupportFragmentManager().findFragmentByTag(HomeActivity.TABLET_FRAGMENT_TRANSACTION));
            // The member's header: her name and the profile completion the server scored.
            run.text("Alice Martin");
            run.text("80%");
            // Its blocks, each filled from her data: the news feed and the job suggestions.
            run.text("Kestrel Logistics is hiring in Marseille and Lyon.");
            run.text("Senior Android developer");
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void loadedBlocksShowNoRetryNorEmptyAction() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.text("Senior Android developer");
            for (int block : new int[] {R.id.block_pending_request, R.id.block_job, R.id.block_news_feed, R.id.block_pymk_slider, R.id.block_last_contacts}) {
                assertNull(LegacyRun.find(run.current.findViewById(block), View.class,
                        v -> v.isShown() && (v.getId() == R.id.retryButton || v.getId() == R.id.empty_action_button)));
            }
        }
    }
}
