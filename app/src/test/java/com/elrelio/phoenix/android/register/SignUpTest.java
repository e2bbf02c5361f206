package com.elrelio.phoenix.android.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.register.countrySelector.CountrySelectorActivity;
import com.elrelio.phoenix.android.modules.register.activityArea.ActivityDepartmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sign-up steps, from the welcome screen to the app signed in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static final String EMAIL = "nina.roux@example.com";

    @Test
    public void theStepsCreateTheAccountOnTheBackendAndSignIn() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            run.type(R.id.text_input_edit_mail, EMAIL)
                    .type(R.id.text_input_edit_password, "Secret-2025")
                    .click(R.id.register_user_mail_button_next);

            // Names, a birthday from the date picker, and the city (the place picker of Google
            // Play services is missing here: its field is filled as the picker would fill it).
            run.type(R.id.text_input_edit_firstname, "Nina").type(R.id.text_input_edit_lastname, "Roux").click(R.id.text_input_edit_birthday);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(1992, 4, 12);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.type(R.id.text_input_edit_location, "Nantes, France").click(R.id.register_user_info_button_next);

            // The phone step: France from the country list, the number, then the code of the SMS
            // that the backend keeps.
            Activity register = run.current;
            run.click(R.id.register_user_validation_phone_country_selector);
            assertEquals(CountrySelectorActivity.class, run.current.getClass());
            run.type(R.id.search_country, "France").clickText("France");
            run.backTo(register);
            run.text("+33");
            run.type(R.id.register_user_validation_phone_number, "6 77 88 99 00")
                    .click(R.id.register_user_validation_phone_button_next);
            String code = null;
            for (JsonElement sms : Backend.store().list("smsCodes")) {
                JsonObject o = sms.getAsJsonObject();
                if ("677889900".equals(o.get("phone").getAsString())) code = o.get("code").getAsString();
            }
            assertNotNull("no SMS code for the number", code);
            run.text("sent a 4-digit code by SMS to 06 77 88 99 00");
            run.type(R.id.register_user_verification_code, code).click(R.id.register_user_verification_code_button_next);

            // Looking for a job: the department comes from the department list.
            run.click(R.id.register_situation_looking_for).click(R.id.register_working_at_function_input);
            assertEquals(ActivityDepartmentActivity.class, run.current.getClass());
            run.clickText("Isere");
            run.backTo(register);
            run.text("Isere");
            run.click(R.id.register_user_situation_working_at_button_next);

            // The account is on the backend, and the app is signed in with it.
            JsonObject member = Backend.store().memberByEmail(EMAIL);
            assertNotNull(member);
            assertEquals("Nina", member.get("firstName").getAsString());
            assertEquals("Roux", member.get("lastName").getAsString());
            assertEquals(38, member.get("departmentId").getAsInt());
            assertEquals(FirstLoggedInActivity.class, run.current.getClass());
            run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
            assertEquals(HomeActivity.class, run.current.getClass());
            // The new member's own profile, as the backend holds it.
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.text("Nina Roux");
        }
    }
}
