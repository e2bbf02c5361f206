package com.elrelio.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.MessageActivity;
import com.elrelio.backend.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The side menu's messages: the inbox tab lists the messages received, the unread tab those not read yet, the sent tab the one sent,
 * a message opened shows its buttons' words whole, an unread row its mark; a new message suggests her contacts as recipients.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the buttons' words measured as drawn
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
            // On a phone (Robolectric's 320x470 screen) a message's buttons read whole.
            run.text("INBOX").performClick();
            run.settle();
            run.clickRow("Hello Alice, would you be open");
            for (int id : new int[] {R.id.reply_button, R.id.reply_all_button, R.id.forward_button, R.id.delete_button}) {
                assertTrue(LegacyRun.readsWhole(run.await(TextView.class, v -> v.getId() == id)));
            }
        }
    }

    /** A message deleted while the server cannot be reached: the failure is reported. */
    @Test
    public void aDeleteThatCannotReachTheServerIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.await(ViewPager.class, v -> v.getAdapter() != null);
            run.clickRow("Hello Alice, would you be open");
            Backend.stop();
            run.click(R.id.delete_button);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        }
    }

    /** A reply sent while the server cannot be reached: the screen closes and the failure is reported. */
    @Test
    public void aSendThatCannotReachTheServerIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.clickRow("Hello Alice, would you be open");
            run.click(R.id.reply_button);
            run.type(R.id.body_editText, "Happy to talk on Friday.");
            Backend.stop();
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Turned, the messages screen stays on the tab it showed. */
    @Test
    public void theTabStaysWhenTheScreenTurns() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.await(ViewPager.class, v -> v.getAdapter() != null);
            run.text("SENT").performClick();
            run.settle().turn();
            assertEquals(2, run.await(ViewPager.class, v -> v.getAdapter() != null).getCurrentItem());
        }
    }

    @Test
    public void aRecipientSuggestionShowsTheContactAlone() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // Her contacts, once listed, are the new message's recipient suggestions.
            run.menu(R.id.contacts_menu);
            run.text("Bob Durand");
            run.menu(R.id.messages_btn);
            shadowOf(run.current).clickMenuItem(R.id.menu_new_message);
            run.settle();
            AutoCompleteTextView to = run.await(AutoCompleteTextView.class, v -> v.getId() == R.id.to_editText && v.isShown());
            to.setText("Bob");
            run.settle();
            View row = to.getAdapter().getView(0, null, (ViewGroup) to.getParent());
            assertEquals("Bob Durand", ((TextView) row.findViewById(R.id.name_textView)).getText().toString());
            // The suggestion holds no message fields of its own.
            assertNull(LegacyRun.find(row, EditText.class, v -> v.getVisibility() == View.VISIBLE));
        }
    }

    @Test
    public void longInboxAndSentListsShowEachMessageOnce() {
        try (LegacyRun run = new LegacyRun()) {
            // Twelve messages each way, an hour apart: with the seed's, more than a phone's page of ten in each tab.
            JsonObject conversation = new JsonObject();
            JsonArray participants = new JsonArray();
            participants.add("m-alice");
            participants.add("m-bob");
            conversation.add("participants", participants);
            JsonArray messages = new JsonArray();
            for (int hours = 1; hours <= 24; hours++) {
                JsonObject message = new JsonObject();
                message.addProperty("id", "msg-long-" + hours);
                message.addProperty("author", hours % 2 == 0 ? "m-alice" : "m-bob");
                message.addProperty("date", System.currentTimeMillis() - 3600_000L * hours);
                message.addProperty("message", "Note " + hours);
                messages.add(message);
            }
            conversation.add("messages", messages);
            Backend.store().list("conversations").add(conversation);
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.text("INBOX").performClick();
            run.settle();
            assertEquals(12 + 2, rowsScrolledToTheEnd(run));
            run.text("SENT").performClick();
            run.settle();
            assertEquals(12 + 1, rowsScrolledToTheEnd(run));
        }
    }

    /** An unread message's row shows its mark, small and beside the row's texts, not a blank square above them. */
    @Test
    public void anUnreadRowsMarkStandsBesideItsTexts() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            run.menu(R.id.messages_btn);
            run.text("INBOX").performClick();
            run.settle();
            View row = (View) run.text("Sure, at 3 pm in the small room.").getParent();
            while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
            ImageView mark = row.findViewById(R.id.isRead_imageView);
            View name = row.findViewById(R.id.fullname_textView);
            assertTrue(mark.isShown() && mark.getDrawable() != null && mark.getHeight() <= name.getHeight());
            int[] markAt = new int[2], nameAt = new int[2];
            mark.getLocationInWindow(markAt);
            name.getLocationInWindow(nameAt);
            assertTrue(markAt[0] + mark.getWidth() <= nameAt[0] && nameAt[1] < markAt[1] + mark.getHeight());
        }
    }

    /** The unread tab lists Bob's unread message; once every message is read it says there is none. */
    @Test
    public void theUnreadTabSaysWhenNoMessageIsUnread() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            View unread = unreadTab(run);
            assertTrue(LegacyRun.find(unread, TextView.class, v -> v.getText().toString().equals("Sure, at 3 pm in the small room.")).isShown());
            // Bob's message read elsewhere: the screen opened again finds no unread message.
            Backend.store().list("conversations").get(0).getAsJsonObject().getAsJsonArray("messages").get(1).getAsJsonObject()
                    .getAsJsonArray("readBy").add("m-alice");
            run.menu(R.id.contacts_menu);
            run.menu(R.id.messages_btn);
            run.text("UNREAD").performClick();
            run.settle();
            run.text("You have no unread messages");
        }
    }

    /** Bob reads and answers Emma's one unread message: back on the unread tab, after the inbox, it says there is none. */
    @Test
    public void theUnreadTabSaysSoWhenItsLastMessageWasReadThere() {
        try (LegacyRun run = new LegacyRun()) {
            Backend.store().list("conversations").add(new Gson().fromJson("{\"id\": \"conv-emma\", \"title\": \"\", \"participants\": [\"m-emma\", \"m-bob\"],"
                    + " \"readBy\": [\"m-emma\"], \"messages\": [{\"id\": \"msg-emma\", \"author\": \"m-emma\", \"date\": 1712400000000,"
                    + " \"message\": \"Could you test the new sign-up screens?\"}]}", JsonObject.class));
            run.launch().signIn("bob.durand@example.com", "Bob-2024!");
            View unread = unreadTab(run);
            // Her message opened from the unread tab's own list (the inbox's page lists it too), handed over as a phone
            // hands it: a copy through the Intent's Parcel, not the list's own object.
            ListView list = LegacyRun.find(unread, ListView.class, v -> true);
            int row = list.getHeaderViewsCount();
            list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
            Parcel parcel = Parcel.obtain();
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            run.show(Robolectric.buildActivity(MessageActivity.class, Intent.CREATOR.createFromParcel(parcel)));
            run.text("Could you test the new sign-up screens?");
            run.click(R.id.reply_button);
            run.type(R.id.body_editText, "Yes, this afternoon.");
            shadowOf(run.current).clickMenuItem(R.id.menu_send);
            run.settle();
            run.back().back();
            run.text("INBOX").performClick();
            run.settle();
            run.text("UNREAD").performClick();
            run.settle();
            assertTrue(LegacyRun.find(unread, TextView.class, v -> v.getText().toString().equals("You have no unread messages")).isShown());
            assertTrue(LegacyRun.find(unread, TextView.class, v -> v.getId() == R.id.featureButton).isShown());
        }
    }

    /** Two messages from David, the newer opened with a tap: after a reload the older keeps its mark and stays on the unread tab. */
    @Test
    public void readingTheNewerOfTwoMessagesLeavesTheOlderUnread() {
        try (LegacyRun run = new LegacyRun()) {
            // As the backend keeps two messages that David sends her: in their conversation, unread by her.
            JsonObject conversation = Backend.store().list("conversations").get(1).getAsJsonObject();
            conversation.getAsJsonArray("messages").addAll(new Gson().fromJson("[{\"id\": \"msg-david-1\", \"author\": \"m-david\", \"date\": 1712500000000,"
                    + " \"message\": \"Here is the job description.\"}, {\"id\": \"msg-david-2\", \"author\": \"m-david\", \"date\": 1712503600000,"
                    + " \"message\": \"The interview is on Monday at 10.\"}]", JsonArray.class));
            conversation.add("readBy", new Gson().fromJson("[\"m-david\"]", JsonArray.class));
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The messages open on the inbox: a finger's tap opens the newer one.
            run.menu(R.id.messages_btn);
            run.tap(run.await(TextView.class, v -> LegacyRun.onScreen(v) && v.getText().toString().contains("The interview is on Monday")));
            assertTrue(run.current instanceof MessageActivity);
            run.back();
            run.menu(R.id.contacts_menu);
            View unread = unreadTab(run);
            assertNull(LegacyRun.find(unread, TextView.class, v -> v.getText().toString().contains("The interview is on Monday")));
            View row = LegacyRun.find(unread, TextView.class, v -> v.getText().toString().contains("Here is the job description."));
            assertNotNull("the older one stays on the unread tab", row);
            while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
            assertTrue(row.findViewById(R.id.isRead_imageView).isShown());
        }
    }

    /** Messages opened from the menu on its UNREAD tab: the tab's page, the pager's first. */
    private static View unreadTab(LegacyRun run) {
        run.menu(R.id.messages_btn);
        run.text("UNREAD").performClick();
        run.settle();
        ViewPager pager = run.await(ViewPager.class, v -> v.getAdapter() != null);
        return LegacyRun.find(pager, View.class, v -> v.getParent() == pager && v.getLeft() == 0);
    }

    /** Scrolled to its end, the tab's list loads the older page: the messages left, not the first page again. */
    private static int rowsScrolledToTheEnd(LegacyRun run) {
        ViewPager pager = run.await(ViewPager.class, v -> v.getAdapter() != null);
        // The tab's page, where the pager puts it (a tab's click starts the pager's slide, which the screen's clock does not finish).
        View page = LegacyRun.find(pager, View.class, v -> v.getParent() == pager && v.getLeft() == pager.getCurrentItem() * pager.getWidth());
        ListView list = LegacyRun.find(page, ListView.class, v -> true);
        list.setSelection(list.getCount() - 1);
        run.settle();
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
