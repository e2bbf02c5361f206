/*
 * Walks one sign-in session through its failures. An unknown email gets its own message and does
 * not count as a wrong password. Then wrong passwords on a real email keep the sign-in screen
 * twice, and the third opens password recovery with that email filled in.
 */
package com.elrelio.phoenix.android.login;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Failed sign-ins: an unknown email is told apart, and the third wrong password leads to recovery. */
@RunWith(RobolectricTestRunner.class)
public class LoginRetriesTest {

    @Test
    public void anUnknownEmailIsToldApartAndTheThirdWrongPasswordOpensRecovery() {
        try (AppRun run = new AppRun().signIn("nobody@example.com", "Whatever-1")) {
            run.text("No account uses this email address.");

            // The unknown email did not count: two wrong passwords keep the sign-in screen.
            for (int i = 0; i < 2; i++) {
                // The email is typed in both rounds; with i = 0 and 1 the passwords are wrong-0
                // and wrong-1.
                run.type(R.id.text_input_edit_mail, "alice.martin@example.com")
                        .type(R.id.text_input_edit_password, "wrong-" + i)
                        .click(R.id.login_connect_button);
                run.text("Wrong email or password.");
                assertEquals(LoginActivity.class, run.current.getClass());
            }
            // The third wrong password, wrong-2. Only the password is typed, so the email field
            // keeps the address from the last round.
            run.type(R.id.text_input_edit_password, "wrong-2").click(R.id.login_connect_button);
            run.awaitScreen(PasswordRecoveryActivity.class);
            // The recovery screen's email field must hold the exact address the failed sign-ins
            // used.
            assertEquals("alice.martin@example.com",
                    run.await(TextView.class, v -> v.getId() == R.id.forgot_password_email).getText().toString());
        }
    }
}
