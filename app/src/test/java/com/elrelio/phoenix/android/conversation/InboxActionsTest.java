package com.elrelio.phoenix.android.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Typeface;
import android.view.View;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InboxActionsTest {

    private static final String BOB = "Sure, at 3 pm in the small room.";
    private static final String DAVID = "Hello Alice, would you be open to a chat about a product role?";

    /** The inbox with Bob's conversation unread and David's read. */
    private static AppRun inbox(AppRun run) {
        run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(4);
        run.text(BOB);
        run.text(DAVID);
        return run;
    }

    /** Selects the row that shows this last message, with a long press. */
    private static void select(AppRun run, String message) {
        ((View) run.text(message).getParent()).performLongClick();
        run.settle();
    }

    /** An unread conversation is in the bold face; marking it read and unread changes its face. */
    @Test
    public void conversationsAreMarkedReadAndUnread() {
        try (AppRun run = inbox(new AppRun())) {
            Typeface unread = run.text(BOB).getTypeface();
            Typeface read = run.text(DAVID).getTypeface();
            assertNotEquals(unread, read);

            select(run, BOB);
            run.click(R.id.read_button);
            assertEquals(read, run.text(BOB).getTypeface());

            select(run, DAVID);
            run.click(R.id.unread_button);
            assertEquals(unread, run.text(DAVID).getTypeface());
        }
    }

    /** A conversation left from the inbox leaves the list. */
    @Test
    public void conversationIsLeft() {
        try (AppRun run = inbox(new AppRun())) {
            select(run, DAVID);
            run.click(R.id.delete_button);
            run.gone(DAVID);
            run.text(BOB);
        }
    }
}
