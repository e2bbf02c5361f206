package com.elrelio.phoenix.android.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.company.CompaniesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InboxTest {

    /** The inbox lists the conversations with their other members and last messages. */
    @Test
    public void inboxListsConversations() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(4);
            run.text("Sure, at 3 pm in the small room.");
            run.text("Hello Alice, would you be open to a chat about a product role?");
            // each row is titled with the other member's name
            assertEquals("Bob Durand", run.await(TextView.class, v -> v.getId() == R.id.conversation_title && v.isShown()).getText().toString());
            run.text("David Leroy");
            // Bob, who has no photo, shows the placeholder picture.
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("Bob Durand", R.id.user_image)));
            assertFalse(run.current.findViewById(R.id.conversations_list_placeholder).isShown());
            run.gone("Loading");
        }
    }
}
