package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileEditHeaderActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One's profile header edited: a headline under 3 characters refused, a new one saved and shown, the country kept. */
@RunWith(RobolectricTestRunner.class)
public class ProfileHeaderTest {

    @Test
    public void shortHeadlineRefusedThenANewOneShown() {
        try (LegacyRun run = new LegacyRun()) {
            Activity home = OwnProfile.edit(run);
            run.click(R.id.header_layout);
            run.await(View.class, v -> run.current instanceof ProfileEditHeaderActivity);
            run.type(R.id.headline_editText, "PM");
            OwnProfile.save(run);
            assertEquals(run.current.getString(R.string.message_field_empty), ShadowToast.getTextOfLatestToast());
            assertTrue(run.current instanceof ProfileEditHeaderActivity && !run.current.isFinishing());
            run.type(R.id.headline_editText, "Head of product at Norvel Systems");
            OwnProfile.save(run);
            for (int i = 0; i < 100 && !headline().equals("Head of product at Norvel Systems"); i++) run.settle();
            assertEquals("Head of product at Norvel Systems", headline());
            // Her country, sent back with the header, stays France.
            assertEquals("fr", Backend.store().member("m-alice").getAsJsonObject("location").get("countryCode").getAsString().toLowerCase());
            // The profile, loaded again from the server, shows the new headline.
            OwnProfile.show(run, home);
            run.text("Head of product at Norvel Systems");
        }
    }

    private static String headline() {
        return Backend.store().member("m-alice").get("headline").getAsString();
    }
}
