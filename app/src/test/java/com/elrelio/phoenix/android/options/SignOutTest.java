package com.elrelio.phoenix.android.options;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing out from the settings, reached through the member's own profile. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signingOutReturnsToTheWelcomeScreenAndTheNextStartAsksToSignIn() {
        try (AppRun run = Settings.open("alice.martin@example.com", "Alice-2024!")) {
            // The last rows of the settings list are below the screen's fold.
            run.await(RecyclerView.class, v -> v.getId() == R.id.rv).scrollToPosition(9);
            run.settle().clickText("Log out").awaitScreen(WelcomeActivity.class);
            run.text("Sign in");

            // The account is gone from the device: the app's next start asks to sign in again.
            run.launch().awaitScreen(LoginActivity.class);
        }
    }
}
