/*
 * Walks the forgotten-password path from the landing screen through the login screen to the
 * recovery activity. An unknown address must leave that activity current with the unknown-email
 * toast. A member's address must raise the sent toast and finish the recovery activity, so that
 * back leaves the login activity current.
 */
package com.elrelio.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.LoginActivity;
import com.elrelio.android.ui.phone.PasswordRecoveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password: an unknown address refused, a member's address sent a new-password link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

    @Test
    public void recoveryMailSentToAMemberOnly() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch();
            run.click(R.id.landing_login_button);
            run.click(R.id.login_forgotten_password);
            run.await(View.class, v -> run.current instanceof PasswordRecoveryActivity);
            // The empty field says what it takes.
            assertEquals("E-mail", String.valueOf(((TextView) run.current.findViewById(R.id.password_recovery_email_editText)).getHint()));
            run.type(R.id.password_recovery_email_editText, "nobody@example.com");
            run.click(R.id.password_recovery_button);
            // This wait ends once any toast has appeared, so the comparison below checks the
            // reply's toast rather than a null.
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(run.current.getString(R.string.password_recovery_unknown_email), ShadowToast.getTextOfLatestToast());
            assertTrue(run.current instanceof PasswordRecoveryActivity);
            run.type(R.id.password_recovery_email_editText, "alice.martin@example.com");
            run.click(R.id.password_recovery_button);
            // This wait names the sent message itself: the unknown-email toast from the first try
            // is already the latest, so a non-null check would pass at once.
            run.await(View.class, v -> run.current.getString(R.string.password_recovery_sent).equals(ShadowToast.getTextOfLatestToast()));
            // Sent: the recovery screen closes on the sign-in form.
            assertTrue(run.current.isFinishing());
            run.back();
            assertTrue(run.current instanceof LoginActivity);
        }
    }
}
