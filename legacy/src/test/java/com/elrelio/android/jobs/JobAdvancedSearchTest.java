package com.elrelio.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.JobOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The advanced job search narrowed to one contract type lists only the offers of that type (the
 * form sends the ids of the types picked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class JobAdvancedSearchTest {

    @Test
    public void narrowsToAContractType() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.text("Advanced search").performClick();
            run.settle();
            run.click(R.id.job_advance_search_contract_type);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView choices = LegacyRun.find(dialog.getWindow().getDecorView(), ListView.class, v -> v.getAdapter() != null);
            TextView internship = LegacyRun.find(choices, TextView.class, v -> v.getText().toString().equals("Internship"));
            int position = choices.getPositionForView(internship);
            choices.performItemClick(internship, position, choices.getItemIdAtPosition(position));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle();
            run.text("Internship");

            run.clickHolder(R.id.save_textView);
            run.text("Data analyst intern");
            assertFalse(run.texts().contains("Senior Android developer"));
            // The offer, open till 2030, opens from its row.
            run.clickRow("Data analyst intern");
            assertTrue(run.current instanceof JobOfferActivity);
        }
    }
}
