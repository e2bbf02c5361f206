package com.elrelio.phoenix.android.ryc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.job.displayJobOfferInfo.DisplayJobOfferInfoActivity;
import com.elrelio.phoenix.android.modules.ryc2.congratulations.CongratulationsActivity;
import com.elrelio.phoenix.android.modules.ryc2.main.RycActivity;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsActivity;
import com.elrelio.phoenix.android.modules.ryc2.questions.QuestionsAdapter;
import com.elrelio.phoenix.android.modules.ryc2.review.CompanyReviewActivity;
import com.elrelio.phoenix.android.modules.ryc2.tutorial.TutorialActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rating one's company, from the app's start, signed in as the seeded main member who works at
 * Norvel Systems. Native graphics: the tutorial's background is a picture of the rating screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateCompanyTest {

    /** From the app's start to the tutorial over the rating screen of Norvel Systems. */
    static AppRun tutorial() {
        AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!").tab(1);
        run.clickText("Senior Android developer");
        run.click(R.id.job_info_company_logo);
        run.text("Software for field teams.");
        run.click(R.id.rate_company);
        assertEquals(TutorialActivity.class, run.current.getClass());
        run.text("Your overall rating of Norvel Systems");
        return run;
    }

    /** From the app's start to the rating screen of Norvel Systems, through its tutorial. */
    public static AppRun ratingScreen() {
        AppRun run = tutorial();
        // the tutorial over the rating screen, step by step
        for (int next : new int[]{R.id.ryc_note_next, R.id.ryc_review_next, R.id.ryc_others_next, R.id.ryc_100_next}) {
            run.click(next).later(Duration.ofSeconds(2));
        }
        assertTrue(run.current.isFinishing());
        run.current = run.screen(RycActivity.class);
        return run;
    }

    /** Each step of the tutorial says in words what it shows. */
    @Test
    public void eachTutorialStepSaysWhatItShows() {
        try (AppRun run = tutorial()) {
            int[][] steps = {{R.id.ryc_note_help, R.id.ryc_note_next}, {R.id.ryc_review_help, R.id.ryc_review_next},
                    {R.id.ryc_others_help, R.id.ryc_others_next}, {R.id.ryc_100_help, R.id.ryc_100_next}};
            for (int[] step : steps) {
                assertFalse(run.await(TextView.class, v -> v.getId() == step[0] && v.isShown()).getText().toString().isEmpty());
                run.click(step[1]).later(Duration.ofSeconds(2));
            }
        }
    }

    /** The view of this id on the current question. */
    static View onQuestion(AppRun run, int id) {
        ViewPager pager = ((QuestionsActivity) run.current).mPager;
        Fragment question = ((QuestionsAdapter) pager.getAdapter()).questionsFragment.get(pager.getCurrentItem());
        return question.getView().findViewById(id);
    }

    /** Clicks the view of this id on the current question. */
    static AppRun answer(AppRun run, int id) {
        onQuestion(run, id).performClick();
        return run.settle();
    }

    /** The member's answers kept on the backend, by question id. */
    static Map<String, Integer> answers() {
        Map<String, Integer> out = new HashMap<>();
        for (JsonElement e : Backend.store().list("answers")) {
            JsonObject a = e.getAsJsonObject();
            out.put(a.get("question").getAsString(), a.get("value").getAsInt());
        }
        return out;
    }

    @Test
    public void theTutorialAndTheQuestionsSendTheAnswersThenCongratulate() {
        try (AppRun run = ratingScreen()) {
            run.text("Working conditions");
            run.text("Not reviewed yet");
            run.clickText("General");
            assertEquals(QuestionsActivity.class, run.current.getClass());
            // one to five, then yes and no
            run.text("Overall, how would you rate this company?");
            answer(run, R.id.rate_four).click(R.id.nextButton);
            // the yes or no answers say so
            assertEquals("Yes No", ((TextView) onQuestion(run, R.id.question_boolean_yes)).getText() + " " + ((TextView) onQuestion(run, R.id.question_boolean_no)).getText());
            answer(run, R.id.question_boolean_yes).click(R.id.nextButton);
            answer(run, R.id.question_boolean_no);
            run.click(R.id.finishButton);
            assertEquals(CongratulationsActivity.class, run.current.getClass());
            // the "No" counts as an answer, so the block is complete
            run.text("Congratulations");
            assertEquals(Map.of("21", 4, "22", 1, "23", 0), answers());
        }
    }

    @Test
    public void theSameAnswerTappedAgainIsWithdrawn() {
        try (AppRun run = ratingScreen()) {
            run.clickText("General");
            // the five buttons fit the screen's width
            View five = onQuestion(run, R.id.rate_five);
            assertTrue(five.getRight() > 0 && five.getRight() <= ((View) five.getParent()).getWidth());
            answer(run, R.id.rate_four);
            assertEquals(Map.of("21", 4), answers());
            answer(run, R.id.rate_two);
            assertEquals(Map.of("21", 2), answers());
            answer(run, R.id.rate_two);
            assertEquals(Map.of(), answers());
        }
    }

    @Test
    public void aStarQuestionSendsItsStars() {
        try (AppRun run = ratingScreen()) {
            run.clickText("Culture");
            answer(run, R.id.rate_two).click(R.id.nextButton);
            run.text("Diversity and inclusion");
            assertAnswersUnderTheQuestion(run, R.id.star_1, R.id.star_5);
            answer(run, R.id.star_3);
            assertEquals(Map.of("41", 2, "42", 3), answers());
        }
    }

    /** A star question names its two ends until a star is chosen, then what the chosen star means. */
    @Test
    public void aStarQuestionNamesItsEndsThenTheChosenStar() {
        try (AppRun run = ratingScreen()) {
            run.clickText("Culture");
            answer(run, R.id.rate_two).click(R.id.nextButton);
            run.text("Diversity and inclusion");
            for (int id : new int[]{R.id.secondary_happy, R.id.secondary_unhappy}) {
                assertTrue(onQuestion(run, id).isShown() && ((TextView) onQuestion(run, id)).length() > 0);
            }
            answer(run, R.id.star_3);
            assertTrue(onQuestion(run, R.id.star_3_desc).isShown() && ((TextView) onQuestion(run, R.id.star_3_desc)).length() > 0);
        }
    }

    /** The current question's text and these answers of it stand whole on the screen, the text above the answers. */
    private static void assertAnswersUnderTheQuestion(AppRun run, int... answers) {
        View question = onQuestion(run, R.id.question);
        int[] text = new int[2], answer = new int[2];
        question.getLocationInWindow(text);
        for (int id : answers) {
            onQuestion(run, id).getLocationInWindow(answer);
            assertTrue(run.current.getResources().getResourceEntryName(id), AppRun.whole(question) && AppRun.whole(onQuestion(run, id))
                    && text[1] + question.getHeight() <= answer[1]);
        }
    }

    /** On a phone the questions show their text above all their answers, and the preview shows the name and reaches Publish. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheQuestionsAndThePreviewShowWhole() {
        try (AppRun run = ratingScreen()) {
            run.clickText("General");
            assertAnswersUnderTheQuestion(run, R.id.rate_one, R.id.rate_five);
            answer(run, R.id.rate_four).click(R.id.nextButton);
            assertAnswersUnderTheQuestion(run, R.id.question_boolean_yes, R.id.question_boolean_no);
            run.current.onBackPressed();
            TextView name = preview(run.back()).text("Alice Martin");
            assertTrue(AppRun.whole(name));
            // the name follows the title, with no empty bar or blank between them
            View title = run.current.findViewById(R.id.review_title);
            assertTrue(name.getTop() - title.getBottom() < title.getHeight() * 2);
            // the member, who has no photo, shows the placeholder picture
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.current.findViewById(R.id.avatar)));
            assertTrue(run.reach(run.current.findViewById(R.id.publish_button)));
        }
    }

    private static final String[] REVIEW = {"A good place to grow", "Friendly teams who ship often and care about users in the field.",
            "The open space is noisy and rooms are hard to book.", "Keep the teams small and the release train steady."};

    /** From the rating screen: the member's status, then the review written and previewed. */
    public static AppRun preview(AppRun run) {
        run.clickText("Review");
        assertEquals(CompanyReviewActivity.class, run.current.getClass());
        run.clickText("Current employee").click(R.id.next_button);
        int[] fields = {R.id.edit_review_title, R.id.edit_review_pos, R.id.edit_review_neg, R.id.edit_review_advices};
        for (int i = 0; i < fields.length; i++) run.type(fields[i], REVIEW[i]);
        return run.click(R.id.preview_button);
    }

    /** The member's review of Norvel Systems kept on the backend. */
    static JsonObject sent() {
        JsonObject sent = null;
        for (JsonElement e : Backend.store().list("companies").get(0).getAsJsonObject().getAsJsonArray("reviews")) {
            if ("m-alice".equals(e.getAsJsonObject().get("reviewer").getAsString())) sent = e.getAsJsonObject();
        }
        return sent;
    }

    /** With "Post anonymously" off, the review is written in one form of four fields and one Preview, previewed and sent with the member's name. */
    @Test
    public void theWrittenReviewIsPreviewedThenSent() {
        try (AppRun run = preview(ratingScreen())) {
            ViewGroup form = (ViewGroup) run.current.findViewById(R.id.edit_review_title).getParent();
            int fields = 0, previews = 0;
            for (int i = 0; i < form.getChildCount(); i++) {
                if (form.getChildAt(i) instanceof EditText) fields++;
                if (form.getChildAt(i) instanceof Button && "Preview".contentEquals(((Button) form.getChildAt(i)).getText())) previews++;
            }
            assertEquals("4 fields, 1 Preview", fields + " fields, " + previews + " Preview");
            run.text("Review: A good place to grow");
            run.text("Alice Martin");
            run.click(R.id.publish_button);
            assertEquals(CongratulationsActivity.class, run.current.getClass());
            run.text("Congratulations");

            String[] keys = {"title", "positive", "negative", "advice"};
            for (int i = 0; i < keys.length; i++) assertEquals(REVIEW[i], sent().get(keys[i]).getAsString());
            assertFalse(sent().get("anonymous").getAsBoolean());
        }
    }

    /** The review takes the status the member chose: Alice, who works at Norvel Systems, chose "Former employee". */
    @Test
    public void theReviewTakesTheChosenStatus() {
        try (AppRun run = ratingScreen()) {
            run.clickText("Review").clickText("Former employee").click(R.id.next_button);
            run.type(R.id.edit_review_title, REVIEW[0]).type(R.id.edit_review_pos, REVIEW[1]).click(R.id.preview_button).click(R.id.publish_button);
            assertFalse(sent().get("stillInCompany").getAsBoolean());
        }
    }

    /** The reviewer's name and the words of the "still in the company" line in this review, "hidden" when the line is not shown. */
    private static String inCompany(View review) {
        TextView line = review.findViewById(R.id.user_in_company);
        return ((TextView) review.findViewById(R.id.name)).getText() + ": " + (line.isShown() ? line.getText() : "hidden");
    }

    /** A current employee's review says so in words, on its preview and on the company's Reviews tab; a former employee's says nothing. */
    @Test
    public void aCurrentEmployeesReviewSaysSoInWords() {
        try (AppRun run = preview(ratingScreen())) {
            assertEquals("Alice Martin: Still works there", inCompany((View) run.text("Alice Martin").getParent()));
            // published, then on Norvel's page opened again, beside Bob's review made a former employee's
            Backend.store().list("companies").get(0).getAsJsonObject().getAsJsonArray("reviews").get(0).getAsJsonObject().addProperty("stillInCompany", false);
            run.click(R.id.publish_button).current = run.screen(DisplayJobOfferInfoActivity.class);
            run.click(R.id.job_info_company_logo);
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            ViewGroup rows = run.await(ViewGroup.class, v -> v.getId() == R.id.user_reviews_rv && v.getChildCount() == 2);
            assertEquals("Bob Durand: hidden, Alice Martin: Still works there", inCompany(rows.getChildAt(0)) + ", " + inCompany(rows.getChildAt(1)));
        }
    }

    /** Preview waits on the empty form for the review's title and what the member likes. */
    @Test
    public void previewWaitsForTheTitleAndWhatYouLike() {
        try (AppRun run = ratingScreen()) {
            run.clickText("Review");
            run.clickText("Current employee").click(R.id.next_button);
            View preview = run.await(View.class, v -> v.getId() == R.id.preview_button);
            assertFalse(preview.isEnabled());
            run.type(R.id.edit_review_title, REVIEW[0]).type(R.id.edit_review_pos, REVIEW[1]).later(Duration.ofSeconds(1));
            assertTrue(preview.isEnabled());
        }
    }

    /** With "Post anonymously" turned on, the form says so, and the review is previewed and sent with no name. */
    @Test
    public void anAnonymousReviewShowsNoName() {
        try (AppRun run = ratingScreen().click(R.id.ryc_anonymous)) {
            preview(run).text("Anonymous");
            run.text("Posted anonymously: your name and picture will not be shown");
            run.gone("Alice Martin");
            run.click(R.id.publish_button);
            assertTrue(sent().get("anonymous").getAsBoolean());
        }
    }
}
