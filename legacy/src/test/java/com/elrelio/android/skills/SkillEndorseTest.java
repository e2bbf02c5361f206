package com.elrelio.android.skills;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's skill, opened from the contact's profile, endorsed (confirmed) by the member. */
@RunWith(RobolectricTestRunner.class)
public class SkillEndorseTest {

    @Test
    public void endorsesAContactsSkill() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.contacts_menu);
            run.clickRow("Bob Durand");
            View skill = run.await(TextView.class, v -> v.getId() == R.id.skillname_textView && v.getText().toString().equals("Kotlin"));
            while (!skill.hasOnClickListeners()) skill = (View) skill.getParent();
            skill.performClick();
            run.settle();
            run.text("Confirm");
            run.click(R.id.skill_detail_button_left);
            run.text("Confirmed");
            JsonObject kotlin = Backend.store().member("m-bob").getAsJsonArray("skills").get(0).getAsJsonObject();
            assertTrue(kotlin.getAsJsonArray("confirmedBy").contains(new JsonPrimitive("m-alice")));
        }
    }
}
