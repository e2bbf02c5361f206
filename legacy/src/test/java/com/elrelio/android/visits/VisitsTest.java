package com.elrelio.android.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The side menu's visits for a member who has not paid: the visitors are listed, but one who is
 * not a contact shows only an initial for the last name, and a visit only how long ago it was.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the offer's lines measured as drawn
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
            // On a phone (Robolectric's 320x470 screen) the paywall, once it shows, leaves the list within it.
            run.await(View.class, v -> v.getId() == R.id.buy_button && LegacyRun.onScreen(v));
            assertTrue(LegacyRun.onScreen(run.text("Carol P.")));
            // Its offer reads whole beside its star, which shows a picture.
            assertTrue(LegacyRun.readsWhole((TextView) run.current.findViewById(R.id.becomePremium_textView)));
            assertNotNull(((ImageView) run.current.findViewById(R.id.star)).getDrawable());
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
            // The header's counts: in total, new, and the evolution over the month before (none then).
            assertEquals("1", ((TextView) run.current.findViewById(R.id.count_total_visit)).getText().toString());
            assertEquals("1", ((TextView) run.current.findViewById(R.id.count_new_visit)).getText().toString());
            assertEquals("+99%", ((TextView) run.current.findViewById(R.id.count_evolution_visit)).getText().toString());
            // The header's counts say what they count.
            run.text(run.current.getString(R.string.dashboard_counter_total_visits));
            run.text(run.current.getString(R.string.dashboard_counter_last_visits_single));
            run.text(run.current.getString(R.string.visits_header_evolution));
        }
    }

    @Test
    public void aLongListShowsEachVisitOnce() {
        try (LegacyRun run = new LegacyRun()) {
            // Twelve visits an hour apart: more than a phone's page of ten.
            for (int hours = 1; hours <= 12; hours++) {
                visitDavid(hours % 2 == 0 ? "m-bob" : "m-emma", hours);
            }
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            run.menu(R.id.visits_btn);
            ListView list = run.await(ListView.class, v -> v.isShown() && v.getFooterViewsCount() > 0);
            // Scrolled to its end, the list loads the older page: the two visits left, not the first page again.
            list.setSelection(list.getCount() - 1);
            run.settle();
            assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        }
    }

    private static void visitDavid(String visitor, int hoursAgo) {
        JsonObject visit = new JsonObject();
        visit.addProperty("visitor", visitor);
        visit.addProperty("visited", "m-david");
        visit.addProperty("date", System.currentTimeMillis() - 3600_000L * hoursAgo);
        Backend.store().list("visits").add(visit);
    }
}
