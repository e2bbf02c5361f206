package com.elrelio.android.message;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's messages: the inbox tab lists the messages received, the sent tab the one sent. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void showsReceivedAndSentMessagesInTheirTabs() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            ViewPager pager = run.await(ViewPager.class, v -> v.getAdapter() != null);
            run.text("INBOX").performClick();
            run.settle();
            assertEquals(1, pager.getCurrentItem());
            run.text("Hello Alice, would you be open to a chat about a product role?");
            run.text("01/04/2024");
            run.text("SENT").performClick();
            run.settle();
            assertEquals(2, pager.getCurrentItem());
            run.text("Hi Bob, can we review the release notes today?");
        }
    }
}
