/*
 * Checks the hobbies screen reached from the profile's hobbies tab, that is its list and its add
 * and delete controls, and that saving updates both the profile and the member's hobbies in the
 * backend store. A second test signs in as a member with no hobby and checks the fallback's add
 * prompt.
 */
package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.hobbies.createHobbies.CreateHobbiesActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's hobbies, from the profile's hobbies tab: one added, one deleted, saved. */
@RunWith(RobolectricTestRunner.class)
public class HobbiesEditTest {

    @Test
    public void hobbyAddedAndDeletedShowsOnTheProfile() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Hobbies");
            run.clickNear("Climbing", R.id.add_button).awaitScreen(CreateHobbiesActivity.class);
            run.text("Photography");
            // The delete button beside each hobby must carry a drawable, its icon.
            assertNotNull(((ImageView) run.near("Photography", R.id.hobbies_delete)).getDrawable());
            // The hobby is typed in lower case and shown capitalized, while the store checked
            // below keeps it as typed.
            run.type(R.id.create_hobbies_input, "chess").click(R.id.create_hobbies_add);
            run.text("Chess");
            run.clickNear("Photography", R.id.hobbies_delete).gone("Photography");
            // hobbies_add_to_list sends the edited list, and the result is checked on the profile
            // after back.
            run.click(R.id.hobbies_add_to_list);
            // Saved, the screen closes and the profile, reloaded, shows the change.
            run.back().awaitScreen(ProfileActivity.class);
            run.text("Chess");
            run.gone("Photography");
            assertFalse(run.current.findViewById(R.id.hobby_fallback_add_hobby).isShown());
            // The stored array lists the new hobby before the kept one, with Photography gone;
            // order and case are compared exactly, as text.
            assertEquals("[\"chess\",\"Climbing\"]", Backend.store().member("m-alice").get("hobbies").toString());
        }
    }

    @Test
    public void aMemberWithNoHobbyIsAskedToAddOne() {
        try (AppRun run = new AppRun().signInToHome("carol.petit@example.com", "Carol-2024!")) {
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            run.clickText("Hobbies");
            assertEquals("Add new hobby", run.await(TextView.class, v -> v.getId() == R.id.hobby_fallback_add_hobby && v.isShown()).getText().toString());
        }
    }
}
