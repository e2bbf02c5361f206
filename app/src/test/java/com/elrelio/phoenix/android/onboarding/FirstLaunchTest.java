/*
 * A fresh launch under Robolectric must land on the first-launch screen, and its Start button must
 * lead to the welcome screen, which offers both sign-in and account creation.
 */
package com.elrelio.phoenix.android.onboarding;

import static org.junit.Assert.assertEquals;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.onboarding.firstLaunch.FirstLaunchActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fresh install: the splash screen, the first-launch screen, then the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void aFirstLaunchShowsTheFirstLaunchScreenThenTheWelcomeScreen() {
        try (AppRun run = new AppRun().launch()) {
            assertEquals(FirstLaunchActivity.class, run.current.getClass());
            run.text("Start");
            // The Start label is checked before the tap, then the welcome screen must be current
            // with both of its choices shown.
            run.click(R.id.start_button);
            assertEquals(WelcomeActivity.class, run.current.getClass());
            run.text("Sign in");
            run.text("Create an account");
        }
    }
}
