package com.elrelio.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.LandingActivity;
import com.elrelio.android.ui.phone.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start shows the landing screen to a new user; signing in from it, and a wrong password refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void newUserSeesLandingAndSignsIn() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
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
}
