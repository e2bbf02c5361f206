package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileEditCareerActivity;
import com.elrelio.android.ui.phone.ProfileEditEducationActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A position added to one's profile: an end before the start refused, a current position saved and shown; an education
 * whose save cannot reach the server, and one whose school's departments cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCareerTest {

    @Test
    public void positionEndingBeforeItStartsRefusedThenACurrentOneSaved() {
        try (LegacyRun run = new LegacyRun()) {
            Activity home = OwnProfile.edit(run);
            run.click(R.id.add_career_button);
            run.await(View.class, v -> run.current instanceof ProfileEditCareerActivity);
            // A new position has nothing to delete.
            assertEquals(View.GONE, run.current.findViewById(R.id.delete_button).getVisibility());
            run.type(R.id.company_editText, "Kestrel Logistics");
            run.type(R.id.position_editText, "Head of product");
            pick(run, R.id.from_button, 2020, 2);
            pick(run, R.id.to_button, 2019, 4);
            OwnProfile.save(run);
            assertTrue(ShadowToast.showedToast(run.current.getString(R.string.error_start_end_date)));
            assertTrue(run.current instanceof ProfileEditCareerActivity);
            // Still in that position: no end date needed.
            run.click(R.id.still_in_position_checkBox);
            OwnProfile.save(run);
            run.await(View.class, v -> run.current.getString(R.string.edit_profile_save_change).equals(ShadowToast.getTextOfLatestToast()));
            // The profile, loaded again from the server, shows the new position.
            OwnProfile.show(run, home);
            run.text("Head of product");
            assertTrue(Backend.store().member("m-alice").getAsJsonArray("experiences").toString().contains("\"Head of product\""));
        }
    }

    /** An education edited while the server cannot be reached: the failed save is reported. */
    @Test
    public void anEducationSaveThatCannotReachTheServerIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            OwnProfile.edit(run);
            View row = run.text("Lyon School of Management");
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            row.performClick();
            run.await(View.class, v -> run.current instanceof ProfileEditEducationActivity);
            Backend.stop();
            OwnProfile.save(run);
            run.await(View.class, v -> ShadowToast.showedToast(run.current.getString(R.string.error_server)));
        }
    }

    /** A school picked, then another whose departments cannot load: the first school's departments are no longer offered. */
    @Test
    public void aSchoolWhoseDepartmentsCannotLoadOffersNoneOfThePreviousOnes() {
        try (LegacyRun run = new LegacyRun()) {
            OwnProfile.edit(run);
            run.click(R.id.add_eduction_button);
            run.await(View.class, v -> run.current instanceof ProfileEditEducationActivity);
            TextView school = run.current.findViewById(R.id.schoolname_editText);
            Spinner departments = run.current.findViewById(R.id.schooldepartment_spinner);
            run.type(R.id.schoolname_editText, "Lyon School");
            school.onEditorAction(EditorInfo.IME_ACTION_DONE);
            run.await(View.class, v -> departments.getCount() > 0);
            run.type(R.id.schoolname_editText, "Grenoble");
            Backend.stop();
            school.onEditorAction(EditorInfo.IME_ACTION_DONE);
            run.settle();
            assertEquals("Grenoble Institute of Engineering", school.getText().toString());
            assertNull(departments.getSelectedItem());
        }
    }

    private static void pick(LegacyRun run, int button, int year, int month) {
        run.click(button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
    }
}
