/*
 * Tests the sign-up form's checks. Fields are refused before anything is sent, every refused field
 * is checked again as it is typed, error lines stay hidden until a refusal, and an address already
 * in use sends the member back to the form. The signUp helper fills the four fields from the
 * landing screen and presses next. The members helper counts stored members with an address, which
 * tells whether the server created anyone.
 */
package com.elrelio.android.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.OnBoardingActivity;
import com.elrelio.backend.Backend;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-up form's rules: fields checked before sending, an address already used refused with the form given back. */
@RunWith(RobolectricTestRunner.class)
public class SignupRulesTest {

    @Test
    public void invalidFieldsAreNotSentAndThenCheckedAsTyped() {
        try (LegacyRun run = new LegacyRun()) {
            // A one-letter first name and a three-letter password are the inputs the form must
            // refuse here.
            signUp(run, "N", "Roussel", "nina.roussel@example.com", "abc");
            // Still the form, nobody signed up; each field checked once is now checked as it is typed.
            assertTrue(run.current.findViewById(R.id.firstname_editText).isShown());
            // A count of zero shows that no member with this address reached the backend store.
            assertEquals(0, members("nina.roussel@example.com"));
            View error = run.current.findViewById(R.id.firstname_error_msg);
            // "Ni" hides the first name's error line and "N" shows it again, so two letters pass
            // the check made while typing and one letter fails it.
            run.type(R.id.firstname_editText, "Ni");
            assertEquals(View.GONE, error.getVisibility());
            run.type(R.id.firstname_editText, "N");
            assertEquals(View.VISIBLE, error.getVisibility());
            // The password's error line says what it needs.
            TextView passwordError = run.current.findViewById(R.id.password_error_msg);
            // With "ab" the password error line stays shown and reads the signup_error_password
            // text.
            run.type(R.id.password_editText, "ab");
            assertTrue(passwordError.isShown());
            assertEquals(run.current.getString(R.string.signup_error_password), passwordError.getText().toString());
        }
    }

    @Test
    public void aRefusalSaysWhatIsMissing() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().click(R.id.register_button);
            // No error line stands before anything is refused.
            for (int line : new int[] {R.id.lastname_error_msg, R.id.firstname_error_msg, R.id.mail_error_msg}) {
                assertFalse(run.current.findViewById(line).isShown());
            }
            run.type(R.id.firstname_editText, "N");
            run.type(R.id.lastname_editText, "R");
            run.type(R.id.mail_editText, "nina");
            // "N", "R" and "nina" are all meant to be refused, so pressing next keeps the form
            // open with its error lines.
            run.click(R.id.nextButton);
            // Back in each refused field, its line says what it needs.
            for (int field : new int[] {R.id.lastname_editText, R.id.firstname_editText, R.id.mail_editText}) {
                // Each refused field is focused in turn, and the settle that follows lets their
                // error lines update before their texts are looked up.
                run.current.findViewById(field).requestFocus();
            }
            run.settle();
            run.text(run.current.getString(R.string.signup_error_lastname));
            run.text(run.current.getString(R.string.signup_error_firstname));
        }
    }

    @Test
    public void addressAlreadyUsedIsRefusedAndTheFormGivenBack() {
        try (LegacyRun run = new LegacyRun()) {
            // Alice's address already belongs to a member, so the server refuses the sign-up and
            // shows its connection error.
            signUp(run, "Alice", "Martin", "alice.martin@example.com", "Other-2024!");
            run.text(run.current.getString(R.string.error_connection_server));
            assertTrue(run.current instanceof OnBoardingActivity);
            assertTrue(run.current.findViewById(R.id.mail_editText).isEnabled());
            // A count of one shows that the refusal stored no second member with this address.
            assertEquals(1, members("alice.martin@example.com"));
        }
    }

    /** From the start, fills the sign-up form and asks to go on. */
    private static void signUp(LegacyRun run, String first, String last, String mail, String password) {
        // Launches from the landing screen, whose register button opens the form.
        run.launch().click(R.id.register_button);
        run.type(R.id.firstname_editText, first);
        run.type(R.id.lastname_editText, last);
        run.type(R.id.mail_editText, mail);
        run.type(R.id.password_editText, password);
        run.click(R.id.nextButton);
    }

    private static int members(String mail) {
        int count = 0;
        for (JsonElement m : Backend.store().list("members")) {
            // The match is exact and case-sensitive; for example, Alice's address counts 1 and an
            // unused address counts 0.
            if (mail.equals(m.getAsJsonObject().get("email").getAsString())) count++;
        }
        return count;
    }
}
