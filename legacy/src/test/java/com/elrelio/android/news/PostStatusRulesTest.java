/*
 * Signs in, shares the dashboard's first suggested article as a status, then sends three bodies
 * through the status form's send menu. Each send checks the toast it produces. The last body
 * checks the live character counter and then the backend's stored posts. Together these cover the
 * minimum length, the maximum length and how a link is counted.
 */
package com.elrelio.android.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.elrelio.android.LegacyRun;
import com.elrelio.android.R;
import com.elrelio.android.ui.phone.PostStatusActivity;
import com.elrelio.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A status shared from a suggested article, and the status length rules: under 10 characters
 * refused, over 140 refused, a long link counted as a short one.
 */
@RunWith(RobolectricTestRunner.class)
public class PostStatusRulesTest {

    /**
     * The link is 80 characters long, so the status built from it would pass 140 unless the link
     * is counted at its short length.
     */
    private static final String LINK = "https://news.example.com/teams-that-ship/weekly-releases-for-small-product-teams";

    @Test
    public void articleSharedAsAStatusWithinTheLengthRules() {
        try (LegacyRun run = new LegacyRun()) {
            run.launch().signIn("alice.martin@example.com", "Alice-2024!");
            // The smart news page's share action opens the status form with the article in it.
            View page = run.text("Five habits of teams that ship every week");
            while (!page.isClickable()) page = (View) page.getParent();
            // The share button is looked up inside the clickable page reached by climbing from the
            // title, so it belongs to this article's page and not another's.
            page.findViewById(R.id.action_share).performClick();
            run.settle();
            run.await(View.class, v -> run.current instanceof PostStatusActivity);
            TextView body = run.await(TextView.class, v -> v.getId() == R.id.body_editText);
            // The form arrives prefilled with the article's title on one line and a link on the
            // next.
            assertEquals("Five habits of teams that ship every week\nhttps://news.example.com/teams-that-ship", body.getText().toString());
            // "Too short" is 9 characters, one under the minimum of 10, and is refused with the
            // empty-field message.
            send(run, "Too short");
            assertEquals(run.current.getString(R.string.message_field_empty), ShadowToast.getTextOfLatestToast());
            // A char array of 141 zero characters, each replaced by 'a', gives a body one
            // character over 140.
            send(run, new String(new char[141]).replace('\0', 'a'));
            assertEquals(run.current.getString(R.string.post_news_status_msg_too_long), ShadowToast.getTextOfLatestToast());
            // 184 characters, but the link counts as 22: 126, so 14 remain and it is posted.
            String status = "Notes from our product meetup on release planning, weekly demos and field feedback loops. Worth a read: " + LINK;
            run.type(R.id.body_editText, status);
            // The counter is checked before sending: 140 minus (104 characters of text plus 22 for
            // the link) leaves 14.
            run.text("14 " + run.current.getString(R.string.remaining_characters));
            send(run, status);
            assertEquals(run.current.getString(R.string.post_news_status_succeeded), ShadowToast.getTextOfLatestToast());
            // The stored post holds the full 80-character link, so the short count affects only
            // the length rule, not the text sent.
            assertTrue(Backend.store().list("posts").toString().contains(LINK));
        }
    }

    /**
     * Clearing toasts before the click means the await ends on a toast from this send only, never
     * one left over from an earlier attempt.
     */
    private static void send(LegacyRun run, String text) {
        run.type(R.id.body_editText, text);
        ShadowToast.reset();
        shadowOf(run.current).clickMenuItem(R.id.menu_send);
        run.settle();
        run.await(View.class, v -> ShadowToast.getTextOfLatestToast() != null);
    }
}
