package com.elrelio.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ProfileEditHeaderActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * One's profile editing form: it lists every entry and shows its picture button; its header edited: a
 * headline under 3 characters refused, a new one saved and shown, the country kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHeaderTest {

    @Test
    public void shortHeadlineRefusedThenANewOneShown() {
        try (LegacyRun run = new LegacyRun()) {
            Activity home = OwnProfile.edit(run);
            // A tap on her headline reaches the header it stands in.
            run.clickHolder(R.id.headline_textView);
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

    @Test
    public void theEditFormListsEveryEntryAndShowsItsPictureButton() {
        try (LegacyRun run = new LegacyRun()) {
            OwnProfile.edit(run);
            ImageButton picture = run.await(ImageButton.class, v -> v.getId() == R.id.change_picture_button && v.isShown());
            assertNotNull(picture.getDrawable());
            // Her second job, skill and language stand under the first ones, not squeezed beside them.
            for (String entry : new String[] {"Brightwave Bank", "Agile methods", "English"}) {
                assertTrue(entry, run.text(entry).getWidth() > 0);
            }
        }
    }

    private static String headline() {
        return Backend.store().member("m-alice").get("headline").getAsString();
    }
}
