package com.elrelio.android.visits;

import static org.junit.Assert.assertFalse;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The side menu's visits for a member who has not paid: the visitors are listed, but one who is
 * not a contact shows only an initial for the last name, and a visit only how long ago it was.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    @Test
    public void showsVisitsWithinThePaywall() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.visits_btn);
            run.text("Latest visits");
            run.text("Carol P.");
            run.text("David Leroy");
            // Nor the day of a visit: only how long ago it was.
            run.text("More than a week ago");
            assertFalse(run.texts().toString().contains("Petit"));
        }
    }
}
