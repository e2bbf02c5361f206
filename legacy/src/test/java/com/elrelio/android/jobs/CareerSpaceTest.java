package com.elrelio.android.jobs;

import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's jobs: the career space suggests the backend's job offers. */
@RunWith(RobolectricTestRunner.class)
public class CareerSpaceTest {

    @Test
    public void suggestsJobs() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.text("Senior Android developer");
            assertTrue(run.texts().contains("Norvel Systems"));
        }
    }
}
