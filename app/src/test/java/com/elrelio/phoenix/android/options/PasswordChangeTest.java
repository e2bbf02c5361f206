/*
 * Covers the password change from the settings' my account screen: a check step for the current
 * password, then the new password typed twice and saved. The backend store is read to see whether
 * the password changed, and the main test signs out and back in with the new one. The small-phone
 * tests check that my account's link is laid out, that the form scrolls above Save, and that the
 * forgotten-password dialog shows whole with working buttons. Other tests cover masked fields, the
 * listed rules, and when Save is enabled.
 */
package com.elrelio.phoenix.android.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.myAccount.modifyPassword.ModifyPasswordActivity;
import com.elrelio.phoenix.android.modules.options.optionsContainer.OptionsContainerActivity;
import com.elrelio.phoenix.android.modules.passwordRecovery.passwordRecoveryActivity.PasswordRecoveryActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;
import com.elrelio.phoenix.android.register.SignUpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The password changed from my account: after signing out, the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

    @Test
    public void theNewPasswordThenSignsIn() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            Activity account = run.current;
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class);

            // The current password must pass the check step before the new password fields appear.
            run.type(R.id.check_password_input_password, "Alice-2024!").click(R.id.check_password_next);
            run.type(R.id.new_password_input_password, "Changed-2025")
                    .type(R.id.confirm_new_password_input_password, "Changed-2025")
                    .click(R.id.new_password_validate);
            // Going back leaves the password screen, and the confirmation is expected on the
            // screen reached.
            run.back();
            run.text("Your password has been changed.");

            // Back to the settings, signed out, then in again with the new password.
            run.click(R.id.my_account_back).awaitScreen(OptionsContainerActivity.class);
            // The Log out row lies below the fold, so the settings list is scrolled and settled
            // before the row is looked for.
            run.await(RecyclerView.class, v -> v.getId() == R.id.rv).scrollToPosition(9);
            run.settle().clickText("Log out").awaitScreen(WelcomeActivity.class);
            run.click(R.id.main_sign_in)
                    .type(R.id.text_input_edit_mail, "alice.martin@example.com")
                    .type(R.id.text_input_edit_password, "Changed-2025")
                    .click(R.id.login_connect_button);
            // The post-login intro was already seen: straight to home, Alice's suggestions from the backend.
            run.awaitScreen(HomeActivity.class).text("Carol Petit");
        }
    }

    /** On a 360x640 phone my account shows its links, and the new password's form scrolls above Save. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneMyAccountAndTheNewPasswordFormShow() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            // A height above zero means the password link was laid out on the 360x640 screen.
            assertTrue(run.current.findViewById(R.id.my_account_password).getHeight() > 0);
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class);
            run.type(R.id.check_password_input_password, "Alice-2024!").click(R.id.check_password_next);
            // The scroll check is left to SignUpTest.formScrolls, given the new password field and
            // the Save button.
            SignUpTest.formScrolls(run, R.id.new_password_input_password, R.id.new_password_validate);
        }
    }

    /**
     * On a phone the check step's forgotten password dialog is wide and shows one pair of buttons, each whole:
     * Not now closes it; Recover my password signs out to the password recovery screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheForgottenPasswordDialogShowsWholeAndItsButtonsWork() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            // The forgotten password link is on the check step, so the dialog opens before any
            // password is typed.
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class).click(R.id.check_password_forgot_password_label);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView recover = dialog.findViewById(R.id.passwordRecoveryRecoverButton);
            // The dialog must be wider than half the window (over 180dp on a 360dp screen), and
            // the recover label must fit on one line.
            assertTrue(dialog.getWindow().getDecorView().getWidth() > run.current.getWindow().getDecorView().getWidth() / 2 && recover.getLineCount() == 1);
            assertTrue(AppRun.whole(recover) && AppRun.whole(dialog.findViewById(R.id.passwordRecoveryCancelButton)));
            // Exactly these two texts, in this order, mean that only one pair of buttons is shown.
            assertEquals(Arrays.asList("Recover my password", "Not now"), AppRun.textsOf(dialog.getWindow().getDecorView()));
            dialog.findViewById(R.id.passwordRecoveryCancelButton).performClick();
            run.settle();
            // Not now must close the dialog.
            assertFalse(dialog.isShowing());

            // The dialog is opened again, and this time the recover button must lead to the
            // recovery screen.
            run.click(R.id.check_password_forgot_password_label);
            ShadowDialog.getLatestDialog().findViewById(R.id.passwordRecoveryRecoverButton).performClick();
            run.settle().awaitScreen(PasswordRecoveryActivity.class);
        }
    }

    /** The new password's step shows one set of fields, hidden as typed, and the rules they must meet. */
    @Test
    public void theNewPasswordStepHidesItsFieldsAndSaysItsRules() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class);
            // The current password field masks its text even before anything is typed.
            assertTrue(run.await(EditText.class, v -> v.getId() == R.id.check_password_input_password).getTransformationMethod() instanceof PasswordTransformationMethod);
            run.type(R.id.check_password_input_password, "Alice-2024!").click(R.id.check_password_next);
            // A weak password is typed so that the rules it fails are listed.
            run.type(R.id.new_password_input_password, "weak");
            run.text("At least 8 characters");
            run.text("A digit");
            int fields = 0;
            // Focusable views are gathered from the window's decor view, and only the EditTexts
            // that are shown are counted, so hidden fields are left out.
            for (View view : run.current.getWindow().getDecorView().getFocusables(View.FOCUS_DOWN)) {
                if (view instanceof EditText && view.isShown()) {
                    fields++;
                    assertTrue(((EditText) view).getTransformationMethod() instanceof PasswordTransformationMethod);
                }
            }
            // Two shown fields are expected, the new password and its confirmation, each masked;
            // the check step's field must no longer be among them.
            assertEquals(2, fields);
        }
    }

    /** Save waits for the new password: the empty form can't be saved. */
    @Test
    public void saveStartsDisabledOnTheEmptyForm() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class);
            run.type(R.id.check_password_input_password, "Alice-2024!").click(R.id.check_password_next);
            // Save is disabled while both new password fields are still empty.
            assertFalse(run.await(View.class, v -> v.getId() == R.id.new_password_validate).isEnabled());
        }
    }

    @Test
    public void aWrongCurrentPasswordOrAWeakNewOneIsRefused() {
        try (AppRun run = Settings.openMyAccount("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.my_account_password).awaitScreen(ModifyPasswordActivity.class);

            // The backend says the current password is wrong: the check step stays, with its message.
            run.type(R.id.check_password_input_password, "Not-her-password1").click(R.id.check_password_next);
            run.text("Wrong password.");
            // The new password step's Save button is absent, so the screen stayed on the check
            // step.
            assertNull(run.current.findViewById(R.id.new_password_validate));

            // A new password without an upper-case letter nor a digit can't be sent, even confirmed.
            run.type(R.id.check_password_input_password, "Alice-2024!").click(R.id.check_password_next);
            run.type(R.id.new_password_input_password, "lowercase-only")
                    .type(R.id.confirm_new_password_input_password, "lowercase-only");
            // Both fields match, yet Save stays disabled because the password has neither an
            // upper-case letter nor a digit.
            assertFalse(run.await(View.class, v -> v.getId() == R.id.new_password_validate).isEnabled());
            run.type(R.id.new_password_input_password, "Changed-2025")
                    .type(R.id.confirm_new_password_input_password, "Changed-2025");
            // A password with both an upper-case letter and a digit enables Save.
            assertTrue(run.await(View.class, v -> v.getId() == R.id.new_password_validate).isEnabled());
            // Save is never clicked, so the backend still holds the original password.
            assertEquals("Alice-2024!", Backend.store().member("m-alice").get("password").getAsString());
        }
    }
}
