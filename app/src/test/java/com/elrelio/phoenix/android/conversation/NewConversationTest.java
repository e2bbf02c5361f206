/*
 * Walks one member through starting a conversation and then checks it from the other side: the
 * sender signs in, opens the messenger tab, searches for a recipient, opens an empty conversation
 * from the result and sends a first message. The sender then signs out through the profile
 * options, and the recipient signs in to check that both the inbox row and the conversation header
 * carry the sender's name. Every step works on a single AppRun, whose current screen the test
 * reassigns by hand when it has to go back to an earlier one. The title helper reads whichever
 * title view is shown at that moment.
 */
package com.elrelio.phoenix.android.conversation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.elrelio.android.R;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.profile.ProfileActivity;
import com.elrelio.phoenix.android.modules.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewConversationTest {

    /** A recipient found by the search opens a new conversation, where a first message stands; the recipient sees it named after its creator. */
    @Test
    public void newConversationIsStartedFromARecipientSearch() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("bob.durand@example.com", "Bob-2024!").tab(4);
            run.click(R.id.action_button);
            run.type(R.id.search_field, "Emma").later(Duration.ofMillis(300));
            ((View) run.text("Emma Garnier").getParent()).findViewById(R.id.profile_zone).performClick();
            run.settle();
            // This placeholder text confirms that the conversation is new and empty before the
            // first message is sent.
            run.text("No messages with Emma Garnier yet");
            run.type(R.id.message, "Hello Emma.");
            run.click(R.id.send_button);
            run.text("Hello Emma.");

            // Emma, signed in after Bob signs out, finds it under Bob's name in her inbox and its header.
            run.current = run.screen(HomeActivity.class);
            run.click(R.id.home_profil_picture).awaitScreen(ProfileActivity.class).click(R.id.profile_option);
            // The list is scrolled to position 9 so that the log-out entry lies within the
            // laid-out rows before clickText looks for it.
            run.await(RecyclerView.class, v -> v.getId() == R.id.rv).scrollToPosition(9);
            run.settle().clickText("Log out").awaitScreen(WelcomeActivity.class);
            // From the welcome screen the recipient signs in with their own credentials, and the
            // test waits for the home screen before opening the messenger tab.
            run.click(R.id.main_sign_in).type(R.id.text_input_edit_mail, "emma.garnier@example.com")
                    .type(R.id.text_input_edit_password, "Emma-2024!").click(R.id.login_connect_button);
            run.awaitScreen(HomeActivity.class).tab(4);
            // The inbox row's title must name the sender, not the recipient who is now signed in.
            assertEquals("Bob Durand", title(run, R.id.conversation_title));
            ((View) run.text("Hello Emma.").getParent()).performClick();
            run.settle();
            assertEquals("Bob Durand", title(run, R.id.conversation_detail_title));
        }
    }

    /**
     * Awaits the first TextView with this id that is shown and returns its text; the isShown check
     * skips views that carry the same id but are hidden.
     */
    private static String title(AppRun run, int id) {
        return run.await(TextView.class, v -> v.getId() == id && v.isShown()).getText().toString();
    }
}
