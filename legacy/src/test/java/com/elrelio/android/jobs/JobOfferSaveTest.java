package com.elrelio.android.jobs;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A suggested job offer opened from the career space shows the backend's offer, and is saved. */
@RunWith(RobolectricTestRunner.class)
public class JobOfferSaveTest {

    @Test
    public void opensAndSavesAnOffer() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.text("Build and ship our Android apps.");
            run.text("Save");
            run.click(R.id.action_view_save_button);
            run.text("Saved");
        }
    }
}
