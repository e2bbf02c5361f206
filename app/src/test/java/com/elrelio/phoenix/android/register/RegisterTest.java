/*
 * Each test opens sign-up from the welcome screen through the start button and main_sign_up, then
 * checks the first step. The checks cover an empty email refused with its message while the screen
 * stays, the password rules shown as a password is typed, and, on a 360x640dp screen, the form
 * scrolling above Next and the back link fitting on one line.
 */
package com.elrelio.phoenix.android.register;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Signing up from the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void anEmptyEmailIsRefusedByTheFirstStep() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            assertEquals(RegisterActivity.class, run.current.getClass());
            // Only the password is typed, so the email field stays empty when Next is pressed.
            run.type(R.id.text_input_edit_password, "Secret-2025")
                    .click(R.id.register_user_mail_button_next);
            run.text("Email is required");
            // Still on RegisterActivity, so the refusal kept the step from moving on.
            assertEquals(RegisterActivity.class, run.current.getClass());
        }
    }

    @Test
    public void thePasswordRulesSayWhatTheyAsk() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            // "weak" has four characters and no upper-case letter, so both rules apply to it.
            run.type(R.id.text_input_edit_password, "weak");
            run.text("At least 8 characters");
            run.text("An upper-case letter");
        }
    }

    /** On a 360x640 phone the first step's form scrolls above its Next button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theFirstStepsFormScrollsAboveNext() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            SignUpTest.formScrolls(run, R.id.text_input_edit_password, R.id.register_user_mail_button_next);
        }
    }

    /** On a 360x640 phone the steps' back link shows its word on one line. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBackLinkShowsPreviousWhole() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_up)) {
            TextView back = run.text("Previous");
            // Native graphics mode gives real text layout, so a line count of one means the word
            // did not wrap.
            assertEquals(1, back.getLineCount());
        }
    }
}
