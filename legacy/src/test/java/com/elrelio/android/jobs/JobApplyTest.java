package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A suggested job offer applied to: the first time a warning, then the application sent with its message; the form's card of the applicant opens her profile. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {

    @Test
    public void appliesToAnOffer() {
        try (LegacyRun run = new LegacyRun()) {
            openApplyForm(run);
            run.type(R.id.body_editText, "I would like to join the Android team.");
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.settle();
            assertEquals("Your application has been sent", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void herCardOnTheFormOpensHerProfile() {
        try (LegacyRun run = new LegacyRun()) {
            View card = openApplyForm(run);
            while (!card.hasOnClickListeners()) card = (View) card.getParent();
            card.performClick();
            run.settle();
            assertTrue(run.current instanceof ProfileActivity);
        }
    }

    /** From the start, Alice opens the application form of a suggested offer; returns her name on the form's card. */
    private static View openApplyForm(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        run.menu(R.id.jobs_menu);
        run.clickRow("Senior Android developer");
        run.click(R.id.action_view_apply_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        run.settle();
        return run.text("Alice Martin");
    }
}
