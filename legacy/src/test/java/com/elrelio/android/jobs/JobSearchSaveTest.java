package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.JobSearchSaveActivity;
import com.elrelio.backend.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The career space's advanced job search: a keyword without offer says so, a keyword finds the
 * backend's offer, the search is saved under a name by taps, and the saved searches list and open it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSearchSaveTest {

    @Test
    public void savesAJobSearchAndListsIt() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.click(R.id.advance_job_search_button);
            // A search with no result says so.
            run.type(R.id.job_advance_search_name, "Astronaut");
            run.clickHolder(R.id.save_textView);
            assertTrue(LegacyRun.onScreen(run.text("No results")));
            run.back();
            run.type(R.id.job_advance_search_name, "Android");
            run.text("France");
            // The selectors say what they pick; the action bar's Search holds no in-pane action bar.
            for (int id : new int[] {R.id.job_advance_search_region, R.id.job_advance_search_contract_type, R.id.job_advance_search_level, R.id.job_advance_search_industry}) {
                assertFalse(TextUtils.isEmpty(((TextView) run.current.findViewById(id)).getHint()));
            }
            assertNull(CareerSpaceTest.shown(run, R.id.custom_action_bar_view));
            run.clickHolder(R.id.save_textView);
            run.text("Senior Android developer");
            // The results' button back to the form says so.
            run.text("Edit search");

            // On a phone (Robolectric's 320x470 screen) the actions say what they do and take a tap.
            run.tap(run.text("SAVE SEARCH"));
            // Without a name nothing is saved.
            run.tap(run.text("SAVE"));
            assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
            assertTrue(run.current instanceof JobSearchSaveActivity);
            JsonObject alice = Backend.store().member("m-alice");
            assertFalse(alice.has("savedSearches") && alice.getAsJsonArray("savedSearches").size() > 0);
            run.type(R.id.job_search_save_name, "Android jobs");
            run.tap(run.text("SAVE"));
            assertEquals("Your search has been saved", ShadowToast.getTextOfLatestToast());
            JsonArray saved = Backend.store().member("m-alice").getAsJsonArray("savedSearches");
            assertEquals("Android jobs", saved.get(saved.size() - 1).getAsJsonObject().get("label").getAsString());

            // The save screen closed itself; the results and the form are left in turn.
            run.back().back().back();
            run.click(R.id.saved_search_button);
            // Its row: the name and a delete icon, without a tablet's empty second cell.
            View row = (View) run.text("Android jobs").getParent();
            assertNotNull(((ImageButton) row.findViewById(R.id.delete_button)).getDrawable());
            assertFalse(run.current.findViewById(R.id.job_search_saved_titleSecondary).isShown());
            // A tap on the row opens its search again.
            run.tap(run.text("Android jobs"));
            run.text("Senior Android developer");
        }
    }
}
