package com.elrelio.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.AddFragment;
import com.elrelio.android.ui.fragment.ProfileEditFragment;
import com.elrelio.android.ui.fragment.ProfileFragment;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.backend.Backend;
import com.elrelio.core.data.SettingsManager;
import com.elrelio.core.util.Constants;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.achartengine.GraphicalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard with its blocks, filled from the member's data on the server, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void phoneDashboardShowsItsBlocks() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            assertNotNull(((HomeActivity) run.current).getSupportFragmentManager().findFragmentByTag(HomeActivity.PHONE_FRAGMENT_TRANSACTION));
            // Blocks: people you may know (coworkers not yet contacts), searches around her position, counters.
            run.text("Emma Garnier");
            assertWhole(LegacyRun.find(run.current.findViewById(R.id.fragment_pymk), TextView.class, v -> v.isShown() && v.getText().toString().equals("Emma Garnier")));
            run.text("Job offers for ");
            run.text("visits this week");
        }
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi") // an mdpi tablet takes the light layout (fragment_dashboard_home_ldpi)
    public void tabletDashboardShowsItsBlocks() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            assertNotNull(((HomeActivity) run.current).getSupportFragmentManager().findFragmentByTag(HomeActivity.TABLET_FRAGMENT_TRANSACTION));
            // The member's header: her name and the profile completion the server scored.
            run.text("Alice Martin");
            run.text("80%");
            // Its blocks, each filled from her data: the news feed and the job suggestions.
            run.text("Kestrel Logistics is hiring in Marseille and Lyon.");
            run.text("Senior Android developer");
        }
    }

    /** Signed out through the menu and in again, the member's suggestions are listed again. */
    @Test
    public void suggestionsShowAfterSigningOutAndIn() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.text("Emma Garnier");
            run.menu(R.id.settings_menu);
            run.tap(run.scrollTo(View.class, v -> v.getId() == R.id.disconnect_button));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle();
            // Signing out clears every setting, the chosen server too: the device is pointed at the backend again.
            SettingsManager settings = SettingsManager.getInstance(run.current);
            settings.setEnvironment(Constants.ENVIRONMENT_CUSTOM);
            settings.setConfCustomServer(Backend.hostAndPort());
            run.signIn("alice.martin@example.com", "Alice-2024!");
            // Her suggestions, in the people-you-may-know block (Emma also shows in the new connections block), and still there once all has loaded.
            View pymk = run.await(View.class, v -> v.getId() == R.id.fragment_pymk);
            for (String name : new String[] {"Emma Garnier", "Farid Benali"}) {
                run.await(TextView.class, v -> v.isShown() && v.getText().toString().equals(name) && LegacyRun.find(pymk, TextView.class, w -> w == v) != null);
                run.settle();
                assertNotNull(name, LegacyRun.find(pymk, TextView.class, v -> v.isShown() && v.getText().toString().equals(name)));
            }
        }
    }

    /** Bob takes a new job through the backend's own route: his contact Carol's phone dashboard shows it among the career updates. */
    @Test
    public void aContactsNewJobShowsInTheCareerUpdates() throws IOException {
        try (LegacyRun run = new LegacyRun()) {
            String bob = new JsonParser().parse(backend("/login", "username=bob.durand%40example.com&password=Bob-2024%21"))
                    .getAsJsonObject().get("tokenID").getAsString();
            backend("/me/career", "tokenID=" + bob + "&position=Lead+Android+engineer&company=Norvel+Systems&from=2024-06&still_in_position=true");
            run.launch().signIn("carol.petit@example.com", "Carol-2024!");
            run.text("Lead Android engineer");
            run.text("has a new job");
        }
    }

    /** Emma adds the skill that her contact Bob has, from her phone dashboard's suggestion card: it is among her skills and suggested no more. */
    @Test
    public void aSuggestedSkillAddedFromTheDashboard() throws IOException {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("emma.garnier@example.com", "Emma-2024!");
            run.scrollTo(TextView.class, v -> v.getText().toString().equals("Java"));
            run.tap(run.scrollTo(View.class, v -> v.getId() == R.id.skill_action_button));
            assertTrue(Backend.store().member("m-emma").getAsJsonArray("skills").toString().contains("\"Java\""));
            assertFalse(backend("/me/suggested_skills?tokenID=" + SettingsManager.getInstance(run.current).getMeTokenId(), null).contains("\"skill\":\"Java\""));
            // The card goes on to the next suggestion.
            run.text("Kotlin");
        }
    }

    /** Four members visit Farid's profile: his phone dashboard's recent visits block shows all four of them. */
    @Test
    public void fourRecentVisitorsAllShow() throws IOException {
        try (LegacyRun run = new LegacyRun()) {
            for (String who : new String[] {"alice.martin", "bob.durand", "carol.petit", "david.leroy"}) {
                String password = Character.toUpperCase(who.charAt(0)) + who.substring(1, who.indexOf('.')) + "-2024%21";
                String token = new JsonParser().parse(backend("/login", "username=" + who + "%40example.com&password=" + password))
                        .getAsJsonObject().get("tokenID").getAsString();
                backend("/m-farid/visits", "tokenID=" + token);
            }
            run.launch().signIn("farid.benali@example.com", "Farid-2024!");
            View block = run.await(View.class, v -> v.getId() == R.id.fragment_recent_contact
                    && LegacyRun.find(v, ImageView.class, p -> p.getId() == R.id.picture1) != null);
            int[] pictures = {0};
            LegacyRun.find(block, ImageView.class, p -> {
                if (p.getId() == R.id.picture || p.getId() == R.id.picture1 || p.getId() == R.id.picture2 || p.getId() == R.id.picture3) pictures[0]++;
                return false;
            });
            assertEquals(4, pictures[0]);
        }
    }

    /** Another member's request to the backend's route (a GET, or a POST of the form given): the answer's body. */
    private static String backend(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Backend.baseUrl() + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The greeting, an empty block's texts, the news card's actions and a suggestion's close button each show a word or an icon
     * (Farid has no contact, so no skill suggested to him: that block is empty).
     */
    @Test
    public void phoneControlsShowAWordOrIcon() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("farid.benali@example.com", "Farid-2024!");
            run.text("Alice Martin");
            for (int id : new int[] {R.id.welcome_textView, R.id.empty_block_title, R.id.empty_text_1, R.id.empty_text_2,
                    R.id.action_share, R.id.action_like, R.id.action_comment}) {
                assertTrue(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().length() > 0);
            }
            assertNotNull(run.await(ImageView.class, v -> v.getId() == R.id.close_button && v.isShown()).getDrawable());
        }
    }

    /** A large tablet's cards show their content whole, and the visits chart draws its bars. */
    @Test
    @Config(qualifiers = "large-land-hdpi")
    public void tabletCardsShowWholeAndTheChartDraws() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            for (String text : new String[] {"Kestrel Logistics is hiring in Marseille and Lyon.", "Senior Android developer", "France",
                    "Talent acquisition at Kestrel Logistics", "UX designer at Norvel Systems"}) {
                assertWhole(run.text(text));
            }
            Canvas canvas = new Canvas();
            LegacyRun.find(run.current.findViewById(R.id.block_visits_chart), GraphicalView.class, v -> true).draw(canvas);
            assertTrue(shadowOf(canvas).getRectPaintHistoryCount() > 0);
        }
    }

    /** An mdpi tablet's light dashboard: a tap on the suggestion, the name or the score opens its screen. */
    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void lightTabletAreasOpenTheirScreens() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            String[] taps = {"add the people you know", "Alice Martin", "80%"};
            Class<?>[] screens = {AddFragment.class, ProfileFragment.class, ProfileEditFragment.class};
            for (int i = 0; i < taps.length; i++) {
                assertFalse(opened(run, screens[i]));
                run.tap(run.text(taps[i]));
                assertTrue(taps[i], opened(run, screens[i]));
                run.current.onBackPressed();
                run.settle();
            }
        }
    }

    /** The text shows with its full height inside its card's pager. */
    private static void assertWhole(TextView text) {
        View pager = text;
        while (!(pager instanceof ViewPager)) pager = (View) pager.getParent();
        Rect r = new Rect(0, 0, text.getWidth(), text.getHeight());
        ((ViewGroup) pager).offsetDescendantRectToMyCoords(text, r);
        assertTrue(text.getText() + " at " + r + " in " + pager.getHeight(), text.getHeight() > 0 && r.top >= 0 && r.bottom <= pager.getHeight());
    }

    private static boolean opened(LegacyRun run, Class<?> screen) {
        return opened(((FragmentActivity) run.current).getSupportFragmentManager().getFragments(), screen);
    }

    private static boolean opened(java.util.List<Fragment> fragments, Class<?> screen) {
        if (fragments == null) return false;
        for (Fragment f : fragments) {
            if (f != null && f.isAdded() && (screen.isInstance(f) || opened(f.getChildFragmentManager().getFragments(), screen))) return true;
        }
        return false;
    }

    @Test
    @Config(qualifiers = "xlarge-land-hdpi")
    public void loadedBlocksShowNoRetryNorEmptyAction() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.text("Senior Android developer");
            for (int block : new int[] {R.id.block_pending_request, R.id.block_job, R.id.block_news_feed, R.id.block_pymk_slider, R.id.block_last_contacts}) {
                assertNull(LegacyRun.find(run.current.findViewById(block), View.class,
                        v -> v.isShown() && (v.getId() == R.id.retryButton || v.getId() == R.id.empty_action_button)));
            }
        }
    }
}
