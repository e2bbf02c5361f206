/*
 * Drives the profile's skills tab through AppRun under Robolectric, signing in as a seeded member
 * and checking both what the screens show and what Backend.store() holds afterwards. Two tests
 * edit skills: they open the skill creation screen from beside an existing skill, add one with the
 * keyboard's Done action, save, go back to the profile, and compare the names in the stored skills
 * array, in order. The other tests check the member's own view: no confirm button beside a skill,
 * and for a member with no skills, the empty tab's header text and its add links.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.skill.skillCreation.SkillCreationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One's skills, from the profile's skills tab: one added, one deleted from the list, saved. */
@RunWith(RobolectricTestRunner.class)
public class SkillsEditTest {

    @Test
    public void skillAddedAndDeletedShowsOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Skills");
            // The loaded tab offers no link of the empty tab's.
            assertFalse(run.current.findViewById(R.id.fall_back_add_skill).isShown());
            assertFalse(run.current.findViewById(R.id.fall_back_add_language).isShown());
            // A non-null drawable means the add control is drawn with an icon, not left blank.
            assertNotNull(((ImageView) run.current.findViewById(R.id.add_skill_icon)).getDrawable());
            // clickNear clicks the add_new_skill view found near the "Agile methods" row.
            run.clickNear("Agile methods", R.id.add_new_skill).awaitScreen(SkillCreationActivity.class);
            // The creation screen opens listing the member's current skills; this seeded one is
            // removed further on.
            run.text("User research");
            // The keyboard's action adds the typed skill.
            run.type(R.id.skill_creation_edit, "Kotlin");
            // Calling onEditorAction with IME_ACTION_DONE on the found field is how the test
            // presses the keyboard's Done key.
            run.await(TextView.class, v -> v.getId() == R.id.skill_creation_edit).onEditorAction(EditorInfo.IME_ACTION_DONE);
            // settle lets the work posted by the action run before the new skill is looked for.
            run.settle().text("Kotlin");
            // gone checks that the removed skill's text no longer shows before saving.
            run.clickNear("User research", R.id.skill_creation_remove).gone("User research");
            run.click(R.id.skill_creation_save);
            // The profile must show the edited list once back on it, so both the added and the
            // removed skill are checked there.
            run.back().awaitScreen(ProfileActivity.class);
            run.text("Kotlin");
            run.gone("User research");
            List<String> names = new ArrayList<>();
            // The stored array of member "m-alice" is read after the save, so it holds what the
            // app sent.
            for (JsonElement skill : Backend.store().member("m-alice").getAsJsonArray("skills")) {
                names.add(skill.getAsJsonObject().get("name").getAsString());
            }
            // Traced: the seeded [Product management, Agile methods, User research] loses User
            // research and gains Kotlin at the end.
            assertEquals(List.of("Product management", "Agile methods", "Kotlin"), names);
        }
    }

    /** With more than three skills, "See more" after a skill is added lists each skill once; all are saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void seeMoreAfterAnAddListsEachSkillOnce() throws Exception {
        try (AppRun run = new AppRun()) {
            // A fourth skill with order 4 goes into the store before launch, so the tab opens with
            // more than three skills.
            Backend.store().member("m-alice").getAsJsonArray("skills").add(new JsonParser().parse("{\"id\":\"skill-a4\",\"name\":\"Roadmaps\",\"order\":4}"));
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            // Roadmaps is found only after See more.
            run.clickText("Skills").click(R.id.see_more_button).text("Roadmaps");
            run.clickNear("Agile methods", R.id.add_new_skill).awaitScreen(SkillCreationActivity.class);
            run.type(R.id.skill_creation_edit, "Kotlin");
            run.await(TextView.class, v -> v.getId() == R.id.skill_creation_edit).onEditorAction(EditorInfo.IME_ACTION_DONE);
            run.settle().click(R.id.skill_creation_save);
            run.back().awaitScreen(ProfileActivity.class).text("Kotlin");
            run.click(R.id.see_more_button);
            List<String> all = List.of("Product management", "Agile methods", "User research", "Roadmaps", "Kotlin");
            // Collections.frequency over every shown text catches a skill listed twice; the skill
            // name is the failure message.
            for (String skill : all) assertEquals(skill, 1, Collections.frequency(run.texts(), skill));
            List<String> names = new ArrayList<>();
            for (JsonElement skill : Backend.store().member("m-alice").getAsJsonArray("skills")) {
                names.add(skill.getAsJsonObject().get("name").getAsString());
            }
            // The store keeps the four earlier skills in order with Kotlin appended last.
            assertEquals(all, names);
        }
    }

    /** One's own skills offer no confirm button: only another member confirms a skill. */
    @Test
    public void ownSkillsShowNoConfirmButton() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Skills");
            // near looks up the confirm_button beside this skill's row; it exists but must not be
            // shown.
            assertFalse(run.near("Agile methods", R.id.confirm_button).isShown());
        }
    }

    /** One's own empty skills tab says, under its header, what to add. */
    @Test
    public void emptyTabSaysWhatToAdd() throws Exception {
        try (AppRun run = new AppRun().signInToHome("farid.benali@example.com", "Farid-2024!")) {
            run.click(R.id.home_profil_picture).clickText("Skills");
            // await waits for the sub-header to be shown, then only checks that its text is not
            // empty.
            assertFalse(run.await(TextView.class, v -> v.getId() == R.id.fall_back_header_sub && v.isShown()).getText().toString().isEmpty());
        }
    }

    /** One's own empty skills tab tells it is empty and offers each add link once. */
    @Test
    public void emptyTabOffersEachAddLinkOnce() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("farid.benali@example.com", "Farid-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Skills");
            run.text("You have not added any skill yet.");
            // Each link counted across every shown text must appear exactly once.
            assertEquals(1, Collections.frequency(run.texts(), "Add a skill"));
            assertEquals(1, Collections.frequency(run.texts(), "Add a language"));
        }
    }
}
