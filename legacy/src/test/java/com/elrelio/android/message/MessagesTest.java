package com.elrelio.android.message;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's messages: the inbox shows the messages received, the sent tab the one sent. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void showsReceivedAndSentMessages() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.text("Hello Alice, would you be open to a chat about a product role?");
            run.text("Hi Bob, can we review the release notes today?");
        }
    }
}
