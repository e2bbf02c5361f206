package com.elrelio.android.f2f;

import android.app.SearchManager;
import android.content.Intent;
import android.widget.TextView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.jobs.CareerSpaceTest;
import com.elrelio.android.ui.phone.JobSearchResultActivity;
import com.elrelio.android.ui.phone.SettingsSubscribeActivity;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.backend.Backend;
import com.elrelio.core.bean.UserBean;
import com.elrelio.core.bean.request.f2f.ApplicantRecruiterBean;
import com.elrelio.core.data.SettingsManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The career space's face-to-face tab: the events of the member's field are listed, one is
 * registered for as a candidate (another member's row offers a message, one's own its editing),
 * and its seven-times get-on-top, for a member who has not paid, leads to the premium purchase,
 * which the billing stand-in leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceTest {

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the rows under the event's header
    public void listsRegistersAndStaysUnpaidOnGetOnTop() {
        try (LegacyRun run = new LegacyRun()) {
            openEvent(run);
            register(run);
            assertEquals("You are registered", ShadowToast.getTextOfLatestToast());
            JsonArray applicants = Backend.store().list("faceToFaces").get(0).getAsJsonObject().getAsJsonArray("applicants");
            assertEquals("m-alice", applicants.get(0).getAsJsonObject().get("member").getAsString());
            run.text("Software engineers in Lyon");
            // A candidate is shown the recruiters: David's row offers a message and dates his registration.
            run.text("Write to him");
            run.text("05/04/2024");
            // Among the candidates, her own row offers its editing.
            run.click(R.id.f2f_registered_member_button);
            run.text("Edit my candidate profile");
            // Under the event's header, a phone's row shows one registered member: no empty second column.
            ListView list = run.await(ListView.class, v -> v.getId() == R.id.list && v.isShown());
            list.setSelection(list.getHeaderViewsCount());
            run.await(View.class, v -> v.getId() == R.id.fullname && v.isShown());
            assertNull(CareerSpaceTest.shown(run, R.id.fullnameSecondary));
            list.setSelection(0);

            run.click(R.id.f2f_registered_go_up_button);
            run.click(R.id.getOnTopPremium);
            run.text("Subscribe for");
            run.click(R.id.buy_button);
            assertTrue(run.current instanceof SettingsSubscribeActivity);
            assertFalse(SettingsManager.getInstance(RuntimeEnvironment.getApplication()).getMeIsPremium());
            assertFalse(Backend.store().member("m-alice").get("isPremium").getAsBoolean());
            run.back();
            run.text("Go Premium to move up 7 times");
        }
    }

    @Test
    public void loadedEventShowsNoRetryAndItsCandidatesBoxTakesTaps() {
        try (LegacyRun run = new LegacyRun()) {
            openEvent(run);
            run.text("Be the first candidate to register");
            assertNull(LegacyRun.find(run.current.getWindow().getDecorView(), View.class, v -> v.isShown() && v.getId() == R.id.retryButton));
            // The empty candidates' box, the recruiter David (who has no photo), her own picture and the role icons show placeholders.
            for (int id : new int[] {R.id.firstPictureMembers, R.id.picture, R.id.userPicture, R.id.candidateIcon, R.id.recruiterIcon}) {
                assertNotNull(run.await(ImageView.class, v -> v.getId() == id && v.isShown()).getDrawable());
            }
            // A tap on the candidates' words reaches their box, which offers the registration.
            run.clickHolder(R.id.interessedMembersFooter);
            AlertDialog popin = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(popin.isShowing());
            assertEquals(run.current.getString(R.string.f2f_inscription_popin_candidate), popin.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        }
    }

    @Test
    public void registeredRecruitersShowNoEmptyBoxPlaceholderAndNoBlankLine() {
        try (LegacyRun run = new LegacyRun()) {
            openEvent(run);
            run.text("Be the first candidate to register");
            // David is registered as a recruiter: his box shows no empty-box placeholder.
            assertNull(CareerSpaceTest.shown(run, R.id.firstPictureOffers));
            // The candidates' title and the recruiters' footer have words.
            for (int id : new int[] {R.id.membersTitle, R.id.openPositionsFooter}) {
                assertFalse(((TextView) CareerSpaceTest.shown(run, id)).getText().toString().isEmpty());
            }
        }
    }

    @Test
    public void noRecruiterAndThreeCandidatesShowTheirTitleAndPictures() {
        try (LegacyRun run = new LegacyRun()) {
            // David registers as a candidate instead, beside Bob and Carol: three candidates, none with a photo, and no recruiter.
            JsonObject event = Backend.store().list("faceToFaces").get(0).getAsJsonObject();
            JsonArray candidates = event.getAsJsonArray("recruiters");
            for (String member : new String[] {"m-bob", "m-carol"}) {
                JsonObject candidate = new JsonObject();
                candidate.addProperty("member", member);
                candidates.add(candidate);
            }
            event.add("applicants", candidates);
            event.add("recruiters", new JsonArray());
            openEvent(run);
            run.text(run.current.getString(R.string.f2f_no_recruiters));
            for (int id : new int[] {R.id.picture1, R.id.picture2, R.id.picture3}) {
                assertNotNull(run.await(ImageView.class, v -> v.getId() == id && v.isShown()).getDrawable());
            }
        }
    }

    /** Registered anonymously beside Bob, Alice taps her own candidate entry: the profile slider opens on her. */
    @Test
    public void herOwnAnonymousEntryOpensTheSliderOnHer() {
        try (LegacyRun run = new LegacyRun()) {
            JsonObject bob = new JsonObject();
            bob.addProperty("member", "m-bob");
            Backend.store().list("faceToFaces").get(0).getAsJsonObject().getAsJsonArray("applicants").add(bob);
            openEvent(run);
            run.click(R.id.candidateButton);
            run.click(R.id.modeAnonymeSwitch);
            run.type(R.id.description, "Android developer, five years of Kotlin.");
            run.type(R.id.f2fRegistrationCity, "Lyon");
            run.click(R.id.submitBotton);
            run.click(R.id.f2f_registered_member_button);
            ListView list = run.await(ListView.class, v -> v.getId() == R.id.list && v.isShown());
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof ApplicantRecruiterBean && ((ApplicantRecruiterBean) list.getItemAtPosition(i)).isAnonymous()) {
                    list.performItemClick(null, i, i);
                }
            }
            Intent slider = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            ArrayList<UserBean> members = slider.getParcelableArrayListExtra(BaseDashboardBlockFragment.TAG_BLOCK_BEAN);
            assertEquals("m-alice", members.get(slider.getIntExtra("tag_current_item", -1)).getId());
        }
    }

    /** A second face-to-face search that reaches the open results screen lists its own events. */
    @Test
    public void aSecondSearchOnTheOpenResultsListsItsEvents() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            ActivityController<JobSearchResultActivity> results = Robolectric.buildActivity(JobSearchResultActivity.class, f2fSearch("Lyon"));
            run.show(results);
            run.text("Software engineers in Lyon");
            results.newIntent(f2fSearch("Paris"));
            run.settle();
            run.text("Product people in Paris");
        }
    }

    private static Intent f2fSearch(String query) {
        return new Intent(RuntimeEnvironment.getApplication(), JobSearchResultActivity.class).putExtra("f2f", true).putExtra(SearchManager.QUERY, query);
    }

    /** From the program's start, Alice opens the event listed in her career space's face-to-face tab. */
    static void openEvent(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        run.menu(R.id.jobs_menu);
        run.text("Face to Face").performClick();
        run.settle();
        run.clickRow("Software engineers in Lyon");
    }

    /** On the event's screen, Alice registers as a candidate. */
    static void register(LegacyRun run) {
        run.click(R.id.candidateButton);
        run.type(R.id.description, "Android developer, five years of Kotlin.");
        run.type(R.id.f2fRegistrationCity, "Lyon");
        run.click(R.id.submitBotton);
    }
}
