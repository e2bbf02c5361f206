/*
 * Covers the sign-in path with a LegacyRun. A fresh launch lands on the landing activity, its
 * login button opens the login activity, and correct credentials reach the home activity showing
 * the member's name. A wrong password must keep the login activity current with the authentication
 * error shown. A third case builds a LoginRequest directly and checks where the credentials
 * travel, without sending it.
 */
package com.elrelio.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.LandingActivity;
import com.elrelio.android.ui.phone.LoginActivity;
import com.elrelio.core.network.login.LoginRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The start shows the landing screen to a new user; signing in from it, and a wrong password refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newUserSeesLandingAndSignsIn() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            // Comparing exact classes rather than using instanceof also rules out a subclass of
            // the expected screen.
            assertEquals(LandingActivity.class, run.current.getClass());
            run.click(R.id.landing_login_button);
            assertEquals(LoginActivity.class, run.current.getClass());
            run.type(R.id.login_email_editText, "alice.martin@example.com");
            run.type(R.id.login_password_editText, "Alice-2024!");
            run.click(R.id.login_button);
            run.await(android.view.View.class, v -> run.current instanceof HomeActivity);
            run.text("Alice");
        }
    }

    @Test
    public void wrongPasswordIsRefused() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            run.click(R.id.landing_login_button);
            run.type(R.id.login_email_editText, "alice.martin@example.com");
            run.type(R.id.login_password_editText, "wrong-password");
            run.click(R.id.login_button);
            run.text(run.current.getString(R.string.login_error_auth));
            assertTrue(run.current instanceof LoginActivity);
        }
    }

    @Test
    public void signInSendsTheCredentialsInTheBodyNotTheAddress() throws Exception {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            // The listener does nothing and the last argument is null, since the test only reads
            // the request's URL and body and never queues it.
            LoginRequest request = new LoginRequest(run.current, "alice.martin@example.com", "Alice-2024!", "login", response -> { }, null);
            // The address must not appear anywhere in the URL, while the body decoded as UTF-8
            // must contain it whole.
            assertFalse(request.getUrl().contains("alice.martin"));
            assertTrue(new String(request.getBody(), StandardCharsets.UTF_8).contains("alice.martin@example.com"));
        }
    }
}
