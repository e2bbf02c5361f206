package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.job.ApplyJobTest;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayOtherMemberExperience.DisplayOtherMemberExperienceActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Another member's profile, opened as the newsfeed's router opens it (the member's id). */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anotherMembersProfileShowsTheirs() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-bob"));
            run.settle().awaitScreen(ProfileActivity.class);
            run.text("Bob Durand");
            run.text("Android developer at Norvel Systems");
            run.text("Kotlin, Java and a taste for clean architecture.");
            // Another member's profile offers a message, not one's private zone; the loaded skills
            // tab offers to suggest a skill, not to add one's own, and no "See more" for two skills.
            assertTrue(run.current.findViewById(R.id.profile_send_message).isShown());
            run.clickText("Skills").text("Suggest a skill");
            run.gone("Add a skill").gone("See more");
            for (int id : new int[] {R.id.visible_preference_switch, R.id.profile_preferences, R.id.fall_back_add_skill, R.id.fall_back_add_language}) {
                assertFalse(run.current.findViewById(id).isShown());
            }
        }
    }

    /** A skill that the viewer has confirmed says so, and that it is recommended. */
    @Test
    public void aSkillTheViewerConfirmedSaysConfirmed() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("bob.durand@example.com", "Bob-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-alice"));
            run.settle().awaitScreen(ProfileActivity.class).clickText("Skills");
            View row = run.near("Product management", R.id.confirm_button);
            assertEquals("Confirmed", ((TextView) row).getText().toString());
            run.text("Recommended by");
        }
    }

    /**
     * Five recommenders of a skill, none with a photo, each show the placeholder picture, side by
     * side with a gap between two, so that they can be counted.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendersWithoutAPhotoShowThePlaceholder() throws Exception {
        try (AppRun run = new AppRun()) {
            JsonArray by = Backend.store().member("m-alice").getAsJsonArray("skills").get(0).getAsJsonObject().getAsJsonArray("confirmedBy");
            for (String member : new String[] {"m-carol", "m-david", "m-emma", "m-farid"}) by.add(member);
            run.launch().signInToHome("bob.durand@example.com", "Bob-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-alice"));
            run.settle().awaitScreen(ProfileActivity.class).clickText("Skills");
            int[] before = null;
            for (int id : new int[] {R.id.reco_1, R.id.reco_2, R.id.reco_3, R.id.reco_4, R.id.reco_5}) {
                View reco = run.near("Product management", id);
                assertTrue(CompaniesTest.drawnAtCentre(reco) != 0);
                int[] at = new int[2];
                reco.getLocationInWindow(at);
                if (before != null) assertTrue(at[1] == before[1] && at[0] > before[0] + reco.getWidth());
                before = at;
            }
        }
    }

    /**
     * Another member's experiences: one without recommendations shows no recommendation and no
     * read more or less; a tap on the company's line, beside its name, opens the company's page.
     */
    @Test
    public void anotherMembersExperiencesShowTheirCompany() {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-bob"));
            run.settle().awaitScreen(ProfileActivity.class).clickText("Mar 2021 - Today");
            run.awaitScreen(DisplayOtherMemberExperienceActivity.class).gone("Read");
            tapCorner(run, run.current.findViewById(R.id.company_layout));
            run.awaitScreen(CompanyActivity.class);
        }
    }

    /** The member removes the experience just before it is tapped: the list opens, empty, without a crash. */
    @Test
    public void anExperienceRemovedMeanwhileOpensAnEmptyList() {
        try (AppRun run = new AppRun()) {
            alicesViewOf(run, "m-bob");
            Backend.store().member("m-bob").getAsJsonArray("experiences").remove(0);
            run.clickText("Mar 2021 - Today").awaitScreen(DisplayOtherMemberExperienceActivity.class).settle();
            assertTrue(run.current instanceof DisplayOtherMemberExperienceActivity);
        }
    }

    /**
     * An experience with two recommendations offers, in words, to see them all, and the link opens the experience's page;
     * its logo and the recommender's picture, without a picture, show the placeholder.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anExperienceWithTwoRecommendationsOffersToSeeThemAll() {
        Backend.start();
        JsonArray recommendations = new JsonArray();
        for (String member : new String[] {"Carol", "David"}) {
            JsonObject user = new JsonObject(), recommendation = new JsonObject();
            user.addProperty("firstName", member);
            user.addProperty("avatarUrl", "");
            recommendation.add("user", user);
            recommendation.addProperty("endorsement", "A pleasure to work with.");
            recommendations.add(recommendation);
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", 2);
        list.add("list", recommendations);
        Backend.store().member("m-bob").getAsJsonArray("experiences").get(0).getAsJsonObject().add("recommendations", list);
        try (AppRun run = new AppRun()) {
            alicesViewOf(run, "m-bob").clickText("Mar 2021 - Today");
            TextView seeAll = run.awaitScreen(DisplayOtherMemberExperienceActivity.class)
                    .await(TextView.class, v -> v.getId() == R.id.recommendation_see_all && v.isShown());
            assertEquals("See more", seeAll.getText().toString());
            for (int id : new int[] {R.id.logo, R.id.recommendation_member_picture}) {
                assertTrue(CompaniesTest.drawnAtCentre(run.current.findViewById(id)) != 0);
            }
            seeAll.performClick();
            run.settle().awaitScreen(DisplayExperienceActivity.class);
        }
    }

    /**
     * On a phone both experience screens show the company's five stars whole, within the screen and clear of its
     * name; a touch on them opens the company's reviews.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bothExperienceScreensShowFiveWholeStars() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).scrollTo("Business analyst");
            run.clickText("Business analyst").awaitScreen(DisplayExperienceActivity.class);
            wholeStarsOpenReviews(run);
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-bob"));
            run.settle().awaitScreen(ProfileActivity.class).clickText("Mar 2021 - Today");
            run.awaitScreen(DisplayOtherMemberExperienceActivity.class);
            wholeStarsOpenReviews(run);
        }
    }

    /** The company's stars stand whole on the screen, five as wide as they are high, clear of its name; a touch opens its reviews. */
    private static void wholeStarsOpenReviews(AppRun run) {
        RatingBar stars = run.current.findViewById(R.id.company_experience_rating);
        Rect bar = new Rect(), name = new Rect();
        assertTrue(stars.getGlobalVisibleRect(bar) && bar.width() == stars.getWidth() && stars.getWidth() >= 5 * stars.getHeight());
        run.current.findViewById(R.id.company_name).getGlobalVisibleRect(name);
        assertFalse(bar + " " + name, Rect.intersects(bar, name));
        ApplyJobTest.touch(run, stars);
        run.await(View.class, v -> v.getId() == R.id.user_reviews_rv && v.isShown());
    }

    /** Taps the view's lower left corner as a finger would: down, then up, at that point of the screen. */
    static void tapCorner(AppRun run, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + 4;
        float y = at[1] + view.getHeight() - 4;
        View screen = run.current.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run.settle();
    }

    /** A contact's options popup offers, in words, to report the member or remove them from one's contacts. */
    @Test
    public void aContactsOptionsSayWhatTheyDo() {
        try (AppRun run = new AppRun()) {
            alicesViewOf(run, "m-bob").text("Bob Durand");
            run.click(R.id.profile_option);
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("[Report, Remove from my contacts]", AppRun.textsOf(menu.getContentView()).toString());
            assertTrue(menu.getContentView().getWidth() > 0);
        }
    }

    /** A report sent without a reason is refused with a line that says what is missing. */
    @Test
    public void aReportWithoutAReasonSaysWhatIsMissing() {
        try (AppRun run = new AppRun()) {
            View dialog = bobsReportDialog(run).getWindow().getDecorView();
            dialog.findViewById(R.id.report_button).performClick();
            run.settle();
            assertEquals("[Please say why you report this member, Report]", AppRun.textsOf(dialog).toString());
        }
    }

    /** On a phone the report dialog's field is wide and its refusal shows whole; a reason is then stored. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheReportShowsWholeAndStoresAReason() {
        try (AppRun run = new AppRun()) {
            Dialog dialog = bobsReportDialog(run);
            refusesAnEmptyReasonWhole(run, dialog);
            ((TextView) dialog.findViewById(R.id.message)).setText("Sends the same advert every day");
            dialog.findViewById(R.id.report_button).performClick();
            run.settle();
            assertTrue(Backend.store().list("reports").toString().contains("Sends the same advert every day"));
        }
    }

    /** Signs in as Alice and opens the report dialog from Bob's profile options. */
    static Dialog bobsReportDialog(AppRun run) {
        alicesViewOf(run, "m-bob").text("Bob Durand");
        run.click(R.id.profile_option);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.report).performClick();
        run.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** In this report dialog the field spans over half the screen, and Report without a reason shows its refusal whole. */
    public static void refusesAnEmptyReasonWhole(AppRun run, Dialog dialog) {
        assertTrue(dialog.findViewById(R.id.message).getWidth() > run.current.getWindow().getDecorView().getWidth() / 2);
        dialog.findViewById(R.id.report_button).performClick();
        run.settle();
        TextView refusal = dialog.findViewById(R.id.error_message);
        assertTrue(refusal.getText().length() > 0 && AppRun.whole(refusal) && refusal.getLayout().getHeight() <= refusal.getHeight());
        assertTrue(AppRun.whole(dialog.findViewById(R.id.report_button)));
    }

    /** A member who isn't premium, messaging a member outside their contacts, is told that it needs premium. */
    @Test
    public void messagingANonContactSaysItNeedsPremium() {
        try (AppRun run = new AppRun()) {
            alicesViewOf(run, "m-emma").text("Emma Garnier");
            run.click(R.id.profile_send_message);
            assertEquals("[Only premium members can send a message to a member who is not in their contacts., OK]",
                    AppRun.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
        }
    }

    /** Signs in as Alice and opens this member's profile. */
    static AppRun alicesViewOf(AppRun run, String member) {
        run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
        run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, member));
        return run.settle().awaitScreen(ProfileActivity.class);
    }

    /** A tap on the picture of a member without a photo leaves the profile shown. */
    @Test
    public void aTapOnAMissingPhotoOpensNothing() throws Exception {
        try (AppRun run = new AppRun()) {
            alicesViewOf(run, "m-carol").click(R.id.profile_picture);
            assertTrue(run.current instanceof ProfileActivity);
        }
    }

    /** A request sent from a member's profile still reads as sent, not as one to accept, once the screen is turned. */
    @Test
    public void aSentRequestStillReadsSentOnceTurned() {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                    new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-emma"));
            run.show(profile).text("Emma Garnier");
            run.click(R.id.profile_add_contact).text("Request sent");
            profile.recreate();
            run.current = profile.get();
            TextView add = run.settle().await(TextView.class, v -> v.getId() == R.id.profile_add_contact && v.isShown());
            assertEquals("Request sent", add.getText().toString());
            assertFalse(add.isClickable());
        }
    }

    /** A member asked by another to join their network is offered to accept the request on the asker's profile. */
    @Test
    public void theAskersProfileOffersToAcceptTheRequest() throws Exception {
        try (AppRun run = new AppRun()) {
            JsonObject request = new JsonObject();
            request.addProperty("from", "m-farid");
            request.addProperty("to", "m-emma");
            Backend.store().list("requests").add(request);
            run.launch().signInToHome("emma.garnier@example.com", "Emma-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-farid"));
            run.settle().awaitScreen(ProfileActivity.class);
            run.text("Farid Benali");
            run.text("Accept request");
        }
    }
}
