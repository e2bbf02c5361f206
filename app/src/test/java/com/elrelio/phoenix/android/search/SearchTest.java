package com.elrelio.phoenix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.search.globalSearch.GlobalSearchActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The searches, from the app's start, signed in as the seeded main member; a tall screen shows every result row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    /** Signs in to home and opens the global search from the home's search field. */
    static AppRun globalSearch(AppRun run) {
        run.click(R.id.search_field);
        assertEquals(GlobalSearchActivity.class, run.current.getClass());
        return run;
    }

    /** Types this query into the search box of the current screen; submit as the keyboard's search key does. */
    static AppRun query(AppRun run, int box, String query, boolean submit) {
        run.await(SearchView.class, v -> v.getId() == box).setQuery(query, submit);
        // past the typing pause
        return run.later(Duration.ofMillis(400));
    }

    /** The texts that this tab of the per-type search shows. */
    static List<String> tab(AppRun run, int position) {
        return AppRun.textsOf(((MultiSearchActivity) run.current).getFragment(position).getView());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGlobalSearchShowsMembersCompaniesAndJobsAndKeepsRecentQueries() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            Activity home = run.current;
            query(globalSearch(run), R.id.global_search, "Kestrel", false);
            run.text("David Leroy");
            // David, who has no photo, shows the placeholder picture.
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("David Leroy", R.id.user_image)));
            run.text("Kestrel Logistics");
            run.text("Operations manager");
            assertFalse(run.texts().contains("Bob Durand"));

            query(run, R.id.global_search, "Kestrel", true);
            assertEquals(MultiSearchActivity.class, run.current.getClass());

            run.current = home;
            globalSearch(run);
            run.text("Kestrel");
        }
    }

    @Test
    public void aSearchFromATabListsThatTabsTypeFirst() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            // from the jobs tab: jobs, companies, then members
            query(globalSearch(run.tab(1)), R.id.global_search, "Kestrel", false);
            run.text("David Leroy");
            List<String> texts = run.texts();
            assertTrue(texts.toString(), texts.indexOf("Operations manager") < texts.indexOf("Kestrel Logistics")
                    && texts.indexOf("Kestrel Logistics") < texts.indexOf("David Leroy"));
        }
    }

    @Test
    public void thePerTypeSearchListsEachType() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            query(globalSearch(run), R.id.global_search, "Norvel", true);
            assertEquals(MultiSearchActivity.class, run.current.getClass());
            run.text("Emma Garnier");
            List<String> profiles = tab(run, MultiSearchActivity.PROFILES_POSITION);
            assertTrue(profiles.toString(), profiles.contains("Bob Durand"));
            assertTrue(profiles.toString(), profiles.contains("Emma Garnier"));
            assertFalse(profiles.toString(), profiles.contains("Carol Petit"));
            List<String> companies = tab(run, MultiSearchActivity.COMPANIES_POSITION);
            assertTrue(companies.toString(), companies.contains("Norvel Systems"));
            assertFalse(companies.toString(), companies.contains("Kestrel Logistics"));
            List<String> jobs = tab(run, MultiSearchActivity.JOBS_POSITION);
            assertTrue(jobs.toString(), jobs.contains("Senior Android developer"));
            assertTrue(jobs.toString(), jobs.contains("Product owner"));
            assertFalse(jobs.toString(), jobs.contains("Operations manager"));
        }
    }

    /** With no recent search yet, the global search says so, until a query is typed. */
    @Test
    public void withNoRecentSearchTheGlobalSearchSaysSo() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            globalSearch(run).text("No recent searches yet");
            query(run, R.id.global_search, "Kestrel", false).gone("No recent searches yet");
        }
    }

    /** After a search, clearing a typed query brings back the recent searches under their heading. */
    @Test
    public void theRecentSearchesHaveTheirHeading() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            Activity home = run.current;
            query(globalSearch(run), R.id.global_search, "Kestrel", true);
            run.current = home;
            query(globalSearch(run), R.id.global_search, "Norvel", false).gone("Recent searches");
            query(run, R.id.global_search, "", false).text("Recent searches");
            run.text("Kestrel");
        }
    }

    /** An offer already opened says so among the found offers; one not opened does not. */
    @Test
    public void anOfferAlreadySeenSaysSo() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            Activity home = run.current;
            run.tab(1).clickText("Senior Android developer");
            run.current = home;
            query(globalSearch(run), R.id.global_search, "Norvel", true);
            run.text("Emma Garnier");
            TextView seen = (TextView) run.near("Senior Android developer", R.id.job_offer_already_seen);
            assertTrue(seen.isShown() && seen.getText().length() > 0);
            assertFalse(run.near("Product owner", R.id.job_offer_already_seen).isShown());
        }
    }

    /** On a phone the global search's suggestions run down to its Back link. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSuggestionsRunDownToTheBackLink() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            query(globalSearch(run), R.id.global_search, "Kestrel", false);
            run.text("David Leroy");
            View list = run.current.findViewById(R.id.search_suggestion_rv);
            View back = run.current.findViewById(R.id.global_search_back);
            int[] l = new int[2], b = new int[2];
            list.getLocationInWindow(l);
            back.getLocationInWindow(b);
            assertEquals(b[1], l[1] + list.getHeight());
        }
    }

    /** On a phone, each tab of a search that matches nothing says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aQueryWithNoMatchShowsTheEmptyState() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            query(globalSearch(run), R.id.global_search, "Norvel", true);
            run.text("Emma Garnier");
            query(run, R.id.multi_search_view, "Xylophage", true);
            run.gone("Emma Garnier");
            String[] says = {"No member matches your search", "No company matches your search", "No job offer matches your search"};
            for (int position = 0; position < 3; position++) {
                assertTrue("tab " + position, tab(run, position).contains(says[position]));
            }
        }
    }
}
