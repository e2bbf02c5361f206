package com.elrelio.android.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.jobs.CareerSpaceTest;
import com.elrelio.android.ui.phone.HomeActivity;
import com.elrelio.android.ui.tablet.NavigationFragment;
import com.elrelio.backend.Backend;
import com.elrelio.core.ui.tablet.actionbar.BaseCustomActionBarMenu;
import com.elrelio.core.ui.view.CustomActionBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tablet in landscape: the messages tab shows the list and, beside it, the message picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletMessagesTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheListAndTheMessageSideBySide() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            tab(run, NavigationFragment.MESSAGE_TAB_POSITION);
            run.text("Sure, at 3 pm in the small room.");
            // The pane's empty state shows until a message is picked; the message then covers it.
            assertTrue(emptyImageShows(run));
            run.clickRow("Hello Alice, would you be open");
            assertFalse(emptyImageShows(run));
            // The message opens in the pane beside the list, on the same screen.
            assertTrue(run.current instanceof HomeActivity);
            run.await(View.class, v -> v.getId() == R.id.reply_button && v.isShown());
            assertEquals(2, run.texts().stream().filter(t -> t.startsWith("Hello Alice, would you be open")).count());
            run.text("Sure, at 3 pm in the small room.");
            // The list's new message button shows an icon and opens the composer.
            View write = run.await(ImageButton.class, v -> v.getId() == R.id.new_message_ImageButton && v.isShown() && v.getDrawable() != null);
            write.performClick();
            run.settle();
            assertNotNull(LegacyRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.class, v -> v.getId() == R.id.subject_editText));
        }
    }

    /** The sign-in's popin for a forgotten password; a message answered and deleted, a request accepted, through their pane's action bar. */
    @Test
    public void passwordPopinAndThePanesActionBars() {
        try (LegacyRun run = new LegacyRun()) {
            // A tablet starts on the sign-in form.
            run.launch().click(R.id.login_forgotten_password);
            View popin = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            LegacyRun.find(popin, EditText.class, v -> v.getId() == R.id.password_recovery_email_editText).setText("alice.martin@example.com");
            LegacyRun.find(popin, View.class, v -> v.getId() == R.id.send_button).performClick();
            run.await(View.class, v -> run.current.getString(R.string.password_recovery_sent).equals(ShadowToast.getTextOfLatestToast()));

            run.signIn("alice.martin@example.com", "Alice-2024!");
            tab(run, NavigationFragment.MESSAGE_TAB_POSITION);
            run.clickRow("Hello Alice, would you be open");
            run.click(BaseCustomActionBarMenu.MSG_REPLY);
            popin = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            LegacyRun.find(popin, EditText.class, v -> v.getId() == R.id.body_editText).setText("Happy to talk on Friday.");
            LegacyRun.find(popin, View.class, v -> v.getId() == R.id.send_button).performClick();
            run.settle();
            assertFalse("the reply's popin closes once sent", ShadowDialog.getLatestDialog().isShowing());
            run.click(BaseCustomActionBarMenu.MSG_DELETE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle();
            String conversations = Backend.store().list("conversations").toString();
            assertTrue(conversations.contains("Happy to talk on Friday."));
            // Deleted for Alice alone: David's sent messages keep it.
            assertTrue(conversations.contains("Hello Alice, would you be open") && conversations.contains("\"deletedBy\":[\"m-alice\"]"));

            tab(run, NavigationFragment.CONTACTS_TAB_POSITION);
            // The contacts' add icon, then the pending requests' tab and Carol's request in its two-column row.
            run.click(BaseCustomActionBarMenu.CONTACTS_SUGGESTIONS);
            run.await(ViewPager.class, v -> v.isShown() && v.getAdapter().getCount() == 3).setCurrentItem(1);
            run.settle();
            ((View) run.text("Carol Petit").getParent()).findViewById(R.id.contact_left).performClick();
            run.settle();
            run.click(BaseCustomActionBarMenu.DCR_DONE);
            assertEquals(0, Backend.store().list("requests").size());
            assertTrue(Backend.store().list("contacts").toString().contains("{\"a\":\"m-carol\",\"b\":\"m-alice\""));
        }
    }

    /** The sign-in's popin for a forgotten password, made again as the tablet turns: it still sends. */
    @Test
    public void aPopinSendsAfterATurn() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().click(R.id.login_forgotten_password);
            LegacyRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, v -> v.getId() == R.id.password_recovery_email_editText).setText("alice.martin@example.com");
            run.turn();
            LegacyRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.class, v -> v.getId() == R.id.send_button).performClick();
            run.await(View.class, v -> run.current.getString(R.string.password_recovery_sent).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** A message deleted from the pane, then another picked in the list: the pane shows that one. */
    @Test
    public void theMessagePickedAfterADeleteShowsInThePane() {
        try (LegacyRun run = new LegacyRun()) {
            tab(run.launch().signIn("alice.martin@example.com", "Alice-2024!"), NavigationFragment.MESSAGE_TAB_POSITION);
            run.clickRow("Hello Alice, would you be open");
            run.click(R.id.delete_button);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.settle();
            run.clickRow("Sure, at 3 pm in the small room.");
            // The pane shows again, the message both in the list and in the pane.
            run.await(View.class, v -> v.getId() == R.id.forward_button && v.isShown());
            assertEquals(2, run.texts().stream().filter(t -> t.startsWith("Sure, at 3 pm in the small room.")).count());
        }
    }

    /** A message deleted through the pane's action bar while the server cannot be reached: the failure is reported. */
    @Test
    public void aDeleteThatCannotReachTheServerIsReported() {
        try (LegacyRun run = new LegacyRun()) {
            tab(run.launch().signIn("alice.martin@example.com", "Alice-2024!"), NavigationFragment.MESSAGE_TAB_POSITION);
            run.clickRow("Hello Alice, would you be open");
            Backend.stop();
            ShadowToast.reset();
            run.click(BaseCustomActionBarMenu.MSG_DELETE);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(run.current.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The jobs tab's offer opens on a tap; the search tab's menu rows show and open their forms, the pane beside them says what it is for, and a search's results cover it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void jobOfferAndSearchMenuOpenOnATap() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            tab(run, NavigationFragment.JOBS_TAB_POSITION);
            run.tap(run.text("Senior Android developer"));
            run.text("Build and ship our Android apps.");
            run.current.onBackPressed();
            run.settle();

            tab(run, NavigationFragment.SEARCH_TAB_POSITION);
            assertTrue(run.await(TextView.class, v -> v.getId() == R.id.empty_textView && v.isShown()).getHint().length() > 0);
            run.tap(run.text(run.current.getString(R.string.search_menu_companies)));
            run.await(View.class, v -> v.getId() == R.id.advance_search_keyword && v.isShown());
            assertNull(CareerSpaceTest.shown(run, R.id.advance_search_name));
            run.tap(run.text(run.current.getString(R.string.search_menu_jobs)));
            run.await(View.class, v -> v.getId() == R.id.job_advance_search_name && v.isShown());
            run.tap(run.text(run.current.getString(R.string.search_menu_members)));
            run.await(View.class, v -> v.getId() == R.id.advance_search_name && v.isShown());
            // The member form's school field says what it takes.
            assertTrue(((TextView) run.await(View.class, v -> v.getId() == R.id.advance_search_school && v.isShown())).getHint().length() > 0);
            run.type(R.id.advance_search_name, "Emma");
            run.click(BaseCustomActionBarMenu.SEARCH);
            run.text("Emma Garnier");
            assertFalse(emptyImageShows(run));
        }
    }

    /** The jobs tab's search, once the search tab was seen, opens the search tab's job form and lists the jobs beside it. */
    @Test
    public void theJobsTabsSearchOpensTheJobFormWithItsResults() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            tab(run, NavigationFragment.SEARCH_TAB_POSITION);
            tab(run, NavigationFragment.JOBS_TAB_POSITION);
            run.click(BaseCustomActionBarMenu.JOB_SEARCH);
            run.await(View.class, v -> v.getId() == R.id.job_advance_search_name && v.isShown());
            run.text("4 job offers");
        }
    }

    /** A large hdpi tablet's message pane: its buttons read whole, its action bar's icons show without the logo over them. */
    @Test
    @Config(qualifiers = "large-land-hdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMessagePaneReadsWhole() {
        try (LegacyRun run = new LegacyRun()) {
            tab(run.launch().signIn("alice.martin@example.com", "Alice-2024!"), NavigationFragment.MESSAGE_TAB_POSITION);
            run.clickRow("Hello Alice, would you be open");
            for (int id : new int[] {R.id.reply_button, R.id.reply_all_button, R.id.forward_button, R.id.delete_button}) {
                assertTrue(LegacyRun.readsWhole(run.await(TextView.class, v -> v.getId() == id && v.isShown())));
            }
            View bar = run.await(View.class, v -> v.getId() == BaseCustomActionBarMenu.MSG_DELETE && v.isShown());
            while (!(bar instanceof CustomActionBarView)) bar = (View) bar.getParent();
            assertNull(LegacyRun.find(bar, View.class, v -> v.getId() == R.id.logo && v.isShown()));
        }
    }

    /** Whether the details pane's empty-state image shows: the screen differs where it is drawn when it is hidden. */
    private static boolean emptyImageShows(LegacyRun run) {
        View image = run.await(View.class, v -> v.getId() == R.id.empty_imageView && v.isShown());
        View root = run.current.getWindow().getDecorView();
        Bitmap with = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(with));
        image.setVisibility(View.INVISIBLE);
        Bitmap without = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(without));
        image.setVisibility(View.VISIBLE);
        int[] at = new int[2];
        image.getLocationInWindow(at);
        for (int x = at[0]; x < at[0] + image.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + image.getHeight(); y++) {
                if (with.getPixel(x, y) != without.getPixel(x, y)) return true;
            }
        }
        return false;
    }

    /** Picks a tab among the navigation's seven icons, each at its fixed position. */
    public static void tab(LegacyRun run, int position) {
        ListView navigation = run.await(ListView.class, v -> v.isShown() && v.getAdapter() != null && v.getAdapter().getCount() == 7);
        navigation.performItemClick(navigation.getChildAt(position), position, 0);
        run.settle();
    }
}
