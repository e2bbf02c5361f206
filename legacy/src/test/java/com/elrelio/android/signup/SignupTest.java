package com.elrelio.android.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.jobs.CareerSpaceTest;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.phone.OnBoardingActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Signing up from the landing screen, through the onboarding steps, to the new member's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Test
    public void newMemberSignsUpThroughTheOnboardingSteps() {
        try (LegacyRun run = new LegacyRun()) {
            toAddressBookStep(run);
            // Leaving the address-book step ends the onboarding on the dashboard.
            run.current.onBackPressed();
            run.settle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle();
            run.await(android.view.View.class, v -> run.current instanceof HomeActivity);
            // The dashboard greets the new member and searches around the position given at sign-up.
            run.text("Nina");
            run.text("Job offers for Sales engineer");
            assertTrue(run.current instanceof HomeActivity);
        }
    }

    @Test
    public void theOnboardingSuggestsCoworkers() {
        try (LegacyRun run = new LegacyRun()) {
            toAddressBookStep(run);
            // Going on without the address book: the members working at Norvel Systems are suggested.
            run.click(R.id.nextButton);
            run.text("Alice Martin");
            assertNull(CareerSpaceTest.shown(run, R.id.custom_action_bar_view));
        }
    }

    @Test
    public void theSignUpFormShowsItsSocialAndCloseButtonsAndNoLoaderBeforeSending() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().click(R.id.register_button);
            for (int id : new int[] {R.id.facebookButton, R.id.googleButton, R.id.closePicture}) {
                ImageView button = run.await(ImageView.class, v -> v.getId() == id && v.isShown());
                assertNotNull(button.getDrawable());
                assertNotNull(button.getContentDescription());
            }
            assertNull(LegacyRun.find(run.current.getWindow().getDecorView(), View.class,
                    v -> v.isShown() && (v.getId() == R.id.spinnerValidProfil || v.getId() == R.id.progressBarSocial)));
        }
    }

    /** The summary step's list ends with its two add buttons. */
    @Test
    public void theProfileSummaryEndsWithItsAddButtons() {
        try (LegacyRun run = new LegacyRun()) {
            toProfileSummaryStep(run);
            for (int text : new int[] {R.string.contact_add_education_experience, R.string.contact_add_professional_experience}) {
                run.scrollTo(TextView.class, v -> run.current.getString(text).contentEquals(v.getText()));
            }
        }
    }

    /** The summary step's experience, edited in its popin, is sent and the device turns while it saves: no loader stays up. */
    @Test
    public void anExperienceSavedAcrossATurnLeavesNoLoader() {
        sendTheExperienceAndTurn(false);
    }

    /** The same, while the server cannot be reached: once the save fails, the turned popin's loader closes too. */
    @Test
    public void anExperienceFailingAcrossATurnLeavesNoLoader() {
        sendTheExperienceAndTurn(true);
    }

    private static void sendTheExperienceAndTurn(boolean offline) {
        try (LegacyRun run = new LegacyRun()) {
            toProfileSummaryStep(run);
            // The experience's row as the list binds it; the list stays unscrolled, off its footers' rows.
            RecyclerView list = run.await(RecyclerView.class, v -> v.getId() == R.id.recycler_view);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
            list.getAdapter().bindViewHolder(row, 1);
            row.itemView.performClick();
            run.settle();
            if (offline) {
                Backend.stop();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.send_button).performClick();
            run.turn();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
            }
        }
    }

    /** From the start, signs Nina up as working at Norvel Systems and goes through the steps up to the address-book one. */
    private static void toAddressBookStep(LegacyRun run) {
        toProfileSummaryStep(run);
        run.click(R.id.nextButton);
        // The address-book step.
        run.await(android.view.View.class, v -> v.getId() == R.id.launchAddressBook && v.isShown());
    }

    /** From the start, signs Nina up as working at Norvel Systems and goes through the steps up to the profile summary. */
    private static void toProfileSummaryStep(LegacyRun run) {
        run.launch();
        run.click(R.id.register_button);
        assertEquals(OnBoardingActivity.class, run.current.getClass());
        run.type(R.id.firstname_editText, "Nina");
        run.type(R.id.lastname_editText, "Roussel");
        run.type(R.id.mail_editText, "nina.roussel@example.com");
        run.type(R.id.password_editText, "Nina-2024!");
        run.click(R.id.nextButton);
        // Status: the member is signed up and greeted by the first name the server stored.
        run.text("Nina");
        run.click(R.id.inServiceButton);
        // Current position.
        run.type(R.id.company, "Norvel Systems");
        run.type(R.id.position, "Sales engineer");
        run.click(R.id.startDate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
        run.click(R.id.nextButton);
        // City and phone, then picture, then the profile summary: each skipped or confirmed.
        run.await(android.view.View.class, v -> v.getId() == R.id.phoneNumber && v.isShown());
        run.click(R.id.nextButton);
        run.text("nina.roussel@example.com");
        run.click(R.id.nextButton);
        run.await(android.view.View.class, v -> v.getId() == R.id.headerProfileSignupFragment && v.isShown());
    }
}
