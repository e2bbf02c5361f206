package com.elrelio.phoenix.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.review.ReviewActivity;
import com.elrelio.phoenix.android.register.SignUpTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The companies tab and a company page, from the app's start, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {

    /** Signs in, leaves the post-login intro and opens the home's companies tab. */
    static AppRun companyHome() {
        AppRun run = new AppRun().signIn("alice.martin@example.com", "Alice-2024!");
        run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
        ((HomeActivity) run.current).mTabLayout.getTabAt(2).select();
        return run.settle();
    }

    @Test
    public void aCompanyPageShowsItsAboutReviewsJobOffersAndLastRecruitments() {
        try (AppRun run = companyHome()) {
            run.clickText("Brightwave Bank");
            assertEquals(CompanyActivity.class, run.current.getClass());
            // about
            run.text("A retail bank.");
            run.text("https://brightwave.example");
            // its review, job offer and last recruitment
            run.text("Stable but slow");
            run.text("Data analyst intern");
            run.text("Carol Petit");
            run.text("1 job offer");
        }
    }

    @Test
    public void followingAndUnfollowingACompanyIsKeptOnTheBackend() {
        try (AppRun run = companyHome()) {
            run.clickText("Brightwave Bank");
            run.text("1 followers");
            run.click(R.id.follow_company);
            run.text("Followed");
            assertTrue(followers("c-brightwave").contains(new JsonPrimitive("m-alice")));
            run.click(R.id.follow_company);
            run.text("Follow");
            assertFalse(followers("c-brightwave").contains(new JsonPrimitive("m-alice")));
        }
    }

    /**
     * The third top company tapped, then a sector whose top lists hold one company: that company
     * shows; then a sector of three companies shows its three logos again.
     */
    @Test
    public void aSectorOfOneCompanyShowsItAfterTheThirdTopWasTapped() {
        try (AppRun run = companyHome()) {
            // Two more logistics companies (Kestrel Logistics is the seed's one).
            for (String name : new String[] {"Harbor Freight", "Quay Movers"}) {
                JsonObject c = Backend.store().list("companies").get(2).getAsJsonObject().deepCopy();
                c.addProperty("uuid", "c-" + name);
                c.addProperty("name", name);
                Backend.store().list("companies").add(c);
            }
            run.click(R.id.companies_top_3);
            run.await(TextView.class, v -> v.getId() == R.id.sector_name && v.getText().toString().equals("Banking")).performClick();
            run.settle();
            assertEquals("Brightwave Bank", run.await(TextView.class, v -> v.getId() == R.id.companies_name && v.isShown()).getText().toString());
            run.await(TextView.class, v -> v.getId() == R.id.sector_name && v.getText().toString().equals("Logistics")).performClick();
            run.await(View.class, v -> v.getId() == R.id.companies_top_3 && v.isShown());
        }
    }

    /** With a company in Energy too, the tab offers the four sectors that hold one, and each opens its top lists. */
    @Test
    public void eachOfferedSectorOpensItsTopLists() {
        try (AppRun run = new AppRun()) {
            JsonObject energy = Backend.store().list("companies").get(2).getAsJsonObject().deepCopy();
            energy.addProperty("uuid", "c-voltra");
            energy.addProperty("name", "Voltra Power");
            energy.addProperty("sectorId", "6");
            Backend.store().list("companies").add(energy);
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(2);
            RecyclerView sectors = run.await(RecyclerView.class, v -> v.getId() == R.id.home_company_sector_rv);
            List<String> offered = new ArrayList<>();
            for (int i = 0; i < sectors.getAdapter().getItemCount(); i++) {
                sectors.scrollToPosition(i);
                run.settle();
                TextView sector = sectors.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.sector_name);
                offered.add(sector.getText().toString());
                sector.performClick();
                run.settle().await(View.class, v -> v.getId() == R.id.companies_top_1 && v.isShown());
            }
            assertEquals(List.of("Banking", "Logistics", "Software", "Energy"), offered);
        }
    }

    /** The best rated company shows its latest review in the top list. */
    @Test
    public void aTopCompanyShowsItsLatestReview() {
        try (AppRun run = companyHome()) {
            run.text("Good place to grow");
            run.text("Friendly teams, modern stack.");
        }
    }

    /** The companies to rate offer a review, and the top company without a review (the third) opens its page. */
    @Test
    public void theCompaniesTabSaysWhatItsLinksDo() {
        try (AppRun run = companyHome()) {
            run.text("Give a review");
            run.click(R.id.companies_top_3);
            run.clickText("See the company");
            assertEquals(CompanyActivity.class, run.current.getClass());
        }
    }

    /**
     * The top companies' logos, which a tap picks, and the top review's reviewer show a placeholder
     * where a company has no logo or a member no picture (each seeded one).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTopLogosShowPlaceholders() {
        try (AppRun run = companyHome()) {
            for (int id : new int[] {R.id.companies_top_1, R.id.companies_top_2, R.id.companies_top_3, R.id.user_avatar}) {
                assertNotEquals(0, drawnAtCentre(run.await(View.class, v -> v.getId() == id && v.isShown())));
            }
        }
    }

    /** What this view draws (native graphics). */
    public static Bitmap drawn(View view) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    /** The colour that this view draws at its centre (native graphics): 0 where it draws nothing. */
    public static int drawnAtCentre(View view) {
        return drawn(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The three top logos stand apart side by side, each with its rank right under it. */
    @Test
    public void theTopLogosStandApartEachOverItsRank() {
        try (AppRun run = companyHome()) {
            View page = run.await(View.class, v -> v.getId() == R.id.companies_top_1 && v.isShown());
            while (page.findViewById(R.id.companies_label_top_3) == null) page = (View) page.getParent();
            int[] logos = {R.id.companies_top_1, R.id.companies_top_2, R.id.companies_top_3};
            int[] ranks = {R.id.companies_label_top_1, R.id.companies_label_top_2, R.id.companies_label_top_3};
            Rect before = null;
            for (int i = 0; i < 3; i++) {
                Rect logo = at(page.findViewById(logos[i])), rank = at(page.findViewById(ranks[i]));
                assertTrue("rank " + (i + 1), rank.top >= logo.bottom && rank.top < logo.bottom + logo.height() / 2
                        && rank.centerX() > logo.left && rank.centerX() < logo.right);
                assertTrue("logo " + (i + 1), before == null || (logo.top == before.top && logo.left > before.right));
                before = logo;
            }
        }
    }

    /** Where this view stands in the window. */
    private static Rect at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A tap on a latest news' picture opens its company's page. */
    @Test
    public void aLatestNewsOpensItsCompanysPage() {
        try (AppRun run = companyHome()) {
            View view = run.await(View.class, v -> v.getId() == R.id.companies_last_news_image && v.isShown());
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            run.settle().awaitScreen(CompanyActivity.class);
        }
    }

    /**
     * A review's own screen, opened as the feed opens it: on a 360x640 phone the review scrolls
     * above the back link, and shows no answer block as the company did not answer.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aReviewsScreenShowsWhole() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.current.startActivity(new Intent(run.current, ReviewActivity.class)
                    .putExtra(ReviewActivity.EXTRA_COMPANY_ID, "c-norvel").putExtra(ReviewActivity.EXTRA_REVIEW_ID, "rev-1"));
            run.settle().awaitScreen(ReviewActivity.class).text("Good place to grow");
            SignUpTest.formScrolls(run, R.id.view_reviews, R.id.review_back);
            assertFalse(run.current.findViewById(R.id.company_logo).isShown());
        }
    }

    /** On a review's own screen, the author's picture of a named review opens the author's profile. */
    @Test
    public void aReviewsAuthorPictureOpensTheAuthorsProfile() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.current.startActivity(new Intent(run.current, ReviewActivity.class)
                    .putExtra(ReviewActivity.EXTRA_COMPANY_ID, "c-norvel").putExtra(ReviewActivity.EXTRA_REVIEW_ID, "rev-1"));
            run.settle().awaitScreen(ReviewActivity.class).click(R.id.avatar).awaitScreen(ProfileActivity.class).text("Bob Durand");
        }
    }

    /** A named review's date line does not call it anonymous, on the companies tab and on the review's own screen. */
    @Test
    public void aNamedReviewsDateDoesNotSayAnonymous() {
        try (AppRun run = companyHome()) {
            run.await(TextView.class, v -> v.getId() == R.id.review_freshness && v.isShown() && v.getText().toString().startsWith("Posted "));
            run.current.startActivity(new Intent(run.current, ReviewActivity.class)
                    .putExtra(ReviewActivity.EXTRA_COMPANY_ID, "c-norvel").putExtra(ReviewActivity.EXTRA_REVIEW_ID, "rev-1"));
            run.settle().awaitScreen(ReviewActivity.class).await(TextView.class, v -> v.getId() == R.id.review_freshness && v.getText().toString().startsWith("Posted "));
        }
    }

    public static JsonArray followers(String company) {
        for (JsonElement c : Backend.store().list("companies")) {
            if (company.equals(c.getAsJsonObject().get("uuid").getAsString())) {
                return c.getAsJsonObject().getAsJsonArray("followers");
            }
        }
        throw new AssertionError(company);
    }
}
