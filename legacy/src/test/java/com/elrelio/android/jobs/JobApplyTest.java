package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A suggested job offer applied to: the first time a warning, then the application sent with its message. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {

    @Test
    public void appliesToAnOffer() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.click(R.id.action_view_apply_button);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            run.settle();
            run.text("Alice Martin");
            run.type(R.id.body_editText, "I would like to join the Android team.");
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.settle();
            assertEquals("Your application has been sent", ShadowToast.getTextOfLatestToast());
        }
    }
}
