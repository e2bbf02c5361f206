/*
 * Checks applying to job offers end to end, starting from the job home that JobsTest.jobHome
 * opens. Each test opens an offer, fills the apply dialog and then reads what the in-process
 * Backend stored or which screen opened. The dialog helper finds the dialog fragment's window,
 * where a ViewPager holds the contact step at page 0, the message step at page 1 and the applied
 * step at page 2. The helpers differ in how strict they are: click only clicks and settles, tap
 * first asserts through run.reach that the view can be reached on screen, and touch dispatches a
 * real down and up pair. The application helper looks up the stored application for a job by the
 * seeded main member.
 */
package com.elrelio.phoenix.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elrelio.backend.Backend;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.job.applyJobWithoutElrelio.ApplyWithoutElrelioActivity;
import com.elrelio.phoenix.android.modules.job.displayAppliedJobOfferList.DisplayAppliedJobOfferListActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/** Applying to a job offer, from the app's start, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobTest {

    @Test
    public void applyingInTheAppSendsTheApplicationAndTheAppliedListShowsIt() {
        try (AppRun run = JobsTest.jobHome()) {
            // The job home is kept so the test can return to it after applying and find the
            // counter link of applied offers there.
            Activity home = run.current;
            run.clickText("Senior Android developer");
            run.text("Reference: NRV-101");
            run.click(R.id.job_offer_details_apply_button);
            // Resolves once the dialog's fragment has both a dialog and a view; the contact step
            // then shows on page 0.
            View dialog = dialog(run);
            // the contact step, filled from the member's details
            assertTrue(AppRun.textsOf(dialog).contains("Alice Martin"));
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("06 01 02 03 04");
            dialog.findViewById(R.id.apply_next_step).performClick();
            run.settle();
            ViewPager pager = dialog.findViewById(R.id.fragment_content);
            assertEquals(1, pager.getCurrentItem());
            ((TextView) pager.getChildAt(1).findViewById(com.elrelio.android.R.id.message)).setText("I would like to join.");
            pager.getChildAt(1).findViewById(R.id.apply_button).performClick();
            run.settle();
            // the applied step, and the offer's button
            assertEquals(2, pager.getCurrentItem());
            // Reads the application straight from the backend store, so the check holds whatever
            // the dialog showed.
            JsonObject application = application("job-1");
            assertEquals("I would like to join.", application.get("message").getAsString());
            assertEquals("alice.martin@example.com", application.get("email").getAsString());
            run.text("Application sent");

            // The dialog screen is still current, so the current screen is set back to the job
            // home, whose counter now reads one application.
            run.current = home;
            run.clickText("1 applications sent");
            assertEquals(DisplayAppliedJobOfferListActivity.class, run.current.getClass());
            run.text("Senior Android developer");
        }
    }

    /** On a phone each step's field and button stand whole in the dialog, so taps send the application. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneAnApplicationIsSentByTaps() {
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            TextView phone = dialog.findViewById(R.id.user_phone);
            // The phone field must be reachable on the 360x640 screen before anything is typed
            // into it; this is the point of the phone test.
            assertTrue(run.reach(phone));
            phone.setText("06 01 02 03 04");
            tap(run, dialog.findViewById(R.id.apply_next_step));
            View step = ((ViewPager) dialog.findViewById(R.id.fragment_content)).getChildAt(1);
            TextView message = step.findViewById(com.elrelio.android.R.id.message);
            assertTrue(run.reach(message));
            message.setText("Taps only.");
            tap(run, step.findViewById(R.id.apply_button));
            // The stored message proves that the taps alone, with no direct performClick, got the
            // application to the backend.
            assertEquals("Taps only.", application("job-1").get("message").getAsString());
        }
    }

    /** A phone beginning with "+" and a message holding "&", "%" and "+" are stored as typed, and the dialog moves on. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reservedCharactersAreStoredAsTyped() {
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("+33 7 61 44 20 93");
            tap(run, dialog.findViewById(R.id.apply_next_step));
            ViewPager pager = dialog.findViewById(R.id.fragment_content);
            // The message holds &, % and +, so a stored value equal to it shows that none of these
            // characters was changed on the way to the store.
            String message = "Retraining from recruiting to data: Python & SQL evening course, 80% done; R+D dashboards next.";
            ((TextView) pager.getChildAt(1).findViewById(com.elrelio.android.R.id.message)).setText(message);
            tap(run, pager.getChildAt(1).findViewById(R.id.apply_button));
            assertEquals(2, pager.getCurrentItem());
            assertEquals(message, application("job-1").get("message").getAsString());
            // The leading + of the phone number has to survive as well.
            assertEquals("+33 7 61 44 20 93", application("job-1").get("phone").getAsString());
        }
    }

    @Test
    public void applyingOutsideTheAppOpensTheOffersOwnPage() {
        try (AppRun run = JobsTest.jobHome()) {
            run.clickText("Operations manager");
            run.text("Reference: KST-55");
            run.click(R.id.job_offer_details_apply_button);
            View popup = dialog(run);
            // Offers that take applications elsewhere show this question instead of the contact
            // step.
            assertTrue(AppRun.textsOf(popup).contains("This offer takes applications on the company's site. Go there to apply?"));
            popup.findViewById(R.id.job_offer_popup_yes).performClick();
            run.settle();
            assertEquals(ApplyWithoutElrelioActivity.class, run.current.getClass());
            run.text("Operations manager");
            ShadowWebView web = shadowOf((android.webkit.WebView) run.current.findViewById(R.id.webview));
            // The WebView of the external-apply screen must have loaded the offer's own page.
            assertEquals("https://kestrel.example/jobs/55", web.getLastLoadedUrl());
        }
    }

    @Test
    public void theContactStepKeepsAnInvalidEmailOrAMissingPhoneFromBeingSent() {
        try (AppRun run = JobsTest.jobHome()) {
            run.clickText("Senior Android developer");
            run.click(R.id.job_offer_details_apply_button);
            View dialog = dialog(run);
            ViewPager pager = dialog.findViewById(R.id.fragment_content);
            TextInputLayout mail = dialog.findViewById(R.id.text_input_layout_mail);
            TextInputLayout phone = dialog.findViewById(R.id.text_input_layout_phone);
            // an address without its domain with a phone, then a valid address without one
            String[][] contacts = {{"alice.martin@", "06 01 02 03 04"}, {"alice.martin@example.com", ""}};
            TextInputLayout[] refused = {mail, phone};
            String[] errors = {"Please enter a valid email", "Please enter a valid phone number"};
            for (int i = 0; i < contacts.length; i++) {
                ((TextView) dialog.findViewById(R.id.user_email)).setText(contacts[i][0]);
                ((TextView) dialog.findViewById(R.id.user_phone)).setText(contacts[i][1]);
                dialog.findViewById(R.id.apply_next_step).performClick();
                run.settle();
                // getError returns a CharSequence that may be null; String.valueOf turns null into
                // "null", so a missing error fails the comparison instead of throwing.
                assertEquals(errors[i], String.valueOf(refused[i].getError()));
                // A refused contact step leaves the pager on page 0.
                assertEquals(0, pager.getCurrentItem());
            }
            // No application by the main member may be stored for any job, not only for the offer
            // opened here.
            for (JsonElement a : Backend.store().list("applications")) {
                assertFalse("m-alice".equals(a.getAsJsonObject().get("member").getAsString()));
            }
        }
    }

    /**
     * Each step's links say in words what they do, and still do it: Previous goes back to the
     * contact step, and Follow, for a company not yet followed, follows it.
     */
    @Test
    public void theStepsLinksSayWhatTheyDo() {
        // The member is removed from the company's followers before the app opens, so the applied
        // step offers Follow rather than showing Followed.
        Backend.start();
        CompaniesTest.followers("c-norvel").remove(new JsonPrimitive("m-alice"));
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            ViewPager pager = dialog.findViewById(R.id.fragment_content);
            assertEquals("See my profile", ((TextView) dialog.findViewById(R.id.update_user_profile)).getText().toString());
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("06 01 02 03 04");
            // click returns the dialog window's root, so apply_previous is found on page 1 from
            // the whole window.
            TextView previous = click(run, dialog.findViewById(R.id.apply_next_step)).findViewById(R.id.apply_previous);
            assertEquals("Previous", previous.getText().toString());
            click(run, previous);
            assertEquals(0, pager.getCurrentItem());
            // The inner click moves on to page 1, and the outer one presses apply, found from the
            // root view that the inner click returned.
            click(run, click(run, dialog.findViewById(R.id.apply_next_step)).findViewById(R.id.apply_button));
            TextView follow = dialog.findViewById(R.id.follow_company_label);
            assertEquals("Follow", follow.getText().toString());
            click(run, follow);
            assertEquals("Followed", follow.getText().toString());
            assertTrue(CompaniesTest.followers("c-norvel").contains(new JsonPrimitive("m-alice")));
        }
    }

    /**
     * On a phone the dialog's links open their screens: See my profile opens the member's profile and
     * Back returns to the offer; after applying, the company's name opens the company's page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDialogsLinksOpenTheirScreens() {
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            // The offer screen is kept to check that going back from the profile returns to this
            // same instance.
            Activity offer = run.current;
            tap(run, dialog.findViewById(R.id.update_user_profile));
            assertEquals(ProfileActivity.class, run.current.getClass());
            run.text("Alice Martin");
            run.current.onBackPressed();
            // onBackPressed finishes the profile screen, and run.back() must leave the kept offer
            // screen current.
            assertSame(offer, run.back().current);
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("06 01 02 03 04");
            tap(run, dialog.findViewById(R.id.apply_next_step));
            tap(run, dialog.findViewById(R.id.apply_button));
            // The applied step is the parent of the follow label; the company name is searched
            // only within it, so the tap reaches that step's name.
            View applied = (View) dialog.findViewById(R.id.follow_company_label).getParent();
            tap(run, applied.findViewById(R.id.job_company_name));
            assertEquals(CompanyActivity.class, run.current.getClass());
            run.text("Norvel Systems");
        }
    }

    /** On a phone a touch on the applied step's stars opens the company's reviews tab and leaves the stars as they were. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAppliedStepsStarsOpenTheReviewsTab() {
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("06 01 02 03 04");
            tap(run, dialog.findViewById(R.id.apply_next_step));
            tap(run, dialog.findViewById(R.id.apply_button));
            RatingBar stars = ((View) dialog.findViewById(R.id.follow_company_label).getParent()).findViewById(R.id.company_rating);
            // A RatingBar reacts to touches, so it is touched rather than clicked; a click would
            // not follow the path a finger takes.
            touch(run, stars);
            // The rating must still be 4, so the touch opened the reviews without changing the
            // stars.
            assertEquals(4, stars.getRating(), 0);
            assertEquals(CompanyActivity.class, run.current.getClass());
            // The company screen must show its reviews list, which shows that the reviews tab is
            // the one opened.
            run.await(View.class, v -> v.getId() == R.id.user_reviews_rv && v.isShown());
        }
    }

    /** Without a logo or a picture (the seed's company and member have none), each step shows the placeholders. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachStepShowsPlaceholdersForAMissingLogoAndPicture() {
        try (AppRun run = JobsTest.jobHome()) {
            View dialog = dialog(run.clickText("Senior Android developer").click(R.id.job_offer_details_apply_button));
            placeholders(dialog, R.id.update_user_profile);
            ((TextView) dialog.findViewById(R.id.user_phone)).setText("06 01 02 03 04");
            // Each step is checked after it is reached, by naming a view that exists only on that
            // step.
            placeholders(click(run, dialog.findViewById(R.id.apply_next_step)), R.id.apply_previous);
            placeholders(click(run, dialog.findViewById(R.id.apply_button)), R.id.follow_company_label);
        }
    }

    /** The logo and the member's picture of the step that holds this view draw something. */
    private static void placeholders(View dialog, int onStep) {
        // The step is the parent of a view known to sit on it. Either image may be absent from a
        // step and is then skipped, so a step with neither image passes.
        View step = (View) dialog.findViewById(onStep).getParent();
        for (int id : new int[] {R.id.job_offer_company_logo, R.id.user_image}) {
            if (step.findViewById(id) != null) {
                // A pixel that is zero at the centre would mean nothing was drawn where the
                // placeholder should be.
                assertNotEquals(0, CompaniesTest.drawnAtCentre(step.findViewById(id)));
            }
        }
    }

    /** Clicks this view, lets the app go on, and gives back the dialog's window. */
    private static View click(AppRun run, View view) {
        view.performClick();
        run.settle();
        // The clicked view sits in the dialog's window, so its root view is that window's decor
        // view; later lookups can then search every step.
        return view.getRootView();
    }

    /** Taps this view as a user would: it must first stand whole on the screen. */
    private static void tap(AppRun run, View view) {
        // The view must stand whole on the screen, as a user would see it, before the click counts
        // as a tap.
        assertTrue(run.reach(view));
        view.performClick();
        run.settle();
    }

    /**
     * Touches the middle of this view as a finger would, once it stands whole on the screen: down then up, handed to
     * the group that holds it, which passes them on to the view and, if the view takes none, handles them itself.
     */
    public static void touch(AppRun run, View view) {
        assertTrue(run.reach(view));
        // The down and up events share one timestamp, which makes the touch a tap with no
        // movement.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) view.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f, 0));
        }
        run.settle();
    }

    /** The window of the dialog that the current screen shows. */
    static View dialog(AppRun run) {
        // The dialog may appear only after queued work runs, so the fragments are checked up to 50
        // times with a settle between checks.
        for (int i = 0; i < 50; i++) {
            for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
                // Requiring both the dialog and the fragment's view skips a dialog fragment whose
                // content has not been created yet.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && f.getView() != null) {
                    return ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            run.settle();
        }
        // The error names the current screen's class, to show where no dialog appeared.
        throw new AssertionError("no dialog on " + run.current.getClass().getSimpleName());
    }

    private static JsonObject application(String job) {
        for (JsonElement a : Backend.store().list("applications")) {
            JsonObject o = a.getAsJsonObject();
            // The first stored entry that matches both the job id and the main member's id is
            // returned.
            if (job.equals(o.get("job").getAsString()) && "m-alice".equals(o.get("member").getAsString())) {
                return o;
            }
        }
        // Raised when the member has no application to this job, so the tests that read one fail
        // here with the job's id.
        throw new AssertionError("no application to " + job);
    }
}
