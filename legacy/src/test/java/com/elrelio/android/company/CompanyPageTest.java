package com.elrelio.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.adapter.company.CompanyBenefitsAdapter;
import com.elrelio.android.ui.phone.JobOfferActivity;
import com.elrelio.android.ui.phone.JobOfferCompanyActivity;
import com.elrelio.android.ui.phone.company.CompanyRatingMenuActivity;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A job offer's company page: its benefits; the member follows the company, then rates it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CompanyPageTest {

    @Test
    public void followsAndRatesACompany() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Data analyst intern");
            run.click(R.id.company_layout);
            run.text("Brightwave Bank");
            clickText(run, "Follow");
            assertTrue(Backend.store().list("companies").get(1).getAsJsonObject().getAsJsonArray("followers").contains(new JsonPrimitive("m-alice")));
            // Followed: the follow footer leaves the activity tab.
            assertFalse(run.texts().contains("Follow"));

            // A tab takes its taps on the tab view around its label.
            ((View) run.text("Reviews").getParent()).performClick();
            run.settle();
            clickText(run, "Rate this company");
            clickText(run, "Working conditions");
            run.text("Work-life balance");
            // The stars of the question's row (the header has a rating bar of its own).
            run.await(RatingBar.class, v -> v.isShown() && run.text("Work-life balance").getParent() == v.getParent()).setRating(4);
            run.text("_Satisfait");
            shadowOf(run.current).clickMenuItem(R.id.submit);
            run.settle();
            JsonObject rating = Backend.store().list("companies").get(1).getAsJsonObject().getAsJsonArray("ratings").get(0).getAsJsonObject();
            assertEquals("m-alice", rating.get("member").getAsString());
            assertEquals("WORKING_CONDITIONS", rating.get("category").getAsString());
            assertEquals(4, rating.getAsJsonObject("scores").get("31").getAsInt());
            // Back on the rating menu, the rated category is no longer offered.
            assertTrue(run.current instanceof CompanyRatingMenuActivity);
            run.text("Company culture");
            assertFalse(run.texts().contains("Working conditions"));
            // The company's ratings, opened again, count the stars with its one review (3).
            while (!(run.current instanceof JobOfferActivity)) run.back();
            run.click(R.id.company_layout);
            ((View) run.text("Reviews").getParent()).performClick();
            run.settle();
            run.text("3.5");
        }
    }

    /** A yes/no question answered "no" still reads "no" once the screen turns, and it counts as no stars. */
    @Test
    public void keepsAYesNoAnswer() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Data analyst intern");
            run.click(R.id.company_layout);
            ((View) run.text("Reviews").getParent()).performClick();
            run.settle();
            clickText(run, "Rate this company");
            clickText(run, "General");
            // The "no" button of the question's row.
            Predicate<ToggleButton> no = v -> v.getId() == R.id.no_button && v.isShown() && run.text("Would you recommend").getParent() == v.getParent();
            run.await(ToggleButton.class, no).performClick();
            run.turn();
            assertTrue(run.await(ToggleButton.class, no).isChecked());
            shadowOf(run.current).clickMenuItem(R.id.submit);
            run.settle();
            JsonObject rating = Backend.store().list("companies").get(1).getAsJsonObject().getAsJsonArray("ratings").get(0).getAsJsonObject();
            assertEquals("GENERAL", rating.get("category").getAsString());
            assertEquals(0, rating.getAsJsonObject("scores").size());
        }
    }

    /**
     * On a phone (Robolectric's 320x470 screen): the header and the tabs, the counters that say what they count (the
     * open positions' one opens the company's offers), then the benefits and the join section's job counter by scrolling.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void showsTheCompanysBenefits() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.click(R.id.company_layout);
            assertTrue(LegacyRun.onScreen(run.await(TextView.class, v -> v.getId() == R.id.company_header_name && v.getText().toString().equals("Norvel Systems"))));
            assertTrue(LegacyRun.onScreen(run.text("Reviews")));
            run.tap(run.text("Open positions"));
            assertTrue(run.current instanceof JobOfferCompanyActivity);
            run.back();
            run.scrollTo(TextView.class, v -> v.getId() == R.id.benefit1 && v.getText().toString().equals("Teleworking"));
            run.scrollTo(TextView.class, v -> v.getText().toString().equals("Open positions"));
        }
    }

    /** The reviews' average reads with one decimal (a tall screen: the reviews list under the header). */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void showsTheAverageWithOneDecimal() {
        try (LegacyRun run = new LegacyRun()) {
            // Bob's stars (4, 5) beside his review (4): an average of 4.33.
            Backend.store().list("companies").get(0).getAsJsonObject()
                    .add("ratings", new JsonParser().parse("[{member: 'm-bob', category: 'WORKING_CONDITIONS', scores: {'31': 4, '32': 5}}]"));
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.click(R.id.company_layout);
            ((View) run.text("Reviews").getParent()).performClick();
            run.await(TextView.class, v -> v.getId() == R.id.global_rating_value && v.isShown() && v.getText().toString().equals("4.3"));
        }
    }

    /** Up, once the page has loaded, shares nothing: only the share item shares the company. */
    @Test
    public void upSharesNothing() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.click(R.id.company_layout);
            run.text("Open positions");
            shadowOf(run.current).clickMenuItem(android.R.id.home);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        }
    }

    /** A company list's trailing loading row, as no more data or more data is expected, leaves and comes back as a row. */
    @Test
    public void theLoadingRowIsRemovedAndInsertedAsTheCountGoes() {
        CompanyBenefitsAdapter adapter = new CompanyBenefitsAdapter(new ArrayList<>(), null, RuntimeEnvironment.getApplication());
        List<String> notified = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { notified.add("changed " + start); }
            @Override public void onItemRangeInserted(int start, int count) { notified.add("inserted " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { notified.add("removed " + start); }
        });
        adapter.setHasMoreData(false);
        adapter.setHasMoreData(true);
        assertEquals(Arrays.asList("removed 0", "inserted 0"), notified);
    }

    private static void clickText(LegacyRun run, String text) {
        View view = run.text(text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        run.settle();
    }
}
