package com.elrelio.android.contacts;

import static org.junit.Assert.assertTrue;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's pending requests counter opens the request waiting from Carol; accepting it confirms her. */
@RunWith(RobolectricTestRunner.class)
public class PendingRequestTest {

    @Test
    public void acceptsAPendingRequest() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.current.findViewById(R.id.fragment_counter_pending).findViewById(R.id.icon).performClick();
            run.settle();
            run.text("Carol Petit");
            run.text("1 contact request");
            run.click(R.id.add_to_contacts_Button);
            run.text("Request accepted");
            run.text("0 contact requests");
        }
    }

    @Test
    public void theSideMenusAddContactsSaysNoRequestWaits() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("bob.durand@example.com", "Bob-2024!");
            run.menu(R.id.add_btn);
            assertTrue(LegacyRun.onScreen(run.text("You have no contact requests")));
        }
    }
}
