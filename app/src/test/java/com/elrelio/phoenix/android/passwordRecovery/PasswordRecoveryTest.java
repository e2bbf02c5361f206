/*
 * Runs the forgotten-password flow from the sign-in screen, reading the reset link from what the
 * backend prints to standard output. The printed link is resolved through the package manager as a
 * device would resolve it, and the matching screen is shown with that link to set a new password.
 * The main looper's clock is then advanced so that the screen returns to sign-in, where the new
 * password must sign in. A second test checks the message shown for a malformed email.
 */
package com.elrelio.phoenix.android.passwordRecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.onboarding.firstLoggedIn.FirstLoggedInActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A forgotten password: the reset mail is asked for from the sign-in screen, then its link sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    private static final String EMAIL = "alice.martin@example.com";

    @Test
    public void theResetMailIsSentAndItsLinkSetsTheNewPassword() {
        // Start on the first-launch screen and then sign-in on the welcome screen lead to the
        // sign-in form.
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_in)) {
            run.type(R.id.text_input_edit_mail, EMAIL).click(R.id.login_forgot_password);
            assertEquals(PasswordRecoveryActivity.class, run.current.getClass());
            run.type(R.id.forgot_password_email, EMAIL);
            // No mail leaves this machine: the backend prints the token that the mail would carry.
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // Output is captured with autoflush on, and the finally block restores it so that a
            // failing click leaves standard output as it was.
            System.setOut(new PrintStream(printed, true));
            try {
                run.click(R.id.password_forgotten_send_btn);
            } finally {
                System.setOut(out);
            }
            // The message shows under the form, at the foot of the screen.
            int[] message = new int[2];
            int[] send = new int[2];
            run.text("A reset link was sent to " + EMAIL).getLocationOnScreen(message);
            run.current.findViewById(R.id.password_forgotten_send_btn).getLocationOnScreen(send);
            // Screen y grows downward, so a larger y for the message places it below the send
            // button.
            assertTrue(message[1] > send[1]);
            // The email is quoted so that its dot matches literally, and the link runs up to the
            // next whitespace.
            Matcher m = Pattern.compile("password reset link for " + Pattern.quote(EMAIL) + ": (\\S+)").matcher(printed.toString());
            // The captured output serves as the failure message, showing what was printed when no
            // link is found.
            assertTrue(printed.toString(), m.find());

            // The mail's link, opened as a device does: the manifest's filters pick the screen.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(m.group(1))).addCategory(Intent.CATEGORY_BROWSABLE);
            // MATCH_DEFAULT_ONLY returns only activities whose filter also has the default
            // category, as for an implicit link opened from a mail.
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
            assertEquals(PasswordRecoveryActivity.class.getName(), found.activityInfo.name);
            // The intent is made explicit with the resolved component, so the built activity
            // receives the link as its data.
            run.show(Robolectric.buildActivity(PasswordRecoveryActivity.class, link.setClassName(found.activityInfo.packageName, found.activityInfo.name)));
            run.text("Choose a new password");
            run.type(R.id.password_reset_password, "Newpass-2025")
                    .type(R.id.password_reset_confirmation, "Newpass-2025")
                    .click(R.id.password_reset_send_btn);
            run.text("Your password has been changed.");

            // After its message the screen goes back to sign-in, where the new password signs in.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            // The clock was advanced four seconds just before, so that the delayed return can run;
            // settling then leaves sign-in as the current screen.
            run.settle();
            assertEquals(LoginActivity.class, run.current.getClass());
            run.type(R.id.text_input_edit_mail, EMAIL)
                    .type(R.id.text_input_edit_password, "Newpass-2025")
                    .click(R.id.login_connect_button);
            // The new password signs in and leads to the first logged-in screen.
            assertEquals(FirstLoggedInActivity.class, run.current.getClass());
        }
    }

    @Test
    public void aMalformedEmailSaysSo() {
        try (AppRun run = new AppRun().launch().click(R.id.start_button).click(R.id.main_sign_in)) {
            run.click(R.id.login_forgot_password).type(R.id.forgot_password_email, "alice.martin@").click(R.id.password_forgotten_send_btn);
            // The error view is awaited until it is shown, and its text must be the
            // invalid-address message.
            assertEquals("This email address is not valid.", run.await(TextView.class, v -> v.getId() == R.id.forgotten_text_input_error && v.isShown()).getText().toString());
        }
    }
}
