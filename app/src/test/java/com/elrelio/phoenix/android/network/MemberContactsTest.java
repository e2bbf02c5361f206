/*
 * Opens the contacts screen directly with a contactNumber extra, after signing in to home, for two
 * members: one with contacts and one with none. The first test checks the count, the names and
 * that the fallback is hidden. The second checks the fallback's shown text.
 */
package com.elrelio.phoenix.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.contact.contactContainer.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs both tests with Robolectric's native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberContactsTest {

    /** The member's contacts screen, opened as the profile's router opens it, lists her contacts. */
    @Test
    public void membersContactsAreListed() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!");
            // A contactNumber of 2 matches the "2 contacts" count checked below.
            Intent intent = new Intent(run.current, ContactActivity.class).putExtra("contactNumber", 2);
            run.show(Robolectric.buildActivity(ContactActivity.class, intent));
            run.text("2 contacts");
            // Contacts are listed last name first.
            run.text("Durand Bob");
            run.text("Leroy David");
            // With contacts listed, the complete-profile fallback stays hidden.
            assertFalse(run.current.findViewById(R.id.contact_fallback_update_profile).isShown());
        }
    }

    /** A member with no contact is asked to complete her profile instead. */
    @Test
    public void aMemberWithNoContactIsAskedToCompleteTheProfile() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("farid.benali@example.com", "Farid-2024!");
            // Farid is opened with a contactNumber of 0.
            run.show(Robolectric.buildActivity(ContactActivity.class, new Intent(run.current, ContactActivity.class).putExtra("contactNumber", 0)));
            // The await needs the fallback to be shown, not just present, before its text is read.
            assertEquals("Complete your profile", run.await(TextView.class, v -> v.getId() == R.id.contact_fallback_update_profile && v.isShown()).getText().toString());
        }
    }
}
