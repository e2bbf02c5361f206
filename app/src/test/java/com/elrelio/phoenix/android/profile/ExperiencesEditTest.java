/*
 * Drives the profile's experience screens with AppRun as a signed-in member, and checks both the
 * screens shown and the experiences array in the backend store. The long test adds an experience,
 * picking its sector and occupation on their own selection screens, then edits another and deletes
 * the added one; each later step finds its entry by text that an earlier step left. Other tests
 * open an experience's display screen to tap the company line or to check the manager label and
 * logo, or open an empty form to check its field labels and the errors a refused Save shows. The
 * corner tap comes from OtherProfileTest and the drawing check from CompaniesTest.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.company.CompaniesTest;
import com.elrelio.phoenix.android.modules.company.companyPage.CompanyActivity;
import com.elrelio.phoenix.android.modules.experience.createEditExperience.CreateEditExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.displayExperience.DisplayExperienceActivity;
import com.elrelio.phoenix.android.modules.experience.occupationTypeSelection.OccupationTypeSelectionActivity;
import com.elrelio.phoenix.android.modules.experience.sectorSelection.SectorSelectionActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** One's experiences, from the profile's experiences tab: one added, one edited, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class ExperiencesEditTest {

    /** On one's experience, a tap on the company's line, beside its name, opens the company's page. */
    @Test
    public void theExperiencesCompanyLineOpensTheCompany() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).scrollTo("Business analyst");
            run.clickText("Business analyst").awaitScreen(DisplayExperienceActivity.class);
            // tapCorner touches 4 pixels in from the layout's lower left corner, and the company's
            // page must open from that point of the line.
            OtherProfileTest.tapCorner(run, run.current.findViewById(R.id.company_layout));
            run.awaitScreen(CompanyActivity.class);
        }
    }

    /** One's experience as a manager says so; its company, without a logo, shows the placeholder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aManagersExperienceSaysSo() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).scrollTo("Sep 2019 - Today");
            run.clickText("Sep 2019 - Today").awaitScreen(DisplayExperienceActivity.class);
            TextView manager = run.await(TextView.class, v -> v.getId() == R.id.manager && v.isShown());
            assertFalse(manager.getText().toString().isEmpty());
            // A nonzero result from CompaniesTest.drawnAtCentre on the shown logo is taken as the
            // placeholder being drawn; the NATIVE graphics mode on this test lets views really
            // render.
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.await(View.class, v -> v.getId() == R.id.logo && v.isShown())));
        }
    }

    /** On a phone's screen: the form scrolls to its dates, Save, Back and Delete. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void experiencesAddedEditedAndDeletedShowOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            // Added, its sector and occupation picked from their lists.
            run.clickNear("Sep 2019 - Today", R.id.add_button).awaitScreen(CreateEditExperienceActivity.class);
            // A freshly opened form shows no load error.
            assertFalse(run.current.findViewById(R.id.elrelio_error).isShown());
            // A new experience has nothing to delete; one still held asks for no end date.
            assertFalse(run.current.findViewById(R.id.delete_experience).isShown());
            // Turning still working on hides the end date, and turning it off again brings the
            // field back, which the date pick further down needs.
            run.click(R.id.edit_experience_still_working);
            assertFalse(run.current.findViewById(R.id.edit_experience_end_enterprise).isShown());
            run.click(R.id.edit_experience_still_working);
            run.type(R.id.edit_experience_function, "Product owner").type(R.id.edit_experience_enterprise, "Kestrel Logistics");
            // The sector is chosen on its own screen. back_button is clicked there, then
            // run.back() must land on the form again; the occupation type below goes the same way.
            run.click(R.id.edit_sector).awaitScreen(SectorSelectionActivity.class);
            run.clickText("Logistics").click(R.id.back_button);
            run.back().awaitScreen(CreateEditExperienceActivity.class);
            run.click(R.id.edit_occupation_type).awaitScreen(OccupationTypeSelectionActivity.class);
            run.clickText("Product").click(R.id.back_button);
            run.back().awaitScreen(CreateEditExperienceActivity.class);
            // On the 360 by 640 dp screen each control must be reachable; the resource entry name
            // in the message names the one that fails.
            for (int id : new int[]{R.id.edit_experience_start_enterprise, R.id.edit_experience_still_working, R.id.edit_experience_end_enterprise, R.id.edit_experience_add, R.id.edit_experience_back}) {
                assertTrue(run.current.getResources().getResourceEntryName(id), run.reach(run.current.findViewById(id)));
            }
            run.click(R.id.edit_experience_start_enterprise);
            // Months count from zero: month 11 with day 31 can only be December, so the dates run
            // from 1 January 2010 to 31 December 2012.
            Dialogs.pickDate(run, 2010, 0, 1);
            run.click(R.id.edit_experience_end_enterprise);
            Dialogs.pickDate(run, 2012, 11, 31);
            run.click(R.id.edit_experience_add);
            // Back from the form lands on the profile, which must list the new function.
            run.back().awaitScreen(ProfileActivity.class).scrollTo("Product owner");
            // While experiences are listed, the empty-list add button stays hidden.
            assertFalse(run.current.findViewById(R.id.experience_fallback_add_experience).isShown());
            // Edited, from its own screen.
            run.scrollTo("Business analyst");
            run.clickText("Business analyst").awaitScreen(DisplayExperienceActivity.class);
            run.click(R.id.display_experience_edit).awaitScreen(CreateEditExperienceActivity.class);
            run.type(R.id.edit_experience_function, "Senior business analyst").click(R.id.edit_experience_add);
            // Back after saving shows the display screen with the new function.
            run.back().awaitScreen(DisplayExperienceActivity.class).text("Senior business analyst");
            run.click(R.id.display_experience_back);
            run.back().awaitScreen(ProfileActivity.class).scrollTo("Senior business analyst");
            // Deleted, from its edit screen.
            run.scrollTo("Product owner");
            run.clickText("Product owner").awaitScreen(DisplayExperienceActivity.class);
            run.click(R.id.display_experience_edit).awaitScreen(CreateEditExperienceActivity.class);
            assertTrue(run.reach(run.current.findViewById(R.id.delete_experience)));
            run.click(R.id.delete_experience);
            Dialogs.confirm(run);
            run.back().awaitScreen(DisplayExperienceActivity.class);
            run.back().awaitScreen(ProfileActivity.class).gone("Product owner");
            // Two experiences remain, the same count the member started with, since one was added
            // and the same one deleted; the edited function must be among them.
            JsonArray experiences = Backend.store().member("m-alice").getAsJsonArray("experiences");
            assertEquals(experiences.toString(), 2, experiences.size());
            assertTrue(experiences.toString(), experiences.toString().contains("\"Senior business analyst\""));
        }
    }

    /** Each field of a new experience says what it is for, and a refused Save says what is missing. */
    @Test
    public void eachFieldSaysWhatItIsForAndARefusalWhatIsMissing() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickNear("Sep 2019 - Today", R.id.add_button).awaitScreen(CreateEditExperienceActivity.class);
            // Walks every focusable view of the new form in downward focus order.
            for (View view : run.current.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
                // Only a shown EditText needs a label; any other view gets a placeholder label, so
                // the null check passes for it.
                CharSequence label = view instanceof EditText && view.isShown() ? ((EditText) view).getHint() : "not a field";
                // An EditText without its own hint is labelled by the nearest TextInputLayout
                // above it; the loop stops at the first label found or when the parent is no
                // longer a View.
                for (ViewParent parent = view.getParent(); label == null && parent instanceof View; parent = parent.getParent()) {
                    if (parent instanceof TextInputLayout) label = ((TextInputLayout) parent).getHint();
                }
                // The view's string form is the failure message, so a failure names the unlabelled
                // field.
                assertNotNull(String.valueOf(view), label);
            }
            run.click(R.id.edit_experience_add);
            // Saving the empty form must show each of these six errors with text, including those
            // for both dates.
            for (int id : new int[]{R.id.edit_experience_function_error, R.id.edit_experience_enterprise_error, R.id.edit_experience_sector_error,
                    R.id.edit_experience_occupation_type_error, R.id.date_start_empty_error, R.id.date_end_empty_error}) {
                assertFalse(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString().isEmpty());
            }
        }
    }
}
