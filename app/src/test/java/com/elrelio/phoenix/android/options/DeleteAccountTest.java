/*
 * Walks the account deletion from the settings' my account screen: a password check, a reason
 * chosen from those the backend sends, the remove step, and a confirmation dialog. The yes and no
 * buttons are found through the dialog fragment's tag and clicked directly, then the backend store
 * is read to see whether the member was removed. The other tests check that Next waits for a
 * reason, that Other asks for a written one, and that the reasons scroll above Next on a small
 * phone.
 */
package com.elrelio.phoenix.android.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.login.LoginActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.DeleteAccountActivity;
import com.elrelio.phoenix.android.modules.myAccount.deleteAccount.fragments.DeleteAccountDialogFragment;
import com.elrelio.phoenix.android.register.SignUpTest;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account deleted from my account: password, reason, last step, confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void theDeletedAccountIsGoneAndNoLongerSignsIn() {
        try (AppRun run = Settings.openMyAccount("bob.durand@example.com", "Bob-2024!")) {
            run.click(R.id.my_account_delete).awaitScreen(DeleteAccountActivity.class);

            // The correct current password is needed before the reasons step appears.
            run.type(R.id.check_password_input_password, "Bob-2024!").click(R.id.check_password_next);
            // The reasons come from the backend.
            run.clickText("I get too many emails").click(R.id.delete_account_next);
            run.click(R.id.delete_account_remove);
            // The confirmation is a DialogFragment looked up by its TAG in the support fragment
            // manager, so the cast assumes the delete screen is a FragmentActivity.
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) run.current).getSupportFragmentManager()
                    .findFragmentByTag(DeleteAccountDialogFragment.TAG);
            dialog.getDialog().findViewById(R.id.button_yes).performClick();
            // Settling lets the deletion and the move to the sign-in screen run before the store
            // is checked.
            run.settle();

            // Gone from the backend; the sign-in screen opens, where the account no longer signs in.
            assertNull(Backend.store().memberByEmail("bob.durand@example.com"));
            run.awaitScreen(LoginActivity.class)
                    .type(R.id.text_input_edit_mail, "bob.durand@example.com")
                    .type(R.id.text_input_edit_password, "Bob-2024!")
                    .click(R.id.login_connect_button);
            run.text("No account uses this email address.");
        }
    }

    /** On a 360x640 phone the reasons scroll above the step's Next button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheReasonsScrollAboveNext() {
        try (AppRun run = Settings.openMyAccount("bob.durand@example.com", "Bob-2024!")) {
            run.click(R.id.my_account_delete).awaitScreen(DeleteAccountActivity.class);
            run.type(R.id.check_password_input_password, "Bob-2024!").click(R.id.check_password_next);
            run.text("I get too many emails");
            // The scroll check is left to SignUpTest.formScrolls, given the reasons group and the
            // Next button they must scroll above.
            SignUpTest.formScrolls(run, R.id.delete_account_radio_group, R.id.delete_account_next);
        }
    }

    /** Next waits for a reason; Other asks why, and waits for the answer. */
    @Test
    public void nextWaitsForAReasonAndOtherAsksWhy() {
        try (AppRun run = Settings.openMyAccount("bob.durand@example.com", "Bob-2024!")) {
            run.click(R.id.my_account_delete).awaitScreen(DeleteAccountActivity.class);
            run.type(R.id.check_password_input_password, "Bob-2024!").click(R.id.check_password_next);
            View next = run.text("I get too many emails").getRootView().findViewById(R.id.delete_account_next);
            // Next stays disabled until a reason is chosen, and the written-reason field stays
            // hidden.
            assertFalse(next.isEnabled());
            assertFalse(next.getRootView().findViewById(R.id.delete_account_input_password).isShown());
            run.clickText("Other");
            // getHint returns a CharSequence, so it is turned into a String for the comparison.
            assertEquals("Tell us why", String.valueOf(((TextInputLayout) next.getRootView().findViewById(R.id.delete_account_input_reason_layout)).getHint()));
            assertFalse(next.isEnabled());
            // Typing a written reason is what enables Next; choosing Other alone leaves it
            // disabled.
            run.type(R.id.delete_account_input_password, "I am moving abroad");
            assertTrue(next.isEnabled());
        }
    }

    @Test
    public void answeringNoKeepsTheAccountAndMyAccountGreetsTheMember() {
        try (AppRun run = Settings.openMyAccount("bob.durand@example.com", "Bob-2024!")) {
            Activity account = run.current;
            run.click(R.id.my_account_delete).awaitScreen(DeleteAccountActivity.class);
            run.type(R.id.check_password_input_password, "Bob-2024!").click(R.id.check_password_next);
            // This reason leads through the remove step to the same confirmation dialog as in the
            // first test.
            run.clickText("I am not satisfied with the app").click(R.id.delete_account_next).click(R.id.delete_account_remove);
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) run.current).getSupportFragmentManager()
                    .findFragmentByTag(DeleteAccountDialogFragment.TAG);
            // No closes the dialog without deleting; settling and then going back returns to the
            // my account screen.
            dialog.getDialog().findViewById(R.id.button_no).performClick();
            run.settle().back();

            // The greeting there says the account stays open, and the store must still hold the
            // member.
            run.text("Welcome back, Bob: your account stays open");
            assertNotNull(Backend.store().memberByEmail("bob.durand@example.com"));
        }
    }
}
