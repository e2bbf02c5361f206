/*
 * Drives the search screens through AppRun from sign-in. A "Norvel" query submitted from the
 * global search opens the per-type search, and its jobs tab's filters button opens the job filters
 * screen. The first test ticks an experience box and sees the live count drop from two offers to
 * one. It then validates and hands the filter screen's result back to the search by hand, and
 * checks that only the matching offer remains. The second ticks an internship box, sees zero, and
 * checks that clearing all restores two and unticks the box.
 */
package com.elrelio.phoenix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.jobFilters.JobFiltersActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The job filters of the search, from the app's start, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class JobFiltersTest {

    @Test
    public void filtersNarrowAJobSearch() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            SearchTest.query(SearchTest.globalSearch(run), R.id.global_search, "Norvel", true);
            // Kept because run.current moves to the filter screen on the click below, and the
            // result must later reach this activity.
            Activity search = run.current;
            ((MultiSearchActivity) search).mTabLayout.getTabAt(MultiSearchActivity.JOBS_POSITION).select();
            run.settle().text("2 jobs found");
            run.click(R.id.filters_button);
            assertEquals(JobFiltersActivity.class, run.current.getClass());
            // The isShown test keeps a box that is not on screen from matching on its label alone.
            run.await(CheckBox.class, c -> c.isShown() && "5 years or more".contentEquals(c.getText())).performClick();
            // The count changes as soon as the box is ticked, before validation.
            run.settle().text("1 job offer");
            run.click(R.id.job_filters_validate);
            // Validating finishes the filter screen instead of starting another screen.
            assertTrue(run.current.isFinishing());

            // the filters handed back to the search
            ShadowActivity filters = shadowOf(run.current);
            // The intent the search started for a result is paired with the result code and intent
            // that the finishing filter screen set, and the shadow delivers them to the search.
            shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
                    filters.getResultCode(), filters.getResultIntent());
            // Pointed back at the search so settle, text and tab read its views and not the
            // finished filter screen's.
            run.current = search;
            run.settle().text("1 job found");
            List<String> jobs = SearchTest.tab(run, MultiSearchActivity.JOBS_POSITION);
            assertTrue(jobs.toString(), jobs.contains("Product owner"));
            assertFalse(jobs.toString(), jobs.contains("Senior Android developer"));
        }
    }

    @Test
    public void clearingTheFiltersCountsEveryOfferAgain() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            SearchTest.query(SearchTest.globalSearch(run), R.id.global_search, "Norvel", true);
            ((MultiSearchActivity) run.current).mTabLayout.getTabAt(MultiSearchActivity.JOBS_POSITION).select();
            run.settle().click(R.id.filters_button);
            run.text("See 2 job offers");
            run.await(CheckBox.class, c -> c.isShown() && "Internship".contentEquals(c.getText())).performClick();
            // Ticking the internship box alone leaves no offer among the two found.
            run.settle().text("See 0 job offers");
            run.click(R.id.job_filters_clear_all);
            run.text("See 2 job offers");
            assertFalse(run.await(CheckBox.class, c -> c.isShown() && "Internship".contentEquals(c.getText())).isChecked());
        }
    }
}
