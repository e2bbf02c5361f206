/*
 * Signs Alice in and opens her contact Bob's profile from the contacts list. It checks the badge
 * marking him as a contact, then opens his card from the profile's menu and checks his email
 * address and phone number appear there.
 */
package com.elrelio.android.profile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.ContactCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A contact's card: from the contact's profile, the details the server shares with contacts. */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {

    @Test
    public void contactsCardShowsTheirDetails() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.contacts_menu);
            View row = run.text("Bob Durand");
            while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
            // The row is the view directly under the list, reached by climbing from the name's
            // text view.
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            // Clicks the item with the row's own position and id, as a tap on it would.
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            run.settle();
            // A line of his profile shows that the profile screen has loaded.
            run.text("Android developer at Norvel Systems");
            // Her contact's profile shows the badge that says so.
            assertNotNull(run.await(ImageView.class, v -> v.getId() == R.id.already_contact && v.isShown()).getDrawable());
            shadowOf(run.current).clickMenuItem(R.id.menu_cards);
            run.settle();
            run.await(View.class, v -> run.current instanceof ContactCardActivity);
            // The card shows the email and phone the server shares with contacts.
            run.text("bob.durand@example.com");
            run.text("+33622334455");
        }
    }
}
