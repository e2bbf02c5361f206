/*
 * Drives the legacy app under Robolectric to check the contact-request screens against the test
 * backend. Each test opens its own LegacyRun, launches, signs in, then acts on the views; settle
 * lets a newly opened screen load before its texts are read. Requests are written into the backend
 * store before launch, so the app's first load already finds them. The last test adds enough
 * requests that the list must fetch a second page.
 */
package com.elrelio.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.google.gson.JsonObject;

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
            // The tap goes to the icon inside the pending counter block, which opens the request
            // screen.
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

    @Test
    public void aLongListShowsEachRequestOnce() {
        try (LegacyRun run = new LegacyRun()) {
            // Twelve more requests, an hour apart: with Carol's, more than a phone's page of ten.
            for (int hours = 1; hours <= 12; hours++) {
                JsonObject request = new JsonObject();
                request.addProperty("id", "dcr-long-" + hours);
                // Even hours come from Carol and odd hours from Emma, six requests each.
                request.addProperty("from", hours % 2 == 0 ? "m-carol" : "m-emma");
                request.addProperty("to", "m-alice");
                // Hour 12 dates its request 43,200,000 ms before now, so each request is older
                // than the one before.
                request.addProperty("date", System.currentTimeMillis() - 3600_000L * hours);
                Backend.store().list("requests").add(request);
            }
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.current.findViewById(R.id.fragment_counter_pending).findViewById(R.id.icon).performClick();
            run.settle();
            // Scrolled to its end, the list loads the older page: the requests left, not the first page again.
            ListView list = run.await(ListView.class, v -> v.isShown() && v.getFooterViewsCount() > 0);
            list.setSelection(list.getCount() - 1);
            run.settle();
            // The adapter's count also holds the header and footer rows, so both are taken away:
            // 12 added plus Carol's request gives 13.
            assertEquals(13, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        }
    }
}
