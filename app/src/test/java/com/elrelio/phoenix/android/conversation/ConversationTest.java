package com.elrelio.phoenix.android.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elrelio.android.R;
import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.company.CompaniesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationTest {

    /** A conversation opened from the inbox shows its messages; a message sent stands in it. */
    @Test
    public void conversationShowsMessagesAndSendsOne() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(4);
            ((View) run.text("Sure, at 3 pm in the small room.").getParent()).performClick();
            run.settle();
            TextView mine = run.text("Hi Bob, can we review the release notes today?");
            TextView bobs = run.text("Sure, at 3 pm in the small room.");
            // Bob, who has no photo, shows the placeholder picture; one's own messages stand on a colour of their own.
            assertNotEquals(0, CompaniesTest.drawnAtCentre(run.near("Sure, at 3 pm in the small room.", R.id.user_image)));
            assertNotEquals(CompaniesTest.drawn(bobs).getPixel(1, 1), CompaniesTest.drawn(mine).getPixel(1, 1));
            assertEquals("Bob Durand", ((TextView) run.current.findViewById(R.id.conversation_detail_title)).getText().toString());
            assertFalse(run.current.findViewById(R.id.connection_error).isShown());
            run.type(R.id.message, "See you there.");
            run.click(R.id.send_button);
            run.text("See you there.");
        }
    }

    /** A conversation with a member who is no longer a contact says so. */
    @Test
    public void aConversationWithANonContactSaysSo() {
        try (AppRun run = new AppRun()) {
            Backend.store().list("contacts").remove(1); // the seed's link of Alice and Bob
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(4);
            ((View) run.text("Sure, at 3 pm in the small room.").getParent()).performClick();
            run.settle();
            TextView label = run.await(TextView.class, v -> v.getId() == R.id.user_not_a_contact && v.isShown());
            assertFalse(label.getText().toString().isEmpty());
        }
    }

    /** On a phone the leave dialog of the conversation's options is wide: its question on one line, over Yes and No. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheLeaveDialogShowsWhole() {
        try (AppRun run = new AppRun()) {
            run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(4);
            ((View) run.text("Sure, at 3 pm in the small room.").getParent()).performClick();
            run.settle().click(R.id.conversation_detail_option).click(R.id.leave_conversation);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView question = dialog.findViewById(R.id.leave_message);
            assertTrue(question.getWidth() > run.current.getWindow().getDecorView().getWidth() / 2 && question.getLineCount() == 1);
            assertTrue(AppRun.whole(dialog.findViewById(R.id.yes_button)) && AppRun.whole(dialog.findViewById(R.id.no_button)));
        }
    }
}
