/*
 * Tests the jobs tab under Robolectric, from sign-in to the offer lists, details, city search and
 * bookmarks. Every test goes through jobHome, which JobHomeTest also uses. Some tests edit the
 * Backend store before jobHome so the first load already sees the change. One test reads the store
 * afterwards to check that a bookmark reached the backend.
 */
package com.elrelio.phoenix.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.job.displayBookmarkedJobOfferList.DisplayBookmarkedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.job.displayJobOfferList.DisplayJobOfferListActivity;
import com.elrelio.phoenix.android.modules.search.multisearch.MultiSearchActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs tab, from the app's start, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Signs in, leaves the post-login intro and opens the home's jobs tab. */
    static AppRun jobHome() {
        // Signs in with the seeded main member's credentials; this starts a new run of the app.
        AppRun run = new AppRun().signIn("alice.martin@example.com", "Alice-2024!");
        // Three nextButton clicks page through the post-login intro; LoginTest asserts that the
        // home screen is current after the same three clicks.
        run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
        ((HomeActivity) run.current).mTabLayout.getTabAt(1).select();
        // Settling after selecting tab index 1 lets callers act on the loaded jobs tab.
        return run.settle();
    }

    @Test
    public void theJobHomeListsTheSuggestedOffers() {
        try (AppRun run = jobHome()) {
            run.text("Senior Android developer");
            run.text("Operations manager");
            run.text("Kestrel Logistics");
        }
    }

    @Test
    public void moreThanThreeSuggestionsOpenTheFullList() {
        Backend.start();
        // deepCopy gives a separate object, so changing its id and title leaves the seeded first
        // offer unchanged.
        JsonObject extra = Backend.store().list("jobs").get(0).getAsJsonObject().deepCopy();
        extra.addProperty("id", "job-extra");
        extra.addProperty("title", "Mobile QA engineer");
        Backend.store().list("jobs").add(extra);
        // The offer is added before jobHome, so it is already in the store when the tab first
        // loads.
        try (AppRun run = jobHome()) {
            run.click(R.id.suggestion_see_more).awaitScreen(DisplayJobOfferListActivity.class);
            // Scrolling to both the added offer and a seeded one shows that the full list holds
            // both.
            run.scrollTo("Mobile QA engineer");
            run.scrollTo("Senior Android developer");
        }
    }

    @Test
    public void aCityCardListsThatCitysOffers() {
        try (AppRun run = jobHome()) {
            RecyclerView cities = run.await(RecyclerView.class, v -> v.getId() == R.id.cities_rv);
            // The last card is scrolled into view first, because the RecyclerView only builds
            // views for rows it has brought on screen.
            cities.scrollToPosition(cities.getAdapter().getItemCount() - 1);
            // Matches on the city_name text; its parent view takes the click.
            View card = run.settle().await(TextView.class, v -> v.getId() == R.id.city_name && "Marseille".contentEquals(v.getText()));
            ((View) card.getParent()).performClick();
            run.settle().awaitScreen(MultiSearchActivity.class);
            run.text("Operations manager");
        }
    }

    @Test
    public void anOfferShowsItsDetails() {
        try (AppRun run = jobHome()) {
            run.clickText("Senior Android developer");
            // The class is checked straight after the click, with no wait for the screen.
            assertEquals(DisplayJobOfferInfoActivity.class, run.current.getClass());
            run.text("Reference: NRV-101");
            run.text("Build and ship our Android apps.");
            run.text("Kotlin, Java, testing.");
            run.text("50-60k");
            // Alice's contact who works at the offer's company
            run.text("Bob Durand");
            // the sections' headings
            for (String heading : new String[]{"Profile sought", "Skills", "Your network there", "Location"}) run.text(heading);
        }
    }

    @Test
    public void anOfferIsBookmarkedOnTheBackend() {
        try (AppRun run = jobHome()) {
            run.clickText("Senior Android developer");
            run.text("Reference: NRV-101");
            run.click(R.id.job_offer_infos_bookmark);
            run.text("Bookmarked");
            // Reads m-alice's bookmarks in the backend store rather than trusting the screen's
            // Bookmarked label.
            JsonArray bookmarks = Backend.store().member("m-alice").getAsJsonArray("bookmarks");
            assertTrue(bookmarks.contains(new JsonPrimitive("job-1")));
        }
    }

    @Test
    public void theBookmarkedListShowsTheMembersBookmarks() {
        try (AppRun run = jobHome()) {
            run.clickText("1 saved jobs");
            assertEquals(DisplayBookmarkedJobOfferListActivity.class, run.current.getClass());
            run.text("Product owner");
        }
    }

    @Test
    public void theEmptyBookmarkedListSaysSo() {
        Backend.start();
        // JsonObject.add replaces the existing bookmarks property with an empty array before
        // sign-in, so the tab's count reads 0.
        Backend.store().member("m-alice").add("bookmarks", new JsonArray());
        try (AppRun run = jobHome()) {
            run.clickText("0 saved jobs");
            run.text("You have not saved any job offer yet");
        }
    }
}
