package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileEditCareerActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.backend.Backend;
import com.elrelio.core.data.ContentManager;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A position added to one's profile: an end before the start refused, a current position saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCareerTest {

    @Test
    public void positionEndingBeforeItStartsRefusedThenACurrentOneSaved() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            Activity home = run.current;
            LaunchScreens.profile(home, ContentManager.getInstance(home).getLocalMe(), "dashboard");
            run.settle();
            run.click(R.id.edit_button);
            run.click(R.id.add_career_button);
            run.await(View.class, v -> run.current instanceof ProfileEditCareerActivity);
            // A new position has nothing to delete.
            assertEquals(View.GONE, run.current.findViewById(R.id.delete_button).getVisibility());
            run.type(R.id.company_editText, "Kestrel Logistics");
            run.type(R.id.position_editText, "Head of product");
            pick(run, R.id.from_button, 2020, 2);
            pick(run, R.id.to_button, 2019, 4);
            save(run);
            assertTrue(ShadowToast.showedToast(run.current.getString(R.string.error_start_end_date)));
            assertTrue(run.current instanceof ProfileEditCareerActivity);
            // Still in that position: no end date needed.
            run.click(R.id.still_in_position_checkBox);
            save(run);
            run.await(View.class, v -> run.current.getString(R.string.edit_profile_save_change).equals(ShadowToast.getTextOfLatestToast()));
            // The profile, loaded again from the server, shows the new position.
            LaunchScreens.profile(home, ContentManager.getInstance(home).getLocalMe(), "dashboard");
            run.settle();
            run.text("Head of product");
            boolean held = false;
            for (JsonElement m : Backend.store().list("members")) {
                if (m.getAsJsonObject().get("uuid").getAsString().equals("m-alice")) {
                    held = m.getAsJsonObject().getAsJsonArray("experiences").toString().contains("\"Head of product\"");
                }
            }
            assertTrue(held);
        }
    }

    private static void pick(LegacyRun run, int button, int year, int month) {
        run.click(button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
    }

    private static void save(LegacyRun run) {
        ((View) run.await(View.class, v -> v.getId() == R.id.save_textView).getParent()).performClick();
        run.settle();
    }
}
