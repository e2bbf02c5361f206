package com.elrelio.android.contacts;

import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's contacts: the signed-in member's contacts, synced from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void listsTheSignedInMembersContacts() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.contacts_menu);
            run.text("Bob Durand");
            run.text("David Leroy");
            assertTrue(run.texts().contains("Talent acquisition at Kestrel Logistics"));
        }
    }
}
