/*
 * Drives the signed-in app through the profile's education tab with AppRun, and checks both what
 * the screens show and what the backend store holds for the member afterwards. The first test
 * adds, edits and deletes an education in one run, so each step depends on the one before: the
 * edit and the delete find their entries by the text that is shown, and the final count holds only
 * because one entry was added and that same one removed. The other two tests sign in as a member
 * with no education and reach an empty form through the fallback's add button.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.education.createEditEducation.CreateEditEducationActivity;
import com.elrelio.phoenix.android.modules.education.displayEducationInfo.DisplayEducationInfoActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One's educations, from the profile's education tab: one added, one edited, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class EducationsEditTest {

    /** On a phone's screen: the form scrolls to its dates, Save, Back and Delete. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void educationsAddedEditedAndDeletedShowOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Education");
            // Added.
            run.clickNear("Lyon School of Management", R.id.add_button).awaitScreen(CreateEditEducationActivity.class);
            // A freshly opened form shows no load error.
            assertFalse(run.current.findViewById(R.id.elrelio_error).isShown());
            // A new education has nothing to delete (the edit screen below offers it).
            assertFalse(run.current.findViewById(R.id.delete_education).isShown());
            run.type(R.id.edit_education_school, "Grenoble Institute of Engineering")
                    .type(R.id.edit_education_city, "Grenoble")
                    .type(R.id.edit_education_diploma, "Bachelor")
                    .type(R.id.edit_education_speciality, "Electronics");
            // On the 360 by 640 dp screen set by @Config, each of these controls must be
            // reachable; the assertion message is the id's resource entry name, so a failure names
            // the control that could not be reached.
            for (int id : new int[]{R.id.edit_education_start_school, R.id.edit_education_still_in, R.id.edit_education_end_school, R.id.edit_education_add, R.id.edit_education_back}) {
                assertTrue(run.current.getResources().getResourceEntryName(id), run.reach(run.current.findViewById(id)));
            }
            run.click(R.id.edit_education_start_school);
            // Months are passed counting from zero, as in ExperiencesEditTest where month 11 takes
            // day 31, so this is 1 September 2004 and the end picked below is 30 June 2007.
            Dialogs.pickDate(run, 2004, 8, 1);
            run.click(R.id.edit_education_end_school);
            Dialogs.pickDate(run, 2007, 5, 30);
            run.click(R.id.edit_education_add);
            run.back().awaitScreen(ProfileActivity.class);
            // The quotes around the value make the match a whole JSON string rather than part of a
            // longer one; the printed array is the failure message, so it shows what was actually
            // saved.
            assertTrue(educations().toString(), educations().toString().contains("\"Electronics\""));
            run.scrollTo("Bachelor, Electronics");
            // Edited, from its own screen.
            run.scrollTo("Master, Management of information systems");
            // The Master entry must already exist for this member; the edit is reached through its
            // display screen, and back returns there.
            run.clickText("Master, Management of information systems").awaitScreen(DisplayEducationInfoActivity.class);
            run.click(R.id.display_education_edit).awaitScreen(CreateEditEducationActivity.class);
            run.type(R.id.edit_education_diploma, "MBA").click(R.id.edit_education_add);
            // After saving, back lands on the display screen, which must show the new diploma, so
            // it shows the edited entry rather than its old values.
            run.back().awaitScreen(DisplayEducationInfoActivity.class).text("MBA, Management of information systems");
            run.click(R.id.display_education_back);
            run.back().awaitScreen(ProfileActivity.class).scrollTo("MBA, Management of information systems");
            // Deleted, from its edit screen.
            run.scrollTo("Bachelor, Electronics");
            run.clickText("Bachelor, Electronics").awaitScreen(DisplayEducationInfoActivity.class);
            run.click(R.id.display_education_edit).awaitScreen(CreateEditEducationActivity.class);
            // Unlike the new form at the start, an existing entry's edit form offers Delete, and
            // Delete must be reachable on the small screen.
            assertTrue(run.reach(run.current.findViewById(R.id.delete_education)));
            run.click(R.id.delete_education);
            // Delete opens a confirmation dialog, which Dialogs.confirm accepts.
            Dialogs.confirm(run);
            run.back().awaitScreen(DisplayEducationInfoActivity.class);
            run.back().awaitScreen(ProfileActivity.class).gone("Bachelor, Electronics");
            JsonArray educations = educations();
            // One entry remains: the added one is gone and the edited one, now MBA, is kept. This
            // equals the member's starting count, since one entry was added and the same one
            // removed.
            assertEquals(educations.toString(), 1, educations.size());
            assertTrue(educations.toString(), educations.toString().contains("\"MBA\""));
        }
    }

    @Test
    public void aMemberWithNoEducationIsAskedToAddOne() {
        try (AppRun run = new AppRun().signInToHome("carol.petit@example.com", "Carol-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Education");
            assertEquals("You have not added any education yet.", run.await(TextView.class, v -> v.getId() == R.id.education_fallback_header && v.isShown()).getText().toString());
            run.click(R.id.education_fallback_add_education).awaitScreen(CreateEditEducationActivity.class);
            // Still studying there: no end date is asked for.
            run.click(R.id.edit_education_still_in);
            // Checking still studying hides the end date field.
            assertFalse(run.current.findViewById(R.id.edit_education_end_school).isShown());
        }
    }

    /** Save stands under the dates, and a refused Save says what is missing. */
    @Test
    public void saveStandsUnderTheDatesAndARefusalSaysWhatIsMissing() {
        try (AppRun run = new AppRun().signInToHome("carol.petit@example.com", "Carol-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Education");
            run.click(R.id.education_fallback_add_education).awaitScreen(CreateEditEducationActivity.class);
            // getLocationInWindow fills x and then y, so index 1 compares vertical positions; a
            // larger y means lower on the screen.
            int[] save = new int[2], end = new int[2];
            run.current.findViewById(R.id.edit_education_add).getLocationInWindow(save);
            run.current.findViewById(R.id.edit_education_end_school).getLocationInWindow(end);
            assertTrue(save[1] > end[1]);
            run.click(R.id.edit_education_add);
            // Saving the empty form must show each of these four errors with some text; await
            // waits until each one is shown.
            for (int id : new int[]{R.id.edit_education_school_error, R.id.edit_education_city_error, R.id.date_start_empty_error, R.id.date_end_empty_error}) {
                assertFalse(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString().isEmpty());
            }
        }
    }

    private static JsonArray educations() {
        // Reads member m-alice's education array straight from the backend store, and is called
        // again after each change, so it reflects the latest save.
        return Backend.store().member("m-alice").getAsJsonArray("educations");
    }
}
