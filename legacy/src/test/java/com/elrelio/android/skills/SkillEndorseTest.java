package com.elrelio.android.skills;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.SkillsDetailActivity;
import com.elrelio.android.util.LaunchScreens;
import com.elrelio.backend.Backend;
import com.elrelio.core.data.ContentManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's skill, opened from the contact's profile, endorsed (confirmed) by the member; one's own skill opened from her list. */
@RunWith(RobolectricTestRunner.class)
public class SkillEndorseTest {

    @Test
    public void endorsesAContactsSkill() {
        try (LegacyRun run = new LegacyRun()) {
            openBobsKotlin(run);
            // On a phone (Robolectric's 320x470 screen) the skill's Confirm button takes a tap where it shows.
            run.tap(run.text("Confirm"));
            run.text("Confirmed");
            JsonObject kotlin = Backend.store().member("m-bob").getAsJsonArray("skills").get(0).getAsJsonObject();
            assertTrue(kotlin.getAsJsonArray("confirmedBy").contains(new JsonPrimitive("m-alice")));
        }
    }

    @Test
    public void aConfirmedSkillShowsItsEndorserAtOnce() {
        try (LegacyRun run = new LegacyRun()) {
            openBobsKotlin(run);
            run.tap(run.text("Confirm"));
            assertTrue(LegacyRun.onScreen(run.text("Alice Martin")));
            assertFalse(run.texts().contains(run.current.getString(R.string.skill_list_confirm_dec_no)));
        }
    }

    @Test
    public void anUnconfirmedSkillOffersNoWriteButton() {
        try (LegacyRun run = new LegacyRun()) {
            openBobsKotlin(run);
            run.text(run.current.getString(R.string.skill_list_confirm_dec_no));
            assertFalse(run.texts().contains("Write"));
        }
    }

    @Test
    public void aSkillInHerListOpensFromItsName() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            LaunchScreens.skillTab(run.current, ContentManager.getInstance(run.current).getLocalMe(), "dashboard");
            run.settle();
            // A tap on the skill's name reaches the row part that opens it.
            run.clickHolder(R.id.skillName);
            assertTrue(run.current instanceof SkillsDetailActivity);
        }
    }

    /** From the program's start, Alice opens her contact Bob's skill Kotlin, which nobody has confirmed. */
    private static void openBobsKotlin(LegacyRun run) {
        run.launch().signIn("alice.martin@example.com", "Alice-2024!");
        run.menu(R.id.contacts_menu);
        run.clickRow("Bob Durand");
        View skill = run.await(TextView.class, v -> v.getId() == R.id.skillname_textView && v.getText().toString().equals("Kotlin"));
        while (!skill.hasOnClickListeners()) skill = (View) skill.getParent();
        skill.performClick();
        run.settle();
    }
}
