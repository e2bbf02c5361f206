/*
 * Edits a member's main information on its own screen, reached from the profile's edit button, and
 * checks the result on the reloaded profile and in the member's record in the backend store. The
 * tests cover the headline and summary, a new last name with the location kept, another member's
 * account, the hidden premium tagline, the gender in its shown and stored forms, Save's place on a
 * small screen, and the error for an empty first name. Each test signs in fresh and opens the form
 * the same way.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.mainInformation.MainInformationActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One's main information (headline and summary), edited from the profile's header. */
@RunWith(RobolectricTestRunner.class)
public class MainInformationEditTest {

    @Test
    public void editedMainInformationShowsOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            // The form opens filled with the current headline and without a load error.
            run.text("Product manager at Norvel Systems");
            assertFalse(run.current.findViewById(R.id.elrelio_error).isShown());
            // The function field is stored as headline and the summary as description, as the
            // store checks below show.
            run.type(R.id.main_information_function, "Head of product at Norvel Systems");
            run.type(R.id.main_information_summary, "Building field apps with small, happy teams.");
            run.click(R.id.main_information_save);
            run.back().awaitScreen(ProfileActivity.class);
            run.text("Head of product at Norvel Systems");
            run.text("Building field apps with small, happy teams.");
            JsonObject me = Backend.store().member("m-alice");
            assertEquals("Head of product at Norvel Systems", me.get("headline").getAsString());
            assertEquals("Building field apps with small, happy teams.", me.get("description").getAsString());
            // A field that was not touched must come through the save unchanged.
            assertEquals("Alice", me.get("firstName").getAsString());
        }
    }

    /** A new last name is kept, and the location saved with it reads back whole: city and country. */
    @Test
    public void newLastNameAndLocationReadBackWhole() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            run.type(R.id.main_information_last_name, "Martin-Roux");
            run.click(R.id.main_information_save);
            run.back().awaitScreen(ProfileActivity.class);
            // The profile shows the full name and the location that was not edited; the reopened
            // form must show that location whole too.
            run.text("Alice Martin-Roux");
            run.text("Lyon, France");
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            run.text("Lyon, France");
        }
    }

    /** A member who never edited her birthday (every account has one) edits her main information. */
    @Test
    public void anotherMemberEditsHerMainInformation() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("emma.garnier@example.com", "Emma-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            run.text("UX designer at Norvel Systems");
            run.type(R.id.main_information_function, "Lead UX designer at Norvel Systems");
            run.click(R.id.main_information_save);
            run.back().awaitScreen(ProfileActivity.class);
            // Emma's record is m-emma; only her stored headline is checked.
            assertEquals("Lead UX designer at Norvel Systems", Backend.store().member("m-emma").get("headline").getAsString());
        }
    }

    /** A member without the premium tagline is not offered the tagline's free text. */
    @Test
    public void noFreeTaglineWithoutThePremiumOne() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class).text("Product manager at Norvel Systems");
            // The premium tagline's free-text field stays hidden for this member.
            assertFalse(run.current.findViewById(R.id.main_information_premium_tagline).isShown());
        }
    }

    /** A man's main information says so, and saving it keeps it in the form the earlier version reads. */
    @Test
    public void aMansGenderShowsAndIsKeptOnSave() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("bob.durand@example.com", "Bob-2024!").click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class)
                    .click(R.id.profile_edition).awaitScreen(MainInformationActivity.class).text("Android developer at Norvel Systems");
            // The spinner shows the stored gender as the word Male, and saving without a change
            // must store the single letter M again.
            assertEquals("Male", ((Spinner) run.current.findViewById(R.id.main_information_sex)).getSelectedItem());
            run.click(R.id.main_information_save).back().awaitScreen(ProfileActivity.class);
            assertEquals("M", Backend.store().member("m-bob").get("gender").getAsString());
        }
    }

    /** On a phone no field stands under Save. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void noFieldStandsUnderSave() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            View save = run.current.findViewById(R.id.main_information_save);
            // On the 360 by 640 dp screen, Save must be reachable.
            assertTrue(run.reach(save));
            int[] under = new int[2], field = new int[2];
            // Save's window position is taken once, and its y at index 1 is compared with each
            // field's.
            save.getLocationInWindow(under);
            for (View view : save.getRootView().getFocusables(View.FOCUS_DOWN)) {
                view.getLocationInWindow(field);
                // Only EditText views are checked, and each must start above Save's top; other
                // focusables, such as buttons, may stand anywhere.
                assertTrue(String.valueOf(view), !(view instanceof EditText) || field[1] < under[1]);
            }
        }
    }

    /** A first name left empty: its own field, not the last name's, says what is missing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anEmptyFirstNameIsToldUnderIt() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.click(R.id.profile_edition).awaitScreen(MainInformationActivity.class);
            // Typing an empty string clears the first name before saving.
            run.type(R.id.main_information_first_name, "").click(R.id.main_information_save);
            View field = run.current.findViewById(R.id.main_information_first_name);
            while (!(field instanceof TextInputLayout) && field.getParent() instanceof View) field = (View) field.getParent();
            // The loop above climbs from the field to its enclosing TextInputLayout, stopping once
            // a parent is not a View; if no layout is found, the compared value is null and the
            // assertion fails.
            assertEquals("Saisissez un pr\u00e9nom", field instanceof TextInputLayout ? String.valueOf(((TextInputLayout) field).getError()) : null);
            // The last name's layout must carry no error, so the message appears under the first
            // name and not under the last name.
            assertNull(((TextInputLayout) run.current.findViewById(R.id.text_input_last_name)).getError());
        }
    }
}
