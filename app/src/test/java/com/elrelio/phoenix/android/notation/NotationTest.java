/*
 * Robolectric tests that walk the app-rating popup through signed-in runs of the app. Each test
 * clears the countdown's static instance, starts a countdown, either by relaunching to the home
 * screen or by calling launch directly, and then moves simulated time forward with run.later to
 * check exactly when NotationDialogFragment appears. The dialog helper finds a showing dialog of a
 * given type on the current screen. prefs and data read back the notation state that the answers
 * store in the settings file. One test posts background and foreground events on the application
 * event bus to pause and resume a running countdown.
 */
package com.elrelio.phoenix.android.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.dagger.modules.ApplicationModule;
import com.elrelio.phoenix.android.domain.bus.ApplicationEventBus;
import com.elrelio.phoenix.android.domain.repository.NotationRepository;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.notation.HelpDialogFragment;
import com.elrelio.phoenix.android.modules.notation.NotationDialogFragment;
import com.elrelio.phoenix.android.modules.notation.RateDialogFragment;
import com.elrelio.phoenix.android.utils.NotationPopupCountDownTimer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-rating popup: it shows when its countdown ends, and the member's answer is kept. */
@RunWith(RobolectricTestRunner.class)
public class NotationTest {

    @Test
    public void thePopupShowsWhenItsTimerEndsAndTheAnswerIsKept() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            // Asked before, and answered "give feedback" then: not waiting for later.
            prefs().edit().putString(NotationRepository.KEY_DATA_NOTATION,
                    "{\"need_to_ask_for_notation\":true,\"number_of_connection\":5,\"last_asked_notation\":0,\"waiting_for_later\":false}").commit();
            // Taken before the relaunch, so the last-asked time recorded when the popup shows must
            // be at or after it.
            long start = System.currentTimeMillis();
            // Cleared so that a countdown left over from signing in cannot decide when the popup
            // shows.
            NotationPopupCountDownTimer.mInstance = null;
            // The next start, signed in: the countdown begins (30 seconds by default).
            run.launch().awaitScreen(HomeActivity.class);

            // At 25 seconds the 30-second default has not run out, so no popup shows yet.
            run.later(Duration.ofSeconds(25));
            assertNull(dialog(run, NotationDialogFragment.class));
            // Ten seconds more brings the total to 35 seconds, past the end of the countdown.
            run.later(Duration.ofSeconds(10));
            DialogFragment popup = dialog(run, NotationDialogFragment.class);
            assertTrue(AppRun.textsOf(popup.getDialog().getWindow().getDecorView()).contains("Do you enjoy using the app?"));
            // Showing it is recorded.
            assertTrue(data().getLastAsked() >= start);

            // Answering No closes the question and opens the help dialog in its place.
            popup.getDialog().findViewById(R.id.notation_no).performClick();
            run.settle();
            assertNull(dialog(run, NotationDialogFragment.class));
            DialogFragment help = dialog(run, HelpDialogFragment.class);
            assertTrue(AppRun.textsOf(help.getDialog().getWindow().getDecorView()).contains("Tell us what we could do better."));
            help.getDialog().findViewById(R.id.help_later).performClick();
            run.settle();

            // "Later" is kept: the next ask waits for the later delay; asking is still on.
            assertNull(dialog(run, HelpDialogFragment.class));
            // The connection count is still the 5 written into the preferences before the
            // relaunch.
            NotationRepository.UpdateDataBean data = data();
            assertTrue(data.isWaitingForLater());
            assertTrue(data.isNeedToAsk());
            assertEquals(5, data.getNbOfConnections());
        }
    }

    @Test
    public void theCountdownStandsStillWhileTheAppIsInTheBackground() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            NotationPopupCountDownTimer.mInstance = null;
            // A 5-second countdown; after the next 2 seconds, 3 seconds are left.
            NotationPopupCountDownTimer.getInstance().launch(5000);
            run.later(Duration.ofSeconds(2));
            // The app goes to the background for a while, as its screens report it.
            ApplicationEventBus.getInstance().post(new ApplicationEventBus.OnBackgroundEvent());
            // If the countdown kept running in the background, these 10 seconds would far exceed
            // the 3 left and the popup would show.
            run.later(Duration.ofSeconds(10));
            assertNull(dialog(run, NotationDialogFragment.class));

            // Back in the foreground, the three seconds left run on from there.
            ApplicationEventBus.getInstance().post(new ApplicationEventBus.OnForegroundEvent());
            // After 2 seconds in the foreground, 1 second of the 3 is still left, so nothing shows
            // yet.
            run.later(Duration.ofSeconds(2));
            assertNull(dialog(run, NotationDialogFragment.class));
            // Two more seconds make 4 seconds in the foreground, past the 3 that were left.
            run.later(Duration.ofSeconds(2));
            assertNotNull(dialog(run, NotationDialogFragment.class));
        }
    }

    @Test
    public void yesAsksToRateTheAppInWords() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            NotationPopupCountDownTimer.mInstance = null;
            // A 1-second countdown, so the popup is up once the next 2 seconds have passed.
            NotationPopupCountDownTimer.getInstance().launch(1000);
            run.later(Duration.ofSeconds(2));
            dialog(run, NotationDialogFragment.class).getDialog().findViewById(R.id.notation_yes).performClick();
            run.settle();
            Dialog rate = dialog(run, RateDialogFragment.class).getDialog();
            // The texts are compared in the order textsOf returns them: the message first, then
            // the two buttons.
            assertEquals(List.of("Glad to hear it! Would you rate the app on the Play Store?", "Later", "Rate the app"),
                    AppRun.textsOf(rate.getWindow().getDecorView()));
            assertTrue(rate.findViewById(R.id.later).isShown() && rate.findViewById(R.id.rate).isShown());
        }
    }

    /** The shown dialog of this type on the current screen, or null. */
    private static DialogFragment dialog(AppRun run, Class<? extends DialogFragment> type) {
        // Only the fragments of the current screen are searched, so a dialog on another activity
        // is not found.
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            // A fragment whose dialog is missing or dismissed counts as absent, which lets the
            // asserts check that a dialog closed.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * The same settings file the app's notation state is stored in, read and written directly.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationModule.SETTINGS_FILENAME, Context.MODE_PRIVATE);
    }

    private static NotationRepository.UpdateDataBean data() {
        return NotationRepository.UpdateDataBean.fromJsonString(prefs().getString(NotationRepository.KEY_DATA_NOTATION, null));
    }
}
