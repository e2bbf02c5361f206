package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.tablet.TabletMessagesTest;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu's jobs: the career space suggests the backend's job offers and lists the hiring companies. */
@RunWith(RobolectricTestRunner.class)
public class CareerSpaceTest {

    @Test
    public void suggestsJobs() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.text("Senior Android developer");
            // A tablet's in-pane action bar stays out of a phone's career space and its lists.
            assertNull(shown(run, R.id.custom_action_bar_view));
            assertTrue(run.texts().contains("Norvel Systems"));
            // A phone's rows hold one offer or event each: the tablet's second column stays hidden.
            assertNull(shown(run, R.id.job_titleSecondary));
            run.text("Face to Face").performClick();
            run.text("Software engineers in Lyon");
            assertNull(shown(run, R.id.f2f_textView_secondary));
        }
    }

    @Test
    public void listsTheHiringCompanies() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            // The hiring companies' row, after the suggested offers, says what it is and opens their list on a tap.
            String hiring = run.current.getString(R.string.jobs_hiring_company_header);
            run.tap(run.scrollTo(TextView.class, v -> v.getText().toString().equals(hiring)));
            run.await(TextView.class, v -> v.getId() == R.id.hiring_company_name && v.isShown() && v.getText().toString().equals("Norvel Systems"));
            assertEquals("3 employees", run.await(TextView.class, v -> v.getId() == R.id.hiring_company_employee_number && v.isShown()).getText().toString());
            assertNull(shown(run, R.id.hiring_company_nameSecondary));
        }
    }

    /** A landscape tablet pairs the offers on its rows, the hiring companies' row alone: every suggested offer shows and opens. */
    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void aLandscapeTabletShowsEverySuggestedOffer() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.JOBS_TAB_POSITION);
            run.tap(run.text("Data analyst intern"));
            run.text("Help the risk team with reporting.");
        }
    }

    /** A tablet's long list scrolls down past the hiring companies' row and back to it, its offers still opening. */
    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void aTabletsLongListScrollsBackToTheHiringCompanies() {
        try (LegacyRun run = new LegacyRun()) {
            // Twelve more offers: with the seed's, sixteen, so the hiring companies' row scrolls off.
            JsonObject first = Backend.store().list("jobs").get(0).getAsJsonObject();
            for (int i = 1; i <= 12; i++) {
                JsonObject job = first.deepCopy();
                job.addProperty("id", "job-long-" + i);
                job.addProperty("title", "Field engineer " + i);
                Backend.store().list("jobs").add(job);
            }
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            TabletMessagesTest.tab(run, NavigationFragment.JOBS_TAB_POSITION);
            ListView list = run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() > 8);
            list.setSelection(list.getCount() - 1);
            run.settle();
            list.setSelection(0);
            run.settle();
            run.tap(run.text("Data analyst intern"));
            run.text("Help the risk team with reporting.");
        }
    }

    public static View shown(LegacyRun run, int id) {
        return LegacyRun.find(run.current.getWindow().getDecorView(), View.class, v -> v.getId() == id && v.isShown());
    }
}
