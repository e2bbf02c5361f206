package com.elrelio.phoenix.android.conversation;

import android.view.View;

import java.time.Duration;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewConversationTest {

    /** A recipient found by the search opens a new conversation, where a first message stands. */
    @Test
    public void newConversationIsStartedFromARecipientSearch() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("bob.durand@example.com", "Bob-2024!").tab(4);
            run.click(R.id.action_button);
            run.type(R.id.search_field, "Emma").later(Duration.ofMillis(300));
            ((View) run.text("Emma Garnier").getParent()).findViewById(R.id.profile_zone).performClick();
            run.settle();
            run.text("No messages with Emma Garnier yet");
            run.type(R.id.message, "Hello Emma.");
            run.click(R.id.send_button);
            run.text("Hello Emma.");
        }
    }
}
