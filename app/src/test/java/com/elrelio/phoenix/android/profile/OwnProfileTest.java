package com.elrelio.phoenix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The signed-in member's own profile, opened from the home's profile picture. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownProfileShowsItsSections() throws Exception {
        try (AppRun run = new AppRun()) {
            run.launch().signInToHome("alice.martin@example.com", "Alice-2024!");
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class);
            // The header, as the backend holds the member, and the tabs of the profile's sections, each label whole on one line.
            run.text("Alice Martin");
            run.text("Product manager at Norvel Systems");
            run.text("Lyon, France");
            run.text("Ten years of building mobile products for teams and their customers.");
            for (String section : new String[] {"Experiences", "Skills", "Education", "Hobbies"}) assertEquals(section, 1, run.text(section).getLineCount());
            // Loaded without fault: no error view shows.
            run.gone("Something went wrong");
            // One's own profile offers its private zone, and neither a message nor a contact request.
            assertTrue(run.current.findViewById(R.id.profile_preferences).isShown());
            assertFalse(run.current.findViewById(R.id.profile_send_message).isShown());
            assertFalse(run.current.findViewById(R.id.profile_add_contact).isShown());
        }
    }
}
