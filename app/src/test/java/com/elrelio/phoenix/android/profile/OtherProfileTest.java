package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Another member's profile, opened as the newsfeed's router opens it (the member's id). */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anotherMembersProfileShowsTheirs() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-bob"));
            run.settle().awaitScreen(ProfileActivity.class);
            run.text("Bob Durand");
            run.text("Android developer at Norvel Systems");
            run.text("Kotlin, Java and a taste for clean architecture.");
            // Another member's profile offers a message, not one's private zone; the loaded skills
            // tab offers to suggest a skill, not to add one's own, and no "See more" for two skills.
            assertTrue(run.current.findViewById(R.id.profile_send_message).isShown());
            run.clickText("Skills").text("Suggest a skill");
            run.gone("Add a skill").gone("See more");
            for (int id : new int[] {R.id.visible_preference_switch, R.id.profile_preferences, R.id.fall_back_add_skill, R.id.fall_back_add_language}) {
                assertFalse(run.current.findViewById(id).isShown());
            }
        }
    }

    /** A member asked by another to join their network is offered to accept the request on the asker's profile. */
    @Test
    public void theAskersProfileOffersToAcceptTheRequest() throws Exception {
        try (AppRun run = new AppRun()) {
            JsonObject request = new JsonObject();
            request.addProperty("from", "m-farid");
            request.addProperty("to", "m-emma");
            Backend.store().list("requests").add(request);
            run.launch().signInToHome("emma.garnier@example.com", "Emma-2024!");
            run.current.startActivity(new Intent(run.current, ProfileActivity.class).putExtra(ProfileActivity.EXTRA_ID, "m-farid"));
            run.settle().awaitScreen(ProfileActivity.class);
            run.text("Farid Benali");
            run.text("Accept request");
        }
    }
}
