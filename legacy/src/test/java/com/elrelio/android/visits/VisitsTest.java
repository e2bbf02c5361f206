package com.elrelio.android.visits;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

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

    @Test
    public void premiumMemberSeesHisVisitors() {
        try (LegacyRun run = new LegacyRun()) {
            JsonObject visit = new JsonObject();
            visit.addProperty("visitor", "m-emma");
            visit.addProperty("visited", "m-david");
            visit.addProperty("date", System.currentTimeMillis() - 3600_000L);
            Backend.store().list("visits").add(visit);
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            run.menu(R.id.visits_btn);
            // The premium list's row: the visitor's full name.
            run.await(TextView.class, v -> v.getId() == R.id.fullname && v.isShown() && v.getText().toString().equals("Emma Garnier"));
            // The header's counts say what they count.
            run.text(run.current.getString(R.string.dashboard_counter_total_visits));
            run.text(run.current.getString(R.string.dashboard_counter_last_visits));
        }
    }
}
