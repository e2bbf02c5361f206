package com.elrelio.phoenix.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
            open(run, "elrelio://profile?id=m-bob").awaitScreen(ProfileActivity.class);
            run.text("Bob Durand");

            open(run, "elrelio://profile/my").awaitScreen(ProfileActivity.class);
            run.text("Alice Martin");

            open(run, "elrelio://network/dcr/pending").awaitScreen(HomeActivity.class);
            assertEquals(3, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            open(run, "elrelio://jobs").awaitScreen(HomeActivity.class);
            assertEquals(1, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            // A network link to another path opens home on its first page; an unknown place is no link of the app's.
            open(run, "elrelio://network/contacts").awaitScreen(HomeActivity.class);
            assertEquals(0, ((HomeActivity) run.current).mViewPager.getCurrentItem());
            assertNull(resolve("elrelio://nowhere"));
        }
    }

    /** Opens the link as a device does: the manifest's filters pick the screen. */
    private static AppRun open(AppRun run, String link) {
        ResolveInfo found = resolve(link);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(found.activityInfo.packageName, found.activityInfo.name);
        return run.show(Robolectric.buildActivity(SplashActivity.class, intent));
    }

    private static ResolveInfo resolve(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
