/*
 * Both tests sign in and open the career space from the side menu. The first opens the seeded
 * suggested offer from its row and checks that its save button changes its label from Save to
 * Saved. The second goes to the saved offers, where one is counted. It deletes that offer through
 * the long-press menu and its confirmation, then reads the header count.
 */
package com.elrelio.android.jobs;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A suggested job offer opened from the career space shows the backend's offer, and is saved; the
 * only saved offer deleted from its list leaves none counted.
 */
@RunWith(RobolectricTestRunner.class)
public class JobOfferSaveTest {

    @Test
    public void opensAndSavesAnOffer() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.clickRow("Senior Android developer");
            run.text("Build and ship our Android apps.");
            run.text("Save");
            run.click(R.id.action_view_save_button);
            run.text("Saved");
        }
    }

    @Test
    public void deletingTheOnlySavedOfferCountsNone() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.jobs_menu);
            run.click(R.id.saved_offers_button);
            run.text("1 saved job offer");
            // A long tap on its row, the menu's delete, then the confirmation.
            View row = run.text("Product owner");
            while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
            // After the loop, row is a direct child of the list, which getPositionForView needs to
            // map it to its adapter position.
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            // The long-click listener is called directly with the arguments a real long tap would
            // pass, which opens the row's menu dialog.
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
            ListView menu = LegacyRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, v -> v.getAdapter() != null);
            // Delete is taken to be the first entry, so any change to the menu's order breaks this
            // step.
            menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The settle lets the deletion and the list's reload finish before the count is read.
            run.settle();
            // The header is compared as an exact string, singular noun included.
            assertEquals("0 saved job offer", ((TextView) run.current.findViewById(R.id.title_textView)).getText().toString());
        }
    }
}
