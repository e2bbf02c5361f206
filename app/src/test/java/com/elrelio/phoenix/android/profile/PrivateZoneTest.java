/*
 * Drives the app from sign-in through the home picture and the profile to the private-zone
 * preferences screen, then checks what that screen shows and what the backend's stored member
 * holds after saving or leaving. Each test opens its own AppRun in try-with-resources, so the run
 * is closed even when an assertion fails, and each rebuilds the whole path instead of sharing
 * state. Saved values are read back from Backend.store() as JSON, so the assertions rest on the
 * stored field names and enum-style strings such as FROM_40_TO_50_K_EUR. One test sets a
 * Robolectric system property and clears it in a finally block, so it is unset again for whatever
 * runs next.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.privateZone.autoCompleteCity.AutoCompleteCityActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The private zone's preferences, opened from one's own profile, shown and saved. */
@RunWith(RobolectricTestRunner.class)
public class PrivateZoneTest {

    /**
     * Checks that the stored preferences appear, then changes the salary range, adds a job
     * position and clicks the disability control, saves, and checks each change in the backend,
     * including that the title already held is kept alongside the added one.
     */
    @Test
    public void preferencesAreShownAndSaved() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.text("Alice Martin");
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            // What the backend holds: the job of interest, the prior notice, the salary ranges.
            run.text("Product manager");
            run.text("Three months");
            run.text("From 50 to 60 K EUR");
            // The error view must be hidden, so the values above come from a successful load and
            // are not shown beside a failure.
            assertFalse(run.current.findViewById(R.id.elrelio_error).isShown());
            // This range differs from the stored 50-to-60 one, so picking it is a change; the
            // store is later expected to hold FROM_40_TO_50_K_EUR.
            run.clickText("From 40 to 50 K EUR");
            // The typed title joins the list only once the add control is clicked; the text check
            // after that proves it appeared.
            run.type(R.id.profile_private_zone_edit_job_position_search, "Data analyst");
            run.click(R.id.profile_private_zone_add_job_position_search);
            run.text("Data analyst");
            // each job position's remove control shows an icon
            assertNotNull(run.await(ImageView.class, v -> v.getId() == R.id.job_position_remove && v.isShown()).getDrawable());
            // After saving, clicking the disability control is expected to leave the stored
            // hasDisability true.
            run.click(R.id.private_zone_handicap);
            run.click(R.id.preference_finish);
            // The backend is read only once the profile screen is back, after the save was
            // triggered.
            run.back().awaitScreen(ProfileActivity.class);
            JsonObject zone = Backend.store().member("m-alice").getAsJsonObject("privateZone");
            // Each assertion passes the whole zone JSON as its message, so a failure shows what
            // was stored.
            assertTrue(zone.toString(), zone.get("hasDisability").getAsBoolean());
            assertEquals("FROM_40_TO_50_K_EUR", zone.get("salaryExpectation").getAsString());
            // Both titles must be present, which shows the added title was appended to the stored
            // list rather than replacing it; contains is a substring match on the array's JSON
            // text.
            assertTrue(zone.toString(), zone.get("jobTitlesInterestedIn").toString().contains("Data analyst"));
            assertTrue(zone.toString(), zone.get("jobTitlesInterestedIn").toString().contains("Product manager"));
        }
    }

    /** Removing a job of interest is a change: quitting asks whether to discard it. */
    @Test
    public void removingAJobAsksBeforeQuitting() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            // Clicks the remove control next to the stored title and waits until that title is no
            // longer shown.
            run.clickNear("Product manager", R.id.job_position_remove).gone("Product manager");
            // onBackPressed is called on the activity directly, not through run.back(), because
            // the screen is expected to stay.
            run.current.onBackPressed();
            // Still not finishing after settling shows that the back press was held for a
            // confirmation, and the latest dialog must be the one showing.
            assertFalse(run.settle().current.isFinishing());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }
    }

    /** On a 360x640 phone "Add a job position" sits right under its field. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addAJobPositionSitsUnderItsField() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            // The text check makes sure the button's label is on screen before positions are read.
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class).text("Add a job position");
            View field = run.current.findViewById(R.id.profile_private_zone_edit_job_position_search);
            View add = run.current.findViewById(R.id.profile_private_zone_add_job_position_search);
            // getLocationInWindow fills x at index 0 and y at index 1; the button's top must equal
            // the field's top plus its height, so a field at y 300 with height 48 needs the button
            // at y 348, with neither gap nor overlap.
            int[] f = new int[2], a = new int[2];
            field.getLocationInWindow(f);
            add.getLocationInWindow(a);
            assertEquals(f[1] + field.getHeight(), a[1]);
        }
    }

    /** The city screen opens, answers a typed city with its error (Google's service can't be reached here), and goes back. */
    @Test
    public void theCityScreenAnswersATypedCityAndGoesBack() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            run.click(R.id.profile_private_zone_mobility_text).awaitScreen(AutoCompleteCityActivity.class);
            // Passing false as the submit flag only types the query, so the screen has to react to
            // the text change itself.
            run.await(SearchView.class, v -> v.getId() == R.id.autocomplete_city).setQuery("Nantes", false);
            // The error text is looked for after a 300 ms wait, which gives the screen time to
            // answer the typed query.
            run.later(Duration.ofMillis(300)).text("No internet connection");
            // The back press closes the city screen, and the private zone is then expected to be
            // in front again.
            run.current.onBackPressed();
            run.back().awaitScreen(PrivateZoneActivity.class);
        }
    }

    /** Back from another screen, the first prior notice picked is the one saved. */
    @Test
    public void aPriorNoticePickedAfterReturningIsSaved() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class).text("Three months");
            // Pausing and resuming the same activity reproduces a return from another screen
            // without starting one.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(run.current);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(run.current);
            // As on a device, the pick is reported once, when the spinner lays out again.
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            try {
                // Index 1 is the spinner's second entry; since the store is expected to hold NONE
                // afterwards, that entry is the one mapped to NONE.
                run.await(Spinner.class, v -> v.getId() == R.id.profile_private_zone_prior_notice_spinner).setSelection(1);
                // Settling lets the spinner lay out and report the pick before the save is
                // clicked.
                run.settle().click(R.id.preference_finish);
            } finally {
                // Cleared in finally, so a failure above still leaves the property unset.
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
            run.back().awaitScreen(ProfileActivity.class);
            assertEquals("NONE", Backend.store().member("m-alice").getAsJsonObject("privateZone").get("priorNoticeDuration").getAsString());
        }
    }

    /** A member who never filled it starts from a new account's preferences and saves them. */
    @Test
    public void preferencesNeverFilledAreSaved() throws Exception {
        try (AppRun run = new AppRun()) {
            // A second member, stored under m-bob, whose preferences were never filled in.
            run.launch().signInToHome("bob.durand@example.com", "Bob-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            run.clickText("From 40 to 50 K EUR");
            run.click(R.id.preference_finish);
            run.back().awaitScreen(ProfileActivity.class);
            // Only the salary range was picked, and it must be persisted even though it is that
            // member's first save.
            assertEquals("FROM_40_TO_50_K_EUR", Backend.store().member("m-bob").getAsJsonObject("privateZone").get("salaryExpectation").getAsString());
        }
    }
}
