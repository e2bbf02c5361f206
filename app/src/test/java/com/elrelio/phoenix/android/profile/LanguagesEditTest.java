/*
 * Exercises the languages screens reached from the profile's skills tab. On the creation screen a
 * language is added, has its level set in a dialog, is edited or is deleted; the list screen must
 * show a load error. Level dialogs are taken as the latest AlertDialog that Robolectric recorded,
 * so the level helper must run right after the click that opens one. Stored levels are read back
 * from the backend store by language name.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.languages.languageCreation.LanguageCreationActivity;
import com.elrelio.phoenix.android.modules.languages.languageList.LanguagesListActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** One's languages, from the profile's skills tab: one added, one's level edited, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesEditTest {

    @Test
    public void languagesAddedEditedAndDeletedShowOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Skills");
            // clickNear finds the add button by its nearness to English's row on the skills tab.
            run.clickNear("English", R.id.add_language).awaitScreen(LanguageCreationActivity.class);
            run.text("French");
            // Each language's edit and delete buttons show their icon.
            for (int id : new int[] {R.id.edit, R.id.delete}) assertNotNull(((ImageView) run.near("French", id)).getDrawable());
            // Added, with the level asked for at once: beginner.
            run.type(R.id.edit_language, "German").click(R.id.add_language);
            // Adding opens the level dialog at once; the beginner level chosen here is stored as
            // level 1, as the final check shows.
            level(run, R.id.beginner);
            run.text("German");
            // English's level, edited: intermediate.
            run.clickNear("English", R.id.edit);
            // The edit button reopens the level dialog; intermediate is stored as level 2.
            level(run, R.id.intermediate);
            run.clickNear("French", R.id.delete).gone("French");
            // Save sends the list; both the profile after back and the store must reflect it.
            run.click(R.id.save);
            run.back().awaitScreen(ProfileActivity.class);
            run.text("German");
            run.gone("French");
            // Levels are keyed by name, so a duplicate name would keep only its last level. Map
            // equality ignores order, so the stored order is not checked.
            Map<String, Integer> levels = new LinkedHashMap<>();
            for (JsonElement e : Backend.store().member("m-alice").getAsJsonArray("languages")) {
                JsonObject language = e.getAsJsonObject();
                levels.put(language.get("name").getAsString(), language.get("level").getAsInt());
            }
            assertEquals(Map.of("German", 1, "English", 2), levels);
        }
    }

    /** The level dialog's closing link says so in words, and still closes the dialog. */
    @Test
    public void theLevelDialogsClosingLinkHasWords() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).clickText("Skills");
            run.clickNear("English", R.id.add_language).awaitScreen(LanguageCreationActivity.class);
            run.clickNear("English", R.id.edit);
            // The dialog opened by the edit click is the most recent one that ShadowAlertDialog
            // recorded.
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            TextView dismiss = dialog.findViewById(R.id.language_dismiss);
            assertEquals("OK", dismiss.getText().toString());
            dismiss.performClick();
            // settle lets the dismiss take effect before isShowing is checked.
            run.settle();
            assertFalse(dialog.isShowing());
        }
    }

    /** The languages' screen that cannot load shows its error, without the list. */
    @Test
    public void languagesThatCannotLoadShowNoList() {
        try (AppRun run = new AppRun().signInToHome("alice.martin@example.com", "Alice-2024!")) {
            run.click(R.id.home_profil_picture).clickText("Skills");
            // The backend stops after the profile has loaded, so only the list screen opened next
            // fails to load.
            Backend.stop();
            run.clickText("English").awaitScreen(LanguagesListActivity.class);
            run.await(View.class, v -> v.getId() == R.id.elrelio_error && v.isShown());
            assertFalse(run.current.findViewById(R.id.recycler).isShown());
        }
    }

    /** Checks this level in the level dialog that is shown, then closes it. */
    private static void level(AppRun run, int id) {
        // The dialog just opened must be the latest one recorded; if no dialog has opened, this
        // acts on an earlier one, or on null.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(id).performClick();
        dialog.findViewById(R.id.language_dismiss).performClick();
        // settle lets the chosen level and the closing take effect before the caller goes on.
        run.settle();
    }
}
