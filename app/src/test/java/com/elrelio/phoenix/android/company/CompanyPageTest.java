package com.elrelio.phoenix.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.domain.bean.CompanyAboutBean;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.company.companyPage.displayTestimonials.DisplayTestimonialsActivity;
import com.elrelio.phoenix.android.modules.gallery.GalleryActivity;
import com.elrelio.phoenix.android.modules.list.displayBenefits.DisplayBenefitsActivity;
import com.elrelio.phoenix.android.modules.videoPlayer.VideoPlayerActivity;
import com.elrelio.phoenix.android.profile.OtherProfileTest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The about tab of a seeded company's page, reached from one of its job offers, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class CompanyPageTest {

    /** Signs in, opens the home's jobs tab, an offer of Norvel Systems, then the company's page. */
    static AppRun norvelPage() {
        AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!").tab(1);
        run.clickText("Senior Android developer");
        run.click(R.id.job_info_company_logo);
        assertEquals(CompanyActivity.class, run.current.getClass());
        run.text("Software for field teams.");
        return run;
    }

    /** The texts of the shown view of this id. */
    private static String texts(AppRun run, int id) {
        return String.join("|", AppRun.textsOf(run.await(View.class, v -> v.getId() == id && v.isShown()))) + "|";
    }

    /** Clicks the view of this id in the first item of the shown list of this id (the item itself for 0). */
    private static AppRun clickFirstOf(AppRun run, int list, int target) {
        View item = ((androidx.recyclerview.widget.RecyclerView) run.await(View.class, v -> v.getId() == list && v.isShown())).getChildAt(0);
        (target == 0 ? item : item.findViewById(target)).performClick();
        return run.settle();
    }

    /** A review that the company did not answer shows no answer block, not even its logo. */
    @Test
    public void aReviewWithoutAnswerShowsNoAnswerBlock() {
        try (AppRun run = norvelPage()) {
            assertFalse(run.near("Review: Good place to grow", R.id.company_logo).isShown());
        }
    }

    /** On a phone's screen the page's header and buttons show, then its tab's content once the header is scrolled away. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePageShowsItsBodyOnAPhone() {
        try (AppRun run = norvelPage()) {
            assertTrue(((TextView) run.current.findViewById(R.id.company_name)).getText().toString().contains("Norvel Systems"));
            for (int id : new int[]{R.id.company_name, R.id.company_number_people_follow, R.id.rate_company, R.id.company_job_offer_number, R.id.follow_company}) {
                assertTrue(run.current.getResources().getResourceEntryName(id), onScreen(run, id));
            }
            ((AppBarLayout) run.current.findViewById(R.id.app_bar)).setExpanded(false, false);
            run.settle();
            assertTrue(onScreen(run, R.id.company_view_pager));
            // the news tab shows no error view beside its posts
            TabLayout tabs = run.current.findViewById(R.id.tabs);
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            run.settle();
            assertFalse(run.current.findViewById(R.id.error_scroll).isShown());
        }
    }

    /** On a phone the about tab names its figures, and scrolls down to its contacts, whose message button shows an icon. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAboutTabNamesItsFiguresAndScrollsToItsContacts() {
        try (AppRun run = norvelPage()) {
            for (String label : new String[]{"Employees", "Founded in", "Women", "Men"}) run.text(label);
            ((AppBarLayout) run.current.findViewById(R.id.app_bar)).setExpanded(false, false);
            View send = run.await(View.class, v -> v.getId() == R.id.company_contact_send_message && v.isShown());
            assertTrue(((ImageView) send).getDrawable() != null && ((ImageView) run.current.findViewById(R.id.chat)).getDrawable() != null);
            send.requestRectangleOnScreen(new Rect(0, 0, send.getWidth(), send.getHeight()), true);
            run.settle();
            assertTrue(onScreen(run, R.id.company_contact_send_message));
        }
    }

    /** On a phone the reviews tab lists its review whole under its header: the last review's date and the sort link. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theReviewsTabListsItsReviewsUnderItsHeaderOnAPhone() {
        try (AppRun run = norvelPage()) {
            ((AppBarLayout) run.current.findViewById(R.id.app_bar)).setExpanded(false, false);
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            View list = run.await(View.class, v -> v.getId() == R.id.user_reviews_rv && v.isShown());
            run.text("Bob Durand");
            int[] header = new int[2], rows = new int[2];
            list.getLocationInWindow(rows);
            for (int id : new int[]{R.id.last_rating_date, R.id.user_reviews_sort}) {
                View view = run.current.findViewById(id);
                view.getLocationInWindow(header);
                assertTrue(view.getResources().getResourceEntryName(id), header[1] + view.getHeight() <= rows[1]);
            }
            // the list holds its whole first review
            assertTrue(list.getHeight() >= ((ViewGroup) list).getChildAt(0).getHeight());
        }
    }

    /** On a phone a review's report dialog is wide and refuses an empty reason whole; a reason reports the review. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneAReviewsReportShowsWhole() {
        try (AppRun run = norvelPage()) {
            ((AppBarLayout) run.current.findViewById(R.id.app_bar)).setExpanded(false, false);
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            run.settle().clickNear("Bob Durand", R.id.report_review);
            Dialog dialog = ShadowDialog.getLatestDialog();
            OtherProfileTest.refusesAnEmptyReasonWhole(run, dialog);
            ((TextView) dialog.findViewById(R.id.message)).setText("Names a colleague");
            dialog.findViewById(R.id.report_button).performClick();
            run.settle();
            assertTrue(Backend.store().list("companies").toString().contains("\"reported\":true"));
        }
    }

    /** Turned with a review's report dialog open, the page comes back, without the dialog that only the old page could fill. */
    @Test
    public void turnedWithAReportDialogOpenThePageComesBack() {
        try (AppRun run = norvelPage()) {
            ActivityController<CompanyActivity> page = Robolectric.buildActivity(CompanyActivity.class, run.current.getIntent());
            ((TabLayout) run.show(page).current.findViewById(R.id.tabs)).getTabAt(1).select();
            run.settle().clickNear("Bob Durand", R.id.report_review);
            page.recreate();
            run.current = page.get();
            run.settle().text("Software for field teams.");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** A named review's date line does not call it anonymous, on the about tab and on the reviews tab. */
    @Test
    public void aNamedReviewsDateDoesNotSayAnonymous() {
        try (AppRun run = norvelPage()) {
            assertTrue(texts(run, R.id.company_about_user_review), texts(run, R.id.company_about_user_review).contains("|Posted "));
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            View list = run.await(View.class, v -> v.getId() == R.id.user_reviews_rv && v.isShown());
            run.await(TextView.class, v -> v.getId() == R.id.review_freshness && v.getParent().getParent() == list && v.getText().toString().startsWith("Posted "));
        }
    }

    /** The reviews tab's recommend and trust bars fill to their percentages (Norvel's one review recommends and trusts: 100). */
    @Test
    public void theReviewsTabsBarsShowTheirValues() {
        try (AppRun run = norvelPage()) {
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            ProgressBar recommend = run.await(ProgressBar.class, v -> v.getId() == R.id.company_reviews_recommend_bar && v.isShown());
            ProgressBar trust = ((View) recommend.getParent()).findViewById(R.id.company_reviews_trust_bar);
            run.later(Duration.ofSeconds(3));
            for (ProgressBar bar : new ProgressBar[] {recommend, trust}) {
                assertTrue(!bar.isIndeterminate() && bar.getProgress() == 100 && bar.getWidth() > recommend.getRootView().getWidth() / 2);
            }
        }
    }

    /** The reviews tab's recommend value does not say it is the trust (Norvel's one review recommends: 100). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theReviewsTabsRecommendValueIsNotCalledTrust() {
        try (AppRun run = norvelPage()) {
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            String value = run.await(TextView.class, v -> v.getId() == R.id.company_reviews_recommend_value && v.isShown()).getText().toString();
            assertTrue(value, value.contains("100") && !value.contains("Trust"));
        }
    }

    /** A company that nobody reviewed, reached from its job offer, shows no reviewer on its about tab. */
    @Test
    public void aCompanyWithoutReviewsShowsNoReviewer() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!").tab(1)) {
            run.clickText("Operations manager");
            run.click(R.id.job_info_company_logo);
            run.text("Freight and warehousing.");
            assertFalse(run.current.findViewById(R.id.user_rating).isShown());
            assertFalse(run.current.findViewById(R.id.review_user_fullname).isShown());
        }
    }

    /** On the reviews tab, a review's advice stands under its title. */
    @Test
    public void aReviewsAdviceStandsUnderItsTitle() {
        try (AppRun run = norvelPage()) {
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            TextView advice = run.await(TextView.class, v -> v.getId() == R.id.advice && v.isShown());
            TextView title = ((View) advice.getParent()).findViewById(R.id.advice_title);
            assertTrue(title.isShown() && title.getText().length() > 0 && title.getBottom() == advice.getTop());
        }
    }

    /** A company with a reviews tab that nobody reviewed says so there. */
    @Test
    public void aCompanyWithoutReviewsSaysSoOnItsReviewsTab() {
        try (AppRun run = new AppRun()) {
            Backend.store().list("companies").get(2).getAsJsonObject().getAsJsonArray("tabs").add("reviews"); // Kestrel Logistics
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(1).clickText("Operations manager");
            run.click(R.id.job_info_company_logo).text("Freight and warehousing.");
            ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).select();
            TextView none = run.await(TextView.class, v -> v.getId() == R.id.user_reviews_placeholder && v.isShown());
            assertFalse(none.getText().toString().isEmpty());
        }
    }

    /** A company whose tabs leave out reviews offers its Reviews tab once it has a review. */
    @Test
    public void aCompanyWithAReviewOffersItsReviewsTab() {
        try (AppRun run = new AppRun()) {
            JsonElement review = Backend.store().list("companies").get(0).getAsJsonObject().getAsJsonArray("reviews").get(0).deepCopy();
            Backend.store().list("companies").get(2).getAsJsonObject().getAsJsonArray("reviews").add(review); // Kestrel Logistics
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(1).clickText("Operations manager");
            run.click(R.id.job_info_company_logo).text("1 reviews");
            assertEquals("Reviews", ((TabLayout) run.current.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        }
    }

    /** A company opened from the companies tab, on its reviews tab, shows their averages once its about page answers after them. */
    @Test
    public void thePageOpenedOnItsReviewsShowsTheirAverages() {
        // The about page's answer held back half a second on its way (a slower network), so the reviews' answer comes first.
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> new Observer<Object>() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            public void onNext(Object item) {
                if (item instanceof CompanyAboutBean && Looper.myLooper() == null) LockSupport.parkNanos(500_000_000L);
                observer.onNext(item);
            }
            public void onError(Throwable e) { observer.onError(e); }
            public void onComplete() { observer.onComplete(); }
        });
        try (AppRun run = CompaniesTest.companyHome()) {
            run.clickText("Brightwave Bank");
            run.await(TextView.class, v -> v.getId() == R.id.company_reviews_rating_mark && v.getText().toString().equals("3.0"));
            run.await(TextView.class, v -> v.getId() == R.id.company_reviews_recommend_value && v.getText().toString().equals("Not enough reviews yet"));
        } finally {
            RxJavaPlugins.setOnObservableSubscribe(null);
        }
    }

    private static boolean onScreen(AppRun run, int id) {
        View view = run.current.findViewById(id);
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() >= Math.min(view.getHeight(), 100);
    }

    @Test
    public void theAboutTabShowsItsContactsRecruitmentsTestimonialsBenefitsGalleryAndVideo() {
        try (AppRun run = norvelPage()) {
            Activity page = run.current;
            assertFalse(run.texts().toString().contains("Something went wrong"));
            // who works there, the member's contacts among them and the last recruitments
            String employees = texts(run, R.id.first_network) + texts(run, R.id.second_network) + texts(run, R.id.third_network);
            assertTrue(employees, employees.contains("Martin Alice") && employees.contains("Durand Bob") && employees.contains("Garnier Emma"));
            String contacts = texts(run, R.id.first_company_contact);
            assertTrue(contacts, contacts.contains("Bob"));
            String recruitments = texts(run, R.id.recruitment_rv);
            assertTrue(recruitments, recruitments.contains("Emma"));

            // testimonials: two on the page, all of them behind "see more"
            run.text("We ship every two weeks.");
            run.text("Users are always one call away.");
            run.click(R.id.testimonials_see_more);
            assertEquals(DisplayTestimonialsActivity.class, run.current.getClass());
            run.text("Small teams own their features.");

            // benefits: all of them behind "see more"
            run.current = page;
            run.click(R.id.benefits_see_more);
            assertEquals(DisplayBenefitsActivity.class, run.current.getClass());
            run.text("Teleworking");
            run.text("Transport pass");

            // the photo list opens the gallery
            run.current = page;
            clickFirstOf(run, R.id.daily_rv, R.id.thumb_button);
            assertEquals(GalleryActivity.class, run.current.getClass());
            GalleryActivity gallery = (GalleryActivity) run.current;
            assertEquals(2, gallery.mPager.getAdapter().getCount());
            assertEquals(0, gallery.mPager.getCurrentItem());
            assertEquals("https://norvel.example/photos/office.jpg", gallery.mPresenter.getImages().get(0));

            // a member's video plays in the player
            run.current = page;
            run.text("Designing for field teams");
            clickFirstOf(run, R.id.people_rv, 0);
            assertEquals(VideoPlayerActivity.class, run.current.getClass());
            VideoView video = run.current.findViewById(R.id.video_player_video);
            assertEquals("https://norvel.example/videos/emma.mp4", shadowOf(video).getVideoURIString());
        }
    }
}
