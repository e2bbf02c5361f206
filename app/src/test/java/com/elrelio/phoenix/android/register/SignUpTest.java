package com.elrelio.phoenix.android.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sign-up steps, from the welcome screen to the app signed in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private static final String EMAIL = "nina.roux@example.com";

    @Test
    public void theStepsCreateTheAccountOnTheBackendAndSignIn() {
        try (AppRun run = new AppRun()) {
            Activity register = toSituationStep(run, 1992, "6 77 88 99 00");

            // Looking for a job: the area of work comes from the list of areas of work.
            run.click(R.id.register_situation_looking_for).click(R.id.register_working_at_function_input);
            assertEquals(ActivityDepartmentActivity.class, run.current.getClass());
            run.clickText("Operations");
            run.back();
            run.text("Operations");
            run.click(R.id.register_user_situation_working_at_button_next);

            // The account is on the backend, and the app is signed in with it.
            JsonObject member = Backend.store().memberByEmail(EMAIL);
            assertNotNull(member);
            assertEquals("Nina", member.get("firstName").getAsString());
            assertEquals("Roux", member.get("lastName").getAsString());
            assertEquals(4, member.get("departmentId").getAsInt());
            assertEquals(FirstLoggedInActivity.class, run.current.getClass());
            run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
            assertEquals(HomeActivity.class, run.current.getClass());
            // The new member's own profile, as the backend holds it.
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.text("Nina Roux");
        }
    }

    /** Looking for a job with none chosen: the step, which asks for an area of work, says what is missing, and no account is made. */
    @Test
    public void lookingForAJobWithNoneChosenSaysWhatIsMissing() {
        try (AppRun run = new AppRun()) {
            toSituationStep(run, 1992, "6 77 88 99 03");
            run.click(R.id.register_situation_looking_for);
            assertEquals("Area of work you are looking for", run.await(TextView.class, v -> v.getId() == R.id.register_working_at_function_input).getHint().toString());
            run.click(R.id.register_user_situation_working_at_button_next);
            assertEquals("Please choose the area of work you are looking for",
                    run.await(TextView.class, v -> v.getId() == R.id.register_working_at_function_error && v.isShown()).getText().toString());
            assertNull(Backend.store().memberByEmail(EMAIL));
        }
    }

    @Test
    public void anUnderAgeBirthdayATakenPhoneAndAWrongCodeAreRefused() {
        try (AppRun run = new AppRun()) {
            toNameStep(run);
            pickBirthday(run, Calendar.getInstance().get(Calendar.YEAR) - 15);
            run.text("Birthday is not valid");
            // Refused, the birthday stays unset: the step does not go on without one.
            run.type(R.id.text_input_edit_location, "Nantes, France").click(R.id.register_user_info_button_next);
            run.text("Birthday is not valid");
            pickBirthday(run, 1992);
            run.gone("Birthday is not valid");
            run.click(R.id.register_user_info_button_next);
            toFrance(run);
            // The email check answered no bypass: the phone field starts empty.
            assertEquals("", run.await(TextView.class, v -> v.getId() == R.id.register_user_validation_phone_number).getText().toString());

            // Alice's number: the backend says it is taken.
            run.type(R.id.register_user_validation_phone_number, "6 12 34 56 78")
                    .click(R.id.register_user_validation_phone_button_next);
            run.text("Phone is already used");
            run.type(R.id.register_user_validation_phone_number, "6 77 88 99 00")
                    .click(R.id.register_user_validation_phone_button_next);

            // A code other than the SMS's is refused; the step stays.
            String wrong = "1234".equals(smsCode("677889900")) ? "4321" : "1234";
            run.type(R.id.register_user_verification_code, wrong).click(R.id.register_user_verification_code_button_next);
            run.text("This code is not valid.");
            run.text("sent a 4-digit code by SMS to 06 77 88 99 00");
            assertNull(Backend.store().memberByEmail(EMAIL));
        }
    }

    /** The names step refuses an empty city and says so. */
    @Test
    public void anEmptyCityIsRefusedWithItsReason() {
        try (AppRun run = new AppRun()) {
            toNameStep(run);
            pickBirthday(run, 1992);
            run.click(R.id.register_user_info_button_next).text("City is required");
        }
    }

    @Test
    public void workingAtACompanyTheExperienceIsKeptWithTheAccount() {
        try (AppRun run = new AppRun()) {
            Activity register = toSituationStep(run, 1990, "6 77 88 99 01");

            // In post: the position and company typed, the start from the date picker, the
            // occupation and sector from their lists.
            run.click(R.id.register_situation_working_at);
            // Nothing filled in: each field's error says what is missing.
            run.click(R.id.register_user_situation_working_at_button_next);
            for (int id : new int[]{R.id.register_working_at_function_error, R.id.register_working_at_enterprise_error, R.id.register_working_at_date_error,
                    R.id.register_working_at_sector_error, R.id.register_working_at_occupation_error}) {
                assertFalse(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString().isEmpty());
            }
            run.type(R.id.register_working_at_function_input, "Product designer")
                    .type(R.id.register_working_at_enterprise_input, "Kestrel Logistics")
                    .click(R.id.register_working_at_date_input);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2021, 2, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle().click(R.id.register_working_at_occupation_input);
            run.clickText("Product").click(R.id.back_button).back();
            run.click(R.id.register_working_at_sector_input);
            run.clickText("Logistics").click(R.id.back_button).back();
            run.click(R.id.register_user_situation_working_at_button_next);

            // The account holds the experience, and the app is signed in with it.
            JsonObject experience = Backend.store().memberByEmail(EMAIL).getAsJsonArray("experiences").get(0).getAsJsonObject();
            assertEquals("Product designer", experience.get("title").getAsString());
            assertEquals("Kestrel Logistics", experience.getAsJsonObject("company").get("name").getAsString());
            assertEquals(3, experience.get("beginMonth").getAsInt());
            assertEquals(2021, experience.get("beginYear").getAsInt());
            assertEquals("Product", experience.get("occupationLabel").getAsString());
            assertEquals("Logistics", experience.get("sectorLabel").getAsString());
            run.awaitScreen(FirstLoggedInActivity.class);
        }
    }

    @Test
    public void aStudentsSchoolShowsOnTheNewProfile() {
        try (AppRun run = new AppRun()) {
            toSituationStep(run, 2004, "6 77 88 99 02");
            // Each choice says what it is.
            for (int id : new int[]{R.id.register_situation_description, R.id.register_situation_working_at,
                    R.id.register_situation_looking_for, R.id.register_situation_student, R.id.register_situation_entrepreneur}) {
                assertFalse(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString().isEmpty());
            }
            // Nothing filled in: each field's error says what is missing.
            run.click(R.id.register_situation_student).click(R.id.register_user_situation_student_button_next);
            for (int id : new int[]{R.id.register_student_formation_error, R.id.register_student_date_error, R.id.register_student_city_error}) {
                assertFalse(run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString().isEmpty());
            }
            // Each hint asks for what is stored: the school's name and the start of the studies.
            assertEquals("Your school", run.await(TextView.class, v -> v.getId() == R.id.register_student_formation_input).getHint().toString());
            assertEquals("Start of your studies", run.await(TextView.class, v -> v.getId() == R.id.register_student_date_input).getHint().toString());
            run.type(R.id.register_student_formation_input, "Nantes School of Design")
                    .type(R.id.register_student_city_input, "Nantes")
                    .click(R.id.register_student_date_input);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2022, 8, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle().click(R.id.register_user_situation_student_button_next).awaitScreen(FirstLoggedInActivity.class);
            run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Education");
            run.scrollTo("Nantes School of Design");
        }
    }

    /** A student's start in the future is refused with words about the date, school typed or not; the missing school keeps its own. */
    @Test
    public void aStudentsFutureStartIsRefusedWithWordsAboutTheDate() {
        try (AppRun run = new AppRun()) {
            toSituationStep(run, 2004, "6 77 88 99 04");
            run.click(R.id.register_situation_student).type(R.id.register_student_city_input, "Nantes")
                    .click(R.id.register_student_date_input);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 8, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle().click(R.id.register_user_situation_student_button_next);
            assertEquals("The start of your studies can't be in the future",
                    run.await(TextView.class, v -> v.getId() == R.id.register_student_date_error && v.isShown()).getText().toString());
            assertEquals("Please enter your school",
                    run.await(TextView.class, v -> v.getId() == R.id.register_student_formation_error && v.isShown()).getText().toString());
            // With the school typed, the future date still keeps the account from being made.
            run.type(R.id.register_student_formation_input, "Nantes School of Design").click(R.id.register_user_situation_student_button_next);
            assertEquals("The start of your studies can't be in the future",
                    run.await(TextView.class, v -> v.getId() == R.id.register_student_date_error && v.isShown()).getText().toString());
            assertNull(Backend.store().memberByEmail(EMAIL));
        }
    }

    /** On a 360x640 phone the phone step's and the situation steps' forms scroll above their Next button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theStepsFormsScrollAboveTheirNextButton() {
        try (AppRun run = new AppRun()) {
            toPhoneStep(run, 1992);
            formScrolls(run, R.id.register_user_validation_phone_number, R.id.register_user_validation_phone_button_next);
            pastPhoneStep(run, "6 77 88 99 03");
            run.click(R.id.register_situation_working_at);
            formScrolls(run, R.id.register_working_at_function_input, R.id.register_user_situation_working_at_button_next);
            run.click(R.id.register_user_info_back).click(R.id.register_situation_student);
            formScrolls(run, R.id.register_student_formation_input, R.id.register_user_situation_student_button_next);
        }
    }

    /** The form's field stands in a scroll view, and its Next button shows whole. */
    public static void formScrolls(AppRun run, int field, int next) {
        View view = run.await(View.class, v -> v.getId() == field && v.isShown());
        while (view.getParent() instanceof View && !(view instanceof ScrollView)) view = (View) view.getParent();
        assertTrue(view instanceof ScrollView);
        View button = run.await(View.class, v -> v.getId() == next && v.isShown());
        Rect shown = new Rect();
        assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
    }

    /** From a fresh install to the sign-up's names step, past its email and password step. */
    private static void toNameStep(AppRun run) {
        run.launch().click(R.id.start_button).click(R.id.main_sign_up)
                .type(R.id.text_input_edit_mail, EMAIL)
                .type(R.id.text_input_edit_password, "Secret-2025")
                .click(R.id.register_user_mail_button_next);
        run.type(R.id.text_input_edit_firstname, "Nina").type(R.id.text_input_edit_lastname, "Roux");
    }

    /**
     * On to the phone step with France chosen: names, a birthday in this year from the date
     * picker, and the city (the place picker of Google Play services is missing here: its field is
     * filled as the picker would fill it). Returns the registration screen.
     */
    private static Activity toPhoneStep(AppRun run, int birthYear) {
        toNameStep(run);
        pickBirthday(run, birthYear);
        run.type(R.id.text_input_edit_location, "Nantes, France").click(R.id.register_user_info_button_next);
        return toFrance(run);
    }

    /**
     * On to the situation step: the phone number, then the code of the SMS that the backend keeps
     * for it, as the SMS would carry it.
     */
    private static Activity toSituationStep(AppRun run, int birthYear, String phone) {
        Activity register = toPhoneStep(run, birthYear);
        pastPhoneStep(run, phone);
        return register;
    }

    /** The phone number, then the code of the SMS that the backend keeps for it, as the SMS would carry it. */
    private static void pastPhoneStep(AppRun run, String phone) {
        run.type(R.id.register_user_validation_phone_number, phone)
                .click(R.id.register_user_validation_phone_button_next);
        run.text("sent a 4-digit code by SMS to 0" + phone);
        String code = smsCode(phone.replace(" ", ""));
        assertNotNull("no SMS code for " + phone, code);
        run.type(R.id.register_user_verification_code, code).click(R.id.register_user_verification_code_button_next);
    }

    private static void pickBirthday(AppRun run, int year) {
        run.click(R.id.text_input_edit_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
    }

    /** France from the phone step's country list. */
    private static Activity toFrance(AppRun run) {
        Activity register = run.current;
        run.click(R.id.register_user_validation_phone_country_selector);
        assertEquals(CountrySelectorActivity.class, run.current.getClass());
        run.type(R.id.search_country, "France").clickText("France");
        run.back();
        run.text("+33");
        return register;
    }

    /** The code of the SMS that the backend keeps for this number, as the SMS would carry it. */
    private static String smsCode(String phone) {
        for (JsonElement sms : Backend.store().list("smsCodes")) {
            JsonObject o = sms.getAsJsonObject();
            if (phone.equals(o.get("phone").getAsString())) return o.get("code").getAsString();
        }
        return null;
    }
}
