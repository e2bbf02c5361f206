package com.elrelio.phoenix.android.splash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started again by a link (as a push notification opens it), once signed in: the link's screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SplashLinksTest {

    @Test
    public void eachLinkOpensItsScreen() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            open(run, "app://profile?id=m-bob").awaitScreen(ProfileActivity.class);
            run.text("Bob Durand");

            open(run, "app://profile/my").awaitScreen(ProfileActivity.class);
            run.text("Alice Martin");

            open(run, "app://network/dcr/pending").awaitScreen(HomeActivity.class);
            assertEquals(3, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            open(run, "app://jobs").awaitScreen(HomeActivity.class);
            assertEquals(1, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            // A network link to another path, and an unknown place, open home on its first page.
            open(run, "app://network/contacts").awaitScreen(HomeActivity.class);
            assertEquals(0, ((HomeActivity) run.current).mViewPager.getCurrentItem());
            open(run, "app://nowhere").awaitScreen(HomeActivity.class);
            assertEquals(0, ((HomeActivity) run.current).mViewPager.getCurrentItem());
        }
    }

    private static AppRun open(AppRun run, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), SplashActivity.class);
        return run.show(Robolectric.buildActivity(SplashActivity.class, intent));
    }
}
