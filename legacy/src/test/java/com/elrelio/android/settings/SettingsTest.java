/*
 * Tests the settings screen through LegacyRun. Each test launches the program, signs a member in
 * with the given address and password, and opens the side menu's settings entry. It then checks
 * the labels, the screens the rows open, the premium end date, views left empty, a report sent
 * with the backend stopped, and the tablet's settings tab. The blank helper walks the current
 * window for a shown text with no words or a shown spinner with no choices; null means the screen
 * has none.
 */
package com.elrelio.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.jobs.CareerSpaceTest;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The side menu's settings: the signed-in member's name and address. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsTheSignedInMember() {
        // Try-with-resources closes the run when the test ends, whether it passes or an assertion
        // throws.
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            run.text("Alice Martin");
            run.text("alice.martin@example.com");
        }
    }

    @Test
    public void rowsSayWhatTheyOpen() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            // Each pair holds a row's view id and the string resource its label must equal; for
            // example {R.id.rate_button, R.string.settings_rate} means the rate row must read
            // exactly the settings_rate text.
            int[][] rows = {{R.id.rate_button, R.string.settings_rate}, {R.id.share_button, R.string.share_app},
                    {R.id.report_button, R.string.titlebar_member_support}, {R.id.faq_button, R.string.settings_faq},
                    {R.id.notifications_button, R.string.titlebar_notifications}, {R.id.advanced_button, R.string.settings_advanced},
                    {R.id.legal_button, R.string.titlebar_settings_about}};
            for (int[] row : rows) {
                // The cast to TextView assumes every listed row is a TextView; a row of another
                // type throws ClassCastException here.
                assertEquals(run.current.getString(row[1]), ((TextView) run.current.findViewById(row[0])).getText().toString());
            }
            // The underlines are plain dividers, not labelled buttons.
            assertFalse(run.current.findViewById(R.id.share_button_underline) instanceof TextView);
            assertFalse(run.current.findViewById(R.id.notifications_button_underline) instanceof TextView);
        }
    }

    @Test
    public void goPremiumOpensThePremiumScreen() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            // Neither screen shows a tablet's in-pane action bar on a phone.
            assertNull(CareerSpaceTest.shown(run, R.id.custom_action_bar_view));
            // The tap on the words lands on the premium box that holds them.
            run.clickHolder(R.id.elrelioPremium);
            // The click on the premium box replaces run.current with the subscribe screen; the
            // action bar check below then runs against that screen.
            assertTrue(run.current instanceof SettingsSubscribeActivity);
            assertNull(CareerSpaceTest.shown(run, R.id.custom_action_bar_view));
        }
    }

    @Test
    public void aPremiumMemberReadsWhenHisPremiumEnds() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("david.leroy@example.com", "David-2024!");
            run.menu(R.id.settings_menu);
            // Only the end of the text is compared, so the test holds whatever comes before the
            // year, as long as David's premium is shown as ending in 2027.
            assertTrue(run.text("Premium until").getText().toString().endsWith("2027"));
        }
    }

    @Test
    public void settingsAndPremiumScreensShowNoBlankLine() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            assertNull(blank(run));
            run.click(R.id.advanced_button);
            assertNull(blank(run));
            // Going back returns to the settings screen, where the premium box that the next click
            // needs is shown.
            run.back();
            run.clickHolder(R.id.elrelioPremium);
            assertNull(blank(run));
        }
    }

    @Test
    public void aReportThatCannotBeSentIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.settings_menu);
            run.click(R.id.report_button);
            run.type(R.id.subject_editText, "Search");
            run.type(R.id.body_editText, "The search finds nobody in Lyon.");
            // The screen closes as the report goes; one that cannot reach the server is reported as not sent.
            Backend.stop();
            // Clearing earlier toasts lets the wait below stop only on a toast raised by this
            // send.
            ShadowToast.reset();
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            // The predicate ignores its view and only waits until some toast text exists.
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(run.current.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        }
    }

    /** A shown text without words, or a shown spinner without choices, on the current screen. */
    private static View blank(LegacyRun run) {
        // An EditText is a TextView, so an empty shown input field also counts as blank here.
        return LegacyRun.find(run.current.getWindow().getDecorView(), View.class, v -> v.isShown()
                && (v instanceof TextView && ((TextView) v).getText().length() == 0 || v instanceof Spinner && ((Spinner) v).getCount() == 0));
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void tabletSettingsTabShowsTheSettings() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // A shown list whose adapter holds exactly seven entries is taken to be the tablet's
            // navigation list; the wait lasts until the adapter is filled.
            ListView navigation = run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() == 7);
            // getChildAt indexes the rows currently laid out, so it matches the adapter position
            // only while the list is not scrolled.
            navigation.performItemClick(navigation.getChildAt(NavigationFragment.SETTINGS_TAB_POSITION), NavigationFragment.SETTINGS_TAB_POSITION, 0);
            run.settle();
            // The legal row is waited for so that the settings pane has loaded before its texts
            // are checked.
            run.await(TextView.class, v -> v.getId() == R.id.legal_button && v.isShown());
            run.text("alice.martin@example.com");
            // Side panels one after another: each panel's frame is found by its own id, not an action bar item's.
            for (int i = 0; i < 20; i++) {
                // The notifications panel is opened twenty times in a row, and each time its visit
                // checkbox must show again.
                run.click(R.id.notifications_button);
                run.await(View.class, v -> v.getId() == R.id.notif_visit_checkbox && v.isShown());
            }
        }
    }
}
