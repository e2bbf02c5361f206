/*
 * Checks the validation rules behind the profile's edit screens by driving each screen and then
 * inspecting either the screen or the backend's stored member. Each test starts from profile(),
 * which signs in and opens the member's own profile, and the returned AppRun is closed through
 * try-with-resources. Date picks and dialog answers go through the Dialogs helper. Results are
 * read from Backend.store(), so a refused or dropped edit is shown by the stored data staying as
 * it was.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.privateZone.PrivateZoneActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the profile's edit screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /** A finished education cannot end before it starts: the screen says so and nothing is sent. */
    @Test
    public void educationEndingBeforeItStartsIsRefused() throws Exception {
        try (AppRun run = profile()) {
            run.clickText("Education");
            // The add control found near an existing school opens the education editor.
            run.clickNear("Lyon School of Management", R.id.add_button).awaitScreen(CreateEditEducationActivity.class);
            run.type(R.id.edit_education_school, "Grenoble Institute of Engineering").type(R.id.edit_education_city, "Grenoble");
            run.click(R.id.edit_education_start_school);
            // A start year of 2010 and an end year of 2008 put the end before the start whatever
            // month numbering pickDate uses.
            Dialogs.pickDate(run, 2010, 8, 1);
            run.click(R.id.edit_education_end_school);
            Dialogs.pickDate(run, 2008, 5, 30);
            run.click(R.id.edit_education_add);
            // The message about the end date must show, the editor must stay open, and the stored
            // list must still hold one education, so nothing was saved.
            run.text("end date");
            assertTrue(run.current instanceof CreateEditEducationActivity);
            assertEquals(1, Backend.store().member("m-alice").getAsJsonArray("educations").size());
        }
    }

    /** A skill already held, whatever its case, is not added twice. */
    @Test
    public void skillAlreadyHeldIsNotAddedAgain() throws Exception {
        try (AppRun run = profile()) {
            run.clickText("Skills");
            run.clickNear("Agile methods", R.id.add_new_skill).awaitScreen(SkillCreationActivity.class);
            // The held skill must be listed before the duplicate is typed.
            run.text("User research");
            // The typed name differs from the held one only in case; the done action on the field
            // submits it.
            run.type(R.id.skill_creation_edit, "agile METHODS");
            run.await(TextView.class, v -> v.getId() == R.id.skill_creation_edit).onEditorAction(EditorInfo.IME_ACTION_DONE);
            run.settle();
            RecyclerView list = run.await(RecyclerView.class, v -> v.getId() == R.id.skill_creation_recycler);
            // The list must still count three entries, the number expected when the duplicate is
            // not added.
            assertEquals(3, list.getAdapter().getItemCount());
        }
    }

    /** Choosing the salary range already chosen clears the choice. */
    @Test
    public void chosenSalaryChosenAgainIsCleared() throws Exception {
        try (AppRun run = profile()) {
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            // From 50 to 60 is already the stored range, so clicking it again clears the choice
            // and the saved value becomes NONE.
            run.clickText("From 50 to 60 K EUR");
            run.click(R.id.preference_finish);
            run.back().awaitScreen(ProfileActivity.class);
            assertEquals("NONE", Backend.store().member("m-alice").getAsJsonObject("privateZone").get("salaryExpectation").getAsString());
        }
    }

    /** Leaving the private zone with changes asks first: staying keeps them, leaving drops them unsent. */
    @Test
    public void unsavedPrivateZoneChangesAreConfirmedBeforeLeaving() throws Exception {
        try (AppRun run = profile()) {
            run.click(R.id.profile_preferences).awaitScreen(PrivateZoneActivity.class);
            // The stored notice is checked first, so the change is made to loaded preferences.
            run.text("Three months");
            run.click(R.id.private_zone_handicap);
            run.current.onBackPressed();
            run.settle();
            // The negative button means staying: the activity must not finish, and the change
            // stays on screen.
            Dialogs.answer(run, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(run.current.isFinishing());
            run.current.onBackPressed();
            run.settle();
            // The positive button leaves without saving, so after going back the stored
            // hasDisability is still false.
            Dialogs.answer(run, DialogInterface.BUTTON_POSITIVE);
            run.back().awaitScreen(ProfileActivity.class);
            assertFalse(Backend.store().member("m-alice").getAsJsonObject("privateZone").get("hasDisability").getAsBoolean());
        }
    }

    /**
     * Opens the signed-in member's profile and hands the run to the caller, who must close it; if
     * any step throws, the run is closed here before rethrowing, since no try-with-resources owns
     * it yet.
     */
    private static AppRun profile() {
        AppRun run = new AppRun();
        try {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.text("Alice Martin");
            return run;
        } catch (RuntimeException | Error e) {
            run.close();
            throw e;
        }
    }
}
