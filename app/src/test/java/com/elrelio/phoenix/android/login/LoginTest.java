/*
 * Tests sign-in from the app's start under Robolectric: the right password leads through the
 * post-login intro to home, and a wrong one stays on the login screen. One test rebuilds the intro
 * as the system does on a configuration change. Another edits the seeded member's email in the
 * store before signing in, to check that a '+' survives the request.
 */
package com.elrelio.phoenix.android.login;

import static org.junit.Assert.assertEquals;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Signing in from the app's start, through the first-launch and welcome screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void theRightPasswordOpensThePostLoginIntroThenHome() {
        try (AppRun run = new AppRun().signIn("alice.martin@example.com", "Alice-2024!")) {
            // The intro comes first after a successful sign-in, before home.
            assertEquals(FirstLoggedInActivity.class, run.current.getClass());
            run.text("Welcome aboard");
            run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
            assertEquals(HomeActivity.class, run.current.getClass());
            // Alice's contact suggestions, from the backend's members
            run.text("Carol Petit");
        }
    }

    /** The post-login intro turned (its pages rebuilt by the system) still leads home. */
    @Test
    public void theTurnedPostLoginIntroStillLeadsHome() {
        try (AppRun run = new AppRun().signIn("alice.martin@example.com", "Alice-2024!")) {
            // Builds a fresh controller from the current intro's intent, so the rebuilt screen
            // gets the same extras.
            ActivityController<FirstLoggedInActivity> intro = Robolectric.buildActivity(FirstLoggedInActivity.class, run.current.getIntent());
            run.show(intro);
            intro.recreate();
            // recreate makes a new activity instance, so run.current has to point at it for the
            // clicks below to reach it.
            run.current = intro.get();
            run.settle().text("Welcome aboard");
            run.click(R.id.nextButton).click(R.id.nextButton).click(R.id.nextButton);
            assertEquals(HomeActivity.class, run.current.getClass());
        }
    }

    /** A '+' in the email reaches the backend as typed, not as a space. */
    @Test
    public void anEmailWithAPlusSignSignsIn() {
        Backend.start();
        // The email is changed before signing in. In form URL encoding an unescaped '+' reads as a
        // space, which would not match this stored address.
        Backend.store().member("m-alice").addProperty("email", "alice+jobs@example.com");
        try (AppRun run = new AppRun().signIn("alice+jobs@example.com", "Alice-2024!")) {
            assertEquals(FirstLoggedInActivity.class, run.current.getClass());
        }
    }

    @Test
    public void aWrongPasswordShowsTheLoginError() {
        try (AppRun run = new AppRun().signIn("alice.martin@example.com", "wrong-password")) {
            // A rejected sign-in leaves the login screen current.
            assertEquals(LoginActivity.class, run.current.getClass());
            run.text("Wrong email or password.");
        }
    }
}
