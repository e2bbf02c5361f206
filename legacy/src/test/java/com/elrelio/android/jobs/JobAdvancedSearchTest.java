package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;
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
 * form sends the ids of the types picked); a region and an occupation narrow it too, the list's
 * first region included; a saved search without keyword reopens the form with its criteria.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class JobAdvancedSearchTest {

    @Test
    public void narrowsToAContractType() {
        try (LegacyRun run = form()) {
            pick(run, R.id.job_advance_search_contract_type, "Internship");
            run.text("Internship");

            run.clickHolder(R.id.save_textView);
            run.text("Data analyst intern");
            assertFalse(run.texts().contains("Senior Android developer"));
            // The offer, open till 2030, opens from its row.
            run.clickRow("Data analyst intern");
            assertTrue(run.current instanceof JobOfferActivity);
        }
    }

    @Test
    public void narrowsToARegionAndAnOccupation() {
        try (LegacyRun run = form()) {
            pick(run, R.id.job_advance_search_region, "Rhone");
            pick(run, R.id.job_advance_search_industry, "Product");
            run.clickHolder(R.id.save_textView);
            run.text("Product owner");
            assertFalse(run.texts().contains("Senior Android developer") || run.texts().contains("Operations manager"));
        }
    }

    @Test
    public void picksTheFirstRegionOnAFreshForm() {
        try (LegacyRun run = form()) {
            pick(run, R.id.job_advance_search_region, "Bouches-du-Rhone");
            assertEquals("Bouches-du-Rhone", ((TextView) run.current.findViewById(R.id.job_advance_search_region)).getText().toString());
            run.clickHolder(R.id.save_textView);
            run.text("Operations manager");
            assertFalse(run.texts().contains("Senior Android developer"));
        }
    }

    @Test
    public void reopensASavedSearchWithoutKeyword() {
        try (LegacyRun run = form()) {
            pick(run, R.id.job_advance_search_industry, "Engineering");
            pick(run, R.id.job_advance_search_level, "3 to 5 years");
            run.clickHolder(R.id.save_textView);
            run.tap(run.text("SAVE SEARCH"));
            run.type(R.id.job_search_save_name, "Mid-level engineering");
            run.tap(run.text("SAVE"));
            run.back().back().back();
            run.click(R.id.saved_search_button);
            run.tap(run.text("Mid-level engineering"));
            run.click(R.id.job_search_result_action_button);
            run.text("3 to 5 years");
            run.text("Engineering");
        }
    }

    /** Turned with the contract type dialog open, the form comes back without the dialog, which only the old form could fill. */
    @Test
    public void turnedWithAChoiceDialogOpenTheFormComesBack() {
        try (LegacyRun run = form()) {
            run.click(R.id.job_advance_search_contract_type).turn();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            pick(run, R.id.job_advance_search_contract_type, "Internship");
            run.text("Internship");
        }
    }

    private static LegacyRun form() {
        LegacyRun run = new LegacyRun();
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        run.menu(R.id.jobs_menu);
        run.text("Advanced search").performClick();
        return run.settle();
    }

    /** Picks a choice in the field's dialog; a dialog of several choices takes its OK. */
    private static void pick(LegacyRun run, int field, String choice) {
        run.click(field);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = LegacyRun.find(dialog.getWindow().getDecorView(), ListView.class, v -> v.getAdapter() != null);
        TextView item = LegacyRun.find(choices, TextView.class, v -> v.getText().toString().equals(choice));
        int position = choices.getPositionForView(item);
        choices.performItemClick(item, position, choices.getItemIdAtPosition(position));
        if (dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        run.settle();
    }
}
