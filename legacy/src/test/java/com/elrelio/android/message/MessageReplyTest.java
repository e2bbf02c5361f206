package com.elrelio.android.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A received message opened and read, then answered: the reply stands in the sent messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageReplyTest {

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // every row of the lists on the screen
    public void readsAMessageAndSendsAReplyThatStandsInTheOutbox() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.clickRow("Hello Alice, would you be open");
            run.text("Hello Alice, would you be open to a chat about a product role?");
            run.text("David Leroy");

            run.click(R.id.reply_button);
            run.type(R.id.subject_editText, "Warehouse tour");
            run.type(R.id.body_editText, "Happy to talk on Friday.");
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.settle();
            assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());

            run.back().back();
            run.text("To: David Leroy");
            run.text("Happy to talk on Friday.");
            // The reply joined their conversation and keeps the subject it was sent with.
            run.text("Warehouse tour");
            // The reply adds one row; the rows of the inbox and the sent box stay single.
            for (String row : new String[] {"Happy to talk on Friday.", "Hi Bob, can we review", "Hello Alice, would you be open"}) {
                assertEquals(row, 1, run.texts().stream().filter(t -> t.contains(row)).count());
            }
        }
    }
}
