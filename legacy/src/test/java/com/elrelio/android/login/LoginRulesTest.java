/*
 * Drives the sign-in screen twice through a LegacyRun. In the first case, a malformed address is
 * refused, then a wrong password, and a correct retry reaches the home activity. In the second,
 * the backend is stopped so the request cannot reach it. Each check reads a string resource or a
 * widget's enabled state from run.current, the activity on screen.
 */
package com.elrelio.android.login;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.LoginActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in form's rules: what it refuses before asking, and that the form comes back after each refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void malformedAddressRefusedThenARefusedPasswordCorrected() {
        try (LegacyRun run = new LegacyRun()) {
            // The address has nothing after the at sign, and the expected refusal is the
            // empty-field message, not an authentication error.
            run.launch().click(R.id.landing_login_button);
            run.type(R.id.login_email_editText, "alice.martin@");
            run.type(R.id.login_password_editText, "Alice-2024!");
            run.click(R.id.login_button);
            run.text(run.current.getString(R.string.message_field_empty));
            // The address is well formed this time, but the password differs from the one the
            // success cases use, so the refusal must come from authentication.
            run.type(R.id.login_email_editText, "alice.martin@example.com");
            run.type(R.id.login_password_editText, "Alice-2023!");
            run.click(R.id.login_button);
            run.text(run.current.getString(R.string.login_error_auth));
            // The form is given back for another try, which signs her in.
            assertTrue(run.current.findViewById(R.id.login_button).isEnabled());
            assertTrue(run.current.findViewById(R.id.login_password_editText).isEnabled());
            run.type(R.id.login_password_editText, "Alice-2024!");
            run.click(R.id.login_button);
            // The predicate ignores its view and only checks run.current, so the wait ends once
            // the home activity is current.
            run.await(View.class, v -> run.current instanceof HomeActivity);
        }
    }

    @Test
    public void unreachableServerReportedAndTheFormGivenBack() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().click(R.id.landing_login_button);
            // The backend is stopped only after the login screen is up, so it is the sign-in
            // request that finds no server.
            Backend.stop();
            run.type(R.id.login_email_editText, "alice.martin@example.com");
            run.type(R.id.login_password_editText, "Alice-2024!");
            run.click(R.id.login_button);
            run.text(run.current.getString(R.string.error_no_connection_login));
            // Staying on the login activity with an enabled button means the failure leaves the
            // form usable for another try.
            assertTrue(run.current instanceof LoginActivity);
            assertTrue(run.current.findViewById(R.id.login_button).isEnabled());
        }
    }
}
