package com.elrelio.phoenix.android.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.job.ApplyJobTest;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.newsfeed.NewsfeedFragment;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.ryc2.RateCompanyTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home's newsfeed, after signing in as the seeded main user. */
@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest {

    @Test
    public void feedShowsTheBackendsItems() throws Exception {
        try (AppRun run = new AppRun()) {
            String all = feed(run);
            // A member's status, a company's status and a company's job offer, as the backend holds them.
            assertTrue(all, all.contains("Our new release is out: offline mode for everyone."));
            assertTrue(all, all.contains("Norvel Systems opens a second office in Lyon."));
            assertTrue(all, all.contains("Senior Android developer"));
        }
    }

    @Test
    public void feedShowsArticlesAndBlocksBesideThePublications() throws Exception {
        try (AppRun run = new AppRun()) {
            String all = feed(run);
            // An article, a rating question of Norvel (where Alice worked, unreviewed), and the
            // members, companies and job offers suggested to her.
            assertTrue(all, all.contains("Five habits of teams that ship every week"));
            assertTrue(all, all.contains("Overall, how would you rate this company?"));
            assertTrue(all, all.contains("Emma Garnier"));
            assertTrue(all, all.contains("Brightwave Bank"));
            assertTrue(all, all.contains("Product owner"));
        }
    }

    /** The rating question shows its one to five buttons alone, then once answered only what follows. */
    @Test
    public void theRatingQuestionShowsOneVariantAtATime() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View card = LikePostTest.row(run, "Overall, how would you rate this company?");
            assertTrue(card.findViewById(R.id.rate_four).isShown());
            for (int id : new int[]{R.id.question_gauge_rating, R.id.question_boolean_yes, R.id.rating_modify, R.id.rating_continue}) {
                assertFalse(card.getResources().getResourceEntryName(id), card.findViewById(id).isShown());
            }
            card.findViewById(R.id.rate_four).performClick();
            run.later(Duration.ofSeconds(2));
            assertTrue(card.findViewById(R.id.rating_modify).isShown());
            assertFalse(card.findViewById(R.id.rate_four).isShown());
        }
    }

    @Test
    public void publishRowShowsItsPrompt() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
            feed.scrollToPosition(0);
            run.settle();
            String prompt = run.current.getString(R.string.publish_message_hint);
            assertTrue(AppRun.textsOf(feed.findViewHolderForAdapterPosition(0).itemView).contains(prompt));
        }
    }

    @Test
    public void postDateSaysAgoOnce() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            String time = ((TextView) LikePostTest.row(run, "Our new release is out: offline mode for everyone.").findViewById(R.id.time)).getText().toString();
            assertTrue(time, time.endsWith(" ago") && !time.contains("ago ago"));
        }
    }

    /**
     * A post's (and a company's post's) comment, share and options icons show; the share menu names its choices. An
     * article shared and the feed pulled to refresh, only the share says who shared it, with the article.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onlyTheSharedPostSaysSharedThis() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View row = LikePostTest.row(run, "Kestrel Logistics is hiring in Marseille and Lyon.");
            for (int id : new int[] {R.id.comment, R.id.share, R.id.menu}) {
                assertNotNull(((ImageView) row.findViewById(id)).getDrawable());
            }
            // the share's own options show on shares only
            assertFalse(row.findViewById(R.id.share_menu).isShown());
            // a company's post, not shared, likewise: no shared header, its comment and share icons
            View company = LikePostTest.row(run, "Norvel Systems opens a second office in Lyon.");
            assertFalse(company.findViewById(R.id.shared_title).isShown());
            for (int id : new int[] {R.id.comment, R.id.share}) {
                assertTrue(company.findViewById(id).isShown());
                assertNotNull(((ImageView) company.findViewById(id)).getDrawable());
            }
            LikePostTest.row(run, "Five habits of teams that ship every week").findViewById(R.id.share).performClick();
            run.settle();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("[Share now]", AppRun.textsOf(menu.getContentView()).toString());
            assertTrue(menu.getContentView().getWidth() > 0);
            menu.getContentView().findViewById(R.id.share_no_comment).performClick();
            run.settle();
            // The pull to refresh.
            ((HomeActivity) run.current).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NewsfeedFragment).map(f -> (NewsfeedFragment) f).findFirst().get().refresh();
            run.settle();
            assertEquals(1, rowsShowing(run, "Alice Martin shared this"));
            // and only the share shows its own options icon, on the rows recycled since too
            assertEquals(1, rows(run, v -> v.findViewById(R.id.share_menu) != null && v.findViewById(R.id.share_menu).isShown()));
            assertTrue(AppRun.textsOf(LikePostTest.row(run, "Alice Martin shared this")).contains("Five habits of teams that ship every week"));
        }
    }

    /** A feed of three pages shows each of a contact's 24 posts and the article that ends its first page once, newest first, as it is scrolled. */
    @Test
    public void aLongFeedShowsEveryItemOnceInOrder() throws Exception {
        try (AppRun run = new AppRun()) {
            List<String> posted = new ArrayList<>();
            for (int i = 24; i >= 1; i--) {
                JsonObject post = Backend.store().list("posts").get(0).getAsJsonObject().deepCopy();
                post.addProperty("id", "paged-" + i);
                // the nine newest before the seed's newest article, which then ends the first page
                post.addProperty("date", 1712280000000L + (i - 15) * 60000L - 30000L);
                post.getAsJsonObject("object").addProperty("status", "Paged post " + i);
                Backend.store().list("posts").add(post);
                posted.add("Paged post " + i);
            }
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            List<String> shown = new ArrayList<>();
            rows(run, row -> shown.addAll(AppRun.textsOf(row).stream().filter(t -> t.startsWith("Paged post")).toList()));
            assertEquals(posted, shown);
            assertEquals(1, rowsShowing(run, "Five habits of teams that ship every week"));
        }
    }

    /** A feed of 21 items whose third page holds only an article shows that article. */
    @Test
    public void aLastPageOfOnlyAnArticleIsShown() throws Exception {
        try (AppRun run = new AppRun()) {
            JsonArray posts = Backend.store().list("posts");
            // The posts older than the article go; 16 copies of a contact's post make it the 21st item.
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).getAsJsonObject().get("date").getAsLong() < 1712180000000L) posts.remove(i);
            }
            for (int i = 1; i <= 16; i++) {
                JsonObject post = LikePostTest.post("news-1").deepCopy();
                post.addProperty("id", "paged-" + i);
                post.addProperty("date", 1712190000000L + i * 60000L);
                posts.add(post);
            }
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            assertEquals(1, rowsShowing(run, "Freight hiring picks up in the south"));
        }
    }

    /** A contact's new skill, confirmed from the feed, says so and is stored as confirmed by the viewer; her own is not. */
    @Test
    public void aContactsNewSkillConfirmedFromTheFeedIsStored() throws Exception {
        try (AppRun run = new AppRun()) {
            // Bob's new skill and its post, as the backend writes them when he saves his skills.
            JsonObject skill = new JsonObject();
            skill.addProperty("id", "skill-b3");
            skill.addProperty("name", "Gradle builds");
            Backend.store().member("m-bob").getAsJsonArray("skills").add(skill);
            JsonObject post = LikePostTest.post("news-1").deepCopy();
            post.addProperty("id", "news-skill");
            post.addProperty("verb", "add");
            post.addProperty("objectType", "skill");
            post.addProperty("date", 1712290000000L);
            JsonObject named = new JsonObject();
            named.addProperty("name", "Gradle builds");
            post.add("object", named);
            Backend.store().list("posts").add(post);
            // Alice's own new skill's post.
            JsonObject own = post.deepCopy();
            own.addProperty("id", "news-own-skill");
            own.getAsJsonObject("actor").addProperty("uuid", "m-alice");
            own.getAsJsonObject("object").addProperty("name", "Agile methods");
            Backend.store().list("posts").add(own);
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            LikePostTest.row(run, "Agile methods").findViewById(R.id.confirm_button).performClick();
            run.settle();
            assertNull(Backend.store().member("m-alice").getAsJsonArray("skills").get(1).getAsJsonObject().get("confirmedBy"));
            View row = LikePostTest.row(run, "Gradle builds");
            row.findViewById(R.id.confirm_button).performClick();
            run.settle();
            assertEquals("Confirmed", ((TextView) LikePostTest.row(run, "Gradle builds").findViewById(R.id.confirm_button)).getText().toString());
            assertEquals("[\"m-alice\"]", skill.get("confirmedBy").toString());
        }
    }

    /**
     * A member's reviews, one named and one anonymous, reach a follower of each company as the
     * company's posts, the anonymous one with no name, and "See the review" opens each.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publishedReviewsReachTheFollowersFeed() {
        // Alice reviews Norvel Systems with her name, then Brightwave Bank, where she worked, anonymously.
        try (AppRun run = RateCompanyTest.preview(RateCompanyTest.ratingScreen()).click(R.id.publish_button)) {
            View question = LikePostTest.row(run.launch(), "A question about Brightwave Bank");
            question.findViewById(R.id.rate_four).performClick();
            run.later(Duration.ofSeconds(2));
            question.findViewById(R.id.rating_continue).performClick();
            run.click(R.id.ryc_anonymous).clickText("Review").clickText("Former employee").click(R.id.next_button);
            // what she dislikes left blank
            run.type(R.id.edit_review_title, "Careful with money").type(R.id.edit_review_pos, "Clear processes.");
            run.click(R.id.preview_button).click(R.id.publish_button);
            // Bob, who follows Norvel Systems and Brightwave Bank, signs in once Alice has signed out.
            Backend.store().list("companies").get(1).getAsJsonObject().getAsJsonArray("followers").add("m-bob");
            run.launch().click(R.id.home_profil_picture).click(R.id.profile_option);
            run.await(RecyclerView.class, v -> v.getId() == R.id.rv).scrollToPosition(9);
            run.settle().clickText("Log out");
            run.launch().type(R.id.text_input_edit_mail, "bob.durand@example.com").type(R.id.text_input_edit_password, "Bob-2024!").click(R.id.login_connect_button);
            View named = LikePostTest.row(run, "A good place to grow");
            assertTrue(AppRun.textsOf(named).toString(), AppRun.textsOf(named).containsAll(List.of("New review", "Alice Martin")));
            named.findViewById(R.id.see_review).performClick();
            run.settle().awaitScreen(ReviewActivity.class).text("Keep the teams small");
            run.current.finish();
            View anonymous = LikePostTest.row(run.back(), "Careful with money");
            assertTrue(AppRun.textsOf(anonymous).toString(), AppRun.textsOf(anonymous).contains("Anonymous") && !AppRun.textsOf(anonymous).contains("Alice Martin"));
            anonymous.findViewById(R.id.see_review).performClick();
            run.settle().awaitScreen(ReviewActivity.class).text("Clear processes.");
        }
    }

    /** An anonymous review's post, bound on a row that showed named reviews, opens no profile from its name, picture or time. */
    @Test
    public void anAnonymousReviewsPostOpensNoProfile() {
        try (AppRun run = new AppRun()) {
            CompaniesTest.followers("c-brightwave").add("m-alice");
            // Bob's named review of Norvel Systems four times, then Carol's anonymous one of Brightwave Bank
            for (int i = 1; i <= 4; i++) reviewPost("c-norvel", "rev-1", 1712300000000L + i);
            reviewPost("c-brightwave", "rev-2", 1712300000000L);
            View anonymous = LikePostTest.row(run.launch().signInToHome("alice.martin@example.com", "Alice-2024!"), "Stable but slow");
            for (int id : new int[] {R.id.profile_name, R.id.profile_picture, R.id.profile_time}) {
                anonymous.findViewById(id).performClick();
                assertEquals(HomeActivity.class, run.settle().current.getClass());
            }
        }
    }

    /** On a phone a touch on a review post's company stars opens the company and leaves the stars as they were. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aReviewPostsCompanyStarsOpenTheCompany() {
        try (AppRun run = new AppRun()) {
            reviewPost("c-norvel", "rev-1", 1712300000000L);
            RatingBar stars = LikePostTest.row(run.launch().signInToHome("alice.martin@example.com", "Alice-2024!"), "Good place to grow").findViewById(R.id.company_rating);
            ApplyJobTest.touch(run, stars);
            assertEquals(4, stars.getRating(), 0);
            assertEquals(CompanyActivity.class, run.current.getClass());
        }
    }

    /** The company's post of one of its reviews, as the backend writes it when the review is published. */
    private static void reviewPost(String company, String review, long date) {
        JsonObject post = LikePostTest.post("news-5").deepCopy();
        post.addProperty("id", "news-" + review + "-" + date);
        post.addProperty("verb", "notify");
        post.addProperty("objectType", "review");
        post.addProperty("date", date);
        post.getAsJsonObject("actor").addProperty("uuid", company);
        JsonObject object = new JsonObject();
        object.addProperty("review", review);
        post.add("object", object);
        Backend.store().list("posts").add(post);
    }

    /**
     * A suggested member shows the picture's placeholder and the Add and Ignore icons; once asked, says that the request
     * is sent; once ignored, is gone.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSuggestedMemberAskedSaysTheRequestIsSent() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            LikePostTest.row(run, "Emma Garnier");
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("Emma Garnier", R.id.profile_picture)));
            for (int id : new int[] {R.id.accept, R.id.reject}) {
                ImageView button = (ImageView) run.near("Emma Garnier", id);
                assertTrue(button.getDrawable() != null && button.getContentDescription().length() > 0);
            }
            run.near("Emma Garnier", R.id.accept).performClick();
            run.settle();
            TextView sent = (TextView) run.near("Emma Garnier", R.id.dcr_sent_label);
            assertTrue(sent.isShown() && sent.getText().length() > 0);
            run.near("Farid Benali", R.id.reject).performClick();
            run.settle().gone("Farid Benali");
            assertTrue(Backend.store().member("m-alice").getAsJsonArray("dismissedSuggestions").toString().contains("m-farid"));
        }
    }

    /** On a phone the member suggestions block shows a suggestion's Ignore whole in its list, and no blank band under the list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMemberSuggestionsBlockShowsItsRowsWhole() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View block = LikePostTest.row(run, "Emma Garnier"), list = block.findViewById(R.id.rv);
            assertTrue(standsWholeIn(list, list.findViewById(R.id.reject)));
            assertEquals(block.getHeight() - block.getPaddingBottom(), list.getBottom());
        }
    }

    /** On a phone the company suggestions block shows a company's Follow whole right under its title, and Follow follows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theCompanySuggestionsBlockShowsItsRowsWhole() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            View block = LikePostTest.row(run, "Companies you could follow"), list = block.findViewById(R.id.rv), follow = list.findViewById(R.id.follow_me);
            assertTrue(follow.getHeight() >= follow.getMinimumHeight() && standsWholeIn(list, follow));
            assertEquals(block.findViewById(R.id.title).getBottom(), list.getTop());
            assertEquals(block.getHeight() - block.getPaddingBottom(), list.getBottom());
            follow.performClick();
            run.settle();
            assertEquals("Followed", ((TextView) list.findViewById(R.id.follow_me)).getText().toString());
        }
    }

    /** Whether the view stands whole, top to bottom, within the list's height on the screen. */
    private static boolean standsWholeIn(View list, View view) {
        int[] in = new int[2], at = new int[2];
        list.getLocationInWindow(in);
        view.getLocationInWindow(at);
        return at[1] >= in[1] && at[1] + view.getHeight() <= in[1] + list.getHeight();
    }

    /** One's own share's options offer only what they do: Delete. */
    @Test
    public void ownSharesOptionsOfferOnlyDelete() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            LikePostTest.row(run, "Kestrel Logistics is hiring in Marseille and Lyon.").findViewById(R.id.share).performClick();
            run.settle();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_no_comment).performClick();
            run.settle();
            ((HomeActivity) run.current).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NewsfeedFragment).map(f -> (NewsfeedFragment) f).findFirst().get().refresh();
            run.settle();
            LikePostTest.row(run, "Alice Martin shared this").findViewById(R.id.share_menu).performClick();
            run.settle();
            assertEquals("[Delete]", AppRun.textsOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).toString());
        }
    }

    /** A member whose feed holds nothing is told so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmptyFeedSaysSo() throws Exception {
        try (AppRun run = new AppRun()) {
            for (String list : new String[] {"posts", "articles", "jobs"}) {
                for (JsonArray items = Backend.store().list(list); items.size() > 0; ) items.remove(0);
            }
            JsonArray everyone = new JsonArray();
            for (JsonElement m : Backend.store().list("members")) everyone.add(m.getAsJsonObject().get("uuid"));
            Backend.store().member("m-farid").add("dismissedSuggestions", everyone);
            Backend.store().member("m-farid").add("experiences", new JsonArray());
            for (JsonElement c : Backend.store().list("companies")) c.getAsJsonObject().getAsJsonArray("followers").add("m-farid");
            run.launch().signInToHome("farid.benali@example.com", "Farid-2024!");
            run.text("No news yet");
        }
    }

    /** Signs in to the feed and scrolls through it, gathering what each item shows. */
    private static String feed(AppRun run) {
        run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
        RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
        Set<String> shown = new LinkedHashSet<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            run.settle();
            shown.addAll(AppRun.textsOf(feed));
        }
        return String.join("\n", shown);
    }

    /** The feed's rows that show this text, scrolled to one by one. */
    private static int rowsShowing(AppRun run, String text) {
        return rows(run, row -> AppRun.textsOf(row).contains(text));
    }

    /** The feed's rows that pass this test, scrolled to one by one. */
    private static int rows(AppRun run, Predicate<View> test) {
        RecyclerView feed = run.await(RecyclerView.class, v -> v.getId() == R.id.newsfeed_recycler && v.isShown());
        int rows = 0;
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            run.settle();
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(i);
            if (holder != null && test.test(holder.itemView)) rows++;
        }
        return rows;
    }
}
