/*
 * Tests the splash screen as an entry point for links and its presenter's reconnect handling. The
 * open helper resolves a link through the package manager, as a browsable VIEW intent would be
 * resolved. It checks that the manifest picks the splash activity and builds it under AppRun with
 * that intent. Each link case then waits for the screen the link leads to and checks its text or
 * the home pager's page. The second test gives the presenter an account use case that only counts
 * its runs. It posts offline and online events on the shared InternetRxBus singleton around each
 * sign-in error.
 */
package com.elrelio.phoenix.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.domain.bean.AccountBean;
import com.elrelio.phoenix.android.domain.bean.ConnectionBean;
import com.elrelio.phoenix.android.domain.bus.InternetRxBus;
import com.elrelio.phoenix.android.domain.event.InternetEvent;
import com.elrelio.phoenix.android.domain.usecase.account.GetAccountUseCase;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.splash.SplashActivity;
import com.elrelio.phoenix.android.modules.splash.SplashPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.ResourceObserver;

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
            // A pending network link lands on home's page 3, a jobs link on page 1, and any other
            // network path on page 0.
            assertEquals(3, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            open(run, "elrelio://jobs").awaitScreen(HomeActivity.class);
            assertEquals(1, ((HomeActivity) run.current).mViewPager.getCurrentItem());

            // A network link to another path opens home on its first page; an unknown place is no link of the app's.
            open(run, "elrelio://network/contacts").awaitScreen(HomeActivity.class);
            assertEquals(0, ((HomeActivity) run.current).mViewPager.getCurrentItem());
            // With no filter matching, resolve returns null, so this link is checked directly
            // instead of through open, whose assertion would fail.
            assertNull(resolve("elrelio://nowhere"));
        }
    }

    /** Offline at the start, twice: each return of the connection retries the sign-in. */
    @Test
    public void eachReturnOfTheConnectionRetriesTheSignIn() {
        // A one-element array lets the anonymous subclass change the count it captures.
        int[] retries = {0};
        // execute only counts, so a retry makes no account request.
        GetAccountUseCase account = new GetAccountUseCase(null, null) {
            @Override
            public void execute(ResourceObserver<AccountBean> observer) {
                retries[0]++;
            }
        };
        SplashPresenter presenter = new SplashPresenter(null, account, null, null, null, null, null, null, null, null, null,
                null, null, null, null, new CompositeDisposable(), null);
        // After round i the count must be exactly i. A second round leaving it at 1 means a retry
        // was missed, and 3 or more means a reconnect ran more than one retry.
        for (int i = 1; i <= 2; i++) {
            InternetRxBus.getInstance().post(new InternetEvent(new ConnectionBean(false, 0), false));
            presenter.onLogInError(7);
            // Only this event, posted after the error, may trigger the retry that the assertion
            // below expects.
            InternetRxBus.getInstance().post(new InternetEvent(new ConnectionBean(true, 0), false));
            assertEquals(i, retries[0]);
        }
    }

    /** Opens the link as a device does: the manifest's filters pick the screen. */
    private static AppRun open(AppRun run, String link) {
        ResolveInfo found = resolve(link);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
        // The explicit class name sends the intent straight to the component that resolve picked.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(found.activityInfo.packageName, found.activityInfo.name);
        return run.show(Robolectric.buildActivity(SplashActivity.class, intent));
    }

    private static ResolveInfo resolve(String link) {
        // BROWSABLE restricts resolution to filters that accept links from outside the app.
        // MATCH_DEFAULT_ONLY also requires the filter to declare the DEFAULT category.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
